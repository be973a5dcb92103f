// Stand-in for the app's HTTP API server, the start's part: the online config file and what it
// points to (white list, maintenance notice, update info), which the operator sets through the
// /admin requests; the login with the union token; the push registrations of the signed-in user.
package standin.api;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StartEndpoints implements Endpoints {

    private ApiStandIn api;

    /** The published online config beyond the addresses this server serves. */
    private final Map<String, Object> config = new ConcurrentHashMap<>();

    /** Device UUIDs let in during maintenance. */
    private final List<String> whiteList = new CopyOnWriteArrayList<>();

    private final Map<String, Object> maintainNotice = new ConcurrentHashMap<>();

    private final Map<String, Object> update = new ConcurrentHashMap<>();

    /** User id → push registration id / push channel / type of the last tapped notification. */
    public final Map<String, String> pushAliases = new ConcurrentHashMap<>();
    public final Map<String, String> pushChannels = new ConcurrentHashMap<>();
    public final Map<String, String> pushClicks = new ConcurrentHashMap<>();

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("GET", "/android/server.json", this::onlineConfig);
        api.route("GET", "/white_list", call -> String.join(",", whiteList));
        api.route("GET", "/maintain", call -> maintainNotice);
        api.route("GET", "/update/{channel}/{version}", call -> update);
        api.route("POST", "/admin/white_list", this::addToWhiteList);
        api.route("POST", "/admin/maintain", this::scheduleMaintenance);
        api.route("POST", "/admin/version", this::publishVersion);
        api.route("POST", "/v1/auth/pfLogin", this::login);
        api.route("POST", "/v1/push/alias", call -> signedIn(call, pushAliases, call.param("regId")));
        api.route("DELETE", "/v1/push/alias", call -> signedIn(call, pushAliases, null));
        api.route("POST", "/v1/push/channel", call -> signedIn(call, pushChannels, call.param("channel")));
        api.route("POST", "/v1/stat/push", call -> signedIn(call, pushClicks, call.param("type")));
        api.route("POST", "/v1/bi/banner", call -> signedIn(call, null, null));
        api.route("GET", "/other/ip", this::ip);
    }

    private Object onlineConfig(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>(config);
        answer.put("whitelisturl", api.url() + "white_list");
        return answer;
    }

    private Object addToWhiteList(Call call) {
        whiteList.add(call.param("uuid"));
        return ApiStandIn.ok(null);
    }

    /** {closeT, title, content}: from closeT (ms) on, the app shows the notice and stops. */
    private Object scheduleMaintenance(Call call) {
        JsonObject json = call.json();
        maintainNotice.put("title", json.get("title").getAsString());
        maintainNotice.put("content", json.get("content").getAsString());
        config.put("closeT", json.get("closeT").getAsLong());
        config.put("maintainUrl", api.url() + "maintain");
        return ApiStandIn.ok(null);
    }

    /** {currVer, forceVer, description, url}: a client below forceVer must update. */
    private Object publishVersion(Call call) {
        JsonObject json = call.json();
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("currVer", json.get("currVer").getAsString());
        version.put("forceVer", json.get("forceVer").getAsString());
        version.put("verInfoUrl", api.url() + "update");
        config.put("version", version);
        update.put("update", true);
        update.put("forceUpdate", true);
        update.put("versionNo", json.get("currVer").getAsString());
        update.put("description", json.get("description").getAsString());
        update.put("url", json.get("url").getAsString());
        return ApiStandIn.ok(null);
    }

    /** The union's uid and token must be the ones the union server gave at its login. */
    private Object login(Call call) {
        JsonObject body = call.json();
        String uid = text(body, "uid");
        String channel = text(body, "channelid");
        if (!api.part(UnionEndpoints.class).verify(uid, text(body, "token"))) {
            return ApiStandIn.fail(401, "登录验证失败");
        }
        Accounts.Account account = api.accounts.login(channel + ":" + uid);
        if (account.logins == 1 && !text(body, "nickname").isEmpty()) {
            account.nickname = text(body, "nickname");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("username", account.channelUser);
        user.put("nickname", account.nickname);
        user.put("sex", account.sex);
        user.put("avatar", account.avatar);
        user.put("createDate", account.createDate);
        user.put("certification", account.certification);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", account.token);
        data.put("secertKey", account.secret);
        data.put("user", user);
        data.put("userStat", new LinkedHashMap<String, Object>());
        data.put("server", api.gameServer());
        data.put("newUser", account.logins == 1);
        data.put("openVoice", true);
        return ApiStandIn.ok(data);
    }

    private Object signedIn(Call call, Map<String, String> store, String value) {
        Accounts.Account account = call.account();
        if (account == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        if (store != null) {
            if (value == null) {
                store.remove(account.id);
            } else {
                store.put(account.id, value);
            }
        }
        return ApiStandIn.ok(null);
    }

    private Object ip(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ip", call.remoteAddress());
        return ApiStandIn.ok(data);
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }
}
