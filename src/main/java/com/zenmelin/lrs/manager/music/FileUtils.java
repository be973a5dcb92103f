/*
 * File helpers for the music feature: they resolve paths under the app's private files directory
 * and copy a bundled asset into a file of the same name. They also create parent directories and
 * close streams without throwing. copyAssetFile depends on getFilePath for the destination and on
 * ensureParentDir before it creates the file.
 */
package com.zenmelin.lrs.manager.music;

import android.content.Context;
import android.text.TextUtils;

import com.zenmelin.wolf.common.util.StorageUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {


    /**
     * Uses the internal files directory, falling back to the external app directory only when the
     * internal one is null and external storage is available. Returns null if neither resolves or
     * an exception is thrown. An empty name yields the directory path followed by a trailing
     * separator.
     */
    public static String getFilePath(Context context, String name) {
        File storageDir;
        String filePath = null;
        try {
            storageDir = context.getApplicationContext().getFilesDir();
            if (storageDir == null && StorageUtil.isExternalStorageAvailable()) {
                storageDir = context.getApplicationContext().getExternalFilesDir(null);
            }

            if (storageDir != null) {
                filePath = storageDir.getAbsolutePath() + File.separator + name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filePath;
    }


    /**
     * dstName is both the asset to read and the file name under the files directory. Returns true
     * without copying when no path resolves, or when the file exists and overwrite is false.
     */
    public static boolean copyAssetFile(Context context, String dstName, boolean overwrite) {
        String fileName = getFilePath(context, dstName);
        if (fileName == null) {
            return true;
        }

        File file = new File(fileName);
        if (file.exists() && overwrite) {
            file.delete();
        }

        if (!file.exists()) {
            boolean result = false;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                if (ensureParentDir(fileName)) {
                    file.createNewFile();
                    inputStream = context.getApplicationContext().getAssets().open(dstName);
                    if (inputStream != null) {
                        outputStream = new FileOutputStream(file);
                        byte[] temp = new byte[1024 * 4];
                        int len;
                        // Copies in 4 KB chunks until read returns zero or less.
                        while ((len = inputStream.read(temp)) > 0) {
                            outputStream.write(temp, 0, len);
                        }
                        result = true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the partly written file is deleted so a later call copies it again;
                // result stays false.
                file.delete();
            } finally {
                // 打开文件描述符，需要自己关闭
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }

            return result;
        }

        return true;
    }


    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns everything before the last separator, e.g. "/data/files/a.zip" gives "/data/files".
     * Returns null for empty input or a path with no separator.
     */
    public static String getParentPath(String curPath) {
        String parentPath = null;
        if (!TextUtils.isEmpty(curPath)) {
            int idx = curPath.lastIndexOf(File.separatorChar);
            if (idx != -1) {
                parentPath = curPath.substring(0, idx);
            }
        }
        return parentPath;
    }


    /**
     * Returns false only when the path has no non-empty parent, e.g. "a.zip" or "/a.zip".
     */
    public static boolean ensureParentDir(String fullPath) {
        String pdir = getParentPath(fullPath);
        if (TextUtils.isEmpty(pdir)) {
            return false;
        }

        // check the parent directory
        FileUtils.ensureDir(pdir);

        return true;
    }

    public static boolean ensureDir(String path) {
        File file = new File(path);
        // Also true when the path exists as a regular file rather than a directory.
        return file.exists() || file.mkdirs();
    }

}
