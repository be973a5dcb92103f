package com.zenmelin.lrs.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Accounts;
import standin.api.ProfileEndpoints;

/**
 * From one's own profile: the gifts received, the credit page with its records and its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRecordsTest {

    private final ProfileFlows flows = new ProfileFlows();

    @Test
    public void giftsCreditAndRulesFromTheProfile() throws Exception {
        Activity home = flows.start("recorder");
        Accounts.Account me = flows.api.accounts.byId(UserSession.getInstance().getSessionKey());
        Accounts.Account giver = flows.api.accounts.login("ali:giver");
        ProfileEndpoints profiles = flows.api.part(ProfileEndpoints.class);
        profiles.receiveGift(me.id, giver, "玫瑰", "", 3);
        profiles.addCredit(me.id, "逃跑", -5);

        UserDetailActivityV2.startWithEditable(home, ChatOne.create(me.avatar, me.nickname, me.id), true);
        Activity profile = flows.next(UserDetailActivityV2.class);
        flows.waitForText(profile, "nickname", me.nickname);

        ProfileFlows.view(profile, "more_gift").performClick();
        Activity gifts = flows.next(RecentGiftActivity.class);
        RecyclerView giftList = (RecyclerView) ProfileFlows.view(gifts, "recyclerView");
        for (int i = 0; i < 50 && giftList.getAdapter().getItemCount() == 0; i++) {
            flows.driver.idle(100);
        }
        assertEquals(1, giftList.getAdapter().getItemCount());
        gifts.finish();

        ProfileFlows.view(profile, "user_credit").performClick();
        Activity credit = flows.next(UserDetailCreditActivity.class);
        RecyclerView records = (RecyclerView) ProfileFlows.view(credit, "recyclerView");
        for (int i = 0; i < 50 && records.getAdapter().getItemCount() == 0; i++) {
            flows.driver.idle(100);
        }
        assertEquals(1, records.getAdapter().getItemCount());

        ProfileFlows.view(credit, "btn_rule").performClick();
        Activity rules = flows.next(CreditRuleActivity.class);
        for (int i = 0; i < 50 && ProfileFlows.text(rules, "tv_punish_config").isEmpty(); i++) {
            flows.driver.idle(100);
        }
        assertTrue(ProfileFlows.text(rules, "tv_punish_config").startsWith("1、信誉积分低于80分"));
    }
}
