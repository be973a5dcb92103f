/*
 * Holds one RongIMClient connection status as an immutable value with a read-only getter, for
 * passing connection changes around as an event.
 */
package com.zenmelin.app.chat.event;

import io.rong.imlib.RongIMClient;

public class ConnectionStatusEvent {

    private final RongIMClient.ConnectionStatusListener.ConnectionStatus status;

    public ConnectionStatusEvent(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getStatus() {
        return status;
    }
}
