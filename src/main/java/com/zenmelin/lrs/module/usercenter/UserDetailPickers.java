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

    public static void showGenderPicker(Context context, int selected, OnOptionsSelectListener listener) {
        OptionsPickerView pvOption = new OptionsPickerBuilder(context,
                listener)
                .a("确定")
                .b("取消")
                .c("选择性别")
                .a(WheelView.DividerType.WRAP)
                .c(0xFFDFD2B0)
                .b(0xFF6B370B)
                .a(0xFF6B370B)
                .e(0xFF210000)
                .g(0xFF6577AA)
                .f(22)
                .d(0xFFDFD2B0)
                .a();
        // Order is MALE, FEMALE, UNKNOWN, and selected must be an index into this list.
        pvOption.b(Arrays.asList(Gender.MALE, Gender.FEMALE, Gender.UNKNOWN), null, null);
        pvOption.b(selected);
        pvOption.d();
    }


    public static void showFrequentTimePicker(Context context, int daysSelected,
                                              int betweenSelected,
                                              OnOptionsSelectListener listener) {
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, listener)
                .a("确定")
                .b("取消")
                .c("常在时段")
                .a(WheelView.DividerType.WRAP)
                .c(0xFFDFD2B0)
                .b(0xFF6B370B)
                .a(0xFF6B370B)
                .e(0xFF210000)
                .g(0xFF6577AA)
                .f(22)
                .d(0xFFDFD2B0)
                .a();

        // Both columns have four entries with "- -" last. daysSelected indexes the first column
        // and betweenSelected the second.
        pvTime.b(Arrays.asList("工作日", "周末", "每天", "- -"), Arrays.asList("白天", "晚上", "全天", "- -"), null);
        pvTime.a(daysSelected, betweenSelected);
        pvTime.d();
    }


    public static void showBirthdayPicker(Context context, long timeInMillis,
                                          OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // 0 means no stored birthday, so the default is 1 January of the year 18 years before the
        // current AppController time.
        if (timeInMillis == 0) {
            calendar.setTimeInMillis(AppController.get().getSystemCurrentTime());
            calendar.set(calendar.get(Calendar.YEAR) - 18, Calendar.JANUARY, 1);
            timeInMillis = calendar.getTimeInMillis();
        }
        // The clones keep begin and end separate from calendar, which is reset to the chosen time
        // below.
        Calendar begin = (Calendar) calendar.clone();
        // The range starts on 1 January, 80 years before calendar's year. For current year Y with
        // no stored birthday, calendar already sits at Y-18, so the range starts at Y-98.
        // Otherwise calendar holds the device clock and the range starts at Y-80.
        begin.set(calendar.get(Calendar.YEAR) - 80, Calendar.JANUARY, 1);
        Calendar end = (Calendar) calendar.clone();
        // The upper bound is the current AppController time.
        end.setTimeInMillis(AppController.get().getSystemCurrentTime());

        TimePickerView pvTime = new TimePickerBuilder(context, listener)
                .a("确定")
                .b("取消")
                .a(begin, end)
                .c("出生日期")
                .a(WheelView.DividerType.WRAP)
                .c(0xFFDFD2B0)
                .b(0xFF6B370B)
                .a(0xFF6B370B)
                .e(0xFF210000)
                .g(0xFF6577AA)
                .f(22)
                .d(0xFFDFD2B0)
                .a();

        // This must stay after begin and end, which were derived from calendar's earlier value.
        calendar.setTimeInMillis(timeInMillis);
        pvTime.a(calendar);
        pvTime.d();
    }


    public static void showRegionPicker(Context context, int proviSelected,
                                        int citySelected,
                                        OnOptionsSelectListener listener) {
        // Unlike the other pickers, the selected indices go into the builder before it is built.
        // They index StoreData's province and city lists.
        OptionsPickerView pvOption = new OptionsPickerBuilder(context,
                listener)
                .a("确定")
                .b("取消")
                .c("地区选择")
                .a(WheelView.DividerType.WRAP)
                .c(0xFFDFD2B0)
                .b(0xFF6B370B)
                .a(proviSelected, citySelected)
                .a(0xFF6B370B)
                .e(0xFF210000)
                .g(0xFF6577AA)
                .f(22)
                .d(0xFFDFD2B0)
                .a();
        pvOption.a(StoreData.getInstance().getProvinces(), StoreData.getInstance().getCities());
        pvOption.d();
    }
}
