package com.zenmelin.lrs.module.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.module.family.FamilyFlows;
import com.zenmelin.lrs.module.home.FriendListActivity;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.lrs.widget.dialog.InviteFriendDialog;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Accounts;

/**
 * A room's invite: the online friends listed from the invite row and one invited; and a friend
 * found by his id from the friend list's add dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    private final FamilyFlows flows = new FamilyFlows();

    @Test
    public void invitesAFriendFromTheRoomsInvite() throws Exception {
        Activity home = flows.start("inviter");
        Accounts.Account me = flows.me();
        Accounts.Account buddy = flows.api.accounts.login("ali:buddy");
        flows.call(me, "POST", "v1/friendship/follow", "{\"targetUid\":\"" + buddy.id + "\"}");
        flows.call(buddy, "POST", "v1/friendship/follow", "{\"targetUid\":\"" + me.id + "\"}");

        InviteFriendDialog invite = InviteFriendDialog.newInstance("1234", me.nickname, "");
        BaseDialogFragment.showDialog(home, invite, "invite");
        flows.driver.idle(500);
        invite.getDialog().findViewById(ResourceHelper.getIdId("friendView")).performClick();
        Activity friends = flows.next(InviteOnlineFriendActivity.class);
        final RecyclerView rows = (RecyclerView) FamilyFlows.view(friends, "recyclerView");
        assertTrue(flows.waitFor(() -> rows.getChildCount() == 1));
        assertEquals(buddy.nickname, ((TextView) rows.getChildAt(0).findViewById(ResourceHelper.getIdId("nickname"))).getText().toString());

        TextView button = rows.getChildAt(0).findViewById(ResourceHelper.getIdId("btn_invite"));
        assertEquals("邀请", button.getText().toString());
        button.performClick();
        assertEquals("已邀请", button.getText().toString());
        assertFalse(button.isEnabled());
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
