/*
 * Shows a card revealing another player's number and whether that player's side is good or evil,
 * then swings an arrow into place. The constructor turns the raw actor type into isEvil. initData
 * picks icons and text from it and starts the base class countdown with the given delay. onShow
 * runs the matching arrow animation once the window is shown.
 */
package com.zenmelin.lrs.widget.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.DensityUtil;

public class OtherIdentityCardDialog extends CompatDialog {

    public static OtherIdentityCardDialog newInstance(Context context, int number, int type, int delay) {
        return new OtherIdentityCardDialog(context, number, type, delay);
    }

    private int delay;
    private OutlineTextView actorNumView;
    private ImageView arrowView, identityIcon;
    private int number;
    /**
     * True only for the BAD and WOLF actor types; every other value, including one valueOf cannot
     * map, is shown as good.
     */
    private boolean isEvil;

    public OtherIdentityCardDialog(Context context, int number, int type, int delay) {
        super(context);
        this.number = number;
        this.delay = delay;
        Defined.ActorType actorType = Defined.ActorType.valueOf(type);
        isEvil = actorType == Defined.ActorType.BAD || actorType == Defined.ActorType.WOLF;
    }

    @Override
    protected void bindViews(View rootView) {
        actorNumView = rootView.findViewById(ResourceHelper.getIdId("tv_actor_num"));
        arrowView = rootView.findViewById(ResourceHelper.getIdId("iv_bool_up"));
        identityIcon = rootView.findViewById(ResourceHelper.getIdId("tv_good_man"));
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The two animations differ only in the pivot point the arrow turns around.
     */
    public void showIdentity() {
        if (isEvil) {
            animateEvil();
        } else {
            animateGood();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // The pivots are fractions of the arrow's current size, so the animation starts here, once
        // the window is showing, rather than when the views are bound.
        showIdentity();
    }

    public void animateGood() {
        // The pivot sits near the arrow image's right edge and lower part, at 93.8% of its width
        // and 84.3% of its height.
        arrowView.setPivotX(arrowView.getWidth() * 0.938f);
        arrowView.setPivotY(arrowView.getHeight() * 0.843f);
        ViewCompat.setRotation(arrowView, 85);
        // From 85 degrees the arrow swings past rest and settles through 85, -10, 10, -5, 5, 0
        // over 800 ms; each of the five segments takes 160 ms at constant speed.
        ObjectAnimator goodAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 85, -10, 10, -5, 5, 0);
        goodAnimator.setDuration(800);
        goodAnimator.setInterpolator(new LinearInterpolator());
        goodAnimator.start();
    }

    public void animateEvil() {
        // Same swing as animateGood, around a pivot at 98.5% of the width and 70.2% of the height.
        arrowView.setPivotX(arrowView.getWidth() * 0.985f);
        arrowView.setPivotY(arrowView.getHeight() * 0.702f);
        ViewCompat.setRotation(arrowView, 85);
        ObjectAnimator evilAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", 85, -10, 10, -5, 5, 0).setDuration(800);
        evilAnimator.setDuration(800);
        evilAnimator.setInterpolator(new LinearInterpolator());
        evilAnimator.start();
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        window.setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_scale_commonbg_04"));
        window.setWindowAnimations(ResourceHelper.getStyleId("NoneDialogStyle"));
        WindowManager.LayoutParams params = window.getAttributes();
        // Window width is 76.4% of the screen, e.g. 825 px on a 1080 px screen.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.764f);
        window.setAttributes(params);
    }

    @Override
    protected void initData() {
        identityIcon.setImageResource(isEvil ? ResourceHelper.getDrawableId("ui_icon_huairen") : ResourceHelper.getDrawableId("ui_icon_haoren"));
        arrowView.setImageResource(isEvil ? ResourceHelper.getDrawableId("ui_icon_down") : ResourceHelper.getDrawableId("ui_icon_up"));
        // The identify_tip string is formatted with the player number.
        actorNumView.setText(getContext().getString(ResourceHelper.getStringId("identify_tip"), number));
        startCountdown(delay);
        // Back presses cannot close the card.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_other_identify_card");
    }
}
