/*
 * Only a writable mount, state MEDIA_MOUNTED, counts; a read-only or absent card gives false.
 */
package com.zenmelin.wolf.common.util;

import android.os.Environment;

public class StorageUtil {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
