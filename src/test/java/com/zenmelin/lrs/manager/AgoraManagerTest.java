package com.zenmelin.lrs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.agora.rtc.IRtcEngineEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgoraManagerTest {

    /**
     * Joining the room the app is already in is a rejoin (status 2, reported as rejoined), another
     * room leaves first (status 1); the live room skips reloading its notice only on a rejoin.
     */
    @Test
    public void joinStatusTellsFreshJoinRejoinAndSwitch() throws InterruptedException {
        AgoraManager agora = AgoraManager.getInstance();
        List<Boolean> rejoins = joins(agora);
        assertNotNull(agora.getRtcEngine());

        agora.joinChannel("key", "1001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, agora.getJoinStatus());
        agora.joinChannel("key", "1001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, agora.getJoinStatus());
        agora.joinChannel("key", "1002");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, agora.getJoinStatus());
        assertEquals("1002", agora.getChannelInfo().getRoomKey());
        assertEquals(Arrays.asList(false, true, false), rejoins);

        agora.leaveChannel();
        assertEquals(false, agora.isInChannel());
    }

    /** Back into the room left with its channel kept, the engine joins it again: a fresh join, not a rejoin. */
    @Test
    public void sameRoomAfterLeavingWithTheChannelKeptJoinsTheEngine() throws InterruptedException {
        AgoraManager agora = AgoraManager.getInstance();
        List<Boolean> joins = joins(agora);

        agora.joinChannel("key", "1003");
        shadowOf(Looper.getMainLooper()).idle();
        agora.leaveChannel(false);
        shadowOf(Looper.getMainLooper()).idle();
        agora.joinChannel("key", "1003");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, false), joins);
        agora.leaveChannel();
    }

    /** After the engine is released (a logout), a join reaches no dead engine and is not reported as joined. */
    @Test
    public void joinAfterReleaseIsNotReportedJoined() throws InterruptedException {
        AgoraManager agora = AgoraManager.getInstance();
        List<Boolean> joins = joins(agora);

        agora.release();
        agora.joinChannel("key", "1004");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), joins);
        agora.leaveChannel();
    }

    /** Muting one remote user's video leaves the others' video on. */
    @Test
    public void mutingOneUsersVideoLeavesTheOthers() throws InterruptedException {
        AgoraManager agora = AgoraManager.getInstance();
        joins(agora);

        agora.muteRemoteVideo(true, 7);
        assertEquals(false, ReflectionHelpers.getField(agora.getRtcEngine(), "remoteVideoMuted"));
    }

    /** Muting one remote user's audio leaves the others heard. */
    @Test
    public void mutingOneUsersAudioLeavesTheOthers() throws InterruptedException {
        AgoraManager agora = AgoraManager.getInstance();
        joins(agora);

        agora.muteRemoteAudio(true, 7);
        assertEquals(false, ReflectionHelpers.getField(agora.getRtcEngine(), "remoteAudioMuted"));
    }

    /** Starts the engine and waits for it; the rejoined flag of each join reported from then on. */
    private static List<Boolean> joins(AgoraManager agora) throws InterruptedException {
        agora.initEngine(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && agora.getRtcEngine() == null; i++) {
            Thread.sleep(20);
        }
        final List<Boolean> rejoins = new ArrayList<>();
        agora.getEventHandler().registerHandler(new RtcEventListener() {
            @Override
            public void onJoinChannelSuccess(boolean rejoined, String channel, int uid) {
                rejoins.add(rejoined);
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onAudioMixingStateChanged(int state, boolean flag) {
            }

            @Override
            public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
            }

            @Override
            public void onUserJoined(int uid) {
            }

            @Override
            public void onUserOffline(int uid) {
            }
        });
        return rejoins;
    }
}
