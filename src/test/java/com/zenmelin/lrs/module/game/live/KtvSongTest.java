package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.game.live.event.SongInfo;
import com.zenmelin.lrs.module.game.live.ui.voice.SongListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.LiveEndpoints;

/** A shared song requested in the owner's room from the song list: it joins the room's song queue. */
@RunWith(RobolectricTestRunner.class)
public class KtvSongTest {

    @Test
    @SuppressWarnings("unchecked")
    public void requestsASharedSongIntoTheRoomsQueue() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity room = flows.enterOwnRoom("ktv1", "唱歌");
        flows.api.part(LiveEndpoints.class).addSong("s1", 0, "小星星", "群星", "ktv0", flows.api.url() + "/songs/s1.mp3", 60000);

        // The song list the room's request button opens.
        SongListActivity.Launcher.start(room);
        Activity songs = flows.next(SongListActivity.class.getName());
        final BaseQuickAdapter<SongInfo, ?>[] shared = new BaseQuickAdapter[1];
        final RecyclerView[] view = new RecyclerView[1];
        flows.waitUntil(() -> {
            for (RecyclerView list : StartDriver.all(songs.getWindow().getDecorView(), RecyclerView.class)) {
                if (list.getAdapter() instanceof BaseQuickAdapter && list.isShown()
                        && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0) {
                    shared[0] = (BaseQuickAdapter<SongInfo, ?>) list.getAdapter();
                    view[0] = list;
                }
            }
            return shared[0] != null;
        });
        assertEquals("小星星", shared[0].getData().get(0).songName);

        View add = LiveFlows.view(view[0].getLayoutManager().findViewByPosition(0), "btn_add");
        shared[0].getOnItemChildClickListener().onItemChildClick(shared[0], add, 0);
        flows.waitUntil(() -> !LiveMusicController.INSTANCE.getSongList().isEmpty());
        assertEquals("小星星", LiveMusicController.INSTANCE.getSongList().get(0).song.songName);
    }
}
