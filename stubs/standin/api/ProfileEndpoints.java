// Stand-in for the app's HTTP API server, the profiles' part: the feed (posts, the square, comments,
// replies, likes, deletion), the gifts a user received, credit records, medals and the punishment
// rules; the image store's upload host (upload.qiniu.example, reached through the proxy of
// StandIns), which keeps each uploaded file under its key and serves it under files/; and the web
// pages the app opens (app-api/ and live/ on the web hosts), from the app's assets. Everything
// answers from what the requests built; other parts record a received gift with receiveGift(...)
// and a credit change with addCredit(...).
// The praise records are the likes, comments and replies others gave a user's posts, comments and
// replies; the credit score is the start changed by the credit records.
package standin.api;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class ProfileEndpoints implements Endpoints {

    /** Like and delete targets (cType): a comment, a reply, a post. */
    public static final int COMMENT = 1, ECHO = 2, POST = 3;

    /** A praise record's operation (op): a like, a comment or reply. */
    private static final int LIKED = 1, ANSWERED = 2;

    /** The credit score a user starts with; the credit records change it. */
    private static final int START_CREDIT = 100;

    private ApiStandIn api;

    private final AtomicLong ids = new AtomicLong(1);

    /** Posts, newest last; each a map in FeedItem's keys. */
    private final List<Map<String, Object>> posts = new CopyOnWriteArrayList<>();

    /** Comments and replies, oldest first, in PostComment's keys. */
    private final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> echoes = new CopyOnWriteArrayList<>();

    /** "type:id" → ids of the users who like it. */
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    /** Praise records, oldest first, in PostNotice's keys, with "to": the user they are for. */
    private final List<Map<String, Object>> records = new CopyOnWriteArrayList<>();

    /** User id → gifts received, newest last, in GiftRecord's keys. */
    private final Map<String, List<Map<String, Object>>> gifts = new ConcurrentHashMap<>();

    /** User id → credit changes, in RankRecord's keys. */
    private final Map<String, List<Map<String, Object>>> credits = new ConcurrentHashMap<>();

    /** Files uploaded to the image store, by key. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.route("POST", "/v1/social/post", this::publish);
        api.route("GET", "/v1/social/post", this::userPosts);
        api.route("GET", "/v1/social/post/count", this::postCount);
        api.route("GET", "/v1/social/post/{postId}", this::postDetail);
        api.route("GET", "/v1/social/square", this::square);
        api.route("POST", "/v1/social/like", this::like);
        api.route("DELETE", "/v1/social", this::delete);
        api.route("POST", "/v1/social/comment", this::comment);
        api.route("GET", "/v1/social/comment", call -> list(call, comments, "postId", "commentId", "lastCommentId"));
        api.route("GET", "/v1/social/comment/{commentId}", call -> one(call, comments, "commentId", COMMENT));
        api.route("POST", "/v1/social/echo", this::echo);
        api.route("GET", "/v1/social/echo", call -> list(call, echoes, "commentId", "echoId", "lastEchoId"));
        api.route("GET", "/v1/social/echo/{echoId}", call -> one(call, echoes, "echoId", ECHO));
        api.route("GET", "/v1/social/record", this::recordList);
        api.route("GET", "/v1/gift/his/{userId}", this::giftHistory);
        api.route("GET", "/v1/credit/{userId}", this::creditList);
        api.route("GET", "/v1/medal/{type}", this::medals);
        api.route("GET", "/v1/configuration/punish", this::punishRules);
        api.route("POST", "/", this::upload);
        // the app's keys may hold slashes (the picture's path from its first dot)
        api.route("GET", "/files/{key...}", call -> files.get(call.param("key")));
        api.route("GET", "/app-api/{page}", call -> page(call.param("page")));
        api.route("GET", "/app-api/live/{page}", call -> page("live/" + call.param("page")));
        api.route("GET", "/live/{page}", call -> page("live/" + call.param("page")));
    }

    /** Records a gift the user received (the gift's sender is an account of the accounts). */
    public void receiveGift(String userId, Accounts.Account from, String giftName, String giftIcon, int amount) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("uid", from.id);
        gift.put("nickname", from.nickname);
        gift.put("avatar", from.avatar);
        gift.put("giftName", giftName);
        gift.put("giftIcon", giftIcon);
        gift.put("amount", String.valueOf(amount));
        gift.put("tsInSecond", System.currentTimeMillis() / 1000);
        gifts.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(gift);
    }

    /** Records a change of the user's credit score. */
    public void addCredit(String userId, String reason, int score) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("name", reason);
        record.put("score", score);
        record.put("timeInSecond", System.currentTimeMillis() / 1000);
        credits.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>()).add(record);
    }

    /** The user's credit score: the start, changed by the credit records. */
    public int credit(String userId) {
        int score = START_CREDIT;
        for (Map<String, Object> record : credits.getOrDefault(userId, Collections.<Map<String, Object>>emptyList())) {
            score += (Integer) record.get("score");
        }
        return score;
    }

    /** Medal level n of charm ("fasic") or wealth needs n * n * step. */
    private static int step(String type) {
        return "fasic".equals(type) ? 500 : 1000;
    }

    /** The medal level (0 to 10) of a charm ("fasic") or wealth score, as medals lists the levels. */
    public static int level(String type, int score) {
        int step = step(type);
        int level = 0;
        while (level < 10 && (level + 1) * (level + 1) * step <= score) {
            level++;
        }
        return level;
    }

    /** The praise records for the user, newest first. */
    public List<Map<String, Object>> records(String userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (record.get("to").equals(userId)) {
                Map<String, Object> copy = new LinkedHashMap<>(record);
                copy.remove("to");
                mine.add(0, copy);
            }
        }
        return mine;
    }

    /** Records that the user did op (LIKED, ANSWERED) to the item of type cType, someone else's. */
    private void record(Accounts.Account me, int op, int type, Map<String, Object> item) {
        if (me.id.equals(item.get("uid"))) {
            return;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", nextId());
        record.put("to", item.get("uid"));
        record.put("operatorUid", me.id);
        record.put("operatorNickname", me.nickname);
        record.put("operatorAvatar", me.avatar);
        record.put("cType", type);
        record.put("op", op);
        Object commentId = type == POST ? null : item.get("commentId");
        Map<String, Object> comment = commentId == null ? null : find(comments, "commentId", (String) commentId);
        record.put("postId", type == POST ? item.get("postId") : comment == null ? null : comment.get("postId"));
        record.put("commentId", commentId);
        record.put("echoId", type == ECHO ? item.get("echoId") : null);
        record.put("targetId", item.get(type == POST ? "postId" : type == COMMENT ? "commentId" : "echoId"));
        record.put("createTs", System.currentTimeMillis());
        records.add(record);
    }

    /** The user's praise records, newest first, older than lastRecordId, at most pageSize. */
    private Object recordList(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String last = call.param("lastRecordId");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> record : records(me.id)) {
            boolean older = last == null || last.isEmpty() || Long.parseLong((String) record.get("id")) < Long.parseLong(last);
            if (older && page.size() < pageSize(call)) {
                page.add(record);
            }
        }
        return ApiStandIn.ok(page);
    }

    /** The stored file of the key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /** A page of the app's assets (src/main/assets of the project whose build holds this class), or null. */
    private static Object page(String name) throws Exception {
        // this class file lies in target/classes/standin/api/ of the project, whatever the working folder
        java.io.File project = new java.io.File(ProfileEndpoints.class.getResource("ProfileEndpoints.class").toURI());
        for (int up = 0; up < 5; up++) {
            project = project.getParentFile();
        }
        java.io.File file = new java.io.File(project, "src/main/assets/" + name);
        return file.isFile() ? new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private static Object unauthorized() {
        return ApiStandIn.fail(401, "授权失效");
    }

    private String nextId() {
        return String.valueOf(ids.getAndIncrement());
    }

    private Set<String> likers(int type, Object id) {
        return likes.computeIfAbsent(type + ":" + id, k -> new CopyOnWriteArraySet<>());
    }

    /** A copy of the item as the viewer sees it: with his liked flag and the like count. */
    private Map<String, Object> view(Map<String, Object> item, int type, String idKey, String viewer) {
        Map<String, Object> copy = new LinkedHashMap<>(item);
        Set<String> who = likers(type, item.get(idKey));
        copy.put("liked", who.contains(viewer));
        copy.put("likeCount", who.size());
        return copy;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, String id) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get(key)).equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static int pageSize(Call call) {
        String size = call.param("pageSize");
        return size == null || size.isEmpty() ? 10 : Integer.parseInt(size);
    }

    private Object publish(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String text = body.has("txt") && !body.get("txt").isJsonNull() ? body.get("txt").getAsString() : "";
        List<String> media = new ArrayList<>();
        if (body.has("mediaUrls") && body.get("mediaUrls").isJsonArray()) {
            body.get("mediaUrls").getAsJsonArray().forEach(url -> media.add(url.getAsString()));
        }
        if (text.trim().isEmpty() && media.isEmpty()) {
            return ApiStandIn.fail(400, "动态内容不能为空");
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("postId", nextId());
        post.put("uid", me.id);
        post.put("nickname", me.nickname);
        post.put("avatar", me.avatar);
        post.put("pType", 0);
        post.put("pIndex", String.valueOf(posts.size() + 1));
        post.put("createTs", System.currentTimeMillis());
        post.put("txt", text);
        post.put("commentCount", 0);
        post.put("mediaUrls", media);
        String local = body.has("cPostId") && !body.get("cPostId").isJsonNull() ? body.get("cPostId").getAsString() : null;
        post.put("cPostId", local);
        posts.add(post);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("cPostId", local);
        result.put("post", view(post, POST, "postId", me.id));
        return ApiStandIn.ok(result);
    }

    /** One user's posts, newest first, after the post lastPostId. */
    private Object userPosts(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            if (post.get("uid").equals(call.param("targetUid"))) {
                mine.add(0, post);
            }
        }
        return ApiStandIn.ok(after(mine, "postId", call.param("lastPostId"), pageSize(call), me.id));
    }

    /** Every post, newest first, below the square index startIndex. */
    private Object square(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<Map<String, Object>> all = new ArrayList<>(posts);
        Collections.reverse(all);
        return ApiStandIn.ok(after(all, "pIndex", call.param("startIndex"), pageSize(call), me.id));
    }

    private List<Map<String, Object>> after(List<Map<String, Object>> ordered, String key, String last, int size, String viewer) {
        int from = 0;
        if (last != null && !last.isEmpty()) {
            for (int i = 0; i < ordered.size(); i++) {
                if (String.valueOf(ordered.get(i).get(key)).equals(last)) {
                    from = i + 1;
                }
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < Math.min(ordered.size(), from + size); i++) {
            page.add(view(ordered.get(i), POST, "postId", viewer));
        }
        return page;
    }

    private Object postCount(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        int count = 0;
        for (Map<String, Object> post : posts) {
            if (post.get("uid").equals(call.param("targetUid"))) {
                count++;
            }
        }
        return ApiStandIn.ok(count);
    }

    private Object postDetail(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Map<String, Object> post = find(posts, "postId", call.param("postId"));
        return post == null ? ApiStandIn.fail(524, "该动态已被删除") : ApiStandIn.ok(view(post, POST, "postId", me.id));
    }

    /** Likes the target, or takes the like back when the user already likes it. */
    private Object like(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        int type = body.get("cType").getAsInt();
        String id = body.get("msgId").getAsString();
        if (target(type, id) == null) {
            return ApiStandIn.fail(type == POST ? 524 : 525, type == POST ? "该动态已被删除" : "该评论已被删除");
        }
        Set<String> who = likers(type, id);
        if (!who.remove(me.id)) {
            who.add(me.id);
            record(me, LIKED, type, target(type, id));
        } else {
            for (Map<String, Object> record : records) {
                if (Integer.valueOf(LIKED).equals(record.get("op")) && Integer.valueOf(type).equals(record.get("cType"))
                        && me.id.equals(record.get("operatorUid")) && id.equals(record.get("targetId"))) {
                    records.remove(record);
                }
            }
        }
        return ApiStandIn.ok(null);
    }

    private Map<String, Object> target(int type, String id) {
        switch (type) {
            case POST:
                return find(posts, "postId", id);
            case COMMENT:
                return find(comments, "commentId", id);
            case ECHO:
                return find(echoes, "echoId", id);
            default:
                return null;
        }
    }

    /**
     * The author deletes his post, comment or reply; the post's author also deletes the comments
     * and replies under it. A post's comment count drops by the comment and its replies.
     */
    private Object delete(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int type = Integer.parseInt(call.param("cType"));
        String id = call.param("msgId");
        Map<String, Object> item = target(type, id);
        if (item == null) {
            return ApiStandIn.fail(type == POST ? 524 : 525, type == POST ? "该动态已被删除" : "该评论已被删除");
        }
        if (!me.id.equals(item.get("uid")) && !me.id.equals(item.get("postUid"))) {
            return ApiStandIn.fail(403, "无权删除");
        }
        if (type == POST) {
            posts.remove(item);
        } else if (type == COMMENT) {
            comments.remove(item);
            int removed = 1;
            for (Map<String, Object> echo : echoes) {
                if (echo.get("commentId").equals(id)) {
                    echoes.remove(echo);
                    removed++;
                }
            }
            countComments((String) item.get("postId"), -removed);
        } else {
            echoes.remove(item);
            Map<String, Object> comment = find(comments, "commentId", (String) item.get("commentId"));
            if (comment != null) {
                comment.put("echoCount", (int) comment.get("echoCount") - 1);
                countComments((String) comment.get("postId"), -1);
            }
        }
        return ApiStandIn.ok(null);
    }

    private void countComments(String postId, int change) {
        Map<String, Object> post = find(posts, "postId", postId);
        if (post != null) {
            post.put("commentCount", (int) post.get("commentCount") + change);
        }
    }

    private Map<String, Object> remark(Accounts.Account me, String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("uid", me.id);
        item.put("nickname", me.nickname);
        item.put("avatar", me.avatar);
        item.put("txt", text);
        item.put("createTs", System.currentTimeMillis());
        return item;
    }

    private Object comment(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Map<String, Object> post = find(posts, "postId", body.get("postId").getAsString());
        if (post == null) {
            return ApiStandIn.fail(524, "该动态已被删除");
        }
        String text = body.get("txt").getAsString();
        if (text.trim().isEmpty()) {
            return ApiStandIn.fail(400, "评论内容不能为空");
        }
        Map<String, Object> comment = remark(me, text);
        comment.put("commentId", nextId());
        comment.put("postId", post.get("postId"));
        comment.put("postUid", post.get("uid"));
        comment.put("echoCount", 0);
        comments.add(comment);
        countComments((String) post.get("postId"), 1);
        record(me, ANSWERED, POST, post);
        return ApiStandIn.ok(null);
    }

    /** A reply to a comment (pType 1, msgId the comment) or to a reply (pType 2, msgId the reply). */
    private Object echo(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String msgId = body.get("msgId").getAsString();
        Map<String, Object> parent = body.get("pType").getAsInt() == ECHO ? find(echoes, "echoId", msgId) : null;
        Map<String, Object> comment = find(comments, "commentId", parent == null ? msgId : (String) parent.get("commentId"));
        if (comment == null) {
            return ApiStandIn.fail(525, "该评论已被删除");
        }
        String text = body.get("txt").getAsString();
        if (text.trim().isEmpty()) {
            return ApiStandIn.fail(400, "回复内容不能为空");
        }
        Map<String, Object> echo = remark(me, text);
        echo.put("echoId", nextId());
        echo.put("commentId", comment.get("commentId"));
        echo.put("postUid", comment.get("postUid"));
        Map<String, Object> to = parent == null ? comment : parent;
        echo.put("pUid", to.get("uid"));
        echo.put("pNickname", to.get("nickname"));
        echo.put("pMsg", to.get("txt"));
        echo.put("pDeleted", false);
        echoes.add(echo);
        comment.put("echoCount", (int) comment.get("echoCount") + 1);
        countComments((String) comment.get("postId"), 1);
        record(me, ANSWERED, parent == null ? COMMENT : ECHO, to);
        return ApiStandIn.ok(null);
    }

    /** Comments of a post or replies of a comment, oldest first, after the item lastId. */
    private Object list(Call call, List<Map<String, Object>> items, String parentKey, String idKey, String lastParam) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String parent = call.param(parentKey);
        String last = call.param(lastParam);
        boolean started = last == null || last.isEmpty();
        int type = idKey.equals("echoId") ? ECHO : COMMENT;
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (!String.valueOf(item.get(parentKey)).equals(parent)) {
                continue;
            }
            if (started && page.size() < pageSize(call)) {
                page.add(view(item, type, idKey, me.id));
            }
            if (!started && item.get(idKey).equals(last)) {
                started = true;
            }
        }
        return ApiStandIn.ok(page);
    }

    private Object one(Call call, List<Map<String, Object>> items, String idKey, int type) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        Map<String, Object> item = find(items, idKey, call.param(idKey));
        return item == null ? ApiStandIn.fail(525, "该评论已被删除") : ApiStandIn.ok(view(item, type, idKey, me.id));
    }

    private Object giftHistory(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        List<Map<String, Object>> his = new ArrayList<>(gifts.getOrDefault(call.param("userId"), Collections.<Map<String, Object>>emptyList()));
        Collections.reverse(his);
        return ApiStandIn.ok(Collections.singletonMap("his", his));
    }

    private Object creditList(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        return ApiStandIn.ok(credits.getOrDefault(call.param("userId"), Collections.<Map<String, Object>>emptyList()));
    }

    /** The medal levels of charm ("fasic") or wealth, with the score each level needs. */
    private Object medals(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        int step = step(call.param("type"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int level = 1; level <= 10; level++) {
            Map<String, Object> medal = new LinkedHashMap<>();
            medal.put("level", level);
            medal.put("score", level * level * step);
            items.add(medal);
        }
        return ApiStandIn.ok(Collections.singletonMap("items", items));
    }

    /** Below each score, the seconds a player waits before a game. */
    private Object punishRules(Call call) {
        List<Map<String, Object>> rules = new ArrayList<>();
        for (int[] rule : Arrays.asList(new int[]{80, 30}, new int[]{60, 120}, new int[]{40, 600})) {
            Map<String, Object> punish = new LinkedHashMap<>();
            punish.put("score", rule[0]);
            punish.put("second", rule[1]);
            rules.add(punish);
        }
        return ApiStandIn.ok(rules);
    }

    /**
     * The upload host: a multipart form of token, key and file. The token must be the one the API
     * handed out for the key; the file is kept under the key.
     */
    private Object upload(Call call) {
        String type = call.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return ApiStandIn.fail(400, "bad upload");
        }
        Map<String, byte[]> parts = multipart(call.rawBody, type.substring(type.indexOf("boundary=") + 9));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        if (key == null || !parts.containsKey("file") || !api.part(SharedEndpoints.class).isUploadToken(key, token)) {
            return Collections.singletonMap("error", "invalid upload token");
        }
        files.put(key, parts.get("file"));
        return Collections.singletonMap("key", key);
    }

    /** The form's parts by name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
