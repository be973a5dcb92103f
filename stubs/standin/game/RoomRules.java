// Part of the game server stand-in: what a room does for every game — the room's state on
// login to the room server, joining, leaving and kicks, seats, ready, chat, password, viewers,
// and the start of a game.
package standin.game;

import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class RoomRules implements GameStandIn.Rules {

    @Override
    public void register(final GameStandIn server) {
        server.on(ParseRegistryMap.ROOM_CREADY_ONE, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                room.member(from.account.id).ready = ((Room.CReadyOne) request).getAction();
                Room.SReadyPlayers.Builder ready = Room.SReadyPlayers.newBuilder().setRoomNo(room.roomNo);
                for (GameStandIn.Member m : room.members.values()) {
                    ready.addPlayers(Room.SReadyPlayers.Player.newBuilder().setNumber(m.number).setReady(m.ready));
                }
                server.broadcast(room, ParseRegistryMap.ROOM_SREADY_PLAYERS, ready.build());
            }
        });
        GameStandIn.Handler leave = (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                left(server, room, from.account.id);
            }
        };
        server.on(ParseRegistryMap.ROOM_CLEAVE_ROOM, leave);
        server.on(6215, leave);
        server.on(ParseRegistryMap.ROOM_CROOM_KICK, (from, request) -> {
            GameStandIn.Room room = from.room();
            GameStandIn.Member kicked = room == null ? null : room.members.get(((Room.CRoomKick) request).getNumber());
            if (kicked != null && from.account.id.equals(room.master)) {
                left(server, room, kicked.account.id);
            }
        });
        server.on(ParseRegistryMap.ROOM_CROOM_MESSAGE, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                Room.CRoomMessage message = (Room.CRoomMessage) request;
                server.broadcast(room, ParseRegistryMap.ROOM_SROOM_MESSAGE, Room.SRoomMessage.newBuilder()
                        .setUserid(from.account.id)
                        .setNumber(room.member(from.account.id).number)
                        .setNickname(from.account.nickname)
                        .setAvatar(from.account.avatar)
                        .setText(message.getText())
                        .setType(message.getType())
                        .setRoomNo(room.roomNo)
                        .build());
            }
        });
        server.on(ParseRegistryMap.ROOM_CROOM_CHANGE_POSITION, (from, request) -> {
            GameStandIn.Room room = from.room();
            int to = ((Room.CChangePosition) request).getToNum();
            GameStandIn.Member seated = room == null ? null : room.member(from.account.id);
            if (to == 0 && seated != null && seated.number > 0) {
                // The seat is left: the user watches, a master's part goes to the first seated one.
                int fromNum = seated.number;
                room.members.remove(fromNum);
                seated.number = 0;
                seated.ready = false;
                room.viewers.add(seated);
                if (from.account.id.equals(room.master) && !room.members.isEmpty()) {
                    room.master = room.members.values().iterator().next().account.id;
                }
                server.broadcast(room, ParseRegistryMap.ROOM_SROOM_CHANGE_POSITION, Room.SChangePosition.newBuilder()
                        .setFromNum(fromNum).setToNum(0).setRoomNo(room.roomNo).setMasterNum(room.masterNumber()).build());
            } else if (room != null && to >= 1 && to <= room.capacity() && !room.members.containsKey(to)) {
                int fromNum = seated.number;
                room.members.remove(fromNum);
                room.viewers.remove(seated);
                seated.number = to;
                room.members.put(to, seated);
                server.broadcast(room, ParseRegistryMap.ROOM_SROOM_CHANGE_POSITION, Room.SChangePosition.newBuilder()
                        .setFromNum(fromNum)
                        .setToNum(to)
                        .setFromPlayer(Room.SChangePosition.Player.newBuilder()
                                .setUserId(from.account.id)
                                .setNickName(from.account.nickname)
                                .setAvatar(from.account.avatar))
                        .setRoomNo(room.roomNo)
                        .setMasterNum(room.masterNumber())
                        .build());
            }
        });
        server.on(ParseRegistryMap.ROOM_CROOM_PWD, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null && from.account.id.equals(room.master)) {
                room.pwd = ((Room.CRoomPwd) request).getPwd();
                server.broadcast(room, ParseRegistryMap.ROOM_SROOM_PWD,
                        Room.SRoomPwd.newBuilder().setRoomNo(room.roomNo).setPwd(room.pwd).build());
            }
        });
        server.on(ParseRegistryMap.ROOM_CVIEWER_INFO, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                from.respond(ParseRegistryMap.ROOM_SVIEWER_INFO, Room.SViewerInfo.newBuilder().setRoomNo(room.roomNo).build());
            }
        });
        server.on(ParseRegistryMap.ROOM_CGAME_START, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null && from.account.id.equals(room.master)) {
                long now = System.currentTimeMillis();
                for (GameStandIn.Session s : server.inRoom(room)) {
                    s.respond(ParseRegistryMap.ROOM_SGAME_START, Room.SGameStart.newBuilder()
                            .setRoomNo(room.roomNo)
                            .setGameId(room.gameId)
                            .setYourNumber(room.member(s.account.id).number)
                            .setStartTime(now)
                            .build());
                }
            }
        });
    }

    /** A crime, draw, silent or werewolf room shows its game id only while a game runs (the app reads it as "playing"). */
    static long gameId(GameStandIn.Room room) {
        return room.gameType == Defined.GameType.CSI && !CrimeRules.games.containsKey(room.roomNo)
                || room.gameType == Defined.GameType.DRAW && !DrawRules.games.containsKey(room.roomNo) ? 0 : WolfRules.gameId(room);
    }

    static boolean live(GameStandIn.Room room) {
        return room.gameType == Defined.GameType.LIVE || room.gameType == Defined.GameType.WEDDING
                || room.gameType == Defined.GameType.CP_LIVE;
    }

    /** The login on the room server shows the room; the others see the user come in. */
    static void entered(GameStandIn server, GameStandIn.Session session, GameStandIn.Room room) throws IOException {
        GameStandIn.Member me = room.member(session.account.id);
        if (live(room)) {
            LiveRules.entered(server, session, room);
            return;
        }
        info(session, room);
        Room.SJoinRoom join = (Room.SJoinRoom) player(Room.SJoinRoom.newBuilder(), room, me).build();
        for (GameStandIn.Session s : server.inRoom(room)) {
            if (s != session) {
                s.respond(ParseRegistryMap.ROOM_SJOIN_ROOM, join);
            }
        }
    }

    /** The room as it stands (its game id 0 between games), in the room info of its game type. */
    static void info(GameStandIn.Session session, GameStandIn.Room room) throws IOException {
        GameStandIn.Member me = room.member(session.account.id);
        int number;
        MessageLite.Builder info;
        if (room.gameType == Defined.GameType.CSI) {
            number = 2101;
            info = Csi.SRoomInfo.newBuilder().setRoomSize(room.capacity());
        } else if (room.gameType == Defined.GameType.DRAW) {
            number = 6102;
            info = Draw.SRoomInfo.newBuilder();
        } else if (room.gameType == Defined.GameType.AVALON) {
            number = ParseRegistryMap.AWL_ROOM_INFO;
            info = Avalon.SRoomInfo.newBuilder();
        } else {
            number = ParseRegistryMap.ROOM_SROOM_INFO;
            info = Room.SRoomInfo.newBuilder();
        }
        List<MessageLite.Builder> players = new ArrayList<>();
        Class<?> playerType = Msg.get(info, "players") == null ? null : playerType(info);
        for (GameStandIn.Member m : room.members.values()) {
            players.add(player(Msg.builder(playerType), room, m));
        }
        Msg.set(info, "room_no", room.roomNo, "game_id", RoomRules.gameId(room), "channel_key", room.roomNo, "pwd", room.pwd,
                "your_number", me.number, "game_type", room.gameType, "num_type", room.numType, "players", players);
        session.respond(number, info.build());
    }

    /** The user leaves: everyone in the room, the user too, is told; an empty room goes. */
    static void left(GameStandIn server, GameStandIn.Room room, String userId) throws IOException {
        GameStandIn.Member m = room.member(userId);
        if (m == null) {
            return;
        }
        List<GameStandIn.Session> told = server.inRoom(room);
        room.leave(userId);
        MessageLite message;
        int number;
        if (live(room)) {
            number = 6216;
            message = LiveRules.left(room, m);
        } else {
            number = ParseRegistryMap.ROOM_SLEAVE_ROOM;
            message = Room.SLeaveRoom.newBuilder().setLeaveNum(m.number).setUserId(userId)
                    .setRoomNo(room.roomNo).setMasterNum(room.masterNumber()).build();
        }
        for (GameStandIn.Session s : told) {
            s.respond(number, message);
        }
        if (room.members.isEmpty() && room.viewers.isEmpty()) {
            server.removeRoom(room);
        }
    }

    private static Class<?> playerType(MessageLite.Builder info) {
        for (java.lang.reflect.Method method : info.getClass().getMethods()) {
            if (method.getName().equals("addPlayers") && method.getParameterTypes().length == 1
                    && !method.getParameterTypes()[0].getSimpleName().equals("Builder")) {
                return method.getParameterTypes()[0];
            }
        }
        throw new IllegalStateException(info.getClass().getName());
    }

    private static MessageLite.Builder player(MessageLite.Builder b, GameStandIn.Room room, GameStandIn.Member m) {
        return Msg.set(b, "number", m.number, "user_id", m.account.id, "nick_name", m.account.nickname,
                "avatar", m.account.avatar, "master", m.account.id.equals(room.master), "online", true,
                "ready", m.ready, "room_no", room.roomNo);
    }

    static Live.User user(GameStandIn.Member m) {
        return Live.User.newBuilder().setUserId(m.account.id).setNickName(m.account.nickname)
                .setAvatar(m.account.avatar).setSex(m.account.sex).build();
    }
}
