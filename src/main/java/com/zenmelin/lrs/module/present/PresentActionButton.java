/*
 * Shows a floating image button that can be dragged inside its parent and snaps to the left or
 * right edge on release, while a tap opens the present dialog. Each press records the parent's
 * size and window top, each move shifts the view by the finger's delta within those bounds, and a
 * move of 2 px or more marks the gesture as a drag, which suppresses the click. setInitData must
 * run before any tap or showPresentDialog call, since the dialog is built from that data. The
 * dialog is looked up by the "present" tag so one already registered is reused.
 */
package com.zenmelin.lrs.module.present;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;

/**
 * <p>
 * 可拖动的按钮
 */
public class PresentActionButton extends AppCompatImageView implements View.OnClickListener {

    /**
     * Kept after the first lookup or creation and reused on later calls.
     */
    private EasyPresentDialog presentDialog;
    private ViewPropertyAnimator animator;
    private boolean dragged = false; // 判断当前是否拖动状态
    private float downX;
    private float downY;
    private int parentWidth = 0;    // 父布局的宽度
    private int parentHeight = 0;   // 父布局的高度
    private int parentTop = 0;  // 父view在 Window 中的top

    /**
     * -1 marks setInitData as not yet called.
     */
    private int presentIndex = -1;
    private ArrayList<PersonPopItem> persons;
    private String presentTitle;
    private boolean dialogFlag;

    public PresentActionButton(Context context) {
        this(context, null);
    }

    public PresentActionButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresentActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view handles its own clicks; onTouchEvent keeps them from firing after a drag.
        setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates keep the delta independent of the view moving under the finger.
        float newX = event.getRawX();
        float newY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                downX = newX;
                downY = newY;
                // Bounds are captured once per press and used for the whole gesture; without a
                // parent they keep earlier values, 0 at first, and then nearly every move falls
                // outside and is ignored.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    int[] location = new int[2];
                    parent.getLocationInWindow(location);
                    parentHeight = parent.getMeasuredHeight();
                    parentWidth = parent.getMeasuredWidth();
                    parentTop = location[1];
                }
                // Scales to 1.1 on press; ACTION_UP scales back to 1.
                animateScale(false);    // 缩放一下,用来表示拖动或点击
                break;
            case MotionEvent.ACTION_MOVE:
                // The x check treats the parent as starting at the screen's left edge, while y is
                // checked against the parent's window top.
                if (newX < 0 || newX > parentWidth || newY < parentTop || newY > parentTop + parentHeight) {
                    break;
                }
                // 将偏移量和手指坐标转换为标准坐标(父控件内)
                float difX = newX - downX;
                float difY = newY - downY;

                if (!dragged) { // 移动距离在安全距离内,认为是点击
                    // Example: a move of (1, 1) has distance about 1.41, under 2, so dragged stays
                    // false; (3, 0) sets it, and it stays set until the next press.
                    dragged = !(Math.sqrt(difX * difX + difY * difY) < 2);
                }

                // 实际坐标
                float currentX = getX(); // -- 现在的位置,就是偏移后的位置
                float currentY = getY();

                currentX += difX;
                currentY += difY;

                float formatedX = parentWidth - getWidth();     // -- x最大值
                float formatedY = parentHeight - getHeight();   // -- y最大值

                // formatedX ends as currentX clamped to 0 through parentWidth minus the width.
                // Example: parent 1080, button 120, x 1000 moved by +50 gives 1050, clamped to
                // 960.
                if (currentX < 0) {
                    formatedX = 0f;
                } else if (currentX > formatedX) {
                    currentX = formatedX;
                } else {
                    formatedX = currentX;
                }

                if (currentY < 0) {// -- 往上
                    formatedY = 0f;
                } else if (currentY > formatedY) {// --往下
                    currentY = formatedY;
                } else {// --中间
                    formatedY = currentY;
                }
                setX(formatedX);
                setY(formatedY);
                // Resetting the last position makes each move apply only the delta since the
                // previous event.
                downX = newX;
                downY = newY;
                break;
            case MotionEvent.ACTION_UP:
                animateScale(true);// 缩放一下,用来表示拖动或点击
                float limitX = parentWidth / 2f;
                // downX now holds the finger's last x, so the side follows the finger, not the
                // button's centre. Example: with a parent 1080 wide, release at x 600 snaps to
                // 1080 minus the width.
                if (downX <= limitX) { // -- 在中线左边算左边否则算右边
                    animate().setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(250)
                            .x(0).start();
                } else {
                    animate().setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(250)
                            .x(parentWidth - getWidth()).start();
                }
                break;
        }
        // Once dragged, every event of the gesture is consumed here, so ACTION_UP skips the
        // default handling and no click fires.
        if (dragged) return true;
        return super.onTouchEvent(event);
    }

    private void animateScale(boolean reset) {
        // Cancels the earlier scale run so press and release scales do not overlap.
        if (animator != null) animator.cancel();
        animator = animate()
                .scaleX(reset ? 1f : 1.1f)
                .scaleY(reset ? 1f : 1.1f)
                .setDuration(200);
        animator.start();
    }

    /**
     * Stored values reach only a dialog created later; once presentDialog exists, new data is not
     * passed to it.
     */
    public void setInitData(int presentIndex, String presentTitle, ArrayList<PersonPopItem> persons, boolean dialogFlag) {
        this.presentIndex = presentIndex;
        this.persons = persons;
        this.presentTitle = presentTitle;
        this.dialogFlag = dialogFlag;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        showPresentDialog(null);
    }

    /**
     * 设置选中的用户,并显示对话框
     */
    @SuppressLint("WrongConstant")
    public boolean showPresentDialog(String userId) {
        if (presentIndex == -1 || persons == null) {
            throw new IllegalArgumentException("please call setInitData method first before click");
        }
        Context context = getContext();
        // Only a FragmentActivity context can host the dialog; with any other context nothing is
        // shown, yet true is still returned.
        if (context instanceof FragmentActivity) {
            FragmentActivity compatActivity = (FragmentActivity) context;
            // Looking up the tag first picks up a dialog already registered under "present"
            // instead of creating a second one.
            Fragment dialog = compatActivity.getSupportFragmentManager().findFragmentByTag("present");
            if (dialog instanceof EasyPresentDialog) {
                presentDialog = (EasyPresentDialog) dialog;
            }
            if (presentDialog == null) {
                presentDialog = EasyPresentDialog.newInstance(presentIndex, presentTitle, persons, dialogFlag);
            }
            // Set on every call; a tap passes null.
            presentDialog.setUserId(userId);
            // Both checks avoid showing a fragment that is already added or showing, since adding
            // an added fragment fails.
            if (!presentDialog.isDialogShowing() && !presentDialog.isAdded()) {
                presentDialog.show(compatActivity.getSupportFragmentManager(), "present");
            }
        }
        return true;
    }
}
