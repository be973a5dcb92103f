package com.zenmelin.lrs.module.game.silent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.present.EasyPresentDialog;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.store.ShopFlows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * A silent werewolf room's gift panel, the room entered from the lobby's room list: gifts sent from
 * it lower the balance it shows. (A class of its own: a room entered before in the same process
 * would answer too.)
 */
@RunWith(RobolectricTestRunner.class)
public class SilentGiftTest {

    private final ShopFlows flows = new ShopFlows();

    /** Two gifts from the room's gift panel: the server's balance after each shows in the panel. */
    @Test
    public void twoGiftsLowerTheGiftPanelsBalance() throws Exception {
        StartDriver.grantRoomPermissions();
        SilentWolfMainActivity game = SilentGameTest.enter(flows, flows.startWith("silentgiver", 10, 0), SilentGameTest.openRoom(flows, "s5"));
        // A gift goes over the room's connection, so the user first sees the room joined (a seat).
        until("the user is seated", () -> game.currentPlayerInfo() != null);
        SilentGameTest.view(game, "btn_present").performClick();
        until("the gift panel shows the cake", () -> ShopFlows.fragment(game, EasyPresentDialog.class) != null
                && ShopFlows.fragment(game, EasyPresentDialog.class).getContentView() != null
                && cake(ShopFlows.fragment(game, EasyPresentDialog.class)) >= 0);
        EasyPresentDialog panel = ShopFlows.fragment(game, EasyPresentDialog.class);
        GridView gifts = StartDriver.find(ShopFlows.view(panel.getContentView(), "viewPager"), GridView.class);
        gifts.performItemClick(null, cake(panel), cake(panel));

        View send = ShopFlows.view(panel.getContentView(), "btn_submit");
        send.performClick();
        until("the server takes the first gift", () -> flows.backpack().diamond == 8);
        send.performClick();
        flows.waitUntil(() -> "6".equals(ShopFlows.text(panel.getContentView(), "diamond_num_tv")));
        assertEquals(6, flows.backpack().diamond);
        assertEquals("6", ShopFlows.text(panel.getContentView(), "diamond_num_tv"));
    }

    /** Waits (10 s of wall clock) until the check holds, else fails with what was waited for. */
    private void until(String what, Callable<Boolean> check) throws Exception {
        flows.waitUntil(check);
        assertTrue(what, check.call());
    }

    /** The cake's place in the panel's first page of gifts, or -1. */
    private static int cake(EasyPresentDialog panel) {
        GridView grid = StartDriver.find(ShopFlows.view(panel.getContentView(), "viewPager"), GridView.class);
        for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
            if ("蛋糕".equals(((GiftInfo) grid.getAdapter().getItem(i)).giftName)) {
                return i;
            }
        }
        return -1;
    }
}
