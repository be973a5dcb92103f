package com.zenmelin.lrs.module.usercenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Accounts;

/**
 * Another player's profile, opened as his avatar opens it: his details from the API, follow, and
 * the more page with the follow state and the report entry.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    private final ProfileFlows flows = new ProfileFlows();

    @Test
    public void followAnotherPlayerFromHisProfile() throws Exception {
        Activity home = flows.start("player1");
        Accounts.Account other = flows.api.accounts.login("ali:player2");

        UserDetailActivityV2.startWithChat(home, ChatOne.create(other.avatar, other.nickname, other.id));
        Activity profile = flows.next(UserDetailActivityV2.class);
        flows.waitForText(profile, "identityView", "ID:" + other.id);
        assertEquals(other.nickname, ProfileFlows.text(profile, "nickname"));
        assertEquals(View.VISIBLE, ProfileFlows.view(profile, "follow_btn").getVisibility());

        ProfileFlows.view(profile, "follow_btn").performClick();
        flows.driver.idle(2000);
        // Following shows the chat and gift bar in place of the follow button.
        assertEquals(View.GONE, ProfileFlows.view(profile, "follow_btn").getVisibility());
        assertEquals(View.VISIBLE, ProfileFlows.view(profile, "bottomLayout").getVisibility());

        ProfileFlows.view(profile, "btn_more").performClick();
        Activity more = flows.next(UserDetailMoreActivity.class);
        assertEquals("取消关注", ProfileFlows.text(more, "btn_follow"));
        ((UserDetailMoreActivity) more).onReportUserClick(null);
        assertEquals(ReportActivity.class.getName(), flows.next(ReportActivity.class).getClass().getName());
    }
}
