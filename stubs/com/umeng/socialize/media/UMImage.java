// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** An image from a bitmap, a drawable resource, a local file or a web address. */
public class UMImage extends UMediaObject {
    private final Context context;
    private Bitmap bitmap;
    private int resId;

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.context = context.getApplicationContext();
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.context = context.getApplicationContext();
        this.resId = resId;
    }

    public UMImage(Context context, String urlOrPath) {
        super(urlOrPath);
        this.context = context.getApplicationContext();
    }

    /** The image's pixels; null for a web address, which is never fetched here. */
    public Bitmap asBitmap() {
        if (bitmap == null && resId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        } else if (bitmap == null && url != null && new File(url).exists()) {
            bitmap = BitmapFactory.decodeFile(url);
        }
        return bitmap;
    }

    public boolean isWebImage() {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** A local file holding the image, written to the cache folder when needed. */
    public String asFilePath() {
        if (url != null && !isWebImage()) {
            return url;
        }
        Bitmap bmp = asBitmap();
        if (bmp == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "umeng_share_" + System.identityHashCode(this) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
