// Stand-in for the game socket servers (the lobby server and the room server it redirects to):
// frames as the app's PacketEncoder writes them, logins checked against the API stand-in's
// accounts, rooms and their members; each request number is answered by a registered rule. The API
// stand-in sharing the accounts lists its rooms, game modes and finished games, and pushes a
// user's changed balance to the lobby connection (ApiStandIn.setGames).
package standin.game;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.communication.netty.PacketEncoder;
import com.zenmelin.wolf.common.communication.netty.ParseMap;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import io.netty.buffer.ByteBuf;
import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.HomeEndpoints;

public class GameStandIn {

    /** Every part's rules, one line each; a later line's rule for a number replaces an earlier one. */
    private final Rules[] parts = {
            new HomeRules(),
            new RoomRules(),
            new Relays(),
            new GiftRules(),
            new LiveRules(),
            new WolfRules(),
            new CrimeRules(),
            new DrawRules(),
            new SilentRules(),
    };

    public interface Rules {
        void register(GameStandIn server);
    }

    public interface Handler {
        void handle(Session from, MessageLite request) throws Exception;
    }

    /** A room member: the account, its seat number and state. */
    public static class Member {
        public final Accounts.Account account;
        public int number;
        public boolean ready;
        /** Whether its room connection has entered the room once. */
        public boolean entered;

        Member(Accounts.Account account, int number) {
            this.account = account;
            this.number = number;
        }
    }

    public static class Room {
        public final String roomNo;
        public final long gameId;
        public final Defined.GameType gameType;
        public Defined.NumType numType;
        public String pwd = "";
        public String name = "";
        public String notice = "";
        public String master;
        /** Seat number to member, in seat order. */
        public final Map<Integer, Member> members = new TreeMap<>();
        /** Members who left their seat and watch (number 0). */
        public final List<Member> viewers = new ArrayList<>();

        Room(String roomNo, long gameId, Defined.GameType gameType, Defined.NumType numType) {
            this.roomNo = roomNo;
            this.gameId = gameId;
            this.gameType = gameType;
            this.numType = numType;
        }

        public int capacity() {
            if (numType != null && numType.getNumber() > 0) {
                return numType.getNumber();
            }
            return gameType == Defined.GameType.LIVE || gameType == Defined.GameType.WEDDING
                    || gameType == Defined.GameType.CP_LIVE ? 9 : 12;
        }

        public Member member(String userId) {
            for (Member m : members.values()) {
                if (m.account.id.equals(userId)) {
                    return m;
                }
            }
            for (Member m : viewers) {
                if (m.account.id.equals(userId)) {
                    return m;
                }
            }
            return null;
        }

        /** Seats start at 1. */
        public Member join(Accounts.Account account) {
            Member m = member(account.id);
            if (m == null) {
                int number = 1;
                while (members.containsKey(number)) {
                    number++;
                }
                m = new Member(account, number);
                members.put(number, m);
            }
            if (master == null) {
                master = account.id;
            }
            return m;
        }

        public Member leave(String userId) {
            Member m = member(userId);
            if (m != null) {
                members.remove(m.number);
                viewers.remove(m);
                if (userId.equals(master)) {
                    master = members.isEmpty() ? null : members.values().iterator().next().account.id;
                }
            }
            return m;
        }

        public int masterNumber() {
            Member m = master == null ? null : member(master);
            return m == null ? 0 : m.number;
        }
    }

    /** One connection of the app, to the lobby port or to the room port. */
    public class Session {
        public final boolean lobby;
        private final Socket socket;
        private final OutputStream out;
        public Accounts.Account account;

        Session(Socket socket, boolean lobby) throws IOException {
            this.socket = socket;
            this.lobby = lobby;
            this.out = socket.getOutputStream();
        }

        /** The room this user is a member of, as seen from a room connection. */
        public Room room() {
            return lobby || account == null ? null : roomOf(account.id);
        }

        /** A frame as it is, numbered by ParseMap (heartbeats). */
        public void sendFrame(MessageLite message) throws IOException {
            ByteBuf buf = PacketEncoder.encode(message);
            byte[] bytes = new byte[buf.readableBytes()];
            buf.readBytes(bytes);
            synchronized (out) {
                out.write(bytes);
                out.flush();
            }
        }

