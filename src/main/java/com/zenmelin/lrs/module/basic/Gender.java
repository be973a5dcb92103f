/*
 * Maps integer gender codes to enum constants whose labels serve as picker row text. fromCode
 * scans the constants in declaration order and returns UNKNOWN for any code that matches none, for
 * example 5.
 */
package com.zenmelin.lrs.module.basic;

import com.contrarywind.interfaces.IPickerViewData;

public enum Gender implements IPickerViewData {
    MALE(0, "男"),
    FEMALE(1, "女"),
    UNKNOWN(2, "--"),;

    private int code;
    private String label;

    Gender(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
    @Override
    public String getPickerViewText() {
        return label;
    }

    public static Gender fromCode(int code) {
        for (Gender e : Gender.values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return UNKNOWN;
    }
}
