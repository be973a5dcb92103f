package com.zenmelin.wolf.common.util.thread;

/**
 * Work for ThreadPool; run() is called on a pool thread.
 */
public abstract class Task implements Runnable {
}
