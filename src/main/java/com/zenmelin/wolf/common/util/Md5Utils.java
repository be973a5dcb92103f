/*
 * Computes the MD5 digest of a string or of bytes and returns it as 32 lowercase hex characters,
 * or null when hashing fails.
 */
package com.zenmelin.wolf.common.util;

import java.security.MessageDigest;

public class Md5Utils {
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String md5(String str){
        String output = null;
        try {
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // it. A null string throws here, and the method then returns null.
            output = md5(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String md5(byte[] data) {
        String output = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            md.update(data);
            //完成哈希计算,产生128位长的哈希摘要
            byte[] digest = md.digest();
            //用16进制数表示摘要
            int k = 0;
            char[] hexChars = new char[16*2];
            for (int i = 0; i < 16; i++) {
                byte b = digest[i];
                // Example: byte 0xAB (-85) widens to the int 0xFFFFFFAB, and >>> 4 gives
                // 0x0FFFFFFA; masking keeps 0xA, giving 'a'. Then b & 0xf gives 0xB, giving 'b'.
                hexChars[k++] = HEX_DIGITS[b >>> 4 & 0xf];         // >>> :无符号右移
                hexChars[k++] = HEX_DIGITS[b & 0xf];                    // 与上0xf相当于对16取余，那么此值转换到HEX_DIGITS里面的索引
            }
            output = new String(hexChars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }
}
