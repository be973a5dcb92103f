// Part of the game server stand-in: draw and guess (the Draw messages of a four-seat draw room).
// The game starts when all four seats are taken and ready. The first player (seat 1 or 2, in turn
// from game to game) picks a word from those offered and draws it; each of the next two players
// draws again from the picture before; the last one guesses the word in the room chat, while the
// third picture is drawn or after it. The strokes go to the other players as they come; the
// review shows the pictures and whether the guess was right. A phase waits for the players
// connected to the room server; a seated player who is not connected does not act.
package standin.game;

import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DrawRules implements GameStandIn.Rules {

    /** How long a phase waits for its player. */
    public static long phaseMillis = 15000;

    static final String[] WORDS = {"苹果", "长颈鹿", "雨伞", "火车", "月亮", "钢琴"};

    /** The games running, by room number; the next first seat, by room number. */
    static final Map<String, DrawGame> games = new ConcurrentHashMap<>();
    private static final Map<String, Integer> firsts = new ConcurrentHashMap<>();

    @Override
    public void register(final GameStandIn server) {
        final GameStandIn.Handler ready = server.handler(ParseRegistryMap.ROOM_CREADY_ONE);
        server.on(ParseRegistryMap.ROOM_CREADY_ONE, (from, request) -> {
            ready.handle(from, request);
            GameStandIn.Room room = from.room();
            if (room != null && room.gameType == Defined.GameType.DRAW && !games.containsKey(room.roomNo) && full(room)) {
                DrawGame game = new DrawGame(server, room, firsts.getOrDefault(room.roomNo, 1));
                firsts.put(room.roomNo, 3 - game.first);
                games.put(room.roomNo, game);
                game.start();
            }
        });
        final GameStandIn.Handler chat = server.handler(ParseRegistryMap.ROOM_CROOM_MESSAGE);
        server.on(ParseRegistryMap.ROOM_CROOM_MESSAGE, (from, request) -> {
            chat.handle(from, request);
            DrawGame game = gameOf(from);
            if (game != null) {
                game.onGuess(from.account.id, ((Room.CRoomMessage) request).getText());
            }
        });
        server.on(6003, (from, request) -> {
            DrawGame game = gameOf(from);
            if (game != null) {
                game.onPaint(from, (Draw.DrawPaint) request);
            }
        });
        server.on(6013, (from, request) -> {
            DrawGame game = gameOf(from);
            if (game != null) {
                game.onWord(from.account.id, ((Draw.CWordSelect) request).getSelect());
            }
        });
        server.on(6002, (from, request) -> {
            DrawGame game = gameOf(from);
            if (game != null && ((Draw.CDrawAction) request).getAct() == 2) {
                game.onDrawn(from.account.id);
            }
        });
    }

    /** The word of the room's running game (a test's view of the table), else null. */
    public static String word(String roomNo) {
        DrawGame game = games.get(roomNo);
        return game == null ? null : game.word;
    }

    /** The paint messages the running game's drawers have sent so far (a test's view), else 0. */
    public static int strokes(String roomNo) {
        DrawGame game = games.get(roomNo);
        return game == null ? 0 : game.strokes;
    }

    /** Seats 1 to 4 taken, everyone ready. */
    static boolean full(GameStandIn.Room room) {
        for (int seat = 1; seat <= 4; seat++) {
            GameStandIn.Member m = room.members.get(seat);
            if (m == null || !m.ready) {
                return false;
            }
        }
        return true;
    }

    private static DrawGame gameOf(GameStandIn.Session from) {
        GameStandIn.Room room = from.room();
        return room == null ? null : games.get(room.roomNo);
    }

    /** The seat n places after the first, seats 1 to 4 in a ring. */
    static int seat(int first, int n) {
        return (first - 1 + n) % 4 + 1;
    }

    /** One game in a room. Runs on its own thread; the players' actions arrive on the sockets'. */
    static class DrawGame implements Runnable {

        final GameStandIn server;
        final GameStandIn.Room room;
        final int first;
        String word;
        /** 1 when the guess was right. */
        int result;
        volatile int strokes;

        private Defined.DrawType phase = Defined.DrawType.WAITING;
        private int acting;
        private boolean done;

        DrawGame(GameStandIn server, GameStandIn.Room room, int first) {
            this.server = server;
            this.room = room;
            this.first = first;
        }

        void start() throws IOException {
            tellAll(6110, Draw.SGameStart.newBuilder().setRoomNo(room.roomNo).setGameId(room.gameId).build());
            Thread thread = new Thread(this, "draw-game-" + room.roomNo);
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            try {
                long end = phase(Defined.DrawType.SELECT_WORD, first, "游戏开始，" + first + "号选词");
                Draw.SWordSelect.Builder select = Draw.SWordSelect.newBuilder().setRoomNo(room.roomNo)
                        .setGameId(room.gameId).setEndTime(end);
                for (int i = 0; i < 4; i++) {
                    select.addWords(Draw.SWordSelect.Word.newBuilder().setNumber(i + 1)
                            .setContent(WORDS[(int) ((room.gameId + i) % WORDS.length)]));
                }
                synchronized (server) {
                    for (GameStandIn.Session s : server.inRoom(room)) {
                        if (room.member(s.account.id).number == first) {
                            tell(s, 6113, select.build());
                        }
                    }
                }
                await(end);
                if (word == null) {
                    word = select.getWords(0).getContent();
                }
                for (int n = 0; n < 3 && result == 0; n++) {
                    int drawer = seat(first, n);
                    await(phase(Defined.DrawType.DRAWING, drawer, drawer + "号开始画"));
                    synchronized (server) {
                        tellAll(6116, Draw.SActionFinished.newBuilder().setRoomNo(room.roomNo)
                                .setGameId(room.gameId).setActType(Defined.DrawType.DRAWING).setActNumber(drawer).build());
                    }
                }
                if (result == 0) {
                    await(phase(Defined.DrawType.GUESS, seat(first, 3), seat(first, 3) + "号猜词"));
                }
                finish();
            } catch (InterruptedException | IOException e) {
                games.remove(room.roomNo);
            }
        }

        /** Sends the action to everyone; its player is waited for until the end time it returns. */
        long phase(Defined.DrawType type, int current, String message) throws IOException {
            long end = System.currentTimeMillis() + phaseMillis;
            synchronized (this) {
                phase = type;
                acting = current;
                done = !online(current);
            }
            Draw.SDrawAction.Builder action = Draw.SDrawAction.newBuilder().setRoomNo(room.roomNo).setGameId(room.gameId)
                    .setFirstNumber(first).setSysMsg(message).setEndTime(end).setCurrentNumber(current).setCurrentAction(type);
            if (word != null && type == Defined.DrawType.DRAWING && current == first) {
                action.setWord(word);
            }
            // the game's messages go out under the server's lock, as the players' requests are taken
            synchronized (server) {
                tellAll(6101, action.build());
            }
            return end;
        }

        synchronized void await(long end) throws InterruptedException {
            long left;
            while (!done && result == 0 && (left = end - System.currentTimeMillis()) > 0) {
                wait(left);
            }
            phase = Defined.DrawType.WAITING;
        }

        void finish() throws IOException {
            synchronized (server) {
                games.remove(room.roomNo);
                Draw.SGameReview.Builder review = Draw.SGameReview.newBuilder().setGuessWord(word).setGameId(room.gameId)
                        .setGameResult(result).setEndTime(System.currentTimeMillis() + phaseMillis)
                        .setRoomNo(room.roomNo).setFirstNumber(first);
                for (int n = 0; n < 3; n++) {
                    GameStandIn.Member m = room.members.get(seat(first, n));
                    if (m != null) {
                        review.addPics(Defined.Picture.newBuilder().setNumber(m.number).setUserId(m.account.id)
                                .setPraiseNum(0).setIsPraise(false));
                    }
                }
                for (GameStandIn.Member m : room.members.values()) {
                    m.ready = false;
                    server.finished(room, m.account.id, result == 1, null);
                }
                tellAll(6112, review.build());
                tellAll(6111, Draw.SGameEnd.newBuilder().setRoomNo(room.roomNo).setGameId(room.gameId).build());
                // the room as it is again, with no game
                for (GameStandIn.Session s : server.inRoom(room)) {
                    try {
                        RoomRules.info(s, room);
                    } catch (IOException e) {
                        s.close();
                    }
                }
            }
        }

        synchronized void onWord(String userId, int select) {
            if (phase == Defined.DrawType.SELECT_WORD && room.member(userId).number == first && select >= 1 && select <= 4) {
                word = WORDS[(int) ((room.gameId + select - 1) % WORDS.length)];
                acted();
            }
        }

        synchronized void onDrawn(String userId) {
            if (phase == Defined.DrawType.DRAWING && room.member(userId).number == acting) {
                acted();
            }
        }

        /** The guesser's chat line, while the last picture is drawn or after it. */
        synchronized void onGuess(String userId, String text) {
            int guesser = seat(first, 3);
            boolean guessing = phase == Defined.DrawType.GUESS || phase == Defined.DrawType.DRAWING && acting == seat(first, 2);
            if (guessing && room.member(userId).number == guesser && word != null && word.equals(text.trim())) {
                result = 1;
                notifyAll();
            }
        }

        /** The strokes of the drawing player go to the others in the room. */
        void onPaint(GameStandIn.Session from, Draw.DrawPaint paint) throws IOException {
            if (phase != Defined.DrawType.DRAWING || room.member(from.account.id).number != acting) {
                return;
            }
            strokes++;
            for (GameStandIn.Session s : server.inRoom(room)) {
                if (s != from) {
                    tell(s, 6003, paint);
                }
            }
        }

        private void acted() {
            done = true;
            notifyAll();
        }

        /** To each connected member; a connection that fails is closed, the game goes on. */
        void tellAll(int number, com.google.protobuf.MessageLite message) {
            for (GameStandIn.Session s : server.inRoom(room)) {
                tell(s, number, message);
            }
        }

        static void tell(GameStandIn.Session s, int number, com.google.protobuf.MessageLite message) {
            try {
                s.respond(number, message);
            } catch (IOException e) {
                s.close();
            }
        }

        boolean online(int number) {
            GameStandIn.Member m = room.members.get(number);
            if (m != null) {
                for (GameStandIn.Session s : server.inRoom(room)) {
                    if (s.account.id.equals(m.account.id)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
