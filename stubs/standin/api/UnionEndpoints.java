// Stand-in for the sign-in services of the UC/Aligames build: the channel's account service
// (signs an account name in, hands out a session id) and the union SDK's server (checks that
// session at login and gives the game's union uid and token, opens orders, signs a channel
// payment's fields with the game's payment key (getsign, over HTTPS), takes the SDK's data
// breakpoints: its events, such as a payment started, kept by type; and takes the channel's notice
// of a paid order (payresult), which credits the order's pack to its buyer). The API's login
// checks the union token against this state.
package standin.api;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class UnionEndpoints implements Endpoints {

    /** Channel session id → account name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** Account name → union uid. */
    private final Map<String, String> uids = new ConcurrentHashMap<>();

    /** Union uid → token of its last login. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final AtomicLong nextOrder = new AtomicLong(1);

    /** Bill number of each order not yet paid → its buyer's player id and its pack's goods id. */
    private final Map<String, String[]> orders = new ConcurrentHashMap<>();

    private ApiStandIn api;

    /** Game id → the game's payment key, made at its first sign and kept on this server only. */
    private final Map<String, String> payKeys = new ConcurrentHashMap<>();

    /** The event types of the data breakpoints received, in order. */
    public final List<String> breakpoints = new CopyOnWriteArrayList<>();

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("POST", "/account/login", this::channelLogin);
        api.route("POST", "/SDK2057/login", this::unionLogin);
        api.route("POST", "/SDK2057/update", this::update);
        api.route("POST", "/SDK2057/buyorder", this::buyOrder);
        api.route("POST", "/SDK2057/getsign", this::sign);
        api.route("POST", "/SDK2057/payresult", this::payResult);
        api.route("POST", "/SDK2057/breakpoint", call -> {
            breakpoints.add(String.valueOf(call.param("EventType")));
            return Collections.singletonMap("msg", "success");
        });
    }

    private Object channelLogin(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String account = call.param("account");
        if (account == null || account.trim().isEmpty()) {
            answer.put("error", "账号为空");
        } else {
            String sid = UUID.randomUUID().toString();
            sessions.put(sid, account.trim());
            answer.put("sid", sid);
        }
        return answer;
    }

    private Object unionLogin(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String account = call.param("sid") == null ? null : sessions.get(call.param("sid"));
        if (account == null) {
            answer.put("msg", "sid invalid");
            return answer;
        }
        String uid = uids.get(account);
        if (uid == null) {
            uid = "uc" + (uids.size() + 1);
            uids.put(account, uid);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(uid, token);
        answer.put("msg", "success");
        answer.put("uid", uid);
        answer.put("token", token);
        answer.put("channelid", call.param("channelid"));
        answer.put("ext", "");
        return answer;
    }

    /** No newer client has been published here, so there is nothing to update to. */
    private Object update(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msg", "success");
        answer.put("update", "");
        return answer;
    }

    private Object buyOrder(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!tokens.containsKey(String.valueOf(call.param("uid")))) {
            answer.put("code", 101);
            answer.put("msg", "not logged in");
            return answer;
        }
        answer.put("code", 100);
        // The game id, the order's number, and a 7-digit tail of the account's: the part before
        // the tail (the channel pay's CP order id) is each order's own.
        String billno = String.format("%s%06d%07d", call.param("gameid"), nextOrder.getAndIncrement(),
                Math.floorMod(String.valueOf(call.param("uid")).hashCode(), 10000000));
        orders.put(billno, new String[]{call.param("playerid"), call.param("goodsid")});
        answer.put("billno", billno);
        answer.put("webextension", "");
        return answer;
    }

    /**
     * The channel's notice that an order (its bill number in callbackInfo) is paid: its pack goes
     * to the buyer once, and the new balance to the buyer's lobby.
     */
    private Object payResult(Call call) throws Exception {
        String[] order = orders.remove(String.valueOf(call.param("callbackInfo")));
        if (order == null) {
            return "FAILURE";
        }
        api.games().balance(order[0], ShopEndpoints.DIAMOND, api.part(ShopEndpoints.class).credit(order[0], order[1]));
        return "SUCCESS";
    }

    /**
     * The channel payment's sign for a signed-in account: the MD5 of the posted fields but the game
     * id, those with a value sorted by name as name=value, followed by the game's payment key.
     * Null (404) for an account that is not signed in.
     */
    private Object sign(Call call) throws Exception {
        if (!tokens.containsKey(String.valueOf(call.param("accountId")))) {
            return null;
        }
        Map<String, String> fields = new TreeMap<>();
        for (String pair : call.body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && !field[1].isEmpty() && !"gameid".equals(field[0])) {
                fields.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue());
        }
        String key = payKeys.computeIfAbsent(String.valueOf(call.param("gameid")), game -> UUID.randomUUID().toString().replace("-", ""));
        return Accounts.md5(text + key);
    }

    /** Whether the union server gave this token to this uid at its last login. */
    public boolean verify(String uid, String token) {
        return uid != null && token != null && token.equals(tokens.get(uid));
    }
}
