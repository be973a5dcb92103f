package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.game.GameStandIn;

/**
 * The room list's search, where a room found by its number is joined over the socket and its game
 * opens. (A class of its own: the lobbies of LobbyTest's earlier cases would each answer the search.)
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSearchTest {

    private final WolfFlows flows = new WolfFlows();

    @Test
    public void theRoomListsSearchFindsARoomByNumber() throws Exception {
        Activity home = flows.start("lobby10", null);
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        room.join(flows.api.accounts.login("ali:lobby11"));

        WolfFlows.view(home, "btn_room").performClick();
        Activity list = flows.driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        WolfFlows.view(list, "btn_search").performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        StartDriver.type(search, room.roomNo);
        StartDriver.button(search, "btn_sure").performClick();
        assertNotNull(flows.driver.await(WFKillMainActivity.class.getName(), null));
        assertTrue(room == StandIns.game().roomOf(UserSession.getInstance().getUserId()));
    }
}
