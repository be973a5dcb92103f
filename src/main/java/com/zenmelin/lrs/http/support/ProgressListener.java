/*
 * Receives progress updates as an int and a signal when the work finishes.
 */
package com.zenmelin.lrs.http.support;

public interface ProgressListener {

    void onProgress(int progress);

    void onFinished();

}
