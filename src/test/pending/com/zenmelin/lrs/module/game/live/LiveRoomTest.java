package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.data.RoomListData;
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView;
import com.zenmelin.wolf.common.protocol.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voice room entered from the lobby's voice room list, and a seat taken in it. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    @SuppressWarnings("unchecked")
    public void entersARoomFromTheLobbyAndTakesASeat() throws Exception {
        LiveFlows flows = new LiveFlows();
        flows.openRoom("900001", "夜聊");
        Activity list = flows.openVoiceRoomList(flows.start("live1"));

        final BaseQuickAdapter<RoomListData.RoomInfo, ?>[] rooms = new BaseQuickAdapter[1];
        flows.waitUntil(() -> {
            for (RecyclerView view : LiveFlows.all(list.getWindow().getDecorView(), RecyclerView.class)) {
                if (view.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData().size() > 0) {
                    rooms[0] = (BaseQuickAdapter<RoomListData.RoomInfo, ?>) view.getAdapter();
                }
            }
            return rooms[0] != null;
        });
        assertEquals("夜聊", rooms[0].getData().get(0).roomName);
        rooms[0].getOnItemClickListener().onItemClick(rooms[0], list.getWindow().getDecorView(), 0);

        Activity room = flows.next(LiveMainActivity.class.getName());
        assertNotNull("the room screen opens", room);
        assertEquals("900001", LiveGame.INSTANCE.getGameId());

        LiveAvatarView seat = LiveFlows.seats(room, Live.PositionType.POSITION_SEAT).get(0);
        LiveFlows.view(seat, "avatarView").performClick();
        String me = UserSession.getInstance().getUserId();
        flows.waitUntil(() -> LiveFlows.seatOf(room, me) != null);
        assertEquals(1, LiveFlows.seatOf(room, me).getPositionWrapper().getSeatNumber());
    }
}
