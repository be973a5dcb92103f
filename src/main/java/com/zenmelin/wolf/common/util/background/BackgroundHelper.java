package com.zenmelin.wolf.common.util.background;

import com.zenmelin.wolf.common.task.TaskScheduler;

/**
 * Runs a registered task once on TaskScheduler's pool.
 */
public class BackgroundHelper {

    public static void register(final Task task) {
        TaskScheduler.submit(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }
}
