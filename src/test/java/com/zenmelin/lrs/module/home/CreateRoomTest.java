package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.game.create.CreateRoomActivity;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiStandIn;

/**
 * A room created from the room list's create page, through the game's guide, is joined and its game
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {

    private final StartDriver driver = new StartDriver(null);

    private ApiStandIn api;

    private Activity home;

    private void start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        StartDriver.grantRoomPermissions();
        // Each test's user comes from no room (an earlier test of the run may have left one open).
        AgoraManager.getInstance().leaveChannel(true);
        GameState.getInstance().markStopped();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        driver.idle(1000);
    }

    private static View view(Activity page, String id) {
        return page.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }

    @Test
    public void aRoomCreatedFromTheListIsJoined() throws Exception {
        start("lobby3");
        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        view(list, "btn_create").performClick();
        Activity create = driver.runUntil(CreateRoomActivity.class.getName(), 5000, null);
        driver.idle(1000);
        view(create, "btn_start").performClick();

        // The lobby shows the chosen game's guide, whose button sends the request.
        assertNotNull(driver.runUntil(WFKillMainActivity.class.getName(), 20000, dialog -> {
            if (StartDriver.button(dialog, "btn_submit") != null) {
                StartDriver.button(dialog, "btn_submit").performClick();
            }
        }));
        assertNotNull(StandIns.game().roomOf(me()));
    }

    private static String me() {
        return UserSession.getInstance().getUserId();
    }
}
