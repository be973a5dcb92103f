package com.zenmelin.lrs.module.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomItem;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomListFragment;
import com.zenmelin.lrs.module.music.song.AlbumMusicItem;
import com.zenmelin.lrs.module.singer.ExamineTipsActivity;
import com.zenmelin.lrs.module.singer.SongDetailActivity;
import com.zenmelin.lrs.module.singer.SongEditActivity;
import com.zenmelin.lrs.module.singer.SongRecordActivity;
import com.zenmelin.lrs.module.singer.UploadAuditionActivity;
import com.zenmelin.lrs.module.singer.data.AuditionData;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.lrs.service.RecordingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.api.MusicEndpoints;
import standin.api.ProfileEndpoints;

/**
 * The singer's uploads: an unsigned user goes from the music home's menu to the signing tips and
 * the three auditions, records each (the microphone asked for at the first), names it and sends
 * the three, which are uploaded as three files and put the request under review; a signed singer
 * records a new song from the detail of one. In their own class (a fresh JVM): after MusicTest's
 * case in the same process the auditions were once not reached in time.
 */
@RunWith(RobolectricTestRunner.class)
public class SingerTest {

    private final ShopFlows flows = new ShopFlows();

    private final Application app = RuntimeEnvironment.getApplication();

    private ServiceController<RecordingManager> recorder;

    private int microphoneAsked;

    /** The file of the last take. */
    private File take;

