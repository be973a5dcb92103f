package com.zenmelin.lrs.module.game.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.VideoActivity;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.JZVideoPlayerStandard;
import standin.api.HomeEndpoints;

/**
 * The tutorial a new player is offered in the lobby: the guide's questions answered (over 16, new
 * to the game, no video), the question-and-answer guide opens the guided game on local data, with
 * its six players seated and the user watching, until the first night falls; or the teaching
 * video watched: it plays, pauses and is skipped, which the guide records, and the guide goes on to
 * the question-and-answer guide.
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

        // The first night falls: the header turns to night and the god says its line.
        final TextView god = (TextView) WolfFlows.view(guide, "tv_god_say");
        flows.waitUntil(() -> "等待黎明到来".contentEquals(god.getText()), 8000);
        assertEquals("等待黎明到来", god.getText().toString());
    }

    @Test
    public void newPlayerWatchesTheTeachingVideoAndSkipsIt() throws Exception {
        StartDriver.DialogHandler yes = dialog -> {
            if (button(dialog, "btn_submit") != null) {
                button(dialog, "btn_submit").performClick();
            }
        };
        assertNotNull(flows.start("videonewbie", yes));
        VideoActivity video = (VideoActivity) flows.driver.await(VideoActivity.class.getName(), yes);
        JZVideoPlayerStandard player = StartDriver.find(video.getWindow().getDecorView(), JZVideoPlayerStandard.class);
        flows.waitUntil(() -> player.currentState == JZVideoPlayerStandard.CURRENT_STATE_PLAYING, 5000);
        assertEquals(JZVideoPlayerStandard.CURRENT_STATE_PLAYING, player.currentState);

        player.startButton.performClick();
        assertEquals(JZVideoPlayerStandard.CURRENT_STATE_PAUSE, player.currentState);

        WolfFlows.view(video, "btn_over").performClick();
        flows.waitUntil(video::isFinishing, 5000);
        assertTrue(video.isFinishing());
        assertEquals(Integer.valueOf(1), flows.api.part(HomeEndpoints.class).guideSteps
                .get(UserSession.getInstance().getUserId()).get(3));
        assertNotNull(flows.driver.await(WFKillMainHelpActivity.class.getName(), yes));
    }

    private static View button(Dialog dialog, String id) {
        return dialog.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }
}
