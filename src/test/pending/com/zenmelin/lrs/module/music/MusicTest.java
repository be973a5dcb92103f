package com.zenmelin.lrs.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.view.View;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomItem;
import com.zenmelin.lrs.module.home.weidget.HomeHeaderView;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WolfFlows;
import com.zenmelin.lrs.module.singer.ExamineTipsActivity;
import com.zenmelin.lrs.module.singer.UploadAuditionActivity;
import com.zenmelin.lrs.module.music.song.AlbumMusicItem;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.api.MusicEndpoints;

/**
 * The music home from the lobby's event banner: the issue's songs in the real-time list, liked
 * from their row; and the singer's way in: an unsigned user is sent to the signing tips and on to
 * the three auditions.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private final WolfFlows flows = new WolfFlows();

    @Test
    public void theIssuesSongsFromTheLobbyBannerAndALike() throws Exception {
        Activity home = flows.start("listener", null);
        MusicEndpoints.Song song = flows.api.part(MusicEndpoints.class)
                .addSong(flows.api.accounts.login("singer1").id, "月光", "http://localhost/none.mp3");
        FragmentActivity music = openMusic(home);
        MusicListFragment real = (MusicListFragment) list(music, 0);
        flows.waitUntil(() -> real.getAdapter() != null && real.getAdapter().getData().size() == 1, 5000);
        AlbumMusicItem row = real.getAdapter().getData().get(0);
        assertEquals("月光", row.name);

        real.getAdapter().getOnItemChildClickListener().onItemChildClick(real.getAdapter(),
                real.getView().findViewById(ResourceHelper.getIdId("praise_amount")), 0);
        flows.waitUntil(() -> song.likes.size() == 1, 5000);
        assertTrue(song.likes.contains(UserSession.getInstance().getUserId()));
    }

    @Test
    public void anUnsignedUserGoesFromTheTipsToTheAuditions() throws Exception {
        Activity home = flows.start("newsinger", null);
        FragmentActivity music = openMusic(home);
        flows.driver.idle(1000);
        WolfFlows.view(music, "btn_submit").performClick();
        pick(ShadowDialog.getLatestDialog(), "提交歌曲");
        Activity tips = flows.driver.runUntil(ExamineTipsActivity.class.getName(), 5000, null);
        WolfFlows.view(tips, "btnNext").performClick();
        Activity auditions = flows.driver.runUntil(UploadAuditionActivity.class.getName(), 5000, null);
        assertEquals(3, ((ViewGroup) WolfFlows.view(auditions, "auditionClipsLayout")).getChildCount());
    }

    /** The lobby's event banner, tapped. */
    private FragmentActivity openMusic(Activity home) throws Exception {
        HomeHeaderView header = WolfFlows.all(home.getWindow().getDecorView(), HomeHeaderView.class).get(0);
        flows.waitUntil(() -> WolfFlows.view(home, "banner").getVisibility() == View.VISIBLE, 5000);
        header.OnBannerClick(0);
        return (FragmentActivity) flows.driver.runUntil(MusicMainActivity.class.getName(), 5000, null);
    }

    @SuppressWarnings("unchecked")
    private static void pick(Dialog menu, String text) {
        for (RecyclerView rows : WolfFlows.all(menu.getWindow().getDecorView(), RecyclerView.class)) {
            BaseQuickAdapter<LiveBottomItem, ?> adapter = (BaseQuickAdapter<LiveBottomItem, ?>) rows.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (text.equals(adapter.getData().get(i).getText())) {
                    adapter.getOnItemClickListener().onItemClick(adapter, rows, i);
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    private static Fragment list(FragmentActivity music, int index) {
        return music.getSupportFragmentManager().getFragments().get(index);
    }
}
