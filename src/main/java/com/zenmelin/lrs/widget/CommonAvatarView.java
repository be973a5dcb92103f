/*
 * Draws the current drawable as a circle. Each image setter converts the drawable into a bitmap.
 * updateShader wraps that bitmap in a clamped BitmapShader on a shared Paint and sizes a circle
 * inside the largest centred square of the padded area. updateShaderMatrix then scales and centres
 * the bitmap to fill that circle, and onDraw paints one circle. Layout, padding, border-overlay
 * and image changes all lead to updateShader, which waits until init has run. The XML constructor
 * reads two stroke widths and colours; their sum shrinks the circle and, doubled, is added to the
 * measured size.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonAvatarView extends CircleImageView{

    /**
     * The only scale type accepted; getScaleType always reports it and setScaleType throws for any
     * other.
     */
    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;

    /**
     * Pixel format for bitmaps rendered from drawables that are not bitmap drawables; it keeps an
     * alpha channel.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Bounds of the drawn circle: the padded square shrunk by the stroke widths. onDraw takes its
     * centre from here, and the shader matrix fits the bitmap to its size.
     */
    private final RectF drawRect = new RectF();
    private final RectF imageRect = new RectF();

    /**
     * Bitmap behind the shader. It is null when circular drawing is off or the drawable could not
     * be converted, and then onDraw paints no circle.
     */
    private Bitmap bitmap;
    private BitmapShader shader;
    /**
     * Bitmap size minus totalBorderWidth; updateShaderMatrix uses it to choose the scale and
     * offset.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    private float radius;

    private ColorFilter colorFilter;

    /**
     * ready stays false until init runs. Shader updates requested earlier only set pendingSetup,
     * and init replays one update.
     */
    private boolean ready;
    private boolean pendingSetup;
    private boolean borderOverlay;

    private boolean disableCircularTransformation;
    /**
     * Twice the sum of both stroke widths, set in onMeasure. It enlarges the measured size and is
     * subtracted from the bitmap size in updateShader.
     */
    private int totalBorderWidth;

    private final RectF bounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint paint = new Paint();
    private final RectF viewRect = new RectF();
    private int outerStrokeWidth;
    private int outerStrokeColor;
    private int innerStrokeWidth;
    private int innerStrokeColor;
    /**
     * Sum of both stroke widths, fixed in the XML constructor; it shrinks drawRect inside the
     * padded square.
     */
    private int totalStrokeWidth;

    /**
     * Reads no attributes, so both strokes stay zero and no extra size or inset applies.
     */
    public CommonAvatarView(Context context) {
        super(context);
        init();
    }

    public CommonAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = null;
        try {
            // Each read falls back to the field's current value when the attribute is absent, and
            // that value is zero here.
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("CommonAvatarView"));
            outerStrokeWidth = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("CommonAvatarView_outerStrokeWidth"), outerStrokeWidth);
            outerStrokeColor = typedArray.getColor(ResourceHelper.getStyleableId("CommonAvatarView_outerStrokeColor"), outerStrokeColor);
            innerStrokeWidth = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("CommonAvatarView_InnerStrokeWidth"), innerStrokeWidth);
            innerStrokeColor = typedArray.getColor(ResourceHelper.getStyleableId("CommonAvatarView_InnerStrokeColor"), innerStrokeColor);

        } finally {
            if (typedArray != null) {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                typedArray.recycle();
            }
        }
        totalStrokeWidth = outerStrokeWidth + innerStrokeWidth;
        init();

    }

    /**
     * Runs after the superclass constructor, so any image set during that constructor only flagged
     * pendingSetup; the flag triggers the one deferred shader build here.
     */
    private void init() {
        super.setScaleType(SCALE_TYPE);
        ready = true;

        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: outer 2 px and inner 3 px give 10, so a 100×100 measurement becomes 110×110.
        totalBorderWidth = (outerStrokeWidth+innerStrokeWidth) * 2;
        setMeasuredDimension(totalBorderWidth + getMeasuredWidth(), getMeasuredHeight() + totalBorderWidth);
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Centre-crop is accepted silently without reaching the superclass; any other type throws.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only true is rejected; false is ignored and not passed to the superclass.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With circular drawing off, the superclass draws the drawable; updateBitmap has cleared
        // bitmap in that mode.
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }

        if (bitmap == null) {
            return;
        }

        // The shader paint fills only the circle, so bitmap pixels outside it are never drawn.
        canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), radius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the padded square, so the circle, radius and matrix are rebuilt.
        updateShader();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    @Override
    public void setBorderOverlay(boolean borderOverlay) {
        // An unchanged value returns early and skips a needless rebuild.
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        updateShader();
    }

    @Override
    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) {
            return;
        }

        this.disableCircularTransformation = disableCircularTransformation;
        // Switching modes re-derives the bitmap: it is cleared when disabled and reconverted from
        // the drawable when enabled.
        updateBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // The superclass runs first so getDrawable returns the new image; then the bitmap and
        // shader are rebuilt.
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Filters are compared by reference: the same object does nothing, while an equal but
        // different instance is applied again.
        if (colorFilter == this.colorFilter) {
            return;
        }

        this.colorFilter = colorFilter;
        updateColorFilter();
        invalidate();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    private void updateColorFilter() {
        // paint is a field initialised only after the superclass constructor returns, so a call
        // made during that constructor would find it null.
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                // A colour has no intrinsic size, so a 2×2 bitmap is filled with it; the shader
                // matrix later scales it up to the circle.
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                // A drawable without an intrinsic size reports -1, and createBitmap throws for
                // sizes that are not positive; the catch below turns that into a null bitmap.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the canvas so the drawable fills the new bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateBitmap() {
        if (disableCircularTransformation) {
            bitmap = null;
        } else {
            bitmap = drawableToBitmap(getDrawable());
        }
        updateShader();
    }

    private void updateShader() {
        // Calls from the superclass constructor arrive before init; they are remembered and
        // replayed there.
        if (!ready) {
            pendingSetup = true;
            return;
        }

        // Before the first layout there is no area to fit; onSizeChanged calls this again once a
        // size exists.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        if (bitmap == null) {
            // Still redraws, so a cleared image disappears from the screen.
            invalidate();
            return;
        }

        // CLAMP repeats edge pixels beyond the bitmap's bounds; the matrix below positions the
        // bitmap over drawRect.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setAntiAlias(true);
        paint.setShader(shader);

        // Uses totalBorderWidth from the latest onMeasure.
        bitmapHeight = bitmap.getHeight()-totalBorderWidth;
        bitmapWidth = bitmap.getWidth()-totalBorderWidth;

        RectF bitmapRect = calculateSquareRect();
        // imageRect and viewRect hold the largest square centered inside the padding.
        imageRect.set(bitmapRect);
        viewRect.set(bitmapRect);

        float halfMinSize = Math.min((viewRect.height() - totalStrokeWidth) / 2, (viewRect.width() - totalStrokeWidth) / 2);
        drawRect.set(viewRect);
        if(totalStrokeWidth > 0){
            // Example: strokes totalling 5 give an inset of 4 on every side, so a 100 px square
            // becomes a 92 px drawRect with radius 46.
            drawRect.inset(totalStrokeWidth - 1.0f, totalStrokeWidth - 1.0f);
        }

        radius = Math.min(drawRect.height() / 2, drawRect.width() / 2);

        updateColorFilter();
        updateShaderMatrix();
        invalidate();
    }

    private RectF calculateSquareRect() {
        int dx = getWidth() - getPaddingLeft() - getPaddingRight();
        int dy = getHeight() - getPaddingTop() - getPaddingBottom();

        int length = Math.min(dx, dy);
        float left = getPaddingLeft() + (dx - length) / 2f;
        float top = getPaddingTop() + (dy - length) / 2f;

        return new RectF(left, top, length + left, length + top);
    }

    private void updateShaderMatrix() {
        float scale, dx, dy;

        // Reset so no earlier transform survives; setScale then replaces the matrix and
        // postTranslate appends to it.
        shaderMatrix.set(null);

        //x轴平移长度=（最终宽度-原宽度)/2  y 轴平移长度=（最终高度-原最终高度）/2
        if (bitmapWidth * drawRect.height() > drawRect.width() * bitmapHeight) {
            scale = drawRect.height() / (float) bitmapHeight;
            dx = (drawRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = drawRect.width() / (float) bitmapWidth;
            dx = 0;
            dy = (drawRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating toward zero, so −46 becomes −45; adding
        // drawRect's corner then places the image on screen.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawRect.left, (int) (dy + 0.5f) + drawRect.top);

        shader.setLocalMatrix(shaderMatrix);
    }
}
