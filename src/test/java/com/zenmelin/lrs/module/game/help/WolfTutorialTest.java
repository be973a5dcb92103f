package com.zenmelin.lrs.module.game.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.basic.VideoActivity;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tutorial a new player is offered in the lobby: the guide's questions answered (over 16, new
 * to the game, no video), the question-and-answer guide opens the guided game on local data, with
 * its six players seated and the user watching; with the teaching video watched, the guide goes on
 * to the question-and-answer guide.
 */
@RunWith(RobolectricTestRunner.class)
public class WolfTutorialTest {

    private final WolfFlows flows = new WolfFlows();

    @Test
    public void newPlayerWatchesTheGuidedGame() throws Exception {
        StartDriver.DialogHandler answers = dialog -> {
            TextView message = dialog.getWindow().getDecorView().findViewById(ResourceHelper.getIdId("message"));
            if (message != null) {
                boolean video = message.getText().toString().contains("视频");
                button(dialog, video ? "btn_cancel" : "btn_submit").performClick();
            }
        };
        assertNotNull(flows.start("wolfnewbie", answers));
        final WFKillMainHelpActivity guide = (WFKillMainHelpActivity) flows.driver.runUntil(
                WFKillMainHelpActivity.class.getName(), 20000, answers);
        assertNotNull(guide);
        assertEquals(6, guide.getPlayerViews().size());
        assertEquals("轻亲纸巾", guide.getPlayerView(1).getPlayer().nickName);

        button(flows.driver.newDialog(), "btn_sure").performClick();
        flows.waitUntil(() -> guide.bottomBar.getCurrentState() == 31, 5000);
        assertEquals(31, guide.bottomBar.getCurrentState());
    }

    @Test
    public void theGuideGoesOnFromTheVideoToTheQuestions() throws Exception {
        StartDriver.DialogHandler yes = dialog -> {
            if (dialog.getWindow().getDecorView().findViewById(ResourceHelper.getIdId("message")) != null) {
                button(dialog, "btn_submit").performClick();
            }
        };
        assertNotNull(flows.start("wolfwatcher", yes));
        Activity video = flows.driver.runUntil(VideoActivity.class.getName(), 20000, yes);
        assertNotNull(video);
        WolfFlows.view(video, "btn_over").performClick();
        assertNotNull(flows.driver.runUntil(WFKillMainHelpActivity.class.getName(), 20000, yes));
    }

    private static View button(Dialog dialog, String id) {
        return dialog.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }
}
