// Part of the game server stand-in: the actions of each game (werewolf, crime, draw, silent
// werewolf), of live rooms and weddings, and gifts and items, passed on to the room's members as
// the answer the app waits for, made from the request and its sender. A game's own rules go in
// their own file, registered after this one in GameStandIn.
package standin.game;

import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.Wed;

import java.util.Collections;
import java.util.List;

import standin.api.Accounts;

class Relays implements GameStandIn.Rules {

    /** Who gets the answer: everyone in the room, everyone but the sender, the sender alone. */
    static final int ROOM = 0, OTHERS = 1, SELF = 2;

    @Override
    public void register(GameStandIn server) {
        // live rooms
        relay(server, 6203, 6204, Live.SChangeRoom.class, ROOM);
        relay(server, 6205, 6206, Live.SUserList.class, SELF);
        relay(server, 6207, 6208, Live.SUserManage.class, ROOM);
        relay(server, 6209, 6210, Live.SSeatSetting.class, ROOM);
        relay(server, 6211, 6212, Live.SMicrophoneManage.class, ROOM);
        relay(server, 6217, 6220, Live.SNotice.class, SELF);
        relay(server, 6219, 6220, Live.SNotice.class, ROOM);
        relay(server, 6221, 6222, Live.SMakefun.class, ROOM);
        relay(server, 6223, 6224, Live.SMediaPlayerManage.class, ROOM);
        relay(server, 6225, 6226, Live.SPlayProgress.class, ROOM);
        relay(server, 6227, 6228, Live.SSongListManage.class, ROOM);
        relay(server, 6229, 6230, Live.SGetSongList.class, SELF);
        relay(server, 6231, 6232, Live.SKtvState.class, ROOM);
        relay(server, 6235, 6236, Live.SLiveStatusStart.class, ROOM);
        relay(server, 6251, 6252, Live.SChangeHost.class, ROOM);
        relay(server, 6257, 6200, Live.SLiveFinish.class, ROOM);
        // weddings
        relay(server, 6603, 6602, Wed.SWeddingStatusStart.class, ROOM);
        relay(server, 6605, 6606, Wed.SWeddingCloseRequest.class, ROOM);
        relay(server, 6607, 6608, Wed.SRedPocketStatusStart.class, ROOM);
        relay(server, 6609, 6610, Wed.SRedPocketResult.class, ROOM);
        // werewolf
        relay(server, 3001, 3102, Game.SGameWolfElect.class, ROOM);
        relay(server, 3002, 3101, Game.SGameAction.class, ROOM);
        relay(server, 3003, 3109, Game.SGameReview.class, SELF);
        relay(server, 3005, 7101, Item.SGameItemUse.class, ROOM);
        // draw and guess
        relay(server, 6002, 6101, Draw.SDrawAction.class, ROOM);
        relay(server, 6003, 6003, Draw.DrawPaint.class, OTHERS);
        relay(server, 6012, 6112, Draw.SGameReview.class, SELF);
        relay(server, 6013, 6113, Draw.SWordSelect.class, ROOM);
        relay(server, 6014, 6114, Draw.SDrawPraise.class, ROOM);
        relay(server, 6018, 6118, Draw.SVoteEnd.class, ROOM);
        // crime
        relay(server, 2003, 2103, Csi.SKickPlayer.class, ROOM);
        relay(server, 2009, 2109, Csi.SGameStart.class, ROOM);
        relay(server, 2011, 2111, Csi.SCSIAction.class, ROOM);
        relay(server, 2012, 2112, Csi.SCSIActionEnd.class, ROOM);
        relay(server, 2013, 2114, Csi.SViewClues.class, ROOM);
        relay(server, 2014, 2114, Csi.SViewClues.class, SELF);
        relay(server, 2015, 2115, Csi.SGameReview.class, SELF);
        relay(server, 2016, 2016, Csi.SelectCard.class, OTHERS);
        relay(server, 2017, 2017, Csi.SelectClue.class, OTHERS);
        // silent werewolf
        relay(server, 6407, 6408, Avalon.SGameStatusStart.class, ROOM);
        relay(server, 6411, 6412, Avalon.SGameReview.class, SELF);
        // gifts and items
        relay(server, 7001, 7101, Item.SGameItemUse.class, ROOM);
        relay(server, 7002, 7102, Item.SGiftReceive.class, ROOM);
        relay(server, 7005, 7105, Item.SLuckyReceive.class, ROOM);
    }

    static void relay(final GameStandIn server, int request, final int answer,
                      final Class<? extends MessageLite> type, final int to) {
        server.on(request, (from, message) -> {
            GameStandIn.Room room = from.room();
            if (room == null) {
                return;
            }
            MessageLite built = answer(server, room, from, message, type);
            List<GameStandIn.Session> targets = to == SELF ? Collections.singletonList(from) : server.inRoom(room);
            for (GameStandIn.Session s : targets) {
                if (to != OTHERS || s != from) {
                    s.respond(answer, built);
                }
            }
        });
    }

    /**
     * The request's fields, then the room and the sender where the answer has fields for them,
     * the receiver of a gift and the target of a live-room action, and a live room's members as
     * a user list.
     */
    static MessageLite answer(GameStandIn server, GameStandIn.Room room, GameStandIn.Session from,
                              MessageLite request, Class<? extends MessageLite> type) {
        MessageLite.Builder b = Msg.copy(request, Msg.builder(type));
        Accounts.Account me = from.account;
        Msg.fill(b, "room_no", room.roomNo, "game_id", room.gameId, "game_type", room.gameType,
                "user_id", me.id, "userid", me.id, "uid", me.id, "from_uid", me.id, "from_id", me.id, "giver_id", me.id,
                "nick_name", me.nickname, "nickname", me.nickname, "giver_nick", me.nickname,
                "avatar", me.avatar, "giver_avatar", me.avatar, "number", room.member(me.id).number);
        Object receiveId = Msg.get(b, "receive_id");
        Accounts.Account receiver = receiveId instanceof String ? server.accounts.byId((String) receiveId) : null;
        if (receiver != null) {
            Msg.fill(b, "receive_nick", receiver.nickname, "rec_avatar", receiver.avatar);
        }
        Object targetId = Msg.get(request, "target_user_id");
        GameStandIn.Member target = targetId instanceof String ? room.member((String) targetId) : null;
        if (target != null) {
            Msg.fill(b, "target_user", RoomRules.user(target));
        }
        if (Msg.has(b, "entries")) {
            for (GameStandIn.Member m : room.members.values()) {
                Msg.set(b, "entries", RoomRules.user(m));
            }
        }
        return b.build();
    }
}
