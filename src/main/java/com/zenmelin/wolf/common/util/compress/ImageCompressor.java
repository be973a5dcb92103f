/*
 * Builds a single-image compression job. create checks the cache folder and stores the source
 * file, and the chainable setters fill one CompressOptions. launch hands those options to a new
 * CompressTask and returns its RxJava Observable of the result file.
 */
package com.zenmelin.wolf.common.util.compress;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ImageCompressor {
    private static String cacheDirName = "luban_disk_cache";
    private List<File> sourceFiles;
    private CompressOptions options;
    private File sourceFile;

    private ImageCompressor(File cacheDir) {
        options = new CompressOptions(cacheDir);
    }

    private static boolean isDirectoryWritable(File dir) {
        // A missing cacheDir is created first, then it has to be a directory.
        return (dir.exists() || dir.mkdirs()) && dir.isDirectory();
    }

    public static ImageCompressor create(File file, File cacheDir) {
        // Throws IllegalArgumentException when the cache folder cannot be created or the path
        // names an existing file.
        if (!isDirectoryWritable(cacheDir)) {
            throw new IllegalArgumentException("The cacheDir must be Directory");
        }
        ImageCompressor image = new ImageCompressor(cacheDir);
        image.sourceFile = file;
        image.sourceFiles = Collections.singletonList(file);
        return image;
    }

    /**
     * Each setter changes the one options object and returns this for chaining; launch passes that
     * same object to CompressTask.
     */
    public ImageCompressor setQuality(int quality) {
        options.quality = quality;
        return this;
    }

    public ImageCompressor setTargetDir(String targetDir) {
        options.targetDir = targetDir;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat format) {
        options.compressFormat = format;
        return this;
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        options.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        options.maxHeight = maxHeight;
        return this;
    }

    public ImageCompressor setMaxSize(int maxSize) {
        options.maxSize = maxSize;
        return this;
    }

    /**
     * Each call makes a new CompressTask over the current options and the stored source file.
     */
    public Observable<File> launch() {
        return new CompressTask(options).compress(sourceFile);
    }
}
