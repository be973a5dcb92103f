/*
 * Custom view that keeps the drawing in an offscreen ARGB bitmap created at its first nonzero
 * size. A pen stroke builds a smoothed Path that draw previews on top of the bitmap, and endStroke
 * commits it to the bitmap. An eraser stroke paints with CLEAR straight into the bitmap as it
 * moves. Touches become listener callbacks plus the same startStroke, moveStroke and endStroke
 * calls that DrawBoardController uses to replay remote strokes. Color, width and mode are read
 * from the static DrawPenState, and setPenMode writes the mode back.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenmelin.wolf.common.protocol.Defined;

public class WriteBoardView extends View {

    /**
     * The boolean returned by onStrokeStart is ignored by this view.
     */
    public interface OnWriteBoardListener {
        boolean onStrokeStart(float x, float y);

        void onStrokeMove(float x, float y);

        void onStrokeEnd(float x, float y);

        void onSizeChanged(int w, int h);
    }

    private Path path;

    private Bitmap bitmap;

    private Canvas canvas;

    private Paint strokePaint;
    //位图画笔
    private Paint bitmapPaint;

    private float lastX;
    private float lastY;

    private OnWriteBoardListener listener;

    /**
     * Set by any touch this view handles while penActive is false, and cleared only by clear.
     */
    private boolean drawn;


    public WriteBoardView(Context context) {
        this(context, null);
    }

    public WriteBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WriteBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is always 0.92 of the given width, whatever the height spec says; a width of 1000
        // gives a height of 920.
        setMeasuredDimension(desiredWidth, (int) (desiredWidth * 0.92f));
    }

    /**
     * The first call creates both paints with round caps and joins; every call reapplies mode,
     * color and width from DrawPenState.
     */
    public void refreshPaint() {
        if (strokePaint == null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        }
        if (DrawPenState.penCmd == Defined.PenCmd.ERASER) {
            // CLEAR sets the pixels the stroke covers to transparent.
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            strokePaint.setXfermode(null);
        }
        int color = DrawPenState.getColorForIndex(DrawPenState.colorIndex);
        strokePaint.setColor(color);
        int size = DrawPenState.getPenWidth(DrawPenState.penMode);
        strokePaint.setStrokeWidth(size);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only when the old height was 0, so later resizes keep the first bitmap. Until this
        // runs, bitmap and canvas are null.
        if (w > 0 && h > 0 && oldh == 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            if (listener != null) {
                listener.onSizeChanged(w, h);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While penActive is true, the touch goes to default View handling and nothing is drawn or
        // reported.
        if(DrawPenState.penActive) return super.onTouchEvent(event);

        if (!drawn) {
            drawn = true;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStrokeStart(x, y);
                }
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // The same 5 px test is applied in moveStroke against the same last point.
                    // Example: last point (10,10) and new point (13,16) give dy 6, so the move is
                    // both reported and added.
                    if (dx >= 5 || dy >= 5) {
                        if (listener != null) {
                            listener.onStrokeMove(x, y);
                        }
                    }
                    moveStroke(x, y);
                }
                break;
            // A cancelled gesture is ended like a lift, so its path is still committed.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onStrokeEnd(x, y);
                }
                endStroke();
                break;
        }
        // Returning true consumes the gesture, which is what keeps MOVE and UP events arriving.
        return true;
    }

    public void startStroke(float x, float y) {
        path = new Path();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        postInvalidate();
    }

    public void moveStroke(float x, float y) {
        if (path != null) {
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);
            if (dx >= 5 || dy >= 5) {
                // The previous point serves as the control point and the curve ends at the
                // midpoint. Example: last (0,0) and new (10,0) curve to (5,0). endStroke's lineTo
                // later reaches the final point.
                path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                lastX = x;
                lastY = y;
                // the eraser clears straight into the bitmap while moving
                if (DrawPenState.penCmd == Defined.PenCmd.ERASER) {
                    // draw shows no preview for the eraser, so the path is cleared into the bitmap
                    // on each step instead.
                    canvas.drawPath(path, strokePaint);
                }
            }
            postInvalidate();
        }
    }

    public void endStroke() {
        if (path != null) {
            path.lineTo(lastX, lastY);
            canvas.drawPath(path, strokePaint);
            // A filled dot of half the pen width marks the end point, so a tap with no movement
            // still leaves a mark. Integer division gives width 5 a radius of 2. The style is set
            // back to STROKE afterward.
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(lastX, lastY, DrawPenState.getPenWidth(DrawPenState.penMode) / 2, strokePaint);

            strokePaint.setStyle(Paint.Style.STROKE);
            path = null;
            postInvalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The committed bitmap is drawn first and the open pen path on top of it.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (path != null && DrawPenState.penCmd != Defined.PenCmd.ERASER) {
            canvas.drawPath(path, strokePaint);
        }
    }

    public void setPenSize(int size) {
        strokePaint.setStrokeWidth(size);
        postInvalidate();
    }

    public void setPenColor(int color) {
        // Choosing a color always switches back to pen mode, leaving eraser mode.
        setPenMode(Defined.PenCmd.PEN);
        strokePaint.setColor(color);
        postInvalidate();
    }

    public void clear() {
        drawn = false;
        // CLEAR mode resets every pixel of the bitmap to transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        postInvalidate();
    }

    public void setPenMode(Defined.PenCmd mode) {
        // Writes the shared state, so refreshPaint and other readers of DrawPenState see the new
        // mode.
        DrawPenState.penCmd = mode;
        if (mode == Defined.PenCmd.ERASER) {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            strokePaint.setXfermode(null);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isDrawn() {
        return drawn;
    }

    public void setOnWriteBoardListener(OnWriteBoardListener lis) {
        this.listener = lis;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the listener stops a detached view from calling back into the controller.
        listener = null;
        super.onDetachedFromWindow();
    }
}
