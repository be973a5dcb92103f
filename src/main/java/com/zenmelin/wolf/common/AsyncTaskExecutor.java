package com.zenmelin.wolf.common;

import com.zenmelin.wolf.common.task.TaskScheduler;

/**
 * Runs work on TaskScheduler's pool.
 */
public class AsyncTaskExecutor {

    public static long submit(Runnable runnable) {
        return TaskScheduler.submit(runnable);
    }
}
