/*
 * Static helpers for the werewolf game screens, grouped around a few jobs: parsing small JSON
 * payloads, updating seat views held in a SparseArray keyed by seat number, copying player beans,
 * and mapping protocol enums and int codes to resource ids, labels and room tips. Most resource
 * ids come from ResourceHelper lookups by name, so a mapping returns whatever id that lookup gives
 * for the chosen name. The one piece of shared state is the cached game type: setGameType writes
 * it to ProfileStorageUtil and to a static field, and the mode checks load it from storage while
 * the field is still null. The two timer helpers measure against
 * AppController.get().getSystemCurrentTime().
 */
package com.zenmelin.lrs.module.game.wolf.base.helper;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.ResBundle;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.silent.SilentPlayerInfo;
import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.bean.ThreeValues;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.module.game.wolf.video.agora.StringPair;
import com.zenmelin.lrs.module.main.help.BoardHelpFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined.ActionType;
import com.zenmelin.wolf.common.protocol.Defined.ActorType;
import com.zenmelin.wolf.common.protocol.Defined.EventType;
import com.zenmelin.wolf.common.protocol.Defined.GameType;
import com.zenmelin.wolf.common.protocol.Defined.IdCard;
import com.zenmelin.wolf.common.protocol.Defined.NumType;
import com.zenmelin.wolf.common.protocol.Room.SRoomInfo;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.EmptyUtils;
import com.zenmelin.wolf.common.util.HSON;

import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. The only state is cachedGameType, which all callers share for the life
 * of the process.
 */
public class WolfHelper {

