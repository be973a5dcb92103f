package com.zenmelin.lrs.module.game.wolf;


import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;


import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.api.ApiStandIn;
import standin.game.GameStandIn;

/**
 * The app from its launcher to the lobby against the stand-ins, a werewolf room entered from the
 * lobby's room list, and the lookups the werewolf tests share.
 */
public final class WolfFlows {

    public final StartDriver driver = new StartDriver(null);

    public ApiStandIn api;

    /** Signs the user in and returns the lobby; each dialog on the way goes to the answers. */
    public Activity start(final String user, final StartDriver.DialogHandler answers) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        StartDriver.grantRoomPermissions();
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, answers));
        // A room tapped before the lobby's socket login is done only starts that login.
        waitUntil(com.zenmelin.wolf.common.communication.netty.NettyManager::isAuthenticated, 10000);
        return home;
    }

    /**
     * A nine-seat werewolf room on the game server with the given players seated, its master's
     * seat left to the next user to come in; the lobby's room list shows it.
     */
    public GameStandIn.Room openRoom(String... players) throws Exception {
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        for (String player : players) {
            room.join(api.accounts.login(player));
        }
        room.master = null;
        room.name = "九人标准局";
        return room;
    }

    /** From the lobby's room button to the room list, where the room is tapped; returns the game screen. */
    @SuppressWarnings("unchecked")
    public WFKillMainActivity enter(Activity home, GameStandIn.Room room) throws Exception {
        view(home, "btn_room").performClick();
        Activity list = driver.runUntil("com.zenmelin.lrs.module.home.RoomListActivity", 10000, null);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            driver.idle(100);
            for (RecyclerView rows : StartDriver.all(list.getWindow().getDecorView(), RecyclerView.class)) {
                if (rows.getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) rows.getAdapter();
                    for (int n = 0; n < adapter.getData().size(); n++) {
                        Object item = adapter.getData().get(n);
                        if (item instanceof RoomListResult.RoomInfo && room.roomNo.equals(((RoomListResult.RoomInfo) item).roomNo)) {
                            adapter.getOnItemClickListener().onItemClick(adapter, rows, n);
                            return (WFKillMainActivity) driver.await(WFKillMainActivity.class.getName(), null);
                        }
                    }
                }
            }
        }
        throw new AssertionError("the room list shows no room " + room.roomNo);
    }

    /** Lets the servers answer and the main thread take the results, until the check holds or the (real) time is up. */
    public void waitUntil(Callable<Boolean> check, long millis) throws Exception {
        driver.waitUntil(check, millis);
    }

    /** Back pressed in a room out of its game: the dialog that asks to leave it, its question checked. */
    public static View askedToLeave(Activity game) {
        game.onBackPressed();
        View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定要退出房间吗？", ((TextView) asked.findViewById(ResourceHelper.getIdId("desc"))).getText().toString());
        return asked;
    }

    public static View view(Activity activity, String id) {
        return activity.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }

}