        /** Answers wrapped in Resp.SResponse, the one message the app's MessageHandler reads. */
        public void respond(int protoNum, MessageLite data) throws IOException {
            sendFrame(Resp.SResponse.newBuilder()
                    .setProtoNum(protoNum)
                    .setCode(0)
                    .setSt(System.currentTimeMillis())
                    .setData(data == null ? ByteString.EMPTY : data.toByteString())
                    .build());
        }

        public void fail(int protoNum, int code, String desc) throws IOException {
            sendFrame(Resp.SResponse.newBuilder().setProtoNum(protoNum).setCode(code).setDesc(desc)
                    .setSt(System.currentTimeMillis()).build());
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The game modes the rules play, each game type with its room sizes (the lobby's quick match offers them). */
    private static final Object[][] MODES = {
            {Defined.GameType.SINGLE, new int[]{6, 9, 12}},
            {Defined.GameType.SHOW_IDENTITY, new int[]{6, 9, 12}},
            {Defined.GameType.WOLF_HUNTER, new int[]{6, 9, 12}},
            {Defined.GameType.RANDOM, new int[]{6, 9, 12}},
            {Defined.GameType.CSI, new int[]{6}},
            {Defined.GameType.DRAW, new int[]{4}},
            {Defined.GameType.AVALON, new int[]{6}},
    };

    public final Accounts accounts;
    /** Each player's part in each finished game, as the rules record it (finished). */
    private final List<ApiStandIn.Games.Played> played = new CopyOnWriteArrayList<>();
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextRoomNo = new AtomicInteger(10001);
    private final AtomicLong nextGameId = new AtomicLong(900001);
    private final ServerSocket lobbyServer;
    private final ServerSocket roomServer;

    /** The lobby listens on port (0: a free one) of localhost, the room server on a free port. */
    public GameStandIn(int port, Accounts accounts) throws IOException {
        this.accounts = accounts;
        ParseRegistryMap.initRegistry();
        for (Rules part : parts) {
            part.register(this);
        }
        ApiStandIn.setGames(accounts, new ApiStandIn.Games() {
            @Override
            public List<HomeEndpoints.Room> rooms() {
                return listed();
            }

            @Override
            public List<int[]> modes() {
                List<int[]> modes = new ArrayList<>();
                for (Object[] mode : MODES) {
                    for (int size : (int[]) mode[1]) {
                        modes.add(new int[]{((Defined.GameType) mode[0]).getNumber(), size});
                    }
                }
                return modes;
            }

            @Override
            public List<Played> played() {
                return played;
            }

            @Override
            public void balance(String userId, String currency, int balance) throws IOException {
                for (Session s : sessionsOf(userId)) {
                    if (s.lobby) {
                        s.respond(ParseRegistryMap.HOME_SDiamondRecharge, Home.SDiamondRecharge.newBuilder()
                                .setCurrency(Integer.parseInt(currency)).setBlance(balance).build());
                    }
                }
            }
        });
        lobbyServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        roomServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        accept(lobbyServer, true);
        accept(roomServer, false);
    }

    public String host() {
        return lobbyServer.getInetAddress().getHostAddress();
    }

    public int port() {
        return lobbyServer.getLocalPort();
    }

    public int roomPort() {
        return roomServer.getLocalPort();
    }

    public void stop() {
        try {
            lobbyServer.close();
            roomServer.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
    }

    public void on(int number, Handler handler) {
        handlers.put(number, handler);
    }

    /** The rule registered so far for a number (a later part may wrap it), or null. */
    public Handler handler(int number) {
        return handlers.get(number);
    }

    public List<Session> sessions() {
        return sessions;
    }

    public Room room(String roomNo) {
        return roomNo == null ? null : rooms.get(roomNo);
    }

    public List<Room> rooms() {
        return new ArrayList<>(rooms.values());
    }

    public Room roomOf(String userId) {
        for (Room r : rooms.values()) {
            if (r.member(userId) != null) {
                return r;
            }
        }
        return null;
    }

    /**
     * A room with no size given gets one (the app only opens a game room of a known size): nine
     * for werewolf, four for draw and guess, six for the other games; live rooms go without.
     */
    public Room createRoom(Defined.GameType gameType, Defined.NumType numType) {
        gameType = gameType == null ? Defined.GameType.SINGLE : gameType;
        Room room = new Room(String.valueOf(nextRoomNo.getAndIncrement()), nextGameId.getAndIncrement(), gameType, numType);
        if (numType == null && !RoomRules.live(room)) {
            room.numType = gameType == Defined.GameType.DRAW ? Defined.NumType.FOUR
                    : gameType == Defined.GameType.CSI || gameType == Defined.GameType.AVALON ? Defined.NumType.SIX : Defined.NumType.NINE;
        }
        rooms.put(room.roomNo, room);
        return room;
    }

    /** A room under the number the caller gives (a voice room is its owner's id). */
    public Room createRoom(String roomNo, Defined.GameType gameType) {
        Room room = new Room(roomNo, nextGameId.getAndIncrement(), gameType, null);
        rooms.put(room.roomNo, room);
        return room;
    }

    public void removeRoom(Room room) {
        rooms.remove(room.roomNo);
    }

    /** The game rooms as the lobby's lists show them, newest first; a room whose game runs is "gaming". */
    private synchronized List<HomeEndpoints.Room> listed() {
        List<Room> games = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (!RoomRules.live(room)) {
                games.add(room);
            }
        }
        games.sort((a, b) -> Long.compare(b.gameId, a.gameId));
        List<HomeEndpoints.Room> list = new ArrayList<>();
        for (Room room : games) {
            HomeEndpoints.Room listed = new HomeEndpoints.Room();
            listed.roomNo = room.roomNo;
            listed.gameType = room.gameType.getNumber();
            listed.numType = room.numType == null ? 0 : room.numType.getNumber();
            listed.playerNum = room.members.size();
            listed.roomName = room.name;
            listed.gaming = WolfRules.games.containsKey(room.roomNo) || CrimeRules.games.containsKey(room.roomNo)
                    || DrawRules.games.containsKey(room.roomNo) || SilentRules.games.containsKey(room.roomNo);
            list.add(listed);
        }
        return list;
    }

    /**
     * Records a player's part in the room's game, which has finished: won or lost, and the side
     * played in a werewolf game ("wolf", "god", "village"; else null).
     */
    public void finished(Room room, String userId, boolean won, String side) {
        played.add(new ApiStandIn.Games.Played(userId, room.gameType.getNumber(), won, side));
    }

    /** The room connections of the room's members. */
    public List<Session> inRoom(Room room) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions) {
            if (!s.lobby && s.account != null && room.member(s.account.id) != null) {
                list.add(s);
            }
        }
        return list;
    }

