/*
 * Shows a tip with a choosing player's avatar and a seat-numbered label, and can hide itself when
 * a countdown ends. Callers chain the setters, and setCountdownSeconds has to come before
 * setCountdownVisible(true) because the length is read only when the timer starts. Timer
 * subscriptions live in one CompositeDisposable that is created on first use and cleared on hide,
 * on countdown completion and on detach.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Locale;

/**
 * 其他人选词状态提示
 */

public class DrawOtherChoiceWordHelper extends ConstraintLayout {

    private final ImageView avatarView;
    private final TextView labelView;

    /**
     * Seconds handed to AppUtils.countdownSeconds, read only at the moment the countdown starts,
     * so a later change does not affect a running timer; it is 0 until set.
     */
    private int countdownSeconds;
    private CompositeDisposable disposables;

    public DrawOtherChoiceWordHelper(Context context) {
        this(context, null);
    }

    public DrawOtherChoiceWordHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawOtherChoiceWordHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, ResourceHelper.getLayoutId("layout_draw_other_choice_word_tip"), this);

        avatarView = findViewById(ResourceHelper.getIdId("avatar"));
        labelView = findViewById(ResourceHelper.getIdId("tv_label"));
    }

    /**
     * Sets the label from the seat number with default-locale digits, so seat 3 gives "3号正在选词";
     * returns this for chaining.
     */
    public DrawOtherChoiceWordHelper setChoosingPlayer(int choosingSeatNumber, String avatarUrl) {
        ImageLoader2.loadUrlIntoView(getContext(), avatarView, avatarUrl);
        String label =  String.format(Locale.getDefault(), "%d号正在选词", choosingSeatNumber);
        labelView.setText(label);
        return this;
    }

    public DrawOtherChoiceWordHelper setCountdownVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);

        // Created on first use, so a hide before any show still has a container to clear.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        if (visible) {
            // Only the completion callback acts: when the countdown finishes the tip hides itself.
            disposables.add(AppUtils.countdownSeconds(countdownSeconds)
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // Drops the finished subscription from the container before hiding.
                            disposables.clear();
                            setVisibility(GONE);
                        }
                    }));
        } else {
            // Hiding cancels a running countdown so it cannot later hide a tip that was shown
            // again.
            disposables.clear();
        }

        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Still null if setCountdownVisible was never called.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDetachedFromWindow();
    }

    public DrawOtherChoiceWordHelper setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
        return this;
    }
}
