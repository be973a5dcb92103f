/*
 * A Glide bitmap transformation that center-crops the decoded image to the requested size and then
 * redraws it inside a rectangle with rounded corners.
 */
package com.zenmelin.lrs.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {

    private float radius;

    public RoundedCornerTransform(int radiusDp) {
        super();
        // The radius is converted from dp using the system display density, e.g. 8 dp at density
        // 3.0 becomes 24 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        radius = radiusDp * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the corners are
        // rounded on the final frame rather than on the source.
        Bitmap transformedBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return createRoundedBitmap(pool, transformedBitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source) {
        Bitmap bitmap;
        if (source == null) {
            bitmap = null;
        } else {
            // The output is a same-sized ARGB_8888 bitmap from Glide's pool; its alpha channel
            // leaves room for the cut-away corners.
            bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // The shader's bitmap matches the canvas size, so with CLAMP tiling drawRoundRect
            // paints the source pixel for pixel, and anti-aliasing smooths the curved edges.
            BitmapShader sharedBitmapShader = new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
            paint.setShader(sharedBitmapShader);
            paint.setAntiAlias(true);
            RectF sourceRect = new RectF(0, 0, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(sourceRect, radius, radius, paint);
        }
        return bitmap;
    }

}
