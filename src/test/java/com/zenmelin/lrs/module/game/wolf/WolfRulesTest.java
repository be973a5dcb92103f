/*
 * Robolectric checks of the werewolf game's rule helpers: vote pairs grouped into result rows, the
 * adapter that draws those rows, the wolf choices a seat keeps, when a player or seat counts as
 * alive or decided, and when a wolf may act. The game type lives in static state on WolfHelper, so
 * each test that depends on it sets it itself rather than relying on the order tests run in. The
 * two private builders make a one-card player and a single vote pair.
 */
package com.zenmelin.lrs.module.game.wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.adapter.VoteResultAdapter;
import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined.ActionType;
import com.zenmelin.wolf.common.protocol.Defined.ActorType;
import com.zenmelin.wolf.common.protocol.Defined.GameType;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the werewolf screens rest on: the vote result's rows, who is alive, when a wolf may act. */
@RunWith(RobolectricTestRunner.class)
public class WolfRulesTest {

    /**
     * Five seated village players vote 1→3, 2→4, 5→4, 3→4 and 7→3. Seat 7 has no view, so its vote
     * is dropped. Seat 4 gets three voters and comes first, and seat 3 keeps only voter 1, giving
     * two rows.
     */
    @Test
    public void voteResultGroupsVotersByTargetMostVotedFirstAndDropsUnseatedVoters() {
        WolfHelper.setGameType(GameType.SINGLE);
        SparseArray<PlayerView> seats = new SparseArray<>();
        for (int n = 1; n <= 5; n++) {
            PlayerView view = new PlayerView(RuntimeEnvironment.getApplication());
            // Each seat view is initialised with the application context before a player is bound
            // to it.
            view.initView(RuntimeEnvironment.getApplication(), 1);
            view.bindPlayer(player(n, ActorType.VILLAGE, true));
            seats.put(n, view);
        }
        List<Game.SVoteResult.Elect> votes = Arrays.asList(elect(1, 3), elect(2, 4), elect(5, 4), elect(3, 4), elect(7, 3));

        ArrayList<VoteResult> rows = VoteResult.buildResults(votes, seats);

        assertEquals(2, rows.size());
        assertEquals(4, rows.get(0).target.number);
        assertEquals(3, rows.get(0).voters.size());
        assertEquals(3, rows.get(1).target.number);
        assertEquals(1, rows.get(1).voters.size());
        assertEquals(1, rows.get(1).voters.get(0).number);
    }

    /** A vote result's row scrolled out and reused for the next target shows that target's voters only. */
    @Test
    public void aReusedVoteRowShowsOnlyTheVotersOfItsNewTarget() {
        WolfHelper.setGameType(GameType.SINGLE);
        SparseArray<PlayerView> seats = new SparseArray<>();
        for (int n = 1; n <= 4; n++) {
            PlayerView view = new PlayerView(RuntimeEnvironment.getApplication());
            view.initView(RuntimeEnvironment.getApplication(), 1);
            view.bindPlayer(player(n, ActorType.VILLAGE, true));
            seats.put(n, view);
        }
        // Votes 1→4, 2→4 and 3→1 give two rows: seat 4 with voters 1 and 2 first, then seat 1 with
        // voter 3.
        ArrayList<VoteResult> rows = VoteResult.buildResults(Arrays.asList(elect(1, 4), elect(2, 4), elect(3, 1)), seats);
        VoteResultAdapter adapter = new VoteResultAdapter(RuntimeEnvironment.getApplication(), rows);
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding position 0 and then position 1 on one holder mimics a recycled row. The voter
        // box must be refilled, not appended to, for the second bind to leave exactly one child.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // The voter box is found by its resource name through ResourceHelper.
        ViewGroup voters = row.itemView.findViewById(ResourceHelper.getIdId("actorBoxLayout"));
        assertEquals(1, voters.getChildCount());
        assertEquals("3", ((TextView) voters.getChildAt(0)).getText().toString());
    }

