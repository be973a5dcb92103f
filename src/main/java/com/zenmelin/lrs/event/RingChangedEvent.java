/*
 * Describes a ring either by name and path or by a file; each constructor leaves the other form's
 * fields null.
 */
package com.zenmelin.lrs.event;

import java.io.File;

public class RingChangedEvent {
    public String name;
    public String path;
    public File file;

    public RingChangedEvent(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public RingChangedEvent(File file) {
        this.file = file;
    }
}
