// Stand-in for the app's HTTP API server, the shared services' part: the signed-in user's profile
// and other users' details, follows, the backpack with its diamonds, coins and items, the upload
// tokens of the image store, and the mail box. Everything answers from what the requests built;
// other parts credit the backpack and post mail through backpack(...) and sendMail(...).
// A user's details carry the credit score (ProfileEndpoints), the charm and wealth of the gifts
// (ShopEndpoints) and the combat record of the game server's finished games.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class SharedEndpoints implements Endpoints {

    /** A user's diamonds, coins and items (item id → count). */
    public static class Backpack {
        public int diamond;
        public int coin;
        public final Map<String, Integer> items = new ConcurrentHashMap<>();
    }

    /** Adds another part's fields to the backpack's answer (the user id, the bag as it stands). */
    public interface BagFiller {
        void fill(String userId, Map<String, Object> bag);
    }

    private final List<BagFiller> bagFillers = new CopyOnWriteArrayList<>();

    private ApiStandIn api;

    /** User id → the profile fields the user set (the UserProfileBody keys). */
    private final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();

    /** User id → ids the user follows, in the order followed. */
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();

    private final Map<String, Backpack> backpacks = new ConcurrentHashMap<>();

    /** Upload key → the token handed out for it. */
    private final Map<String, String> uploadTokens = new ConcurrentHashMap<>();

    /** User id → mails not yet pulled. */
    private final Map<String, List<Map<String, Object>>> mailBoxes = new ConcurrentHashMap<>();

    /** Mail id → its attachment, kept after the pull for the draw. */
    private final Map<String, String> sentAttachments = new ConcurrentHashMap<>();

    /** Ids of the mails whose attachment was drawn. */
    private final Set<String> drawn = new CopyOnWriteArraySet<>();

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("GET", "/v1/users/{uid}", this::userDetail);
        api.route("PUT", "/v1/users", this::updateProfile);
        api.route("POST", "/v1/userBrief", this::userBriefs);
        api.route("GET", "/v1/friendship/relations/{uid}", call -> relation(call, call.param("uid")));
        api.route("POST", "/v1/friendship/follow", this::follow);
        api.route("DELETE", "/v1/friendship/follow/{uid}", this::unfollow);
        api.route("GET", "/v1/friendship/following", call -> followList(call, true));
        api.route("GET", "/v1/friendship/follower", call -> followList(call, false));
        api.route("GET", "/v1/friendship/friends", this::friends);
        api.route("GET", "/v1/bagpack", this::bagpack);
        api.route("POST", "/v1/qiniu", this::uploadToken);
        api.route("POST", "/v1/qiniu/identify", this::identify);
        api.route("GET", "/v1/mail/pull", this::pullMail);
        api.route("POST", "/v1/mail/draw", this::drawMail);
        api.route("POST", "/v1/bi/deviceDetail", call -> ApiStandIn.ok(null));
        api.route("GET", "/banner_notice", this::bannerNotice);
    }

    /** The static notice file: no stop notice and no banner unless a test puts them in. */
    public final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();

    private Object bannerNotice(Call call) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("popup", !banners.isEmpty());
        config.put("bannerVer", banners.size());
        config.put("notices", new ArrayList<>());
        config.put("banners", banners);
        return config;
    }

    public void addBagFiller(BagFiller filler) {
        bagFillers.add(filler);
    }

    public Backpack backpack(String userId) {
        return backpacks.computeIfAbsent(userId, id -> new Backpack());
    }

    /** Puts a mail in the user's box; attachment is "itemId:count,itemId:count" or null. */
    public void sendMail(String userId, String title, String content, String attachment) {
        Map<String, Object> mail = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        mail.put("mailId", UUID.randomUUID().toString());
        mail.put("sendTime", now);
        mail.put("expireTime", now + 30L * 24 * 3600 * 1000);
        mail.put("title", title);
        mail.put("content", content);
        mail.put("attachment", attachment);
        if (attachment != null) {
            sentAttachments.put((String) mail.get("mailId"), attachment);
        }
        mailBoxes.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(mail);
    }

    /** Whether the user has mail not yet pulled. */
    public boolean hasMail(String userId) {
        return !mailBoxes.getOrDefault(userId, Collections.<Map<String, Object>>emptyList()).isEmpty();
    }

    /** Whether the token is the one handed out for the upload key. */
    public boolean isUploadToken(String key, String token) {
        return token != null && token.equals(uploadTokens.get(key));
    }

    private static Object unauthorized() {
        return ApiStandIn.fail(401, "授权失效");
    }

    private Map<String, Object> brief(Accounts.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("nickname", account.nickname);
        user.put("avatar", account.avatar);
        user.put("sex", account.sex);
        return user;
    }

    private Set<String> following(String userId) {
        return follows.computeIfAbsent(userId, id -> new CopyOnWriteArraySet<>());
    }

    /** 0: not following, 1: following, 2: following each other. */
    private int relationOf(String from, String to) {
        if (!following(from).contains(to)) {
            return 0;
        }
        return following(to).contains(from) ? 2 : 1;
    }

    private int followerCount(String userId) {
        int count = 0;
        for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
            if (entry.getValue().contains(userId)) {
                count++;
            }
        }
        return count;
    }

    private Object userDetail(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Accounts.Account target = api.accounts.byId(call.param("uid"));
        if (target == null) {
            return ApiStandIn.fail(404, "用户不存在");
        }
        Map<String, Object> user = brief(target);
        user.put("username", target.channelUser);
        user.put("createDate", target.createDate);
        user.putAll(profiles.getOrDefault(target.id, Collections.<String, Object>emptyMap()));
        user.put("relation", relationOf(me.id, target.id));
        user.put("score", api.part(ProfileEndpoints.class).credit(target.id));
        ShopEndpoints shop = api.part(ShopEndpoints.class);
        int charm = shop.charm(target.id, 0);
        int wealth = shop.wealth(target.id, 0);
        user.put("fascination", charm);
        user.put("wealth", wealth);
        user.put("fasciLevel", ProfileEndpoints.level("fasic", charm));
        user.put("wealthLevel", ProfileEndpoints.level("wealth", wealth));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("user", user);
        detail.put("userStat", record(target.id));
        detail.put("gameStat", new ArrayList<Object>());
        detail.put("follower", followerCount(target.id));
        detail.put("following", following(target.id).size());
        return ApiStandIn.ok(detail);
    }

    /**
     * The user's combat record (UserRecord) from the game server's finished games: standard and
     * entertainment games won and lost, and the werewolf games played and won on each side.
     */
    private Map<String, Object> record(String userId) {
        int[] counts = new int[10];
        for (ApiStandIn.Games.Played game : api.games().played()) {
            if (!game.userId.equals(userId)) {
                continue;
            }
            int won = game.won ? 1 : 0;
            boolean standard = HomeEndpoints.category(game.gameType) == HomeEndpoints.STANDARD;
            counts[standard ? 0 : 2] += won;
            counts[standard ? 1 : 3] += 1 - won;
            int side = "wolf".equals(game.side) ? 4 : "god".equals(game.side) ? 6 : "village".equals(game.side) ? 8 : -1;
            if (side >= 0) {
                counts[side] += won;
                counts[side + 1]++;
            }
        }
        String[] keys = {"standardWin", "standardLost", "enterWin", "enterLost", "wolfWin", "wolfAll", "godWin", "godAll",
                "vlgWin", "vlgAll"};
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            record.put(keys[i], counts[i]);
        }
        return record;
    }

    /** The nickname, sex and avatar sent are the account's; the other fields are kept as sent. */
    private Object updateProfile(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Map<String, Object> profile = profiles.computeIfAbsent(me.id, id -> new ConcurrentHashMap<>());
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            switch (field.getKey()) {
                case "nickname":
                    me.nickname = value.getAsString();
                    break;
                case "avatar":
                    me.avatar = value.getAsString();
                    break;
                case "sex":
                    me.sex = value.getAsInt();
                    break;
                default:
                    profile.put(field.getKey(), ApiStandIn.GSON.fromJson(value, Object.class));
            }
        }
        return ApiStandIn.ok(null);
    }

    private Object userBriefs(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (JsonElement id : ApiStandIn.GSON.fromJson(call.body, JsonArray.class)) {
            Accounts.Account account = api.accounts.byId(id.getAsString());
            if (account != null) {
                users.add(brief(account));
            }
        }
        return ApiStandIn.ok(users);
    }

    private Object relation(Call call, String target) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int relation = relationOf(me.id, target);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("relation", relation);
        data.put("each", relation);
        return ApiStandIn.ok(data);
    }

    private Object follow(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String target = call.json().get("targetUid").getAsString();
        if (target.equals(me.id) || api.accounts.byId(target) == null) {
            return ApiStandIn.fail(400, "无法关注");
        }
        following(me.id).add(target);
        return relation(call, target);
    }

    private Object unfollow(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        following(me.id).remove(call.param("uid"));
        return relation(call, call.param("uid"));
    }

    private Map<String, Object> followUser(String viewer, Accounts.Account account) {
        Map<String, Object> user = brief(account);
        user.put("uid", account.id);
        user.put("relation", relationOf(viewer, account.id));
        return user;
    }

    /** Pages of "count" users; next is the index of the page's first user. */
    private Object followList(Call call, boolean followed) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<String> ids = new ArrayList<>();
        if (followed) {
            ids.addAll(following(me.id));
        } else {
            for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
                if (entry.getValue().contains(me.id)) {
                    ids.add(entry.getKey());
                }
            }
        }
        String next = call.param("next");
        int from = next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
        int count = call.param("count") == null ? 20 : Integer.parseInt(call.param("count"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = from; i < Math.min(ids.size(), from + count); i++) {
            items.add(followUser(me.id, api.accounts.byId(ids.get(i))));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("next", from + count < ids.size() ? String.valueOf(from + count) : "");
        page.put("items", items);
        page.put("count", ids.size());
        return ApiStandIn.ok(page);
    }

    /** The users who follow each other with the caller. */
    private Object friends(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : following(me.id)) {
            if (relationOf(me.id, id) == 2) {
                items.add(followUser(me.id, api.accounts.byId(id)));
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("next", "");
        page.put("items", items);
        page.put("count", items.size());
        return ApiStandIn.ok(page);
    }

    private Object bagpack(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Backpack backpack = backpack(me.id);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> item : backpack.items.entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("metaId", item.getKey());
            entry.put("amount", item.getValue());
            items.add(entry);
        }
        Map<String, Object> bag = new LinkedHashMap<>();
        bag.put("uid", me.id);
        bag.put("diamond", backpack.diamond);
        bag.put("coin", backpack.coin);
        bag.put("items", items);
        for (String kind : new String[]{"decors", "homeDecors", "microphones", "chatBubbles",
                "weddingRings", "singleRings", "enterSpEffects"}) {
            bag.put(kind, new ArrayList<Object>());
        }
        for (BagFiller filler : bagFillers) {
            filler.fill(me.id, bag);
        }
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("bagPack", bag);
        return ApiStandIn.ok(wrapper);
    }

    private Object uploadToken(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        uploadTokens.put(call.json().get("key").getAsString(), token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return ApiStandIn.ok(data);
    }

    /** A key that got an upload token is accepted; the picture is then served under files/. */
    private Object identify(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        String key = call.json().get("key").getAsString();
        if (!uploadTokens.containsKey(key)) {
            return ApiStandIn.fail(400, "图片内容非法");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("img", api.url() + "files/" + key);
        return ApiStandIn.ok(data);
    }

    private Object pullMail(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(mailBoxes.getOrDefault(me.id, Collections.<Map<String, Object>>emptyList())));
        mailBoxes.remove(me.id);
        return ApiStandIn.ok(data);
    }

    /**
     * Adds the attachments of the mails whose ids come in the body to the backpack, once each; a
     * changed diamond or coin balance goes to the user's lobby.
     */
    private Object drawMail(Call call) throws IOException {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        for (JsonElement id : ApiStandIn.GSON.fromJson(call.body, JsonArray.class)) {
            String attachment = sentAttachments.get(id.getAsString());
            if (attachment == null || !drawn.add(id.getAsString())) {
                continue;
            }
            Backpack backpack = backpack(me.id);
            for (String part : attachment.split(",")) {
                String[] pair = part.split(":");
                int count = Integer.parseInt(pair[1]);
                if ("10001".equals(pair[0])) {
                    backpack.diamond += count;
                    api.games().balance(me.id, pair[0], backpack.diamond);
                } else if ("10002".equals(pair[0])) {
                    backpack.coin += count;
                    api.games().balance(me.id, pair[0], backpack.coin);
                } else {
                    backpack.items.merge(pair[0], count, Integer::sum);
                }
            }
        }
        return ApiStandIn.ok(null);
    }
}
