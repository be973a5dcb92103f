package com.zenmelin.lrs.module.game.crime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmelin.lrs.manager.VideoPlayerManager;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.game.CrimeRules;
import standin.game.GameStandIn;

/**
 * A crime game from the lobby's room list to the result: the user comes in fourth as the room's
 * master and starts while the three others stay away, so each phase waits for the user alone. The
 * deal of the room's game (the stand-in's is drawn from the game id) makes the user the witness,
 * who picks the place and the clues; they go public, the user speaks, turns the evidence to the
 * murderer's seat, where his hand of three cards of each colour shows, and names him with the two
 * cards he used, picked in his hand.
 */
@RunWith(RobolectricTestRunner.class)
public class CrimeGameTest {

    private final CrimeFlows flows = new CrimeFlows();

    @Test
    public void gameFromTheRoomListToTheResult() throws Exception {
        // a phase ends when the user has acted; its time is only a bound
        CrimeRules.phaseMillis = 60000;
        Activity home = flows.start("crimehost");
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.CSI, Defined.NumType.SIX, "刑侦", "csi1", "csi2", "csi3");
        final CrimeMainActivity game = flows.enter(home, room, CrimeMainActivity.class);
        assertNotNull(game);
        flows.waitUntil(() -> game.getPlayerViewByNumber(3).getPlayer() != null, 10000);
        assertTrue(game.getSelfPlayerView().getPlayer().master);

        // the master's start (tapped again while the room's connection is still being set up)
        for (int i = 0; i < 5 && CrimeGame.getInstance().getNumericGameId() == 0; i++) {
            WolfFlows.view(game, "btn_start").performClick();
            flows.waitUntil(() -> CrimeGame.getInstance().getNumericGameId() != 0, 5000);
        }
        flows.waitUntil(() -> CrimeGame.getInstance().getActorInfo() != null, 10000);
        assertEquals(Csi.CSIActor.WITNESS, CrimeGame.getInstance().getActorInfo().actor);

        // the place: the second of the list, then the cause and the other clues as offered
        View place = shown(game, "FM_TAG_MAIN_CLUE");
        final GridView places = place.findViewById(ResourceHelper.getIdId("locationGridView"));
        flows.waitUntil(() -> places.getChildCount() > 1, 5000);
        places.performItemClick(places.getChildAt(1), 1, 1);
        place.findViewById(ResourceHelper.getIdId("btn_submit")).performClick();
        shown(game, "FM_TAG_MINOR_CLUE").findViewById(ResourceHelper.getIdId("btn_submit")).performClick();
        final TextView clues = (TextView) WolfFlows.view(game, "tv_clue_label");
        flows.waitUntil(() -> clues.getText().toString().contains("厨房"), 20000);
        assertTrue(clues.getText().toString(), clues.getText().toString().contains("厨房"));

        // the user's turn to speak, ended by the user
        final TextView board = (TextView) WolfFlows.view(game, "boardView");
        flows.waitUntil(() -> game.getSelfPlayerView().isVoiceInputShown(), 20000);
        // a rejoin in the turn, reported on the engine's own thread, shows the turn's hidden voice input again
        game.getSelfPlayerView().setVoiceInputViewShown(false);
        final Throwable[] failed = new Throwable[1];
        Thread engine = new Thread(() -> {
            try {
                VideoPlayerManager.getInstance().getPlayer().getEventHandler().rtcEventHandler.onRejoinChannelSuccess(room.roomNo, 0, 0);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        engine.start();
        engine.join();
        assertNull(String.valueOf(failed[0]), failed[0]);
        flows.waitUntil(() -> game.getSelfPlayerView().isVoiceInputShown(), 5000);
        WolfFlows.view(game, "btn_center_3").performClick();

        // the evidence turned to the murderer's seat, who is named there with his cards
        flows.waitUntil(() -> "指证阶段".equals(board.getText().toString()), 20000);
        Csi.MurderInfo murder = CrimeRules.murder(room.roomNo);
        View evidence = shown(game, "FM_TAG_EVIDENCE");
        for (int i = 1; i < murder.getNumber(); i++) {
            evidence.findViewById(ResourceHelper.getIdId("nextView")).performClick();
        }
        assertEquals(String.valueOf(murder.getNumber()), ((TextView) evidence.findViewById(ResourceHelper.getIdId("numView"))).getText().toString());
        // his hand of three of each shows; the user picks (a long press) the blue and the red card he used
        CrimePlayerData murderer = game.getPlayerViewByNumber(murder.getNumber()).getPlayer();
        assertEquals(3, murderer.selectedClues.size());
        assertEquals(3, murderer.selectedCards.size());
        CrimeInstrumentUseLayout hand = page(game, murder.getNumber()).getView().findViewById(ResourceHelper.getIdId("mCrimeInstrumentUseView"));
        View blue = hand.findViewWithTag("0" + murderer.selectedClues.indexOf(murder.getBlueCardId()));
        View red = hand.findViewWithTag("1" + murderer.selectedCards.indexOf(murder.getRedCardId()));
        assertEquals(CrimeDataCache.getInstance().getRedCard(murder.getRedCardId()).name,
                ((TextView) red.findViewById(ResourceHelper.getIdId("text"))).getText().toString());
        blue.performLongClick();
        red.performLongClick();
        evidence.findViewById(ResourceHelper.getIdId("btn_submit")).performClick();

        flows.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CrimeGameResultDialog, 20000);
        assertTrue("the result shows at the game's end", ShadowDialog.getLatestDialog() instanceof CrimeGameResultDialog);
        assertEquals("好人胜利", ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceHelper.getIdId("resultView"))).getText().toString());
    }

    /** The evidence panel's page of the seat. */
    private static CrimeEvidenceDetailFragment page(CrimeMainActivity game, int seat) {
        Fragment cards = game.getSupportFragmentManager().findFragmentByTag("FM_TAG_EVIDENCE");
        for (Fragment f : cards.getChildFragmentManager().getFragments()) {
            if (f instanceof CrimeEvidenceDetailFragment && ((CrimeEvidenceDetailFragment) f).getNumber() == seat) {
                return (CrimeEvidenceDetailFragment) f;
            }
        }
        throw new AssertionError("no evidence page of seat " + seat);
    }

    /** The view of the game's panel with the tag, once the game server's phase has opened it. */
    private View shown(CrimeMainActivity game, String tag) throws Exception {
        flows.waitUntil(() -> {
            Fragment panel = game.getSupportFragmentManager().findFragmentByTag(tag);
            return panel != null && panel.getView() != null && panel.isVisible();
        }, 20000);
        return game.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }
}
