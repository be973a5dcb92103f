package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView;
import com.zenmelin.wolf.common.protocol.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voice room entered from the lobby's voice room list, and a seat taken in it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void entersARoomFromTheLobbyAndTakesASeat() throws Exception {
        LiveFlows flows = new LiveFlows();
        flows.openRoom("900001", "夜聊");
        Activity room = flows.enterListedRoom(flows.openVoiceRoomList(flows.start("live1")), "900001");
        assertNotNull("the room screen opens", room);
        assertEquals("900001", LiveGame.INSTANCE.getGameId());
        assertEquals("夜聊", LiveGame.INSTANCE.getRoomInfo().getRoom().getName());

        LiveAvatarView seat = LiveFlows.seats(room, Live.PositionType.POSITION_SEAT).get(0);
        LiveFlows.view(seat, "avatarView").performClick();
        String me = UserSession.getInstance().getUserId();
        flows.waitUntil(() -> LiveFlows.seatOf(room, me) != null);
        assertEquals(1, LiveFlows.seatOf(room, me).getPositionWrapper().getSeatNumber());
    }
}
