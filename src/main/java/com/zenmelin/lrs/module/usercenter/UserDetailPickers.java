/*
 * Static helpers that build and show the profile editor's pickers from the Android-PickerView
 * library: gender, usual time, birthday and region. Each call builds a fresh picker with the same
 * button texts, colours, divider and text size, preselects the caller's current value and shows it
 * at once. The caller's listener gets the chosen indexes or date. Nothing is kept between calls.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.module.basic.Gender;
import com.zenmelin.lrs.module.store.StoreData;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class UserDetailPickers {

    /**
     * selected is an index into the list MALE, FEMALE, UNKNOWN, and the listener's first index
     * refers to the same order.
     */
    public static void showGenderPicker(Context context, int selected, OnOptionsSelectListener listener) {
        OptionsPickerView pvOption = new OptionsPickerBuilder(context,
                listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择性别")
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0xFFDFD2B0)
                .setCancelColor(0xFF6B370B)
                .setSubmitColor(0xFF6B370B)
                .setTitleColor(0xFF210000)
                .setTextColorCenter(0xFF6577AA)
                .setContentTextSize(22)
                .setTitleBgColor(0xFFDFD2B0)
                .build();
        // setNPicker makes the wheels independent; with two null lists only one wheel shows.
        pvOption.setNPicker(Arrays.asList(Gender.MALE, Gender.FEMALE, Gender.UNKNOWN), null, null);
        pvOption.setSelectOptions(selected);
        pvOption.show();
    }


    /**
     * daysSelected and betweenSelected are indexes into the two four-entry lists below, so 3
     * selects the last entry of each.
     */
    public static void showFrequentTimePicker(Context context, int daysSelected,
                                              int betweenSelected,
                                              OnOptionsSelectListener listener) {
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("常在时段")
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0xFFDFD2B0)
                .setCancelColor(0xFF6B370B)
                .setSubmitColor(0xFF6B370B)
                .setTitleColor(0xFF210000)
                .setTextColorCenter(0xFF6577AA)
                .setContentTextSize(22)
                .setTitleBgColor(0xFFDFD2B0)
                .build();

        // Two independent wheels: the second list stays the same whatever the first wheel shows.
        pvTime.setNPicker(Arrays.asList("工作日", "周末", "每天", "- -"), Arrays.asList("白天", "晚上", "全天", "- -"), null);
        pvTime.setSelectOptions(daysSelected, betweenSelected);
        pvTime.show();
    }


    /**
     * timeInMillis of 0 means no stored birthday. The picker then opens on January 1, eighteen
     * years before getSystemCurrentTime.
     */
    public static void showBirthdayPicker(Context context, long timeInMillis,
                                          OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (timeInMillis == 0) {
            calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
            // Only year, month and day change; the time of day from getSystemCurrentTime stays.
            calendar.set(calendar.get(Calendar.YEAR) - 18, Calendar.JANUARY, 1);
            timeInMillis = calendar.getTimeInMillis();
        }
        // The start year is eighty before calendar's year. After the default above, that year is
        // already eighteen back, so the range begins ninety-eight years before now. Otherwise
        // calendar still holds the device clock from getInstance, and the range begins eighty
        // years back.
        Calendar begin = (Calendar) calendar.clone();
        begin.set(calendar.get(Calendar.YEAR) - 80, Calendar.JANUARY, 1);
        Calendar end = (Calendar) calendar.clone();
        // The range ends at getSystemCurrentTime, so future dates cannot be picked.
        end.setTimeInMillis(AppController.get().getSystemCurrentTime());

        TimePickerView pvTime = new TimePickerBuilder(context, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setRangDate(begin, end)
                .setTitleText("出生日期")
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0xFFDFD2B0)
                .setCancelColor(0xFF6B370B)
                .setSubmitColor(0xFF6B370B)
                .setTitleColor(0xFF210000)
                .setTextColorCenter(0xFF6577AA)
                .setContentTextSize(22)
                .setTitleBgColor(0xFFDFD2B0)
                .build();

        // Reusing calendar is possible because begin and end are clones, so moving it here does
        // not shift the range.
        calendar.setTimeInMillis(timeInMillis);
        pvTime.setDate(calendar);
        pvTime.show();
    }


    /**
     * proviSelected and citySelected index StoreData's provinces and the city names under that
     * province. Unlike the other pickers, they are applied through the builder before build.
     */
    public static void showRegionPicker(Context context, int proviSelected,
                                        int citySelected,
                                        OnOptionsSelectListener listener) {
        OptionsPickerView pvOption = new OptionsPickerBuilder(context,
                listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("地区选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0xFFDFD2B0)
                .setCancelColor(0xFF6B370B)
                .setSelectOptions(proviSelected, citySelected)
                .setSubmitColor(0xFF6B370B)
                .setTitleColor(0xFF210000)
                .setTextColorCenter(0xFF6577AA)
                .setContentTextSize(22)
                .setTitleBgColor(0xFFDFD2B0)
                .build();
        // Both lists are read from the StoreData singleton at each call. The two-list setPicker
        // links the wheels, so the city wheel follows the chosen province.
        pvOption.setPicker(StoreData.getInstance().getProvinces(), StoreData.getInstance().getCityNames());
        pvOption.show();
    }
}
