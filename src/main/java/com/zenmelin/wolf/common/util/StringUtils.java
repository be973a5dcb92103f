/*
 * Null-tolerant string checks; isValid runs the same check as isLegal.
 */
package com.zenmelin.wolf.common.util;

import java.util.regex.Pattern;

public class StringUtils {

    // A nickname takes Chinese characters, letters, digits and underscores only.
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9_]+");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        // Two nulls count as equal; a null and a non-null never do.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isLegal(String name) {
        // Null fails, and so does "" because the pattern needs at least one character; a single
        // space or hyphen fails the whole name.
        return name != null && NAME.matcher(name).matches();
    }

    public static boolean isValid(String name) {
        return isLegal(name);
    }
}
