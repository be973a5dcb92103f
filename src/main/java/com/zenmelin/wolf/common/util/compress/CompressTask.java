/*
 * Turns a source image file into a smaller file in cacheDir, following the CompressOptions it was
 * built with. compress only wraps compressNow in an Observable, so nothing is decoded or written
 * until that Observable is subscribed, and a failure such as an undecodable source reaches the
 * subscriber as onError.
 */
package com.zenmelin.wolf.common.util.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Scales an image down into maxWidth x maxHeight, keeping its shape, and writes it in the chosen
 * format and quality; while the result is above maxSize KB the quality is lowered in steps.
 */
class CompressTask {
    private final CompressOptions options;

    CompressTask(CompressOptions options) {
        this.options = options;
    }

    /**
     * The work runs on whatever scheduler the caller subscribes on, and each subscription repeats
     * the whole compression and write.
     */
    Observable<File> compress(final File source) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressNow(source);
            }
        });
    }

    private File compressNow(File source) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        // The smaller ratio wins so both limits hold: 4000x3000 with max 1000x1000 gives min(0.25,
        // 0.333) = 0.25, so 1000x750. A limit of 0, or an image already inside it, leaves scale at
        // 1 and the bitmap untouched.
        float scale = 1f;
        if (options.maxWidth > 0 && bitmap.getWidth() > options.maxWidth) {
            scale = Math.min(scale, (float) options.maxWidth / bitmap.getWidth());
        }
        if (options.maxHeight > 0 && bitmap.getHeight() > options.maxHeight) {
            scale = Math.min(scale, (float) options.maxHeight / bitmap.getHeight());
        }
        if (scale < 1f) {
            // Math.max keeps each side at least 1 px when a very thin image would round to 0.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = options.quality;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(options.compressFormat, quality, out);
        // maxSize 200 means 204800 bytes; quality steps 100, 90, ... down to 10 and stops there
        // even if the result is still too big. PNG ignores quality, so for PNG each pass gives the
        // same size until quality reaches 10.
        while (options.maxSize > 0 && out.size() > options.maxSize * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(options.compressFormat, quality, out);
        }
        // Without targetDir the file name is the current time in millis plus the format's suffix.
        String name = options.targetDir != null ? options.targetDir : String.valueOf(System.currentTimeMillis());
        String suffix = options.compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : options.compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        // The bytes stay in memory until the last quality is chosen, so the file is written once.
        File target = new File(options.cacheDir, name + suffix);
        FileOutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target;
    }
}
