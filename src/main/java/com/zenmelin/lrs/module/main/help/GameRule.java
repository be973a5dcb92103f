/*
 * Builds the help pages for each game mode as lists of GameRule entries, a HelpItem subclass. Each
 * static factory makes a new ArrayList and adds text entries through the two-argument constructor,
 * which supplies a title, a frame drawable and a description. It then adds one roster entry last,
 * through the six-argument constructor. That entry carries the player-count and card-count texts,
 * a RoleCount array pairing drawable ids with card counts, and three labelled rule strings. The
 * factories share no state, so each call returns a fresh list the caller may change.
 */
package com.zenmelin.lrs.module.main.help;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance takes one of two shapes. A text entry leaves every field declared here null. A
 * roster entry passes null, 0 and null to HelpItem and keeps its data in these fields. Code that
 * reads entries must tell the shapes apart, for example by whether roles is null.
 */
public class GameRule extends HelpItem {

    /**
     * Player-count heading such as 游戏人数：3人; stays null on text entries.
     */
    String title2;
    /**
     * Card-total text. In every factory its number equals the sum of the roles counts, but nothing
     * in this class checks that.
     */
    String description2;
    /**
     * One element per card kind, in display order. Duplicate drawable ids are not merged.
     */
    RoleCount[] roles;
    /**
     * Each rule string carries its own label before the full-width colon, for example 狼人自爆：允许, so
     * it can be shown as it stands.
     */
    String wolfSelfExplodeRule;
    String sheriffElectionRule;
    String speechMode;

    /**
     * Stores the arrays and strings by reference without copying or checking them.
     */
    public GameRule(String title2, String description2, RoleCount[] roles, String wolfSelfExplodeRule, String sheriffElectionRule, String speechMode) {
        // Passes null, 0 and null to HelpItem in the positions where the two-argument constructor
        // passes a title, a frame drawable id and a description. A roster entry therefore has no
        // base title or frame image.
        super(null, 0, null);
        this.title2 = title2;
        this.description2 = description2;
        this.roles = roles;
        this.wolfSelfExplodeRule = wolfSelfExplodeRule;
        this.sheriffElectionRule = sheriffElectionRule;
        this.speechMode = speechMode;
    }

    /**
     * Looks up the frame drawable by name on each call. title2, description2, roles and the three
     * rule strings keep their default null.
     */
    public GameRule(String title, String description) {
        super(title, ResourceHelper.getDrawableId("ui_frame_fenye_01"), description);
    }

