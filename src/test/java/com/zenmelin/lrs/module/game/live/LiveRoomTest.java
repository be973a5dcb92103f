package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.ui.voice.LiveChangeHostListAct;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomFinishActivity;
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.Accounts;
import standin.api.SharedEndpoints;

/**
 * A voice room entered from the lobby's voice room list, and a seat taken in it; the owner's own
 * room handed to a guest's host seat and ended with its figures.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void entersARoomFromTheLobbyAndTakesASeat() throws Exception {
        LiveFlows flows = new LiveFlows();
        // The room number is its owner's id, so the same "900001" names the room in the list and
        // in LiveGame.
        flows.openRoom("900001", "夜聊");
        Activity room = flows.enterListedRoom(flows.openVoiceRoomList(flows.start("live1")), "900001");
        assertNotNull("the room screen opens", room);
        assertEquals("900001", LiveGame.INSTANCE.getGameId());
        assertEquals("夜聊", LiveGame.INSTANCE.getRoomInfo().getRoom().getName());

        // get(0) is the first plain seat in view-tree order; the assertion below expects it to be
        // seat number 1.
        LiveAvatarView seat = LiveFlows.seats(room, Live.PositionType.POSITION_SEAT).get(0);
        LiveFlows.view(seat, "avatarView").performClick();
        String me = UserSession.getInstance().getUserId();
        // The tap only sends a request; seatOf stays null until the room's answer reaches the main
        // thread, which waitUntil lets run for up to 10 seconds.
        flows.waitUntil(() -> LiveFlows.seatOf(room, me) != null);
        assertEquals(1, LiveFlows.seatOf(room, me).getPositionWrapper().getSeatNumber());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ownerHandsTheHostSeatToAGuestThenEndsTheRoomWithItsFigures() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity room = flows.enterOwnRoom("host10", "移交");
        String me = UserSession.getInstance().getUserId();
        Accounts.Account guest = flows.api.accounts.login("ali:guest10");
        // The coins are set before the phone joins, so the guest can pay for the gift sent below.
        flows.api.part(SharedEndpoints.class).backpack(guest.id).coin = 100;
        // a guest comes in on another phone and gives the owner a rose (10 coins)
        LiveFlows.Phone phone = new LiveFlows.Phone(flows.driver, guest, Defined.GameType.LIVE, me);
        phone.send(Item.CGiftGive.newBuilder().setRoomNo(me).setGiftId("30001").setGiftNum(1).setReceiveId(me).build());
        // Phone.await drops answers with other numbers as it polls, so later awaits only see
        // answers that arrive after this one.
        phone.await(7102);

        // the hand-over list: the guest is asked and takes the host seat
        LiveChangeHostListAct.Companion.start(room);
        Activity list = flows.next(LiveChangeHostListAct.class.getName());
        RecyclerView rows = StartDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
        BaseQuickAdapter<Live.User, ?> candidates = (BaseQuickAdapter<Live.User, ?>) rows.getAdapter();
        // Both checks are needed: the guest must be in the adapter's data and its row must be laid
        // out, because findViewByPosition gives null for a row not yet created.
        flows.waitUntil(() -> indexOf(candidates, guest.id) >= 0 && rows.getChildCount() > indexOf(candidates, guest.id));
        int at = indexOf(candidates, guest.id);
        candidates.getOnItemChildClickListener().onItemChildClick(candidates,
                LiveFlows.view(rows.getLayoutManager().findViewByPosition(at), "btn_change"), at);
        // The ask reaches the guest's phone, not the app; getIsRequest is true on it, and the
        // reply below answers with isRequest false and approval true.
        Live.SChangeHost asked = Live.SChangeHost.parseFrom(phone.await(6252));
        assertTrue(asked.getIsRequest());
        phone.send(Live.CChangeHost.newBuilder().setRoomNo(me).setIsRequest(false).setApproval(true).build());
        // host reads the user shown in the anchor seat, null while that seat is empty.
        flows.waitUntil(() -> guest.id.equals(host(room)));
        assertEquals(guest.id, host(room));

        // the owner ends the live from the room's close button
        LiveFlows.view(room, "btn_close").performClick();
        // The close button opens a list dialog; pick taps the row with this text after letting it
        // settle for 300 ms.
        flows.pick("结束直播");
        // The test goes on to the finish screen through btn_cancel of the dialog that follows the
        // pick.
        LiveFlows.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btn_cancel").performClick();
        Activity finish = flows.next(VoiceRoomFinishActivity.class.getName());
        assertNotNull(finish);
        // the live lasted seconds
        assertTrue(text(finish, "timeView"), text(finish, "timeView").startsWith("直播时长 0小时0分钟"));
        assertEquals("1", text(finish, "text1"));
        assertEquals("1", text(finish, "text2"));
        // text4 matches the 10 coins of the one gift sent at the start.
        assertEquals("10", text(finish, "text4"));
        // Closing the socket ends the phone's reader thread through its exception path.
        phone.close();
    }

    /**
     * A linear search over the adapter's data; -1 when absent keeps the wait above looping.
     */
    private static int indexOf(BaseQuickAdapter<Live.User, ?> users, String id) {
        for (int i = 0; i < users.getData().size(); i++) {
            if (id.equals(users.getData().get(i).getUserId())) {
                return i;
            }
        }
        return -1;
    }

    private static String host(Activity room) {
        // get(0) throws if no anchor seat is shown; the callers reach this only after the room
        // screen is up.
        LiveAvatarView host = LiveFlows.seats(room, Live.PositionType.POSITION_ANCHOR).get(0);
        Live.User user = host.getPositionWrapper().getUser();
        return user == null ? null : user.getUserId();
    }

    private static String text(Activity activity, String id) {
        return ((TextView) LiveFlows.view(activity, id)).getText().toString();
    }
}
