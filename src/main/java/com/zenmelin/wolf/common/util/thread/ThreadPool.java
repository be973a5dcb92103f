package com.zenmelin.wolf.common.util.thread;

import com.zenmelin.wolf.common.task.TaskScheduler;

/**
 * Runs tasks on TaskScheduler's pool.
 */
public class ThreadPool {

    public static void execute(Runnable task) {
        TaskScheduler.submit(task);
    }
}