    public void broadcast(Room room, int protoNum, MessageLite data) throws IOException {
        for (Session s : inRoom(room)) {
            s.respond(protoNum, data);
        }
    }

    /** The connections of one user (a lobby and maybe a room connection). */
    public List<Session> sessionsOf(String userId) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions) {
            if (s.account != null && s.account.id.equals(userId)) {
                list.add(s);
            }
        }
        return list;
    }

    private void accept(final ServerSocket server, final boolean lobby) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        serve(new Session(server.accept(), lobby));
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, lobby ? "game-stand-in-lobby" : "game-stand-in-room");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(final Session session) {
        sessions.add(session);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(session.socket.getInputStream());
                    while (true) {
                        int length = in.readInt();
                        int number = in.readInt();
                        byte[] body = new byte[length];
                        in.readFully(body);
                        MessageLite request = ParseMap.getMessage(number, body);
                        Handler handler = handlers.get(number);
                        if (handler != null && (session.account != null || number == ParseRegistryMap.CVALIDATE_LOGIN
                                || number == ParseRegistryMap.CHEARTBEAT)) {
                            synchronized (GameStandIn.this) {
                                handler.handle(session, request);
                            }
                        }
                    }
                } catch (EOFException ignored) {
                    // the app closed the connection
                } catch (Exception e) {
                    System.err.println("game stand-in: " + e);
                } finally {
                    sessions.remove(session);
                    session.close();
                }
            }
        }, "game-stand-in-session");
        thread.setDaemon(true);
        thread.start();
    }
}
