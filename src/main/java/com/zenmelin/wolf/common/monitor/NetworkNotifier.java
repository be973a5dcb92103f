/*
 * Keeps a copy-on-write list of listeners with no nulls or duplicates. notifyObservers walks a
 * snapshot, so a listener added or cleared during a round does not change that round.
 */
package com.zenmelin.wolf.common.monitor;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a network state to every listener added, in the order they were added.
 */
class NetworkNotifier {
    private final List<NetworkListener> observers = new CopyOnWriteArrayList<>();

    NetworkNotifier(Context application) {
    }

    void addObserver(NetworkListener listener) {
        // contains compares with equals, so two listeners that are equal count as one.
        if (listener != null && !observers.contains(listener)) {
            observers.add(listener);
        }
    }

    void deleteObservers() {
        observers.clear();
    }

    void notifyObservers(NetworkListener.NetworkState state) {
        for (NetworkListener listener : observers) {
            listener.onNetworkChanged(state);
        }
    }
}
