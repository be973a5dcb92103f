package com.zenmelin.lrs.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.view.View;
import java.util.List;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomItem;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomListActivity;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomListFragment;
import com.zenmelin.lrs.module.home.v3.HomeGameItem;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.lrs.module.singer.ExamineTipsActivity;
import com.zenmelin.lrs.module.singer.UploadAuditionActivity;
import com.zenmelin.lrs.module.music.song.AlbumMusicItem;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.api.MusicEndpoints;

/**
 * The music home from the lobby's event banner: the issue's songs in the real-time list, liked
 * from their row; and the singer's way in: an unsigned user is sent to the signing tips and on to
 * the three auditions.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private final ShopFlows flows = new ShopFlows();

    @Test
    public void theIssuesSongsFromTheLobbyBannerAndALike() throws Exception {
        Activity home = flows.start("listener");
        MusicEndpoints.Song song = flows.api.part(MusicEndpoints.class)
                .addSong(flows.api.accounts.login("singer1").id, "月光", "http://localhost/none.mp3");
        FragmentActivity music = openMusic(home);
        MusicListFragment real = (MusicListFragment) list(music, 0);
        flows.waitUntil(() -> real.getAdapter() != null && real.getAdapter().getData().size() == 1);
        AlbumMusicItem row = real.getAdapter().getData().get(0);
        assertEquals("月光", row.name);

        real.getAdapter().getOnItemChildClickListener().onItemChildClick(real.getAdapter(),
                real.getView().findViewById(ResourceHelper.getIdId("praise_amount")), 0);
        flows.waitUntil(() -> song.likes.size() == 1);
        assertTrue(song.likes.contains(UserSession.getInstance().getUserId()));
    }

    @Test
    public void anUnsignedUserGoesFromTheTipsToTheAuditions() throws Exception {
        Activity home = flows.start("newsinger");
        FragmentActivity music = openMusic(home);
        flows.driver.idle(1000);
        ShopFlows.view(music.getWindow().getDecorView(), "btn_submit").performClick();
        pick(ShadowDialog.getLatestDialog(), "提交歌曲");
        Activity tips = flows.driver.runUntil(ExamineTipsActivity.class.getName(), 5000, null);
        ShopFlows.view(tips.getWindow().getDecorView(), "btnNext").performClick();
        Activity auditions = flows.driver.runUntil(UploadAuditionActivity.class.getName(), 5000, null);
        assertEquals(3, ((ViewGroup) ShopFlows.view(auditions.getWindow().getDecorView(), "auditionClipsLayout")).getChildCount());
    }

    /** The lobby's voice room entry, then the event banner over the voice room list, tapped. */
    @SuppressWarnings("unchecked")
    private FragmentActivity openMusic(Activity home) throws Exception {
        // The lobby routes a game entry only with the microphone, storage and phone permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        flows.driver.idle(1000);
        RecyclerView games = null;
        int entry = -1;
        for (RecyclerView list : lists(home.getWindow().getDecorView())) {
            List<Object> items = ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof HomeGameItem && ((HomeGameItem) items.get(i)).getCategory() == 8) {
                    games = list;
                    entry = i;
                }
            }
        }
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) games.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, games, entry);
        FragmentActivity rooms = (FragmentActivity) flows.next(VoiceRoomListActivity.class);
        flows.waitUntil(() -> ShopFlows.fragment(rooms, VoiceRoomListFragment.class) != null
                && ShopFlows.view(rooms.getWindow().getDecorView(), "head_banner").getVisibility() == View.VISIBLE);
        ShopFlows.fragment(rooms, VoiceRoomListFragment.class).OnBannerClick(0);
        return (FragmentActivity) flows.next(MusicMainActivity.class);
    }

    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> found = new java.util.ArrayList<>();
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

    @SuppressWarnings("unchecked")
    private static void pick(Dialog menu, String text) {
        for (RecyclerView rows : java.util.Collections.singletonList(StartDriver.find(menu.getWindow().getDecorView(), RecyclerView.class))) {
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
