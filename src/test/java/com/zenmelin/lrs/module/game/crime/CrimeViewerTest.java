package com.zenmelin.lrs.module.game.crime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.game.GameStandIn;

/**
 * A crime room watched from no seat: the user comes in, leaves the seat to watch, and is told in
 * the room's chat when the new master changes the password. (A class of its own: the deal of
 * CrimeGameTest's game is drawn from the game id, which another room in its process would move.)
 */
@RunWith(RobolectricTestRunner.class)
public class CrimeViewerTest {

    private final CrimeFlows flows = new CrimeFlows();

    @Test
    public void aViewerIsToldOfTheNewPassword() throws Exception {
        Activity home = flows.start("crimeviewer");
        final GameStandIn.Room room = flows.openRoom(Defined.GameType.CSI, Defined.NumType.SIX, "刑侦", "csi1", "csi2", "csi3");
        final CrimeMainActivity game = flows.enter(home, room, CrimeMainActivity.class);
        flows.waitUntil(() -> game.getSelfPlayerView() != null && game.getSelfPlayerView().getPlayer() != null, 10000);

        // the user leaves the seat to watch; the master's part goes to a seated player, who sets a password
        WolfFlows.view(game, "btn_end").performClick();
        flows.waitUntil(() -> CrimeGame.getInstance().getMySeatNumber() == 0, 5000);
        assertEquals(0, CrimeGame.getInstance().getMySeatNumber());
        StandIns.game().broadcast(room, ParseRegistryMap.ROOM_SROOM_PWD,
                Room.SRoomPwd.newBuilder().setRoomNo(room.roomNo).setPwd("1234").build());
        flows.waitUntil(() -> told(game, "房间密码已经修改"), 5000);
        assertTrue(told(game, "房间密码已经修改"));
    }

    private static boolean told(Activity game, String text) {
        for (TextView view : StartDriver.all(game.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }
}
