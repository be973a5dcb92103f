/*
 * Lazily created singleton that holds a pool of five scheduled threads and a Handler on the main
 * looper. submit runs a Runnable on the pool and returns a long key. cancel uses that key to find
 * the stored Future and cancels it, and the entry is removed only when cancelling succeeds.
 * postToMain and getMainHandler hand work to the main thread, and getExecutor exposes the pool
 * directly.
 */
package com.zenmelin.wolf.common.task;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LongSparseArray;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public class TaskScheduler {

    static final String TAG = TaskScheduler.class.getSimpleName();

    private static volatile TaskScheduler instance;

    private final ScheduledExecutorService executor;

    private final Handler mainHandler;

    // future set
    private LongSparseArray<Future> futures;

    // only grows, so keys stay unique after removals
    private long keyCounter;

    private TaskScheduler() {
        // Five threads are kept for tasks submitted through submit or through getExecutor.
        executor = Executors.newScheduledThreadPool(5);
        mainHandler = new Handler(Looper.getMainLooper());
        futures = new LongSparseArray<>();
    }

    private static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public static long submit(Runnable runnable) {
        return getInstance().submitTask(runnable);
    }

    public static void postToMain(Runnable runnable) {
        getInstance().getHandler().post(runnable);
    }

    public static boolean cancel(long task, boolean force) {
        return getInstance().cancelTask(task, force);
    }

    public static Handler getMainHandler() {
        return getInstance().getHandler();
    }

    public static ScheduledExecutorService getExecutor() {
        return getInstance().getExecutorService();
    }

    private ScheduledExecutorService getExecutorService() {
        return executor;
    }

    private Handler getHandler() {
        return mainHandler;
    }

    /**
     * synchronized so the key increment and the map insert happen together with no other thread in
     * between.
     */
    private synchronized long submitTask(Runnable runnable) {
        Future future = executor.submit(runnable);
        long key = nextKey();
        futures.put(key, future);
        return key;
    }

    private synchronized boolean cancelTask(long id, boolean force) {
        Future future = futures.get(id, null);
        // An unknown key, or a task that has already finished or been cancelled, gives false and
        // leaves the map unchanged; force is passed to Future.cancel as mayInterruptIfRunning.
        boolean canceled = future == null ? false : future.cancel(force);
        if (canceled) {
            removeFuture(id);
        }
        return canceled;
    }

    private void removeFuture(long id) {
        futures.delete(id);
    }

    private long nextKey() {
        // Post-increment, so the first key is 0, the next is 1, and so on.
        return keyCounter++;
    }
}
