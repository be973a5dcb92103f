package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.ApiStandIn;
import standin.game.GameStandIn;

/**
 * The room list's search, where a room found by its number is joined over the socket and its game
 * opens. (A class of its own: the lobbies of LobbyTest's earlier cases would each answer the search.)
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSearchTest {

    private final StartDriver driver = new StartDriver(null);

    @Test
    public void theRoomListsSearchFindsARoomByNumber() throws Exception {
        ApiStandIn api = StandIns.api();
        StandIns.pointApp();
        StartDriver.grantRoomPermissions();
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn("lobby10", null));
        driver.idle(1000);
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        room.join(api.accounts.login("ali:lobby11"));

        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        view(list, "btn_search").performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        StartDriver.type(search, room.roomNo);
        StartDriver.button(search, "btn_sure").performClick();
        assertNotNull(driver.await(WFKillMainActivity.class.getName(), null));
        assertTrue(room == StandIns.game().roomOf(UserSession.getInstance().getUserId()));
    }

    private static View view(Activity page, String id) {
        return page.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }
}
