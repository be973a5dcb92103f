package com.zenmelin.wolf.common.util.background;

/**
 * Work that BackgroundHelper runs off the main thread.
 */
public abstract class Task {

    public abstract void execute();
}
