package com.zenmelin.lrs.module.present;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.recharge.RechargeFragment;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Accounts;

/**
 * A gift sent from the profile of a player one follows: the gift panel's gifts from the API, the
 * price taken from the giver's diamonds; too few diamonds open the recharge sheet instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentTest {

    private final ShopFlows flows = new ShopFlows();

    @Test
    public void sendACakeFromAProfile() throws Exception {
        EasyPresentDialog panel = panelOnProfile("giver", 10, "receiver");
        pick(panel, "蛋糕");
        view(panel, "btn_submit").performClick();
        flows.waitUntil(() -> UserSession.getInstance().getStorage().getPrimaryCount() == 8);

        assertEquals(8, flows.backpack().diamond);
        assertEquals("赠送成功", ShopFlows.toast());
        assertEquals("8", ((android.widget.TextView) view(panel, "diamond_num_tv")).getText().toString());
    }

    @Test
    public void tooFewDiamondsOpenTheRecharge() throws Exception {
        EasyPresentDialog panel = panelOnProfile("poorgiver", 10, "carfan");
        pick(panel, "跑车");
        view(panel, "btn_submit").performClick();
        flows.waitUntil(() -> panel.getChildFragmentManager().findFragmentByTag("recharge") != null);

        assertEquals(RechargeFragment.class, panel.getChildFragmentManager().findFragmentByTag("recharge").getClass());
        assertEquals(10, flows.backpack().diamond);
    }

    /** The giver, with diamonds, follows the receiver from his profile and opens its gift panel. */
    private EasyPresentDialog panelOnProfile(String giver, int diamonds, String receiver) throws Exception {
        Activity home = flows.startWith(giver, diamonds, 0);
        Accounts.Account other = flows.api.accounts.login("ali:" + receiver);
        UserDetailActivityV2.startWithChat(home, ChatOne.create(other.avatar, other.nickname, other.id));
        final Activity profile = flows.next(UserDetailActivityV2.class);
        final View follow = profile.findViewById(ResourceHelper.getIdId("follow_btn"));
        flows.waitUntil(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        flows.waitUntil(() -> follow.getVisibility() == View.GONE);
        profile.findViewById(ResourceHelper.getIdId("btn_present")).performClick();
        flows.driver.idle(500);
        EasyPresentDialog panel = (EasyPresentDialog) ((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag("present");
        final ViewPager pages = (ViewPager) view(panel, "viewPager");
        flows.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        return panel;
    }

    private static void pick(EasyPresentDialog panel, String gift) {
        GridView grid = StartDriver.find(view(panel, "viewPager"), GridView.class);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (gift.equals(((GiftInfo) grid.getAdapter().getItem(i)).giftName)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(gift + " not shown");
    }

    private static View view(EasyPresentDialog panel, String id) {
        return panel.getContentView().findViewById(ResourceHelper.getIdId(id));
    }
}
