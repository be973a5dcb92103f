/*
 * Declares integer message codes and, in initRegistry, pairs codes with message classes through
 * ParseMap.register. The named constants fall in blocks by thousand (1xxx auth, 2xxx home, 3xxx
 * game, 4xxx room, 5xxx home notices, 6xxx live and Avalon, 9xxx responses and heartbeats). Many
 * registrations use literal codes that have no constant here. initRegistry must run before
 * ParseMap is used to look up these codes, and any IOException from ParseMap.register passes to
 * its caller.
 */
package com.zenmelin.wolf.common.protocol;

import com.zenmelin.wolf.common.communication.netty.ParseMap;

import java.io.IOException;

public class ParseRegistryMap {
    /**
     * Codes are split by thousands into modules. In the auth, home, game and room blocks,
     * C-prefixed names use the lower hundred (1000–1006, 2000–2001, 3001–3005, 4001–4017) and
     * S-prefixed names use the x1xx hundred (1101–1104, 2100–2104, 3100–3119, 4101–4112).
     */
    public static final int SRESPONSE = 9000;
    public static final int SHEARTBEAT = 9002;
    public static final int CHEARTBEAT = 9003;
    /**
     * Sits in the 9xxx block with the response and heartbeat codes, not with the 31xx game codes,
     * and initRegistry pairs it with the same Resp.SResponse class as SRESPONSE.
     */
    public static final int GAME_SGAME_ROOM_FINISH = 9001;

    // auth module
    public static final int CREGISTER = 1000;
    public static final int CLOGIN = 1001;
    public static final int CVALIDATE_CODE = 1002;
    public static final int CVALIDATE_LOGIN = 1003;
    public static final int CUPDATE = 1004;
    public static final int CLOGOUT = 1005;
    public static final int CQNIU_TOKEN = 1006;

    public static final int SLOGIN = 1101;
    public static final int SVALIDATE_CODE = 1102;
    public static final int SVALIDATE_LOGIN = 1103;
    public static final int SQINIU_TOKEN = 1104;

    // home module
    public static final int HOME_CMATCH = 2000;
    public static final int HOME_CREADY = 2001;

    public static final int HOME_SMATCH_STATUS = 2100;
    public static final int HOME_SMATCH_SUCCESS = 2101;
    public static final int HOME_SREADY_LIST = 2102;
    public static final int HOME_SREADY_SUCCESS = 2103;
    public static final int HOME_SREADY_FAIL = 2104;

    // game module
    public static final int GAME_CGAME_WOLF_ELECT = 3001;
    public static final int GAME_CGAME_ACTION_START = 3002;
    public static final int GAME_CGAME_REVIEW = 3003;
    /**
     * Declared among the game constants, but its value 5106 lies in the 51xx block beside the
     * HOME_ notices, and initRegistry pairs it with Home.SScorePunish, not a Room class.
     */
    public static final int ROOM_SScorePunish = 5106;
    public static final int GAME_CUseItem = 3005;
    public static final int ROOM_SUseItem = 3117;
    public static final int GAME_SGAME_SPK = 3114;
    public static final int GAME_SCreateCouple = 3119;

    public static final int GAME_SGAME_ROOM = 3100;
    public static final int GAME_SGAME_ACTION = 3101;
    public static final int GAME_SGAME_WOLF_ELECT = 3102;
    public static final int GAME_SGAME_ACTORT_DEAD = 3103;
    public static final int GAME_SGAME_ACTORT_ACTION = 3104;
    public static final int GAME_SGAME_ACTOR_ONLINE = 3105;
    public static final int GAME_SGAME_VOTE_RESULT = 3106;
    public static final int GAME_SGAME_SYSTEM_MSG = 3107;
    public static final int GAME_SGAME_ACTION_FINISH = 3108;
    /**
     * GAME_SGAME_FINISH (3110) is declared before GAME_SGAME_REVIEW (3109); order here does not
     * matter because each constant is referenced by name.
     */
    public static final int GAME_SGAME_FINISH = 3110;
    public static final int GAME_SGAME_REVIEW = 3109;
    public static final int GAME_SGAME_SEER_CHECK = 3111;
    public static final int GAME_SGAME_POLICE_INSGNIA = 3112;
    public static final int GAME_SGAME_POLICE_ELECT = 3113;
    public static final int GAME_SPlayerOut = 3118;
    public static final int GAME_SIncrSpeakTime = 3116;
    public static final int GAME_SEVENT_ACTION = 3115;

