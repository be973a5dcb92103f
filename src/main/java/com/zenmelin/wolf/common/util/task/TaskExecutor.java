/*
 * Wraps each Task in a Runnable for TaskScheduler.submit, so its run() happens on a pool thread
 * rather than the caller's.
 */
package com.zenmelin.wolf.common.util.task;

import com.zenmelin.wolf.common.task.TaskScheduler;

/**
 * Runs tasks on TaskScheduler's pool.
 */
public class TaskExecutor {

    public static void execute(final Task task) {
        TaskScheduler.submit(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }
}
