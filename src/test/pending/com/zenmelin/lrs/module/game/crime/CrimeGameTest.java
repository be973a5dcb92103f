package com.zenmelin.lrs.module.game.crime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.WolfFlows;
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
 * master and starts while the three others stay away; the witness's clues go public, and in the
 * allege phase a detective names the murderer's seat and cards, a murderer waits for the time.
 */
@RunWith(RobolectricTestRunner.class)
public class CrimeGameTest {

    private final CrimeFlows flows = new CrimeFlows();

    @Test
    public void gameFromTheRoomListToTheResult() throws Exception {
        CrimeRules.phaseMillis = 1500;
        Activity home = flows.start("crimehost");
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.CSI, Defined.NumType.SIX, "刑侦", "csi1", "csi2", "csi3");
        final CrimeMainActivity game = flows.enter(home, room, CrimeMainActivity.class);
        assertNotNull(game);
        flows.waitUntil(() -> game.getPlayerViewByNumber(3).getPlayer() != null, 5000);
        assertTrue(game.getSelfPlayerView().getPlayer().master);

        // the master's start (tapped again while the room's connection is still being set up)
        for (int i = 0; i < 5 && CrimeGame.getInstance().getGameId2() == 0; i++) {
            WolfFlows.view(game, "btn_start").performClick();
            flows.waitUntil(() -> CrimeGame.getInstance().getGameId2() != 0, 3000);
        }
        flows.waitUntil(() -> CrimeGame.getInstance().getListener() != null, 5000);
        boolean murderer = CrimeGame.getInstance().getListener().actor == Csi.CSIActor.MURDER;

        TextView clues = (TextView) WolfFlows.view(game, "tv_clue_label");
        TextView board = (TextView) WolfFlows.view(game, "boardView");
        Dialog result = null;
        boolean alleged = false;
        long end = System.currentTimeMillis() + 60000;
        while (result == null && System.currentTimeMillis() < end) {
            flows.wolf.driver.idle(100);
            if (!murderer && !alleged && "指证阶段".equals(board.getText().toString())) {
                // the place and the other clues the witness gave (here the first of each) are public
                assertTrue(clues.getText().toString().contains("客厅"));
                Csi.MurderInfo murder = CrimeRules.murder(room.roomNo);
                ((CrimeContract.CrimeMainView) game.presenter).showAction(Csi.ACT_TYPE.ALLEGE,
                        murder.getBlueCardId(), murder.getRedCardId(), murder.getNumber());
                alleged = true;
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof CrimeGameResultDialog && latest.isShowing()) {
                result = latest;
            }
        }
        assertNotNull("the result shows at the game's end", result);
        assertEquals(murderer ? "凶手胜利" : "好人胜利",
                ((TextView) result.findViewById(com.zenmelin.wolf.common.ResourceHelper.getIdId("resultView"))).getText().toString());
    }
}
