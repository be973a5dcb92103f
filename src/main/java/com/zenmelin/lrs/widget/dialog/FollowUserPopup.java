/*
 * Shows a full-width banner at the top of the screen saying that a user followed the current one,
 * with that user's nickname and avatar, and closes it on its own about three seconds after it
 * appears. The constructor inflates the layout and fills it from the follow event. showAtLocation
 * posts the start of a countdown to the message view, so the countdown begins only after the show
 * call returns. The timer holds the popup weakly and dismisses it when it finishes, and onDismiss
 * cancels the timer so that an early dismissal stops the countdown.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.lang.ref.WeakReference;

public class FollowUserPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Stays null until the runnable posted in showAtLocation has run, which is why onDismiss
     * checks it before cancelling.
     */
    private FollowCountDownTimer dismissTimer;

    private final SimpleAvatarView avatarView;
    private final TextView messageText;

    private final NewFollowEvent followInfo;
    private Context context;

    public FollowUserPopup(Context context, NewFollowEvent followInfo) {
        super(context);

        this.followInfo = followInfo;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("window_user_follow"), null);
        setContentView(contentView);

        messageText = ((TextView) contentView.findViewById(ResourceHelper.getIdId("text")));
        avatarView = ((SimpleAvatarView) contentView.findViewById(ResourceHelper.getIdId("iv_user_avatar")));

        setBackgroundDrawable(ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("ui_frame_heise")));

        // The banner spans the whole screen width, and its height follows the inflated content.
        setWidth(DensityUtil.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(ResourceHelper.getStyleId("InvitePushStyle"));

        // The popup listens to its own dismissal so it can cancel the countdown whichever way it
        // closes.
        setOnDismissListener(this);
        messageText.setText(followInfo.nickname + " 关注了你");
        ImageLoader2.loadAvatarUrl(context, avatarView, followInfo.avatar);
    }

    public void show(View parentView) {
        showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (messageText != null) {
            messageText.post(new Runnable() {
                @Override
                public void run() {
                    // A fresh timer is created on each show call and stored in the field, so
                    // onDismiss cancels only the most recent one.
                    dismissTimer = new FollowCountDownTimer(FollowUserPopup.this);
                    dismissTimer.start();
                }
            });
        }
    }

    @Override
    public void onDismiss() {
        // Null when the popup is dismissed before the posted runnable has had a chance to run.
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
    }

    /**
     * Static, so it holds no implicit reference to the outer popup; the weak reference lets the
     * popup be collected while a timer is still pending.
     */
    private static final class FollowCountDownTimer extends CountDownTimer {
        private WeakReference<FollowUserPopup> popupRef;

        FollowCountDownTimer(FollowUserPopup popup) {
            // Runs for 3000 ms with ticks every 1000 ms; onTick is empty, so only onFinish has any
            // effect.
            super(3 * 1000, 1 * 1000);
            popupRef = new WeakReference<>(popup);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            FollowUserPopup popup = popupRef.get();
            if (popup != null) {
                // Any exception thrown by dismiss is printed and swallowed, so it never escapes
                // the timer callback.
                try {
                    popup.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
