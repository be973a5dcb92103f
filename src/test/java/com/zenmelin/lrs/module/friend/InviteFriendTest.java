package com.zenmelin.lrs.module.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.family.FamilyFlows;
import com.zenmelin.lrs.module.game.live.LiveFlows;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.live.LiveMainActivity;
import com.zenmelin.lrs.module.game.live.widget.LiveRoomTitleView;
import com.zenmelin.lrs.module.home.FriendListActivity;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.lrs.widget.dialog.InviteUserPopup;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.api.Accounts;
import standin.game.GameStandIn;

/**
 * A voice room's invite: the room shared from its menu to the board's game friends, the online
 * friends listed and one invited, who gets the invite in his lobby and joins the room by it; and a
 * friend found by his id from the friend list's add dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    private final FamilyFlows flows = new FamilyFlows();

    @Test
    public void aFriendInvitedFromTheVoiceRoomsShareJoinsIt() throws Exception {
        LiveFlows live = new LiveFlows();
        // The friend has signed in on his phone before.
        live.start("buddy");
        flows.api = live.api;
        Accounts.Account buddy = flows.me();
        Activity room = live.enterOwnRoom("inviter", "邀请房");
        Accounts.Account me = flows.me();
        flows.call(me, "POST", "v1/friendship/follow", "{\"targetUid\":\"" + buddy.id + "\"}");
        flows.call(buddy, "POST", "v1/friendship/follow", "{\"targetUid\":\"" + me.id + "\"}");
        // What the app sends the game server on the invite, on its way to the friend.
        List<Room.CInviteFriend> sent = new CopyOnWriteArrayList<>();
        GameStandIn game = StandIns.game();
        GameStandIn.Handler relay = game.handler(ParseRegistryMap.ROOM_CInviteFriend);
        game.on(ParseRegistryMap.ROOM_CInviteFriend, (from, request) -> {
            sent.add((Room.CInviteFriend) request);
            relay.handle(from, request);
        });
        try {
            LiveRoomTitleView title = StartDriver.find(room.getWindow().getDecorView(), LiveRoomTitleView.class);
            LiveFlows.view(title, "btn_more").performClick();
            live.pick("分享房间");
            assertTrue(flows.waitFor(() -> boardItem("游戏好友") != null));
            ((View) boardItem("游戏好友").getParent()).performClick();
            Activity friends = live.next(InviteOnlineFriendActivity.class.getName());
            final RecyclerView rows = (RecyclerView) FamilyFlows.view(friends, "recyclerView");
            assertTrue(flows.waitFor(() -> rows.getChildCount() == 1));
            assertEquals(buddy.nickname, ((TextView) rows.getChildAt(0).findViewById(ResourceHelper.getIdId("nickname"))).getText().toString());

            TextView button = rows.getChildAt(0).findViewById(ResourceHelper.getIdId("btn_invite"));
            assertEquals("邀请", button.getText().toString());
            button.performClick();
            assertEquals("已邀请", button.getText().toString());
            assertFalse(button.isEnabled());
            assertTrue(flows.waitFor(() -> !sent.isEmpty()));
        } finally {
            game.on(ParseRegistryMap.ROOM_CInviteFriend, relay);
        }
        // The friend in his lobby. One app runs here, so the request the room's screen made goes
        // to the game server again from the inviter's connection in the room; accepting the
        // invite takes the friend into that room.
        live.start("buddy");
        LiveFlows.Phone inviter = new LiveFlows.Phone(live.driver, me, Defined.GameType.LIVE, me.id);
        try {
            live.waitUntil(() -> !game.sessionsOf(buddy.id).isEmpty());
            inviter.send(sent.get(0));
            Application app = RuntimeEnvironment.getApplication();
            live.waitUntil(() -> shadowOf(app).getLatestPopupWindow() instanceof InviteUserPopup);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup instanceof InviteUserPopup && popup.isShowing());
            LiveFlows.view(popup.getContentView(), "btn_sure").performClick();
            live.next(LiveMainActivity.class.getName());
            assertEquals(me.id, LiveGame.instance.getGameId());
        } finally {
            inviter.close();
        }
    }

    /** The share board's item with the label, or none while the board is not up. */
    private static TextView boardItem(String label) {
        Dialog board = ShadowDialog.getLatestDialog();
        if (board == null || !board.isShowing()) {
            return null;
        }
        for (TextView text : StartDriver.all(board.getWindow().getDecorView(), TextView.class)) {
            if (label.contentEquals(text.getText())) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void findsAFriendByHisId() throws Exception {
        Activity home = flows.start("seeker");
        Accounts.Account pal = flows.api.accounts.login("ali:newpal");
        FriendListActivity.start(home);
        Activity list = flows.next(FriendListActivity.class);
        FamilyFlows.view(list, "btn_add").performClick();
        Dialog add = FamilyFlows.dialog();

        FamilyFlows.view(add, "btn_sure").performClick();
        assertEquals("请输入ID", FamilyFlows.toast());
        assertTrue(add.isShowing());
        ((EditText) FamilyFlows.view(add, "et_input_content")).setText("999999999");
        FamilyFlows.view(add, "btn_sure").performClick();
        assertTrue(flows.waitFor(() -> "用户不存在".equals(FamilyFlows.toast())));
        assertTrue(add.isShowing());

        ((EditText) FamilyFlows.view(add, "et_input_content")).setText(pal.id);
        FamilyFlows.view(add, "btn_sure").performClick();
        assertEquals(UserDetailActivityV2.class.getName(), flows.next(UserDetailActivityV2.class).getClass().getName());
        assertFalse(add.isShowing());
    }
}
