// Stand-in for the app's HTTP API server, the chat's part: the IM token of the signed-in user,
// which the server gets from the IM service (io.rong.imlib.ImService) for the user's IM id, the
// user id with the environment prefix the app also puts on IM ids ("prod_").
package standin.api;

import io.rong.imlib.ImService;

public class ChatEndpoints implements Endpoints {

    @Override
    public void register(ApiStandIn api) {
        api.route("GET", "/v1/rongCloud", this::token);
        api.route("POST", "/v1/rongCloud/refresh", this::token);
    }

    /** The IM id the server gives a user. */
    public static String imId(String userId) {
        return "prod_" + userId;
    }

    private Object token(Call call) {
        Accounts.Account account = call.account();
        if (account == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        return ApiStandIn.ok(ImService.getToken(imId(account.id)));
    }
}
