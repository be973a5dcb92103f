/*
 * Covers the music home in the app driven through ShopFlows. A song the music endpoints hold is
 * listed, liked and played from the real-time list. A song started by the music service shows in
 * the floating player and leaves it when stopped. voiceRooms and openMusic are the shared way in,
 * also used by SingerTest: grant permissions, find the lobby's category 8 entry, wait for the
 * voice room list's banner pictures, then tap the first banner. silence() supplies the MP3 bytes
 * served for each song, and likes() reads the first row's shown count.
 */
package com.zenmelin.lrs.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import java.util.List;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomListActivity;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomListFragment;
import com.zenmelin.lrs.module.home.v3.HomeGameItem;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.service.MusicPlayerManager;
import com.zenmelin.lrs.service.MusicSimpleInfo;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.lrs.module.music.song.AlbumMusicItem;
import com.zenmelin.lrs.widget.floatingview.EnFloatingView;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.api.CdnEndpoints;
import standin.api.MusicEndpoints;

/**
 * The music home from the lobby's event banner: the issue's songs in the real-time list, liked
 * from their row, which shows the like at once, and played from it, the floating player showing the
 * song.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private final ShopFlows flows = new ShopFlows();

    @Test
    public void theIssuesSongsFromTheLobbyBannerLikedAndPlayed() throws Exception {
        Activity home = flows.start("listener");
        // Stores the silent MP3 under the path that the song's address below ends with, so playing
        // the song has bytes to fetch.
        flows.api.part(CdnEndpoints.class).put("music/moon.mp3", silence());
        MusicEndpoints.Song song = flows.api.part(MusicEndpoints.class)
                .addSong(flows.api.accounts.login("singer1").id, "月光", "http://cdn.example/music/moon.mp3");
        FragmentActivity music = openMusic(flows, home);
        // The music home's first fragment is taken as the real-time list, and the cast fails if it
        // is some other fragment.
        MusicListFragment real = (MusicListFragment) list(music, 0);
        // Rows arrive with the list's answer, so the test polls until exactly the one added song
        // is there.
        flows.waitUntil(() -> real.getAdapter() != null && real.getAdapter().getData().size() == 1);
        AlbumMusicItem row = real.getAdapter().getData().get(0);
        assertEquals("月光", row.name);

        // The child click listener is called directly with position 0 and the first praise_amount
        // view that findViewById meets in the fragment.
        real.getAdapter().getOnItemChildClickListener().onItemChildClick(real.getAdapter(),
                real.getView().findViewById(ResourceHelper.getIdId("praise_amount")), 0);
        // The like is checked at the server first, then in the row's shown count and the item's
        // liked flag.
        flows.waitUntil(() -> song.likes.size() == 1);
        assertTrue(song.likes.contains(UserSession.getInstance().getUserId()));
        // the row shows the like at once
        flows.waitUntil(() -> "1".equals(likes(real)));
        assertEquals("1", likes(real));
        assertTrue(row.liked);

        // operate_icon on the same row starts playback, which puts an EnFloatingView into the
        // window with the song's name.
        real.getAdapter().getOnItemChildClickListener().onItemChildClick(real.getAdapter(),
                real.getView().findViewById(ResourceHelper.getIdId("operate_icon")), 0);
        flows.waitUntil(() -> StartDriver.find(music.getWindow().getDecorView(), EnFloatingView.class) != null);
        EnFloatingView player = StartDriver.find(music.getWindow().getDecorView(), EnFloatingView.class);
        assertEquals("月光", ((TextView) player.findViewById(ResourceHelper.getIdId("floating_text_view"))).getText().toString());
    }

    /** A song played through the music service's play action is shown in the floating player, and its stop action stops it. */
    @Test
    public void songPlayedByTheServiceIsShownFloatingUntilStopped() throws Exception {
        flows.start("servicelistener");
        flows.api.part(CdnEndpoints.class).put("music/sun.mp3", silence());
        // The play intent names the service class directly and carries the song's path and its
        // info. The name and id are read back from AppController.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), MusicPlayerManager.class)
                .setAction(MusicPlayerManager.ACTION_PLAY)
                .putExtra("path", "http://cdn.example/music/sun.mp3")
                .putExtra("info", new MusicSimpleInfo("s1", "太阳", "http://cdn.example/music/sun.png"));
        // create followed by startCommand, with flags 0 and start id 1, runs the service as one
        // start from the system would.
        ServiceController<MusicPlayerManager> service = Robolectric.buildService(MusicPlayerManager.class, play).create().startCommand(0, 1);
        flows.waitUntil(() -> AppController.get().getFloatingSongData() != null);
        assertEquals("太阳", AppController.get().getFloatingSongData().getName());
        assertEquals("s1", AppController.get().getFloatingSongData().getId());

        // A copy of the play intent with only the action changed is delivered to the same service
        // as start id 2. It stops the song and clears the floating data.
        service.withIntent(new Intent(play).setAction(MusicPlayerManager.ACTION_STOP)).startCommand(0, 2);
        flows.waitUntil(() -> AppController.get().getFloatingSongData() == null);
        assertNull(AppController.get().getFloatingSongData());
    }

    /** The like count the list's first row shows. */
    private static String likes(MusicListFragment list) {
        RecyclerView rows = StartDriver.find(list.getView(), RecyclerView.class);
        // findViewByPosition gives null while row 0 is not laid out. The method then returns null,
        // so the waits that call it keep polling.
        View row = rows.getLayoutManager().findViewByPosition(0);
        return row == null ? null : ((TextView) row.findViewById(ResourceHelper.getIdId("praise_amount"))).getText().toString();
    }

    /** A silent MP3: ten empty frames (MPEG-1 layer III, 32 kbit/s, 44.1 kHz, mono). */
    private static byte[] silence() {
        // Each frame is 144 × 32000 / 44100 bytes, which is 104 with the fraction dropped, so 1040
        // bytes hold exactly ten frames. Only each frame's four header bytes are set; the rest
        // stay zero.
        byte[] mp3 = new byte[1040];
        for (int frame = 0; frame < mp3.length; frame += 104) {
            mp3[frame] = (byte) 0xff;
            mp3[frame + 1] = (byte) 0xfb;
            mp3[frame + 2] = 0x10;
            mp3[frame + 3] = (byte) 0xc0;
        }
        return mp3;
    }

    /** The lobby's voice room entry, then the event banner over the voice room list, tapped. */
    static FragmentActivity openMusic(ShopFlows flows, Activity home) throws Exception {
        // Banner 0 is the one that opens MusicMainActivity here. SingerTest taps banner 1 for the
        // banner it adds itself.
        ShopFlows.fragment(voiceRooms(flows, home), VoiceRoomListFragment.class).OnBannerClick(0);
        return (FragmentActivity) flows.next(MusicMainActivity.class);
    }

    /** The lobby's voice room entry: the voice room list, its banners shown. */
    @SuppressWarnings("unchecked")
    static FragmentActivity voiceRooms(ShopFlows flows, Activity home) throws Exception {
        // The lobby routes a game entry only with the microphone, storage and phone permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        // A second of driven time lets the lobby fill its lists before they are searched.
        flows.driver.idle(1000);
        RecyclerView games = null;
        int entry = -1;
        // Searches every list with a BaseQuickAdapter in the lobby for a HomeGameItem of category
        // 8. If several match, the last one met wins.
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
        // The entry's click listener is called directly with the list and position found.
        adapter.getOnItemClickListener().onItemClick(adapter, games, entry);
        FragmentActivity rooms = (FragmentActivity) flows.next(VoiceRoomListActivity.class);
        // The banner shows from the start; its pictures, which take the taps, come with the banners' answer.
        flows.waitUntil(() -> {
            VoiceRoomListFragment list = ShopFlows.fragment(rooms, VoiceRoomListFragment.class);
            // The fragment or its view may not exist on early polls, so each is checked before the
            // ViewPager is looked up.
            ViewPager pictures = list == null || list.getView() == null ? null : (ViewPager) ShopFlows.view(list.getView(), "bannerViewPager");
            return pictures != null && pictures.getAdapter() != null && pictures.getAdapter().getCount() > 0;
        });
        return rooms;
    }

    /**
     * Walks the view tree depth first. A matching RecyclerView comes before any found inside it,
     * and children are visited in index order.
     */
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

    /**
     * Returns fragments in the order the support manager lists them. Callers take index 0 as the
     * real-time list.
     */
    private static Fragment list(FragmentActivity music, int index) {
        return music.getSupportFragmentManager().getFragments().get(index);
    }
}
