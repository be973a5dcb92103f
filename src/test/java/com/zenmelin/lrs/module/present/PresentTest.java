/*
 * Drives gift flows end to end from another player's profile: sign in with a set balance, open the
 * receiver's profile, follow, and open the gift panel. panelOnProfile is the shared entry point;
 * it stores home and receiver, which the rank check reads afterwards. Each test then acts on the
 * panel and waits on the session's local balance, the server backpack, or fragments the panel adds
 * under fixed tags. The outcome is asserted from both the app's views and the server's side.
 */
package com.zenmelin.lrs.module.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.rank.RankListActivity;
import com.zenmelin.lrs.module.home.rank.RankTopAvatarView;
import com.zenmelin.lrs.module.recharge.RechargeDialog;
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
 * price taken from the giver's diamonds, the lobby's ranks counting it; too few diamonds open the
 * recharge sheet instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentTest {

    /**
     * Drives the app and holds the API handle whose backpack and accounts the tests read.
     */
    private final ShopFlows flows = new ShopFlows();

    /**
     * The lobby activity from the latest panelOnProfile call; the rank check starts from its rank
     * button.
     */
    private Activity home;

    /**
     * Account of the player receiving gifts; set by panelOnProfile and matched by nickname on the
     * charm board.
     */
    private Accounts.Account receiver;

    @Test
    public void sendACakeFromAProfileAndTheRanksCountIt() throws Exception {
        // The giver starts with 10 diamonds. The wait below expects 8, so the cake costs 10 - 8 =
        // 2.
        EasyPresentDialog panel = panelOnProfile("giver", 10, "receiver");
        pick(panel, "蛋糕");
        view(panel, "btn_submit").performClick();
        // The local balance changes only after the send request answers, so the assertions wait
        // for it before comparing server and view.
        flows.waitUntil(() -> UserSession.getInstance().getStorage().getPrimaryCount() == 8);

        assertEquals(8, flows.backpack().diamond);
        assertEquals("赠送成功", ShopFlows.toast());
        assertEquals("8", ((android.widget.TextView) view(panel, "diamond_num_tv")).getText().toString());

        // The lobby's ranks: this week's charm board has the receiver first, the wealth board the giver.
        ShopFlows.view(home.getWindow().getDecorView(), "btn_rank").performClick();
        // flows.next runs the app until RankListActivity starts and returns it.
        Activity ranks = flows.next(RankListActivity.class);
        // Each pair names the tab view to tap and the nickname expected at the top of that board.
        // The receiver should lead the start tab and the signed-in giver the end tab.
        String[][] boards = {{"pageStartView", receiver.nickname}, {"pageEndView", UserSession.getInstance().getUser().nickname}};
        for (String[] board : boards) {
            ShopFlows.view(ranks.getWindow().getDecorView(), board[0]).performClick();
            // Boards load asynchronously, so the test waits first. The assertion message is the
            // tab id, so a failure names the board that did not match.
            flows.waitUntil(() -> first(ranks, board[1]));
            assertTrue(board[0], first(ranks, board[1]));
        }
    }

    /** Whether the first of the board shown is the one with the nickname. */
    private static boolean first(Activity ranks, String nickname) {
        // Only the RankTopAvatarView whose id is rankItemView01 counts as first. Views without a
        // nickname child are skipped, and contentEquals compares the CharSequence directly.
        for (RankTopAvatarView top : StartDriver.all(ranks.getWindow().getDecorView(), RankTopAvatarView.class)) {
            View name = ShopFlows.view(top, "nickname");
            if (top.getId() == ResourceHelper.getIdId("rankItemView01") && name != null
                    && nickname.contentEquals(((android.widget.TextView) name).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tooFewDiamondsOpenTheRecharge() throws Exception {
        // 10 diamonds do not cover this gift, so the panel is expected to add a RechargeFragment
        // tagged "recharge" as its own child fragment, and the server balance stays at 10.
        EasyPresentDialog panel = panelOnProfile("poorgiver", 10, "carfan");
        pick(panel, "跑车");
        view(panel, "btn_submit").performClick();
        flows.waitUntil(() -> panel.getChildFragmentManager().findFragmentByTag("recharge") != null);

        assertEquals(RechargeFragment.class, panel.getChildFragmentManager().findFragmentByTag("recharge").getClass());
        assertEquals(10, flows.backpack().diamond);
    }

    /** With no diamonds, the recharge sheet's exchange stays at its least count, 1 diamond, on a tap on plus. */
    @Test
    public void withNoDiamondsTheExchangeStaysAtOne() throws Exception {
        // With 0 diamonds, tapping the balance label opens the recharge sheet directly, without
        // picking a gift first.
        EasyPresentDialog panel = panelOnProfile("emptygiver", 0, "cakefan");
        view(panel, "diamond_num_tv").performClick();
        flows.waitUntil(() -> panel.getChildFragmentManager().findFragmentByTag("recharge") != null);
        RechargeFragment sheet = (RechargeFragment) panel.getChildFragmentManager().findFragmentByTag("recharge");
        // The sheet's content view and its entries appear asynchronously, so both are waited for
        // before the entry is searched.
        flows.waitUntil(() -> sheet.getContentView() != null
                && ShopFlows.withText(sheet.getContentView(), "兑换10金币") != null);
        View entry = ShopFlows.withText(sheet.getContentView(), "兑换10金币");
        // withText returns the inner TextView. Climbing to the RecyclerView's direct child clicks
        // the item view itself.
        while (!(entry.getParent() instanceof RecyclerView)) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        FragmentActivity profile = panel.getActivity();
        // The exchange dialog is added to the profile activity's fragment manager, not to the
        // panel's child manager like the sheet.
        flows.waitUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("exchange") != null);
        RechargeDialog exchange = (RechargeDialog) profile.getSupportFragmentManager().findFragmentByTag("exchange");
        // Gives the dialog 500 ms to bind its count views before btn_end is tapped.
        flows.driver.idle(500);
        // After one tap on btn_end the count is expected to stay "1" and the exchanged amount
        // "10".
        ShopFlows.view(exchange.getContentView(), "btn_end").performClick();
        assertEquals("1", ShopFlows.text(exchange.getContentView(), "numView"));
        assertEquals("10", ShopFlows.text(exchange.getContentView(), "exchangeView"));
    }

    /** The giver, with diamonds, follows the receiver from his profile and opens its gift panel. */
    private EasyPresentDialog panelOnProfile(String giver, int diamonds, String receiver) throws Exception {
        // Signs the giver in, puts the balance on the server, and restarts the app so the lobby
        // loads that balance.
        home = flows.startWith(giver, diamonds, 0);
        this.receiver = flows.api.accounts.login("ali:" + receiver);
        UserDetailActivityV2.startWithChat(home, ChatOne.create(this.receiver.avatar, this.receiver.nickname, this.receiver.id));
        final Activity profile = flows.next(UserDetailActivityV2.class);
        final View follow = profile.findViewById(ResourceHelper.getIdId("follow_btn"));
        // Following must finish before the gift panel opens: the test waits for the button to
        // appear, taps it, and waits for it to hide.
        flows.waitUntil(() -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        flows.waitUntil(() -> follow.getVisibility() == View.GONE);
        profile.findViewById(ResourceHelper.getIdId("btn_present")).performClick();
        // The panel is a dialog fragment tagged "present"; the idle lets it attach before the
        // lookup.
        flows.driver.idle(500);
        EasyPresentDialog panel = (EasyPresentDialog) ((FragmentActivity) profile).getSupportFragmentManager().findFragmentByTag("present");
        final ViewPager pages = (ViewPager) view(panel, "viewPager");
        // Gifts come from the API into the pager's adapter, so a count above 0 means pick() has a
        // grid to search.
        flows.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        return panel;
    }

    /**
     * Searches only the GridView that StartDriver.find returns under the pager. It clicks the
     * first item whose giftName matches, passing the position as both position and id, and throws
     * AssertionError when no item matches.
     */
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

    /**
     * Looks up ids in the dialog's content view, which only exists once the panel is shown.
     */
    private static View view(EasyPresentDialog panel, String id) {
        return panel.getContentView().findViewById(ResourceHelper.getIdId(id));
    }
}
