/*
 * A non-cancellable alert that shows either a player's numbered avatar or an empty-state layout,
 * then closes itself after a given number of seconds. onCreate builds the views and a
 * CountDownTimer. The show listener starts the timer, and the timer's finish dismisses the dialog.
 * The dismiss listener and onDetachedFromWindow both cancel the timer, so it stops once the dialog
 * is gone.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenmelin.lrs.module.game.wolf.base.bean.NamedCount;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.NumberAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

/**
 * 警长警告
 */
public class SheriffAlertDialog extends AppCompatDialog {

    /**
     * May be null, which makes onCreate show the empty-state layout instead of the avatar.
     */
    private NamedCount player;
    /**
     * Display time in seconds; onCreate converts it to milliseconds for the timer.
     */
    private int seconds;

    private NumberAvatarView avatarView;

    private CountDownTimer countDownTimer;

    public SheriffAlertDialog(Context context, NamedCount player, int seconds) {
        super(context);
        this.player = player;
        this.seconds = seconds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getLayoutId("dialog_sheriff_alert"));
        setCanceledOnTouchOutside(false);
        // With both cancel paths off, back presses and outside touches do nothing; only the timer
        // or an explicit dismiss closes the dialog.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(ResourceHelper.getStyleId("NormalDialogStyle"));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 76% of the screen width, truncated to int; for example, 1080 px gives 820.
            layoutParams.width = (int) (DensityUtil.getScreenWidth(this.getContext()) * 0.76f);
            window.setAttributes(layoutParams);
        }

        if (player != null) {
            avatarView = (NumberAvatarView) findViewById(ResourceHelper.getIdId("avatarView"));
            LinearLayout contentLayout = findViewById(ResourceHelper.getIdId("ll_content"));
            if (contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
            // count becomes the number drawn on the avatar, and name is passed to loadAvatarUrl as
            // the image source.
            avatarView.setAvatarNumber(player.count);
            ImageLoader2.loadAvatarUrl(getContext(), avatarView, player.name);
        } else {
            LinearLayout noContentLayout =  findViewById(ResourceHelper.getIdId("ll_no_content"));
            if (noContentLayout != null) {
                noContentLayout.setVisibility(View.VISIBLE);
            }
        }

        // int multiplication, so 5 seconds gives 5000 ms with 1000 ms ticks. onTick is empty and
        // only onFinish acts. The timer is created here but started only by the show listener.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the timer when the dialog is closed before the time runs out.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Covers the window being detached without a dismiss, so the timer cannot fire afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
