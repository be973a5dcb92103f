// Part of the game server stand-in: live voice rooms, weddings and CP rooms — the seats and mics
// of a room and who sits on them, the mic queue, managers and blacklist, the notice, the KTV song
// list and its player, the blind-date stages, the host seat's hand-over, the wedding's ready,
// close and red pocket rain, and the figures of a room at its finish. Each request is answered
// with the messages the app waits for, made from the room's state.
package standin.game;

import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.protocol.Wed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.SharedEndpoints;
import standin.api.WeddingEndpoints;

class LiveRules implements GameStandIn.Rules {

    /** Guest seats of a voice room and of a wedding. */
    static final int SEATS = 8;

    /** How long a blind-date stage and a red pocket rain last, in ms. */
    static final long STAGE_MS = 60_000, RAIN_MS = 10_000;

    /** Coins a delay card costs. */
    static final int DELAY_COINS = 10;

    /** A red pocket rain's packet: its coins, split over its pockets. */
    static final int RAIN_COINS = 520, RAIN_POCKETS = 20;

    /** How long the user asked to take the host seat has to answer, in ms. */
    static final long HANDOVER_MS = 15_000;

    /** A live room's state beside its members. */
    static final class LiveRoom {
        final Map<Integer, Live.Position> anchors = new TreeMap<>();
        final Map<Integer, Live.Position> seats = new TreeMap<>();
        final Set<String> managers = new LinkedHashSet<>();
        final Set<String> black = new LinkedHashSet<>();
        final List<String> queue = new ArrayList<>();
        final List<Live.SongItem> songs = new ArrayList<>();
        final Set<String> ready = new LinkedHashSet<>();
        Live.RoomBase.Builder base;
        String notice = "";
        String cover = "";
        String tag = "";
        boolean noticeVisible = true;
        boolean arranged;
        boolean ktv;
        int nextSongId = 1;
        Live.LiveStatus status = Live.LiveStatus.LIVE_STATUS_UNKNOWN;
        long endTime;
        Wed.WeddingStatus wedding = Wed.WeddingStatus.WEDDING_INIT;
        long createTs = System.currentTimeMillis();
        /** Who was seated on entry and is still to get the seat message. */
        final Set<String> seatNews = new LinkedHashSet<>();
        /** The user asked to take the host seat, and until when it may answer. */
        String handover;
        long handoverEnd;
        /** The rain's packet as it is left: its coins and pockets, and who has grabbed. */
        int packetCoins;
        int packetPockets;
        final Set<String> grabbed = new LinkedHashSet<>();
        /** The room's figures: who came in (the owner aside), the gifts and their value. */
        final Set<String> visitors = new LinkedHashSet<>();
        int presents;
        int diamonds;
        int coins;
    }

    private static final Map<GameStandIn.Room, LiveRoom> STATE = new WeakHashMap<>();

    private static final Random RANDOM = new Random();

    static synchronized LiveRoom state(GameStandIn.Room room) {
        LiveRoom live = STATE.get(room);
        if (live == null) {
            live = new LiveRoom();
            live.base = Live.RoomBase.newBuilder().setRoomNo(room.roomNo).setName(room.name).setAllowMsg(true)
                    .setAllowStranger(true).setLiveSubType(Defined.LiveSubType.LIVE_COMMON);
            boolean wedding = room.gameType != Defined.GameType.LIVE;
            int anchors = room.gameType == Defined.GameType.LIVE ? 1 : 2;
            for (int num = 1; num <= anchors; num++) {
                live.anchors.put(num, empty(Live.PositionType.POSITION_ANCHOR, num));
            }
            if (room.gameType != Defined.GameType.CP_LIVE) {
                for (int num = 1; num <= SEATS; num++) {
                    live.seats.put(num, empty(Live.PositionType.POSITION_SEAT, num));
                }
            }
            if (wedding) {
                live.base.setLiveSubType(Defined.LiveSubType.LIVE_COMMON);
            }
            STATE.put(room, live);
        }
        return live;
    }

    static Live.Position empty(Live.PositionType type, int num) {
        return Live.Position.newBuilder().setType(type).setNum(num).setOpen(true).setMicrophoneOpen(true).build();
    }

