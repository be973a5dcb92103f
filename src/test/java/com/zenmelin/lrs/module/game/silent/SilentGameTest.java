package com.zenmelin.lrs.module.game.silent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.manager.GameRoomManager;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.game.GameStandIn;
import standin.game.SilentRules;

/**
 * A silent werewolf game from the lobby's room list to its review: the user comes in as the
 * room's master, starts, votes and acts at night while the four other seated players stay away,
 * until a side has its two points; the review opens with every player's role and the days' votes,
 * and the room's review button opens it again. (The room's gifts are SilentGiftTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class SilentGameTest {

    private final ShopFlows flows = new ShopFlows();

    @Test
    public void gameFromTheRoomListToTheReviewAndBack() throws Exception {
        SilentRules.phaseMillis = 1500;
        SilentRules.showMillis = 300;
        StartDriver.grantRoomPermissions();
        // the socket connection an earlier test of this JVM left open goes, as the app's restart would drop it
        com.zenmelin.wolf.common.communication.netty.NettyManager.release();
        Activity home = flows.start("silenthost");
        SilentWolfMainActivity game = enter(flows, home, openRoom(flows, "s1", "s2", "s3", "s4"));
        assertNotNull("the room opens (" + ShopFlows.toast() + ", " + flows.driver.top() + ")", game);
        flows.waitUntil(() -> game.currentPlayerInfo() != null);
        assertEquals(5, RoomInfoStore.INSTANCE.getYourNumber());

        view(game, "btn_center_left").performClick();
        Activity review = null;
        // the game's phases run on the server's clock: real time (a game with no action in time takes about 20 s)
        for (long end = System.currentTimeMillis() + 60000; review == null && System.currentTimeMillis() < end; ) {
            View act = view(game, "btn_operate_blue");
            if (view(game, "operator_game_layout").getVisibility() == View.VISIBLE && act.getVisibility() == View.VISIBLE) {
                act.performClick();
            }
            review = flows.driver.runUntil(SilenceReviewRecordActivity.class.getName(), 100, null);
        }
        assertNotNull("the review opens at the game's end", review);
        GridView good = (GridView) view(review, "goodManGridView");
        GridView bad = (GridView) view(review, "badManGridView");
        assertEquals(5, good.getAdapter().getCount() + bad.getAdapter().getCount());
        RecyclerView days = (RecyclerView) view(review, "recyclerView");
        assertFalse(((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().isEmpty());
        assertTrue(GameRoomManager.get().getAvalonReview().hasGameResult());

        review.finish();
        // the review button opens it once the server's room info tells the game is over
        flows.waitUntil(() -> !RoomInfoStore.INSTANCE.isPlaying());
        view(game, "btn_review").performClick();
        assertNotNull(flows.driver.runUntil(SilenceReviewRecordActivity.class.getName(), 3000, null));
    }

    /** A silent room on the game server with the players seated, its master's seat left to the user; the lobby lists it. */
    static GameStandIn.Room openRoom(ShopFlows flows, String... players) throws Exception {
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.AVALON, Defined.NumType.SIX);
        for (String player : players) {
            room.join(flows.api.accounts.login(player));
        }
        room.master = null;
        room.name = "锁住狼人";
        return room;
    }

    /** From the lobby's room button to the room list, where the room is tapped. */
    @SuppressWarnings("unchecked")
    static SilentWolfMainActivity enter(ShopFlows flows, Activity home, GameStandIn.Room room) throws Exception {
        view(home, "btn_room").performClick();
        Activity list = flows.driver.runUntil("com.zenmelin.lrs.module.home.RoomListActivity", 10000, null);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            flows.driver.idle(100);
            for (RecyclerView rows : lists(list.getWindow().getDecorView())) {
                BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) rows.getAdapter();
                for (int n = 0; n < adapter.getData().size(); n++) {
                    Object item = adapter.getData().get(n);
                    if (item instanceof RoomListResult.RoomInfo && room.roomNo.equals(((RoomListResult.RoomInfo) item).roomNo)) {
                        adapter.getOnItemClickListener().onItemClick(adapter, rows, n);
                        return (SilentWolfMainActivity) flows.driver.await(SilentWolfMainActivity.class.getName(), null);
                    }
                }
            }
        }
        throw new AssertionError("the room list shows no room " + room.roomNo);
    }

    static View view(Activity activity, String id) {
        return ShopFlows.view(activity.getWindow().getDecorView(), id);
    }

    private static java.util.List<RecyclerView> lists(View view) {
        java.util.List<RecyclerView> found = new java.util.ArrayList<>();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
