package com.zenmelin.lrs.module.game.crime;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.protocol.Defined;

import java.util.concurrent.Callable;

import standin.game.GameStandIn;

/**
 * The lobby of WolfFlows, a game room of another type on the game server with some players
 * seated (away), shown in the lobby's room list and entered from it.
 */
public final class CrimeFlows {

    public final WolfFlows wolf = new WolfFlows();

    /** Signs the user in and returns the lobby; the privacy notice of the first start is agreed to. */
    public Activity start(String user) throws Exception {
        return wolf.start(user, dialog -> {
            if (StartDriver.button(dialog, "btn_sure") != null) {
                StartDriver.button(dialog, "btn_sure").performClick();
            }
        });
    }

    /** The room with the players in its first seats; the next user to come in gets the next seat and the master's part. */
    public GameStandIn.Room openRoom(Defined.GameType type, Defined.NumType size, String name, String... players) throws Exception {
        GameStandIn.Room room = StandIns.game().createRoom(type, size);
        for (String player : players) {
            room.join(wolf.api.accounts.login(player));
        }
        room.master = null;
        room.name = name;
        return room;
    }

    /**
     * Lets the main thread run until the check holds or the given real time is over: the game
     * server's phases run on the clock, not on the main thread's.
     */
    public void waitUntil(Callable<Boolean> check, long millis) throws Exception {
        wolf.driver.waitUntil(check, millis);
    }

    /** From the lobby's room button to the room list, where the room is tapped; returns the game screen. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T enter(Activity home, GameStandIn.Room room, Class<T> screen) throws Exception {
        WolfFlows.view(home, "btn_room").performClick();
        Activity list = wolf.driver.runUntil("com.zenmelin.lrs.module.home.RoomListActivity", 10000, null);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            wolf.driver.idle(100);
            for (RecyclerView rows : StartDriver.all(list.getWindow().getDecorView(), RecyclerView.class)) {
                if (rows.getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) rows.getAdapter();
                    for (int n = 0; n < adapter.getData().size(); n++) {
                        Object item = adapter.getData().get(n);
                        if (item instanceof RoomListResult.RoomInfo && room.roomNo.equals(((RoomListResult.RoomInfo) item).roomNo)) {
                            adapter.getOnItemClickListener().onItemClick(adapter, rows, n);
                            return (T) wolf.driver.await(screen.getName(), null);
                        }
                    }
                }
            }
        }
        throw new AssertionError("the room list shows no room " + room.roomNo);
    }
}
