/*
 * Computes MD5 digests as lowercase hexadecimal strings, either of one string or of four strings
 * joined end to end.
 */
package com.zenmelin.lrs.http.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Joins the strings without separators, so md5Of4("ab","c","d","e") equals
     * md5Of4("a","bc","d","e"). A null argument is appended as the text null.
     */
    public static String md5Of4(String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return md5(sb.toString());
    }

    public static String md5(String string) {
        String hash = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, and a null string throws
            // NullPointerException here.
            messageDigest.update(string.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte digestByte : digest) {
                // Masking with 255 maps a negative byte into 0 to 255. A byte of 10 gives "a",
                // which gets a leading 0, so every byte yields two characters and the result is 32
                // characters long.
                String hex = Integer.toHexString(digestByte & 255);
                if (hex.length() < 2) {
                    hexString.append(0);
                }

                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return hash;
        }
    }
}
