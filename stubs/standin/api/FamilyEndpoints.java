// Stand-in for the app's HTTP API server, the families' part (v1/clan): creating a family for its
// price in diamonds (GET v1/currency gives the price of a currency benefit, POST v1/currency pays
// it), the list, details, members, notice,
// applications and their answers, invitations, leaving, removing members, elders, the texts, and
// dissolving; the chat check of a member's group message. Each family has an IM group
// (io.rong.imlib.ImService) holding its members; the answers the server itself writes go out on
// the IM service as the app reads them: an application to the family's owner and elders, and the
// answer to the applicant, from the system user 10010; an invitation from the inviter; the group's
// notices (a member added, leaving, removed, promoted, the family dissolved) to the group.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyInviteMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;

import io.rong.imlib.ImService;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GroupNotificationMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FamilyEndpoints implements Endpoints {

    /** Ranks in a family: the owner, an elder, a member. */
    public static final int OWNER = 1, ELDER = 64, MEMBER = 127;

    public static final int MAX_MEMBERS = 50;

    /** The user the server's own IM messages come from (the app opens its family notices). */
    public static final String SYSTEM_USER = "10010";

    /** Prices of the currency benefits (GET v1/currency): biz → diamonds. */
    public static final Map<String, Integer> PRICES = new ConcurrentHashMap<>();

    static {
        PRICES.put("CLAN_CREATE", 100);
    }

    public static class Clan {
        public final String id;
        public String name;
        public String avatar;
        public String desc = "";
        public String notice = "";
        public int noticeVer;
        public final long createTime = System.currentTimeMillis();
        /** Member id → rank, in the order they joined. */
        public final Map<String, Integer> members = new LinkedHashMap<>();

        Clan(String id, String name, String avatar) {
            this.id = id;
            this.name = name;
            this.avatar = avatar;
        }
    }

    private static class Request {
        final int id;
        final String clanId;
        final String userId;
        boolean answered;

        Request(int id, String clanId, String userId) {
            this.id = id;
            this.clanId = clanId;
            this.userId = userId;
        }
    }

    private ApiStandIn api;

    private final AtomicInteger nextClanId = new AtomicInteger(80001);

    private final AtomicInteger nextRequestId = new AtomicInteger(1);

    private final Map<String, Clan> clans = new LinkedHashMap<>();

    /** User id → the id of the family the user is in. */
    private final Map<String, String> clanOf = new ConcurrentHashMap<>();

    private final Map<Integer, Request> requests = new ConcurrentHashMap<>();

    /** User id → where the next page of the family list starts. */
    private final Map<String, Integer> listOffsets = new ConcurrentHashMap<>();

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("GET", "/v1/currency", this::price);
        api.route("POST", "/v1/currency", this::pay);
        api.route("GET", "/v1/clan", this::list);
        api.route("POST", "/v1/clan", this::create);
        api.route("GET", "/v1/clan/base/{uid}", this::familyOf);
        api.route("PUT", "/v1/clan/request/{requestId}", this::answer);
        api.route("GET", "/v1/clan/{clanId}", this::detail);
        api.route("DELETE", "/v1/clan/{clanId}", this::dissolve);
        api.route("GET", "/v1/clan/{clanId}/member", this::members);
        api.route("POST", "/v1/clan/{clanId}/member/deletes", this::removeMembers);
        api.route("PUT", "/v1/clan/{clanId}/member/{uid}", this::setRank);
        api.route("GET", "/v1/clan/{clanId}/notice", this::notice);
        api.route("PUT", "/v1/clan/{clanId}/notice", call -> updateText(call, true));
        api.route("PUT", "/v1/clan/{clanId}/desc", call -> updateText(call, false));
        api.route("PUT", "/v1/clan/{clanId}/base", this::updateBase);
        api.route("POST", "/v1/clan/{clanId}/request", this::apply);
        api.route("PUT", "/v1/clan/{clanId}/invite/{uid}", this::invite);
        api.route("POST", "/v1/clan/{clanId}/groupChat", this::checkGroupMessage);
    }

    /** The family with this id, or null. */
    public synchronized Clan clan(String id) {
        return id == null ? null : clans.get(id);
    }

    /** The id of the user's family, or null. */
    public String clanOf(String userId) {
        return userId == null ? null : clanOf.get(userId);
    }

    /** The IM group of a family, with the prefix the app puts on IM ids. */
    public static String group(String clanId) {
        return ChatEndpoints.imId(clanId);
    }

    /** Founds a family owned by the user, as the creation does once it is paid. */
    public synchronized Clan found(String ownerId, String name, String avatar) {
        Clan clan = new Clan(String.valueOf(nextClanId.getAndIncrement()), name, avatar);
        clans.put(clan.id, clan);
        join(clan, ownerId, OWNER);
        return clan;
    }

    /** Takes a user in no family into the family as a member, as an approved application does. */
    public synchronized void join(String clanId, String userId) {
        join(clan(clanId), userId, MEMBER);
    }

    /** The users whose applications to the family wait for an answer. */
    public synchronized List<String> applicants(String clanId) {
        List<String> users = new ArrayList<>();
        for (Request request : requests.values()) {
            if (request.clanId.equals(clanId) && !request.answered) {
                users.add(request.userId);
            }
        }
        return users;
    }

    private void join(Clan clan, String userId, int rank) {
        clan.members.put(userId, rank);
        clanOf.put(userId, clan.id);
        ImService.joinGroup(group(clan.id), ChatEndpoints.imId(userId));
    }

    private void leave(Clan clan, String userId) {
        clan.members.remove(userId);
        clanOf.remove(userId);
        ImService.quitGroup(group(clan.id), ChatEndpoints.imId(userId));
    }

    private static Object unauthorized() {
        return ApiStandIn.fail(401, "授权失效");
    }

    private static int rankIn(Clan clan, String userId) {
        Integer rank = clan.members.get(userId);
        return rank == null ? 0 : rank;
    }

    /** The FamilyResponse fields of a family, with the viewer's rank in it. */
    private Map<String, Object> brief(Clan clan, String viewer) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", clan.id);
        data.put("clanName", clan.name);
        data.put("clanAvatar", clan.avatar);
        data.put("clanDesc", clan.desc);
        data.put("clanNotice", clan.notice);
        data.put("createTime", String.valueOf(clan.createTime));
        data.put("memNum", String.valueOf(clan.members.size()));
        data.put("maxMemNum", String.valueOf(MAX_MEMBERS));
        data.put("noticeVer", String.valueOf(clan.noticeVer));
        data.put("uRank", clan.members.containsKey(viewer) ? rankIn(clan, viewer) : MEMBER);
        return data;
    }

    private static void send(String from, String to, MessageContent content) {
        ImService.send(ChatEndpoints.imId(from), Conversation.ConversationType.PRIVATE, ChatEndpoints.imId(to), content);
    }

    /** A group notice as the app's family chat shows it: the users' ids and the first one's name. */
    private void groupNotice(Clan clan, String operation, List<String> userIds) {
        JsonObject data = new JsonObject();
        JsonArray ids = new JsonArray();
        for (String id : userIds) {
            ids.add(id);
        }
        data.add("id", ids);
        Accounts.Account first = userIds.isEmpty() ? null : api.accounts.byId(userIds.get(0));
        ImService.send(ChatEndpoints.imId(SYSTEM_USER), Conversation.ConversationType.GROUP, group(clan.id),
                GroupNotificationMessage.obtain(ChatEndpoints.imId(SYSTEM_USER), operation, data.toString(),
                        first == null ? "" : first.nickname));
    }

    private static byte[] json(JsonObject object) {
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** An uploaded picture's key as the address the image store serves it under. */
    private String picture(String avatar) {
        return avatar.isEmpty() || avatar.startsWith("http") ? avatar : api.url() + "files/" + avatar;
    }

    private Object price(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        String biz = call.param("biz");
        Map<String, Object> data = new LinkedHashMap<>();
        Integer price = biz == null ? null : PRICES.get(biz);
        if (price != null) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ShopEndpoints.DIAMOND);
            item.put("biz", biz);
            item.put("type", "currency");
            item.put("amount", price);
            data.put("item", item);
        }
        return ApiStandIn.ok(data);
    }

    /** Uses a currency benefit (biz, amount times): its price paid from the backpack's diamonds. */
    private Object pay(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Integer price = body.has("biz") ? PRICES.get(body.get("biz").getAsString()) : null;
        int amount = body.has("amount") ? body.get("amount").getAsInt() : 1;
        if (price == null || amount <= 0) {
            return ApiStandIn.fail(400, "该权益不存在");
        }
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(me.id);
        synchronized (backpack) {
            if (backpack.diamond < price * amount) {
                return ApiStandIn.fail(ShopEndpoints.NO_DIAMOND, "钻石不足");
            }
            backpack.diamond -= price * amount;
            Map<String, Object> loot = new LinkedHashMap<>();
            loot.put("id", ShopEndpoints.DIAMOND);
            loot.put("type", "currency");
            loot.put("amount", -price * amount);
            loot.put("afterAmount", backpack.diamond);
            return ApiStandIn.ok(Collections.singletonMap("loot", loot));
        }
    }

    /** "num" families each time, the next ones on each call (the list's refresh), round the list. */
    private synchronized Object list(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int num = call.param("num") == null ? 10 : Integer.parseInt(call.param("num"));
        List<Clan> all = new ArrayList<>(clans.values());
        List<Map<String, Object>> page = new ArrayList<>();
        int from = all.isEmpty() ? 0 : listOffsets.getOrDefault(me.id, 0) % all.size();
        for (int i = 0; i < Math.min(num, all.size()); i++) {
            page.add(brief(all.get((from + i) % all.size()), me.id));
        }
        listOffsets.put(me.id, from + num);
        return ApiStandIn.ok(page);
    }

    /** Paid from the diamonds of the backpack; one family per user. */
    private synchronized Object create(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String name = text(body, "name");
        if (name.isEmpty()) {
            return ApiStandIn.fail(400, "请先输入家族名称");
        }
        if (clanOf.containsKey(me.id)) {
            return ApiStandIn.fail(400, "你已加入家族，请先退出当前家族！");
        }
        for (Clan clan : clans.values()) {
            if (clan.name.equals(name)) {
                return ApiStandIn.fail(400, "家族名称已存在");
            }
        }
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(me.id);
        int price = PRICES.get("CLAN_CREATE");
        if (backpack.diamond < price) {
            return ApiStandIn.fail(ShopEndpoints.NO_DIAMOND, "钻石不足");
        }
        backpack.diamond -= price;
        Clan clan = found(me.id, name, picture(text(body, "avatar")));
        Map<String, Object> loot = new LinkedHashMap<>();
        loot.put("id", ShopEndpoints.DIAMOND);
        loot.put("type", "currency");
        loot.put("amount", -price);
        loot.put("afterAmount", backpack.diamond);
        List<Object> loots = new ArrayList<>();
        loots.add(loot);
        Map<String, Object> data = brief(clan, me.id);
        data.put("loots", loots);
        return ApiStandIn.ok(data);
    }

    private synchronized Object familyOf(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(clanOf(call.param("uid")));
        return ApiStandIn.ok(clan == null ? null : brief(clan, call.param("uid")));
    }

    private synchronized Object detail(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null) {
            return ApiStandIn.fail(404, "家族不存在");
        }
        Map<String, Object> data = brief(clan, me.id);
        String own = clanOf(me.id);
        data.put("selfClanId", own == null ? "" : own);
        data.put("userBriefs", new ArrayList<>());
        return ApiStandIn.ok(data);
    }

    /** The owner first, then the elders, then the members in the order they joined. */
    private synchronized Object members(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null) {
            return ApiStandIn.fail(404, "家族不存在");
        }
        List<Map<String, Object>> users = new ArrayList<>();
        for (int rank : new int[]{OWNER, ELDER, MEMBER}) {
            for (Map.Entry<String, Integer> member : clan.members.entrySet()) {
                Accounts.Account account = api.accounts.byId(member.getKey());
                if (member.getValue() != rank || account == null) {
                    continue;
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", account.id);
                user.put("uid", account.id);
                user.put("nickname", account.nickname);
                user.put("avatar", account.avatar);
                user.put("sex", account.sex);
                user.put("uRank", rank);
                users.add(user);
            }
        }
        return ApiStandIn.ok(users);
    }

    /** The notice once for each version: an empty notice when the version given is the current. */
    private synchronized Object notice(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null) {
            return ApiStandIn.fail(404, "家族不存在");
        }
        int seen = call.param("ver") == null ? 0 : Integer.parseInt(call.param("ver"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notice", clan.noticeVer > seen ? clan.notice : "");
        data.put("version", clan.noticeVer);
        return ApiStandIn.ok(data);
    }

    /** The owner's family: its description (300 characters) or notice (100), a new notice version. */
    private synchronized Object updateText(Call call, boolean notice) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null || rankIn(clan, me.id) != OWNER) {
            return ApiStandIn.fail(403, "只有族长可以修改");
        }
        String content = text(call.json(), "content");
        if (content.length() > (notice ? 100 : 300)) {
            return ApiStandIn.fail(400, "内容过长");
        }
        if (notice) {
            clan.notice = content;
            clan.noticeVer++;
        } else {
            clan.desc = content;
        }
        return ApiStandIn.ok(null);
    }

    private synchronized Object updateBase(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null || rankIn(clan, me.id) != OWNER) {
            return ApiStandIn.fail(403, "只有族长可以修改");
        }
        JsonObject body = call.json();
        String name = text(body, "name");
        if (name.isEmpty()) {
            return ApiStandIn.fail(400, "请先输入家族名称");
        }
        clan.name = name;
        String avatar = text(body, "avatar");
        if (!avatar.isEmpty()) {
            clan.avatar = picture(avatar);
        }
        return ApiStandIn.ok(null);
    }

    /** An application of a user in no family, sent to the owner and the elders. */
    private synchronized Object apply(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null) {
            return ApiStandIn.fail(404, "家族不存在");
        }
        if (clanOf.containsKey(me.id)) {
            return ApiStandIn.fail(400, "你已加入家族，请先退出当前家族！");
        }
        if (clan.members.size() >= MAX_MEMBERS) {
            return ApiStandIn.fail(400, "家族成员已满");
        }
        Request request = new Request(nextRequestId.getAndIncrement(), clan.id, me.id);
        requests.put(request.id, request);
        JsonObject message = new JsonObject();
        message.addProperty("nickname", me.nickname);
        message.addProperty("requestId", String.valueOf(request.id));
        message.addProperty("userId", me.id);
        message.addProperty("clanName", clan.name);
        message.addProperty("reason", text(call.json(), "content"));
        for (Map.Entry<String, Integer> member : clan.members.entrySet()) {
            if (member.getValue() == OWNER || member.getValue() == ELDER) {
                send(SYSTEM_USER, member.getKey(), new FamilyApplyMessage(json(message)));
            }
        }
        return ApiStandIn.ok(null);
    }

    /** The owner's or an elder's answer, once; the applicant joins on approval and is told. */
    private synchronized Object answer(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Request request = requests.get(Integer.parseInt(call.param("requestId")));
        Clan clan = request == null ? null : clan(request.clanId);
        if (clan == null) {
            return ApiStandIn.fail(404, "申请不存在");
        }
        int rank = rankIn(clan, me.id);
        if (rank != OWNER && rank != ELDER) {
            return ApiStandIn.fail(403, "没有处理申请的权限");
        }
        if (request.answered) {
            return ApiStandIn.fail(400, "申请已处理");
        }
        boolean approval = "true".equals(call.param("approval"));
        if (approval && clanOf.containsKey(request.userId)) {
            return ApiStandIn.fail(400, "对方已加入其他家族");
        }
        if (approval && clan.members.size() >= MAX_MEMBERS) {
            return ApiStandIn.fail(400, "家族成员已满");
        }
        request.answered = true;
        if (approval) {
            join(clan, request.userId, MEMBER);
            groupNotice(clan, "Add", Collections.singletonList(request.userId));
        }
        JsonObject message = new JsonObject();
        message.addProperty("clanName", clan.name);
        message.addProperty("approval", approval);
        send(SYSTEM_USER, request.userId, new FamilyReplyMessage(json(message)));
        return ApiStandIn.ok(null);
    }

    /** A member invites a user in no family. */
    private synchronized Object invite(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        Accounts.Account target = api.accounts.byId(call.param("uid"));
        if (clan == null || !clan.members.containsKey(me.id)) {
            return ApiStandIn.fail(403, "你不在该家族中");
        }
        if (target == null || clanOf.containsKey(target.id)) {
            return ApiStandIn.fail(400, "对方已加入家族");
        }
        JsonObject message = new JsonObject();
        message.addProperty("clanId", Integer.parseInt(clan.id));
        message.addProperty("clanName", clan.name);
        message.addProperty("nickname", me.nickname);
        message.addProperty("avatar", me.avatar);
        message.addProperty("headFrame", "");
        message.addProperty("content", "邀请你加入家族\"" + clan.name + "\"");
        send(me.id, target.id, new FamilyInviteMessage(json(message)));
        return ApiStandIn.ok(null);
    }

    /**
     * A member leaves (the list is the member alone; the owner dissolves instead), or the owner
     * or an elder removes members that rank below.
     */
    private synchronized Object removeMembers(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null || !clan.members.containsKey(me.id)) {
            return ApiStandIn.fail(403, "你不在该家族中");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement id : ApiStandIn.GSON.fromJson(call.body, JsonArray.class)) {
            ids.add(id.getAsString());
        }
        int myRank = rankIn(clan, me.id);
        if (ids.size() == 1 && ids.get(0).equals(me.id)) {
            if (myRank == OWNER) {
                return ApiStandIn.fail(400, "族长不能退出家族，请解散家族");
            }
            leave(clan, me.id);
            groupNotice(clan, "Quit", ids);
            return ApiStandIn.ok(null);
        }
        if (myRank != OWNER && myRank != ELDER) {
            return ApiStandIn.fail(403, "没有移除成员的权限");
        }
        for (String id : ids) {
            if (!clan.members.containsKey(id) || rankIn(clan, id) <= myRank) {
                return ApiStandIn.fail(400, "无法移除该成员");
            }
        }
        groupNotice(clan, "Kicked", ids);
        for (String id : ids) {
            leave(clan, id);
        }
        return ApiStandIn.ok(null);
    }

    /** The owner makes a member an elder or an elder a member again. */
    private synchronized Object setRank(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        String target = call.param("uid");
        if (clan == null || rankIn(clan, me.id) != OWNER) {
            return ApiStandIn.fail(403, "只有族长可以设置长老");
        }
        int rank = call.json().get("rank").getAsInt();
        if (!clan.members.containsKey(target) || target.equals(me.id) || (rank != ELDER && rank != MEMBER)) {
            return ApiStandIn.fail(400, "无法设置该成员");
        }
        clan.members.put(target, rank);
        if (rank == ELDER) {
            groupNotice(clan, "Promoted", Collections.singletonList(target));
        }
        return ApiStandIn.ok(null);
    }

    private synchronized Object dissolve(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null || rankIn(clan, me.id) != OWNER) {
            return ApiStandIn.fail(403, "只有族长可以解散家族");
        }
        groupNotice(clan, "Dismiss", new ArrayList<String>());
        for (String member : new ArrayList<>(clan.members.keySet())) {
            leave(clan, member);
        }
        clans.remove(clan.id);
        return ApiStandIn.ok(null);
    }

    /** A group message of a member passes; one of a user no longer in the family does not. */
    private synchronized Object checkGroupMessage(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Clan clan = clan(call.param("clanId"));
        if (clan == null || !clan.members.containsKey(me.id)) {
            return ApiStandIn.fail(403, "你已经退出当前家族~");
        }
        return text(call.json(), "content").isEmpty() ? ApiStandIn.fail(400, "消息不能为空") : ApiStandIn.ok(null);
    }
}
