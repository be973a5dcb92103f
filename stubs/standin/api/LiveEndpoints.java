// Stand-in for the app's HTTP API server, the voice rooms' part: the voice room lists (v2 with a
// theme filter, v1 for the recommendations), a room's settings as its owner made it, the owner's
// live data, the real-name check (v1/cert) that voice hosting needs, the KTV songs (the shared
// songs and the song search over the server's song list, filled by addSong; the shared ones are
// also the background music the voice rooms and the wedding cards pick from), and the week's
// voice star ranks: rooms by the gifts given in them, a room's givers and receivers; and the voice
// ranks by period (this hour, the last hour, the day, the week from Monday, the month): the voice
// rooms by the gifts given in them, a room's or all voice rooms' givers (contrib) and receivers
// (fascin), each with the period's bounds and the previous period's first. The open rooms come from
// the game server stand-in, which sets the directory.
package standin.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class LiveEndpoints implements Endpoints {

    /** An open voice room as the lists show it. */
    public static class VoiceRoom {
        public final String roomNo;
        public final String name;
        public final String cover;
        public final String tag;
        public final int online;
        public final int subType;

        public VoiceRoom(String roomNo, String name, String cover, String tag, int online, int subType) {
            this.roomNo = roomNo;
            this.name = name;
            this.cover = cover;
            this.tag = tag;
            this.online = online;
            this.subType = subType;
        }
    }

    public interface Directory {
        List<VoiceRoom> rooms();
    }

    /** Set by the game server stand-in; no rooms without one. */
    public static volatile Directory directory;

    private ApiStandIn api;

    /** One gift given in a room (GiftRules records them): room, giver, receiver, value, when (ms). */
    private static final List<String[]> GIFTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The voice rooms gifts were given in, as they were open then (their names once closed). */
    private static final Map<String, VoiceRoom> VOICE_ROOMS = new java.util.concurrent.ConcurrentHashMap<>();

    public static void recordGift(String roomNo, String fromId, String toId, int value) {
        for (VoiceRoom room : rooms()) {
            if (room.roomNo.equals(roomNo)) {
                VOICE_ROOMS.put(roomNo, room);
            }
        }
        GIFTS.add(new String[]{roomNo, fromId, toId, String.valueOf(value), String.valueOf(System.currentTimeMillis())});
    }

    /** Sums the gifts' values by the key column (0 room, 1 giver, 2 receiver), in the room or all, highest first. */
    private static List<Map.Entry<String, Integer>> totals(int key, String roomNo) {
        return sums(key, gift -> roomNo == null || roomNo.equals(gift[0]));
    }

    /** Sums the values of the gifts taken by the key column, highest first (a tie: who got there first). */
    private static List<Map.Entry<String, Integer>> sums(int key, Predicate<String[]> taken) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (String[] gift : GIFTS) {
            if (taken.test(gift)) {
                sums.merge(gift[key], Integer.parseInt(gift[3]), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<>(sums.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }

    /** The server's songs: type 1 are the music service's, the others shared by players. */
    private final List<Map<String, Object>> songs = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addSong(String id, int songType, String name, String singer, String uploader, String url, long duration) {
        Map<String, Object> song = new LinkedHashMap<>();
        song.put("id", id);
        song.put("songType", songType);
        song.put("songName", name);
        song.put("singer", singer);
        song.put("uploader", uploader);
        song.put("songUrl", url);
        song.put("duration", duration);
        songs.add(song);
    }

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("GET", "/v2/voice/room_list", this::roomList);
        api.route("GET", "/v1/voice/room_list", this::recommendList);
        api.route("GET", "/v1/voice/rooms/{roomNo}", this::roomConfig);
        api.route("GET", "/v1/voice/user_stat", this::userStat);
        api.route("POST", "/v1/cert", this::certify);
        api.route("GET", "/v1/voice_star/room/week", this::roomWeek);
        api.route("GET", "/v1/voice_star/room_user/{typ}/week/{roomId}", this::roomUserWeek);
        api.route("GET", "/v1/voice_top/room/{ti}", this::roomTop);
        api.route("GET", "/v1/voice_top/room_user/{type}/{ti}/{roomId}", call -> userTop(call, call.param("roomId")));
        api.route("GET", "/v1/voice_top/user/{type}/{ti}", call -> userTop(call, null));
        api.route("POST", "/v1/music/refresh", call -> call.account() == null ? unauthorized() : ApiStandIn.ok(songs(false, "")));
        api.route("GET", "/v1/music/local", call -> call.account() == null ? unauthorized() : ApiStandIn.ok(songs(false, "")));
        api.route("POST", "/v1/music/search", call -> search(call, true));
        api.route("POST", "/v1/music/search_local", call -> search(call, false));
    }

    private static Object unauthorized() {
        return ApiStandIn.fail(401, "授权失效");
    }

    private static List<VoiceRoom> rooms() {
        Directory d = directory;
        return d == null ? Collections.<VoiceRoom>emptyList() : d.rooms();
    }

    private VoiceRoom room(String roomNo) {
        for (VoiceRoom room : rooms()) {
            if (room.roomNo.equals(roomNo)) {
                return room;
            }
        }
        return null;
    }

    private Map<String, Object> brief(String userId) {
        Map<String, Object> user = new LinkedHashMap<>();
        Accounts.Account owner = api.accounts.byId(userId);
        if (owner != null) {
            user.put("nickname", owner.nickname);
            user.put("sex", owner.sex);
            user.put("avatar", owner.avatar);
        }
        return user;
    }

    private Object roomList(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        String tag = call.param("tag");
        List<Map<String, Object>> list = new ArrayList<>();
        for (VoiceRoom room : rooms()) {
            if (tag != null && !tag.isEmpty() && !tag.equals(room.tag)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", room.roomNo);
            item.put("roomName", room.name);
            item.put("roomType", 8);
            item.put("coverUrl", room.cover);
            item.put("tag", room.tag);
            item.put("onlineNum", room.online);
            item.put("userBrief", brief(room.roomNo));
            list.add(item);
        }
        return ApiStandIn.ok(Collections.singletonMap("rooms", list));
    }

    private Object recommendList(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        int count = call.param("count") == null ? 10 : Integer.parseInt(call.param("count"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (VoiceRoom room : rooms()) {
            if (list.size() >= count) {
                break;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", room.roomNo);
            item.put("roomType", 8);
            item.put("topic", room.name);
            item.put("coverUrl", room.cover);
            item.put("tag", room.tag);
            item.put("onlineNum", room.online);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rooms", list);
        data.put("count", list.size());
        return ApiStandIn.ok(data);
    }

    /** The owner's room (a voice room is its owner's id); none before it was opened. */
    private Object roomConfig(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        VoiceRoom room = room(call.param("roomNo"));
        if (room == null) {
            return ApiStandIn.fail(404, "房间不存在");
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("coverUrl", room.cover);
        config.put("roomName", room.name);
        config.put("tag", room.tag);
        config.put("pushFans", false);
        config.put("roomType", room.subType);
        return ApiStandIn.ok(Collections.singletonMap("room", config));
    }

    private Object userStat(Call call) {
        Accounts.Account account = call.account();
        if (account == null) {
            return unauthorized();
        }
        Map<String, Object> day = new LinkedHashMap<>();
        VoiceRoom room = room(account.id);
        day.put("roomNo", account.id);
        day.put("entryTimes", room == null ? 0 : room.online);
        Map<String, Object> data = new LinkedHashMap<>();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        data.put("today", today);
        data.put("yesterday", today);
        data.put("yesterData", day);
        data.put("monthData", day);
        data.put("firstday", today);
        data.put("lastday", today);
        return ApiStandIn.ok(data);
    }

    private Object roomWeek(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> mine = null;
        for (Map.Entry<String, Integer> total : totals(0, null)) {
            VoiceRoom room = room(total.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", total.getKey());
            item.put("roomName", room == null ? "" : room.name);
            item.put("cover", room == null ? "" : room.cover);
            item.put("score", total.getValue());
            item.put("rank", items.size() + 1);
            items.add(item);
            if (total.getKey().equals(me.id)) {
                mine = item;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("myRoom", mine);
        data.put("endTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        return ApiStandIn.ok(data);
    }

    /** "contrib": the room's givers; else ("fascin") its receivers. */
    private Object roomUserWeek(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> total : totals("contrib".equals(call.param("typ")) ? 1 : 2, call.param("roomId"))) {
            Map<String, Object> item = brief(total.getKey());
            item.put("id", total.getKey());
            item.put("score", total.getValue());
            item.put("range", items.size() + 1);
            items.add(item);
            if (total.getKey().equals(me.id)) {
                data.put("myRange", items.size());
                data.put("myScore", total.getValue());
            }
        }
        data.put("items", items);
        return ApiStandIn.ok(data);
    }

    /**
     * The period the name stands for, as {start, end} in ms, so many periods back: "hours" this
     * hour, "lastHH" the hour before, "day" today, "week" from Monday, "month" this month; null
     * for another name.
     */
    private static long[] period(String ti, int back) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int unit;
        switch (ti) {
            case "lastHH":
                back++;
                // fall through
            case "hours":
                unit = Calendar.HOUR_OF_DAY;
                break;
            case "day":
                c.set(Calendar.HOUR_OF_DAY, 0);
                unit = Calendar.DATE;
                break;
            case "week":
                c.set(Calendar.HOUR_OF_DAY, 0);
                // back to Monday: 0 days on a Monday, 6 on a Sunday
                c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                unit = Calendar.WEEK_OF_YEAR;
                break;
            case "month":
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.DAY_OF_MONTH, 1);
                unit = Calendar.MONTH;
                break;
            default:
                return null;
        }
        c.add(unit, -back);
        long start = c.getTimeInMillis();
        c.add(unit, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    /** The gifts given in voice rooms within the period, in the room if one is named. */
    private static Predicate<String[]> voiceGifts(long[] period, String roomNo) {
        return gift -> VOICE_ROOMS.containsKey(gift[0]) && (roomNo == null || roomNo.equals(gift[0]))
                && Long.parseLong(gift[4]) >= period[0] && Long.parseLong(gift[4]) < period[1];
    }

    /** A voice room's row: its name and cover as open now or when last given a gift in. */
    private Map<String, Object> roomItem(String roomNo, int score, int rank) {
        VoiceRoom room = room(roomNo);
        if (room == null) {
            room = VOICE_ROOMS.get(roomNo);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", roomNo);
        item.put("roomName", room == null ? "" : room.name);
        item.put("cover", room == null ? "" : room.cover);
        item.put("score", score);
        item.put("rank", rank);
        return item;
    }

    private List<Map<String, Object>> roomItems(long[] period) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> total : sums(0, voiceGifts(period, null))) {
            items.add(roomItem(total.getKey(), total.getValue(), items.size() + 1));
        }
        return items;
    }

    /** The voice rooms by the gifts given in them in the period; the caller's own room as it stands (rank 0: not on the list). */
    private Object roomTop(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        long[] now = period(call.param("ti"), 0);
        if (now == null) {
            return ApiStandIn.fail(400, "参数错误");
        }
        List<Map<String, Object>> items = roomItems(now);
        Map<String, Object> mine = room(me.id) == null ? null : roomItem(me.id, 0, 0);
        for (Map<String, Object> item : items) {
            if (me.id.equals(item.get("id"))) {
                mine = item;
            }
        }
        List<Map<String, Object>> last = roomItems(period(call.param("ti"), 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("myRoom", mine);
        data.put("lastTop", last.isEmpty() ? null : last.get(0));
        data.put("startTime", now[0]);
        data.put("endTime", now[1]);
        return ApiStandIn.ok(data);
    }

    private List<Map<String, Object>> userItems(int key, long[] period, String roomNo) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> total : sums(key, voiceGifts(period, roomNo))) {
            Map<String, Object> item = brief(total.getKey());
            item.put("id", total.getKey());
            item.put("score", total.getValue());
            item.put("range", items.size() + 1);
            items.add(item);
        }
        return items;
    }

    /**
     * "contrib": the givers, "fascin": the receivers, of the gifts given in the room (or in all
     * voice rooms) in the period; the caller's place and score, and the previous period's first.
     */
    private Object userTop(Call call, String roomNo) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int key = "contrib".equals(call.param("type")) ? 1 : "fascin".equals(call.param("type")) ? 2 : 0;
        long[] now = period(call.param("ti"), 0);
        if (key == 0 || now == null) {
            return ApiStandIn.fail(400, "参数错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> items = userItems(key, now, roomNo);
        for (Map<String, Object> item : items) {
            if (me.id.equals(item.get("id"))) {
                data.put("myRange", item.get("range"));
                data.put("myScore", item.get("score"));
            }
        }
        List<Map<String, Object>> last = userItems(key, period(call.param("ti"), 1), roomNo);
        data.put("items", items);
        data.put("lastTop", last.isEmpty() ? null : last.get(0));
        return ApiStandIn.ok(data);
    }

    /** The service's songs (type 1) or the shared ones whose name or singer holds the keyword. */
    private List<Map<String, Object>> songs(boolean service, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> song : songs) {
            boolean ofService = Integer.valueOf(1).equals(song.get("songType"));
            if (ofService == service && (String.valueOf(song.get("songName")).contains(keyword)
                    || String.valueOf(song.get("singer")).contains(keyword))) {
                found.add(song);
            }
        }
        return found;
    }

    /** A page of the search: "next" is where it goes on, "count" how many it holds at most. */
    private Object search(Call call, boolean service) {
        if (call.account() == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String keyword = body.has("keyword") ? body.get("keyword").getAsString() : "";
        int from = body.has("next") && !body.get("next").isJsonNull() && !body.get("next").getAsString().isEmpty()
                ? Integer.parseInt(body.get("next").getAsString()) : 0;
        int count = body.has("count") ? body.get("count").getAsInt() : 20;
        List<Map<String, Object>> all = songs(service, keyword);
        int to = Math.min(all.size(), from + Math.max(count, 1));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", new ArrayList<>(all.subList(Math.min(from, to), to)));
        page.put("count", to - Math.min(from, to));
        page.put("next", to < all.size() ? String.valueOf(to) : "");
        return ApiStandIn.ok(page);
    }

    /**
     * A name and an 18-character resident id whose last character is the check digit of the
     * first 17 (ISO 7064 mod 11-2) pass (code 0) and certify the account; anything else is code 1.
     */
    private Object certify(Call call) {
        Accounts.Account account = call.account();
        if (account == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String name = body.has("realName") ? body.get("realName").getAsString().trim() : "";
        String card = body.has("cardNo") ? body.get("cardNo").getAsString().trim().toUpperCase() : "";
        int code = !name.isEmpty() && validCard(card) ? 0 : 1;
        if (code == 0) {
            account.certification = true;
        }
        return ApiStandIn.ok(Collections.singletonMap("code", code));
    }

    static boolean validCard(String card) {
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == card.charAt(17);
    }
}
