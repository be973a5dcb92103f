/*
 * A circular drawing-tool panel with nine color buttons, three pen-size buttons, a clear button
 * and a palette button that expands or collapses it around an anchor view. Every button click goes
 * through onClick, which forwards to PaletteListener as a generic onViewClicked plus one specific
 * callback (color index, pen mode or clear); nothing is forwarded while no listener is set.
 * attachToAnchor finds a writeBoardView sibling of the anchor, and animatePalette grows or shrinks
 * the panel between 0 and half that board's height, pulling the circle-constrained children with
 * it. The expanded and animating flags are shared by these methods and the animator's end
 * listener, which flips expanded and notifies the listener.
 */
package com.zenmelin.lrs.module.game.draw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import java.lang.ref.WeakReference;

/**
 * 你画我猜的画笔面板
 */

public class DrawPaletteLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * Toggle button for expanding and collapsing; handed to callers by getPaletteView.
     */
    private View paletteButton;
    /**
     * The two bars whose background colors mark the selected pen mode in onClick.
     */
    private View colorBarTop;
    private View colorBarBottom;
    private View clearButton;
    /**
     * Nine color buttons; waterViews[i] has id palette_water_0(i+1).
     */
    private View[] waterViews;
    private View[] colorBars;
    private View[] penTextViews;
    /**
     * Pen-size circles in thin, medium, thick order; index 1 is the default pen.
     */
    private View[] penCircleViews;

    private PaletteListener listener;
    /**
     * Flipped only in onAnimationEnd, so during an animation it still holds the state the
     * animation started from.
     */
    private boolean expanded;
    /**
     * True while the animator runs; it makes attachToAnchor ignore calls and onInterceptTouchEvent
     * swallow touches.
     */
    private boolean animating;
    /**
     * Weak so the panel does not keep the anchor alive; null until the first attachToAnchor.
     */
    private WeakReference<View> anchorRef;

    private ValueAnimator expandAnimator;

    public DrawPaletteLayout(Context context) {
        this(context, null);
    }

    public DrawPaletteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawPaletteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, ResourceHelper.getLayoutId("layout_draw_palette"), this);
        initViews();
    }

    public View getPaletteView() {
        return paletteButton;
    }

    private void initViews() {
        paletteButton = findViewById(ResourceHelper.getIdId("palette"));
        clearButton = findViewById(ResourceHelper.getIdId("palette_clear"));
        colorBarTop = findViewById(ResourceHelper.getIdId("palette_view1"));
        colorBarBottom = findViewById(ResourceHelper.getIdId("palette_view2"));

        waterViews = new View[9];
        for (int i = 0; i < waterViews.length; i++) {
            // i + 1 after the literal 0 gives palette_water_01 to palette_water_09; the
            // single-digit pattern holds only because there are nine.
            waterViews[i] = findViewById(ResourceHelper.getIdId(String.format("palette_water_0%s", i+1)));
        }
        penTextViews = new View[3];
        for (int i = 0; i < penTextViews.length; i++) {
            penTextViews[i] = findViewById(ResourceHelper.getIdId(String.format("palette_text%s",i+1)));
        }
        colorBars = new View[2];
        for (int i = 0; i < colorBars.length; i++) {
            // Resolves the same two views as colorBarTop and colorBarBottom.
            colorBars[i] = findViewById(ResourceHelper.getIdId(String.format("palette_view%s",i+1)));
        }
        penCircleViews = new View[3];
        for (int i = 0; i < penCircleViews.length; i++) {
            penCircleViews[i] = findViewById(ResourceHelper.getIdId(String.format("palette_circle%s",i+1)));
        }

        bindClicks();
    }

    public void selectDefaultPen() {
        // Goes through onClick, so the listener hears MEDIUM only if one is already set.
        penCircleViews[1].performClick();
    }

    private void bindClicks() {
        clearButton.setOnClickListener(this);

        for (View colorView : waterViews) {
            colorView.setOnClickListener(this);
        }

        for (View penTextView : penTextViews) {
            penTextView.setOnClickListener(this);
        }

        for (View penCircle : penCircleViews) {
            penCircle.setOnClickListener(this);
        }

        //调色板
        paletteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles around the anchor saved by an earlier attachToAnchor; if that anchor has
                // been collected, attachToAnchor gets null and does nothing.
                View anchor = anchorRef.get();
                attachToAnchor(anchor);
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Nullable
    public View getAnchorView() {
        return anchorRef != null ? anchorRef.get() : null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches the panel so it does not fall through to the views
        // behind it.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting routes the events to onTouchEvent, which consumes them, so no child can be
        // clicked mid-animation.
        if (animating) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public void attachToAnchor(View anchor) {
        // A toggle during an animation is dropped rather than queued.
        if (animating) return;

        if (anchor != null) {
            anchorRef = new WeakReference<>(anchor);

            // The anchor's parent must be a ViewGroup holding a writeBoardView, and that board
            // must already be measured, since its measured height sizes the panel.
            ViewGroup drawContaierLayout = (ViewGroup) anchor.getParent();
            View writeBoardView = drawContaierLayout.findViewById(ResourceHelper.getIdId("writeBoardView"));
            int measuredHeight = writeBoardView.getMeasuredHeight();
            animatePalette(measuredHeight);
        }
    }

    private void animatePalette(int drawBoardHeight) {
        ConstraintLayout.LayoutParams param1 = (ConstraintLayout.LayoutParams) this.penTextViews[0].getLayoutParams();
        // The pen labels circle at 35% of the board height: a 600 px board gives a radius of 210.
        param1.circleRadius = (int) ((drawBoardHeight * 0.7 )/ 2);
        this.penTextViews[0].setLayoutParams(param1);

        this.animating = true;

        View anchor = getAnchorView();
        // Expanding hides the anchor; onAnimationEnd shows it again only after a collapse.
        if (anchor != null && !expanded) {
            anchor.setVisibility(GONE);
        }

        // For a 600 px board, expanding animates 0 to 300 and collapsing 300 to 0.
        int startPaletteSize = this.expanded ? (drawBoardHeight / 2)
                : 0;
        int endPaletteSize = this.expanded ? 0
                : (drawBoardHeight / 2);

        for (View waterPos : this.waterViews) {
            // Color buttons are fully opaque when expanding starts and invisible when collapsing
            // starts, with no fade between.
            waterPos.setAlpha(this.expanded ? 0 : 1.f);
        }

        // Built on first use and again after a detach. The listeners read fields at run time, so a
        // reuse only needs new start and end values.
        if (this.expandAnimator == null) {
            this.expandAnimator = ValueAnimator.ofInt(startPaletteSize, endPaletteSize);
            this.expandAnimator.setDuration(200);
            this.expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    // Width and height both follow the animated value, so the panel stays square.
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.width = animatedValue;
                    layoutParams.height=animatedValue;

                    //按面板大小调整颜色按钮的环绕半径
                    for (View view : waterViews) {
                        ConstraintLayout.LayoutParams pos = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                        // Color ring radius is 81% of the current size: at 300 it is 243.
                        pos.circleRadius = (int) (animatedValue * 0.81);
                    }

                    ConstraintLayout.LayoutParams cParams = (ConstraintLayout.LayoutParams) clearButton.getLayoutParams();
                    // Clear button sits at half the size: 150 at 300.
                    cParams.circleRadius = (int) (animatedValue * 0.5);
                    clearButton.setLayoutParams(cParams);
                }
            });
            this.expandAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The only place expanded changes, so it becomes true only after an expansion
                    // has run to the end.
                    expanded = !expanded;
                    animating = false;

                    View anchor = getAnchorView();
                    if (!expanded && anchor != null) {
                        anchor.setVisibility(VISIBLE);
                    }

                    // Reports the new state after the flip, so callers see true once fully
                    // expanded.
                    if (listener != null) {
                        listener.onExpandChanged(expanded);
                    }
                }
            });
        } else {
            // Reuses the animator; only the range changes because both listeners read fields when
            // they run.
            expandAnimator.setIntValues(startPaletteSize, endPaletteSize);
        }
        expandAnimator.start();
    }

    public void setDrawPaletteListener(PaletteListener listener) {
        this.listener = listener;
        // Re-selects the medium pen so a newly set listener learns the starting pen mode and the
        // pen visuals match it.
        if (this.penCircleViews[1] != null) {
            this.penCircleViews[1].performClick();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        // Fires for every click, before and regardless of the specific callback below.
        listener.onViewClicked(v);
        int vid = v.getId();

        // A pen's label and circle share a branch, so tapping either selects the same mode.
        if (vid == ResourceHelper.getIdId("palette_clear")) {//清除
            this.listener.onClearClicked(v);
        } else if (vid == ResourceHelper.getIdId("palette_text1") || vid == ResourceHelper.getIdId("palette_circle1")) {//画笔
            this.listener.onPenModeSelected(Defined.PenMode.THIN);
            //更新画笔样式
            int color = 0xBD000000;
            selectPenView(this.penCircleViews[0]);
            colorBarBottom.setBackgroundColor(color);
            colorBarTop.setBackgroundColor(color);
        } else if (vid == ResourceHelper.getIdId("palette_text2") || vid == ResourceHelper.getIdId("palette_circle2")) {
            this.listener.onPenModeSelected(Defined.PenMode.MEDIUM);
            //更新画笔样式
            int color = 0xFFC6F6A9;
            selectPenView(this.penCircleViews[1]);
            colorBarBottom.setBackgroundColor(0xBD000000);
            colorBarTop.setBackgroundColor(color);
        } else if (vid == ResourceHelper.getIdId("palette_text3") || vid == ResourceHelper.getIdId("palette_circle3")) {
            this.listener.onPenModeSelected(Defined.PenMode.THICK);
            //更新画笔样式
            int color = 0xFFC6F6A9;
            selectPenView(this.penCircleViews[2]);
            colorBarBottom.setBackgroundColor(color);
            colorBarTop.setBackgroundColor(color);
        } else if (vid == ResourceHelper.getIdId("palette_water_01")) {//选择颜色
            // Indices run in reverse: palette_water_01 reports 8 and palette_water_09 reports 0,
            // so waterViews[i] reports 8 - i.
            this.listener.onWaterSelected(8);
        } else if (vid == ResourceHelper.getIdId("palette_water_02")) {
            this.listener.onWaterSelected(7);
        } else if (vid == ResourceHelper.getIdId("palette_water_03")) {
            this.listener.onWaterSelected(6);
        } else if (vid == ResourceHelper.getIdId("palette_water_04")) {
            this.listener.onWaterSelected(5);
        } else if (vid == ResourceHelper.getIdId("palette_water_05")) {
            this.listener.onWaterSelected(4);
        } else if (vid == ResourceHelper.getIdId("palette_water_06")) {
            this.listener.onWaterSelected(3);
        } else if (vid == ResourceHelper.getIdId("palette_water_07")) {
            this.listener.onWaterSelected(2);
        } else if (vid == ResourceHelper.getIdId("palette_water_08")) {
            this.listener.onWaterSelected(1);
        } else if (vid == ResourceHelper.getIdId("palette_water_09")) {
            this.listener.onWaterSelected(0);
        }

    }

    // 画笔选中样式
    public void selectPenView(View view) {
        // Clears every circle first so exactly one stays selected.
        for (View penCircle : penCircleViews) {
            penCircle.setSelected(false);
        }
        view.setSelected(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (expandAnimator != null) {
            // Listeners are removed before end() so the forced finish neither flips expanded nor
            // notifies; the animator is rebuilt on next use, while expanded keeps its last
            // finished value.
            expandAnimator.removeAllListeners();
            expandAnimator.end();
            expandAnimator = null;
            animating = false;
        }
        // The listener must be set again after reattaching, or every click returns early.
        listener = null;
        super.onDetachedFromWindow();
    }

    /**
     * Callbacks from the panel; onWaterSelected gets an index from 0 to 8 and onExpandChanged the
     * state after each finished animation.
     */
    public interface PaletteListener {

        void onWaterSelected(int pos);

        void onClearClicked(View v);

        void onPenModeSelected(Defined.PenMode penMode);

        void onViewClicked(View v);

        void onExpandChanged(boolean expand);
    }
}