    public static final int ROOM_CCREATE_ROOM = 4001;
    public static final int ROOM_CLEAVE_ROOM = 4002;
    public static final int ROOM_SLEAVE_ROOM = 4105;
    public static final int ROOM_SROOM_INFO = 4101;
    /**
     * Listed with the room constants but valued 6202, in the 6xxx block, and registered with
     * Live.SRoomInfo.
     */
    public static final int LIVE_ROOM_INFO = 6202;
    public static final int ROOM_CREADY_ONE = 4003;
    public static final int ROOM_SREADY_PLAYERS = 4102;
    public static final int ROOM_CGAME_START = 4004;
    public static final int ROOM_CROOM_KICK = 4005;
    public static final int ROOM_CROOM_MESSAGE = 4006;
    public static final int ROOM_SROOM_MESSAGE = 4103;
    public static final int ROOM_CMATCH_ROOM = 4007;
    public static final int ROOM_CSEARCH_ROOM = 4008;
    public static final int ROOM_SJOIN_ROOM = 4104;
    public static final int ROOM_SGAME_START = 4106;
    public static final int ROOM_CGAME_CONFIRM = 4009;
    public static final int ROOM_CROOM_PWD = 4010;
    public static final int ROOM_SROOM_PWD = 4107;
    public static final int ROOM_SROOM_SEARCH = 4108;
    public static final int ROOM_CROOM_INPUT_PWD = 4011;
    public static final int ROOM_CROOM_CHANGE_POSITION = 4013;
    public static final int ROOM_SROOM_CHANGE_POSITION = 4109;
    public static final int ROOM_SVIEWER_INFO = 4110;
    public static final int ROOM_CVIEWER_INFO = 4015;
    public static final int ROOM_SVIEWER_COUNT = 4111;
    public static final int ROOM_CInviteFriend = 4014;
    public static final int ROOM_CWelcome = 4017;

    /**
     * Value 4112 follows ROOM_SVIEWER_COUNT (4111) in the room S range.
     */
    public static final int ROOM_SRobIdentity = 4112;

    //-------Home-----------------
    public static final int HOME_SROOM_SERVER = 5102;
    /**
     * HOME_SROOM_SERVER (5102) is declared first but HOME_SINVITE_MSG holds the lower value, 5101;
     * 5106 and 5107 in this range are used elsewhere (ROOM_SScorePunish and a literal in
     * initRegistry).
     */
    public static final int HOME_SINVITE_MSG = 5101;
    public static final int HOME_SDiamondRecharge = 5103;
    public static final int HOME_SMailNotify = 5104;
    public static final int SSocialMsg = 5105;
    public static final int HOME_SFAMILY_INFO = 5108;
    public static final int APP_SBroadcast = 5110;

    // avalon
    public static final int AWL_ROOM_INFO = 6402;

