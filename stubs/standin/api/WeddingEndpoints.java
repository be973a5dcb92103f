// Stand-in for the app's HTTP API server, the lovers' and weddings' part (v1/marriage, v1/wedding,
// v1/loveNest, v1/singleNest, the guardians of v1/guardian): the friends one may propose to (a guardian value with each, raised by their gifts to each other, at
// least NEED_GUARD to propose), a proposal with a wedding ring of the backpack and its answer, the
// couple, the divorce by agreement or forced for diamonds, the wedding bookings (three days ahead,
// fixed time slots, the one in progress too, one wedding per couple; the game stand-in marks a
// wedding finished when its room closes, and the couple's own room then has a number), the invitation card and its sharing, the love nest of
// a couple and the nest of a single user. A proposal reaches the other user on the IM service as
// the app reads it: a text message with the express id in its extra, from the proposer.
package standin.api;

import com.google.gson.JsonObject;

import io.rong.imlib.ImService;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WeddingEndpoints implements Endpoints {

    /** The guardian value a friend needs before one may propose. */
    public static final int NEED_GUARD = 520;

    /** Diamonds a forced divorce costs (GET v1/currency?biz=CP_DIVORCE). */
    public static final int DIVORCE_PRICE = 1314;

    /** The start hours of each day's wedding slots; a wedding lasts an hour. */
    public static final int[] SLOT_HOURS = {10, 12, 14, 16, 18, 20};

    /** How many days, today first, weddings may be booked for. */
    public static final int BOOKING_DAYS = 3;

    /** A proposal's answers: waiting, accepted, refused. */
    public static final int WAITING = 0, ACCEPTED = 1, REFUSED = 2;

    /** How long a proposal may be answered. */
    public static final long EXPRESS_TTL = 72 * 3600 * 1000L;

    public static class Proposal {
        public final String id;
        public final String from;
        public final String to;
        public final String ringId;
        public final String content;
        public final long createTime = System.currentTimeMillis();
        public int status = WAITING;

        Proposal(String id, String from, String to, String ringId, String content) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.ringId = ringId;
            this.content = content;
        }
    }

    public static class Couple {
        public final String user1;
        public final String user2;
        public final String ringId;
        public final long marryTime = System.currentTimeMillis();
        public int loveIdx;
        public int blessingIdx;
        public String background = "";
        /** The partner who asked for a divorce by agreement, or null. */
        public String divorceFrom;
        public Wedding wedding;
        /** The number of the couple's own room (CP room), given when their wedding finishes. */
        public String cpRoom;

        Couple(String user1, String user2, String ringId) {
            this.user1 = user1;
            this.user2 = user2;
            this.ringId = ringId;
        }

        String partnerOf(String userId) {
            return user1.equals(userId) ? user2 : user1;
        }
    }

    public static class Wedding {
        public final String id;
        public final Couple couple;
        public final String day;
        public final String startTime;
        public final long time;
        public String content = "";
        public String musicId = "";
        public boolean finished;

        Wedding(String id, Couple couple, String day, String startTime, long time) {
            this.id = id;
            this.couple = couple;
            this.day = day;
            this.startTime = startTime;
            this.time = time;
        }
    }

    private ApiStandIn api;

    private final AtomicInteger nextId = new AtomicInteger(1);

    /** "a|b" (ids in order) → guardian value between the two users beside their gifts' (setGuardian). */
    private final Map<String, Integer> guardians = new ConcurrentHashMap<>();

    private final Map<String, Proposal> proposals = new ConcurrentHashMap<>();

    /** User id → the couple the user is in. */
    private final Map<String, Couple> couples = new ConcurrentHashMap<>();

    private final Map<String, Wedding> weddings = new LinkedHashMap<>();

    /** User id → the single nest's background and worn single ring. */
    private final Map<String, String[]> singleNests = new ConcurrentHashMap<>();

    /** Wedding id → users the invitation was shared with. */
    public final Map<String, List<String>> shared = new ConcurrentHashMap<>();

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        FamilyEndpoints.PRICES.put("CP_DIVORCE", DIVORCE_PRICE);
        api.route("GET", "/v1/guardian", this::guardians);
        api.route("GET", "/v1/marriage/cp_info", this::cpInfo);
        api.route("GET", "/v1/marriage/marry_list", this::marryList);
        api.route("POST", "/v1/marriage/propose", this::propose);
        api.route("GET", "/v1/marriage/get_express", this::express);
        api.route("POST", "/v1/marriage/reply", this::reply);
        api.route("GET", "/v1/marriage/marry_status", this::marryStatus);
        api.route("POST", "/v1/marriage/do_divorce", this::doDivorce);
        api.route("POST", "/v1/marriage/reply_divorce", this::replyDivorce);
        api.route("POST", "/v1/marriage/divorce", this::forceDivorce);
        api.route("GET", "/v1/wedding/canReserve", this::canReserve);
        api.route("GET", "/v1/wedding/reservationSum", this::reservationSum);
        api.route("GET", "/v1/wedding/reservation", this::slots);
        api.route("POST", "/v1/wedding/reservation", this::book);
        api.route("GET", "/v1/wedding/unfinished", this::unfinished);
        api.route("POST", "/v1/wedding/invitation", this::createInvitation);
        api.route("GET", "/v1/wedding/{weddingId}/invitation", this::invitation);
        api.route("POST", "/v1/wedding/shareInvitation", this::shareInvitation);
        api.route("GET", "/v1/wedding/list", this::list);
        api.route("GET", "/v1/loveNest/{id}", this::loveNest);
        api.route("PUT", "/v1/loveNest", this::updateLoveNest);
        api.route("GET", "/v1/singleNest/{id}", this::singleNest);
        api.route("PUT", "/v1/singleNest", this::updateSingleNest);
        api.route("DELETE", "/v1/singleNest/ring", this::removeSingleRing);
    }

    /** Sets the guardian value between two users, to which their gifts to each other add. */
    public void setGuardian(String a, String b, int value) {
        guardians.put(pair(a, b), value);
    }

    /** The wedding's room has closed: the wedding is over and the couple's own room gets a number. */
    public synchronized void finish(String weddingId) {
        Wedding wedding = weddings.get(weddingId);
        if (wedding != null && !wedding.finished) {
            wedding.finished = true;
            wedding.couple.cpRoom = String.valueOf(nextId.getAndIncrement());
        }
    }

    /** The number of the user's couple's own room, or null before their wedding has finished. */
    public synchronized String cpRoomOf(String userId) {
        Couple couple = coupleOf(userId);
        return couple == null ? null : couple.cpRoom;
    }

    /** The couple the user is in, or null. */
    public Couple coupleOf(String userId) {
        return userId == null ? null : couples.get(userId);
    }

    public Proposal proposal(String id) {
        return proposals.get(id);
    }

    /** The proposal from one user to the other that waits for its answer, or null. */
    public synchronized Proposal waiting(String from, String to) {
        for (Proposal p : proposals.values()) {
            if (p.status == WAITING && p.from.equals(from) && p.to.equals(to)) {
                return p;
            }
        }
        return null;
    }

    /** Marries two users with the ring, as an accepted proposal does. */
    public synchronized Couple marry(String a, String b, String ringId) {
        Couple couple = new Couple(a, b, ringId);
        couples.put(a, couple);
        couples.put(b, couple);
        return couple;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** The guardian value between two users: the value set, raised by the fascination of their gifts to each other. */
    private int guardian(String a, String b) {
        int guard = guardians.getOrDefault(pair(a, b), 0);
        for (ShopEndpoints.Given g : api.part(ShopEndpoints.class).given) {
            if (g.from.equals(a) && g.to.equals(b) || g.from.equals(b) && g.to.equals(a)) {
                guard += g.gift.fascination * g.count;
            }
        }
        return guard;
    }

    private static Object unauthorized() {
        return ApiStandIn.fail(401, "授权失效");
    }

    private Map<String, Object> user(String id) {
        Accounts.Account account = api.accounts.byId(id);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("nickname", account == null ? "" : account.nickname);
        user.put("avatar", account == null ? "" : account.avatar);
        return user;
    }

    private Map<String, Object> ring(String metaId) {
        ShopEndpoints.Goods goods = metaId == null ? null : api.part(ShopEndpoints.class).goods(metaId);
        Map<String, Object> ring = new LinkedHashMap<>();
        ring.put("metaId", metaId);
        ring.put("name", goods == null ? "" : goods.name);
        ring.put("type", goods == null ? "" : goods.type);
        ring.put("icon", api.url() + "files/shop/" + metaId + ".png");
        ring.put("fileUrl", api.url() + "files/shop/" + metaId + ".svga");
        return ring;
    }

    /** The users guarding the one with this id, highest guardian value first, and the viewer's place. */
    private Object guardians(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String id = call.param("id") == null ? me.id : call.param("id");
        List<Accounts.Account> guards = new ArrayList<>();
        for (Accounts.Account other : api.accounts.all()) {
            if (!other.id.equals(id) && guardian(id, other.id) > 0) {
                guards.add(other);
            }
        }
        guards.sort((a, b) -> Integer.compare(guardian(id, b.id), guardian(id, a.id)));
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> mine = guardMember(me, 0, guardian(id, me.id));
        for (int i = 0; i < guards.size(); i++) {
            Map<String, Object> item = guardMember(guards.get(i), i + 1, guardian(id, guards.get(i).id));
            items.add(item);
            if (guards.get(i).id.equals(me.id)) {
                mine = item;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("myGuard", mine);
        return ApiStandIn.ok(data);
    }

    private static Map<String, Object> guardMember(Accounts.Account account, int rank, int guard) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", account.id);
        item.put("rank", rank);
        item.put("nickname", account.nickname);
        item.put("sex", account.sex);
        item.put("avatar", account.avatar);
        item.put("guardian", guard);
        return item;
    }

    /* proposals */

    /** The signed-in user's partner, with cpType 1; an empty answer for a single user. */
    private Object cpInfo(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String id = call.param("id") == null ? me.id : call.param("id");
        Couple couple = couples.get(id);
        if (couple == null) {
            return ApiStandIn.ok(new LinkedHashMap<String, Object>());
        }
        Map<String, Object> info = user(couple.partnerOf(id));
        info.put("ringIcon", ring(couple.ringId).get("icon"));
        info.put("blessingIdx", couple.blessingIdx);
        info.put("cpType", 1);
        return ApiStandIn.ok(info);
    }

    private synchronized Object marryList(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Accounts.Account other : api.accounts.all()) {
            int guard = other.id.equals(me.id) ? 0 : guardian(me.id, other.id);
            if (guard > 0) {
                Map<String, Object> item = user(other.id);
                item.put("guardian", guard);
                item.put("canExpress", expressState(me.id, other.id));
                items.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("needGuard", NEED_GUARD);
        data.put("items", items);
        return ApiStandIn.ok(data);
    }

    /** As the friend list shows it: 0 may not propose, 1 may, 2 waits for the answer, 3 has a CP. */
    private int expressState(String from, String to) {
        if (couples.containsKey(to)) {
            return 3;
        }
        for (Proposal p : proposals.values()) {
            if (p.status == WAITING && p.from.equals(from) && p.to.equals(to) && !expired(p)) {
                return 2;
            }
        }
        return canPropose(from, to) == null ? 1 : 0;
    }

    /** Why the user may not propose to the other, or null when the proposal may go. */
    private String canPropose(String from, String to) {
        if (couples.containsKey(from)) {
            return "你已经有CP了";
        }
        if (couples.containsKey(to)) {
            return "对方已经有CP了";
        }
        if (guardian(from, to) < NEED_GUARD) {
            return "守护值达到" + NEED_GUARD + "才能求婚";
        }
        for (Proposal p : proposals.values()) {
            if (p.status == WAITING && p.from.equals(from) && p.to.equals(to) && !expired(p)) {
                return "已经向TA求婚了，请等待答复";
            }
        }
        return null;
    }

    private static boolean expired(Proposal p) {
        return System.currentTimeMillis() - p.createTime > EXPRESS_TTL;
    }

    /** Takes one wedding ring from the proposer's backpack and tells the other user. */
    private synchronized Object propose(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String to = body.has("toUid") ? body.get("toUid").getAsString() : "";
        String ringId = body.has("ringId") ? body.get("ringId").getAsString() : "";
        String msg = body.has("msg") && !body.get("msg").isJsonNull() ? body.get("msg").getAsString() : "";
        if (api.accounts.byId(to) == null) {
            return ApiStandIn.fail(400, "用户不存在");
        }
        String refusal = canPropose(me.id, to);
        if (refusal != null) {
            return ApiStandIn.fail(400, refusal);
        }
        ShopEndpoints.Goods goods = api.part(ShopEndpoints.class).goods(ringId);
        Map<String, Integer> items = api.part(SharedEndpoints.class).backpack(me.id).items;
        Integer owned = items.get(ringId);
        if (goods == null || !"wedding_ring".equals(goods.type) || owned == null || owned <= 0) {
            return ApiStandIn.fail(400, "背包里没有这枚戒指");
        }
        if (owned == 1) {
            items.remove(ringId);
        } else {
            items.put(ringId, owned - 1);
        }
        Proposal proposal = new Proposal(String.valueOf(nextId.getAndIncrement()), me.id, to, ringId, msg);
        proposals.put(proposal.id, proposal);
        TextMessage text = TextMessage.obtain("很荣幸邀请你成为我唯一的CP哦！");
        JsonObject extra = new JsonObject();
        extra.addProperty("message_sub_type", 5);
        extra.addProperty("eid", proposal.id);
        text.setExtra(extra.toString());
        ImService.send(ChatEndpoints.imId(me.id), Conversation.ConversationType.PRIVATE, ChatEndpoints.imId(to), text);
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    private Object express(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Proposal p = call.param("id") == null ? null : proposals.get(call.param("id"));
        if (p == null || !(p.from.equals(me.id) || p.to.equals(me.id))) {
            return ApiStandIn.fail(404, "表白不存在");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("status", p.status);
        item.put("fromUid", p.from);
        item.put("content", p.content);
        item.put("createTime", p.createTime);
        item.put("ring", ring(p.ringId));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isExpire", expired(p));
        data.put("item", item);
        return ApiStandIn.ok(data);
    }

    /** oper 1 accepts (the two become a couple), anything else refuses; only once, in time. */
    private synchronized Object reply(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Proposal p = call.param("id") == null ? null : proposals.get(call.param("id"));
        if (p == null || !p.to.equals(me.id)) {
            return ApiStandIn.fail(404, "表白不存在");
        }
        if (p.status != WAITING) {
            return ApiStandIn.fail(400, "已经回应过了");
        }
        if (expired(p)) {
            return ApiStandIn.fail(400, "表白已过期");
        }
        boolean accept = "1".equals(call.param("oper"));
        if (accept && (couples.containsKey(p.from) || couples.containsKey(p.to))) {
            return ApiStandIn.fail(400, "对方已经有CP了");
        }
        p.status = accept ? ACCEPTED : REFUSED;
        if (accept) {
            marry(p.from, p.to, p.ringId);
        }
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    /* divorce */

    /** cpStatus 0: single, 1: married, 2: a divorce by agreement waits for the partner. */
    private Object marryStatus(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        Map<String, Object> data = new LinkedHashMap<>();
        if (couple == null) {
            data.put("cpStatus", 0);
            return ApiStandIn.ok(data);
        }
        data.put("cpStatus", couple.divorceFrom == null ? 1 : 2);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user1", user(couple.user1));
        info.put("user2", user(couple.user2));
        info.put("ring", ring(couple.ringId));
        data.put("cpInfo", info);
        data.put("ring", ring(couple.ringId));
        if (couple.divorceFrom != null) {
            Map<String, Object> propose = new LinkedHashMap<>();
            propose.put("fromUid", couple.divorceFrom);
            propose.put("status", WAITING);
            data.put("propose", propose);
        }
        return ApiStandIn.ok(data);
    }

    private void divorce(Couple couple) {
        couples.remove(couple.user1);
        couples.remove(couple.user2);
    }

    /** Asks the partner for a divorce by agreement. */
    private synchronized Object doDivorce(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        if (couple == null) {
            return ApiStandIn.fail(400, "你还没有CP");
        }
        if (couple.divorceFrom != null) {
            return ApiStandIn.fail(400, "离婚申请已经发出，请等待对方答复");
        }
        couple.divorceFrom = me.id;
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    /** The partner's answer: oper 1 ends the marriage, 0 keeps it. */
    private synchronized Object replyDivorce(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        if (couple == null || couple.divorceFrom == null || couple.divorceFrom.equals(me.id)) {
            return ApiStandIn.fail(400, "没有待回应的离婚申请");
        }
        if ("1".equals(call.param("oper"))) {
            divorce(couple);
        } else {
            couple.divorceFrom = null;
        }
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    /** Ends the marriage at once, paid from the backpack's diamonds. */
    private synchronized Object forceDivorce(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        if (couple == null) {
            return ApiStandIn.fail(400, "你还没有CP");
        }
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(me.id);
        if (backpack.diamond < DIVORCE_PRICE) {
            return ApiStandIn.fail(ShopEndpoints.NO_DIAMOND, "钻石不足");
        }
        backpack.diamond -= DIVORCE_PRICE;
        divorce(couple);
        Map<String, Object> loot = new LinkedHashMap<>();
        loot.put("id", ShopEndpoints.DIAMOND);
        loot.put("type", "currency");
        loot.put("amount", -DIVORCE_PRICE);
        loot.put("afterAmount", backpack.diamond);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item", loot);
        return ApiStandIn.ok(data);
    }

    /* weddings */

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }

    private static long dayStart(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, daysFromToday);
        return c.getTimeInMillis();
    }

    private Wedding unfinishedOf(Couple couple) {
        return couple.wedding != null && !couple.wedding.finished ? couple.wedding : null;
    }

    private synchronized Object canReserve(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        if (couple == null) {
            return ApiStandIn.fail(400, "你还没有CP，先去求婚吧");
        }
        if (unfinishedOf(couple) != null) {
            return ApiStandIn.fail(400, "你们已经预约了婚礼");
        }
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    private boolean booked(String day, String startTime) {
        for (Wedding wedding : weddings.values()) {
            if (wedding.day.equals(day) && wedding.startTime.equals(startTime)) {
                return true;
            }
        }
        return false;
    }

    /** For today and the next days: whether each one is fully booked. */
    private synchronized Object reservationSum(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        List<Boolean> full = new ArrayList<>();
        for (int d = 0; d < BOOKING_DAYS; d++) {
            String day = format(dayStart(d), "yyyy-MM-dd");
            boolean all = true;
            for (int hour : SLOT_HOURS) {
                all &= booked(day, String.format(Locale.US, "%02d:00", hour));
            }
            full.add(all);
        }
        return ApiStandIn.ok(full);
    }

    private synchronized Object slots(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        String day = call.param("day");
        List<Map<String, Object>> slots = new ArrayList<>();
        for (int hour : SLOT_HOURS) {
            Map<String, Object> slot = new LinkedHashMap<>();
            String start = String.format(Locale.US, "%02d:00", hour);
            slot.put("startTime", start);
            slot.put("endTime", String.format(Locale.US, "%02d:00", hour + 1));
            slot.put("booked", booked(day, start));
            slots.add(slot);
        }
        return ApiStandIn.ok(slots);
    }

    /** Books a free slot of the bookable days, not yet over; the answer is the wedding's id. */
    private synchronized Object book(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        if (couple == null) {
            return ApiStandIn.fail(400, "你还没有CP，先去求婚吧");
        }
        if (unfinishedOf(couple) != null) {
            return ApiStandIn.fail(400, "你们已经预约了婚礼");
        }
        JsonObject body = call.json();
        String day = body.has("day") ? body.get("day").getAsString() : "";
        String start = body.has("startTime") ? body.get("startTime").getAsString() : "";
        long time = -1;
        for (int d = 0; d < BOOKING_DAYS; d++) {
            if (format(dayStart(d), "yyyy-MM-dd").equals(day)) {
                for (int hour : SLOT_HOURS) {
                    if (String.format(Locale.US, "%02d:00", hour).equals(start)) {
                        time = dayStart(d) + hour * 3600 * 1000L;
                    }
                }
            }
        }
        if (time < 0) {
            return ApiStandIn.fail(400, "不能预约这个时间");
        }
        if (time + 3600 * 1000L <= System.currentTimeMillis()) {
            return ApiStandIn.fail(400, "这个时间已经过了");
        }
        if (booked(day, start)) {
            return ApiStandIn.fail(400, "这个时间已经被预约了");
        }
        Wedding wedding = new Wedding(String.valueOf(nextId.getAndIncrement()), couple, day, start, time);
        weddings.put(wedding.id, wedding);
        couple.wedding = wedding;
        return ApiStandIn.ok(wedding.id);
    }

    /** The id of the couple's wedding still to come, or an empty one. */
    private synchronized Object unfinished(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        Wedding wedding = couple == null ? null : unfinishedOf(couple);
        return ApiStandIn.ok(wedding == null ? "" : wedding.id);
    }

    private synchronized Object createInvitation(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Wedding wedding = body.has("weddingId") ? weddings.get(body.get("weddingId").getAsString()) : null;
        if (wedding == null || couples.get(me.id) != wedding.couple) {
            return ApiStandIn.fail(404, "婚礼不存在");
        }
        wedding.content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString() : "";
        wedding.musicId = body.has("musicId") && !body.get("musicId").isJsonNull() ? body.get("musicId").getAsString() : "";
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    private Map<String, Object> invitationOf(Wedding wedding) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("u1", user(wedding.couple.user1));
        data.put("u2", user(wedding.couple.user2));
        data.put("ts", wedding.time);
        data.put("content", wedding.content);
        data.put("music", wedding.musicId);
        data.put("wedId", wedding.id);
        return data;
    }

    private synchronized Object invitation(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        Wedding wedding = weddings.get(call.param("weddingId"));
        return wedding == null ? ApiStandIn.fail(404, "婚礼不存在") : ApiStandIn.ok(invitationOf(wedding));
    }

    private synchronized Object shareInvitation(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Wedding wedding = body.has("weddingId") ? weddings.get(body.get("weddingId").getAsString()) : null;
        if (wedding == null) {
            return ApiStandIn.fail(404, "婚礼不存在");
        }
        String to = body.has("userId") && !body.get("userId").isJsonNull() ? body.get("userId").getAsString() : "";
        shared.computeIfAbsent(wedding.id, id -> new ArrayList<>()).add(to);
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    /** Today's weddings, in the order of their time. */
    private synchronized Object list(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        String today = format(dayStart(0), "yyyy-MM-dd");
        List<Wedding> todays = new ArrayList<>();
        for (Wedding wedding : weddings.values()) {
            if (wedding.day.equals(today)) {
                todays.add(wedding);
            }
        }
        todays.sort((a, b) -> Long.compare(a.time, b.time));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Wedding wedding : todays) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("wedId", wedding.id);
            item.put("u1", user(wedding.couple.user1));
            item.put("u2", user(wedding.couple.user2));
            item.put("startTime", format(wedding.time, "HH:mm"));
            item.put("endTime", format(wedding.time + 3600 * 1000L, "HH:mm"));
            item.put("ring", ring(wedding.couple.ringId).get("name"));
            items.add(item);
        }
        return ApiStandIn.ok(items);
    }

    /* nests */

    /** The love nest of the couple the user with this id is in. */
    private synchronized Object loveNest(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        Couple couple = couples.get(call.param("id"));
        if (couple == null) {
            return ApiStandIn.fail(404, "TA还没有CP");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id1", couple.user1);
        data.put("id2", couple.user2);
        data.put("user1", user(couple.user1));
        data.put("user2", user(couple.user2));
        data.put("loveIdx", couple.loveIdx);
        data.put("background", couple.background);
        data.put("ringWear", ring(couple.ringId));
        List<Object> history = new ArrayList<>();
        history.add(ring(couple.ringId));
        data.put("ringHistory", history);
        data.put("marriageDate", couple.marryTime);
        data.put("marriageDays", (int) ((System.currentTimeMillis() - couple.marryTime) / (24 * 3600 * 1000L)) + 1);
        data.put("blessingIdx", couple.blessingIdx);
        data.put("hasCpRoom", couple.wedding != null && couple.wedding.finished);
        data.put("giftHis", new ArrayList<Object>());
        return ApiStandIn.ok(data);
    }

    private synchronized Object updateLoveNest(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Couple couple = couples.get(me.id);
        if (couple == null) {
            return ApiStandIn.fail(400, "你还没有CP");
        }
        JsonObject body = call.json();
        if (body.has("background") && !body.get("background").isJsonNull()) {
            couple.background = body.get("background").getAsString();
        }
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    private String[] singleNestOf(String userId) {
        return singleNests.computeIfAbsent(userId, id -> new String[]{"", null});
    }

    private synchronized Object singleNest(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        String id = call.param("id");
        Accounts.Account account = api.accounts.byId(id);
        if (account == null) {
            return ApiStandIn.fail(404, "用户不存在");
        }
        String[] nest = singleNestOf(id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("background", nest[0]);
        data.put("user", user(id));
        data.put("giftHis", new ArrayList<Object>());
        if (nest[1] != null) {
            data.put("ringDto", ring(nest[1]));
        }
        data.put("singleDays", (int) ((System.currentTimeMillis() - account.createDate) / (24 * 3600 * 1000L)));
        return ApiStandIn.ok(data);
    }

    /** The background, and a single ring of the backpack to wear. */
    private synchronized Object updateSingleNest(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String[] nest = singleNestOf(me.id);
        if (body.has("ringId") && !body.get("ringId").isJsonNull()) {
            String ringId = body.get("ringId").getAsString();
            Integer owned = api.part(SharedEndpoints.class).backpack(me.id).items.get(ringId);
            ShopEndpoints.Goods goods = api.part(ShopEndpoints.class).goods(ringId);
            if (owned == null || owned <= 0 || goods == null || !"single_ring".equals(goods.type)) {
                return ApiStandIn.fail(400, "背包里没有这枚戒指");
            }
            nest[1] = ringId;
        }
        if (body.has("background") && !body.get("background").isJsonNull()) {
            nest[0] = body.get("background").getAsString();
        }
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }

    private synchronized Object removeSingleRing(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        singleNestOf(me.id)[1] = null;
        return ApiStandIn.ok(new LinkedHashMap<String, Object>());
    }
}
