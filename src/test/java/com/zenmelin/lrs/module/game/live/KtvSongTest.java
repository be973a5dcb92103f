/*
 * Requests a song into the owner's room queue through the app's screens: a song is added to the
 * server's catalogue, song requests are switched on from the room's menu, the KTV button that then
 * appears opens a console dialog whose list button leads to the song list. The first visible,
 * non-empty list's first row is added, and LiveMusicController's queue must hold it exactly once,
 * even after a further second of messages. The menu and list are found by content, not by id,
 * through menuGrid and a scan of the song screen's RecyclerViews.
 */
package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.game.live.data.SelectionBottomMenu;
import com.zenmelin.lrs.module.game.live.event.SongInfo;
import com.zenmelin.lrs.module.game.live.ui.voice.SongListActivity;
import com.zenmelin.wolf.common.protocol.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.LiveEndpoints;

/**
 * A shared song requested in the owner's room: song requests opened from the room's menu, the song
 * list from the KTV console; the song joins the room's song queue, once.
 */
@RunWith(RobolectricTestRunner.class)
public class KtvSongTest {

    @Test
    @SuppressWarnings("unchecked")
    public void requestsASharedSongIntoTheRoomsQueue() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity room = flows.enterOwnRoom("ktv1", "唱歌");
        flows.api.part(LiveEndpoints.class).addSong("s1", 0, "小星星", "群星", "ktv0", flows.api.url() + "/songs/s1.mp3", 60000);
        // An anchor seat showing is taken as the room having loaded; the menu is not opened before
        // then.
        flows.waitUntil(() -> !LiveFlows.seats(room, Live.PositionType.POSITION_ANCHOR).isEmpty());

        Thread.sleep(400); // the menu takes no tap within 350 ms of the one before
        LiveFlows.view(room, "btnMenu").performClick();
        // One-element arrays let the waitUntil lambdas hand back what they find, since captured
        // locals must be effectively final.
        final GridView[] menu = new GridView[1];
        flows.waitUntil(() -> (menu[0] = menuGrid()) != null);
        for (int i = 0; i < menu[0].getAdapter().getCount(); i++) {
            if ("开启点歌".equals(((SelectionBottomMenu) menu[0].getAdapter().getItem(i)).name)) {
                // The loop does not stop at the match: every item named "开启点歌" gets a click, with
                // a freshly built row view as the clicked view.
                menu[0].performItemClick(menu[0].getAdapter().getView(i, null, menu[0]), i, i);
            }
        }
        View ktv = LiveFlows.view(room, "btn_ktv");
        // The KTV button only becomes visible once requests are on; tapping it earlier would do
        // nothing useful.
        flows.waitUntil(() -> ktv.getVisibility() == View.VISIBLE);
        ktv.performClick();
        LiveFlows.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btnList").performClick();

        Activity songs = flows.next(SongListActivity.class.getName());
        final BaseQuickAdapter<SongInfo, ?>[] shared = new BaseQuickAdapter[1];
        final RecyclerView[] view = new RecyclerView[1];
        flows.waitUntil(() -> {
            for (RecyclerView list : StartDriver.all(songs.getWindow().getDecorView(), RecyclerView.class)) {
                // A list qualifies only when shown, backed by a BaseQuickAdapter and non-empty;
                // with no break, the last qualifying list in view order wins.
                if (list.getAdapter() instanceof BaseQuickAdapter && list.isShown()
                        && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0) {
                    shared[0] = (BaseQuickAdapter<SongInfo, ?>) list.getAdapter();
                    view[0] = list;
                }
            }
            return shared[0] != null;
        });
        assertEquals("小星星", shared[0].getData().get(0).songName);

        // The row must already be laid out, or findViewByPosition returns null and the lookup
        // fails.
        View add = LiveFlows.view(view[0].getLayoutManager().findViewByPosition(0), "btn_add");
        // The adapter's child-click listener is called directly with row 0 and its add button, as
        // a tap on that button would.
        shared[0].getOnItemChildClickListener().onItemChildClick(shared[0], add, 0);
        flows.waitUntil(() -> !LiveMusicController.INSTANCE.getSongList().isEmpty());
        assertEquals("小星星", LiveMusicController.INSTANCE.getSongList().get(0).song.songName);
        // listed once, however the room's messages reach the app
        flows.driver.idle(1000);
        assertEquals(1, LiveMusicController.INSTANCE.getSongList().size());
    }

    /** The grid of the room's menu panel, once it is shown. */
    private static GridView menuGrid() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Before any dialog is shown the latest dialog is null; an empty list is scanned, null
        // comes back, and waitUntil keeps polling.
        for (GridView grid : dialog == null ? java.util.Collections.<GridView>emptyList()
                : StartDriver.all(dialog.getWindow().getDecorView(), GridView.class)) {
            // The menu grid is recognised by its first item being a SelectionBottomMenu, so other
            // grids in the dialog are passed over.
            if (grid.getAdapter() != null && grid.getAdapter().getCount() > 0
                    && grid.getAdapter().getItem(0) instanceof SelectionBottomMenu) {
                return grid;
            }
        }
        return null;
    }
}
