/*
 * Plugged into retryWhen: each error waits a fixed delay and then resubscribes the source
 * Flowable, until the error count reaches the limit; that error is passed on and ends the chain.
 */
package com.zenmelin.wolf.common.communication.netty;

import com.zenmelin.wolf.common.util.AppLogger;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    private int retryCount; // 当前已经重试次数
    private long delayMillis; // 延迟delayMillis毫秒之后重连
    private int maxRetries; // 最大重连次数

    /**
     * The arguments are the delay first and the error limit second, so (3_000, 1_000) means 3 s
     * and 1000.
     */
    public RetryWithDelay(long delayMillis, int maxRetries) {
        this.delayMillis = delayMillis;
        this.maxRetries = maxRetries;

    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) throws Exception {

        return errors
                .flatMap(new Function<Throwable, Publisher<Long>>() {
                    @Override
                    public Publisher<Long> apply(Throwable throwable) throws Exception {
                        // retryCount is never reset, so it counts every error this instance has
                        // seen. Example with (3_000, 1_000): errors 1 to 999 each wait 3 s and
                        // resubscribe, and the 1000th error ends the chain.
                        retryCount++;
                        AppLogger.logTagged("ContentValues", "get error, it will try after " + delayMillis + " millisecond, retry count " + retryCount);
                        if (retryCount < maxRetries) {
                            // When this Flowable emits, the original Flowable will be retried (i.e. re-subscribed)
                            return Flowable.timer(delayMillis,
                                    TimeUnit.MILLISECONDS);
                        }
                        return Flowable.error(throwable);
                    }
                });
    }
}
