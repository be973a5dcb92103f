package com.zenmelin.lrs.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.dynamic.ShopFragment;
import com.zenmelin.lrs.module.store.ui.DiamondFragment;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shop's recharge page: a diamond pack is ordered through the channel's payment, signed by the
 * union server over HTTPS, whose pay view the stand-in answers closed and unpaid, so the balance
 * stays as it was, unless the test sets it paid: then the pack reaches the balance; this build's own
 * channel (the Aligames one) does not open packs for sale.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private final ShopFlows flows = new ShopFlows();

    @After
    public void backToTheBuildsChannel() {
        ShopFlows.channel("ali");
    }

    @Test
    public void aPackOrderedThroughThePaymentIsCreditedOnlyWhenPaid() throws Exception {
        ShopFlows.channel("huawei");
        FragmentActivity home = (FragmentActivity) flows.startWith("payer", 10, 0);
        DiamondFragment packs = diamondPage(home);
        GridView grid = (GridView) ShopFlows.view(packs.getView(), "diamond_gv");
        flows.waitUntil(() -> grid.getAdapter().getCount() > 0);

        grid.performItemClick(null, 0, 0);
        Dialog processing = ShopFlows.dialog();
        assertTrue(processing.isShowing());
        flows.waitUntil(() -> !processing.isShowing());
        flows.waitUntil(RechargeTest::payViewClosed);
        assertTrue(payViewClosed());
        assertFalse("充值失败，请稍候重试！".equals(ShopFlows.toast()));
        assertEquals(10, flows.backpack().diamond);
        assertEquals(10, UserSession.getInstance().getStorage().getPrimaryCount());

        // a second order (past the grid's 600 ms tap window) gets its own CP order id; paid, its
        // pack (60 diamonds, and 60 more at its first buy) reaches the server and the lobby's header
        Thread.sleep(700);
        UCGameSdk.setNextPayPaid(true);
        grid.performItemClick(null, 0, 0);
        flows.waitUntil(() -> cpOrderIds().size() == 2);
        assertNotEquals(cpOrderIds().get(0), cpOrderIds().get(1));
        flows.waitUntil(() -> "130".equals(ShopFlows.text(home.getWindow().getDecorView(), "diamondView")));
        assertEquals("130", ShopFlows.text(home.getWindow().getDecorView(), "diamondView"));
        assertEquals(130, flows.backpack().diamond);
    }

    @Test
    public void thisBuildsChannelOpensNoPackForSale() throws Exception {
        FragmentActivity home = (FragmentActivity) flows.startWith("alipayer", 10, 0);
        DiamondFragment packs = diamondPage(home);
        GridView grid = (GridView) ShopFlows.view(packs.getView(), "diamond_gv");
        flows.waitUntil(() -> grid.getAdapter().getCount() > 0);
        int dialogs = ShadowDialog.getShownDialogs().size();

        grid.performItemClick(null, 0, 0);
        assertEquals("暂不开放", ShopFlows.toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** The channel's pay view answered (event 8: closed by the user, unpaid). */
    private static boolean payViewClosed() {
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("UnionSDKLog.Uc")) {
            if (log.msg.startsWith("---pay view close")) {
                return true;
            }
        }
        return false;
    }

    private static final Pattern CP_ORDER_ID = Pattern.compile("^---sdkParams: .*cpOrderId=([^,}]*)");

    /** The CP order id of each order handed to the channel's pay view, in order. */
    private static List<String> cpOrderIds() {
        List<String> ids = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("UnionSDKLog.Uc")) {
            Matcher id = CP_ORDER_ID.matcher(log.msg);
            if (id.find()) {
                ids.add(id.group(1));
            }
        }
        return ids;
    }

    /** The shop tab's recharge page, as the balance in its title bar opens it. */
    private DiamondFragment diamondPage(FragmentActivity home) throws Exception {
        ((ViewGroup) ShopFlows.view(home.getWindow().getDecorView(), "tabLayout")).getChildAt(3).performClick();
        ShopFragment shop = ShopFlows.fragment(home, ShopFragment.class);
        ShopFlows.view(shop.getView(), "currencyView").performClick();
        flows.waitUntil(() -> ShopFlows.fragment(home, DiamondFragment.class) != null
                && ShopFlows.fragment(home, DiamondFragment.class).getView() != null);
        return ShopFlows.fragment(home, DiamondFragment.class);
    }
}
