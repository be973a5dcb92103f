package com.zenmelin.lrs.module.game.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.crime.CrimeFlows;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.game.DrawRules;
import standin.game.GameStandIn;

/**
 * Draw and guess from the lobby's room list to the review: three players sit ready (away), the
 * user takes the fourth seat and gets ready, which starts the game; the three pictures pass (no
 * one there draws them) and the user, the guesser, sends the word in the chat; the review shows
 * the guess right.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawGameTest {

    private final CrimeFlows flows = new CrimeFlows();

    @Test
    public void readyGuessAndReview() throws Exception {
        DrawRules.phaseMillis = 20000;
        Activity home = flows.wolf.start("drawguest", null);
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.DRAW, Defined.NumType.FOUR, "你画我猜", "draw1", "draw2", "draw3");
        for (int seat = 1; seat <= 3; seat++) {
            room.members.get(seat).ready = true;
        }
        final DrawMainActivity game = flows.enter(home, room, DrawMainActivity.class);
        assertNotNull(game);
        flows.wolf.waitUntil(() -> DrawGameState.getInstance().getYourNumber() == 4, 5000);

        WolfFlows.view(game, "btn_submit").performClick();
        final TextView phase = (TextView) WolfFlows.view(game, "startTextView");
        flows.wolf.waitUntil(() -> "4号猜词中...".equals(phase.getText().toString()), 10000);
        ((EditText) WolfFlows.view(game, "inputView")).setText(DrawRules.word(room.roomNo));
        WolfFlows.view(game, "btn_send").performClick();

        flows.wolf.waitUntil(() -> game.getSupportFragmentManager().findFragmentByTag("review") != null, 10000);
        GameReviewDialog review = (GameReviewDialog) game.getSupportFragmentManager().findFragmentByTag("review");
        assertNotNull("the review opens at the game's end", review);
        ImageView result = review.getView().findViewById(ResourceHelper.getIdId("iv_result"));
        assertEquals(ResourceHelper.getDrawableId("ui_picture_caidui"), shadowOf(result.getDrawable()).getCreatedFromResId());
    }
}