    /**
     * Runs one ParseMap.register call per code–class pair, grouped by outer message class; the
     * throws clause lets an IOException from register reach the caller, since none is caught here.
     */
    public static void initRegistry() throws IOException{
        // 9000 and 9001 are both paired with Resp.SResponse, so two codes share one class.
        ParseMap.register(SRESPONSE, Resp.SResponse.class);
        ParseMap.register(SHEARTBEAT, Resp.SHeartbeat.class);
        ParseMap.register(CHEARTBEAT, Resp.CHeartbeat.class);
        ParseMap.register(GAME_SGAME_ROOM_FINISH, Resp.SResponse.class);

        ParseMap.register(HOME_SROOM_SERVER, Home.SRoomServer.class);
        ParseMap.register(HOME_SINVITE_MSG, Home.SInviteMsg.class);
        ParseMap.register(HOME_SDiamondRecharge, Home.SDiamondRecharge.class);
        ParseMap.register(SSocialMsg, Home.SSocialMsg.class);
        ParseMap.register(HOME_SFAMILY_INFO, Home.SClanNotification.class);
        // 5109 has no named constant in this class, and its class comes from the same Home group
        // as the 51xx notices above.
        ParseMap.register(5109, Home.SUserEnter.class);

        // The auth group pairs 1003, 1005 and 1103 with Auth classes.
        ParseMap.register(CVALIDATE_LOGIN, Auth.CValidateLogin.class);
        ParseMap.register(CLOGOUT, Auth.CLogout.class);
        ParseMap.register(SVALIDATE_LOGIN, Auth.SValidateLogin.class);

        // Game registrations cover 3001 to 3116, and GAME_CUseItem (3005) is registered last in
        // the group.
        ParseMap.register(GAME_CGAME_ACTION_START, Game.CActionStart.class);
        ParseMap.register(GAME_CGAME_REVIEW, Game.CGameReview.class);
        ParseMap.register(GAME_CGAME_WOLF_ELECT, Game.CGameElect.class);
        ParseMap.register(GAME_SGAME_ACTION, Game.SGameAction.class);
        ParseMap.register(GAME_SGAME_WOLF_ELECT, Game.SGameWolfElect.class);
        ParseMap.register(GAME_SGAME_ACTORT_DEAD, Game.SActorDead.class);
        ParseMap.register(GAME_SGAME_ACTOR_ONLINE, Game.SOnline.class);
        ParseMap.register(GAME_SGAME_VOTE_RESULT, Game.SVoteResult.class);
        ParseMap.register(GAME_SGAME_SYSTEM_MSG, Game.SSystemMsg.class);
        ParseMap.register(GAME_SGAME_ACTORT_ACTION, Game.SActorAction.class);
        ParseMap.register(GAME_SGAME_ACTION_FINISH, Game.SActionFinished.class);
        ParseMap.register(GAME_SGAME_FINISH, Game.SGameResult.class);
        ParseMap.register(GAME_SGAME_REVIEW, Game.SGameReview.class);
        ParseMap.register(GAME_SGAME_SEER_CHECK, Game.SSeerCheck.class);
        ParseMap.register(GAME_SGAME_POLICE_INSGNIA, Game.SPoliceInsignia.class);
        ParseMap.register(GAME_SGAME_POLICE_ELECT, Game.SPoliceElect.class);
        ParseMap.register(GAME_SGAME_SPK, Game.SPK.class);
        ParseMap.register(GAME_SEVENT_ACTION, Game.SEventAction.class);
        ParseMap.register(GAME_SIncrSpeakTime, Game.SIncrSpeakTime.class);
        ParseMap.register(GAME_CUseItem, Game.CUseItem.class);

        // Room, Live, Draw and Avalon each have a class named SRoomInfo, so the outer class (Room,
        // Live, Draw, Avalon) is what separates them at each registration.
        ParseMap.register(ROOM_CCREATE_ROOM, Room.CCreateRoom.class);
        ParseMap.register(ROOM_CLEAVE_ROOM, Room.CLeaveRoom.class);
        ParseMap.register(ROOM_SLEAVE_ROOM, Room.SLeaveRoom.class);
        ParseMap.register(ROOM_SROOM_INFO, Room.SRoomInfo.class);
        // A Live registration placed inside the room group, at code 6202.
        ParseMap.register(LIVE_ROOM_INFO, Live.SRoomInfo.class);
        ParseMap.register(ROOM_CREADY_ONE, Room.CReadyOne.class);
        ParseMap.register(ROOM_SREADY_PLAYERS, Room.SReadyPlayers.class);
        ParseMap.register(ROOM_CGAME_START, Room.CGameStart.class);
        ParseMap.register(ROOM_CROOM_KICK, Room.CRoomKick.class);
        ParseMap.register(ROOM_CROOM_MESSAGE, Room.CRoomMessage.class);
        ParseMap.register(ROOM_SROOM_MESSAGE, Room.SRoomMessage.class);
        ParseMap.register(ROOM_CMATCH_ROOM, Room.CMatchRoom.class);
        ParseMap.register(ROOM_CSEARCH_ROOM, Room.CSearchRoom.class);
        ParseMap.register(ROOM_SJOIN_ROOM, Room.SJoinRoom.class);
        ParseMap.register(ROOM_SGAME_START, Room.SGameStart.class);
        ParseMap.register(ROOM_CGAME_CONFIRM, Room.CGameConfirm.class);
        ParseMap.register(ROOM_CROOM_PWD, Room.CRoomPwd.class);
        ParseMap.register(ROOM_SROOM_PWD, Room.SRoomPwd.class);
        ParseMap.register(ROOM_SROOM_SEARCH, Room.SRoomSearch.class);
        ParseMap.register(ROOM_CROOM_INPUT_PWD, Room.CInputPwd.class);
        ParseMap.register(ROOM_CROOM_CHANGE_POSITION, Room.CChangePosition.class);
        ParseMap.register(ROOM_SROOM_CHANGE_POSITION, Room.SChangePosition.class);
        ParseMap.register(ROOM_SVIEWER_INFO, Room.SViewerInfo.class);
        ParseMap.register(ROOM_CVIEWER_INFO, Room.CViewerInfo.class);
        ParseMap.register(ROOM_SVIEWER_COUNT, Room.SViewerCount.class);
        ParseMap.register(ROOM_CInviteFriend, Room.CInviteFriend.class);
        ParseMap.register(ROOM_CWelcome, Room.CWelcome.class);


        // Draw codes are literals; 6002, 6003, 6101 and 6102 open the group.
        ParseMap.register(6003, Draw.DrawPaint.class);
        ParseMap.register(6002, Draw.CDrawAction.class);
        ParseMap.register(6101, Draw.SDrawAction.class);
        ParseMap.register(6102, Draw.SRoomInfo.class);
        ParseMap.register(ROOM_CREADY_ONE, Room.CReadyOne.class);
        ParseMap.register(ROOM_SREADY_PLAYERS, Room.SReadyPlayers.class);
        ParseMap.register(ROOM_CROOM_MESSAGE, Room.CRoomMessage.class);
        ParseMap.register(ROOM_SROOM_MESSAGE, Room.SRoomMessage.class);
        ParseMap.register(ROOM_CSEARCH_ROOM, Room.CSearchRoom.class);
        ParseMap.register(ROOM_SJOIN_ROOM, Room.SJoinRoom.class);
        ParseMap.register(ROOM_CVIEWER_INFO, Room.CViewerInfo.class);
        ParseMap.register(ROOM_SVIEWER_INFO, Room.SViewerInfo.class);
        ParseMap.register(ROOM_CROOM_CHANGE_POSITION, Room.CChangePosition.class);
        ParseMap.register(ROOM_SROOM_CHANGE_POSITION, Room.SChangePosition.class);
        // 5001 is a literal code paired with Home.CJoinGame.
        ParseMap.register(5001, Home.CJoinGame.class);
        ParseMap.register(ParseRegistryMap.ROOM_CLEAVE_ROOM, Room.CLeaveRoom.class);
        ParseMap.register(ParseRegistryMap.ROOM_SLEAVE_ROOM, Room.SLeaveRoom.class);
        // Draw game start and end use 6110 and 6111.
        ParseMap.register(6110, Draw.SGameStart.class);
        ParseMap.register(6111, Draw.SGameEnd.class);
        //复盘
        ParseMap.register(6012, Draw.CGameReview.class);
        // In the Draw block each C-prefixed class sits 100 below its S-prefixed partner: 6012/6112
        // here, then 6013/6113, 6014/6114 and 6018/6118.
        ParseMap.register(6112, Draw.SGameReview.class);

        ParseMap.register(6113, Draw.SWordSelect.class);
        //选择词
        ParseMap.register(6013, Draw.CWordSelect.class);

        ParseMap.register(6114, Draw.SDrawPraise.class);
        ParseMap.register(6014, Draw.CDrawPraise.class);
        //使用道具
        ParseMap.register(7001, Item.CGameItemUse.class);
        // The same 100 gap holds for items: CGameItemUse at 7001 and SGameItemUse at 7101, and
        // later CGiftGive at 7002 and SGiftReceive at 7102.
        ParseMap.register(7101, Item.SGameItemUse.class);

        // 6115, 6116, 6117 and 6119 are Draw S classes with no C partner registered in this
        // method.
        ParseMap.register(6115, Draw.SDrawTips.class);
        ParseMap.register(6116, Draw.SActionFinished.class);
        ParseMap.register(6117, Draw.SVoteAllow.class);
        ParseMap.register(6018, Draw.CVoteEnd.class);
        ParseMap.register(6118, Draw.SVoteEnd.class);
        ParseMap.register(6119, Draw.SReadyKick.class);

        // Uses the named constant 5106, while the 5107 score-change class next to it uses a
        // literal.
        ParseMap.register(ParseRegistryMap.ROOM_SScorePunish, Home.SScorePunish.class);
        // 4018 is one above ROOM_CWelcome (4017) and has no named constant.
        ParseMap.register(4018, Room.TopNotify.class);
        ParseMap.register(4018, Room.TopNotify.class);
        ParseMap.register(5107, Home.SScoreChange.class);
        // APP_SBroadcast (5110) is paired with a Home class.
        ParseMap.register(ParseRegistryMap.APP_SBroadcast, Home.SBroadcast.class);

        // Csi codes 2003 to 2017 share the 2xxx thousand with HOME_CMATCH, HOME_CREADY (2000,
        // 2001) and HOME_SMATCH_STATUS to HOME_SREADY_FAIL (2100–2104) but reuse none of those
        // values.
        ParseMap.register(2003, Csi.CKickPlayer.class);
        ParseMap.register(2009, Csi.CGameStart.class);
        ParseMap.register(2011, Csi.CSelectAction.class);
        ParseMap.register(2012, Csi.CCSIActionEnd.class);
        ParseMap.register(2013, Csi.CProvideClues.class);
        ParseMap.register(2014, Csi.CViewClues.class);
        ParseMap.register(2015, Csi.CGameReview.class);
        ParseMap.register(2016, Csi.SelectCard.class);
        ParseMap.register(2017, Csi.SelectClue.class);

        ParseMap.register(7102, Item.SGiftReceive.class);
        ParseMap.register(7002, Item.CGiftGive.class);


        //Live 房间
        ParseMap.register(6203, Live.CChangeRoom.class);
        ParseMap.register(6205, Live.CUserList.class);
        ParseMap.register(6207, Live.CUserManage.class);
        ParseMap.register(6209, Live.CSeatSetting.class);
        ParseMap.register(6211, Live.CMicrophoneManage.class);
        ParseMap.register(6213, Live.CJoinRoom.class);
        ParseMap.register(6215, Live.CLeaveRoom.class);
        ParseMap.register(6217, Live.CGetNotice.class);
        ParseMap.register(6219, Live.CUpdateNotice.class);
        ParseMap.register(6221, Live.CMakefun.class);
        ParseMap.register(6251, Live.CChangeHost.class);
        // An Item class with the literal code 7005 sits inside the Live group; after it the Live
        // registrations continue with odd codes up to 6257, and Wed classes use odd codes 6603 to
        // 6609.
        ParseMap.register(7005, Item.CLuckyGift.class);
        //媒体状态控制
        ParseMap.register(6223, Live.CMediaPlayerManage.class);
        //歌曲进度更新
        ParseMap.register(6225, Live.CPlayProgress.class);
        //歌曲列表控制
        ParseMap.register(6227, Live.CSongListManage.class);
        //获得歌曲列表
        ParseMap.register(6229, Live.CGetSongList.class);
        //KTV状态
        ParseMap.register(6231, Live.CKtvState.class);

        //婚礼
        ParseMap.register(6603, Wed.CWeddingAction.class);
        //婚礼关闭
        ParseMap.register(6605, Wed.CWeddingClose.class);

        //红包
        ParseMap.register(6607, Wed.CRequestRedPocket.class);
        //红包结果
        ParseMap.register(6609, Wed.CRedPocketResult.class);
        //相亲
        ParseMap.register(6235, Live.CBlindDateAction.class);
        //关闭房间
        ParseMap.register(6257, Live.CCloseRoom.class);


        // awl
        ParseMap.register(AWL_ROOM_INFO, Avalon.SRoomInfo.class);
        // Avalon S-prefixed classes use even codes (6402, 6406–6414), and the C-prefixed CAction
        // and CGameReview use the odd codes 6407 and 6411.
        ParseMap.register(6406, Avalon.SGameEnd.class);
        ParseMap.register(6408, Avalon.SGameStatusStart.class);
        ParseMap.register(6410, Avalon.SGameStatusEnd.class);
        ParseMap.register(6412, Avalon.SGameReview.class);
        ParseMap.register(6414, Avalon.SOnline.class);
        ParseMap.register(6407, Avalon.CAction.class);
        ParseMap.register(6411, Avalon.CGameReview.class);
    }
}
