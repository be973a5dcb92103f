/*
 * A Robolectric flow from the lobby through the room list's create page. The user is given exactly
 * the advanced settings' diamond price and pays it through the price dialog, then starts the room,
 * confirms the game guide and lands in the werewolf game. Finally the room is left through the
 * leave prompt. The api and home fields are set by start, so start must run first. The checks read
 * both the UI and the test's game server, which records the room each user is in.
 */
package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.game.create.CreateRoomActivity;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiStandIn;
import standin.api.HomeEndpoints;
import standin.api.SharedEndpoints;

/**
 * A room created from the room list's create page, its advanced settings opened for their price in
 * diamonds, through the game's guide, is joined and its game opens; before its game it is left.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {

    /**
     * Drives the app's launch, activity waits, dialogs and idling for the whole test.
     */
    private final StartDriver driver = new StartDriver(null);

    private ApiStandIn api;

    private Activity home;

    /**
     * Gets a fresh API, points the app at the test servers and grants the permissions rooms need.
     * It then launches and signs the user in, waiting up to 60 s for HomeActivity, and idles 1 s.
     */
    private void start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        StartDriver.grantRoomPermissions();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        driver.idle(1000);
    }

    /**
     * Looks up a view by its resource name in the page's window.
     */
    private static View view(Activity page, String id) {
        return page.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }

    @Test
    public void aRoomCreatedFromTheListIsJoined() throws Exception {
        start("lobby3");
        SharedEndpoints.Backpack backpack = api.part(SharedEndpoints.class).backpack(me());
        // Diamonds are set to exactly the price, so the balance must read 0 once the price is
        // paid.
        backpack.diamond = HomeEndpoints.ADV_ROOM_PRICE;
        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        view(list, "btn_create").performClick();
        Activity create = driver.runUntil(CreateRoomActivity.class.getName(), 5000, null);
        driver.idle(1000);
        // 高级设置: its price asked, then paid, the settings show
        view(create, "sc_open_more").performClick();
        // Polls up to 50 times, 100 ms apart (about 5 s), for the price dialog. If none shows,
        // price stays null and the next assertion fails.
        Dialog price = null;
        for (int i = 0; i < 50 && price == null; i++) {
            driver.idle(100);
            price = driver.newDialog();
        }
        // The price label reads "x" followed by the price, so a price of 10 would show "x10".
        assertEquals("x" + HomeEndpoints.ADV_ROOM_PRICE, ((TextView) price.findViewById(ResourceHelper.getIdId("crashView"))).getText().toString());
        price.findViewById(ResourceHelper.getIdId("btn_sure")).performClick();
        // Waits up to about 5 s for the advanced section to become visible after paying.
        for (int i = 0; i < 50 && view(create, "ll_more").getVisibility() != View.VISIBLE; i++) {
            driver.idle(100);
        }
        assertEquals(View.VISIBLE, view(create, "ll_more").getVisibility());
        assertEquals(0, backpack.diamond);
        view(create, "btn_start").performClick();

        // The lobby shows the chosen game's guide, whose button sends the request.
        final WFKillMainActivity game = (WFKillMainActivity) driver.await(WFKillMainActivity.class.getName(), dialog -> {
            if (StartDriver.button(dialog, "btn_submit") != null) {
                StartDriver.button(dialog, "btn_submit").performClick();
            }
        });
        assertNotNull(game);
        assertNotNull(StandIns.game().roomOf(me()));

        // the page's first mode, 双身份, before its game: back asks to leave, and the user leaves
        assertEquals(Defined.GameType.DOUBLE, StandIns.game().roomOf(me()).gameType);
        driver.waitUntil(() -> game.getMyPlayer() != null, 5000);
        WolfFlows.askedToLeave(game).findViewById(ResourceHelper.getIdId("btn_sure")).performClick();
        // Both conditions are awaited: the server no longer places the user in a room, and the
        // game page is finishing.
        driver.waitUntil(() -> StandIns.game().roomOf(me()) == null && game.isFinishing(), 5000);
        assertTrue(game.isFinishing());
        assertNull(StandIns.game().roomOf(me()));
    }

    private static String me() {
        return UserSession.getInstance().getUserId();
    }
}
