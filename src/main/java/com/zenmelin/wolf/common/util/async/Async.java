package com.zenmelin.wolf.common.util.async;

import com.zenmelin.wolf.common.task.TaskScheduler;
import com.zenmelin.wolf.common.util.AppLogger;

/**
 * Parses on TaskScheduler's pool and hands the result to the main thread; a parse that throws is
 * logged and nothing is handed on.
 */
public class Async {

    public static <T> void run(final AsyncParseTask<T> task) {
        TaskScheduler.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.parseMessage();
                    TaskScheduler.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            task.onPostExecute(result);
                        }
                    });
                } catch (Exception e) {
                    AppLogger.logDefault(e);
                }
            }
        });
    }
}
