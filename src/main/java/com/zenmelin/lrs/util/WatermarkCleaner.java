/*
 * Deletes temporary files from the "share" folder under the app's image directory, logging each
 * removal. Nothing is done unless that path exists as a directory. A file qualifies when its name
 * contains "TMP" anywhere.
 */
package com.zenmelin.lrs.util;

import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.PathUtil;

import java.io.File;
import java.io.FilenameFilter;

public class WatermarkCleaner {

    public static void clearTempFiles() {
        String dir = PathUtil.getInstance().getImagesDir() + File.separator + "share/";
        File basePickDir = new File(dir);
        if (basePickDir.exists() && basePickDir.isDirectory()) {
            File[] tempFiles = basePickDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    if (name == null) return false;
                    // The match is case-sensitive: "a_TMP.png" is deleted, "a_tmp.png" is kept.
                    return name.contains("TMP");
                }
            });

            for (File f : tempFiles) {
                // Logs only when delete() reports success; a failed deletion is skipped silently.
                boolean delete = f.exists() && f.delete();
                if (delete) {
                    AppLogger.logTagged("Watermark", f.getName() + " is deleted");
                }
            }
        }
    }
}
