/*
 * A TextView that shows a seconds countdown as "Ns". restartCountdown subscribes to
 * AppUtils.countdownSeconds; each emitted value is stored in actionTime and shown, and when the
 * stream completes the callback's onTimeout receives the action type passed at start. Every start,
 * extension, pause, reset and detach clears the CompositeDisposable first, so it holds at most the
 * current countdown. addActionTime plays a one-second number roll-up, then resumes counting from
 * the larger total.
 */
package com.zenmelin.lrs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.util.AppLogger;

import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class ActionTimeView extends AppCompatTextView {

    public interface ActionCallback {
        void onCountdownTick(int actionType, Disposable d, long seconds);
        void onTimeout(int actionType);
    }

    private ValueAnimator animator;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Remaining seconds. Each tick overwrites it with the emitted value, and completion, error,
     * reset and detach set it to 0.
     */
    private long actionTime;
    public ActionCallback callback;

    public ActionTimeView(Context context) {
        this(context, null);
    }

    public ActionTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActionTimeView setActionTimeMillis(long actionTimeMillis) {
        // Integer division drops the partial second and one is added: 5000 ms and 5999 ms both
        // give 6, and 0 gives 1.
        actionTime = (actionTimeMillis / 1000) + 1;
        AppLogger.logTagged("ActionTime", "setActionTime() called with: totalActionTime = [" + actionTime + "]");
        return this;
    }

    public ActionTimeView setActionTimeSeconds(int actionSeconds) {
        actionTime = actionSeconds;
        return this;
    }

    // 延长倒计时，返回新的总时间；未增加时返回0
    public long addActionTime(long addMills) {
        // The argument is added directly to the stored seconds value. A zero or negative amount
        // does not make the total larger, so nothing changes and 0 is returned.
        long newTotalActionTime = this.actionTime + addMills;
        if (newTotalActionTime <= this.actionTime) {
            return 0;
        }

        // Rolls the label from the old total to one below the new total over one second; for
        // example, from 5 to 14 when 10 is added.
        animateCountdown((int) this.actionTime, ((int) newTotalActionTime) - 1);

        // The running countdown is dropped before the new total is stored, so two streams never
        // write actionTime at the same time. The restarted countdown always reports action type
        // -1.
        disposables.clear();
        this.actionTime = newTotalActionTime;
        disposables.add(AppUtils.countdownSeconds(actionTime).subscribeWith(createCountdownObserver(-1)));

        return this.actionTime;
    }

    @NonNull
    private DisposableObserver<Long> createCountdownObserver(final int actionType) {
        return new DisposableObserver<Long>() {
            @Override
            public void onNext(Long seconds) {
                handleTick(seconds);
            }

            public void handleTick(@NonNull Long seconds) {
                ActionTimeView.this.actionTime = seconds;
                ActionTimeView.this.setText(String.format(Locale.getDefault(), "%ds", actionTime));
                // Each tick hands the callback a null Disposable, so a listener cannot cancel
                // through that argument.
                if (callback == null) return;
                callback.onCountdownTick(actionType, null, seconds);
            }

            @Override
            public void onError(Throwable e) {
                // An error zeroes the time without calling onTimeout.
                disposables.clear();
                ActionTimeView.this.actionTime = 0;
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.onTimeout(actionType);
                }
                disposables.clear();
                ActionTimeView.this.actionTime = 0;
            }
        };
    }

    private void animateCountdown(int from, int to) {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        animator = ValueAnimator.ofInt(from, to).setDuration(1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setText(String.format(Locale.getDefault(), "%ds", value));
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void startCountdown() {
        restartCountdown(-1);
    }

    public void restartCountdown(final int actionType) {
        disposables.clear();
        // With no time left, onTimeout fires at once with the given type and no stream is started.
        if (actionTime <= 0) {
            if (this.callback != null) {
                this.callback.onTimeout(actionType);
            }
            return;
        }

        disposables.add(AppUtils.countdownSeconds(actionTime).subscribeWith(createCountdownObserver(actionType)));
    }

    /**
     * Stops the ticks and keeps the shown time; a later start counts on from the set total.
     */
    public void pause() {
        disposables.clear();
    }

    /**
     * The time left, in ms, once passTime more ms have gone by; 0 when that is past the end.
     */
    public long getTimeLeft(long passTime) {
        // For example, actionTime 6 with passTime 2500 gives 3500, and passTime 7000 gives 0.
        return Math.max(0, actionTime * 1000 - passTime);
    }

    public void resetCountdown() {
        setText("");
        actionTime = 0;
        disposables.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The callback is dropped first. Clearing the disposables disposes the observer without
        // running onComplete, so no timeout reaches the owner after detach.
        callback = null;
        disposables.clear();
        actionTime = 0;
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    public void setActionDownCallback(ActionCallback callback) {
        this.callback = callback;
    }
}
