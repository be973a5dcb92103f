/*
 * Shows a game header made of a top image that cross-fades between the two layers of its
 * TransitionDrawable, a god message line, an action countdown, a day board and a blessing banner.
 * Countdown calls are passed to ActionTimeView, which first gets the total time in milliseconds
 * and then starts or restarts its count, and day calls go to GameDayTimeBoard. The blessing banner
 * is built as a string with a colored head, and it slides and fades in from the top when shown and
 * out when hidden, through support-library transitions run on this layout.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.transition.Fade;
import android.support.transition.Slide;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.widget.ActionTimeView;
import com.zenmelin.lrs.widget.GameDayTimeBoard;
import com.zenmelin.wolf.common.ResourceHelper;

public class RoomHeaderBroadView extends ConstraintLayout {

    private final ImageView topImage;

    private final TextView godMessageView;
    private final ActionTimeView actionTimeView;
    private final GameDayTimeBoard dayTimeBoard;
    private final TextView blessingView;


    public RoomHeaderBroadView(Context context) {
        this(context, null);
    }

    public RoomHeaderBroadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomHeaderBroadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, ResourceHelper.getLayoutId("layout_room_header_broad"), this);
        topImage = findViewById(ResourceHelper.getIdId("topImage"));
        godMessageView = findViewById(ResourceHelper.getIdId("tv_god_say"));
        actionTimeView = findViewById(ResourceHelper.getIdId("tv_action_time"));
        dayTimeBoard = findViewById(ResourceHelper.getIdId("daytimeBoard"));
        blessingView = findViewById(ResourceHelper.getIdId("blessingView"));

    }

    public void setGodMessage(String message) {
        godMessageView.setText(message);
    }

    /**
     * Last state passed to setHighlighted. It starts false, so a first call with false does
     * nothing and the image stays on its first layer.
     */
    private boolean isHighlight;

    public void setHighlighted(boolean highlight) {
        if (isHighlight != highlight) {
            isHighlight = highlight;

            // The top image's drawable must be a TransitionDrawable or this cast throws, while a
            // null drawable is skipped. Both directions take 1200 ms, and the guard above keeps
            // repeated calls with the same value from restarting the fade.
            TransitionDrawable drawable = (TransitionDrawable) topImage.getDrawable();
            if (drawable != null) {
                if (highlight) {
                    drawable.startTransition(1200);
                } else {
                    drawable.reverseTransition(1200);
                }
            }
        }
    }

    public void pauseActionTime() {
        actionTimeView.pause();
    }

    public void startActionTime(long time) {
        actionTimeView.setActionTimeMillis(time).startCountdown();
    }

    /**
     * Sets the total before restarting from countdown, the same order startActionTime uses.
     */
    public void startActionTimeCountdown(int countdown, long totalTime) {
        actionTimeView.setActionTimeMillis(totalTime).restartCountdown(countdown);
    }

    public long getActionTimeLeft(long passTime) {
        return actionTimeView.getTimeLeft(passTime);
    }

    public void setActionDownCallback(ActionTimeView.ActionCallback callback) {
        actionTimeView.setActionDownCallback(callback);
    }

    public void setActionTime(long time) {
        actionTimeView.setActionTimeMillis(time);
    }

    public void setDayTime(int time, boolean isDay) {
        dayTimeBoard.showDay(time, isDay);
    }

    public void setDayTimeVisible(boolean visible) {
        dayTimeBoard.setVisibility(visible?VISIBLE:GONE);
    }

    public void showBlessing(String head, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(head);
        int len = builder.length();
        // The head text is colored over [0, len). For a head of "Day 2: ", len is 7 and only those
        // seven characters are colored. The content appended next stays uncolored, since an
        // EXCLUSIVE_EXCLUSIVE span does not grow over text inserted at its end.
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                ResourceHelper.getColorId("blessing_title_color")));
        builder.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(content);
        blessingView.setText(builder);
        // The transition must begin before the visibility change so that the change is captured
        // and animated on the next frame.
        TransitionManager.beginDelayedTransition(this, new SlideFadeInTransition());
        blessingView.setVisibility(VISIBLE);
    }

    public void hideBlessing() {
        // Begins the fade-out before the text and visibility changes so that they are animated,
        // and the old text is not kept.
        TransitionManager.beginDelayedTransition(this, new SlideFadeOutTransition());
        blessingView.setText(null);
        blessingView.setVisibility(GONE);
    }

    /**
     * Slides from the top and fades out, run together on the same targets. The in version below
     * differs only in the fade mode.
     */
    private static class SlideFadeOutTransition extends TransitionSet {

        public SlideFadeOutTransition() {
             initTransitions();
        }

        private void initTransitions() {
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new Slide(Gravity.TOP)).addTransition(new Fade(Fade.OUT));
        }
    }

    private static class SlideFadeInTransition extends TransitionSet {

        public SlideFadeInTransition() {
            initTransitions();
        }

        private void initTransitions() {
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new Slide(Gravity.TOP)).addTransition(new Fade(Fade.IN));
        }
    }
}