    /**
     * Dual-identity mode for three players. Two cards per player gives 3 × 2 = 6, and the role
     * counts 1+1+1+3 add to the same 6. Self-explosion is not allowed and there is no sheriff
     * election.
     */
    public static List<GameRule> threePlayerRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("双身份说明", "每位玩家有两张身份卡，和两条命。先使用【上身份卡】进行游戏，死后使用【下身份卡】进行游戏，两张身份卡都死亡，则出局游戏"));
        rules.add(new GameRule("狼人阵营", "两张身份卡中，含有“狼人卡”则为“狼人阵营”；令所有“金宝宝”，或神民（含有神牌为神民）出局则胜利。"));
        rules.add(new GameRule("好人阵营", "不含“狼人卡”，则为“好人阵营”；令所有狼人出局则游戏胜利。"));
        rules.add(new GameRule("游戏人数：3人",
                "6张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_07"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 3)
                },
                "狼人自爆：不允许",
                "竞选警长：无",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Six-player dual-identity mode. Its three text entries repeat the three-player text word for
     * word. Two cards each gives 6 × 2 = 12, matching 2+1+1+1+1+6 = 12.
     */
    public static List<GameRule> sixPlayerDualIdentityRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("双身份说明", "每位玩家有两张身份卡，和两条命。先使用【上身份卡】进行游戏，死后使用【下身份卡】进行游戏，两张身份卡都死亡，则出局游戏"));
        rules.add(new GameRule("狼人阵营", "两张身份卡中，含有“狼人卡”则为“狼人阵营”；令所有“金宝宝”，或神民（含有神牌为神民）出局则胜利。"));
        rules.add(new GameRule("好人阵营", "不含“狼人卡”，则为“好人阵营”；令所有狼人出局则游戏胜利。"));
        rules.add(new GameRule("游戏人数：6人",
                "12张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 2),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_04"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_05"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_07"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 6)
                },
                "狼人自爆：不允许",
                "竞选警长：无",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Standard mode, one card per player: 2+1+1+2 = 6 for six players. Self-explosion is allowed
     * here, unlike the two dual-identity modes above.
     */
    public static List<GameRule> sixPlayerStandardRules() {
        List<GameRule> rules = new ArrayList<>();

        rules.add(new GameRule("标准局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。"));
        rules.add(new GameRule("狼人阵营", "通过晚上杀人，将村民，或神民（预言家、守卫等）全部出局游戏则胜利。"));
        rules.add(new GameRule("好人阵营", "包含村民，和神民（预言家、守卫等）。全部狼人出局则游戏胜利。"));

        rules.add(new GameRule("游戏人数：6人",
                "6张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 2),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_07"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 2)
                },
                "狼人自爆：允许",
                "竞选警长：无",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Nine-player standard mode: 3+1+1+1+3 = 9. Unlike the six- and twelve-player standard modes,
     * it has no ui_icon_identity_07 card.
     */
    public static List<GameRule> ninePlayerStandardRules() {
        List<GameRule> rules = new ArrayList<>();

        rules.add(new GameRule("标准局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。"));
        rules.add(new GameRule("狼人阵营", "通过晚上杀人，将村民，或神民（预言家、女巫、猎人等）全部出局游戏则胜利。"));
        rules.add(new GameRule("好人阵营", "包含村民，和神民（预言家、女巫、猎人等）。全部狼人出局则游戏胜利。"));

        rules.add(new GameRule("游戏人数：9人",
                "9张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 3),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_04"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_05"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 3)
                },
                "狼人自爆：允许",
                "竞选警长：无",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Twelve-player standard mode: 4+1+1+1+1+4 = 12. The first mode in this class with a sheriff
     * election (竞选警长：有).
     */
    public static List<GameRule> twelvePlayerStandardRules() {
        List<GameRule> rules = new ArrayList<>();

        rules.add(new GameRule("标准局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。"));
        rules.add(new GameRule("狼人阵营", "通过晚上杀人，将村民，或神民（预言家、女巫、猎人等）全部出局游戏则胜利。"));
        rules.add(new GameRule("好人阵营", "包含村民，和神民（预言家、女巫、猎人等）。全部狼人出局则游戏胜利。"));

        rules.add(new GameRule("游戏人数：12人",
                "12张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 4),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_04"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_05"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_07"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 4)
                },
                "狼人自爆：允许",
                "竞选警长：有",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Same counts as the twelve-player standard mode, except ui_icon_bai takes the place of
     * ui_icon_identity_07. The total stays 12.
     */
    public static List<GameRule> twelvePlayerIdiotRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("白痴局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。"));
        rules.add(new GameRule("狼人阵营", "通过晚上杀人，将村民，或神民(预言家、女巫、猎人、白痴)全部出局游戏则胜利。"));
        rules.add(new GameRule("好人阵营", "包含村民，和神民（预言家、女巫、猎人、白痴)。全部狼人出局则游戏胜利。"));
        rules.add(new GameRule("游戏人数：12人",
                "12张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 4),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_04"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_05"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_bai"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 4)
                },
                "狼人自爆：允许",
                "竞选警长：有",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Compared with the twelve-player standard mode, ui_icon_qiu takes the place of
     * ui_icon_identity_05. The total stays 4+1+1+1+1+4 = 12.
     */
    public static List<GameRule> twelvePlayerCupidRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("丘比特局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。"));
        rules.add(new GameRule("狼人阵营", "通过晚上杀人，将村民，或神民（预言家、女巫、守卫、丘比特)全部出局游戏则胜利。"));
        rules.add(new GameRule("好人阵营", "包含村民，和神民（预言家、女巫、守卫、丘比特）。全部狼人出局则游戏胜利。"));

        rules.add(new GameRule("游戏人数：12人",
                "12张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 4),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_04"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_qiu"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_07"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 4)
                },
                "狼人自爆：允许",
                "竞选警长：有",
                "发言方式：视频、语音"));

        return rules;
    }


    /**
     * Adds one ui_icon_bailang card and lowers ui_icon_identity_02 from 4 to 3, so the sum is
     * 3+1+1+1+1+1+4 = 12. The comma after the last array element is legal Java.
     */
    public static List<GameRule> twelvePlayerWhiteWolfKingRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("白狼王局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。"));
        rules.add(new GameRule("狼人阵营", "通过晚上杀人，将村民，或神民（预言家、女巫、猎人等）全部出局游戏则胜利。白狼王，白天自爆，可带走场上任意1名角色"));
        rules.add(new GameRule("好人阵营", "包含村民，和神民（预言家、女巫、猎人等）。全部狼人出局则游戏胜利。"));

        rules.add(new GameRule("游戏人数：12人",
                "12张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 3),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_bailang"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_04"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_05"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_07"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 4),
                },
                "狼人自爆：允许",
                "竞选警长：有",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Only two card kinds: 3+6 = 9. This matches the split of three against six given in the two
     * camp texts.
     */
    public static List<GameRule> ninePlayerWolfHuntRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("狼猎局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。"));
        rules.add(new GameRule("狼人阵营", "3个狼人，通过晚上杀人，将6个猎人全部出局游戏则胜利。"));
        rules.add(new GameRule("好人阵营", "6个猎人。全部狼人出局则游戏胜利。"));

        rules.add(new GameRule("游戏人数：9人",
                "9张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 3),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_05"), 6)
                },
                "狼人自爆：不允许",
                "竞选警长：无",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Adds a second text entry describing the random events, so the list has five entries instead
     * of four. The roster entry is still last. The \n\n sequences split the descriptions into
     * separate paragraphs.
     */
    public static List<GameRule> ninePlayerRandomEventRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("随机事件局说明", "玩家分为狼人阵营，和好人阵营。互相对立，让彼此出局游戏，通过发动技能，发言，投票等方式，最终阵营幸存者获胜游戏。\n\n其中包含随机触发事件，增强游戏趣味性，加快节奏。"));
        // Lists three events, one per paragraph, each with its effect on the day phase.
        rules.add(new GameRule("随机事件说明", "公投祝福，白天发言直接进入投票\n\n猎人祝福，白天出局玩家均可开枪\n\n疾风祝福，白天发言减少为30秒"));
        rules.add(new GameRule("狼人阵营", "通过晚上杀人，将村民，或神民（预言家、女巫、猎人等）全部出局游戏则胜利。"));
        rules.add(new GameRule("好人阵营", "包含村民，和神民（预言家、女巫、猎人等）。全部狼人出局则游戏胜利。"));

        rules.add(new GameRule("游戏人数：9人",
                "9张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 3),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_04"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_05"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 3)
                },
                "狼人自爆：不允许",
                "竞选警长：无",
                "发言方式：视频、语音"));
        return rules;
    }

    /**
     * Avalon-style five-player mode. The first description ends with a trailing newline, and the
     * two camp texts use single \n line breaks.
     */
    public static List<GameRule> avalonStyleRules() {
        List<GameRule> rules = new ArrayList<>();
        rules.add(new GameRule("玩法说明", "这是“狼人杀”+“阿瓦隆”的游戏，无需发言、无人出局；好人需要推理出狼人，并对其晚上行动进行“封锁”以取得平安夜。狼人则尽量逃脱封锁以争取晚上“捣乱”机会。5夜3胜制，先取得3夜平安夜且预言家最终未被刺杀（好人胜），或捣乱夜（狼人胜）则游戏结束。\n"));
        rules.add(new GameRule("狼人阵营", "争取3夜捣乱成功，或最终反杀“预言家”成功，均可游戏胜利。白天与好人一样，可提案，投票，争取自己或同伴，不被纳入“封锁提案中”。\n晚上如未被封锁，则可选择“捣乱”得分，或“不捣乱”装好人。"));
        rules.add(new GameRule("好人阵营", "争取3夜“平安夜”，好人中有村民、预言家。\n尽量发现狼人，将狼人纳入“封锁”提案中。\n预言家，注意隐藏自己，避免最后遭狼人刺杀，导致狼人胜利。"));

        // 2+1+2 = 5 cards for five players. The speech rule reads 发言方式：无, the only mode here
        // without video or voice.
        rules.add(new GameRule("游戏人数：5人",
                "5张牌",
                new RoleCount[]{
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_02"), 2),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_03"), 1),
                        new RoleCount(ResourceHelper.getDrawableId("ui_icon_identity_06"), 2)
                },
                "狼人自爆：不允许",
                "竞选警长：无",
                "发言方式：无"));
        return rules;
    }

    /**
     * Static nested class, so it is built without a GameRule instance. Its package-private fields
     * are read directly, since no getters are declared.
     */
    public static class RoleCount {

        /**
         * Drawable resource id from ResourceHelper.getDrawableId, looked up by name when the rule
         * list is built.
         */
        int cardId;
        /**
         * How many cards of this kind are in the deck. Every count in this class is at least 1.
         */
        int count;

        /**
         * Does not validate its arguments, so a zero or negative count or an unknown id is stored
         * as given.
         */
        public RoleCount(int cardId, int count) {
            this.cardId = cardId;
            this.count = count;

        }
    }
}