    @Test
    public void anUnsignedUserSendsThreeAuditionsForReview() throws Exception {
        Activity home = flows.start("newsinger");
        FragmentActivity music = MusicTest.openMusic(flows, home);
        flows.driver.idle(1000);
        ShopFlows.view(music.getWindow().getDecorView(), "btn_submit").performClick();
        pick(ShadowDialog.getLatestDialog(), "提交歌曲");
        Activity tips = flows.driver.runUntil(ExamineTipsActivity.class.getName(), 30000, null);
        ShopFlows.view(tips.getWindow().getDecorView(), "btnNext").performClick();
        Activity auditions = flows.driver.runUntil(UploadAuditionActivity.class.getName(), 30000, null);
        ViewGroup clips = (ViewGroup) ShopFlows.view(auditions.getWindow().getDecorView(), "auditionClipsLayout");
        assertEquals(3, clips.getChildCount());

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        for (int i = 0; i < 3; i++) {
            clips.getChildAt(i).performClick();
            Activity edit = record(21);
            field(edit, "songNameLayout").setText("歌" + i);
            field(edit, "singerNameLayout").setText("原唱" + i);
            ShopFlows.view(edit.getWindow().getDecorView(), "btn_finish").performClick();
            assertEquals(auditions, flows.next(UploadAuditionActivity.class));
        }
        assertEquals(1, microphoneAsked);
        ShopFlows.view(auditions.getWindow().getDecorView(), "checkbox").performClick();
        ShopFlows.view(auditions.getWindow().getDecorView(), "btnNext").performClick();
        assertNotNull(flows.driver.runUntil(ExamineTipsActivity.class.getName(), 30000, null));

        MusicEndpoints.Singer singer = flows.api.part(MusicEndpoints.class).singer(UserSession.getInstance().getUserId());
        assertEquals(1, singer.signState);
        String[] names = new String[singer.audios.size()];
        Set<String> files = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            JsonObject audio = singer.audios.get(i).getAsJsonObject();
            names[i] = audio.get("name").getAsString();
            files.add(audio.get("url").getAsString());
            assertArrayEquals("take".getBytes(), flows.api.part(ProfileEndpoints.class).file(audio.get("url").getAsString()));
        }
        assertArrayEquals(new String[]{"歌0", "歌1", "歌2"}, names);
        assertEquals("three files", 3, files.size());
    }

    /**
     * A signed singer opens one of its songs from a lobby banner (link MUSIC_DETAIL), records
     * again from there and uploads the new song, named and described, to the current issue; the
     * issue's list then gives the address the upload is served under.
     */
    @Test
    public void aSignedSingerRecordsAgainFromItsSongsDetail() throws Exception {
        Activity home = flows.start("signed");
        MusicEndpoints music = flows.api.part(MusicEndpoints.class);
        String me = UserSession.getInstance().getUserId();
        music.singer(me).signState = 2;
        MusicEndpoints.Song old = music.addSong(me, "旧歌", "http://localhost/none.mp3");
        Map<String, Object> banner = new HashMap<>();
        banner.put("id", 2);
        banner.put("redirect", "MUSIC_DETAIL");
        banner.put("linkUrl", old.id);
        music.banners.add(banner);
        ShopFlows.fragment(MusicTest.voiceRooms(flows, home), VoiceRoomListFragment.class).OnBannerClick(1);
        Activity detail = flows.next(SongDetailActivity.class);
        View again = ShopFlows.view(detail.getWindow().getDecorView(), "recordView");
        flows.waitUntil(() -> again.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        ShopFlows.view(ShopFlows.content(ShopFlows.dialog()), "btn_sure").performClick();

        Activity edit = record(61);
        field(edit, "songNameLayout").setText("新歌");
        field(edit, "singerNameLayout").setText("原唱");
        field(edit, "songInduceLayout").setText("第二首");
        ShopFlows.view(edit.getWindow().getDecorView(), "btn_finish").performClick();
        flows.waitUntil(detail::isFinishing);
        assertEquals("上传成功", ShopFlows.toast());
        MusicEndpoints.Song song = music.songs.values().stream().filter(s -> s != old).findFirst().get();
        assertEquals("新歌", song.name);
        assertEquals("第二首", song.desc);
        assertArrayEquals("take".getBytes(), flows.api.part(ProfileEndpoints.class).file(song.url));

        FragmentActivity issue = MusicTest.openMusic(flows, home);
        MusicListFragment real = (MusicListFragment) issue.getSupportFragmentManager().getFragments().get(0);
        flows.waitUntil(() -> real.getAdapter() != null && real.getAdapter().getData().size() == 2);
        AlbumMusicItem row = real.getAdapter().getData().get(0);
        assertEquals("新歌", row.name);
        try (InputStream served = new URL(row.url).openStream()) {
            assertArrayEquals("take".getBytes(), new Scanner(served).useDelimiter("\\A").next().getBytes());
        }
    }

    /** A take of an audition stopped before its 20 seconds is dropped: its file deleted, no edit. */
    @Test
    public void aTakeStoppedTooSoonIsDropped() throws Exception {
        Activity home = flows.start("short");
        SongRecordActivity.Companion.start(home, false, new AuditionData(1, false, "第一段录音", null, 0, null, null), null);
        Activity record = flows.next(SongRecordActivity.class);
        take(record, 19);
        assertEquals("录制时间过短！", ShadowToast.getTextOfLatestToast());
        flows.waitUntil(() -> !take.exists());
        assertFalse(take.exists());
        assertFalse(record.isFinishing());
        assertNull(flows.driver.runUntil(SongEditActivity.class.getName(), 1000, null));
    }

    /** On the record screen the app opened: a take of the given seconds; the edit screen it then opens. */
    private Activity record(int seconds) throws Exception {
        take(flows.next(SongRecordActivity.class), seconds);
        return flows.next(SongEditActivity.class);
    }

    /** A take of the given seconds (the permissions it asks for allowed), stopped with the button. */
    private void take(Activity record, int seconds) throws Exception {
        // Robolectric leaves every window hidden from the app; the system shows this one, so its
        // clock ticks.
        record.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        View button = ShopFlows.view(record.getWindow().getDecorView(), "btn_record");
        button.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(record).getLastRequestedPermission();
        if (asked != null) {
            microphoneAsked++;
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // all granted (PERMISSION_GRANTED is 0)
            record.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        runRecorder();
        flows.driver.idle(seconds * 1000L);
        button.performClick();
        runRecorder();
    }

    /**
     * The system's part for the recording service: each start the app makes reaches the one
     * running RecordingManager, a new one once it stopped itself. Robolectric's MediaRecorder
     * writes nothing, so the take's bytes are put where the recorder was told to write.
     */
    private void runRecorder() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (!RecordingManager.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (recorder == null || shadowOf(recorder.get()).isStoppedBySelf()) {
                if (recorder != null) {
                    recorder.destroy();
                }
                recorder = Robolectric.buildService(RecordingManager.class, intent).create();
            }
            recorder.withIntent(intent).startCommand(0, 1);
            if (intent.getIntExtra("action", -1) == 0) {
                take = new File(intent.getStringExtra("path"));
                Files.write(take.toPath(), "take".getBytes());
            }
        }
        flows.driver.idle(300);
    }

    private static EditText field(Activity edit, String row) {
        return (EditText) ((ViewGroup) ShopFlows.view(edit.getWindow().getDecorView(), row)).getChildAt(1);
    }

    @SuppressWarnings("unchecked")
    private static void pick(Dialog menu, String text) {
        RecyclerView rows = StartDriver.find(menu.getWindow().getDecorView(), RecyclerView.class);
        BaseQuickAdapter<LiveBottomItem, ?> adapter = (BaseQuickAdapter<LiveBottomItem, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (text.equals(adapter.getData().get(i).getText())) {
                adapter.getOnItemClickListener().onItemClick(adapter, rows, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }
}
