// Stand-in for scissors (com.lyft.android.scissors.CropView): shows an image under a square viewport
// in the middle of the view, to be dragged and pinched into place; crop() returns the part of the
// image inside the viewport.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class CropView extends AppCompatImageView {

    private final Matrix transform = new Matrix();
    private final RectF viewport = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final GestureDetector dragDetector;
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;

    public CropView(Context context) {
        this(context, null);
    }

    /**
     * Only the ImageView reads attrs here; the cropview attributes that scissors reads in its
     * constructor, such as viewport ratio and scale limits, are ignored, so the overlay colour
     * stays fixed and the viewport stays square.
     */
    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(0x99000000);
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                transform.postTranslate(-dx, -dy);
                keepCovered();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                transform.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The viewport is always a centred square 0.9 of the shorter side: a 1000×600 view gets
        // side 540, from (230, 30) to (770, 570); scissors shapes it by its viewport ratio
        // instead.
        float side = Math.min(w, h) * 0.9f;
        viewport.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fit();
    }

    /** Scales the image to just cover the viewport and centres it there. */
    private void fit() {
        transform.reset();
        if (bitmap == null || viewport.isEmpty()) {
            return;
        }
        float scale = Math.max(viewport.width() / bitmap.getWidth(), viewport.height() / bitmap.getHeight());
        transform.postScale(scale, scale);
        transform.postTranslate(viewport.centerX() - bitmap.getWidth() * scale / 2, viewport.centerY() - bitmap.getHeight() * scale / 2);
        invalidate();
    }

    /** No smaller than the viewport, and no gap inside it. */
    private void keepCovered() {
        if (bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        transform.mapRect(image);
        // Zoom is bounded below only, so pinching out has no limit here, unlike scissors, which
        // stops at a maximum scale.
        if (image.width() < viewport.width() || image.height() < viewport.height()) {
            float grow = Math.max(viewport.width() / image.width(), viewport.height() / image.height());
            transform.postScale(grow, grow, viewport.centerX(), viewport.centerY());
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            transform.mapRect(image);
        }
        float dx = image.left > viewport.left ? viewport.left - image.left : image.right < viewport.right ? viewport.right - image.right : 0;
        float dy = image.top > viewport.top ? viewport.top - image.top : image.bottom < viewport.bottom ? viewport.bottom - image.bottom : 0;
        transform.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.drawBitmap(bitmap, transform, bitmapPaint);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(viewport, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
    }

    /** The image inside the viewport, at the viewport's size; null with no image or before layout. */
    public Bitmap crop() {
        if (bitmap == null || viewport.isEmpty()) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(Math.round(viewport.width()), Math.round(viewport.height()), Bitmap.Config.ARGB_8888);
        Matrix m = new Matrix(transform);
        m.postTranslate(-viewport.left, -viewport.top);
        new Canvas(out).drawBitmap(bitmap, m, bitmapPaint);
        return out;
    }
}
