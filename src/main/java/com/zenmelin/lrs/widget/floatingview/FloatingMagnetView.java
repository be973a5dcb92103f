/*
 * Frame layout that follows the finger inside the screen, kept below the status bar and within the
 * screen edges, and reports short presses to a MagnetViewListener. ACTION_DOWN records where the
 * view and the finger started and refreshes the limits, each move places the view at its start
 * plus the finger's travel, and ACTION_UP reports a click when the press lasted under 150 ms.
 * Horizontal movement can be switched off.
 */
package com.zenmelin.lrs.widget.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenmelin.wolf.common.util.DensityUtil;

public class FloatingMagnetView extends FrameLayout {

    /**
     * maxX and maxY are the largest x and y the view may take: screen size minus the view's own
     * size, as set by updateBounds.
     */
    protected int maxX;
    private float viewStartX;
    private float viewStartY;

    private float touchStartX;
    private float touchStartY;

    private long downTime;

    protected MagnetViewListener listener;

    private int maxY;
    /**
     * The status bar height, so the view cannot be dragged under it.
     */
    private int minY;

    //是否支持水平移动
    private boolean supportHorizontal = true;

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        minY = DensityUtil.getStatusBarHeight(getContext());
        setClickable(true);
        // Before layout getWidth and getHeight return 0, so these first limits equal the full
        // screen size; the refresh on each ACTION_DOWN replaces them once the view is measured.
        updateBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                updateBounds();
                break;
            case MotionEvent.ACTION_UP:
                snapToEdge();
                if (isClickGesture()) {
                    notifyClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveView(event);
                break;
        }
        // Returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    protected void notifyClick() {
        if (listener != null) {
            listener.onMagnetClick(this);
        }
    }

    protected boolean isClickGesture() {
        final long endTime = System.currentTimeMillis();
        // Only elapsed time counts, not distance, so a quick short drag also counts as a click.
        return endTime - downTime < 150;
    }

    private void moveView(MotionEvent event) {
        // Example: the view started at y 200 and the finger moved from 500 to 450, giving y 150,
        // which is then held between minY and maxY.
        float y = viewStartY + event.getRawY() - touchStartY;
        if (y < minY) {
            y = minY;
        }
        setY(y > maxY ? maxY : y);

        if (!supportHorizontal) {
            return;
        }
        float x = viewStartX + event.getRawX() - touchStartX;
        if (x < 0) {
            x = 0;
        }
        if (x > maxX) {
            x = maxX;
        }
        setX(x);
    }

    private void recordTouchDown(MotionEvent event) {
        viewStartX = getX();
        viewStartY = getY();
        touchStartX = event.getRawX();
        touchStartY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    protected void updateBounds() {
        maxX = DensityUtil.getScreenWidth(getContext()) - getWidth();
        maxY = DensityUtil.getScreenHeight(getContext()) - getHeight();
    }

    public void snapToEdge() {
        if (!isOnLeftHalf()) {
            float endX = maxX - 13;
        }
    }

    protected boolean isOnLeftHalf() {
        // Integer half of maxX; e.g. maxX 900 gives 450, so x 300 counts as the left half.
        int halfMaxX = maxX / 2;
        return getX() < halfMaxX;
    }

    /**
     * 设置是否支持水平方向移动效果
     */
    public void setSurportHorizontal(boolean supportHorizontal) {
        this.supportHorizontal = supportHorizontal;
    }
}
