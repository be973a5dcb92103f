// Part of the game server stand-in: login, heartbeat and logout, and the lobby requests that
// put the user in a room (join, match, create, search, live join) and redirect the app to the
// room server; invitations.
package standin.game;

import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.protocol.Room;

import java.io.IOException;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.SharedEndpoints;

class HomeRules implements GameStandIn.Rules {

    private GameStandIn server;

    @Override
    public void register(final GameStandIn server) {
        this.server = server;
        server.on(ParseRegistryMap.CVALIDATE_LOGIN, this::login);
        server.on(ParseRegistryMap.CHEARTBEAT, (from, request) -> from.sendFrame(Resp.SHeartbeat.getDefaultInstance()));
        server.on(ParseRegistryMap.CLOGOUT, (from, request) -> from.close());
        server.on(5001, (from, request) -> {
            Home.CJoinGame join = (Home.CJoinGame) request;
            enter(from, match(join.getGameType(), join.hasRoomType() ? join.getRoomType() : null));
        });
        server.on(ParseRegistryMap.ROOM_CMATCH_ROOM, (from, request) -> {
            Room.CMatchRoom match = (Room.CMatchRoom) request;
            enter(from, match(match.getGameType(), match.hasNumType() ? match.getNumType() : null));
        });
        server.on(ParseRegistryMap.ROOM_CCREATE_ROOM, (from, request) -> {
            Room.CCreateRoom create = (Room.CCreateRoom) request;
            GameStandIn.Room room = server.createRoom(create.getGameType(), create.hasNumType() ? create.getNumType() : null);
            room.pwd = create.getPasswd();
            room.name = create.getName();
            enter(from, room);
        });
        server.on(ParseRegistryMap.ROOM_CSEARCH_ROOM, this::search);
        server.on(6213, (from, request) -> {
            GameStandIn.Room room = server.room(((Live.CJoinRoom) request).getRoomNo());
            if (room == null) {
                from.fail(6214, 501, "房间不存在");
            } else {
                enter(from, room);
            }
        });
        server.on(ParseRegistryMap.ROOM_CInviteFriend, (from, request) -> {
            Room.CInviteFriend invite = (Room.CInviteFriend) request;
            GameStandIn.Room room = server.room(invite.getRoomNo());
            Home.SInviteMsg.Builder msg = Home.SInviteMsg.newBuilder()
                    .setGameType(invite.getGameType())
                    .setNickname(from.account.nickname)
                    .setAvatar(from.account.avatar)
                    .setRoomNo(invite.getRoomNo());
            if (room != null) {
                msg.setGameType(room.gameType).setPwd(room.pwd);
                if (room.numType != null) {
                    msg.setNumType(room.numType);
                }
            }
            for (GameStandIn.Session s : server.sessionsOf(invite.getUserId())) {
                s.respond(ParseRegistryMap.HOME_SINVITE_MSG, msg.build());
            }
        });
    }

    /**
     * The token must be a session of the API stand-in and the sign md5(token + timestamp + secret),
     * as NettyClient makes it. A member of a room gets the room's number as room id in the lobby
     * and when it comes back to the room; its first login there enters it.
     */
    private void login(GameStandIn.Session from, MessageLite request) throws IOException {
        Auth.CValidateLogin login = (Auth.CValidateLogin) request;
        Accounts.Account account = server.accounts.byToken(login.getAccessToken());
        if (account == null) {
            from.fail(ParseRegistryMap.SVALIDATE_LOGIN, 500, "用户不存在");
            return;
        }
        String sign = Accounts.md5(login.getAccessToken() + login.getTimestamp() + account.secret);
        if (!sign.equalsIgnoreCase(login.getSign())) {
            from.fail(ParseRegistryMap.SVALIDATE_LOGIN, 401, "验证失败");
            return;
        }
        from.account = account;
        SharedEndpoints shared = ApiStandIn.part(server.accounts, SharedEndpoints.class);
        Auth.SValidateLogin.Builder answer = Auth.SValidateLogin.newBuilder()
                .setUserRecord(Auth.UserRecord.getDefaultInstance())
                .setNewMail(shared != null && shared.hasMail(account.id));
        GameStandIn.Room room = server.roomOf(account.id);
        GameStandIn.Member me = room == null ? null : room.member(account.id);
        if (me != null && (from.lobby || me.entered)) {
            answer.setRoomId(Long.parseLong(room.roomNo));
        }
        from.respond(ParseRegistryMap.SVALIDATE_LOGIN, answer.build());
        if (me != null && !from.lobby) {
            me.entered = true;
            RoomRules.entered(server, from, room);
        }
    }

    private void search(GameStandIn.Session from, MessageLite request) throws IOException {
        Room.CSearchRoom search = (Room.CSearchRoom) request;
        GameStandIn.Room room = server.room(search.getRoomNo());
        if (room == null) {
            from.fail(ParseRegistryMap.ROOM_SROOM_SEARCH, 501, "房间不存在");
        } else if (!room.pwd.isEmpty() && !room.pwd.equals(search.getPwd())) {
            // The app asks for the password with the room's number and type filled in, and
            // checks the typed one against the room's.
            from.respond(ParseRegistryMap.ROOM_SROOM_SEARCH, Room.SRoomSearch.newBuilder()
                    .setRoomNo(room.roomNo).setType(room.gameType).setPwd(room.pwd).build());
        } else {
            enter(from, room);
        }
    }

    /** An open room of the type with a free seat and no password, or a new one. */
    private GameStandIn.Room match(Defined.GameType gameType, Defined.NumType numType) {
        for (GameStandIn.Room room : server.rooms()) {
            if (room.gameType == gameType && (numType == null || numType == room.numType)
                    && room.pwd.isEmpty() && room.members.size() < room.capacity()) {
                return room;
            }
        }
        return server.createRoom(gameType, numType);
    }

    /** The user takes a seat; the app is sent to the room server, where its login shows the room. */
    private void enter(GameStandIn.Session from, GameStandIn.Room room) throws IOException {
        GameStandIn.Room old = server.roomOf(from.account.id);
        if (old != null && old != room) {
            RoomRules.left(server, old, from.account.id);
        }
        room.join(from.account);
        Home.SRoomServer.Builder redirect = Home.SRoomServer.newBuilder()
                .setGameType(room.gameType)
                .setRoomNo(room.roomNo)
                .setRoomSvrAddr(server.host())
                .setRoomSvrPort(server.roomPort());
        if (room.numType != null) {
            redirect.setNumType(room.numType);
        }
        from.respond(ParseRegistryMap.HOME_SROOM_SERVER, redirect.build());
    }
}
