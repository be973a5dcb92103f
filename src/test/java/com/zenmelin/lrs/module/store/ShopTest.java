/*
 * Exercises the lobby's shop tab against a server backpack preset by ShopFlows.startWith. One test
 * buys a prop from the props grid and then spends it from the backpack screen. The other asks for
 * more than the balance allows and ends at the recharge screen. Each step waits on the local
 * balance or on grid counts, then checks the server backpack, because purchases and item use
 * resolve asynchronously.
 */
package com.zenmelin.lrs.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.dynamic.ShopFragment;
import com.zenmelin.lrs.module.store.ui.BackpackActivity;
import com.zenmelin.lrs.module.store.ui.BackpackFragment;
import com.zenmelin.lrs.module.store.ui.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop tab of the lobby: a prop bought with the diamonds, then used from the backpack.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Starts the app and reads the signed-in user's server backpack.
     */
    private final ShopFlows flows = new ShopFlows();

    @Test
    public void buyAPropWithDiamondsThenUseItFromTheBackpack() throws Exception {
        // 100 diamonds on the server; startWith waits until the session shows them.
        FragmentActivity home = (FragmentActivity) flows.startWith("shopper", 100, 0);
        ((ViewGroup) ShopFlows.view(home.getWindow().getDecorView(), "tabLayout")).getChildAt(3).performClick();
        // Tab index 3 opens the shop; ShopFlows.fragment also searches nested child fragments,
        // where the shop and props pages live.
        ShopFragment shop = ShopFlows.fragment(home, ShopFragment.class);
        assertEquals("100", ShopFlows.text(shop.getView(), "diamond_num_tv"));

        // The props page lists the shop's props; the rename card costs 60 diamonds.
        StoreFragment props = ShopFlows.fragment(home, StoreFragment.class);
        final GridView grid = (GridView) ShopFlows.view(props.getView(), "store_gv");
        // Props come from the server, so the grid is empty until the request answers.
        flows.waitUntil(() -> grid.getAdapter().getCount() > 0);
        // The card is found by name, so the test does not depend on its place in the grid.
        int card = position(grid.getAdapter(), "改名卡");
        grid.performItemClick(null, card, card);
        // Tapping an item shows a detail dialog, which is the latest one shown; the quantity is
        // set to 1 before confirming.
        Dialog detail = ShopFlows.dialog();
        ((EditText) ShopFlows.view(ShopFlows.content(detail), "goods_num_edit")).setText("1");
        ShopFlows.view(ShopFlows.content(detail), "btn_sure").performClick();
        // One card at 60 diamonds: 100 - 60 = 40. On the server the card's item id 20001 should
        // then have a count of 1.
        flows.waitUntil(() -> UserSession.getInstance().getStorage().getPrimaryCount() == 40);
        assertEquals(40, flows.backpack().diamond);
        assertEquals(Integer.valueOf(1), flows.backpack().items.get("20001"));
        assertEquals("40", ShopFlows.text(shop.getView(), "diamond_num_tv"));

        // The backpack holds the card; using it spends it.
        ShopFlows.view(shop.getView(), "backpack_iv").performClick();
        // The backpack icon starts BackpackActivity; its fragment attaches later, hence the wait.
        FragmentActivity backpack = (FragmentActivity) flows.next(BackpackActivity.class);
        flows.waitUntil(() -> ShopFlows.fragment(backpack, BackpackFragment.class) != null);
        final GridView items = (GridView) ShopFlows.view(ShopFlows.fragment(backpack, BackpackFragment.class).getView(), "backpack_gv");
        flows.waitUntil(() -> items.getAdapter().getCount() > 0);
        // The card is the only item, so it sits at position 0.
        assertEquals("改名卡", ((BagpackResponse.ItemsSimple) items.getAdapter().getItem(0)).name);
        items.performItemClick(null, 0, 0);
        Dialog use = ShopFlows.dialog();
        assertEquals("使用", ShopFlows.text(ShopFlows.content(use), "btn_sure"));
        ShopFlows.view(ShopFlows.content(use), "btn_sure").performClick();
        // Using the single card should empty the grid and remove its key from the server items,
        // which leaves null rather than a count of 0.
        flows.waitUntil(() -> items.getAdapter().getCount() == 0);
        assertNull(flows.backpack().items.get("20001"));
        assertEquals("使用成功", ShopFlows.toast());
    }

    /** Too few diamonds for the count asked: the app asks to recharge instead of buying. */
    @Test
    public void askingForMoreThanTheBalanceCoversOffersTheRecharge() throws Exception {
        // A quantity of 2 costs 2 × 60 = 120, which is more than the 100 held, so no purchase
        // should happen.
        FragmentActivity home = (FragmentActivity) flows.startWith("poorshopper", 100, 0);
        ((ViewGroup) ShopFlows.view(home.getWindow().getDecorView(), "tabLayout")).getChildAt(3).performClick();
        StoreFragment props = ShopFlows.fragment(home, StoreFragment.class);
        final GridView grid = (GridView) ShopFlows.view(props.getView(), "store_gv");
        flows.waitUntil(() -> grid.getAdapter().getCount() > 0);
        int card = position(grid.getAdapter(), "改名卡");
        grid.performItemClick(null, card, card);
        Dialog detail = ShopFlows.dialog();
        ((EditText) ShopFlows.view(ShopFlows.content(detail), "goods_num_edit")).setText("2");
        ShopFlows.view(ShopFlows.content(detail), "btn_sure").performClick();

        // The app shows a prompt as the latest dialog; confirming it starts RechargeActivity.
        Dialog prompt = ShopFlows.dialog();
        ShopFlows.view(ShopFlows.content(prompt), "btn_sure").performClick();
        Activity recharge = flows.next(com.zenmelin.lrs.module.store.ui.RechargeActivity.class);
        // The server balance stays 100 and the recharge screen shows its diamond grid.
        assertEquals(100, flows.backpack().diamond);
        assertEquals(View.VISIBLE, ShopFlows.view(recharge.getWindow().getDecorView(), "diamond_gv").getVisibility());
    }

    /**
     * Returns the adapter position of the first goods item with that name, or throws so a missing
     * prop fails with its name.
     */
    private static int position(ListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((GoodsResult.GoodsItem) adapter.getItem(i)).name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not shown");
    }
}
