// Part of the game server stand-in: the crime game (the Csi messages of a CSI room from the
// master's start to the result). One player is the murderer, one the witness, the others
// detectives; each is dealt three red (means) and three blue (key evidence) cards. At night the
// murderer picks one of each (the app names a card by its place in the hand, 0-2); the witness then gives the place, the cause of death and two more
// clues, which go public; the players speak in seat order, then allege: a player names a seat with
// one red and one blue card of that seat's hand, by place; naming the murderer's seat and cards catches him, and when every
// allegation has failed or the time is out he escapes; a caught murderer who then names the witness
// escapes too. A phase waits for the players
// connected to the room server; a seated player who is not connected does not act.
package standin.game;

import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class CrimeRules implements GameStandIn.Rules {

    /** How long a phase waits for its players. */
    public static long phaseMillis = 15000;

    /** The games running, by room number. */
    static final Map<String, CrimeGame> games = new ConcurrentHashMap<>();

    /** Cards of each colour in a hand (the screen shows a hand of exactly three). */
    static final int HAND = 3;

    /** Clue ids are the type codes of the app's clue table (assets/csi/keypoint.json). */
    static final int DEATH = 11, PLACE = 21, TIME = 31, BODY = 32;

    @Override
    public void register(final GameStandIn server) {
        server.on(2009, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room != null && room.gameType == Defined.GameType.CSI && from.account.id.equals(room.master)
                    && room.members.size() >= 4 && !games.containsKey(room.roomNo)) {
                CrimeGame game = new CrimeGame(server, room);
                games.put(room.roomNo, game);
                game.start();
            }
        });
        server.on(2016, (from, request) -> {
            CrimeGame game = gameOf(from);
            if (game != null) {
                game.relay(from, 2016, (Csi.SelectCard) request);
            }
        });
        server.on(2017, (from, request) -> {
            CrimeGame game = gameOf(from);
            if (game != null) {
                game.relay(from, 2017, (Csi.SelectClue) request);
            }
        });
        server.on(2011, (from, request) -> {
            CrimeGame game = gameOf(from);
            if (game != null) {
                game.onAction(from.account.id, (Csi.CSelectAction) request);
            }
        });
        server.on(2013, (from, request) -> {
            CrimeGame game = gameOf(from);
            if (game != null) {
                game.onClues(from.account.id, (Csi.CProvideClues) request);
            }
        });
        server.on(2012, (from, request) -> {
            CrimeGame game = gameOf(from);
            if (game != null) {
                game.onTurnEnd(from.account.id);
            }
        });
        server.on(2014, (from, request) -> {
            CrimeGame game = gameOf(from);
            if (game != null) {
                from.respond(2114, game.publicClues());
            }
        });
    }

    /**
     * The running game's murder in the room (a test's view of the table): the murderer's seat, his
     * red and blue card; null before the night's choice or with no game.
     */
    public static Csi.MurderInfo murder(String roomNo) {
        CrimeGame game = games.get(roomNo);
        return game == null ? null : game.murder;
    }

    private static CrimeGame gameOf(GameStandIn.Session from) {
        GameStandIn.Room room = from.room();
        return room == null ? null : games.get(room.roomNo);
    }

    static Csi.Clue clue(int type, int id, int index) {
        return Csi.Clue.newBuilder().setClueType(type).setClueId(id).setSelectIndex(index).build();
    }

    /** One game in a room. Runs on its own thread; the players' actions arrive on the sockets'. */
    static class CrimeGame implements Runnable {

        final GameStandIn server;
        final GameStandIn.Room room;
        final Map<Integer, Csi.CSIActor> actors = new TreeMap<>();
        final Map<Integer, List<Integer>> red = new TreeMap<>();
        final Map<Integer, List<Integer>> blue = new TreeMap<>();
        final List<Csi.Allege> alleges = new ArrayList<>();
        int murderer;
        int witness;
        Csi.MurderInfo murder;
        Csi.Clue death = clue(1, DEATH, 0);
        Csi.Clue place = clue(0, PLACE, 0);
        final List<Csi.Clue> others = new ArrayList<>();
        /** Result: 1 the good side won, 2 the murderer escaped, 3 he named the witness; 0 while playing. */
        int result;

        /** The phase in progress and who may still act in it, by seat. */
        private Defined.CSIActionType phase = Defined.CSIActionType.CSI_NO_ACTION;
        private final List<Integer> waiting = new ArrayList<>();

        CrimeGame(GameStandIn server, GameStandIn.Room room) {
            this.server = server;
            this.room = room;
            others.add(clue(2, TIME, 0));
            others.add(clue(2, BODY, 0));
        }

        void start() throws IOException {
            List<Integer> seats = new ArrayList<>(room.members.keySet());
            Random random = new Random(room.gameId);
            List<Integer> order = new ArrayList<>(seats);
            Collections.shuffle(order, random);
            murderer = order.get(0);
            witness = order.get(1);
            List<Integer> reds = new ArrayList<>();
            List<Integer> blues = new ArrayList<>();
            for (int id = 1; id <= HAND * seats.size(); id++) {
                reds.add((id - 1) % 12 + 1);
                blues.add((id - 1) % 12 + 1);
            }
            Collections.shuffle(reds, random);
            Collections.shuffle(blues, random);
            int i = 0;
            for (int seat : seats) {
                actors.put(seat, seat == murderer ? Csi.CSIActor.MURDER
                        : seat == witness ? Csi.CSIActor.WITNESS : Csi.CSIActor.DETECTIVE);
                red.put(seat, new ArrayList<>(reds.subList(HAND * i, HAND * i + HAND)));
                blue.put(seat, new ArrayList<>(blues.subList(HAND * i, HAND * i + HAND)));
                i++;
            }
            long now = System.currentTimeMillis();
            for (GameStandIn.Session s : server.inRoom(room)) {
                int number = room.member(s.account.id).number;
                tell(s, 2109, Csi.SGameStart.newBuilder()
                        .setRoomNo(room.roomNo)
                        .setGameId(room.gameId)
                        .addAllPlayers(players(false))
                        .setYourActor(actors.get(number))
                        .setStartTime(now)
                        .setMurderNumber(knows(number) ? murderer : 0)
                        .build());
            }
            Thread thread = new Thread(this, "crime-game-" + room.roomNo);
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            try {
                pause(2000);
                // the night: the murderer picks the means and the key evidence
                phase(Defined.CSIActionType.CSI_MURDER_ACT, 1, true, murderer, "凶手正在作案", null, seatsOf(murderer));
                if (murder == null) {
                    murder(red.get(murderer).get(0), blue.get(murderer).get(0));
                }
                end(Defined.CSIActionType.CSI_MURDER_ACT, murderer, "凶手作案完毕");
                // the day: the witness gives the place, then the cause and two more clues
                phase(Defined.CSIActionType.CSI_WITNESS_MAIN, 1, false, witness, "证人正在选择案发地点",
                        Csi.SViewClues.newBuilder().setGameId(room.gameId).setLocation(place).build(), seatsOf(witness));
                end(Defined.CSIActionType.CSI_WITNESS_MAIN, witness, "案发地点已确定");
                phase(Defined.CSIActionType.CSI_WITNESS_SUB, 1, false, witness, "证人正在选择线索",
                        Csi.SViewClues.newBuilder().setGameId(room.gameId).setDeath(death).setLocation(place)
                                .addAllClueList(others).build(), seatsOf(witness));
                end(Defined.CSIActionType.CSI_WITNESS_SUB, witness, "证人给出了线索");
                phase(Defined.CSIActionType.CSI_CLUE_PUBLIC, 1, false, 0, "线索公开", publicClues(),
                        Collections.<Integer>emptyList());
                end(Defined.CSIActionType.CSI_CLUE_PUBLIC, 0, "");
                for (int seat : actors.keySet()) {
                    phase(Defined.CSIActionType.CSI_SPEAK_ACT, 2, false, seat, seat + "号发言", null, seatsOf(seat));
                    end(Defined.CSIActionType.CSI_SPEAK_ACT, seat, seat + "号发言结束");
                }
                List<Integer> accusers = new ArrayList<>(actors.keySet());
                accusers.remove(Integer.valueOf(murderer));
                phase(Defined.CSIActionType.CSI_ALLEGE_ACT, 2, false, 0, "指证阶段", null, accusers);
                end(Defined.CSIActionType.CSI_ALLEGE_ACT, 0, "指证结束");
                if (result == 1) {
                    // caught, the murderer may still name the witness
                    phase(Defined.CSIActionType.CSI_SNIPE_ACT, 2, false, murderer, "凶手指认目击者", null, seatsOf(murderer));
                    end(Defined.CSIActionType.CSI_SNIPE_ACT, murderer, "");
                }
                if (result == 0) {
                    result = 2;
                }
                finish();
            } catch (InterruptedException | IOException e) {
                games.remove(room.roomNo);
            }
        }

        /** The witness and the murderer know the murderer's seat and cards. */
        boolean knows(int number) {
            return number == murderer || number == witness;
        }

        /** The seats that act in a phase (of them, only the connected ones are waited for). */
        List<Integer> seatsOf(int... seats) {
            List<Integer> list = new ArrayList<>();
            for (int seat : seats) {
                list.add(seat);
            }
            return list;
        }

        /** Sends the phase, waits until its players have acted or the time is out. */
        void phase(Defined.CSIActionType type, int day, boolean night, int current, String board, Csi.SViewClues clues,
                   List<Integer> actors) throws IOException, InterruptedException {
            long end = System.currentTimeMillis() + phaseMillis;
            synchronized (this) {
                phase = type;
                waiting.clear();
                for (int seat : actors) {
                    if (online(seat)) {
                        waiting.add(seat);
                    }
                }
            }
            // the game's messages go out under the server's lock, as the players' requests are taken
            synchronized (server) {
                announce(type, day, night, current, board, clues, end);
            }
            synchronized (this) {
                long left;
                while (!waiting.isEmpty() && (left = end - System.currentTimeMillis()) > 0) {
                    wait(left);
                }
                phase = Defined.CSIActionType.CSI_NO_ACTION;
            }
        }

        /** The action to everyone; ext lists the seats that have alleged. */
        private void announce(Defined.CSIActionType type, int day, boolean night, int current, String board,
                              Csi.SViewClues clues, long end) throws IOException {
            StringBuilder alleged = new StringBuilder("{\"alleges\":[");
            for (Csi.Allege a : alleges) {
                alleged.append(alleged.charAt(alleged.length() - 1) == '[' ? "" : ",").append(a.getFromNumber());
            }
            alleged.append("]}");
            for (GameStandIn.Session s : server.inRoom(room)) {
                int number = room.member(s.account.id).number;
                Csi.SCSIAction.Builder action = Csi.SCSIAction.newBuilder().setGameId(room.gameId).setActionType(type)
                        .setCurrentNumber(current).setNight(night).setDayNum(day).setEndTime(end).setBoard(board)
                        .setSysMsg(board).setExt(alleged.toString());
                if (clues != null) {
                    action.setClues(clues);
                }
                if (murder != null && knows(number)) {
                    action.setMurderInfo(murder);
                }
                tell(s, 2111, action.build());
            }
        }

        void end(Defined.CSIActionType type, int current, String message) throws IOException {
            synchronized (server) {
                tellAll(2112, Csi.SCSIActionEnd.newBuilder().setGameId(room.gameId).setActionType(type)
                        .setCurrentNumber(current).setSysMsg(message).build());
            }
        }

        void finish() throws IOException, InterruptedException {
            synchronized (server) {
                tellAll(2110, Csi.SGameEnd.newBuilder().setGameId(room.gameId).build());
                tellAll(2115, review());
            }
            // The room as it is again, with no game, once the result has been shown for a phase's
            // time: the lobby takes a room's state at once, the game screen its messages after
            // parsing them, so a state sent with the review would clear the game before its result.
            pause(phaseMillis);
            synchronized (server) {
                games.remove(room.roomNo);
                for (GameStandIn.Member m : room.members.values()) {
                    m.ready = false;
                    // the murderer wins unless the good side caught him (result 1)
                    server.finished(room, m.account.id, (m.number == murderer) != (result == 1), null);
                }
                for (GameStandIn.Session s : server.inRoom(room)) {
                    try {
                        RoomRules.info(s, room);
                    } catch (IOException e) {
                        s.close();
                    }
                }
            }
        }

        Csi.SGameReview review() {
            return Csi.SGameReview.newBuilder().setGameId(room.gameId).setGameResult(result)
                    .addAllPlayers(players(true)).setMurderInfo(murder).build();
        }

        Csi.SViewClues publicClues() {
            return Csi.SViewClues.newBuilder().setGameId(room.gameId).setDeath(death).setLocation(place)
                    .addAllClueList(others).build();
        }

        List<Csi.Player> players(boolean withActors) {
            List<Csi.Player> list = new ArrayList<>();
            for (GameStandIn.Member m : room.members.values()) {
                if (!actors.containsKey(m.number)) {
                    continue; // seated after the start: not in this game
                }
                Csi.Player.Builder p = Csi.Player.newBuilder().setNumber(m.number).setUserId(m.account.id)
                        .setNickName(m.account.nickname).setAvatar(m.account.avatar).setOnline(true)
                        .setMaster(m.account.id.equals(room.master))
                        .addAllRedCardIds(red.get(m.number)).addAllBlueCardIds(blue.get(m.number));
                for (Csi.Allege a : alleges) {
                    if (a.getToNum() == m.number) {
                        p.addAllegeList(a);
                    }
                }
                if (withActors) {
                    p.setActor(actors.get(m.number));
                }
                list.add(p.build());
            }
            return list;
        }

        void murder(int redCard, int blueCard) {
            murder = Csi.MurderInfo.newBuilder().setNumber(murderer).setRedCardId(redCard).setBlueCardId(blueCard).build();
        }

        /** A scroll of the acting player is shown to everyone in the room. */
        void relay(GameStandIn.Session from, int number, com.google.protobuf.MessageLite message) throws IOException {
            int seat = room.member(from.account.id).number;
            if ((seat == murderer && phase == Defined.CSIActionType.CSI_MURDER_ACT) || (seat == witness
                    && (phase == Defined.CSIActionType.CSI_WITNESS_MAIN || phase == Defined.CSIActionType.CSI_WITNESS_SUB))) {
                tellAll(number, message);
            }
        }

        synchronized void onAction(String userId, Csi.CSelectAction action) throws IOException {
            int seat = room.member(userId).number;
            if (action.getActType() == Csi.ACT_TYPE.MURDER_KILL && phase == Defined.CSIActionType.CSI_MURDER_ACT
                    && seat == murderer && inHand(action.getRedCard()) && inHand(action.getBlueCard())) {
                murder(red.get(seat).get(action.getRedCard()), blue.get(seat).get(action.getBlueCard()));
                acted(seat);
            } else if (action.getActType() == Csi.ACT_TYPE.SNIPE && phase == Defined.CSIActionType.CSI_SNIPE_ACT
                    && seat == murderer) {
                if (action.getToNumber() == witness) {
                    result = 3;
                }
                acted(seat);
            } else if (action.getActType() == Csi.ACT_TYPE.ALLEGE && phase == Defined.CSIActionType.CSI_ALLEGE_ACT
                    && waiting.contains(seat)) {
                int to = action.getToNumber();
                boolean right = to == murderer && inHand(action.getRedCard()) && inHand(action.getBlueCard())
                        && red.get(to).get(action.getRedCard()) == murder.getRedCardId()
                        && blue.get(to).get(action.getBlueCard()) == murder.getBlueCardId();
                alleges.add(Csi.Allege.newBuilder().setFromNumber(seat).setToNum(to)
                        .setRedCard(action.getRedCard()).setBlueCard(action.getBlueCard()).build());
                tellAll(2118, Csi.SAllegeEvent.newBuilder().setGameId(room.gameId).setPlayerNum(seat)
                        .setToNum(to).setResult(right).setRedCard(action.getRedCard()).setBlueCard(action.getBlueCard()).build());
                acted(seat);
                if (right) {
                    result = 1;
                    waiting.clear();
                }
            }
        }

        /** Whether a place names a card of a hand. */
        static boolean inHand(int place) {
            return place >= 0 && place < HAND;
        }

        /** The witness's choices: the place first, then the cause and the other clues. */
        synchronized void onClues(String userId, Csi.CProvideClues clues) {
            int seat = room.member(userId).number;
            if (seat != witness || (phase != Defined.CSIActionType.CSI_WITNESS_MAIN && phase != Defined.CSIActionType.CSI_WITNESS_SUB)) {
                return;
            }
            for (Csi.Clue c : clues.getClueListList()) {
                if (c.getClueId() == PLACE) {
                    place = clue(0, PLACE, c.getSelectIndex());
                } else if (c.getClueId() == DEATH) {
                    death = clue(1, DEATH, c.getSelectIndex());
                } else {
                    for (int i = 0; i < others.size(); i++) {
                        if (others.get(i).getClueId() == c.getClueId()) {
                            others.set(i, clue(2, c.getClueId(), c.getSelectIndex()));
                        }
                    }
                }
            }
            acted(seat);
        }

        synchronized void onTurnEnd(String userId) {
            if (phase == Defined.CSIActionType.CSI_SPEAK_ACT) {
                acted(room.member(userId).number);
            }
        }

        private void acted(int seat) {
            if (waiting.remove(Integer.valueOf(seat))) {
                notifyAll();
            }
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

        synchronized void pause(long millis) throws InterruptedException {
            wait(millis);
        }
    }
}
