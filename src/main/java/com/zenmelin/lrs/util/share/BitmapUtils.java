/*
 * Renders a view or a string into an ARGB_8888 bitmap. captureView forces the view to an exact
 * size, lays it out at the origin and draws it over white. createQrBitmap asks ZXing's QR writer
 * for a module matrix of the requested size and copies it into a bitmap, one pixel at a time, in
 * the caller's two colours.
 */
package com.zenmelin.lrs.util.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class BitmapUtils {
    /**
     * The two int arguments are pixel sizes wrapped in EXACTLY specs, so the view's own layout
     * params are ignored. The measure and layout steps must come first because the bitmap size is
     * read from getWidth and getHeight, which stay zero until layout.
     */
    public static Bitmap captureView(View view, int widthSpec, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bp;
    }

    /**
     * Returns null for empty text, for a negative width or height, or when the writer throws. An
     * empty hint string is not put into the map, so ZXing's default for that hint applies.
     */
    public static Bitmap createQrBitmap(String text, int w, int h, String characterSet, String errCorrectLevel, String margin, int black, int white) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        if (w < 0 || h < 0) {
            return null;
        }

        try {
            final Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet); // 设置编码方式
            }
            if (!TextUtils.isEmpty(errCorrectLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errCorrectLevel); // 设置二维码容错率
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            final BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints); // 生成二维码矩阵信息
            // Pixels are stored row by row. For w = 200, the module at x = 5, y = 2 goes to index
            // 2 * 200 + 5 = 405, which matches the stride w passed to setPixels.
            final int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = black;
                    } else {
                        pixels[y * w + x] = white;
                    }
                }
            }

            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
