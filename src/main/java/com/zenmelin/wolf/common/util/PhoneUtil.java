package com.zenmelin.wolf.common.util;

import java.util.regex.Pattern;

public class PhoneUtil {

    // A mainland mobile number: 11 digits starting with 13 to 19.
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
