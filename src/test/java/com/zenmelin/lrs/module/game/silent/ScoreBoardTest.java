package com.zenmelin.lrs.module.game.silent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The silent room's score board: each side's points fill its two marks (red from its first, blue
 * from its second), a lower score clears them, and a score past two is not drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest {

    @Test
    public void pointsFillTheMarksOfTheirSide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreBoardUiLayout board = new ScoreBoardUiLayout(activity);

        board.setRedScore(1);
        board.setBlueScore(1);
        assertEquals("10", filled(board, "redTeamScoreView"));
        assertEquals("01", filled(board, "blueTeamScoreView"));

        board.setBlueScore(2);
        board.setRedScore(0);
        assertEquals("00", filled(board, "redTeamScoreView"));
        assertEquals("11", filled(board, "blueTeamScoreView"));

        board.setRedScore(3);
        assertEquals("00", filled(board, "redTeamScoreView"));
    }

    /** Which of the side's two marks show their fill, "1" for a filled one. */
    private static String filled(View board, String side) {
        ViewGroup team = board.findViewById(ResourceHelper.getIdId(side));
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            marks.append(((ViewGroup) team.getChildAt(i)).getChildAt(1).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        return marks.toString();
    }
}
