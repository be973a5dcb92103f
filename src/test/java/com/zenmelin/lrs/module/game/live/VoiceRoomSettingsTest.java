package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.game.live.widget.LiveRoomTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The owner renames the room and saves its notice from the room's menu, through the room settings,
 * and sets the room to four seats from the menu's seat settings.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomSettingsTest {

    @Test
    public void ownerRenamesTheRoomSavesItsNoticeAndSetsItsSeats() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity room = flows.enterOwnRoom("host3", "旧名字");
        assertNotNull(room);

        LiveRoomTitleView title = StartDriver.all(room.getWindow().getDecorView(), LiveRoomTitleView.class).get(0);
        LiveFlows.view(title, "btn_more").performClick();
        flows.pick("房间设置");
        Activity settings = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomSettingActivity");
        LiveFlows.clickText(settings, "房间信息");
        Activity info = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomInfoSettingActivity");
        flows.waitUntil(() -> "旧名字".contentEquals(((android.widget.TextView) LiveFlows.view(info, "inputView")).getText()));

        LiveFlows.type(info, "inputView", "新名字");
        LiveFlows.type(info, "voice_room_notice", "今晚十点开唱");
        LiveFlows.view(info, "save_room_info").performClick();
        flows.waitUntil(() -> "新名字".equals(LiveGame.INSTANCE.getRoomInfo().getRoom().getName()));
        assertEquals("新名字", LiveGame.INSTANCE.getRoomInfo().getRoom().getName());

        // the room's info opened again shows the saved notice
        info.finish();
        LiveFlows.clickText(settings, "房间信息");
        Activity again = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomInfoSettingActivity");
        flows.waitUntil(() -> "今晚十点开唱".contentEquals(((android.widget.TextView) LiveFlows.view(again, "voice_room_notice")).getText()));
        assertEquals("今晚十点开唱", ((android.widget.TextView) LiveFlows.view(again, "voice_room_notice")).getText().toString());

        Thread.sleep(400); // the app drops a tap within 350 ms of the last one
        LiveFlows.view(title, "btn_more").performClick();
        flows.pick("位置设置");
        Activity seats = flows.next("com.zenmelin.lrs.module.game.live.ui.LivePositionSettingActivity");
        LiveFlows.clickText(seats, "4个位置");
        seats.onBackPressed(); // the choice is sent as the page closes
        flows.waitUntil(() -> LiveGame.INSTANCE.getSeatsCount() == 4);
        assertEquals(4, LiveGame.INSTANCE.getSeatsCount());
    }
}
