/*
 * Drives the NetworkMonitor singleton with three connectivity broadcasts under Robolectric. Before
 * each broadcast, the shadow ConnectivityManager sets the active network. After each one, the test
 * checks the list its listener fills: it stays empty at first, then gets an unavailable state,
 * then an available Wi-Fi one. The listener is removed at the end because the singleton outlives
 * the test.
 */
package com.zenmelin.wolf.common.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The socket client reconnects on what NetworkMonitor reports: the sticky broadcast at
 * registration is skipped, later changes reach every listener as (available, wifi).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void connectivityChangesReachListenersAfterTheStickyOne() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<NetworkListener.NetworkState> states = new ArrayList<>();
        // init comes before any broadcast, because the skip check below counts on the first
        // broadcast after init being the one that is dropped.
        NetworkMonitor.getInstance().init(app);
        NetworkMonitor.getInstance().addListener(states::add);

        // The first broadcast after registering is the sticky current state: skipped.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Under Robolectric, broadcasts reach receivers through the main looper, so each send is
        // followed by idling it before the list is read.
        ShadowLooper.idleMainLooper();
        assertTrue(states.isEmpty());

        // With no active network at all, the monitor reports unavailable, so the list grows to
        // exactly one state with available false.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(1, states.size());
        assertFalse(states.get(0).available);

        // The arguments make a connected, available Wi-Fi network (type TYPE_WIFI, subtype 0), so
        // the next state is available, wifi and of Type.WIFI.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(2, states.size());
        assertTrue(states.get(1).available);
        assertTrue(states.get(1).wifi);
        assertEquals(NetworkMonitor.Type.WIFI, states.get(1).type);

        // NetworkMonitor is one instance for the whole process, so the listener is taken off here;
        // left in place, it would keep adding to this list on later broadcasts.
        NetworkMonitor.getInstance().removeAllListeners();
    }
}
