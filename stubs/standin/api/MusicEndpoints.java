// Stand-in for the app's HTTP API server, the music part: the current issue (the singing event
// the lobby's banner opens and the music home's banner shows), its songs newest first and ranked by likes and by gifts, a
// song's detail, liking (again to take it back), gifts to a song (paid as the shop's gifts), sharing it to the feed; the
// singers: the signing status (the three auditions make a request under review), the songs a
// singer uploaded (the album) and its cover; the auditions of a request are kept as sent.
package standin.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MusicEndpoints implements Endpoints {

    /** A song of the current issue. */
    public static class Song {
        public final String id;
        public final String singerId;
        public String name;
        public String author;
        public String url;
        public String desc;
        public int length;
        public int giftNum;
        public final Set<String> likes = new LinkedHashSet<>();
        public final long uploaded = System.currentTimeMillis();

        Song(String id, String singerId) {
            this.id = id;
            this.singerId = singerId;
        }
    }

    /** A singer's signing: 0 none, 1 under review, 2 signed, 3 refused; the album's cover. */
    public static class Singer {
        public int signState;
        /** The auditions sent with the request (author, name, url of the uploaded file, time). */
        public com.google.gson.JsonArray audios;
        public String cover;
        public boolean shared;
    }

    public static final String ISSUE = "1";
    public final long issueStart = System.currentTimeMillis();
    public final long issueEnd = issueStart + 7 * 24 * 3600 * 1000L;

    public final Map<String, Song> songs = new ConcurrentHashMap<>();
    /** Banners a test adds after the issue's (id, imageUrl, title, linkUrl, redirect). */
    public final List<Map<String, Object>> banners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, Singer> singers = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private ApiStandIn api;

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("GET", "/v1/banners", this::banners);
        api.route("GET", "/v1/issue/current", call -> ApiStandIn.ok(issue()));
        api.route("GET", "/v1/issue/real", call -> page(call, songs.values(), Comparator.comparingLong((Song s) -> -s.uploaded)));
        api.route("GET", "/v1/issue/top_like", call -> page(call, songs.values(), Comparator.comparingInt((Song s) -> -s.likes.size())));
        api.route("GET", "/v1/issue/top_gift", call -> page(call, songs.values(), Comparator.comparingInt((Song s) -> -s.giftNum)));
        api.route("GET", "/v1/song/{id}", this::detail);
        api.route("POST", "/v1/song/{id}/like", this::like);
        api.route("POST", "/v1/song/{id}/share", this::share);
        api.route("POST", "/v1/song/{id}/gift", this::gift);
        api.route("POST", "/v1/song", this::createSong);
        api.route("GET", "/v1/singer/{id}", this::singer);
        api.route("POST", "/v1/singer", this::createSinger);
        api.route("GET", "/v1/singer", this::album);
        api.route("PUT", "/v1/singer", this::updateCover);
    }

    /** A song uploaded by the user, for a test's setup as the upload would make it. */
    public Song addSong(String singerId, String name, String url) {
        Song song = new Song(String.valueOf(nextId.getAndIncrement()), singerId);
        song.name = name;
        song.url = url;
        songs.put(song.id, song);
        return song;
    }

    public Singer singer(String userId) {
        return singers.computeIfAbsent(userId, k -> new Singer());
    }

    private Map<String, Object> issue() {
        Map<String, Object> issue = new LinkedHashMap<>();
        issue.put("id", ISSUE);
        issue.put("title", "好声音第1期");
        issue.put("banner", api.url() + "files/shop/issue.png");
        issue.put("reward", "前三名获得专属头像框");
        issue.put("content", "上传你的歌声，获得最多点赞和礼物的歌手赢得奖励");
        issue.put("startTime", issueStart);
        issue.put("endTime", issueEnd);
        return issue;
    }

    /** The lobby's banners: the current issue, opening the music home (link MUSIC), then the added ones. */
    private Object banners(Call call) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", 1);
        banner.put("imageUrl", issue().get("banner"));
        banner.put("title", issue().get("title"));
        banner.put("linkUrl", "");
        banner.put("redirect", "MUSIC");
        Map<String, Object> list = new LinkedHashMap<>();
        List<Object> all = new ArrayList<>();
        all.add(banner);
        all.addAll(banners);
        list.put("banners", all);
        return ApiStandIn.ok(list);
    }

    private Object page(Call call, java.util.Collection<Song> of, Comparator<Song> order) {
        List<Song> sorted = new ArrayList<>(of);
        sorted.sort(order);
        String next = call.param("next");
        int from = next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
        int count = call.param("count") == null ? 10 : Integer.parseInt(call.param("count"));
        List<Object> items = new ArrayList<>();
        for (int i = from; i < Math.min(sorted.size(), from + count); i++) {
            items.add(item(sorted.get(i), call.account()));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", items);
        page.put("next", from + count < sorted.size() ? String.valueOf(from + count) : null);
        page.put("count", sorted.size());
        return ApiStandIn.ok(page);
    }

    /** A row of a list, in the fields of AlbumMusicItem. */
    private Map<String, Object> item(Song song, Accounts.Account viewer) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", song.id);
        item.put("name", song.name);
        item.put("author", song.author);
        // an upload's key as the address the image store serves it under
        item.put("url", song.url == null || song.url.startsWith("http") ? song.url : api.url() + "files/" + song.url);
        item.put("desc", song.desc);
        item.put("likeNum", song.likes.size());
        item.put("giftNum", song.giftNum);
        item.put("liked", viewer != null && song.likes.contains(viewer.id));
        item.put("uploadDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(song.uploaded)));
        item.put("issueTitle", "好声音第1期");
        Accounts.Account singer = api.accounts.byId(song.singerId);
        if (singer != null) {
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("id", singer.id);
            cover.put("nickname", singer.nickname);
            cover.put("avatar", singer.avatar);
            item.put("singer", cover);
        }
        return item;
    }

    private Object detail(Call call) {
        Song song = songs.get(call.param("id"));
        if (song == null) {
            return ApiStandIn.fail(404, "歌曲不存在");
        }
        Map<String, Object> detail = item(song, call.account());
        detail.put("length", song.length);
        detail.put("issueId", ISSUE);
        detail.put("issueStartTime", issueStart);
        detail.put("issueEndTime", issueEnd);
        List<Object> likes = new ArrayList<>();
        for (String id : song.likes) {
            Accounts.Account a = api.accounts.byId(id);
            if (a != null) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", a.id);
                user.put("nickname", a.nickname);
                user.put("avatar", a.avatar);
                likes.add(user);
            }
        }
        detail.put("likes", likes);
        return ApiStandIn.ok(detail);
    }

    private Object like(Call call) {
        Accounts.Account me = call.account();
        Song song = songs.get(call.param("id"));
        if (me == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        if (song == null) {
            return ApiStandIn.fail(404, "歌曲不存在");
        }
        boolean liked = song.likes.add(me.id) || !song.likes.remove(me.id);
        return ApiStandIn.ok(liked);
    }

    private Object share(Call call) {
        if (call.account() == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        return songs.containsKey(call.param("id")) ? ApiStandIn.ok(new LinkedHashMap<>()) : ApiStandIn.fail(404, "歌曲不存在");
    }

    /** A gift to a song: paid as any gift (ShopEndpoints), received by its singer, counted on the song. */
    private Object gift(Call call) {
        Accounts.Account me = call.account();
        Song song = songs.get(call.param("id"));
        if (me == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        JsonObject body = call.json();
        ShopEndpoints shop = api.part(ShopEndpoints.class);
        ShopEndpoints.Gift gift = shop.gift(body.has("giftId") ? body.get("giftId").getAsString() : null);
        int count = body.has("amount") ? body.get("amount").getAsInt() : 0;
        if (song == null || gift == null || count <= 0) {
            return ApiStandIn.fail(400, "礼物不存在");
        }
        Object answer = shop.give(me, gift, count, java.util.Collections.singletonList(song.singerId));
        if (answer instanceof Map && Integer.valueOf(0).equals(((Map<?, ?>) answer).get("code"))) {
            song.giftNum += count;
        }
        return answer;
    }

    /** A song uploaded to the current issue by a signed singer. */
    private Object createSong(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        if (singer(me.id).signState != 2) {
            return ApiStandIn.fail(403, "还不是签约歌手");
        }
        JsonObject body = call.json();
        Song song = addSong(me.id, string(body, "name"), string(body, "url"));
        song.author = string(body, "author");
        song.desc = string(body, "desc");
        song.length = body.has("length") && !body.get("length").isJsonNull() ? body.get("length").getAsInt() : 0;
        return ApiStandIn.ok(song.id);
    }

    /** The signing status and the album, under the one address the app reads both from. */
    private Object singer(Call call) {
        String id = call.param("id");
        Singer singer = singer(id);
        Accounts.Account a = api.accounts.byId(id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("signState", singer.signState);
        int count = 0;
        for (Song song : songs.values()) {
            if (song.singerId.equals(id)) {
                count++;
            }
        }
        answer.put("isUpload", count > 0);
        answer.put("songCount", count);
        answer.put("shared", singer.shared);
        Map<String, Object> album = new LinkedHashMap<>();
        album.put("nickname", a == null ? "" : a.nickname);
        album.put("cover", singer.cover == null && a != null ? a.avatar : singer.cover);
        answer.put("album", album);
        return ApiStandIn.ok(answer);
    }

    /** The three auditions: the request goes under review. */
    private Object createSinger(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        JsonObject body = call.json();
        if (!body.has("audios") || body.getAsJsonArray("audios").size() < 3) {
            return ApiStandIn.fail(400, "请录制全部三段录音");
        }
        Singer singer = singer(me.id);
        singer.audios = body.getAsJsonArray("audios");
        if (singer.signState != 2) {
            singer.signState = 1;
        }
        return ApiStandIn.ok(new LinkedHashMap<>());
    }

    private Object album(Call call) {
        List<Song> mine = new ArrayList<>();
        for (Song song : songs.values()) {
            if (song.singerId.equals(call.param("uid"))) {
                mine.add(song);
            }
        }
        return page(call, mine, Comparator.comparingLong((Song s) -> -s.uploaded));
    }

    private Object updateCover(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return ApiStandIn.fail(401, "授权失效");
        }
        String cover = string(call.json(), "cover");
        if (cover != null) {
            singer(me.id).cover = cover;
        }
        return ApiStandIn.ok(new LinkedHashMap<>());
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }
}
