// Part of the game server stand-in: the werewolf game (the Room/Game messages of a werewolf room
// from the master's start to the result). Roles are dealt from the room's players (two to each in
// the double game, the first lost before the second, the one in play acting); each night the
// wolves kill, the seer checks and the witch saves or poisons; on the first day the players run
// for sergeant; the dead are announced, last words and speeches follow in seat order, the
// players vote one out, a dead hunter fires, until one side has won. A phase waits for the
// players connected to the room server; a seated player who is not connected does not act.
package standin.game;

import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class WolfRules implements GameStandIn.Rules {

    /** How long a phase waits for its players. */
    public static long phaseMillis = 15000;

    /** The games running, by room number. */
    static final Map<String, WolfGame> games = new ConcurrentHashMap<>();

    @Override
    public void register(final GameStandIn server) {
        server.on(ParseRegistryMap.ROOM_CGAME_START, (from, request) -> {
            GameStandIn.Room room = from.room();
            if (room == null || !from.account.id.equals(room.master)) {
                return;
            }
            if (!werewolf(room)) {
                // the other games start as the room rules start them
                long now = System.currentTimeMillis();
                for (GameStandIn.Session s : server.inRoom(room)) {
                    s.respond(ParseRegistryMap.ROOM_SGAME_START, Room.SGameStart.newBuilder().setRoomNo(room.roomNo)
                            .setGameId(room.gameId).setYourNumber(room.member(s.account.id).number).setStartTime(now).build());
                }
                return;
            }
            if (games.containsKey(room.roomNo)) {
                return;
            }
            WolfGame game = new WolfGame(server, room);
            games.put(room.roomNo, game);
            game.start();
        });
        server.on(ParseRegistryMap.GAME_CGAME_WOLF_ELECT, (from, request) -> {
            WolfGame game = gameOf(from);
            if (game != null) {
                game.onElect(from.account.id, (Game.CGameElect) request);
            }
        });
        server.on(ParseRegistryMap.GAME_CGAME_ACTION_START, (from, request) -> {
            WolfGame game = gameOf(from);
            if (game != null && ((Game.CActionStart) request).getActType() == Game.CActionStart.ActType.END) {
                game.onSpeechEnd(from.account.id);
            }
        });
    }

    /** The role of a living seat in the room's running game, else null (a test's view of the table). */
    public static Defined.ActorType role(String roomNo, int seat) {
        WolfGame game = games.get(roomNo);
        return game == null || !Boolean.TRUE.equals(game.alive.get(seat)) ? null : game.roles.get(seat);
    }

    /** A werewolf room's game id while its game runs, else 0; the other rooms' as the silent rules give it. */
    static long gameId(GameStandIn.Room room) {
        return werewolf(room) && !games.containsKey(room.roomNo) ? 0 : SilentRules.gameId(room);
    }

    static boolean werewolf(GameStandIn.Room room) {
        Defined.GameType type = room.gameType;
        return type == Defined.GameType.SINGLE || type == Defined.GameType.SHOW_IDENTITY
                || type == Defined.GameType.RANDOM || type == Defined.GameType.WOLF_HUNTER
                || type == Defined.GameType.DOUBLE || type == Defined.GameType.IDIOCY_GOD
                || type == Defined.GameType.WHITE_WOLF || type == Defined.GameType.CUPID;
    }

    private static WolfGame gameOf(GameStandIn.Session from) {
        GameStandIn.Room room = from.room();
        return room == null ? null : games.get(room.roomNo);
    }

    /** The roles of a table of n: a third wolves, a seer, a witch, a hunter, the rest villagers. */
    static List<Defined.ActorType> deck(int n) {
        List<Defined.ActorType> deck = new ArrayList<>();
        for (int i = 0; i < n / 3; i++) {
            deck.add(Defined.ActorType.WOLF);
        }
        Defined.ActorType[] gods = {Defined.ActorType.SEER, Defined.ActorType.WITCH, Defined.ActorType.HUNTER};
        for (int i = 0; i < gods.length && deck.size() < n; i++) {
            deck.add(gods[i]);
        }
        while (deck.size() < n) {
            deck.add(Defined.ActorType.VILLAGE);
        }
        return deck;
    }

    /** One game in a room. Runs on its own thread; the players' actions arrive on the sockets'. */
    static class WolfGame implements Runnable {

        final GameStandIn server;
        final GameStandIn.Room room;
        /** Seat to role, and who is still alive. */
        final Map<Integer, Defined.ActorType> roles = new TreeMap<>();
        final Map<Integer, Boolean> alive = new TreeMap<>();
        /** The double game's: a seat's second card while its first is in play, its first card once lost. */
        final Map<Integer, Defined.ActorType> second = new TreeMap<>();
        final Map<Integer, Defined.ActorType> lost = new TreeMap<>();
        final List<Game.SGameReview.GRecord> records = new ArrayList<>();
        int day;
        int sergeant;
        boolean drugUsed;
        boolean poisonUsed;
        /** Result: 1 the wolves won, 2 the good side won; 0 while playing. */
        int result;

        /** The phase in progress: its action type and who may still act, by seat. */
        private Defined.ActionType phase = Defined.ActionType.NO_ACTION;
        private final List<Integer> waiting = new ArrayList<>();
        /** What each seat chose in this phase: its target (0 for none) and the save flag. */
        private final Map<Integer, Integer> choices = new LinkedHashMap<>();
        private boolean saved;
        /** The last vote's choices, by seat. */
        private Map<Integer, Integer> votes = Collections.emptyMap();

        WolfGame(GameStandIn server, GameStandIn.Room room) {
            this.server = server;
            this.room = room;
        }

        void start() throws IOException {
            boolean twice = room.gameType == Defined.GameType.DOUBLE;
            List<Defined.ActorType> deck = deck(room.members.size() * (twice ? 2 : 1));
            Collections.shuffle(deck, new Random(room.gameId));
            int i = 0;
            for (GameStandIn.Member m : room.members.values()) {
                roles.put(m.number, deck.get(i++));
                if (twice) {
                    second.put(m.number, deck.get(i++));
                }
                alive.put(m.number, true);
            }
            long now = System.currentTimeMillis();
            for (GameStandIn.Session s : server.inRoom(room)) {
                int number = room.member(s.account.id).number;
                s.respond(ParseRegistryMap.ROOM_SGAME_START, Room.SGameStart.newBuilder()
                        .setRoomNo(room.roomNo)
                        .setGameId(room.gameId)
                        .setYourNumber(number)
                        .setStartTime(now)
                        .addAllYourId(cards(number))
                        .build());
            }
            Thread thread = new Thread(this, "wolf-game-" + room.roomNo);
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            try {
                action(Defined.ActionType.GAME_START, "游戏开始，请查看身份", null, Collections.<Integer>emptyList(), "");
                pause(2000);
                while (result == 0) {
                    night();
                    if (result == 0) {
                        dayTime();
                    }
                }
                finish();
            } catch (InterruptedException | IOException e) {
                games.remove(room.roomNo);
            }
        }

        // ------------------------------------------------------------------ the night

        void night() throws IOException, InterruptedException {
            day++;
            List<Game.SGameReview.GRecord.Action> actions = new ArrayList<>();
            action(Defined.ActionType.NIGHT_COMMON, "天黑请闭眼", null, Collections.<Integer>emptyList(), "");
            // the wolves choose together; each choice is shown to all of them
            List<Integer> wolves = living(Defined.ActorType.WOLF);
            String team = team(wolves);
            int killed = majority(phase(Defined.ActionType.WOLF_KILL, "狼人请杀人", wolves, Collections.<Integer>emptyList(), team));
            if (killed > 0) {
                actions.add(record(wolves, Defined.ActionType.WOLF_KILL, killed));
            }
            // the seer checks one player
            for (int seer : living(Defined.ActorType.SEER)) {
                Map<Integer, Integer> check = phase(Defined.ActionType.SEER_CHECK, "预言家请查验", Collections.singletonList(seer),
                        Collections.<Integer>emptyList(), "");
                Integer target = check.get(seer);
                if (target != null && target > 0) {
                    sendTo(seer, ParseRegistryMap.GAME_SGAME_SEER_CHECK, Game.SSeerCheck.newBuilder()
                            .setGameId(room.gameId).setActorNum(target).setIdCardNum(0)
                            .setIdenType(roles.get(target) == Defined.ActorType.WOLF ? Defined.ActorType.BAD_VALUE : Defined.ActorType.GOOD_VALUE)
                            .setEndTime(System.currentTimeMillis() + 3000).build());
                    actions.add(record(Collections.singletonList(seer), Defined.ActionType.SEER_CHECK, target));
                }
            }
            // the witch may save tonight's dead, then poison one
            int poisoned = 0;
            for (int witch : living(Defined.ActorType.WITCH)) {
                if (!drugUsed && killed > 0) {
                    saved = false;
                    phase(Defined.ActionType.WITCH_DRUG, "女巫请用药", Collections.singletonList(witch), Collections.singletonList(killed), "");
                    if (saved) {
                        drugUsed = true;
                        actions.add(record(Collections.singletonList(witch), Defined.ActionType.WITCH_DRUG, killed));
                        killed = 0;
                    }
                }
                if (!poisonUsed) {
                    Integer target = phase(Defined.ActionType.WITCH_POSION, "女巫请用毒", Collections.singletonList(witch),
                            Collections.<Integer>emptyList(), "").get(witch);
                    if (target != null && target > 0) {
                        poisonUsed = true;
                        poisoned = target;
                        actions.add(record(Collections.singletonList(witch), Defined.ActionType.WITCH_POSION, target));
                    }
                }
            }
            records.add(Game.SGameReview.GRecord.newBuilder().setDayNum(day).setNight(true).addAllActions(actions).build());
            action(Defined.ActionType.DAY_COMMON, "天亮了", null, Collections.<Integer>emptyList(), "");
            if (day == 1) {
                election();
            }
            List<Integer> dead = new ArrayList<>();
            if (killed > 0) {
                dead.add(killed);
            }
            if (poisoned > 0 && poisoned != killed) {
                dead.add(poisoned);
            }
            die(dead, 8, 0, dead.contains(poisoned) ? poisoned : 0, day == 1);
        }

        // ------------------------------------------------------------------ the day

        /** On the first day the players run for sergeant; the others vote among the candidates. */
        void election() throws IOException, InterruptedException {
            List<Integer> hands = new ArrayList<>();
            Map<Integer, Integer> run = phase(Defined.ActionType.SERGEANT, "竞选警长", living(), Collections.<Integer>emptyList(), "");
            for (Map.Entry<Integer, Integer> e : run.entrySet()) {
                if (e.getValue() > 0) {
                    hands.add(e.getKey());
                }
            }
            Game.SPoliceElect.Builder elect = Game.SPoliceElect.newBuilder().setGameId(room.gameId);
            for (int number : hands) {
                elect.addActors(Game.SPoliceElect.Actor.newBuilder().setActorNum(number).setHand(true));
            }
            broadcast(ParseRegistryMap.GAME_SGAME_POLICE_ELECT, elect.build());
            int chosen = 0;
            if (hands.size() == 1) {
                chosen = hands.get(0);
            } else if (hands.size() > 1) {
                for (int number : hands) {
                    speech(Defined.ActionType.POLICE_SPEAK, 18, number, false);
                }
                List<Integer> voters = new ArrayList<>(living());
                voters.removeAll(hands);
                chosen = vote(voters, hands, "警长投票");
            }
            sergeant = chosen;
            broadcast(ParseRegistryMap.GAME_SGAME_POLICE_INSGNIA, Game.SPoliceInsignia.newBuilder().setGameId(room.gameId)
                    .setSergeantNum(chosen).setBoard(chosen > 0 ? chosen + "号当选警长" : "警徽流失")
                    .setEndTime(System.currentTimeMillis() + 2000).build());
        }

        void dayTime() throws IOException, InterruptedException {
            List<Game.SGameReview.GRecord.Action> actions = new ArrayList<>();
            for (int number : living()) {
                speech(Defined.ActionType.SPEAK, 6, number, false);
            }
            int out = vote(living(), living(), "放逐投票");
            if (out > 0) {
                List<Integer> voters = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : votes.entrySet()) {
                    if (e.getValue() == out) {
                        voters.add(e.getKey());
                    }
                }
                actions.add(record(voters, Defined.ActionType.VOTE, out));
            }
            records.add(Game.SGameReview.GRecord.newBuilder().setDayNum(day).setNight(false).addAllActions(actions).build());
            if (out > 0) {
                die(Collections.singletonList(out), 7, 0, 0, true);
            }
        }

        /** A turn to speak: the speaker gets the action, everyone sees whose turn it is. */
        void speech(Defined.ActionType type, int actorAction, int number, boolean lastWord) throws IOException, InterruptedException {
            if (!online(number) || result != 0) {
                return;
            }
            long end = System.currentTimeMillis() + phaseMillis;
            broadcast(ParseRegistryMap.GAME_SGAME_ACTORT_ACTION, Game.SActorAction.newBuilder().setGameId(room.gameId)
                    .setRoomNo(room.roomNo).setActionType(actorAction).setNumber(number).setLastWord(lastWord)
                    .setEndTime(end).setActionTime((int) (phaseMillis / 1000)).build());
            phase(type, number + "号发言", Collections.singletonList(number), Collections.<Integer>emptyList(), "");
        }

        /** Returns the seat with the most votes, or 0 for a tie or no votes; the sergeant counts 1.5. */
        int vote(List<Integer> voters, List<Integer> candidates, String board) throws IOException, InterruptedException {
            votes = phase(Defined.ActionType.VOTE, board, voters, Collections.<Integer>emptyList(),
                    candidates.toString().replace(" ", ""));
            Map<Integer, Double> count = new HashMap<>();
            Game.SVoteResult.Builder result = Game.SVoteResult.newBuilder().setGameId(room.gameId).setRoomNo(room.roomNo)
                    .setBoard(board + "结果").setEndTime(System.currentTimeMillis() + 3000);
            for (Map.Entry<Integer, Integer> e : votes.entrySet()) {
                int target = e.getValue();
                if (target > 0 && candidates.contains(target)) {
                    count.merge(target, e.getKey() == sergeant ? 1.5 : 1.0, Double::sum);
                }
                result.addElectList(Game.SVoteResult.Elect.newBuilder().setFromActorNum(e.getKey()).setToActorNum(Math.max(0, target)));
            }
            broadcast(ParseRegistryMap.GAME_SGAME_VOTE_RESULT, result.build());
            int top = 0;
            double most = 0;
            for (Map.Entry<Integer, Double> e : count.entrySet()) {
                if (e.getValue() > most) {
                    most = e.getValue();
                    top = e.getKey();
                } else if (e.getValue() == most) {
                    top = 0;
                }
            }
            return top;
        }

        /** Announces the dead (a seat with a second card loses its first); a hunter who was not poisoned fires, the first dead speak last. */
        void die(List<Integer> dead, int actionType, int killer, int poisoned, boolean lastWords)
                throws IOException, InterruptedException {
            List<Defined.ActorType> died = new ArrayList<>();
            for (int number : dead) {
                died.add(roles.get(number));
                if (second.containsKey(number)) {
                    lost.put(number, roles.put(number, second.remove(number)));
                } else {
                    alive.put(number, false);
                }
            }
            broadcast(ParseRegistryMap.GAME_SGAME_ACTORT_DEAD, Game.SActorDead.newBuilder().setGameId(room.gameId)
                    .setRoomNo(room.roomNo).setActionType(actionType).setKiller(killer).addAllDeadNum(dead)
                    .setEndTime(System.currentTimeMillis() + 3000)
                    .addSysMsg(dead.isEmpty() ? "昨晚是平安夜" : dead + "号出局").build());
            checkResult();
            for (int i = 0; i < dead.size(); i++) {
                int number = dead.get(i);
                if (result == 0 && lastWords) {
                    speech(Defined.ActionType.LAST_WORD, 4, number, true);
                }
                if (result == 0 && died.get(i) == Defined.ActorType.HUNTER && number != poisoned) {
                    Integer target = phase(Defined.ActionType.HUNTER_FIRE, "猎人开枪", Collections.singletonList(number),
                            Collections.<Integer>emptyList(), "").get(number);
                    if (target != null && target > 0 && alive.get(target)) {
                        die(Collections.singletonList(target), 5, number, 0, false);
                    }
                }
            }
        }

        /** The wolves win when all villagers or all gods are dead, the good side when no wolf is left (cards still to come count). */
        void checkResult() {
            List<Defined.ActorType> left = new ArrayList<>(second.values());
            for (int number : living()) {
                left.add(roles.get(number));
            }
            int wolves = Collections.frequency(left, Defined.ActorType.WOLF);
            int villagers = Collections.frequency(left, Defined.ActorType.VILLAGE);
            int gods = left.size() - wolves - villagers;
            if (wolves == 0) {
                result = 2;
            } else if (villagers == 0 || gods == 0) {
                result = 1;
            }
        }

        void finish() throws IOException {
            broadcast(ParseRegistryMap.GAME_SGAME_FINISH, Game.SGameResult.newBuilder().setGameId(room.gameId)
                    .setRoomNo(room.roomNo).setSysMsg(result == 1 ? "狼人胜利" : "好人胜利").build());
            Game.SGameReview.Builder review = Game.SGameReview.newBuilder().setGameId(room.gameId).setRoomNo(room.roomNo)
                    .setResult(result).addAllRecords(records);
            for (GameStandIn.Member m : room.members.values()) {
                review.addActors(actor(m.number));
            }
            broadcast(ParseRegistryMap.GAME_SGAME_REVIEW, review.build());
            games.remove(room.roomNo);
            for (GameStandIn.Member m : room.members.values()) {
                m.ready = false;
                Defined.ActorType role = roles.get(m.number);
                if (role != null) {
                    server.finished(room, m.account.id, (result == 1) == (role == Defined.ActorType.WOLF),
                            role == Defined.ActorType.WOLF ? "wolf" : role == Defined.ActorType.VILLAGE ? "village" : "god");
                }
            }
            // the room as it is again, with no game: the app leaves the game state on it
            for (GameStandIn.Session s : server.inRoom(room)) {
                RoomRules.info(s, room);
            }
        }

        // ------------------------------------------------------------------ phases

        /**
         * Sends the action to the players who act (those not connected are left out), the others
         * see the board; waits until each of them has chosen or the time is up. Returns the choices
         * by seat (0: none).
         */
        Map<Integer, Integer> phase(Defined.ActionType type, String board, List<Integer> actors, List<Integer> deadNums, String ext)
                throws IOException, InterruptedException {
            long end = System.currentTimeMillis() + phaseMillis;
            synchronized (this) {
                phase = type;
                waiting.clear();
                choices.clear();
                for (int number : actors) {
                    if (online(number) && alive.get(number)) {
                        waiting.add(number);
                    }
                }
            }
            action(type, board, actors, deadNums, ext);
            synchronized (this) {
                while (!waiting.isEmpty()) {
                    long left = end - System.currentTimeMillis();
                    if (left <= 0) {
                        break;
                    }
                    wait(left);
                }
                phase = Defined.ActionType.NO_ACTION;
                waiting.clear();
                if (type != Defined.ActionType.SPEAK && type != Defined.ActionType.POLICE_SPEAK
                        && type != Defined.ActionType.LAST_WORD) {
                    broadcast(ParseRegistryMap.GAME_SGAME_ACTION_FINISH, Game.SActionFinished.newBuilder()
                            .setGameId(room.gameId).setActionType(type).build());
                }
                return new LinkedHashMap<>(choices);
            }
        }

        synchronized void onElect(String userId, Game.CGameElect elect) throws IOException {
            GameStandIn.Member m = room.member(userId);
            if (m == null || elect.getType() != phase.getNumber() || !waiting.contains(m.number)) {
                return;
            }
            int choice = elect.getElectType() == 0 ? elect.getActorNum() : 0;
            if (phase == Defined.ActionType.SERGEANT) {
                choice = elect.getElectType() == 0 ? m.number : 0;
            }
            if (phase == Defined.ActionType.WITCH_DRUG) {
                saved = elect.getSave() && elect.getElectType() == 0;
            }
            if (choice > 0 && phase != Defined.ActionType.SERGEANT && (!alive.containsKey(choice) || !alive.get(choice))) {
                return;
            }
            choices.put(m.number, choice);
            if (phase == Defined.ActionType.WOLF_KILL) {
                // the wolves see each other's choice; the kill waits for all of them
                Game.SGameWolfElect.Builder shown = Game.SGameWolfElect.newBuilder().setGameId(room.gameId);
                for (Map.Entry<Integer, Integer> e : choices.entrySet()) {
                    shown.addElectList(Game.SGameWolfElect.Elect.newBuilder().setFromActorNum(e.getKey()).setToActorNum(e.getValue()));
                }
                for (int wolf : living(Defined.ActorType.WOLF)) {
                    sendTo(wolf, ParseRegistryMap.GAME_SGAME_WOLF_ELECT, shown.build());
                }
                if (choice == 0 && elect.getElectType() == 0) {
                    return;
                }
            }
            waiting.remove(Integer.valueOf(m.number));
            notifyAll();
        }

        synchronized void onSpeechEnd(String userId) {
            GameStandIn.Member m = room.member(userId);
            if (m != null && waiting.remove(Integer.valueOf(m.number))) {
                notifyAll();
            }
        }

        /** The action goes to its actors; every other player gets the board alone. */
        void action(Defined.ActionType type, String board, List<Integer> actors, List<Integer> deadNums, String ext)
                throws IOException {
            long end = System.currentTimeMillis() + phaseMillis;
            boolean night = type == Defined.ActionType.NIGHT_COMMON || type == Defined.ActionType.WOLF_KILL
                    || type == Defined.ActionType.SEER_CHECK || type == Defined.ActionType.WITCH_DRUG
                    || type == Defined.ActionType.WITCH_POSION;
            for (GameStandIn.Session s : server.inRoom(room)) {
                int number = room.member(s.account.id).number;
                boolean acts = actors == null || actors.contains(number) && alive.get(number);
                s.respond(ParseRegistryMap.GAME_SGAME_ACTION, Game.SGameAction.newBuilder()
                        .setGameId(room.gameId).setRoomNo(room.roomNo)
                        .setActionType(acts ? type : Defined.ActionType.NO_ACTION)
                        .setDayNum(day).setNight(night).setBoard(board).setEndTime(end)
                        .setActionTime((int) (phaseMillis / 1000))
                        .addAllDeadNum(acts ? deadNums : Collections.<Integer>emptyList())
                        .setExt(acts ? ext : "")
                        .build());
            }
        }

        // ------------------------------------------------------------------ helpers

        List<Integer> living() {
            List<Integer> list = new ArrayList<>();
            for (Map.Entry<Integer, Boolean> e : alive.entrySet()) {
                if (e.getValue()) {
                    list.add(e.getKey());
                }
            }
            return list;
        }

        List<Integer> living(Defined.ActorType type) {
            List<Integer> list = new ArrayList<>();
            for (int number : living()) {
                if (roles.get(number) == type) {
                    list.add(number);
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

        /** The wolves' team for their kill: seat, card 1 and role, as the client reads them. */
        String team(List<Integer> wolves) {
            StringBuilder json = new StringBuilder("[");
            for (int number : wolves) {
                if (json.length() > 1) {
                    json.append(',');
                }
                json.append("{\"first\":").append(number).append(",\"second\":1,\"third\":")
                        .append(roles.get(number).getNumber()).append('}');
            }
            return json.append(']').toString();
        }

        /** The target most wolves chose (the lower seat on a tie), 0 if none chose. */
        static int majority(Map<Integer, Integer> choices) {
            Map<Integer, Integer> count = new TreeMap<>();
            for (int target : choices.values()) {
                if (target > 0) {
                    count.merge(target, 1, Integer::sum);
                }
            }
            int top = 0;
            int most = 0;
            for (Map.Entry<Integer, Integer> e : count.entrySet()) {
                if (e.getValue() > most) {
                    most = e.getValue();
                    top = e.getKey();
                }
            }
            return top;
        }

        /** A seat's cards: the double game's lost first card, the one in play, the second still to come. */
        List<Defined.IdCard> cards(int number) {
            List<Defined.IdCard> cards = new ArrayList<>();
            if (lost.containsKey(number)) {
                cards.add(Defined.IdCard.newBuilder().setActorType(lost.get(number)).setLive(false).build());
            }
            cards.add(Defined.IdCard.newBuilder().setActorType(roles.get(number)).setLive(alive.get(number)).build());
            if (second.containsKey(number)) {
                cards.add(Defined.IdCard.newBuilder().setActorType(second.get(number)).setLive(true).build());
            }
            return cards;
        }

        Game.SGameReview.Actor actor(int number) {
            GameStandIn.Member m = room.members.get(number);
            return Game.SGameReview.Actor.newBuilder().setNumber(number).addAllIdCard(cards(number))
                    .setUserId(m.account.id).setAvatar(m.account.avatar).build();
        }

        Game.SGameReview.GRecord.Action record(List<Integer> from, Defined.ActionType operate, int to) {
            Game.SGameReview.GRecord.Action.Builder action = Game.SGameReview.GRecord.Action.newBuilder()
                    .setOperate(operate.getNumber()).setToActor(actor(to));
            for (int number : from) {
                action.addFromActor(actor(number));
            }
            return action.build();
        }

        void broadcast(int number, MessageLite message) throws IOException {
            server.broadcast(room, number, message);
        }

        void sendTo(int seat, int number, MessageLite message) throws IOException {
            GameStandIn.Member m = room.members.get(seat);
            for (GameStandIn.Session s : server.inRoom(room)) {
                if (m != null && s.account.id.equals(m.account.id)) {
                    s.respond(number, message);
                }
            }
        }

        static void pause(long millis) throws InterruptedException {
            Thread.sleep(millis);
        }
    }
}
