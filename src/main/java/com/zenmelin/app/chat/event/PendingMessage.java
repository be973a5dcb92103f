/*
 * Pairs a RongIM Message with an int position given at construction; only the message has a
 * getter.
 */
package com.zenmelin.app.chat.event;

import io.rong.imlib.model.Message;

public class PendingMessage {

    private Message message;
    private int position;

    public PendingMessage(Message message, int position) {
        this.message = message;
        this.position = position;
    }

    public Message getMessage() {
        return message;
    }
}
