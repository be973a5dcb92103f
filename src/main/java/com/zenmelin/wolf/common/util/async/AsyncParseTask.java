package com.zenmelin.wolf.common.util.async;

/**
 * parseMessage runs off the main thread, onPostExecute then gets its result on the main thread.
 */
public interface AsyncParseTask<T> {

    T parseMessage() throws Exception;

    void onPostExecute(T result);
}
