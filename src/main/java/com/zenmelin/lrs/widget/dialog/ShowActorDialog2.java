/*
 * Shows a role card dialog built from a ResBundle. It has an icon, a background image, and skill
 * and target lines made from string resources. The window is sized to 80% of the screen width. A
 * positive delay starts the base dialog's countdown with that value and blocks cancelling.
 * Otherwise the countdown uses 20 and the dialog can be cancelled.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.module.basic.bean.ResBundle;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

public class ShowActorDialog2 extends CompatDialog {
    private ResBundle actor;
    private ImageView actorImage;
    private ImageView actorTitleImage;
    private TextView targetText;
    /**
     * Only its sign matters beyond being passed on: a positive value is used as the countdown, and
     * anything else falls back to 20.
     */
    private final int duration;
    private TextView skillText;

    public ShowActorDialog2(Context context, ResBundle resBundle, int delay) {
        super(context);
        actor = resBundle;
        this.duration = delay;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_show_actor");
    }

    @Override
    protected void bindViews(View view) {
        actorImage = (ImageView) findViewById(ResourceHelper.getViewId("iv_actor"));
        actorTitleImage = (ImageView) findViewById(ResourceHelper.getViewId("tv_actor"));
        skillText = (TextView) findViewById(ResourceHelper.getViewId("tv_skill"));
        targetText = (TextView) findViewById(ResourceHelper.getViewId("tv_target"));
    }

    @Override
    protected void initData() {
        actorImage.setImageResource(actor.getIconRes());
        actorTitleImage.setImageResource(actor.getBgRes());
        // Both resources are format strings that take the label text as their argument.
        skillText.setText(getContext().getString(actor.getSubtitleRes(), "技能："));
        targetText.setText(getContext().getString(actor.getContentRes(), "目标："));
        // Zero or negative delay selects the fixed countdown and leaves back press and outside
        // touch able to close the dialog.
        if (duration > 0) {
            startCountdown(duration);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            startCountdown(20L);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a screen 1080 px wide gives a window 864 px wide; the height wraps the
        // content.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

}