    // 解析 JSON 中的 "guarded" 字段，失败或为空时返回 -1
    public static int parseGuarded(String json) {
        int guarded = -1;
        if (!TextUtils.isEmpty(json)) {
            try {
                // optInt also falls back to -1 when the key exists but its value cannot be read as
                // a number. Malformed JSON throws instead, and the catch below leaves the default
                // in place.
                guarded = new JSONObject(json).optInt("guarded", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return guarded;
    }

    /**
     * Turns a JSON array text into a list of Integers. A null or empty string, the literal "[]"
     * and any parse failure all return Collections.emptyList(), which is immutable, so callers
     * must not add to the result in those cases.
     */
    public static List<Integer> parseIntList(String from) {
        // The "[]" check returns the empty list at once without invoking the parser for that
        // payload.
        if (!TextUtils.isEmpty(from) && !"[]".equals(from)) {
            try {
                // The anonymous TypeToken subclass keeps the generic type List<Integer> available
                // at runtime, so HSON can build Integer elements.
                return HSON.parseType(from, new TypeToken<List<Integer>>() {});
            } catch (Exception e) {
                return Collections.emptyList();
            }
        }

        return Collections.emptyList();
    }

    /**
     * Works in two passes. The first clears the vote state on every seat view, and the second
     * enables only the seats in votablePlayers. The order matters: clearing second would wipe the
     * marks just set. Example: with views for seats 1 to 6 and the list [2, 5], seats 2 and 5 end
     * true and the rest false. If either argument is null, nothing changes and the earlier states
     * stay.
     */
    public static void setVotablePlayers(SparseArray<PlayerView> governSparseArray, List<Integer> votablePlayers) {
        if (governSparseArray == null || votablePlayers == null) {
            return;
        }
        for (int i = 0; i < governSparseArray.size(); i++) {
            // SparseArray keys are not contiguous, so the loop walks by index and uses keyAt to
            // reach every stored view.
            PlayerView view = governSparseArray.get(governSparseArray.keyAt(i));
            if (view != null) {
                view.setCanVoteState(false);
            }
        }
        for (Integer votablePlayer : votablePlayers) {
            // Entries are used as seat keys, and a seat with no view is skipped. Duplicates only
            // set the same flag again. A null element would throw on unboxing, so the list must
            // hold only non-null values.
            PlayerView view = governSparseArray.get(votablePlayer, null);
            if (view != null) {
                view.setCanVoteState(true);
            }
        }
    }

    /**
     * The array has no null guard here, so the caller must pass one. The same hand-up flag is
     * written to every seat view present.
     */
    public static void setHandUpAll(SparseArray<PlayerView> governSparseArray, boolean handUp) {
        for (int i = 0; i < governSparseArray.size(); i++) {
            PlayerView view = governSparseArray.get(governSparseArray.keyAt(i), null);
            if (view != null) {
                view.setHandleUp(handUp);
            }
        }
    }

    /**
     * Builds a new Player from the listed fields only. Any other Player field keeps whatever new
     * Player() gives it. The source must be non-null.
     */
    public static Player copyPlayer(Player player) {
        Player newPlayer = new Player();
        newPlayer.nickName = player.nickName;
        newPlayer.userId = player.userId;
        newPlayer.avatar = player.avatar;
        newPlayer.selected = player.selected;
        newPlayer.self = player.self;
        newPlayer.number = player.number;
        // Online, ready and microphone are read through their getters, so the copy takes the
        // values those getters return, not the raw fields.
        newPlayer.online = player.isOnline();
        newPlayer.ready = player.isReady();
        newPlayer.microphone = player.getMicrophone();
        newPlayer.sergeant = player.sergeant;
        return newPlayer;
    }

    /**
     * Same idea for the silent-mode bean: it copies pending but not a seat number. The source must
     * be non-null.
     */
    public static SilentPlayerInfo copySilentPlayer(SilentPlayerInfo player) {
        SilentPlayerInfo newPlayer = new SilentPlayerInfo();
        newPlayer.nickName = player.nickName;
        newPlayer.userId = player.userId;
        newPlayer.avatar = player.avatar;
        newPlayer.pending = player.pending;
        newPlayer.self = player.self;
        newPlayer.ready = player.getReady();
        newPlayer.microphone = player.getMicrophone();
        return newPlayer;
    }

    public static Player createSelfPlayer() {
        // The player is built from the session's current user, and getUser() must be non-null here
        // or the field reads below throw.
        User user = UserSession.getInstance().getUser();
        Player player = new Player();
        player.userId = user.id;
        player.selected = false;
        player.self = true;
        player.avatar = user.avatar;
        player.nickName = user.nickname;
        // Seat number starts at 0 and selected at false; callers set the real seat afterwards if
        // they need one.
        player.number = 0;
        return player;
    }

    // 游戏中身份
    public static ResBundle buildRoleInfo(ActorType actor) {
        // Each case chains five lookups, for title, icon, subtitle, background and content, into
        // one ResBundle. The default branch repeats the villager bundle, so every actor not
        // listed, such as GOOD or BAD, still gets a non-null result.
        ResBundle resBundle = null;
        switch (actor) {
            case WOLF:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("werewolf"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_langren"))
                                .setSubtitleRes(ResourceHelper.getStringId("werewolf_skill"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_02_1"))
                                .setContentRes(ResourceHelper.getStringId("werewolf_target"));
                break;
            case SEER:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("prophet"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_yuyanjia"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_03_1"))
                                .setSubtitleRes(ResourceHelper.getStringId("prophet_skill"))
                                .setContentRes(ResourceHelper.getStringId("prophet_target"));
                break;
            case WITCH:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("witch"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_nvwu"))
                                .setSubtitleRes(ResourceHelper.getStringId("witch_skill"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_04_1"))
                                .setContentRes(ResourceHelper.getStringId("witch_target"));
                break;
            case HUNTER:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("hunter"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_lieren"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_05_1"))
                                .setSubtitleRes(ResourceHelper.getStringId("hunter_skill"))
                                .setContentRes(ResourceHelper.getStringId("hunter_target"));
                break;
            case VILLAGE:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("villager"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_pingmin"))
                                .setSubtitleRes(ResourceHelper.getStringId("villager_skill"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_06_1"))
                                .setContentRes(ResourceHelper.getStringId("villager_target"));
                break;
            case GUARD:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("guard"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_shouwei"))
                                .setSubtitleRes(ResourceHelper.getStringId("guard_skill"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_07_1"))
                                .setContentRes(ResourceHelper.getStringId("guard_target"));
                break;
            // The three cases ACTOR_IDIOCY, ACTOR_WHITE_WOLF and ACTOR_CUPID use background names
            // outside the identity_0N_1 series used by the other roles.
            case ACTOR_IDIOCY:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("idiocy"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_sf_baichi"))
                                .setSubtitleRes(ResourceHelper.getStringId("idiocy_skill"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_baichi"))
                                .setContentRes(ResourceHelper.getStringId("idiocy_target"));
                break;
            case ACTOR_WHITE_WOLF:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("white_wolf"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_sf_bailang"))
                                .setSubtitleRes(ResourceHelper.getStringId("white_wolf_skill"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_blw"))
                                .setContentRes(ResourceHelper.getStringId("white_wolf_target"));
                break;
            case ACTOR_CUPID:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("cupid"))
                        .setIconRes(ResourceHelper.getDrawableId("ui_icon_sf_qiubite"))
                        .setSubtitleRes(ResourceHelper.getStringId("cupid_skill"))
                        .setBgRes(ResourceHelper.getDrawableId("ui_icon_qiubite"))
                        .setContentRes(ResourceHelper.getStringId("cupid_target"));
                break;
            // Fallback bundle, identical to the VILLAGE case above.
            default:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("villager"))
                                .setIconRes(ResourceHelper.getDrawableId("ui_icon_pingmin"))
                                .setSubtitleRes(ResourceHelper.getStringId("villager_skill"))
                                .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_06_1"))
                                .setContentRes(ResourceHelper.getStringId("villager_target"));
                break;
        }

        return resBundle;
    }

    // 阿瓦隆游戏中身份
    public static ResBundle buildAvalonRoleInfo(Avalon.Actor actor) {
        // Avalon roles reuse the werewolf art. The disturber uses the wolf icon and background,
        // the witness uses the seer's, and the village uses the villager's. Any other actor falls
        // back to the village bundle.
        ResBundle resBundle = null;
        switch (actor) {
            case AVALON_DISTURBER:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("avalon_disturber"))
                        .setIconRes(ResourceHelper.getDrawableId("ui_icon_langren"))
                        .setSubtitleRes(ResourceHelper.getStringId("avalon_disturber_skill"))
                        .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_02_1"))
                        .setContentRes(ResourceHelper.getStringId("avalon_disturber_target"));
                break;
            case AVALON_WITNESS:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("avalon_witness"))
                        .setIconRes(ResourceHelper.getDrawableId("ui_icon_yuyanjia"))
                        .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_03_1"))
                        .setSubtitleRes(ResourceHelper.getStringId("avalon_witness_skill"))
                        .setContentRes(ResourceHelper.getStringId("avalon_witness_target"));
                break;
            case AVALON_VILLAGE:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("avalon_village"))
                        .setIconRes(ResourceHelper.getDrawableId("ui_icon_pingmin"))
                        .setSubtitleRes(ResourceHelper.getStringId("avalon_village_skill"))
                        .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_06_1"))
                        .setContentRes(ResourceHelper.getStringId("avalon_village_target"));
                break;
            default:
                resBundle = ResBundle.create().setTitleRes(ResourceHelper.getStringId("avalon_village"))
                        .setIconRes(ResourceHelper.getDrawableId("ui_icon_pingmin"))
                        .setSubtitleRes(ResourceHelper.getStringId("avalon_village_skill"))
                        .setBgRes(ResourceHelper.getDrawableId("ui_icon_identity_06_1"))
                        .setContentRes(ResourceHelper.getStringId("avalon_village_target"));
                break;
        }
        return resBundle;
    }

    // 游戏中的图标
    public static int getIdentityIconRes(ActorType actor) {
        // There is no default branch, so any actor not listed (for example UNKNOW) returns 0,
        // which is never a valid Android resource id. BAD shares the WOLF icon.
        int styleIcon = 0;
        switch (actor) {
            case HUNTER:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_05");
                break;
            case SEER:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_03");
                break;
            case VILLAGE:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_06");
                break;
            case WOLF:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_02");
                break;
            case WITCH:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_04");
                break;
            case GUARD:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_07");
                break;
            case ACTOR_IDIOCY:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_bai");
                break;
            case ACTOR_WHITE_WOLF:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_bailang");
                break;
            case ACTOR_CUPID:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_qiu");
                break;
            case GOOD:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_01");
                break;
            case BAD:
                styleIcon = ResourceHelper.getDrawableId("ui_icon_identity_02");
                break;
        }
        return styleIcon;
    }

    /**
     * Null means the game type has not been set or loaded yet. setGameType fills it, and each mode
     * check below fills it from storage on first use.
     */
    private static GameType cachedGameType;

    public static void setGameType(GameType gameType) {
        // Writing to storage as well as the cache lets a new process, whose cache starts null,
        // read back the same mode.
        ProfileStorageUtil.setGameType(gameType);
        cachedGameType = gameType;
    }

    public static boolean isNotDoubleMode() {
        // Lazy load. If storage also yields null, the field stays null, this method returns true,
        // and the load is tried again on the next call.
        if (cachedGameType == null) {
            cachedGameType = ProfileStorageUtil.getGameType();
        }
        return cachedGameType != GameType.DOUBLE;
    }

    public static boolean isDoubleMode() {
        // Same lazy load as in isNotDoubleMode, so the two methods always answer as opposites for
        // a given cached value.
        if (cachedGameType == null) {
            cachedGameType = ProfileStorageUtil.getGameType();
        }
        return cachedGameType == GameType.DOUBLE;
    }

    /**
     * 明牌局：every seat's identity is shown.
     */
    public static boolean isShowAllIdentities() {
        if (cachedGameType == null) {
            // Same lazy load. Only SHOW_IDENTITY counts as the open-identity mode.
            cachedGameType = ProfileStorageUtil.getGameType();
        }
        return cachedGameType == GameType.SHOW_IDENTITY;
    }

    /**
     * Every other mode shows only one's own identity.
     */
    public static boolean isShowOwnIdentity() {
        return !isShowAllIdentities();
    }

    public static ActorType actorTypeOf(int type) {
        // Converts a wire number to an ActorType through the enum's own forNumber lookup.
        return ActorType.forNumber(type);
    }

    /**
     * Linear scan matching seat against each entry's first value. An empty list gives false; a
     * null list throws.
     */
    public static boolean containsSeat(List<ThreeValues> whiteWolfPlayerList, int seat) {
        for (ThreeValues threeValues : whiteWolfPlayerList) {
            if (threeValues.first == seat) {
                return true;
            }
        }

        return false;
    }

    //0:无操作;1:刀;2:验;3:救;5:带走;6:无;7:出局;10:毒;11:死亡;12:守护;
    // 15:移交警徽;16:自爆;19:当选警长
    public static String getActionText(int action) {
        // Any code with no case, such as 4, 8 or 13, keeps this default label. Code 6 maps to the
        // same label explicitly.
        String mark = "无";
        switch (action) {
            case 0:
                mark = "无操作";
                break;
            case 1:
                mark = "刀";
                break;
            case 2:
                mark = "验";
                break;
            case 3:
                mark = "救";
                break;
            case 5:
                mark = "带走";
                break;
            case 6:
                mark = "无";
                break;
            case 7:
                mark = "出局";
                break;
            case 10:
                mark = "毒";
                break;
            case 11:
                mark = "死亡";
                break;
            case 12:
                mark = "守护";
                break;
            case 15:
                mark = "移交警徽";
                break;
            case 16:
                mark = "自爆";
                break;
            case 19:
                mark = "当选警长";
                break;
            // Codes 20 to 40 go beyond the list in the comment above. Several codes share a label:
            // 5, 28 and 38 give the same text, and so do 7 and 40.
            case 20:
                mark = "撕毁警徽";
                break;
            case 21:
                mark = "无人死亡";
                break;
            case 22:
                mark = "[上身份]死亡";
                break;
            case 23:
                mark = "[下身份]死亡";
                break;
            case 24:
                mark = "无人出局";
                break;
            case 25:
                mark = "[上身份]出局";
                break;
            case 26:
                mark = "[下身份]出局";
                break;
            case 27:
                mark = "无人当选警长";
                break;
            case 28:
                mark = "带走";
                break;
            case 29:
                mark = "公投祝福";
                break;
            case 30:
                mark = "猎人祝福";
                break;
            case 31:
                mark = "疾风祝福";
                break;
            case 37:
                mark = "翻牌";
                break;
            case 38:
                mark = "带走";
                break;
            case 39:
                mark = "链";
                break;
            case 40:
                mark = "出局";
                break;
        }

        return mark;
    }

    public static VideoEncoderConfiguration.VideoDimensions getVideoDimensionsForNetwork(int quality) {
        // Maps a network quality score to an encoder size and logs the reading under the tag
        // "TAG". Unknown (0), connection error (6) and any other value use 480x360. Score 1 gets
        // the largest size, 640x360. Score 3 drops to 360x360, and 4 and 5 drop to 120x120.
        // Example: quality 3 returns VD_360x360.
        switch (quality) {
            case 0:
                // 网络质量未知
                AppLogger.logTagged("TAG", "当前网络质量未知");
                return VideoEncoderConfiguration.VD_480x360;
            case 1:
                // 网络质量非常好
                AppLogger.logTagged("TAG", "当前网络质量非常好");
                return VideoEncoderConfiguration.VD_640x360;
            case 2:
                // 网络质量较好
                AppLogger.logTagged("TAG", "当前网络质量较好");
                return VideoEncoderConfiguration.VD_480x360;
            case 3:
                // 网络质量比较弱
                AppLogger.logTagged("TAG", "当前网络质量比较弱");
                return VideoEncoderConfiguration.VD_360x360;
            case 4:
                // 网络质量差
                AppLogger.logTagged("TAG", "当前网络质量差");
                return VideoEncoderConfiguration.VD_120x120;
            case 5:
                // 网络质量非常差
                AppLogger.logTagged("TAG", "当前网络质量非常差");
                return VideoEncoderConfiguration.VD_120x120;
            case 6:
                // 网络连接异常
                AppLogger.logTagged("TAG", "当前网络连接异常");
                return VideoEncoderConfiguration.VD_480x360;
            default:
                // 网络质量未知
                AppLogger.logTagged("TAG", "当前网络质量未知");
                return VideoEncoderConfiguration.VD_480x360;
        }
    }

    /**
     * Picks a tip template by game type and, for DOUBLE, SINGLE and SHOW_IDENTITY, also by seat
     * count. Every template takes two format arguments: the room number, and a password segment
     * that is empty when getPwd() is null or empty. A seat count with no case leaves the result
     * null, for example DOUBLE with NINE or SHOW_IDENTITY with NINE. Example: SINGLE with NINE and
     * no password formats tip_9_room with the room number and "".
     */
    public static String buildRoomTip(Context context, SRoomInfo roomInfo) {
        String roomTip = null;
        if (roomInfo.getGameType() == GameType.DOUBLE) {
            NumType numType = roomInfo.getNumType();
            switch (numType) {
                case THREE: // 3人双身份
                    roomTip = context.getString(ResourceHelper.getStringId("tip_double_3_room"),
                            roomInfo.getRoomNo(),
                            TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
                    break;
                case SIX: // 6人双身份
                    roomTip = context.getString(ResourceHelper.getStringId("tip_double_6_room"),
                            roomInfo.getRoomNo(),
                            TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
                    break;
            }
        } else if (roomInfo.getGameType() == GameType.SINGLE) {
            NumType numType = roomInfo.getNumType();
            switch (numType) {
                case SIX:
                    roomTip = context.getString(ResourceHelper.getStringId("tip_single_6_room"),
                            roomInfo.getRoomNo(),
                            TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
                    break;
                case NINE:
                    roomTip = context.getString(ResourceHelper.getStringId("tip_9_room"),
                            roomInfo.getRoomNo(),
                            TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
                    break;
                case TWELVE:
                    roomTip = context.getString(ResourceHelper.getStringId("tip_12_room"),
                            roomInfo.getRoomNo(),
                            TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
                    break;
            }
        } else if (roomInfo.getGameType() == GameType.SHOW_IDENTITY) {
            NumType numType = roomInfo.getNumType();
            switch (numType) {
                case SIX:
                    roomTip = context.getString(ResourceHelper.getStringId("tip_show_single_6_room"),
                            roomInfo.getRoomNo(),
                            TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
                    break;
            }
        } else if (roomInfo.getGameType() == GameType.RANDOM) {
            // RANDOM, WOLF_HUNTER, IDIOCY_GOD, WHITE_WOLF and CUPID each use one template whatever
            // the seat count.
            roomTip = context.getString(ResourceHelper.getStringId("tip_single_random_9_room"),
                    roomInfo.getRoomNo(),
                    TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
        } else if (roomInfo.getGameType() == GameType.WOLF_HUNTER) {
            roomTip = context.getString(ResourceHelper.getStringId("tip_single_wh_9_room"),
                    roomInfo.getRoomNo(),
                    TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
        } else if (roomInfo.getGameType() == GameType.IDIOCY_GOD) {
            roomTip = context.getString(ResourceHelper.getStringId("tip_show_idiocy_room"),
                    roomInfo.getRoomNo(),
                    TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
        } else if (roomInfo.getGameType() == GameType.WHITE_WOLF) {
            // 白狼王
            roomTip = context.getString(ResourceHelper.getStringId("tip_show_white_wf_room"),
                    roomInfo.getRoomNo(),
                    TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
        } else if (roomInfo.getGameType() == GameType.CUPID) {
            roomTip = context.getString(ResourceHelper.getStringId("tip_show_cupid_room"),
                    roomInfo.getRoomNo(),
                    TextUtils.isEmpty(roomInfo.getPwd()) ? "" : "房间密码：" + roomInfo.getPwd());
        } else {
            // Any game type not matched above gets a plain welcome line built from the app_name
            // string, so only the seat-count gaps can yield null.
            roomTip = "欢迎来到" + ResourceHelper.getString("app_name");
        }
        return roomTip;
    }

    public static String buildAvalonRoomTip(Context context, Avalon.SRoomInfo roomInfo) {
        // One fixed template for Avalon rooms. Unlike buildRoomTip, the password segment here is
        // wrapped in brackets and ends with a full stop.
        String roomTip = context.getString(ResourceHelper.getStringId("tip_avalon_5_room"),
                        roomInfo.getRoomNo(),
                        TextUtils.isEmpty(roomInfo.getPwd()) ? ""
                                : "[房间密码：" + roomInfo.getPwd() + "。]");
        return roomTip;
    }
    /**
     * Uses the same icon names as the icon field in buildRoleInfo for the nine listed roles. Any
     * other type, including GOOD, BAD and UNKNOW, returns 0 because there is no default branch.
     */
    @DrawableRes
    public static int getRoleIconRes(ActorType roleType) {
        int res = 0;
        switch (roleType) {
            case WOLF:
                res = ResourceHelper.getDrawableId("ui_icon_langren");
                break;
            case WITCH:
                res = ResourceHelper.getDrawableId("ui_icon_nvwu");
                break;
            case HUNTER:
                res = ResourceHelper.getDrawableId("ui_icon_lieren");
                break;
            case SEER:
                res = ResourceHelper.getDrawableId("ui_icon_yuyanjia");
                break;
            case VILLAGE:
                res = ResourceHelper.getDrawableId("ui_icon_pingmin");
                break;
            case GUARD:
                res = ResourceHelper.getDrawableId("ui_icon_shouwei");
                break;
            case ACTOR_CUPID:
                res = ResourceHelper.getDrawableId("ui_icon_sf_qiubite");
                break;
            case ACTOR_IDIOCY:
                res = ResourceHelper.getDrawableId("ui_icon_sf_baichi");
                break;
            case ACTOR_WHITE_WOLF:
                res = ResourceHelper.getDrawableId("ui_icon_sf_bailang");
                break;
        }
        return res;
    }

    public static boolean isSkillRole(ActorType roleType) {
        // True for exactly the four listed types and false for every other value, including null.
        return roleType == ActorType.WITCH || roleType == ActorType.VILLAGE || roleType == ActorType.HUNTER || roleType == ActorType.ACTOR_IDIOCY;
    }

    public static ArrayList<ActorCard> toIdentityCards(List<IdCard> idCards) {
        // Keeps the input order and each card's own live flag. The list is presized to the input
        // size and returned as a mutable ArrayList, which resetRoleTypes accepts.
        ArrayList<ActorCard> actorCards = new ArrayList<>(idCards.size());
        for (IdCard idCard : idCards) {
           actorCards.add(new ActorCard(idCard.getActorType(), idCard.getLive()));
        }
        return actorCards;
    }

    public static List<ActorCard> toIdentityCardsWithLive(List<IdCard> idCards, boolean live) {
        // Like toIdentityCards, but every card gets the given live flag instead of the one carried
        // by the IdCard.
        List<ActorCard> actorCards = new ArrayList<>(idCards.size());
        for (IdCard idCard : idCards) {
            actorCards.add(new ActorCard(idCard.getActorType(), live));
        }
        return actorCards;
    }

    public static boolean isSkillAction(ActionType actionType) {
        // Membership test over eight action types; any other type or null gives false.
        return (actionType == ActionType.CHANGE_POLICE) ||
                (actionType == ActionType.GUARD_ACT) ||
                (actionType == ActionType.WOLF_KILL) ||
                (actionType == ActionType.SEER_CHECK) ||
                (actionType == ActionType.WITCH_DRUG) ||
                (actionType == ActionType.WITCH_POSION) ||
                (actionType == ActionType.VOTE) ||
                (actionType == ActionType.HUNTER_FIRE);
    }

    public static boolean isSpecialAction(int actionCode, int seatNo) {
        // True only for codes 4, 6 and 18 paired with a positive seat. Seat 0 or a negative seat
        // always gives false.
        return (actionCode == 6 || actionCode == 18 || actionCode == 4) && seatNo > 0;
    }

    public static boolean canWolfAct(SRoomInfo roomInfo, ActionType actionType, int actionCode, int
            seat, boolean myTurn, boolean policeAndMySelf, ActorType actor,
                    Player player) {
        // One path to acting: a special action code aimed at a positive seat, but only when it is
        // not the caller's own turn.
        boolean condition1 = isSpecialAction(actionCode, seat) && !myTurn;
        // The other path: any speech phase, regular or police, whatever the action code.
        boolean condition2 = actionType == ActionType.SPEAK || actionType == ActionType
                                        .POLICE_SPEAK;

        // The policeAndMySelf argument serves as the alive check in the final condition.
        boolean aliLive = policeAndMySelf;
        boolean isWolfRole = actor == ActorType.WOLF || actor == ActorType.ACTOR_WHITE_WOLF;

        // 狼人或白狼王身份，且处于对应阶段和支持的游戏模式时返回 true
        return (condition1 || condition2)
                && aliLive && isWolfRole && isWolfRoleGame(roomInfo) && player != null && player.hasAliveRole();
    }

    private static boolean isWolfRoleGame(SRoomInfo roomInfo) {
        // Only these four game types allow the wolf action. DOUBLE, SHOW_IDENTITY, WOLF_HUNTER and
        // RANDOM return false.
        return roomInfo.getGameType() == GameType.SINGLE
                || roomInfo.getGameType() == GameType.WHITE_WOLF
                || roomInfo.getGameType() == GameType.IDIOCY_GOD
                        || roomInfo.getGameType() == GameType.CUPID;
    }

    public static int getRoomTypeCode(SRoomInfo selfRoomInfo) {
        // SINGLE and SHOW_IDENTITY share codes by seat count: six gives 12, nine gives 13 and
        // twelve gives 14.
        if (selfRoomInfo.getGameType() == GameType.SINGLE || selfRoomInfo.getGameType() == GameType.SHOW_IDENTITY) {
            if (selfRoomInfo.getNumType() == NumType.SIX) {
                return 12;
            } else if (selfRoomInfo.getNumType() == NumType.NINE) {
                return 13;
            } else if (selfRoomInfo.getNumType() == NumType.TWELVE) {
                return 14;
            }
        } else if (selfRoomInfo.getGameType() == GameType.DOUBLE) {
            if (selfRoomInfo.getNumType() == NumType.SIX) {
                return 11;
            } else if (selfRoomInfo.getNumType() == NumType.THREE) {
                return 10;
            }
        } else if (selfRoomInfo.getGameType() == GameType.WOLF_HUNTER) {
            return 18;
        } else if (selfRoomInfo.getGameType() == GameType.RANDOM) {
            return 19;
        } else if (selfRoomInfo.getGameType() == GameType.IDIOCY_GOD) {
            return 15;
        } else if (selfRoomInfo.getGameType() == GameType.WHITE_WOLF) {
            return 16;
        } else if (selfRoomInfo.getGameType() == GameType.CUPID) {
            return 17;
        }
        // Reached when nothing matched, including SINGLE with an unhandled seat count. The result
        // is then whatever BoardHelpFragment.boardType currently holds.
        return BoardHelpFragment.boardType;
    }

    public static StringPair getEventTip(EventType eventType) {
        // Returns a title and description pair for the three random events. The titles match the
        // getActionText labels for codes 29 to 31. Any other event type returns null.
        StringPair pair = null;
        switch (eventType) {
            case EVENT_VOTE: // 公投
                pair = StringPair.create("公投祝福", "直接进入投票阶段");
                break;
            case EVENT_HUNTER: // 猎人
                pair = StringPair.create("猎人祝福", "本轮出局玩家均可开枪");
                break;
            case EVENT_LESS_SPEAK_TIME: // 疾风
                pair = StringPair.create("疾风祝福", "所有人发言减少为30秒");
                break;
        }
        return pair;
    }

    public static String getGameModeName(int gameMode) {
        // Gives a display name for each listed mode number. Numbers with no case, such as 8,
        // return null, so callers must handle a missing name.
        switch (gameMode) {
            case 1:
                return "标准";
            case 2:
                return "双身份";
            case 3:
                return "狼猎";
            case 4:
                return "随机事件";
            case 5:
                return "CSI";
            case 6:
                return "传情画意";
            case 7:
                return "明牌";
            case 9:
                return "白神";
            case 10:
                return "白狼王";
            case 11:
                return "丘比特";
            case 12:
                return "锁住狼人";
        }
        return null;
    }

    public static String getAvatarResName(int gameMode, int num) {
        // Checks run top to bottom, and modes 2, 3 and 4 match only with the listed seat counts.
        // For example, mode 3 with 6 seats falls through to the unknown avatar at the end.
        if (gameMode == 2 && num == 3) {
            return "ui_pinture_touxiang_03";
        } else if (gameMode == 2 && num == 6) {
            return "ui_pinture_touxiang_06";
        } else if (gameMode == 3 && num == 9) {
            return "ui_pinture_touxiang_02";
        } else if (gameMode == 4 && num == 9) {
            return "ui_pinture_touxiang_07";
        } else if (gameMode == 1 && num == 6 || gameMode == 7) {
            return "ui_pinture_touxiang_04";
        } else if (gameMode == 1 && num == 9) {
            return "ui_pinture_touxiang_01";
        } else if (gameMode == 1 && num == 12) {
            return "ui_pinture_touxiang_05";
        } else if (gameMode == 5) {
            return "ui_pinture_touxiang_08";
        } else if (gameMode == 6) {
            return "ui_pinture_touxiang_09";
        } else if (gameMode == 9) {
            return "ui_touxiang_baichi";
        } else if (gameMode == 10) {
            return "ui_touxiang_bailang";
        } else if (gameMode == 11) {
            return "ui_touxiang_qiubit";
        } else if (gameMode == 12) {
            return "ui_touxiang_shuozhulangren";
        }
        return "ui_touxiang_weizhi";
    }

    public static int getCountdownSeconds(long endTime) {
        long remain = endTime - AppController.get().getSystemCurrentTime();
        // Rounds up to whole seconds by adding one after integer division. 2500 ms left gives 3,
        // and an exact 3000 ms gives 4. Any end time already reached gives 0.
        return remain > 0 ? (int) (remain  / 1000 + 1) : 0;
    }

    public static int getCsiIdentityIcon(Csi.CSIActor identity) {
        // ACCOMPLICE and BODYGUARD reuse the MURDER icon. Identities not listed return 0.
        int resId = 0;
        switch (identity) {
            case MURDER:
                resId = ResourceHelper.getDrawableId("ui_shenfen_xiongshou");
                break;
            case WITNESS:
                resId = ResourceHelper.getDrawableId("ui_shenfen_mujizhe");
                break;
            case DETECTIVE:
                resId = ResourceHelper.getDrawableId("ui_shenfen_tanyuan");
                break;
            case ACCOMPLICE:
                resId = ResourceHelper.getDrawableId("ui_shenfen_xiongshou");
                break;
            case BODYGUARD:
                resId = ResourceHelper.getDrawableId("ui_shenfen_xiongshou");
                break;
        }
        return resId;
    }

    // 第二个图标
    public static int getCsiIdentityIconAlt(Csi.CSIActor identity) {
        // Alternate icon set with the same grouping as getCsiIdentityIcon. ACCOMPLICE and
        // BODYGUARD reuse the MURDER variant, and unlisted identities return 0.
        int resId = 0;
        switch (identity) {
            case MURDER:
                resId = ResourceHelper.getDrawableId("ui_shenfen_xiongshou_02");
                break;
            case WITNESS:
                resId = ResourceHelper.getDrawableId("ui_shenfen_mujizhe02");
                break;
            case DETECTIVE:
                resId = ResourceHelper.getDrawableId("ui_shenfen_tanyuan_02");
                break;
            case ACCOMPLICE:
                resId = ResourceHelper.getDrawableId("ui_shenfen_xiongshou_02");
                break;
            case BODYGUARD:
                resId = ResourceHelper.getDrawableId("ui_shenfen_xiongshou_02");
                break;
        }
        return resId;
    }

    // 阿瓦隆的身份图标
    public static int getAvalonIdentityIcon(Avalon.Actor actor) {
        int resId = 0;
        // The null check runs before the switch because switching on a null enum throws a
        // NullPointerException; null returns 0.
        if (actor == null)
            return resId;

        // The three icons are the same ones getIdentityIconRes gives for WOLF, SEER and VILLAGE.
        switch (actor) {
            case AVALON_DISTURBER: // 捣乱者
                resId = ResourceHelper.getDrawableId("ui_icon_identity_02");
                break;
            case AVALON_WITNESS: // 目击者
                resId = ResourceHelper.getDrawableId("ui_icon_identity_03");
                break;
            case AVALON_VILLAGE: // 村民
                resId = ResourceHelper.getDrawableId("ui_icon_identity_06");
                break;
        }
        return resId;
    }

    public static int getCsiPictureRes(Csi.CSIActor identity) {
        // Full picture for each CSI role, grouped like the icons: ACCOMPLICE and BODYGUARD share
        // the MURDER picture. Unlisted identities return 0.
        int resId = 0;
        switch (identity) {
            case MURDER:
                resId = ResourceHelper.getDrawableId("ui_picture_xiongshou");
                break;
            case WITNESS:
                resId = ResourceHelper.getDrawableId("ui_picture_mujizhe");
                break;
            case DETECTIVE:
                resId = ResourceHelper.getDrawableId("ui_picture_tanyuan");
                break;
            case ACCOMPLICE:
                resId = ResourceHelper.getDrawableId("ui_picture_xiongshou");
                break;
            case BODYGUARD:
                resId = ResourceHelper.getDrawableId("ui_picture_xiongshou");
                break;
        }
        return resId;
    }

    public static String[] getCsiGoalAndSkill(Csi.CSIActor identity) {
        // When set, the result is a two-element array: the goal text at index 0 and the skill text
        // at index 1. Unlisted identities return null.
        String[] goalAndSkillTextArr = null;
        switch (identity) {
            case MURDER:
                goalAndSkillTextArr = new String[]{"目的：成功逃脱逮捕或刺杀目击者成功逃脱逮捕或刺杀目击者",
                        "能力：选择行凶方式及刺杀目击者"};
                break;
            case WITNESS:
                goalAndSkillTextArr = new String[]{"目的：隐藏自己，引导探员逮捕凶手",
                        "能力：知晓凶手及其行凶方式"};
                break;
            case DETECTIVE:
                goalAndSkillTextArr = new String[]{"目的：掩护目击者，逮捕凶手",
                        "能力：无"};
                break;
            case ACCOMPLICE:
                goalAndSkillTextArr = new String[]{"目的：干掉策划",
                        "能力：发射导弹弹"};
                break;
            case BODYGUARD:
                goalAndSkillTextArr = new String[]{"目的：策划小MM",
                        "能力：10分钟不歇气"};
                break;
        }
        return goalAndSkillTextArr;
    }

    // 显示CSI身份的字符串
    public static String getCsiRoleName(Csi.CSIActor identity) {
        // Returns null for identities with no case, so callers must check before displaying.
        String roleName = null;
        switch (identity) {
            case MURDER:
                roleName = "凶手";
                break;
            case WITNESS:
                roleName = "目击者";
                break;
            case DETECTIVE:
                roleName = "探员";
                break;
            case ACCOMPLICE:
                roleName = "帮凶";
                break;
            case BODYGUARD:
                roleName = "保镖";
                break;
        }
        return roleName;
    }

    public static long getRemainingMillis(long endTimeStamp) {
        // Gives raw milliseconds, which become negative once the end time has passed.
        // getCountdownSeconds is the variant that clamps at 0 and rounds to seconds.
        return endTimeStamp - AppController.get().getSystemCurrentTime();
    }

    public static void resetRoleTypes(ArrayList<ActorCard> actorCards) {
        // A null or empty list is left alone.
        if (EmptyUtils.isEmpty(actorCards)) {
            return;
        }

        // Changes the cards in place. Each one goes back to UNKNOW and alive, which undoes what
        // toIdentityCards copied from the IdCards.
        for (ActorCard actorCard : actorCards) {
            actorCard.setRole(ActorType.UNKNOW);
            actorCard.setAlive(true);
        }
    }

    /**
     * A null gameType counts as invalid. LIVE, WEDDING and CP_LIVE are valid whatever the seat
     * count, and UNKNOWN_GAME_TYPE is always invalid.
     */
    public static boolean isInvalidRoomType(GameType gameType, NumType numType) {
        boolean invalidRoomType = true;
        if (gameType != null) {
            switch (gameType) {
                case LIVE:
                case WEDDING:
                case CP_LIVE:
                    invalidRoomType = false;
                    break;
                case UNKNOWN_GAME_TYPE:
                    break;
                default:
                {
                    // Every other type is valid unless numType is UNKNOWN_NUM_TYPE. Examples:
                    // SINGLE with UNKNOWN_NUM_TYPE gives true, and SINGLE with a null numType
                    // gives false, because null is not equal to that constant.
                    if (numType != NumType.UNKNOWN_NUM_TYPE) {
                        invalidRoomType = false;
                    }

                    break;
                }
            }
        }

        return invalidRoomType;
    }
}
