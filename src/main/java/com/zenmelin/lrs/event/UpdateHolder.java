/*
 * Tells whether an update exists: the empty constructor sets hasUpdate to false with update null,
 * and passing an update sets hasUpdate to true.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.http.result.UpdateResponse;

public class UpdateHolder {
    public boolean hasUpdate;
    public UpdateResponse.Update update;

    public UpdateHolder() {
        this.hasUpdate = false;
    }

    public UpdateHolder(UpdateResponse.Update update) {
        this.update = update;
        this.hasUpdate = true;
    }
}
