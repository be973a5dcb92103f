package com.zenmelin.lrs.event;

import com.zenmelin.lrs.http.result.UpdateResponse.Update;

/**
 * The result of the update check; update is null when the check failed.
 */
public class UpdateResultEvent {
    public Update update;

    public UpdateResultEvent() {
    }

    public UpdateResultEvent(Update update) {
        this.update = update;
    }
}
