// Stand-in for Android-PickerView 4.1 (view.TimePickerView): year, month and day columns within the
// builder's date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final Calendar start;
    private final Calendar end;

    /**
     * Only startDate, endDate and the select listener are read from the options. The library's
     * TimePickerView can also show hour, minute and second columns, but this stub always builds
     * exactly the year, month and day wheels.
     */
    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2100);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setItems(numbers(start.get(Calendar.YEAR), end.get(Calendar.YEAR), "年"));
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDate(chosen());
            }
        };
        year.setOnValueChangedListener(refresh);
        month.setOnValueChangedListener(refresh);
        setDate(Calendar.getInstance());
    }

    private static Calendar yearStart(int y) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, Calendar.JANUARY, 1);
        return c;
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    /** Shows this date, moved into the range; months and days follow the range and the month's length. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        int y = c.get(Calendar.YEAR);
        int firstMonth = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
        int lastMonth = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
        int m = c.get(Calendar.MONTH);
        boolean startMonth = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH);
        boolean endMonth = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH);
        int firstDay = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = endMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        year.setCurrentItem(y - start.get(Calendar.YEAR));
        month.setItems(numbers(firstMonth + 1, lastMonth + 1, "月"));
        month.setCurrentItem(m - firstMonth);
        day.setItems(numbers(firstDay, lastDay, "日"));
        day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - firstDay);
    }

    private Calendar chosen() {
        int y = start.get(Calendar.YEAR) + year.getCurrentItem();
        int firstMonth = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
        String monthText = month.getDisplayedValues()[month.getCurrentItem()];
        String dayText = day.getDisplayedValues()[day.getCurrentItem()];
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, y);
        c.set(Calendar.MONTH, Math.max(firstMonth, Integer.parseInt(monthText.substring(0, monthText.length() - 1)) - 1));
        c.set(Calendar.DAY_OF_MONTH, Math.min(Integer.parseInt(dayText.substring(0, dayText.length() - 1)), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosen().getTime(), submit);
        }
    }
}
