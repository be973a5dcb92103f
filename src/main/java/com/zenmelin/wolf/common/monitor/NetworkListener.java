package com.zenmelin.wolf.common.monitor;

/**
 * Told by NetworkMonitor when the connection changes.
 */
public interface NetworkListener {

    void onNetworkChanged(NetworkState networkState);

    /**
     * available: a network can be used; wifi: it is Wi-Fi; type: what kind it is.
     */
    class NetworkState {
        public final boolean available;
        public final boolean wifi;
        public final NetworkMonitor.Type type;

        public NetworkState(boolean available, boolean wifi, NetworkMonitor.Type type) {
            this.available = available;
            this.wifi = wifi;
            this.type = type;
        }
    }
}
