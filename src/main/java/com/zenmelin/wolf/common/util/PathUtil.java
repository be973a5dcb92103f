/*
 * Keeps per-user cache folder paths in one lazily created shared instance. createDirs builds and
 * creates the voices and images folders under the external cache and the record folder under the
 * internal cache. clearCache deletes the user's external cache tree and resets the paths so the
 * next createDirs rebuilds them. isOverLimit measures that tree against a 50 MB limit; since
 * calculateSize adds into the shared cacheSize field, isOverLimit zeroes it before each
 * measurement.
 */
package com.zenmelin.wolf.common.util;

import android.content.Context;

import com.umeng.umcrash.UMCrash;

import java.io.File;

public class PathUtil {
    private static PathUtil instance;
    private String voicesDir;
    private String imagesDir;
    private String recordDir;
    /**
     * Running byte total that calculateSize adds to; only isOverLimit resets it.
     */
    private long cacheSize = 0;

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    /**
     * Does nothing for a null userId. A path already set is kept, so a later call for another user
     * keeps the first user's folders until clearCache runs. A failed mkdirs is logged and reported
     * through UMCrash, and any exception is printed, not thrown.
     */
    public void createDirs(boolean clear, Context context, String userId) {
        if (userId != null) {
            try {
                File imageCacheDir = context.getExternalCacheDir();
                if (voicesDir == null) {
                    voicesDir = imageCacheDir + File.separator + userId + File.separator + "voices/";
                    File dir = new File(voicesDir);
                    if (!dir.exists()) {
                        boolean status = dir.mkdirs();
                        AppLogger.logTagged("PathUtil", status ? "声音缓存文件夹创建成功：" + voicesDir : "声音缓存文件夹创建失败");
                        if (!status) {
                            UMCrash.generateCustomLog(new Throwable("图片缓存文件夹创建失败:" + userId) , "PathUtil");
                        }
                    }
                }
                if (imagesDir == null) {
                    imagesDir = imageCacheDir + File.separator + userId + File.separator + "images/";
                    File dir = new File(imagesDir);
                    if (!dir.exists()) {
                        boolean status = dir.mkdirs();
                        AppLogger.logTagged("PathUtil", status ?  "图片缓存文件夹创建成功：" + imagesDir : "图片缓存文件夹创建失败");
                        if (!status) {
                            UMCrash.generateCustomLog(new Throwable("图片缓存文件夹创建失败:" + userId) , "PathUtil");
                        }
                    }
                }
                if (recordDir == null) {
                    // Unlike the other two, the record folder sits in the internal cache, which
                    // clearCache does not delete.
                    recordDir = context.getCacheDir() + File.separator + userId + File.separator + "record/";
                    File dir = new File(recordDir);
                    if (!dir.exists()) {
                        boolean status = dir.mkdirs();
                        AppLogger.logTagged("PathUtil", status ? "上传片段缓存文件夹创建成功：" + recordDir : "上传片段缓存文件夹创建失败");
                        if (!status) {
                            UMCrash.generateCustomLog(new Throwable("图片缓存文件夹创建失败:" + userId) , "PathUtil");
                        }
                    }
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getImagesDir() {
        return imagesDir;
    }

    public void clearCache(Context context, String userId) {
        File imageCacheDir = context.getExternalCacheDir();
        String path = imageCacheDir + File.separator + userId;
        File dir = new File(path);
        deleteRecursive(dir);

        // Nulling the paths makes the next createDirs compute and create them again.
        voicesDir = null;
        imagesDir = null;
        recordDir = null;
    }

    /**
     * Children are removed first because File.delete cannot remove a non-empty directory; the file
     * or directory itself is deleted last.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null) {
                if (fileOrDirectory.listFiles().length > 0) {
                    for (File child : fileOrDirectory.listFiles()) {
                        deleteRecursive(child);
                    }
                }
            }
            fileOrDirectory.delete();
        }
    }

    public long calculateSize(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return 0L;
        }

        if (!fileOrDirectory.isDirectory()) {
            cacheSize += fileOrDirectory.length();
        } else {
            for (File child : fileOrDirectory.listFiles()) {
                if (!child.isDirectory()) {
                    cacheSize += child.length();
                } else {
                    // The recursive result is not used, since the child's bytes are already added
                    // to cacheSize.
                    calculateSize(child);
                }
            }
        }
        return cacheSize;
    }

    public boolean isOverLimit(Context context, String userId) {
        // Has to run before calculateSize, or totals from earlier calls would carry over.
        cacheSize = 0L;
        File imageCacheDir = context.getExternalCacheDir();
        String path = imageCacheDir + File.separator + userId;
        File dir = new File(path);
        // Integer division into whole megabytes: 52,428,800 bytes gives 50 and is over the limit,
        // while 52,428,799 gives 49 and is not.
        long current = calculateSize(dir) / 1024 / 1024;
        // limit in MB
        return current >= 50L;
    }

    public String getRecordDir() {
        return recordDir;
    }
}
