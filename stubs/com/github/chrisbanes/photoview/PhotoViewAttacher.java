// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoViewAttacher): the gestures of a
// PhotoView: a single tap goes to the OnViewTapListener, a double tap zooms in (up to 3x) and out,
// a pinch scales, a drag pans the zoomed image.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix suppMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnViewTapListener onViewTapListener;
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap jumps straight between 1x and 3x without animation. The library
                // steps through a middle scale (1.75x by default) and animates the change.
                zoom(scale > 1f ? 1f / scale : MAX_SCALE / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // The pan is not held to the image edges here. The library keeps the zoomed
                    // image covering the view.
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                zoom(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    private void zoom(float factor, float x, float y) {
        scale *= factor;
        suppMatrix.postScale(factor, factor, x, y);
        if (scale <= 1f) {
            scale = 1f;
            suppMatrix.reset();
        }
        apply();
    }

    private void apply() {
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        if (imageView.getDrawable() != null && imageView.getWidth() > 0) {
            float w = imageView.getDrawable().getIntrinsicWidth();
            float h = imageView.getDrawable().getIntrinsicHeight();
            float fit = Math.min(imageView.getWidth() / w, imageView.getHeight() / h);
            matrix.postScale(fit, fit);
            matrix.postTranslate((imageView.getWidth() - w * fit) / 2, (imageView.getHeight() - h * fit) / 2);
        }
        matrix.postConcat(suppMatrix);
        imageView.setImageMatrix(matrix);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent never gets the drag, so a pager cannot take over at an image
        // edge as it can with the library.
        if (scale > 1f && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