    /** Two wolves choose the same seat: the seat keeps both, so neither wolf's choice is sent again. */
    @Test
    public void aSeatChosenByTwoWolvesKeepsBoth() {
        PlayerView seat = new PlayerView(RuntimeEnvironment.getApplication());
        seat.initView(RuntimeEnvironment.getApplication(), 1);
        seat.addWolfSelected(1);
        seat.addWolfSelected(2);
        assertEquals(Arrays.asList(1, 2), seat.getWolfSelectedList());
    }

    @Test
    public void aPlayerIsAliveWhileOneOfItsCardsLivesInTheDoubleGameOnlyThroughItsFirstInTheSingle() {
        // The first card is a dead wolf and the second a living seer. In DOUBLE the living second
        // card keeps the player alive, while in SINGLE only the first card counts.
        Player player = player(1, ActorType.WOLF, false);
        player.roles.add(new ActorCard(ActorType.SEER, true));
        WolfHelper.setGameType(GameType.DOUBLE);
        assertTrue(player.hasAliveRole());
        WolfHelper.setGameType(GameType.SINGLE);
        assertFalse(player.hasAliveRole());
    }

    /** A seat whose first card is known and alive but whose second is still unknown has not all its cards decided. */
    @Test
    public void aSeatWithAnUnknownSecondCardIsNotAllDecided() {
        WolfHelper.setGameType(GameType.DOUBLE);
        PlayerView seat = new PlayerView(RuntimeEnvironment.getApplication());
        seat.initView(RuntimeEnvironment.getApplication(), 1);
        Player player = player(1, ActorType.SEER, true);
        // A second card that is still unknown is added after the known, living first card.
        player.roles.add(ActorCard.createUnknown());
        seat.bindPlayer(player);
        assertFalse(seat.isAllCardsDecided());
    }

    @Test
    public void aLivingWolfMayActInSpeechesOfTheStandardGamesOnly() {
        WolfHelper.setGameType(GameType.SINGLE);
        Room.SRoomInfo single = Room.SRoomInfo.newBuilder().setGameType(GameType.SINGLE).build();
        Room.SRoomInfo random = Room.SRoomInfo.newBuilder().setGameType(GameType.RANDOM).build();
        Player wolf = player(2, ActorType.WOLF, true);
        // Only this call passes. Each later call changes one input from it: the action (VOTE), the
        // room's game type (RANDOM), the ActorType argument (VILLAGE), or the wolf's life.
        assertTrue(WolfHelper.canWolfAct(single, ActionType.SPEAK, 0, 0, false, true, ActorType.WOLF, wolf));
        assertFalse(WolfHelper.canWolfAct(single, ActionType.VOTE, 0, 0, false, true, ActorType.WOLF, wolf));
        assertFalse(WolfHelper.canWolfAct(random, ActionType.SPEAK, 0, 0, false, true, ActorType.WOLF, wolf));
        assertFalse(WolfHelper.canWolfAct(single, ActionType.SPEAK, 0, 0, false, true, ActorType.VILLAGE, wolf));
        assertFalse(WolfHelper.canWolfAct(single, ActionType.SPEAK, 0, 0, false, true, ActorType.WOLF,
                player(2, ActorType.WOLF, false)));
    }

    /**
     * Builds a player with exactly one card of the given role and life, nicknamed "p" plus the
     * number, so seat 3 is "p3". Tests add further cards to roles for the double game.
     */
    private static Player player(int number, ActorType role, boolean alive) {
        Player player = new Player();
        player.number = number;
        player.nickName = "p" + number;
        player.roles = new ArrayList<>();
        player.roles.add(new ActorCard(role, alive));
        return player;
    }

    /**
     * One vote, from the voter's seat number to the target's seat number.
     */
    private static Game.SVoteResult.Elect elect(int from, int to) {
        return Game.SVoteResult.Elect.newBuilder().setFromActorNum(from).setToActorNum(to).build();
    }
}
