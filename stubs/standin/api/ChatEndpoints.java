// Stand-in for the app's HTTP API server, the chat's part: the IM token of the signed-in user,
// which the server gets from the IM service (io.rong.imlib.ImService) for the user's IM id, the
// user id with the environment prefix the app also puts on IM ids ("prod_"); and the record of
// private messages the app reports as they are sent (sender, receiver, text).
package standin.api;

import io.rong.imlib.ImService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatEndpoints implements Endpoints {

    /** The private messages reported: sender's id, receiver's id, text. */
    public final List<String[]> chats = new CopyOnWriteArrayList<>();

    @Override
    public void register(ApiStandIn api) {
        api.route("GET", "/v1/rongCloud", this::token);
        api.route("POST", "/v1/rongCloud/refresh", this::token);
        api.route("POST", "/v1/chat", this::chat);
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

    private Object chat(Call call) {
        Accounts.Account account = call.account();
        if (account == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        Map<?, ?> body = call.json(Map.class);
        chats.add(new String[]{account.id, String.valueOf(body.get("toUid")), String.valueOf(body.get("content"))});
        return ApiStandIn.ok(null);
    }
}
