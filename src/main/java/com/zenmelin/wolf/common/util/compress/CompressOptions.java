package com.zenmelin.wolf.common.util.compress;

import android.graphics.Bitmap;

import java.io.File;

/**
 * What ImageCompressor's setters choose. A size of 0 sets no limit; maxSize is in KB; targetDir
 * is the name of the output file in cacheDir, without suffix.
 */
class CompressOptions {
    final File cacheDir;
    int quality = 100;
    String targetDir;
    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    int maxWidth;
    int maxHeight;
    int maxSize;

    CompressOptions(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
