/*
 * Extracts every entry of a zip file under a target directory, creating directories as needed.
 * Returns false on an I/O error and true when it finishes, or when either path is null, in which
 * case nothing is done.
 */
package com.zenmelin.lrs.manager.music;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    public static boolean unzip(String zipPath, String unZipPath) {
        if (zipPath == null || unZipPath == null) {
            return true;
        }
        try {
            ZipFile zipFile = new ZipFile(zipPath);
            Enumeration en = zipFile.entries();
            ZipEntry zipEntry;
            while (en.hasMoreElements()) {
                zipEntry = (ZipEntry) en.nextElement();
                // Each entry's path is the target directory plus the entry name as stored in the
                // archive.
                if (zipEntry.isDirectory()) {
                    // mkdir zip directory
                    new File(unZipPath + File.separator + zipEntry.getName()).mkdirs();
                } else {
                    // unzip file
                    BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                    File file = new File(unZipPath + File.separator + zipEntry.getName());
                    File parentFile = file.getParentFile();
                    // Parents are created here too, because an archive may list a file before its
                    // directory entry, or not list that directory at all.
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    int read;
                    byte[] buffer = new byte[1024 * 4];
                    // Copies in 4 KB chunks until the end of the entry.
                    while ((read = bis.read(buffer, 0, buffer.length)) != -1) {
                        bos.write(buffer, 0, read);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();
                }
            }
            // Reached only if every entry extracted; an IOException skips to the catch and returns
            // false.
            zipFile.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
