// Stand-in for the app's HTTP API server, the lobby's part: the room lists and the room-lock configs
// of the game modes (the game server stand-in's rooms and modes), the rank lists (charm and wealth
// from the gifts given, ShopEndpoints), the daily tasks, the weekly check-in, the lucky wheel, the
// new player's guide (its steps, its reward, the first game type played), redeem codes, the
// blacklist, discovering users, the nearby users (from the positions they sent), the new-things
// flags, the help videos (each with its placeholder video and cover served under files/video/), the
// price of the advanced room settings, feedback and reports.
// State is kept per user; rewards go into the user's backpack (SharedEndpoints). Tests add couples
// and codes through the public methods.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class HomeEndpoints implements Endpoints {

    /** Item ids of the currencies. */
    public static final String DIAMOND = "10001";
    public static final String COIN = "10002";

    /** A room the lists show. */
    public static class Room {
        public String roomNo;
        public int gameType;
        public int numType;
        public int playerNum;
        public String roomName = "";
        public int score = 100;
        public boolean recommend;
        /** Rooms whose game runs are listed under "gaming_list", the others under "match_list". */
        public boolean gaming;
    }

    /** A task of the daily list: target is how far amount must go before the reward. */
    public static class Mission {
        public final int mid;
        public final String desc;
        public final int target;
        public final int coins;
        public int amount;
        public boolean accepted;

        Mission(int mid, String desc, int target, int coins) {
            this.mid = mid;
            this.desc = desc;
            this.target = target;
            this.coins = coins;
        }
    }

    /** The room lists' categories (gType): all, standard, entertainment, lock-wolf. */
    static final int ALL = 1, STANDARD = 2, ENTERTAINMENT = 3, LOCK_WOLF = 6;

    /** Diamonds the advanced room settings of the create page cost (v1/currency, biz LRS_ADV_ROOM). */
    public static final int ADV_ROOM_PRICE = 20;

    /** A help video: its title and length; its video and cover are served under files/video/. */
    private static class Video {
        final String id;
        final String title;
        final String time;

        Video(String id, String title, String time) {
            this.id = id;
            this.title = title;
            this.time = time;
        }
    }

    /** The help's teaching videos. */
    private final List<Video> videos = new CopyOnWriteArrayList<>(new Video[]{new Video("1", "狼人杀新手教学", "00:01")});

    /** The wheel's price in diamonds and its prizes (coins), in slot order. */
    public static final int WHEEL_PRICE = 10;
    private static final int[] WHEEL_PRIZES = {10, 20, 50, 100, 5, 30, 200, 1};

    /** Coins for each day of the weekly check-in. */
    private static final int[] CHECK_IN_COINS = {10, 20, 30, 40, 50, 60, 100};

    /** Coins the guide's quiz gives for each answer first got right: the guide's reward figure. */
    public static final int GUIDE_REWARD = 20;

    /** Guide steps 1 to 4 are the lobby's questions, from 5 on the quiz of the guided game. */
    private static final int FIRST_QUIZ_STEP = 5;

    private ApiStandIn api;

    /** User id → guide step → the value last sent for it (for a quiz step: 1 once answered right). */
    public final Map<String, Map<Integer, Integer>> guideSteps = new ConcurrentHashMap<>();

    /** User id → the game type the user played first. */
    public final Map<String, Integer> firstGames = new ConcurrentHashMap<>();

    private final Random random = new Random();

    /** Couple ranks: pairs of user ids with their score, in rank order. */
    private final List<Object[]> couples = new CopyOnWriteArrayList<>();

    private final Map<String, List<Mission>> missions = new ConcurrentHashMap<>();

    /** User id → days of the week checked in. */
    private final Map<String, Set<Integer>> checkIns = new ConcurrentHashMap<>();

    /** User id → day of the week it is for the user (1 to 7). */
    private final Map<String, Integer> checkInDay = new ConcurrentHashMap<>();

    /** Redeem code → coins; a code works once for each user, its coins pushed to the user's lobby. */
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private final Set<String> redeemed = new CopyOnWriteArraySet<>();

    /** User id → ids the user blocked. */
    private final Map<String, Set<String>> blacks = new ConcurrentHashMap<>();

    /** User id → the last position the user sent (the location request's body). */
    public final Map<String, String> locations = new ConcurrentHashMap<>();

    /** What was sent: feedback and reports, as their request bodies. */
    public final List<String> feedbacks = new CopyOnWriteArrayList<>();
    public final List<String> reports = new CopyOnWriteArrayList<>();

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        FamilyEndpoints.PRICES.put("LRS_ADV_ROOM", ADV_ROOM_PRICE);
        api.route("GET", "/v1/rooms/{type}", this::roomList);
        api.route("GET", "/v1/rooms", this::lockConfigs);
        api.route("GET", "/v1/top/cp_top/{typ}", this::coupleTop);
        api.route("GET", "/v1/top/{typ}/{ti}", this::top);
        api.route("GET", "/v1/mission", this::missionList);
        api.route("GET", "/v1/mission/receive/{mid}", this::receiveMission);
        api.route("GET", "/v1/loginActivity", this::checkInWeek);
        api.route("POST", "/v1/loginActivity/receive/{day}", this::checkIn);
        api.route("GET", "/v1/gacha/config", this::wheelConfig);
        api.route("POST", "/v1/gacha", this::spinWheel);
        api.route("POST", "/v2/guide/single", this::guideStep);
        api.route("GET", "/v2/guide/reward", this::guideReward);
        api.route("GET", "/v1/guide/chooseGame", this::chooseGame);
        api.route("GET", "/v1/activity/cdkey/{code}", this::redeem);
        api.route("GET", "/v1/friendship/blacks", this::blackList);
        api.route("POST", "/v1/friendship/black/{uid}", call -> block(call, true));
        api.route("DELETE", "/v1/friendship/unBlack/{uid}", call -> block(call, false));
        api.route("GET", "/v1/find/newer", this::discover);
        api.route("GET", "/v1/find/near", this::near);
        api.route("GET", "/v1/find/in_room", this::online);
        api.route("GET", "/v1/friendship/online_users/{count}", this::online);
        api.route("GET", "/v1/new", this::news);
        api.route("GET", "/v1/video", this::videoList);
        api.route("GET", "/files/video/{file}", this::videoFile);
        api.route("POST", "/v1/feedback", call -> record(call, feedbacks));
        api.route("POST", "/v1/prosecutes", call -> record(call, reports));
        api.route("POST", "/v1/setting/push", call -> signedIn(call, null));
        api.route("POST", "/v1/inviteCode", this::inviteCode);
        api.route("PUT", "/v1/location", this::location);
    }

    public void addCouple(String userId1, String userId2, int score) {
        couples.add(new Object[]{userId1, userId2, score});
    }

    public void addCode(String code, int coins) {
        codes.put(code, coins);
    }

    /** Moves the task on by the given amount, as playing does. */
    public void progress(String userId, int mid, int by) {
        for (Mission mission : missionsOf(userId)) {
            if (mission.mid == mid) {
                mission.amount += by;
            }
        }
    }

    public void setCheckInDay(String userId, int day) {
        checkInDay.put(userId, day);
    }

    private static Object unauthorized() {
        return ApiStandIn.fail(401, "授权失效");
    }

    private Object signedIn(Call call, Object data) {
        return call.account() == null ? unauthorized() : ApiStandIn.ok(data);
    }

    private Object record(Call call, List<String> into) {
        if (call.account() == null) {
            return unauthorized();
        }
        into.add(call.body);
        return ApiStandIn.ok(null);
    }

    private static Map<String, Object> page(List<?> items) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", items);
        page.put("count", items.size());
        return page;
    }

    private static Map<String, Object> loot(String id, int amount, int after) {
        Map<String, Object> loot = new LinkedHashMap<>();
        loot.put("id", id);
        loot.put("type", "currency");
        loot.put("amount", amount);
        loot.put("afterAmount", after);
        return loot;
    }

    private SharedEndpoints.Backpack backpack(Accounts.Account account) {
        return api.part(SharedEndpoints.class).backpack(account.id);
    }

    private Map<String, Object> addCoins(Accounts.Account account, int coins) {
        SharedEndpoints.Backpack backpack = backpack(account);
        synchronized (backpack) {
            backpack.coin += coins;
            return loot(COIN, coins, backpack.coin);
        }
    }

    private Map<String, Object> user(Accounts.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("nickname", account.nickname);
        user.put("avatar", account.avatar);
        user.put("sex", account.sex);
        return user;
    }

    /** The room list category of a game type: standard werewolf, lock-wolf (silent) or entertainment. */
    static int category(int gameType) {
        switch (gameType) {
            case 1: // SINGLE
            case 9: // IDIOCY_GOD
            case 10: // WHITE_WOLF
            case 11: // CUPID
                return STANDARD;
            case 12: // AVALON
                return LOCK_WOLF;
            default:
                return ENTERTAINMENT;
        }
    }

    /**
     * The game server's rooms: type "match_list" lists rooms waiting for players, "gaming_list"
     * running games; gType the category (1 all).
     */
    private Object roomList(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        boolean gaming = "gaming_list".equals(call.param("type"));
        String gameType = call.param("gType");
        int category = gameType == null ? ALL : Integer.parseInt(gameType);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Room room : api.games().rooms()) {
            if (room.gaming == gaming && (category == ALL || category == category(room.gameType))) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("roomNo", room.roomNo);
                info.put("playerNum", room.playerNum);
                info.put("numType", room.numType);
                info.put("gameType", room.gameType);
                info.put("recommend", room.recommend);
                info.put("score", room.score);
                info.put("roomName", room.roomName);
                list.add(info);
            }
        }
        return ApiStandIn.ok(Collections.singletonMap("list", list));
    }

    /** The room-lock configs (ActivityConfig): each game mode of the game server, open all day. */
    private Object lockConfigs(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] mode : api.games().modes()) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("gameType", mode[0]);
            config.put("numType", mode[1]);
            config.put("startTime", "00:00:00");
            config.put("endTime", "23:59:59");
            config.put("repeatDate", "1234567");
            config.put("lowLevel", 0);
            config.put("highLevel", 0);
            config.put("status", 1);
            config.put("openMsg", "全天");
            list.add(config);
        }
        return ApiStandIn.ok(Collections.singletonMap("list", list));
    }

    /** Monday 0:00 of this week, local time. */
    private static long weekStart() {
        Calendar c = Calendar.getInstance();
        // back to Monday: 0 days on a Monday, 6 on a Sunday
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * typ "fascin" (charm, from the gifts received) or "wealth" (from the gifts given); ti "week"
     * counts this week's gifts, else all. Ranked by score, highest first; myRange is 0 when unranked.
     */
    private Object top(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        ShopEndpoints shop = api.part(ShopEndpoints.class);
        boolean charm = "fascin".equals(call.param("typ"));
        long since = "week".equals(call.param("ti")) ? weekStart() : 0;
        List<Object[]> board = new ArrayList<>();
        for (Accounts.Account account : api.accounts.all()) {
            int score = charm ? shop.charm(account.id, since) : shop.wealth(account.id, since);
            if (score > 0) {
                board.add(new Object[]{account, score});
            }
        }
        board.sort((a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        List<Map<String, Object>> items = new ArrayList<>();
        int myRange = 0;
        int myScore = 0;
        for (Object[] entry : board) {
            Accounts.Account account = (Accounts.Account) entry[0];
            Map<String, Object> item = user(account);
            item.put("range", items.size() + 1);
            item.put("score", entry[1]);
            items.add(item);
            if (account.id.equals(me.id)) {
                myRange = items.size();
                myScore = (Integer) entry[1];
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("myRange", myRange);
        data.put("myScore", myScore);
        return ApiStandIn.ok(data);
    }

    private Object coupleTop(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] couple : couples) {
            Accounts.Account first = api.accounts.byId((String) couple[0]);
            Accounts.Account second = api.accounts.byId((String) couple[1]);
            if (first == null || second == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id1", first.id);
            item.put("id2", second.id);
            item.put("user1", user(first));
            item.put("user2", user(second));
            item.put("rank", items.size() + 1);
            item.put("score", couple[2]);
            items.add(item);
        }
        return ApiStandIn.ok(Collections.singletonMap("items", items));
    }

    private List<Mission> missionsOf(String userId) {
        return missions.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>(new Mission[]{
                new Mission(1, "完成1局游戏", 1, 20),
                new Mission(2, "赢得1局游戏", 1, 30),
                new Mission(3, "给好友送1次礼物", 1, 10)}));
    }

    private Object missionList(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Mission mission : missionsOf(me.id)) {
            // index is the amount that completes the task; reward is "item:count".
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("mid", mission.mid);
            item.put("amount", mission.amount);
            item.put("accepted", mission.accepted);
            item.put("desc", mission.desc);
            item.put("reward", COIN + ":" + mission.coins);
            item.put("index", mission.target);
            list.add(item);
        }
        return ApiStandIn.ok(Collections.singletonMap("repo", Collections.singletonMap("missions", list)));
    }

    /** The reward comes once, after the task is done. */
    private Object receiveMission(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        for (Mission mission : missionsOf(me.id)) {
            if (String.valueOf(mission.mid).equals(call.param("mid"))) {
                synchronized (mission) {
                    if (mission.accepted) {
                        return ApiStandIn.fail(1, "奖励已领取");
                    }
                    if (mission.amount < mission.target) {
                        return ApiStandIn.fail(1, "任务未完成");
                    }
                    mission.accepted = true;
                }
                return ApiStandIn.ok(Collections.singletonMap("loots", Collections.singletonList(addCoins(me, mission.coins))));
            }
        }
        return ApiStandIn.fail(404, "任务不存在");
    }

    private Set<Integer> checkInsOf(String userId) {
        return checkIns.computeIfAbsent(userId, id -> new CopyOnWriteArraySet<>());
    }

    /** Days before today's are done; a done day's coins can be taken once. */
    private Object checkInWeek(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int today = checkInDay.getOrDefault(me.id, 1);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= CHECK_IN_COINS.length; day++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("day", day);
            item.put("metaId", COIN);
            item.put("amount", CHECK_IN_COINS[day - 1]);
            item.put("finished", day <= today);
            item.put("received", checkInsOf(me.id).contains(day));
            days.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dayIndex", today);
        data.put("loginActivity", days);
        return ApiStandIn.ok(data);
    }

    /** Watching the ad doubles the coins. */
    private Object checkIn(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int day = Integer.parseInt(call.param("day"));
        int today = checkInDay.getOrDefault(me.id, 1);
        if (day < 1 || day > today) {
            return ApiStandIn.fail(1, "还不能签到");
        }
        if (!checkInsOf(me.id).add(day)) {
            return ApiStandIn.fail(1, "今天已经签到过了");
        }
        int coins = CHECK_IN_COINS[day - 1] * ("true".equals(call.param("watchAd")) ? 2 : 1);
        addCoins(me, coins);
        return ApiStandIn.ok(Collections.singletonMap("reward", Collections.singletonMap(COIN, coins)));
    }

    private Object wheelConfig(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("amount", WHEEL_PRICE);
        price.put("type", DIAMOND);
        List<Map<String, Object>> prizes = new ArrayList<>();
        for (int coins : WHEEL_PRIZES) {
            Map<String, Object> prize = new LinkedHashMap<>();
            prize.put("name", coins + "金币");
            prize.put("icon", "");
            prize.put("num", coins);
            prizes.add(prize);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wheel", price);
        data.put("extra", prizes);
        return ApiStandIn.ok(Collections.singletonMap("data", data));
    }

    /** A spin costs the price in diamonds and lands on a random slot, whose coins are given. */
    private Object spinWheel(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        SharedEndpoints.Backpack backpack = backpack(me);
        int index;
        synchronized (backpack) {
            if (backpack.diamond < WHEEL_PRICE) {
                return ApiStandIn.fail(2, "钻石不足");
            }
            backpack.diamond -= WHEEL_PRICE;
            index = random.nextInt(WHEEL_PRIZES.length);
        }
        List<Map<String, Object>> loots = new ArrayList<>();
        loots.add(loot(DIAMOND, -WHEEL_PRICE, backpack.diamond));
        loots.add(addCoins(me, WHEEL_PRIZES[index]));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("index", index);
        data.put("loot", loots);
        return ApiStandIn.ok(data);
    }

    /** Records the steps; each quiz answer right for the first time earns the guide's coins. */
    private Object guideStep(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Map<Integer, Integer> steps = guideSteps.computeIfAbsent(me.id, id -> new ConcurrentHashMap<>());
        int coins = 0;
        for (JsonElement element : call.json(JsonArray.class)) {
            JsonObject step = element.getAsJsonObject();
            int id = step.get("step").getAsInt();
            int value = step.get("value").getAsInt();
            boolean quiz = id >= FIRST_QUIZ_STEP;
            int before = steps.getOrDefault(id, 0);
            // a quiz answer once right stays right
            steps.put(id, quiz ? Math.max(before, value) : value);
            if (quiz && value == 1 && before != 1) {
                coins += GUIDE_REWARD;
            }
        }
        return ApiStandIn.ok(addCoins(me, coins));
    }

    /** The guide's reward figure: the coins each right answer of its quiz gives. */
    private Object guideReward(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loot", loot(COIN, GUIDE_REWARD, backpack(me).coin));
        data.put("amount", GUIDE_REWARD);
        return ApiStandIn.ok(data);
    }

    private Object chooseGame(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        firstGames.putIfAbsent(me.id, Integer.parseInt(call.param("game")));
        return ApiStandIn.ok(null);
    }

    private Object redeem(Call call) throws IOException {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String code = call.param("code");
        Integer coins = codes.get(code);
        if (coins == null) {
            return ApiStandIn.fail(1, "兑换码无效");
        }
        if (!redeemed.add(me.id + ":" + code)) {
            return ApiStandIn.fail(1, "兑换码已使用");
        }
        addCoins(me, coins);
        api.games().balance(me.id, COIN, backpack(me).coin);
        return ApiStandIn.ok(null);
    }

    private Set<String> blacksOf(String userId) {
        return blacks.computeIfAbsent(userId, id -> new CopyOnWriteArraySet<>());
    }

    private Object block(Call call, boolean add) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        if (api.accounts.byId(call.param("uid")) == null) {
            return ApiStandIn.fail(404, "用户不存在");
        }
        if (add) {
            blacksOf(me.id).add(call.param("uid"));
        } else {
            blacksOf(me.id).remove(call.param("uid"));
        }
        return ApiStandIn.ok(null);
    }

    /** Pages of count users; next is the last id of the page before. */
    private Object blackList(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<String> ids = new ArrayList<>(blacksOf(me.id));
        String next = call.param("next");
        int from = next == null || next.isEmpty() ? 0 : ids.indexOf(next) + 1;
        int count = call.param("count") == null ? ids.size() : Integer.parseInt(call.param("count"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : ids.subList(Math.min(from, ids.size()), Math.min(from + count, ids.size()))) {
            items.add(user(api.accounts.byId(id)));
        }
        Map<String, Object> page = page(items);
        if (from + count < ids.size()) {
            page.put("next", ids.get(from + count - 1));
        }
        return ApiStandIn.ok(page);
    }

    /** The other users, newest first. */
    private Object discover(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Accounts.Account account : api.accounts.all()) {
            if (account.id.equals(me.id) || blacksOf(me.id).contains(account.id)) {
                continue;
            }
            Map<String, Object> item = user(account);
            item.put("uid", account.id);
            item.put("createTime", account.createDate);
            item.put("online", account.token != null);
            item.put("city", "");
            items.add(item);
        }
        return ApiStandIn.ok(page(items));
    }

    /**
     * The other users who sent a position, nearest first (dist in km) from the one asked about
     * (lat and lng), else from the user's own last one; none when neither is known.
     */
    private Object near(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String lat = call.param("lat");
        String lng = call.param("lng");
        if ((lat == null || lat.isEmpty()) && locations.containsKey(me.id)) {
            JsonObject mine = JsonParser.parseString(locations.get(me.id)).getAsJsonObject();
            lat = mine.get("latitude").getAsString();
            lng = mine.get("longitude").getAsString();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, String> sent : locations.entrySet()) {
            Accounts.Account account = api.accounts.byId(sent.getKey());
            if (lat == null || lat.isEmpty() || account == null || account.id.equals(me.id) || blacksOf(me.id).contains(account.id)) {
                continue;
            }
            JsonObject position = JsonParser.parseString(sent.getValue()).getAsJsonObject();
            Map<String, Object> item = user(account);
            item.put("uid", account.id);
            item.put("online", account.token != null);
            item.put("city", position.has("city") ? position.get("city").getAsString().trim() : "");
            item.put("dist", km(Double.parseDouble(lat), Double.parseDouble(lng),
                    position.get("latitude").getAsDouble(), position.get("longitude").getAsDouble()));
            items.add(item);
        }
        items.sort(Comparator.comparingDouble(item -> (Double) item.get("dist")));
        return ApiStandIn.ok(page(items));
    }

    /** The great-circle distance between two positions, in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The lobby's header, a room's 邀请好友 and the share board: the other users signed in now, at most count. */
    private Object online(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int count = Integer.parseInt(call.param("count"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Accounts.Account account : api.accounts.all()) {
            if (account.token != null && !account.id.equals(me.id) && items.size() < count) {
                Map<String, Object> item = user(account);
                item.put("uid", account.id);
                item.put("online", true);
                items.add(item);
            }
        }
        return ApiStandIn.ok(page(items));
    }

    /**
     * mission: a done task's reward waits; social: the praise records (ProfileEndpoints) newer
     * than the one socialMsgId the app saw last.
     */
    private Object news(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        boolean reward = false;
        for (Mission mission : missionsOf(me.id)) {
            reward |= !mission.accepted && mission.amount >= mission.target;
        }
        String seen = call.param("socialMsgId");
        int social = 0;
        for (Map<String, Object> record : api.part(ProfileEndpoints.class).records(me.id)) {
            if (seen == null || Long.parseLong((String) record.get("id")) > Long.parseLong(seen)) {
                social++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mission", reward);
        data.put("social", social);
        return ApiStandIn.ok(data);
    }

    /** The help videos, each with its video and its cover on this server. */
    private Object videoList(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Video video : videos) {
            Map<String, Object> item = new LinkedHashMap<>();
            String cover = api.url() + "files/video/" + video.id + ".png";
            item.put("title", video.title);
            item.put("time", video.time);
            item.put("url", api.url() + "files/video/" + video.id + ".mp4");
            item.put("headImage", cover);
            item.put("smallImage", cover);
            list.add(item);
        }
        return ApiStandIn.ok(list);
    }

    /** A help video's video ("id.mp4") or cover ("id.png"); null (404) for no video of ours. */
    private Object videoFile(Call call) throws IOException {
        String file = call.param("file");
        for (Video video : videos) {
            if (file.equals(video.id + ".mp4")) {
                return placeholderVideo();
            }
            if (file.equals(video.id + ".png")) {
                return ShopEndpoints.picture(file);
            }
        }
        return null;
    }

    /**
     * The help videos' placeholder: one second of one 16x16 frame of one colour, H.264 (baseline,
     * one I_PCM macroblock) in an MP4 file.
     */
    private static byte[] placeholderVideo() throws IOException {
        byte[] sps = nal(0x67, rbsp("01000010" + "11000000" + "00001010" // baseline, level 1
                + ue(0) + ue(0) + ue(2) + ue(1) + "0" + ue(0) + ue(0) + "1" + "1" + "0" + "0"));
        byte[] pps = nal(0x68, rbsp(ue(0) + ue(0) + "0" + "0" + ue(0) + ue(0) + ue(0) + "0" + "00"
                + ue(0) + ue(0) + ue(0) + "0" + "0" + "0"));
        // an IDR slice: its header, then the macroblock's type I_PCM, zeros to the byte, its samples
        String header = ue(0) + ue(7) + ue(0) + "0000" + ue(0) + "0" + "0" + ue(0) + ue(25);
        ByteArrayOutputStream slice = new ByteArrayOutputStream();
        slice.write(pack(header + "0000000".substring(0, (8 - header.length() % 8) % 8)));
        int[] colour = {0x29, 0xf0, 0x6e};
        for (int i = 0; i < 384; i++) {
            slice.write(colour[i < 256 ? 0 : i < 320 ? 1 : 2]);
        }
        slice.write(0x80);
        byte[] idr = nal(0x65, slice.toByteArray());
        byte[] sample = fields(idr.length, idr);
        byte[] matrix = fields(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] ftyp = box("ftyp", fields("isom", 0x200, "isomiso2avc1mp41"));
        byte[] moov = null;
        // the sample's offset in the file is known once the moov box's size is: it is made twice
        for (int offset = 0, pass = 0; pass < 2; pass++, offset = ftyp.length + moov.length + 8) {
            byte[] avcC = box("avcC", fields((byte) 1, (byte) 66, (byte) 0xc0, (byte) 10, (byte) 0xff, (byte) 0xe1,
                    (short) sps.length, sps, (byte) 1, (short) pps.length, pps));
            byte[] avc1 = box("avc1", fields(new byte[6], (short) 1, (short) 0, (short) 0, 0, 0, 0, (short) 16, (short) 16,
                    0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1), avcC);
            byte[] stbl = box("stbl", box("stsd", fields(0, 1), avc1), box("stts", fields(0, 1, 1, 1000)),
                    box("stsc", fields(0, 1, 1, 1, 1)), box("stsz", fields(0, 0, 1, sample.length)),
                    box("stco", fields(0, 1, offset)));
            byte[] minf = box("minf", box("vmhd", fields(1, 0, 0)),
                    box("dinf", box("dref", fields(0, 1), box("url ", fields(1)))), stbl);
            byte[] mdia = box("mdia", box("mdhd", fields(0, 0, 0, 1000, 1000, (short) 0x55c4, (short) 0)),
                    box("hdlr", fields(0, 0, "vide", 0, 0, 0, "VideoHandler", (byte) 0)), minf);
            byte[] tkhd = box("tkhd", fields(3, 0, 0, 1, 0, 1000, 0, 0, 0, 0, matrix, 16 << 16, 16 << 16));
            moov = box("moov", box("mvhd", fields(0, 0, 0, 1000, 1000, 0x10000, (short) 0x100, (short) 0, 0, 0, matrix,
                    0, 0, 0, 0, 0, 0, 2)), box("trak", tkhd, mdia));
        }
        return fields(ftyp, moov, box("mdat", sample));
    }

    /** The number as an Exp-Golomb code, ue(v), in '0' and '1'. */
    private static String ue(int value) {
        String binary = Integer.toBinaryString(value + 1);
        return binary.replaceAll(".", "0").substring(1) + binary;
    }

    /** '0' and '1' with the stop bit and zeros to the byte's end, as bytes. */
    private static byte[] rbsp(String bits) {
        bits += "1";
        return pack(bits + "0000000".substring(0, (8 - bits.length() % 8) % 8));
    }

    private static byte[] pack(String bits) {
        byte[] bytes = new byte[bits.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        }
        return bytes;
    }

    /** A NAL unit: its header byte, then the payload with 3 put in after each two zero bytes before a byte under 4. */
    private static byte[] nal(int header, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : payload) {
            if (zeros == 2 && (b & 0xff) < 4) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** The values big-endian: an Integer in 4 bytes, a Short in 2, a Byte in 1; text and bytes as they are. */
    private static byte[] fields(Object... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object value : values) {
            if (value instanceof Integer) {
                out.writeInt((Integer) value);
            } else if (value instanceof Short) {
                out.writeShort((Short) value);
            } else if (value instanceof Byte) {
                out.writeByte((Byte) value);
            } else if (value instanceof String) {
                out.writeBytes((String) value);
            } else {
                out.write((byte[]) value);
            }
        }
        return bytes.toByteArray();
    }

    /** An MP4 box: its size, its type and its parts. */
    private static byte[] box(String type, byte[]... parts) throws IOException {
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        return fields(size, type, fields((Object[]) parts));
    }

    private Object location(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        locations.put(me.id, call.body);
        return ApiStandIn.ok(null);
    }

    private Object inviteCode(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String inviter = call.json().has("inviter") ? call.json().get("inviter").getAsString() : null;
        if (inviter == null || api.accounts.byId(inviter) == null || inviter.equals(me.id)) {
            return ApiStandIn.fail(1, "邀请码无效");
        }
        return ApiStandIn.ok(null);
    }
}
