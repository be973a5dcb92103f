/*
 * Produces lower-case hexadecimal MD5 digests of strings, either of one string or of four values
 * joined in a fixed order with no separator.
 */
package com.zenmelin.wolf.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * The four values are appended back to back in this order, so a different split of the same
     * characters, such as "a"+"bc" versus "ab"+"c", gives the same digest.
     */
    public static String md5Concat(String postfix, String ts, String modifiers, String channel) {
        StringBuilder builder = new StringBuilder();
        builder.append(postfix)
                .append(ts)
                .append(modifiers)
                .append(channel);
        String sign = builder.toString();
        return md5(sign);
    }

    public static String md5(String src) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes by that
            // charset.
            md.update(src.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Masking maps each byte to 0..255; a byte such as 0x0a gives "a", so a 0 is
                // prepended to keep two digits and a 32-character result.
                int i = b & 0xff;
                String v = Integer.toHexString(i);
                if (v.length() < 2) {
                    sb.append(0);
                }
                sb.append(v);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
