package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import io.a.b.b_2;
import io.a.d.a_2;
import io.a.d.g;

import java.util.Locale;

/**
 * 其他人选词状态提示
 */

public class DrawOtherChoiceWordHelper extends ConstraintLayout {

    /**
     * Hint shown while another player picks a word. It shows the chooser's avatar and seat, and
     * can hide itself when a countdown finishes.
     */
    private final ImageView avatarView;
    private final TextView labelView;

    /**
     * Read only when setCountdownVisible(true) starts a countdown, so set it first. Later changes
     * do not affect a running countdown. Defaults to 0.
     */
    private int countdownSeconds;
    private b_2 disposables;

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

    public DrawOtherChoiceWordHelper setChoosingPlayer(int choosingSeatNumber, String avatarUrl) {
        ImageLoader2.loadUrlIntoView(getContext(), avatarView, avatarUrl);
        // Example: seat 3 gives "3号正在选词".
        String label =  String.format(Locale.getDefault(), "%d号正在选词", choosingSeatNumber);
        labelView.setText(label);
        return this;
    }

    public DrawOtherChoiceWordHelper setCountdownVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);

        // Created on first use and kept, so each visible call adds another subscription to the
        // same holder.
        if (disposables == null) {
            disposables = new b_2();
        }

        if (visible) {
            disposables.a(AppUtils.countdownSeconds(countdownSeconds)
                    .subscribe(new g<Integer>() {
                        @Override
                        public void a(Integer integer) throws Exception {

                        }
                    }, new g<Throwable>() {
                        @Override
                        public void a(Throwable throwable) throws Exception {

                        }
                    }, new a_2() {
                        @Override
                        public void a() throws Exception {
                            // When the countdown completes, the view hides itself, so callers need
                            // not hide it on timeout.
                            disposables.a();
                            setVisibility(GONE);
                        }
                    }));
        } else {
            disposables.a();
        }

        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Still null if setCountdownVisible was never called.
        if (disposables != null) {
            disposables.a();
        }
        super.onDetachedFromWindow();
    }

    public DrawOtherChoiceWordHelper setCountdownSeconds(int countdownSeconds) {
        this.countdownSeconds = countdownSeconds;
        return this;
    }
}