    @Override
    public void register(final GameStandIn server) {
        // The owner opens a voice room under the owner's own id; weddings and CP rooms open on
        // the first join. Joining an open room goes on as the lobby rules make it.
        final GameStandIn.Handler join = server.handler(6213);
        server.on(6213, (from, request) -> {
            Live.CJoinRoom cJoin = (Live.CJoinRoom) request;
            GameStandIn.Room room = server.room(cJoin.getRoomNo());
            if (room == null && !cJoin.getRoomNo().isEmpty() && (cJoin.getGameType() != Defined.GameType.LIVE
                    || cJoin.getRoomNo().equals(from.account.id))) {
                room = server.createRoom(cJoin.getRoomNo(), cJoin.getGameType());
                room.name = cJoin.getGameType() == Defined.GameType.LIVE ? from.account.nickname + "的房间" : "婚礼";
                state(room).base.setName(room.name);
            }
            if (room != null && state(room).black.contains(from.account.id)) {
                from.fail(6214, 502, "你已被房主拉黑");
                return;
            }
            join.handle(from, request);
        });
        // The lobby's search (how the app enters a room from a link, a list or a card) opens a
        // wedding or CP room as a join does; the couple's own room, asked for with no number, is
        // the one numbered at the end of their wedding.
        final GameStandIn.Handler search = server.handler(ParseRegistryMap.ROOM_CSEARCH_ROOM);
        server.on(ParseRegistryMap.ROOM_CSEARCH_ROOM, (from, request) -> {
            Room.CSearchRoom cSearch = (Room.CSearchRoom) request;
            if (cSearch.getType() == Defined.GameType.CP_LIVE && cSearch.getRoomNo().isEmpty()) {
                WeddingEndpoints weddings = ApiStandIn.part(server.accounts, WeddingEndpoints.class);
                String cpRoom = weddings == null ? null : weddings.cpRoomOf(from.account.id);
                if (cpRoom != null) {
                    cSearch = cSearch.toBuilder().setRoomNo(cpRoom).build();
                }
            }
            if ((cSearch.getType() == Defined.GameType.WEDDING || cSearch.getType() == Defined.GameType.CP_LIVE)
                    && !cSearch.getRoomNo().isEmpty() && server.room(cSearch.getRoomNo()) == null) {
                server.handler(6213).handle(from, Live.CJoinRoom.newBuilder().setRoomNo(cSearch.getRoomNo())
                        .setGameType(cSearch.getType()).build());
                return;
            }
            search.handle(from, cSearch);
        });
        // A voice room made from the create page opens under its owner's id, as a join does, with
        // the page's name, cover, theme and kind (common or blind date).
        final GameStandIn.Handler create = server.handler(ParseRegistryMap.ROOM_CCREATE_ROOM);
        server.on(ParseRegistryMap.ROOM_CCREATE_ROOM, (from, request) -> {
            Room.CCreateRoom cCreate = (Room.CCreateRoom) request;
            if (cCreate.getGameType() != Defined.GameType.LIVE) {
                create.handle(from, request);
                return;
            }
            server.handler(6213).handle(from, Live.CJoinRoom.newBuilder().setRoomNo(from.account.id)
                    .setGameType(Defined.GameType.LIVE).build());
            GameStandIn.Room room = server.room(from.account.id);
            if (room != null && !cCreate.getName().isEmpty()) {
                LiveRoom live = state(room);
                room.name = cCreate.getName();
                live.base.setName(room.name);
                live.cover = cCreate.getCover();
                live.tag = cCreate.getTag();
                live.base.setLiveSubType(cCreate.getLiveSubType());
            }
        });
        // The API's voice room list shows the open voice rooms.
        standin.api.LiveEndpoints.directory = () -> {
            List<standin.api.LiveEndpoints.VoiceRoom> list = new ArrayList<>();
            for (GameStandIn.Room room : server.rooms()) {
                if (room.gameType == Defined.GameType.LIVE) {
                    LiveRoom live = state(room);
                    list.add(new standin.api.LiveEndpoints.VoiceRoom(room.roomNo, room.name, live.cover, live.tag,
                            room.members.size(), live.base.getLiveSubType().getNumber()));
                }
            }
            return list;
        };
        server.on(6211, (from, request) -> microphone(server, from, (Live.CMicrophoneManage) request));
        server.on(6205, (from, request) -> userList(server, from, (Live.CUserList) request));
        server.on(6207, (from, request) -> userManage(server, from, (Live.CUserManage) request));
        server.on(6203, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                Live.CChangeRoom change = (Live.CChangeRoom) request;
                LiveRoom live = state(room);
                if (!manages(room, from.account.id)) {
                    from.fail(6204, 503, "没有权限");
                    return;
                }
                // Each change sets its own fields as sent, the false and empty ones too.
                Live.RoomBase sent = change.getRoom();
                switch (change.getType()) {
                    case WEDDING_NAME:
                        live.base.setName(sent.getName());
                        break;
                    case WEDDING_AVATAR:
                        live.base.setCover(sent.getCover());
                        break;
                    case WEDDING_BGM:
                        live.base.setBgm(sent.getBgm());
                        break;
                    case WEDDING_ALLOW_MSG:
                        live.base.setAllowMsg(sent.getAllowMsg());
                        break;
                    case WEDDING_ALLOW_STRANGER:
                        live.base.setAllowStranger(sent.getAllowStranger());
                        break;
                    default:
                        Defined.LiveSubType before = live.base.getLiveSubType();
                        live.base = sent.toBuilder().setRoomNo(room.roomNo)
                                .setAllowMsg(live.base.getAllowMsg()).setAllowStranger(live.base.getAllowStranger());
                        live.notice = sent.getNotice();
                        live.cover = sent.getCover();
                        live.tag = sent.getTag();
                        if (before != sent.getLiveSubType()) {
                            // Another kind of room: everyone leaves the guest seats, which open again.
                            for (int num : new ArrayList<>(live.seats.keySet())) {
                                live.seats.put(num, empty(Live.PositionType.POSITION_SEAT, num));
                            }
                            server.broadcast(room, 6248, Live.SRoomReset.newBuilder().setLiveSubType(sent.getLiveSubType())
                                    .addAllAnchors(live.anchors.values())
                                    .addAllSeats(live.seats.values()).build());
                        }
                }
                room.name = live.base.getName();
                server.broadcast(room, 6204, Live.SChangeRoom.newBuilder().setRoom(live.base).build());
            }
        });
        server.on(6209, (from, request) -> seatSetting(server, from, (Live.CSeatSetting) request));
        server.on(6217, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                from.respond(6220, notice(room));
                LiveRoom live = state(room);
                Live.Position seat = seatOf(live, from.account.id);
                if (seat != null && live.seatNews.remove(from.account.id)) {
                    from.respond(6212, Live.SMicrophoneManage.newBuilder().setOp(Live.MicrophoneOp.REQUEST_FOR_MICROPHONE)
                            .setRoomNo(room.roomNo).setToPosition(seat).setTargetUser(seat.getUser())
                            .setArrangeNum(live.queue.size()).build());
                }
            }
        });
        server.on(6219, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null && manages(room, from.account.id)) {
                Live.CUpdateNotice update = (Live.CUpdateNotice) request;
                state(room).notice = update.getNotice();
                state(room).noticeVisible = update.getVisible();
                server.broadcast(room, 6220, notice(room));
            }
        });
        server.on(6231, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null && manages(room, from.account.id)) {
                state(room).ktv = ((Live.CKtvState) request).getIsOpen();
                server.broadcast(room, 6232, Live.SKtvState.newBuilder().setIsOpen(state(room).ktv).build());
            }
        });
        server.on(6229, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                from.respond(6230, Live.SGetSongList.newBuilder().addAllSongs(state(room).songs).build());
            }
        });
        server.on(6227, (from, request) -> songList(server, from, (Live.CSongListManage) request));
        server.on(6223, (from, request) -> mediaPlayer(server, from, (Live.CMediaPlayerManage) request));
        server.on(6225, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null && !state(room).songs.isEmpty()) {
                from.respond(6226, Live.SPlayProgress.newBuilder().setSong(state(room).songs.get(0)).build());
            }
        });
        server.on(6257, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null && manages(room, from.account.id)) {
                LiveRoom live = state(room);
                server.broadcast(room, 6200, Live.SLiveFinish.newBuilder().setRoomNo(room.roomNo)
                        .setLiveTime((System.currentTimeMillis() - live.createTs) / 1000)
                        .setEntryNum(live.visitors.size()).setPresentNum(live.presents)
                        .setDiamondNum(live.diamonds).setCoinNum(live.coins).build());
                close(server, room);
            }
        });
        server.on(6235, (from, request) -> blindDate(server, from, (Live.CBlindDateAction) request));
        server.on(6603, (from, request) -> weddingAction(server, from, (Wed.CWeddingAction) request));
        server.on(6605, (from, request) -> weddingClose(server, from, (Wed.CWeddingClose) request));
        server.on(6607, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null) {
                LiveRoom live = state(room);
                live.packetCoins = RAIN_COINS;
                live.packetPockets = RAIN_POCKETS;
                live.grabbed.clear();
                server.broadcast(room, 6608, Wed.SRedPocketStatusStart.newBuilder()
                        .setRedPocketStatus(Wed.RedPocketStatus.RED_POCKET_RAIN)
                        .setEndTime(System.currentTimeMillis() + RAIN_MS).build());
            }
        });
        server.on(6609, (from, request) -> grab(server, from, (Wed.CRedPocketResult) request));
        server.on(6251, (from, request) -> changeHost(server, from, (Live.CChangeHost) request));
        // Room chat as the room rules relay it; an emoji carries the frame it stops on.
        final GameStandIn.Handler chat = server.handler(ParseRegistryMap.ROOM_CROOM_MESSAGE);
        server.on(ParseRegistryMap.ROOM_CROOM_MESSAGE, (from, request) -> {
            GameStandIn.Room room = from.room();
            Room.CRoomMessage message = (Room.CRoomMessage) request;
            if (room == null || !RoomRules.live(room)) {
                chat.handle(from, request);
                return;
            }
            server.broadcast(room, ParseRegistryMap.ROOM_SROOM_MESSAGE, Room.SRoomMessage.newBuilder()
                    .setUserid(from.account.id)
                    .setNickname(from.account.nickname)
                    .setAvatar(from.account.avatar)
                    .setText(message.getText())
                    .setType(message.getType())
                    .setRoomNo(room.roomNo)
                    .setStatus(status(room, from.account.id))
                    .setRandom(message.getType() == Room.RoomMessageType.EMOJI ? RANDOM.nextInt(3) : 0)
                    .build());
        });
    }

    /* the room's state as the app shows it */

    static boolean owner(GameStandIn.Room room, String userId) {
        return room.gameType == Defined.GameType.LIVE ? room.roomNo.equals(userId) : userId.equals(room.master);
    }

    static boolean manages(GameStandIn.Room room, String userId) {
        LiveRoom live = state(room);
        return owner(room, userId) || live.managers.contains(userId) || seatOf(live, userId) != null
                && seatOf(live, userId).getType() == Live.PositionType.POSITION_ANCHOR;
    }

    static Defined.LiveUserStatus status(GameStandIn.Room room, String userId) {
        if (owner(room, userId)) {
            return room.gameType == Defined.GameType.LIVE ? Defined.LiveUserStatus.OWNER : Defined.LiveUserStatus.GROOM;
        }
        if (room.gameType != Defined.GameType.LIVE && room.gameType != null) {
            Live.Position anchor = state(room).anchors.get(2);
            if (anchor != null && anchor.getUser().getUserId().equals(userId)) {
                return Defined.LiveUserStatus.BRIDE;
            }
        }
        return state(room).managers.contains(userId) ? (room.gameType == Defined.GameType.WEDDING
                ? Defined.LiveUserStatus.COMPERE : Defined.LiveUserStatus.MANAGER) : Defined.LiveUserStatus.MEMBER;
    }

    static Live.User user(GameStandIn.Room room, Accounts.Account account) {
        return Live.User.newBuilder().setUserId(account.id).setNickName(account.nickname).setAvatar(account.avatar)
                .setSex(account.sex).setUserStatus(status(room, account.id))
                .setInRoom(room.member(account.id) != null).build();
    }

    static Live.Position seatOf(LiveRoom live, String userId) {
        for (Live.Position p : positions(live)) {
            if (p.getUser().getUserId().equals(userId)) {
                return p;
            }
        }
        return null;
    }

    static List<Live.Position> positions(LiveRoom live) {
        List<Live.Position> all = new ArrayList<>(live.anchors.values());
        all.addAll(live.seats.values());
        return all;
    }

    static Map<Integer, Live.Position> group(LiveRoom live, Live.PositionType type) {
        return type == Live.PositionType.POSITION_ANCHOR ? live.anchors : live.seats;
    }

    static void put(LiveRoom live, Live.Position position) {
        group(live, position.getType()).put(position.getNum(), position);
    }

    static Live.Position audience(GameStandIn.Room room, Accounts.Account account) {
        return Live.Position.newBuilder().setType(Live.PositionType.POSITION_AUDIENCE).setUser(user(room, account)).build();
    }

    static Live.SRoomInfo roomInfo(GameStandIn.Room room) {
        LiveRoom live = state(room);
        Live.StatusInfo.Builder status = Live.StatusInfo.newBuilder().setStatusType(live.status).setEndTime(live.endTime);
        return Live.SRoomInfo.newBuilder()
                .setRoom(live.base.setRoomNo(room.roomNo).setNotice(live.notice))
                .setGameType(room.gameType)
                .addAllAnchors(live.anchors.values())
                .addAllSeats(live.seats.values())
                .addAllManList(live.managers)
                .setOnlineAmount(room.members.size())
                .setChannelKey(room.roomNo)
                .setCreateTs(live.createTs)
                .setIsArrange(live.arranged)
                .setArrangeNum(live.queue.size())
                .setIsKtv(live.ktv)
                .setLiveStatus(status)
                .setWeddingStatus(Wed.WeddingStatusInfo.newBuilder().setStatusType(live.wedding)
                        .addAllAnchorReadyUid(live.ready))
                .build();
    }

    static Live.SNotice notice(GameStandIn.Room room) {
        return Live.SNotice.newBuilder().setRoomNo(room.roomNo).setNotice(state(room).notice)
                .setVisible(state(room).noticeVisible).build();
    }

    /**
     * The room server's login shows the room; the owner takes the free host seat, the others see
     * the user come in. The owner is told of the seat by the seat message, on which the app shows
     * the seat's controls to the one seated; a message before the room screen is up is lost, so
     * it answers the screen's first request, the notice's.
     */
    static void entered(GameStandIn server, GameStandIn.Session session, GameStandIn.Room room) throws IOException {
        LiveRoom live = state(room);
        GameStandIn.Member me = room.member(session.account.id);
        Live.Position position = seatOf(live, me.account.id);
        if (position == null && owner(room, me.account.id) && live.anchors.get(1).getUser().getUserId().isEmpty()) {
            position = live.anchors.get(1).toBuilder().setUser(user(room, me.account)).build();
            put(live, position);
            live.seatNews.add(me.account.id);
        }
        if (!owner(room, me.account.id)) {
            live.visitors.add(me.account.id);
        }
        session.respond(ParseRegistryMap.LIVE_ROOM_INFO, roomInfo(room));
        Live.SJoinRoom join = Live.SJoinRoom.newBuilder()
                .setPosition(position != null ? position : audience(room, me.account))
                .setOnlineAmount(room.members.size())
                .build();
        for (GameStandIn.Session s : server.inRoom(room)) {
            if (s != session) {
                s.respond(6214, join);
            }
        }
    }

    /** A gift given in the room counts in its figures at the finish. */
    static synchronized void gift(GameStandIn.Room room, String currency, int count, int value) {
        LiveRoom live = state(room);
        live.presents += count;
        if ("10001".equals(currency)) {
            live.diamonds += value;
        } else {
            live.coins += value;
        }
    }

    /**
     * The user leaves the room: the seat the user held is free again.
     */
    static Live.SLeaveRoom left(GameStandIn.Room room, GameStandIn.Member member) {
        LiveRoom live = state(room);
        live.queue.remove(member.account.id);
        Live.Position seat = seatOf(live, member.account.id);
        Live.Position position;
        if (seat != null) {
            position = seat.toBuilder().setUser(Live.User.getDefaultInstance()).build();
            put(live, position);
        } else {
            position = audience(room, member.account);
        }
        return Live.SLeaveRoom.newBuilder().setUserId(member.account.id).setRoomNo(room.roomNo)
                .setOnlineAmount(room.members.size()).setPosition(position).build();
    }

    /* seats and mics */

    private void microphone(GameStandIn server, GameStandIn.Session from, Live.CMicrophoneManage request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        LiveRoom live = state(room);
        String targetId = request.getTargetUserId().isEmpty() ? from.account.id : request.getTargetUserId();
        GameStandIn.Member target = room.member(targetId);
        boolean self = targetId.equals(from.account.id);
        boolean manager = manages(room, from.account.id);
        Live.PositionType type = request.hasPositionType() ? request.getPositionType() : Live.PositionType.POSITION_SEAT;
        Live.Position at = request.hasPositionNum() ? group(live, type).get(request.getPositionNum()) : null;
        Live.SMicrophoneManage.Builder answer = Live.SMicrophoneManage.newBuilder().setOp(request.getOp())
                .setRoomNo(room.roomNo);
        switch (request.getOp()) {
            case REQUEST_FOR_MICROPHONE:
            case ARRANGE: {
                if (target == null || !self && !manager || live.arranged && self && !manager
                        && request.getOp() == Live.MicrophoneOp.REQUEST_FOR_MICROPHONE) {
                    return;
                }
                if (at == null) {
                    at = freeSeat(live);
                }
                if (at == null || !at.getOpen() || !at.getUser().getUserId().isEmpty()) {
                    from.fail(6212, 503, "该位置不能落座");
                    return;
                }
                Live.Position old = seatOf(live, targetId);
                if (old != null) {
                    put(live, old.toBuilder().setUser(Live.User.getDefaultInstance()).build());
                    answer.setFromPositionType(old.getType()).setFromPositionNum(old.getNum());
                }
                live.queue.remove(targetId);
                Live.Position seated = at.toBuilder().setUser(user(room, target.account)).build();
                put(live, seated);
                answer.setToPosition(seated).setTargetUser(seated.getUser());
                break;
            }
            case REQUEST_FOR_AUDIENCE: {
                Live.Position old = seatOf(live, targetId);
                if (target == null || old == null || !self && !manager) {
                    return;
                }
                put(live, old.toBuilder().setUser(Live.User.getDefaultInstance()).build());
                answer.setFromPositionType(old.getType()).setFromPositionNum(old.getNum())
                        .setToPosition(audience(room, target.account)).setTargetUser(user(room, target.account));
                break;
            }
            case OPEN_MICROPHONE:
            case CLOSE_MICROPHONE:
            case OPEN_POSITION:
            case CLOSE_POSITION: {
                if (at == null || !manager) {
                    return;
                }
                Live.Position.Builder changed = at.toBuilder();
                if (request.getOp() == Live.MicrophoneOp.OPEN_MICROPHONE || request.getOp() == Live.MicrophoneOp.CLOSE_MICROPHONE) {
                    changed.setMicrophoneOpen(request.getOp() == Live.MicrophoneOp.OPEN_MICROPHONE);
                } else {
                    changed.setOpen(request.getOp() == Live.MicrophoneOp.OPEN_POSITION);
                    if (request.getOp() == Live.MicrophoneOp.CLOSE_POSITION) {
                        changed.setUser(Live.User.getDefaultInstance());
                    }
                }
                put(live, changed.build());
                answer.setToPosition(changed.build());
                if (at.getUser().getUserId().length() > 0) {
                    answer.setTargetUser(at.getUser());
                }
                break;
            }
            case KICK: {
                if (target == null || !manager || owner(room, targetId)) {
                    return;
                }
                RoomRules.left(server, room, targetId);
                return;
            }
            case START_ARRANGE:
            case END_ARRANGE: {
                if (!manager) {
                    return;
                }
                live.arranged = request.getOp() == Live.MicrophoneOp.START_ARRANGE;
                live.queue.clear();
                break;
            }
            case REQUEST_FOR_ARRANGE:
            case CANCEL_FOR_ARRANGE:
            case DELETE_FROM_ARRANGE: {
                if (target == null || !live.arranged || request.getOp() == Live.MicrophoneOp.DELETE_FROM_ARRANGE && !manager) {
                    return;
                }
                if (request.getOp() == Live.MicrophoneOp.REQUEST_FOR_ARRANGE) {
                    if (!live.queue.contains(targetId) && seatOf(live, targetId) == null) {
                        live.queue.add(targetId);
                    }
                } else {
                    live.queue.remove(targetId);
                }
                answer.setTargetUser(user(room, target.account)).setToPosition(audience(room, target.account));
                break;
            }
            default:
                return;
        }
        answer.setArrangeNum(live.queue.size());
        server.broadcast(room, 6212, answer.build());
    }

    private static Live.Position freeSeat(LiveRoom live) {
        for (Live.Position p : live.seats.values()) {
            if (p.getOpen() && p.getUser().getUserId().isEmpty()) {
                return p;
            }
        }
        return null;
    }

    private void seatSetting(GameStandIn server, GameStandIn.Session from, Live.CSeatSetting request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null || !manages(room, from.account.id)) {
            return;
        }
        LiveRoom live = state(room);
        Map<Integer, Live.Position> group = group(live, request.getType());
        int num = Math.max(0, request.getNum());
        for (Iterator<Integer> it = group.keySet().iterator(); it.hasNext(); ) {
            if (it.next() > num) {
                it.remove();
            }
        }
        for (int n = 1; n <= num; n++) {
            if (!group.containsKey(n)) {
                group.put(n, empty(request.getType(), n));
            }
        }
        server.broadcast(room, 6210, Live.SSeatSetting.newBuilder().setType(request.getType()).setNum(num).build());
    }

    /* the host seat's hand-over */

    /**
     * The host asks a user of the room, who alone gets the request and answers it in time; an
     * approval moves the host to the audience and the user to the host seat, as seat messages.
     */
    private void changeHost(GameStandIn server, GameStandIn.Session from, Live.CChangeHost request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        LiveRoom live = state(room);
        Live.Position host = live.anchors.get(1);
        Live.SChangeHost.Builder answer = Live.SChangeHost.newBuilder().setRoomNo(room.roomNo)
                .setIsRequest(request.getIsRequest()).setApproval(request.getApproval()).setEntryId(request.getEntryId());
        if (request.getIsRequest()) {
            if (host == null || !host.getUser().getUserId().equals(from.account.id) || room.member(request.getTargetUid()) == null) {
                return;
            }
            live.handover = request.getTargetUid();
            live.handoverEnd = System.currentTimeMillis() + HANDOVER_MS;
            for (GameStandIn.Session s : server.inRoom(room)) {
                if (s.account.id.equals(live.handover)) {
                    s.respond(6252, answer.setEndTime(live.handoverEnd).build());
                }
            }
            return;
        }
        if (!from.account.id.equals(live.handover)) {
            return;
        }
        live.handover = null;
        if (request.getApproval() && System.currentTimeMillis() <= live.handoverEnd) {
            Accounts.Account old = server.accounts.byId(host.getUser().getUserId());
            put(live, host.toBuilder().setUser(Live.User.getDefaultInstance()).build());
            if (old != null) {
                server.broadcast(room, 6212, Live.SMicrophoneManage.newBuilder().setOp(Live.MicrophoneOp.REQUEST_FOR_AUDIENCE)
                        .setRoomNo(room.roomNo).setFromPositionType(host.getType()).setFromPositionNum(host.getNum())
                        .setToPosition(audience(room, old)).setTargetUser(user(room, old)).setArrangeNum(live.queue.size()).build());
            }
            Live.SMicrophoneManage.Builder seat = Live.SMicrophoneManage.newBuilder().setOp(Live.MicrophoneOp.REQUEST_FOR_MICROPHONE)
                    .setRoomNo(room.roomNo);
            Live.Position was = seatOf(live, from.account.id);
            if (was != null) {
                put(live, was.toBuilder().setUser(Live.User.getDefaultInstance()).build());
                seat.setFromPositionType(was.getType()).setFromPositionNum(was.getNum());
            }
            live.queue.remove(from.account.id);
            Live.Position seated = host.toBuilder().setUser(user(room, from.account)).build();
            put(live, seated);
            server.broadcast(room, 6212, seat.setToPosition(seated).setTargetUser(seated.getUser())
                    .setArrangeNum(live.queue.size()).build());
        }
        server.broadcast(room, 6252, answer.build());
    }

    /* users: lists, managers, blacklist, wedding roles */

    private void userList(GameStandIn server, GameStandIn.Session from, Live.CUserList request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        LiveRoom live = state(room);
        List<String> ids = new ArrayList<>();
        switch (request.getType()) {
            case TYPE_ARRANGE:
                ids.addAll(live.queue);
                break;
            case TYPE_ADMIN:
            case TYPE_COMPERE:
                ids.addAll(live.managers);
                break;
            case TYPE_BLACK:
                ids.addAll(live.black);
                break;
            default:
                for (GameStandIn.Member m : room.members.values()) {
                    ids.add(m.account.id);
                }
        }
        Live.SUserList.Builder answer = Live.SUserList.newBuilder().setType(request.getType()).setRoomNo(room.roomNo)
                .setPage(request.getPage());
        for (String id : ids) {
            Accounts.Account account = server.accounts.byId(id);
            if (account != null) {
                answer.addEntries(user(room, account));
            }
        }
        from.respond(6206, answer.build());
    }

    private void userManage(GameStandIn server, GameStandIn.Session from, Live.CUserManage request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null || !owner(room, from.account.id) && !state(room).managers.contains(from.account.id)) {
            return;
        }
        LiveRoom live = state(room);
        Accounts.Account target = server.accounts.byId(request.getTargetUserId());
        Live.SUserManage.Builder answer = Live.SUserManage.newBuilder().setUserType(request.getUserType())
                .setOp(request.getOp()).setRoomNo(room.roomNo).addAllTargetUserIds(request.getTargetUserIdsList());
        if (request.getUserType() == Live.UserType.ADMIN && target != null && owner(room, from.account.id)) {
            if (request.getOp() == Live.UserManageOp.ADD) {
                live.managers.add(target.id);
            } else if (request.getOp() == Live.UserManageOp.DELETE) {
                live.managers.remove(target.id);
            }
        } else if (request.getUserType() == Live.UserType.BLACK && target != null && !owner(room, target.id)) {
            // The blacklisted user goes out of the room and can't come back.
            live.black.add(target.id);
            if (room.member(target.id) != null) {
                RoomRules.left(server, room, target.id);
            }
        } else if (request.getOp() == Live.UserManageOp.REPLACE) {
            if (request.getUserType() == Live.UserType.UT_COMPERE) {
                live.managers.clear();
                live.managers.addAll(request.getTargetUserIdsList());
            }
        } else {
            return;
        }
        if (target != null) {
            answer.setTargetUser(user(room, target));
        }
        server.broadcast(room, 6208, answer.build());
    }

    /* KTV */

    private void songList(GameStandIn server, GameStandIn.Session from, Live.CSongListManage request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        LiveRoom live = state(room);
        Live.SongItem song = request.getSong();
        switch (request.getOp()) {
            case SONG_ADD:
                song = song.toBuilder().setId(live.nextSongId++).setSourceId(from.account.id)
                        .setState(Live.SongState.INIT).build();
                live.songs.add(song);
                break;
            case SONG_DELETE:
            case SONG_OVER:
                song = remove(live, song.getId());
                break;
            case SONG_TOP:
                song = remove(live, song.getId());
                if (song != null) {
                    live.songs.add(live.songs.isEmpty() ? 0 : 1, song);
                }
                break;
            default:
                return;
        }
        if (song != null) {
            server.broadcast(room, 6228, Live.SSongListManage.newBuilder().setRoomNo(room.roomNo)
                    .setOp(request.getOp()).setSong(song).build());
        }
    }

    private static Live.SongItem remove(LiveRoom live, int id) {
        for (Iterator<Live.SongItem> it = live.songs.iterator(); it.hasNext(); ) {
            Live.SongItem song = it.next();
            if (song.getId() == id) {
                it.remove();
                return song;
            }
        }
        return null;
    }

    private void mediaPlayer(GameStandIn server, GameStandIn.Session from, Live.CMediaPlayerManage request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null || !manages(room, from.account.id)) {
            return;
        }
        LiveRoom live = state(room);
        Live.SongItem song = null;
        for (int i = 0; i < live.songs.size(); i++) {
            if (live.songs.get(i).getId() == request.getId()) {
                Live.SongState state;
                switch (request.getOp()) {
                    case MEDIA_READY:
                        state = Live.SongState.READY_TO_PLAY;
                        break;
                    case MEDIA_PAUSE:
                        state = Live.SongState.PAUSE;
                        break;
                    case MEDIA_STOP:
                        state = Live.SongState.STOP;
                        break;
                    default:
                        state = Live.SongState.PLAYING;
                }
                song = live.songs.get(i).toBuilder().setState(state).setDuration(request.getDuration()).build();
                if (state == Live.SongState.STOP) {
                    live.songs.remove(i);
                } else {
                    live.songs.set(i, song);
                }
                break;
            }
        }
        if (song != null) {
            server.broadcast(room, 6224, Live.SMediaPlayerManage.newBuilder().setRoomNo(room.roomNo)
                    .setOp(request.getOp()).setSong(song).setProgress(request.getProgress()).build());
        }
    }

    /* blind date */

    private void blindDate(GameStandIn server, GameStandIn.Session from, Live.CBlindDateAction request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        LiveRoom live = state(room);
        boolean host = manages(room, from.account.id);
        switch (request.getOp()) {
            case BLIND_DATE_OP_NEXT: {
                if (!host) {
                    return;
                }
                Live.LiveStatus next;
                switch (live.status) {
                    case LIVE_STATUS_BLIND_DATE_GUEST_INTERACT:
                        next = Live.LiveStatus.LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER;
                        break;
                    case LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER:
                        next = Live.LiveStatus.LIVE_STATUS_BLIND_DATE_ANNOUNCE_PARTNER;
                        break;
                    case LIVE_STATUS_BLIND_DATE_ANNOUNCE_PARTNER:
                        next = Live.LiveStatus.LIVE_STATUS_BLIND_DATE_SHOW_LOVE;
                        break;
                    case LIVE_STATUS_BLIND_DATE_SHOW_LOVE:
                        next = Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT;
                        break;
                    default:
                        next = Live.LiveStatus.LIVE_STATUS_BLIND_DATE_GUEST_INTERACT;
                }
                stage(server, room, next);
                break;
            }
            case BLIND_DATE_OP_END_GAME:
                if (host) {
                    stage(server, room, Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT);
                }
                break;
            case BLIND_DATE_OP_CHOOSE_PARTNER:
                if (live.status == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_CHOOSE_PARTNER) {
                    server.broadcast(room, 6240, Live.SChoosePartner.newBuilder().setFromUid(from.account.id)
                            .setToUid(request.getTargetUid()).build());
                }
                break;
            case BLIND_DATE_OP_TEST_INCR_TIME:
                from.respond(6246, Live.STestIncrTime.newBuilder().setAmount(DELAY_COINS).build());
                break;
            case BLIND_DATE_OP_INCR_TIME:
                live.endTime += STAGE_MS;
                server.broadcast(room, 6238, Live.SIncrTime.newBuilder().setIncrSec((int) (STAGE_MS / 1000)).build());
                break;
            default:
        }
    }

    private void stage(GameStandIn server, GameStandIn.Room room, Live.LiveStatus status) throws IOException {
        LiveRoom live = state(room);
        live.status = status;
        live.endTime = status == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_INIT ? 0 : System.currentTimeMillis() + STAGE_MS;
        server.broadcast(room, 6236, Live.SLiveStatusStart.newBuilder().setStatus(status).setEndTime(live.endTime).build());
    }

    /* weddings */

    private void weddingAction(GameStandIn server, GameStandIn.Session from, Wed.CWeddingAction request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        LiveRoom live = state(room);
        Wed.WeddingStatus next = null;
        switch (request.getActionType()) {
            case WEDDING_ACTION_READY:
                if (live.wedding != Wed.WeddingStatus.WEDDING_READY && live.wedding != Wed.WeddingStatus.WEDDING_INIT) {
                    return;
                }
                live.ready.add(from.account.id);
                server.broadcast(room, 6612, Wed.SReady.newBuilder().setUid(from.account.id).build());
                if (live.ready.size() >= 2) {
                    next = Wed.WeddingStatus.WEDDING_START;
                }
                break;
            default:
                // Each step of the vows goes to the one that follows it.
                next = Wed.WeddingStatus.forNumber(Math.min(live.wedding.getNumber() + 1, Wed.WeddingStatus.WEDDING_FINISHED.getNumber()));
        }
        if (next != null) {
            live.wedding = next;
            long now = System.currentTimeMillis();
            server.broadcast(room, 6602, Wed.SWeddingStatusStart.newBuilder().setRoomNo(room.roomNo)
                    .setWeddingStatus(next).setActionTime(now).setEndTime(now + STAGE_MS).build());
        }
    }

    /**
     * The pockets a guest caught in the rain: each is worth the packet's coins over its pockets,
     * the last one what is left; a guest grabs once, and the coins go to the guest's backpack.
     */
    private void grab(GameStandIn server, GameStandIn.Session from, Wed.CRedPocketResult request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        LiveRoom live = state(room);
        int coins = 0;
        if (request.getCount() > 0 && live.packetPockets > 0 && live.grabbed.add(from.account.id)) {
            int taken = Math.min(request.getCount(), live.packetPockets);
            coins = taken == live.packetPockets ? live.packetCoins : taken * (RAIN_COINS / RAIN_POCKETS);
            live.packetPockets -= taken;
            live.packetCoins -= coins;
            SharedEndpoints shared = ApiStandIn.part(server.accounts, SharedEndpoints.class);
            if (shared != null) {
                shared.backpack(from.account.id).coin += coins;
            }
        }
        from.respond(6610, Wed.SRedPocketResult.newBuilder().setCoin(coins).build());
    }

    private void weddingClose(GameStandIn server, GameStandIn.Session from, Wed.CWeddingClose request) throws IOException {
        GameStandIn.Room room = from.room();
        if (room == null) {
            return;
        }
        if (request.getIsRequest()) {
            // The partner is asked.
            for (GameStandIn.Session s : server.inRoom(room)) {
                Defined.LiveUserStatus status = status(room, s.account.id);
                if (s != from && (status == Defined.LiveUserStatus.GROOM || status == Defined.LiveUserStatus.BRIDE)) {
                    s.respond(6606, Wed.SWeddingCloseRequest.newBuilder()
                            .setContent(from.account.nickname + "申请结束婚礼，是否同意？").build());
                }
            }
        } else if (request.getApproval()) {
            state(room).wedding = Wed.WeddingStatus.WEDDING_FINISHED;
            // The couple's wedding is over: the API offers their own room from now on.
            WeddingEndpoints weddings = ApiStandIn.part(server.accounts, WeddingEndpoints.class);
            if (weddings != null) {
                weddings.finish(room.roomNo);
            }
            server.broadcast(room, 6200, Live.SLiveFinish.newBuilder().setRoomNo(room.roomNo).build());
            close(server, room);
        }
    }

    /** A finished room: its members are out of it and it goes. */
    private static void close(GameStandIn server, GameStandIn.Room room) {
        for (GameStandIn.Member m : new ArrayList<>(room.members.values())) {
            room.leave(m.account.id);
        }
        server.removeRoom(room);
    }
}
