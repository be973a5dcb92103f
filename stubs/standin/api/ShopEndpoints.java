// Stand-in for the app's HTTP API server, the shop's part: the goods for sale (props, packs,
// rings, decorations), the diamond packs (a paid one credited when UnionEndpoints hears of it),
// the gifts, the chat bubbles' pictures, buying with the balance, the diamond-to-coin exchange,
// sending a gift, using and wearing what the backpack holds. Balances and item counts are the
// shared backpack's (SharedEndpoints); the decorations a user owns, with their end times and the
// one worn of each kind, are kept here and listed in the backpack's answer; so are the gifts
// given, from which charm and wealth are counted.
package standin.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShopEndpoints implements Endpoints {

    public static final String DIAMOND = "10001";
    public static final String COIN = "10002";

    /** Codes the app reads as a balance too low: diamonds, coins, items. */
    public static final int NO_DIAMOND = 511, NO_COIN = 512, NO_ITEM = 513;

    /** One thing for sale. */
    public static class Goods {
        public final String metaId;
        public final String type;
        public final String name;
        /**
         * Props and rings: the unit price in buyType. Decorations: the buy options
         * "currency:amount:days|..." (999 days: for good).
         */
        public final String price;
        public final String buyType;
        public final String discount;
        /** 1: only to be had at events, not for sale. */
        public final int sourceType;

        Goods(String metaId, String type, String name, String price, String buyType, String discount, int sourceType) {
            this.metaId = metaId;
            this.type = type;
            this.name = name;
            this.price = price;
            this.buyType = buyType;
            this.discount = discount;
            this.sourceType = sourceType;
        }

        boolean decoration() {
            return DECORATION_KINDS.containsKey(type);
        }
    }

    /** A gift: price "currency:amount". */
    public static class Gift {
        public final String id;
        public final String name;
        public final String price;
        public final int fascination;
        public final int effectType;
        public final String effectFile;

        Gift(String id, String name, String price, int fascination, int effectType, String effectFile) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.fascination = fascination;
            this.effectType = effectType;
            this.effectFile = effectFile;
        }

        public String currency() {
            return price.split(":")[0];
        }

        public int amount() {
            return Integer.parseInt(price.split(":")[1]);
        }
    }

    /** A diamond pack sold through the channel's payment. */
    public static class Product {
        public final String productId;
        public final String price;
        public final int diamonds;
        public final int firstBonus;

        Product(String productId, String price, int diamonds, int firstBonus) {
            this.productId = productId;
            this.price = price;
            this.diamonds = diamonds;
            this.firstBonus = firstBonus;
        }
    }

    /** A gift given: giver, receiver, the gift, how many, when (ms). */
    public static class Given {
        public final String from;
        public final String to;
        public final Gift gift;
        public final int count;
        public final long time = System.currentTimeMillis();

        Given(String from, String to, Gift gift, int count) {
            this.from = from;
            this.to = to;
            this.gift = gift;
            this.count = count;
        }
    }

    /** A decoration a user owns: its end time in epoch seconds (-1: for good), worn or not. */
    static class Owned {
        long end;
        boolean inUse;
    }

    /** Decoration kind → the backpack list it is shown in. */
    static final Map<String, String> DECORATION_KINDS = new LinkedHashMap<>();

    static {
        DECORATION_KINDS.put("decoration", "decors");
        DECORATION_KINDS.put("home_decor", "homeDecors");
        DECORATION_KINDS.put("microphone", "microphones");
        DECORATION_KINDS.put("chat_bubble", "chatBubbles");
        DECORATION_KINDS.put("enter_sp_effect", "enterSpEffects");
    }

    private ApiStandIn api;

    private final Map<String, Goods> goods = new LinkedHashMap<>();

    /** The goods with this meta id, or null. */
    public Goods goods(String metaId) {
        return goods.get(metaId);
    }
    private final Map<String, Gift> gifts = new LinkedHashMap<>();
    private final List<Product> products = new ArrayList<>();

    /** User id → decoration metaId → what the user owns. */
    private final Map<String, Map<String, Owned>> owned = new ConcurrentHashMap<>();

    /** Every gift given, oldest first. */
    public final List<Given> given = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** User id → product ids bought (the first buy of each gives the bonus). */
    private final Map<String, List<String>> bought = new ConcurrentHashMap<>();

    public ShopEndpoints() {
        add(new Goods("20001", "item", "改名卡", "60", DIAMOND, "10", 0));
        add(new Goods("20002", "item", "喇叭", "500", COIN, "8", 0));
        add(new Goods("20003", "item", "身份卡", "20", DIAMOND, "10", 0));
        add(new Goods("20101", "pack", "新手礼包", "6", DIAMOND, "5", 0));
        add(new Goods("20102", "pack", "节日礼包", "0", DIAMOND, "10", 1));
        add(new Goods("20201", "wedding_ring", "真爱戒指", "520", DIAMOND, "10", 0));
        add(new Goods("20301", "single_ring", "单身戒指", "99", DIAMOND, "10", 0));
        add(new Goods("20401", "decoration", "星光头像框", "10001:30:7|10001:100:30|10001:600:999", DIAMOND, "10", 0));
        add(new Goods("20402", "decoration", "金币头像框", "10002:300:7|10002:1000:30", COIN, "10", 0));
        add(new Goods("20501", "home_decor", "星空主页", "10001:50:7|10001:500:999", DIAMOND, "10", 0));
        add(new Goods("20601", "microphone", "金色麦克风", "10001:40:7|10001:300:999", DIAMOND, "10", 0));
        add(new Goods("20701", "chat_bubble", "粉色气泡", "10002:200:7|10001:200:999", COIN, "10", 0));
        add(new Goods("20801", "enter_sp_effect", "流星进场", "10001:80:7|10001:800:999", DIAMOND, "10", 0));
        gifts.put("30001", new Gift("30001", "玫瑰", "10002:10", 1, 0, ""));
        gifts.put("30002", new Gift("30002", "蛋糕", "10001:2", 10, 2, ""));
        gifts.put("30003", new Gift("30003", "跑车", "10001:50", 200, 1, "gift/car.svga"));
        products.add(new Product("com.longtugame.lrs.d6", "6", 60, 60));
        products.add(new Product("com.longtugame.lrs.d30", "30", 300, 30));
        products.add(new Product("com.longtugame.lrs.d128", "128", 1280, 128));
    }

    private void add(Goods g) {
        goods.put(g.metaId, g);
    }

    public Gift gift(String id) {
        return id == null ? null : gifts.get(id);
    }

    @Override
    public void register(ApiStandIn api) {
        this.api = api;
        api.part(SharedEndpoints.class).addBagFiller(this::fillBag);
        api.route("GET", "/v3/shop", this::shop);
        api.route("GET", "/v1/shop", this::shop);
        api.route("GET", "/v3/shop/diamond", this::diamondPacks);
        api.route("POST", "/v2/shop", this::buy);
        api.route("GET", "/v1/exchange", this::exchange);
        api.route("GET", "/v1/meta/gift", this::giftList);
        api.route("GET", "/v1/meta/chatBubble", this::bubbles);
        api.route("POST", "/v1/gift", this::sendGift);
        api.route("POST", "/v1/item", this::useItem);
        api.route("POST", "/v1/stat/recharge", call -> ApiStandIn.ok(null));
        api.route("POST", "/v1/bi/shop", call -> ApiStandIn.ok(null));
        api.route("GET", "/files/shop/{file}", call -> picture(call.param("file")));
        api.route("GET", "/files/gift/{file}", call -> picture(call.param("file")));
    }

    private static Object unauthorized() {
        return ApiStandIn.fail(401, "授权失效");
    }

    private Map<String, Owned> ownedBy(String userId) {
        return owned.computeIfAbsent(userId, id -> new ConcurrentHashMap<>());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The decoration's end time as the app reads it: "-1" for good, "0" not owned or run out. */
    private String expT(Owned o) {
        if (o == null || (o.end != -1 && o.end <= now())) {
            return "0";
        }
        return String.valueOf(o.end);
    }

    private Map<String, Object> describe(Goods g) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("metaId", g.metaId);
        entry.put("type", g.type);
        entry.put("name", g.name);
        entry.put("desc", g.name);
        entry.put("icon", api.url() + "files/shop/" + g.metaId + ".png");
        entry.put("fileUrl", api.url() + "files/shop/" + g.metaId + ".svga");
        return entry;
    }

    /** The goods of one kind; decorations with the caller's end time and worn state. */
    private Object shop(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        String type = call.param("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!g.type.equals(type)) {
                continue;
            }
            Map<String, Object> entry = describe(g);
            entry.put("price", g.price);
            entry.put("buyType", g.buyType);
            entry.put("discount", g.discount);
            entry.put("sourceType", g.sourceType);
            entry.put("consumeType", g.sourceType);
            if (g.decoration()) {
                Owned o = ownedBy(me.id).get(g.metaId);
                entry.put("expT", expT(o));
                entry.put("inUse", o != null && o.inUse && !"0".equals(expT(o)));
                entry.put("receiveBubbleUrl", entry.get("icon"));
            }
            list.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goods", list);
        return ApiStandIn.ok(data);
    }

    private Object diamondPacks(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        List<String> mine = bought.getOrDefault(me.id, Collections.<String>emptyList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : products) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("productId", p.productId);
            entry.put("productName", p.diamonds + "钻石");
            entry.put("productDesc", p.diamonds + "钻石");
            entry.put("price", p.price);
            entry.put("buyNum", String.valueOf(p.diamonds));
            entry.put("firstBuy", !mine.contains(p.productId));
            entry.put("fbReward", String.valueOf(p.firstBonus));
            list.add(entry);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("products", list);
        return ApiStandIn.ok(data);
    }

    /**
     * A paid diamond pack into the user's backpack, with its bonus at the first buy of it; the
     * user's diamonds after.
     */
    public int credit(String userId, String productId) {
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(userId);
        List<String> mine = bought.computeIfAbsent(userId, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
        for (Product p : products) {
            if (p.productId.equals(productId)) {
                backpack.diamond += p.diamonds + (mine.contains(productId) ? 0 : p.firstBonus);
                mine.add(productId);
            }
        }
        return backpack.diamond;
    }

    /** Takes the cost from the user's diamonds or coins; false when they are too few. */
    private static boolean pay(SharedEndpoints.Backpack backpack, String currency, int cost) {
        if (DIAMOND.equals(currency)) {
            if (backpack.diamond < cost) {
                return false;
            }
            backpack.diamond -= cost;
        } else {
            if (backpack.coin < cost) {
                return false;
            }
            backpack.coin -= cost;
        }
        return true;
    }

    private static Object tooLow(String currency) {
        return DIAMOND.equals(currency) ? ApiStandIn.fail(NO_DIAMOND, "钻石不足") : ApiStandIn.fail(NO_COIN, "金币不足");
    }

    private static Map<String, Object> loot(String id, String type, int amount, long after) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", id);
        entry.put("type", type);
        entry.put("amount", amount);
        entry.put("afterAmount", after);
        return entry;
    }

    private static Map<String, Object> balance(SharedEndpoints.Backpack backpack, String currency, int spent) {
        return DIAMOND.equals(currency) ? loot(DIAMOND, "currency", -spent, backpack.diamond)
                : loot(COIN, "currency", -spent, backpack.coin);
    }

    private static Object lootData(List<Map<String, Object>> loot) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("loot", loot);
        return ApiStandIn.ok(data);
    }

    /**
     * Buys goods with the balance: props and rings by count at the unit price; a decoration by
     * the buy option at index "level", which adds its days to what the user owns.
     */
    private Object buy(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Goods g = goods.get(body.has("id") ? body.get("id").getAsString() : null);
        if (g == null || g.sourceType == 1) {
            return ApiStandIn.fail(400, "该商品不可购买");
        }
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(me.id);
        List<Map<String, Object>> loot = new ArrayList<>();
        synchronized (backpack) {
            if (g.decoration()) {
                String[] options = g.price.split("\\|");
                int level = body.has("level") && !body.get("level").isJsonNull() ? body.get("level").getAsInt() : 0;
                if (level < 0 || level >= options.length) {
                    return ApiStandIn.fail(400, "购买选项不存在");
                }
                String[] option = options[level].split(":");
                int cost = Integer.parseInt(option[1]);
                if (!pay(backpack, option[0], cost)) {
                    return tooLow(option[0]);
                }
                int days = Integer.parseInt(option[2]);
                Owned o = ownedBy(me.id).computeIfAbsent(g.metaId, id -> new Owned());
                if (days == 999 || o.end == -1) {
                    o.end = -1;
                } else {
                    o.end = Math.max(o.end, now()) + days * 24L * 3600;
                }
                loot.add(balance(backpack, option[0], cost));
                loot.add(loot(g.metaId, g.type, days, o.end));
            } else {
                int count = body.has("amount") ? Integer.parseInt(body.get("amount").getAsString()) : 1;
                if (count <= 0) {
                    return ApiStandIn.fail(400, "数量错误");
                }
                int cost = Integer.parseInt(g.price) * count;
                if (!pay(backpack, g.buyType, cost)) {
                    return tooLow(g.buyType);
                }
                int after = backpack.items.merge(g.metaId, count, Integer::sum);
                loot.add(balance(backpack, g.buyType, cost));
                loot.add(loot(g.metaId, g.type, count, after));
            }
        }
        return lootData(loot);
    }

    /** One diamond for ten coins. */
    private Object exchange(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        int amount = Integer.parseInt(call.param("amount"));
        if (amount <= 0) {
            return ApiStandIn.fail(400, "数量错误");
        }
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(me.id);
        synchronized (backpack) {
            if (!pay(backpack, DIAMOND, amount)) {
                return tooLow(DIAMOND);
            }
            backpack.coin += amount * 10;
            List<Map<String, Object>> loot = new ArrayList<>();
            loot.add(loot(DIAMOND, "currency", -amount, backpack.diamond));
            loot.add(loot(COIN, "currency", amount * 10, backpack.coin));
            return lootData(loot);
        }
    }

    /** The chat bubbles for sale, each with its picture; with metaId only that one. */
    private Object bubbles(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.type.equals("chat_bubble")) {
                String picture = String.valueOf(describe(g).get("icon"));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("metaId", g.metaId);
                entry.put("sendBubbleUrl", picture);
                entry.put("receiveBubbleUrl", picture);
                entry.put("roomChatUrl", picture);
                if (g.metaId.equals(call.param("metaId"))) {
                    return ApiStandIn.ok(entry);
                }
                list.add(entry);
            }
        }
        return call.param("metaId") == null ? ApiStandIn.ok(list) : ApiStandIn.fail(1, "气泡不存在");
    }

    private Object giftList(Call call) {
        if (call.account() == null) {
            return unauthorized();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Gift g : gifts.values()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", g.id);
            entry.put("name", g.name);
            entry.put("icon", giftIcon(g));
            entry.put("price", g.price);
            entry.put("desc", g.name);
            entry.put("fascination", g.fascination);
            entry.put("effectType", g.effectType);
            entry.put("effectFile", g.effectFile);
            entry.put("additional", "");
            entry.put("star", false);
            entry.put("giftCat", 0);
            list.add(entry);
        }
        return ApiStandIn.ok(list);
    }

    /**
     * Sends the gifts: the sender pays count times the price for each receiver, and each
     * receiver has them among the gifts received. The answer is the sender's new balance, or the
     * code of the balance that is too low.
     */
    public Object give(Accounts.Account from, Gift gift, int count, List<String> receivers) {
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(from.id);
        int cost = gift.amount() * count * receivers.size();
        synchronized (backpack) {
            if (!pay(backpack, gift.currency(), cost)) {
                return tooLow(gift.currency());
            }
            for (String to : receivers) {
                api.part(ProfileEndpoints.class).receiveGift(to, from, gift.name, giftIcon(gift), count);
                given.add(new Given(from.id, to, gift, count));
            }
            List<Map<String, Object>> loot = new ArrayList<>();
            loot.add(balance(backpack, gift.currency(), cost));
            return lootData(loot);
        }
    }

    /** The user's charm from the gifts received since the time (ms): their fascination. */
    public int charm(String userId, long since) {
        int charm = 0;
        for (Given g : given) {
            if (g.to.equals(userId) && g.time >= since) {
                charm += g.gift.fascination * g.count;
            }
        }
        return charm;
    }

    /** The user's wealth from the gifts given since the time (ms): their price. */
    public int wealth(String userId, long since) {
        int wealth = 0;
        for (Given g : given) {
            if (g.from.equals(userId) && g.time >= since) {
                wealth += g.gift.amount() * g.count;
            }
        }
        return wealth;
    }

    public String giftIcon(Gift gift) {
        return api.url() + "files/gift/" + gift.id + ".png";
    }

    private Object sendGift(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        Gift gift = gift(body.has("giftId") ? body.get("giftId").getAsString() : null);
        String to = body.has("toUid") && !body.get("toUid").isJsonNull() ? body.get("toUid").getAsString() : null;
        int count = body.has("amount") ? body.get("amount").getAsInt() : 0;
        if (gift == null || count <= 0) {
            return ApiStandIn.fail(400, "礼物不存在");
        }
        if (api.accounts.byId(to) == null || to.equals(me.id)) {
            return ApiStandIn.fail(400, "赠送对象不存在");
        }
        return give(me, gift, count, Collections.singletonList(to));
    }

    /**
     * type "0" uses one prop (a ring is kept for the lovers' screen: useRing false); "1" wears a
     * decoration the user owns, taking off the one worn of its kind; "2" takes it off.
     */
    private Object useItem(Call call) {
        Accounts.Account me = call.account();
        if (me == null) {
            return unauthorized();
        }
        JsonObject body = call.json();
        String itemId = body.has("itemId") ? body.get("itemId").getAsString() : null;
        String type = body.has("type") ? body.get("type").getAsString() : "0";
        Goods g = goods.get(itemId);
        if (g == null) {
            return ApiStandIn.fail(400, "道具不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (g.decoration()) {
            Owned o = ownedBy(me.id).get(itemId);
            if ("0".equals(expT(o))) {
                return ApiStandIn.fail(500, "已过期");
            }
            if ("1".equals(type)) {
                for (Map.Entry<String, Owned> other : ownedBy(me.id).entrySet()) {
                    if (goods.get(other.getKey()).type.equals(g.type)) {
                        other.getValue().inUse = false;
                    }
                }
            }
            o.inUse = "1".equals(type);
            data.put("loot", loot(itemId, g.type, 0, o.end));
            data.put("useRing", false);
            return ApiStandIn.ok(data);
        }
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(me.id);
        synchronized (backpack) {
            int have = backpack.items.getOrDefault(itemId, 0);
            if (have <= 0) {
                return ApiStandIn.fail(NO_ITEM, "道具不足");
            }
            boolean ring = g.type.endsWith("_ring");
            int after = ring ? have : have - 1;
            if (after == 0) {
                backpack.items.remove(itemId);
            } else {
                backpack.items.put(itemId, after);
            }
            data.put("loot", loot(itemId, g.type, after - have, after));
            data.put("useRing", false);
            return ApiStandIn.ok(data);
        }
    }

    /**
     * The backpack's answer: each prop described, and the decorations the user owns (not run
     * out) in their kinds' lists.
     */
    private void fillBag(String userId, Map<String, Object> bag) {
        for (Object item : (List<?>) bag.get("items")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> entry = (Map<String, Object>) item;
            Goods g = goods.get(String.valueOf(entry.get("metaId")));
            if (g != null) {
                Map<String, Object> described = describe(g);
                described.putAll(entry);
                entry.putAll(described);
                entry.put("expT", "-1");
                entry.put("canUse", true);
            }
        }
        Map<String, List<Map<String, Object>>> kinds = new LinkedHashMap<>();
        for (String list : DECORATION_KINDS.values()) {
            kinds.put(list, new ArrayList<Map<String, Object>>());
        }
        for (Map.Entry<String, Owned> o : ownedBy(userId).entrySet()) {
            String end = expT(o.getValue());
            if ("0".equals(end)) {
                continue;
            }
            Goods g = goods.get(o.getKey());
            Map<String, Object> entry = describe(g);
            entry.put("amount", 1);
            entry.put("expT", end);
            entry.put("inUse", o.getValue().inUse);
            entry.put("canUse", true);
            kinds.get(DECORATION_KINDS.get(g.type)).add(entry);
        }
        bag.putAll(kinds);
        List<Map<String, Object>> wedding = new ArrayList<>();
        List<Map<String, Object>> single = new ArrayList<>();
        List<Object> props = new ArrayList<>();
        for (Object item : (List<?>) bag.get("items")) {
            Object type = ((Map<?, ?>) item).get("type");
            if ("wedding_ring".equals(type)) {
                wedding.add(cast(item));
            } else if ("single_ring".equals(type)) {
                single.add(cast(item));
            } else {
                props.add(item);
            }
        }
        bag.put("items", props);
        bag.put("weddingRings", wedding);
        bag.put("singleRings", single);
    }

    /** The goods' and gifts' pictures: a plain 48x48 PNG square, its colour from the name. */
    static byte[] picture(String file) throws java.io.IOException {
        int colour = 0x404040 | (file.hashCode() & 0xbfbfbf);
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < 48; y++) {
            raw.write(0);
            for (int x = 0; x < 48; x++) {
                raw.write(colour >> 16);
                raw.write(colour >> 8);
                raw.write(colour);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(48).putInt(48).put((byte) 8).put((byte) 2).array());
        java.io.ByteArrayOutputStream idat = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes("US-ASCII"));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
