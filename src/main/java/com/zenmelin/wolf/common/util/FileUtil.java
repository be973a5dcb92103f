package com.zenmelin.wolf.common.util;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the file at path; false when it was not there or could not be deleted.
     */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
