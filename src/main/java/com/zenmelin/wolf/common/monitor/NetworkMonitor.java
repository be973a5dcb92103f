/*
 * Singleton receiver for connectivity broadcasts that turns each change into a
 * NetworkListener.NetworkState and pushes it to listeners through a NetworkNotifier. init
 * registers it on the application context and creates the notifier. addListener and
 * removeAllListeners throw IllegalStateException if init has not been called first. The first
 * broadcast received after registering is ignored.
 */
package com.zenmelin.wolf.common.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenmelin.wolf.common.util.NetworkUtils;

public class NetworkMonitor extends BroadcastReceiver {

    /** The kind of connection. */
    public enum Type {
        WIFI, MOBILE, MOBILE2G, MOBILE3G, MOBILE4G, UNKNOWN
    }

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile NetworkMonitor instance;

    private boolean initialised;
    private boolean skipNext;
    private NetworkNotifier notifier;

    public void addListener(NetworkListener listener) {
        checkInitialised();
        notifier.addObserver(listener);
    }

    private void checkInitialised() {
        if (notifier == null) {
            throw new IllegalStateException("必须先调用初始化方法(initialise)");
        }
    }

    public void removeAllListeners() {
        checkInitialised();
        notifier.deleteObservers();
    }

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // A second call returns at once, so the receiver is never registered twice.
        if (initialised) {
            return;
        }
        // Using the application context means the registration is not tied to the lifetime of an
        // Activity that calls init.
        Context application = context.getApplicationContext();
        notifier = new NetworkNotifier(application);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering for this sticky action delivers the current state at once; skipNext makes
        // onReceive drop that first delivery.
        skipNext = true;// ignore the first broadcast after registering
        application.registerReceiver(this, filter);
        initialised = true;
    }

    private void notifyNetworkState(Context context) {
        checkInitialised();

        NetworkInfo activeNetwork = NetworkUtils.getActiveNetwork(context);

        // Outcomes: no active network, an unavailable network or Bluetooth report (false, false);
        // Wi-Fi reports (true, true); any other type reports (true, false).
        if (activeNetwork == null) {
            notifier.notifyObservers(new NetworkListener.NetworkState(false, false, NetworkUtils.getNetworkType(context, activeNetwork)));
            return;
        }

        if (!activeNetwork.isAvailable()) {
            notifier.notifyObservers(new NetworkListener.NetworkState(false, false, NetworkUtils.getNetworkType(context, activeNetwork)));
            return;
        }

        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            notifier.notifyObservers(new NetworkListener.NetworkState(true, true, NetworkUtils.getNetworkType(context, activeNetwork)));
        }else if (activeNetwork.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
            notifier.notifyObservers(new NetworkListener.NetworkState(false, false, NetworkUtils.getNetworkType(context, activeNetwork)));
        } else {
            notifier.notifyObservers(new NetworkListener.NetworkState(true, false, NetworkUtils.getNetworkType(context, activeNetwork)));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // skipNext is cleared on every early return, so a null intent or a different action also
        // uses up the single skip.
        if (intent == null || (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || skipNext)) {
            skipNext = false;
            return;
        }
        notifyNetworkState(context);
    }
}
