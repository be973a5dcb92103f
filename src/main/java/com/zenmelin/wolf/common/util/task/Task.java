package com.zenmelin.wolf.common.util.task;

/**
 * Work for TaskExecutor.
 */
public interface Task {

    void run();
}
