package com.zenmelin.lrs.module.game.silent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.manager.GameRoomManager;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.HomeEndpoints;
import standin.game.GameStandIn;
import standin.game.SilentRules;

/**
 * A silent werewolf game from the lobby's room list to its review: the user comes in as the
 * room's master, starts, votes and acts at night while the four other seated players stay away,
 * until a side has its two points; the review opens with every player's role and the days' votes,
 * and the room's review button opens it again.
 */
@RunWith(RobolectricTestRunner.class)
public class SilentGameTest {

    private final WolfFlows flows = new WolfFlows();

    @Test
    public void gameFromTheRoomListToTheReviewAndBack() throws Exception {
        SilentRules.phaseMillis = 1500;
        SilentRules.showMillis = 300;
        Activity home = flows.start("silenthost", null);
        GameStandIn.Room room = StandInsRoom.open(flows, "s1", "s2", "s3", "s4");
        SilentWolfMainActivity game = enter(home, room);
        flows.waitUntil(() -> game.currentPlayerInfo() != null, 5000);
        assertEquals(5, RoomInfoStore.getYourNumber());

        WolfFlows.view(game, "btn_center_left").performClick();
        Activity review = null;
        for (int i = 0; i < 600 && review == null; i++) {
            View act = WolfFlows.view(game, "btn_operate_blue");
            if (WolfFlows.view(game, "operator_game_layout").getVisibility() == View.VISIBLE && act.getVisibility() == View.VISIBLE) {
                act.performClick();
            }
            review = flows.driver.runUntil(SilenceReviewRecordActivity.class.getName(), 100, null);
        }
        assertNotNull("the review opens at the game's end", review);
        GridView good = (GridView) WolfFlows.view(review, "goodManGridView");
        GridView bad = (GridView) WolfFlows.view(review, "badManGridView");
        assertEquals(5, good.getAdapter().getCount() + bad.getAdapter().getCount());
        RecyclerView days = (RecyclerView) WolfFlows.view(review, "recyclerView");
        assertFalse(((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().isEmpty());
        assertTrue(GameRoomManager.get().getAvalonReview().hasGameResult());

        review.finish();
        flows.driver.idle(500);
        WolfFlows.view(game, "btn_review").performClick();
        assertNotNull(flows.driver.runUntil(SilenceReviewRecordActivity.class.getName(), 3000, null));
    }

    /** From the lobby's room button to the room list, where the room is tapped. */
    @SuppressWarnings("unchecked")
    private SilentWolfMainActivity enter(Activity home, GameStandIn.Room room) throws Exception {
        WolfFlows.view(home, "btn_room").performClick();
        Activity list = flows.driver.runUntil("com.zenmelin.lrs.module.home.RoomListActivity", 10000, null);
        for (int i = 0; i < 100; i++) {
            flows.driver.idle(100);
            for (RecyclerView rows : WolfFlows.all(list.getWindow().getDecorView(), RecyclerView.class)) {
                if (rows.getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) rows.getAdapter();
                    for (int n = 0; n < adapter.getData().size(); n++) {
                        Object item = adapter.getData().get(n);
                        if (item instanceof RoomListResult.RoomInfo && room.roomNo.equals(((RoomListResult.RoomInfo) item).roomNo)) {
                            OnItemClickListener click = adapter.getOnItemClickListener();
                            click.onItemClick(adapter, rows, n);
                            return (SilentWolfMainActivity) flows.driver.runUntil(SilentWolfMainActivity.class.getName(), 20000, null);
                        }
                    }
                }
            }
        }
        throw new AssertionError("the room list shows no room " + room.roomNo);
    }

    /** A silent room on the game server with the players seated, listed in the lobby. */
    static final class StandInsRoom {
        static GameStandIn.Room open(WolfFlows flows, String... players) throws Exception {
            GameStandIn.Room room = com.zenmelin.lrs.StandIns.game().createRoom(Defined.GameType.AVALON, Defined.NumType.SIX);
            for (String player : players) {
                room.join(flows.api.accounts.login(player));
            }
            room.master = null;
            flows.api.part(HomeEndpoints.class).addRoom(room.roomNo, Defined.GameType.AVALON.getNumber(), 6, 1, "锁住狼人")
                    .playerNum = players.length;
            return room;
        }
    }
}
