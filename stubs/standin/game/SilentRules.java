// Part of the game server stand-in: the silent werewolf game (the Avalon messages of a silent room
// from the master's start to the result and its review). Roles are dealt from the room's players:
// a disturber for each three, one witness who knows them, villagers. Each day a proposer in seat
// order locks players, everyone votes; a passed proposal (or the day's third) takes its locked
// players into the night, where a disturber among them may disturb: a disturbed night scores for
// the bad side, a peaceful one for the good side. Two points win; when the good side wins the
// disturbers may snipe the witness. A phase waits for the players connected to the room server.
package standin.game;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class SilentRules implements GameStandIn.Rules {

    /** How long a phase waits for its players, and how long a result stays shown. */
    public static long phaseMillis = 15000;
    public static long showMillis = 1500;

    static final int ACTION = 6407, REVIEW_REQUEST = 6411;
    static final int GAME_END = 6406, STATUS_START = 6408, STATUS_END = 6410, REVIEW = 6412;

    /** The games running, by room number. */
    static final Map<String, SilentGame> games = new ConcurrentHashMap<>();

    @Override
    public void register(final GameStandIn server) {
        final GameStandIn.Handler others = server.handler(ParseRegistryMap.ROOM_CGAME_START);
        server.on(ParseRegistryMap.ROOM_CGAME_START, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room == null || room.gameType != Defined.GameType.AVALON) {
                if (others != null) {
                    others.handle(from, request);
                }
                return;
            }
            if (!from.account.id.equals(room.master) || games.containsKey(room.roomNo)) {
                return;
            }
            SilentGame game = new SilentGame(server, room);
            games.put(room.roomNo, game);
            game.start();
        });
        server.on(ACTION, (from, request) -> {
            SilentGame game = gameOf(from);
            if (game != null) {
                game.onAction(from.account.id, (Avalon.CAction) request);
            }
        });
        server.on(REVIEW_REQUEST, (from, request) -> {
            SilentGame game = gameOf(from);
            if (game != null) {
                from.respond(REVIEW, game.review(null));
            }
        });
    }

    /** The game id a room's info carries: a silent room's only while its game runs (the app reads it as playing). */
    static long gameId(GameStandIn.Room room) {
        return room.gameType != Defined.GameType.AVALON || games.containsKey(room.roomNo) ? room.gameId : 0;
    }

    private static SilentGame gameOf(GameStandIn.Session from) {
        GameStandIn.Room room = from.room();
        return room == null ? null : games.get(room.roomNo);
    }

    /** The roles of a table of n: a disturber for each three (at least one), a witness, villagers. */
    static List<Avalon.Actor> deck(int n) {
        List<Avalon.Actor> deck = new ArrayList<>();
        for (int i = 0; i < Math.max(1, n / 3); i++) {
            deck.add(Avalon.Actor.AVALON_DISTURBER);
        }
        deck.add(Avalon.Actor.AVALON_WITNESS);
        while (deck.size() < n) {
            deck.add(Avalon.Actor.AVALON_VILLAGE);
        }
        return deck;
    }

    /** One game in a room. Runs on its own thread; the players' actions arrive on the sockets'. */
    static class SilentGame implements Runnable {

        final GameStandIn server;
        final GameStandIn.Room room;
        final Map<Integer, Avalon.Actor> roles = new TreeMap<>();
        final List<Avalon.DayRecord> days = new ArrayList<>();
        int day;
        int good;
        int bad;
        int proposer;
        Avalon.GameResult result;

        /** The phase in progress, the seats that may still act and what each chose. */
        private Avalon.ActType acting;
        private final List<Integer> waiting = new ArrayList<>();
        private final Map<Integer, Avalon.CAction> choices = new TreeMap<>();

        SilentGame(GameStandIn server, GameStandIn.Room room) {
            this.server = server;
            this.room = room;
        }

        void start() {
            List<Avalon.Actor> deck = deck(room.members.size());
            Collections.shuffle(deck, new Random(room.gameId));
            int i = 0;
            for (GameStandIn.Member m : room.members.values()) {
                roles.put(m.number, deck.get(i++));
            }
            Thread thread = new Thread(this, "silent-game-" + room.roomNo);
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            try {
                status(Avalon.GameStatus.AVALON_STATUS_GAME_START, "游戏开始", Collections.<Integer>emptyList(), null, showMillis);
                idConfirm();
                List<Integer> seats = new ArrayList<>(roles.keySet());
                proposer = seats.get(0);
                while (result == null) {
                    day++;
                    dayTime(seats);
                    if (bad >= 2) {
                        result = Avalon.GameResult.AVALON_GAME_RESULT_BAD;
                    } else if (good >= 2) {
                        snipe();
                    }
                }
                finish();
            } catch (InterruptedException | IOException e) {
                games.remove(room.roomNo);
            }
        }

        /** Each player learns their role; the disturbers and the witness see the disturbers. */
        void idConfirm() throws IOException, InterruptedException {
            long end = System.currentTimeMillis() + showMillis;
            List<Integer> disturbers = seatsOf(Avalon.Actor.AVALON_DISTURBER);
            for (GameStandIn.Session s : server.inRoom(room)) {
                int number = room.member(s.account.id).number;
                Avalon.IdConfirm.Builder id = Avalon.IdConfirm.newBuilder().setYourNum(number);
                Avalon.Actor actor = roles.get(number);
                if (actor != null) {
                    id.setYourActor(actor);
                    if (actor != Avalon.Actor.AVALON_VILLAGE) {
                        id.addAllDisturbs(disturbers);
                    }
                }
                s.respond(STATUS_START, start(Avalon.GameStatus.AVALON_STATUS_ID_CONFIRM, "请确认身份",
                        Collections.<Integer>emptyList(), id.build(), end));
            }
            Thread.sleep(showMillis);
            server.broadcast(room, STATUS_END, Avalon.SGameStatusEnd.newBuilder().setRoomNo(room.roomNo).build());
        }

        /** Proposals in seat order until one passes (the day's third goes ahead anyway), then its night. */
        void dayTime(List<Integer> seats) throws IOException, InterruptedException {
            status(Avalon.GameStatus.AVALON_STATUS_MORNING, "天亮了", Collections.<Integer>emptyList(), null, showMillis);
            Avalon.DayRecord.Builder record = Avalon.DayRecord.newBuilder().setDayNum(day);
            int lockNum = Math.max(1, seats.size() / 2);
            List<Integer> locked;
            boolean passed;
            int tries = 0;
            do {
                tries++;
                int by = proposer;
                proposer = seats.get((seats.indexOf(proposer) + 1) % seats.size());
                Map<Integer, Avalon.CAction> proposal = phase(Avalon.ActType.AVALON_ACT_PROPOSAL, Avalon.GameStatus.AVALON_STATUS_PROPOSAL,
                        by + "号提议锁定玩家", Collections.singletonList(by),
                        Avalon.ProposalExt.newBuilder().setLockNum(lockNum).build());
                locked = new ArrayList<>();
                if (proposal.containsKey(by)) {
                    for (int n : proposal.get(by).getToNumberList()) {
                        if (roles.containsKey(n) && !locked.contains(n) && locked.size() < lockNum) {
                            locked.add(n);
                        }
                    }
                }
                // a proposer who did not choose locks the seats from their own on
                for (int i = seats.indexOf(by); locked.size() < lockNum; i = (i + 1) % seats.size()) {
                    if (!locked.contains(seats.get(i))) {
                        locked.add(seats.get(i));
                    }
                }
                status(Avalon.GameStatus.AVALON_STATUS_PROPOSAL_RESULT, "锁定" + locked, locked,
                        Avalon.ProposalResult.newBuilder().addAllLocked(locked).build(), showMillis);
                Map<Integer, Avalon.CAction> votes = phase(Avalon.ActType.AVALON_ACT_VOTE, Avalon.GameStatus.AVALON_STATUS_VOTE,
                        "请投票", seats, null);
                List<Integer> approval = new ArrayList<>();
                List<Integer> disapproval = new ArrayList<>();
                for (Map.Entry<Integer, Avalon.CAction> e : votes.entrySet()) {
                    (e.getValue().getApproval() ? approval : disapproval).add(e.getKey());
                }
                record.addProposals(Avalon.ProposalRecord.newBuilder().setProposer(by).addAllLockedList(locked)
                        .addAllApproval(approval).addAllDisapproval(disapproval));
                status(Avalon.GameStatus.AVALON_STATUS_VOTE_RECORD, "投票结果", Collections.<Integer>emptyList(),
                        Avalon.VoteRecord.newBuilder().addAllApproval(approval).addAllDisapproval(disapproval).build(), showMillis);
                passed = approval.size() > disapproval.size();
                status(Avalon.GameStatus.AVALON_STATUS_VOTE_RESULT, passed ? "提案通过" : "提案未通过",
                        Collections.<Integer>emptyList(), Avalon.VoteResult.newBuilder().setResult(passed).build(), showMillis);
            } while (!passed && tries < 3);

            status(Avalon.GameStatus.AVALON_STATUS_NIGHT, "天黑请闭眼", Collections.<Integer>emptyList(), null, showMillis);
            Map<Integer, Avalon.CAction> acts = phase(null, Avalon.GameStatus.AVALON_STATUS_NIGHT_ACTION, "被锁定的玩家请行动",
                    locked, null);
            boolean disturbed = false;
            for (Map.Entry<Integer, Avalon.CAction> e : acts.entrySet()) {
                disturbed |= roles.get(e.getKey()) == Avalon.Actor.AVALON_DISTURBER
                        && e.getValue().getActType() == Avalon.ActType.AVALON_ACT_DISTURBER && e.getValue().getApproval();
            }
            if (disturbed) {
                bad++;
            } else {
                good++;
            }
            days.add(record.setIsPeace(!disturbed).setFinished(true).build());
            status(Avalon.GameStatus.AVALON_STATUS_NIGHT_RESULT, disturbed ? "昨晚是捣乱夜" : "昨晚是平安夜", Collections.<Integer>emptyList(),
                    Avalon.NightResult.newBuilder().setDisturb(disturbed).setGoodPoint(good).setBadPoint(bad).build(), showMillis);
        }

        /** The good side has its points: the disturbers may still snipe the witness. */
        void snipe() throws IOException, InterruptedException {
            Map<Integer, Avalon.CAction> shots = phase(Avalon.ActType.AVALON_ACT_SNIPE, Avalon.GameStatus.AVALON_STATUS_SNIPE,
                    "凶手请选择袭击对象", seatsOf(Avalon.Actor.AVALON_DISTURBER), null);
            int victim = 0;
            for (Avalon.CAction shot : shots.values()) {
                if (shot.getToNumberCount() > 0) {
                    victim = shot.getToNumber(0);
                }
            }
            boolean succeed = roles.get(victim) == Avalon.Actor.AVALON_WITNESS;
            status(Avalon.GameStatus.AVALON_STATUS_SNIPE_RESULT, succeed ? "袭击成功" : "袭击失败", Collections.<Integer>emptyList(),
                    Avalon.SnipeResult.newBuilder().setVictim(victim).setSucceed(succeed).build(), showMillis);
            result = succeed ? Avalon.GameResult.AVALON_GAME_RESULT_KIDNAP : Avalon.GameResult.AVALON_GAME_RESULT_GOOD;
        }

        void finish() throws IOException {
            server.broadcast(room, GAME_END, Avalon.SGameEnd.newBuilder().setGameResult(result).setGameId(room.gameId).build());
            server.broadcast(room, REVIEW, review(result));
            games.remove(room.roomNo);
            for (GameStandIn.Member m : room.members.values()) {
                m.ready = false;
                if (roles.containsKey(m.number)) {
                    boolean bad = roles.get(m.number) == Avalon.Actor.AVALON_DISTURBER;
                    server.finished(room, m.account.id, bad == (result != Avalon.GameResult.AVALON_GAME_RESULT_GOOD), null);
                }
            }
            // the room as it is between games, with no game id
            for (GameStandIn.Session s : server.inRoom(room)) {
                RoomRules.info(s, room);
            }
        }

        /** The game's players with their roles and its days; with the result once it is over. */
        Avalon.SGameReview review(Avalon.GameResult over) {
            Avalon.SGameReview.Builder review = Avalon.SGameReview.newBuilder().setRoomNo(room.roomNo).addAllDayRecord(days);
            for (Map.Entry<Integer, Avalon.Actor> e : roles.entrySet()) {
                GameStandIn.Member m = room.members.get(e.getKey());
                if (m != null) {
                    review.addPlayers(Avalon.Player.newBuilder().setNumber(m.number).setUserId(m.account.id)
                            .setNickName(m.account.nickname).setAvatar(m.account.avatar).setActor(e.getValue()));
                }
            }
            if (over != null) {
                review.setGameResult(over).setGameExp(10);
            }
            return review.build();
        }

        // ------------------------------------------------------------------ phases

        /** A phase shown to the room for a while, with no one to act. */
        void status(Avalon.GameStatus type, String board, List<Integer> current, MessageLite ext, long millis)
                throws IOException, InterruptedException {
            server.broadcast(room, STATUS_START, start(type, board, current, ext, System.currentTimeMillis() + millis));
            Thread.sleep(millis);
            server.broadcast(room, STATUS_END, Avalon.SGameStatusEnd.newBuilder().setRoomNo(room.roomNo).build());
        }

        /**
         * A phase for its actors (those not connected are left out): waits until each of them has
         * acted or the time is up. Returns the actions by seat.
         */
        Map<Integer, Avalon.CAction> phase(Avalon.ActType type, Avalon.GameStatus status, String board, List<Integer> actors,
                                           MessageLite ext) throws IOException, InterruptedException {
            long end = System.currentTimeMillis() + phaseMillis;
            synchronized (this) {
                acting = type;
                waiting.clear();
                choices.clear();
                for (int number : actors) {
                    if (online(number)) {
                        waiting.add(number);
                    }
                }
            }
            server.broadcast(room, STATUS_START, start(status, board, actors, ext, end));
            synchronized (this) {
                while (!waiting.isEmpty()) {
                    long left = end - System.currentTimeMillis();
                    if (left <= 0) {
                        break;
                    }
                    wait(left);
                }
                waiting.clear();
                server.broadcast(room, STATUS_END, Avalon.SGameStatusEnd.newBuilder().setRoomNo(room.roomNo).build());
                return new TreeMap<>(choices);
            }
        }

        /** An action counts when its sender is waited for and it is of the phase's kind. */
        synchronized void onAction(String userId, Avalon.CAction action) {
            GameStandIn.Member m = room.member(userId);
            if (m == null || !waiting.contains(m.number)) {
                return;
            }
            Avalon.ActType type = action.getActType();
            boolean night = acting == null && (type == Avalon.ActType.AVALON_ACT_DISTURBER || type == Avalon.ActType.AVALON_ACT_PRAY_FOR_PEACE);
            if (type != acting && !night) {
                return;
            }
            choices.put(m.number, action);
            waiting.remove(Integer.valueOf(m.number));
            notifyAll();
        }

        Avalon.SGameStatusStart start(Avalon.GameStatus type, String board, List<Integer> current, MessageLite ext, long end) {
            boolean night = type == Avalon.GameStatus.AVALON_STATUS_NIGHT || type == Avalon.GameStatus.AVALON_STATUS_NIGHT_ACTION;
            return Avalon.SGameStatusStart.newBuilder().setStatusType(type).setRoomNo(room.roomNo).setGameId(room.gameId)
                    .setDayNum(day).setNight(night).setBoard(board).setEndTime(end)
                    .setActionTime(Math.max(0, (end - System.currentTimeMillis()) / 1000))
                    .addAllCurrentNumber(current).setExt(ext == null ? ByteString.EMPTY : ext.toByteString()).build();
        }

        List<Integer> seatsOf(Avalon.Actor actor) {
            List<Integer> list = new ArrayList<>();
            for (Map.Entry<Integer, Avalon.Actor> e : roles.entrySet()) {
                if (e.getValue() == actor) {
                    list.add(e.getKey());
                }
            }
            return list;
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
