/*
 * An end-to-end Robolectric flow through a werewolf room with eight filled seats. It turns video
 * on in the room's settings, starts the game and waits for the user's speech turn, then checks
 * that the video view is visible and holds a SurfaceView. It then opens the settings again to
 * submit a report and parses the JSON body the API recorded, checking the typed text and the room
 * number in the game info. One WolfFlows instance carries the drivers and the API through every
 * step.
 */
package com.zenmelin.lrs.module.game.wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.api.HomeEndpoints;
import standin.game.GameStandIn;
import standin.game.WolfRules;

/**
 * The werewolf room's settings: they turn the video on, and at the user's own speech the camera's
 * picture takes the place of the chat; their report sends a game error to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WolfVideoTest {

    /**
     * The start, openRoom, enter and waitUntil calls, and the recorded API parts, all go through
     * this one helper.
     */
    private final WolfFlows flows = new WolfFlows();

    @Test
    public void theSettingsTurnTheCameraOnForOwnSpeechAndReportAGameError() throws Exception {
        // This static value is set before the room opens, so the room's game runs with it from its
        // first phase.
        WolfRules.phaseMillis = 3000;
        Activity home = flows.start("videohost", null);
        GameStandIn.Room room = flows.openRoom("seat1", "seat2", "seat3", "seat4", "seat5", "seat6", "seat7", "seat8");
        final WFKillMainActivity game = flows.enter(home, room);
        // Waits until seat 8 has a bound player, so all eight seats are filled before the settings
        // are touched.
        flows.waitUntil(() -> game.getPlayerView(8).getPlayer() != null, 5000);

        WolfFlows.view(game, "ll_room_setting").performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertNotNull(settings);
        ((SwitchCompat) StartDriver.button(settings, "sc_video_enable")).setChecked(true);
        StartDriver.button(settings, "btn_sure").performClick();

        WolfFlows.view(game, "btn_center_left").performClick();
        // After the click, actionType is polled for up to 60 s until it reaches SPEAK.
        flows.waitUntil(() -> game.actionType == Defined.ActionType.SPEAK, 60000);
        assertEquals(Defined.ActionType.SPEAK, game.actionType);
        assertEquals(View.VISIBLE, game.videoView.getVisibility());
        assertTrue(game.videoView.getChildAt(0) instanceof SurfaceView);

        // The report, in the game: the text typed reaches the server with the room it was sent from.
        WolfFlows.view(game, "ll_room_setting").performClick();
        // The settings dialog is again the latest one, and its report button opens a further
        // dialog.
        StartDriver.button(ShadowDialog.getLatestDialog(), "click_to_report").performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) StartDriver.button(report, "inputView")).setText("有人卡住了");
        StartDriver.button(report, "btn_submit").performClick();
        List<String> sent = flows.api.part(HomeEndpoints.class).feedbacks;
        flows.waitUntil(() -> !sent.isEmpty(), 10000);
        assertEquals(1, sent.size());
        JsonObject body = new JsonParser().parse(sent.get(0)).getAsJsonObject();
        assertEquals("有人卡住了", body.get("content").getAsString());
        // The room marker is matched exactly, including its full-width colon, so a plain colon
        // would not match.
        assertTrue(body.get("gameInfo").getAsString().contains("{roomNo：" + room.roomNo + "}"));
    }
}
