/*
 * Builds seven-day strips of DayItem entries and formats and parses dates with SimpleDateFormat.
 * getWeekDays fills the Sunday-to-Saturday week around a given instant, and getWeekDaysFromToday
 * fills the week after it. Each walks one Calendar a day at a time and stamps every item's date
 * through formatDate. orderedDates is read only when it holds at least three flags: indices 0, 1
 * and 2 stand for today, tomorrow and the day after, and a true flag turns that item's label into
 * "订满" and its bookable off.
 */
package com.zenmelin.wolf.common.util;

import com.zenmelin.wolf.common.model.DayItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

    private static final Locale locale = Locale.US;
    private final static TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

    public static String dateFormat = "yyyy-MM-dd";

    private static final long baseDate;

    static {
        // Parsed with the default locale and zone; a failed parse would leave this at 0.
        baseDate = parseDate("2015-09-15",DateUtils2.dateFormat);
    }

    public static String formatDate(long date, String pattern){
        // Uses the device's default locale, and the formatter's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(new Date(date));
    }

    public static String formatMonthTitle(long date){
        // Prints the four-digit year followed by 年 and the two-digit month followed by 月.
        String pattern = "yyyy年MM月";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(new Date(date));
    }

    public static long parseDate(String dateStr, String pattern){
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // Text that does not match the pattern throws ParseException, which is printed and
            // turned into 0, so a caller cannot tell a failed parse from the epoch itself.
            return formatter.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm";

    public static List<DayItem> getWeekDays(long current, List<Boolean> orderedDates) {
        List<DayItem> days = new ArrayList<DayItem>();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(current);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. On a Wednesday (4) this gives 3
        // days before and 3 after, seven items in all.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        int beforeDayCount = dayOfWeek - 1;
        int afterDayCount = 7 - dayOfWeek;

        //获取今天之前时间
        for (int i = 0; i < beforeDayCount; i++) {
            // Steps back one day before building each item, so items are added newest first; the
            // reverse below puts them in ascending order.
            c.add(Calendar.DATE, -1);
            DayItem item = new DayItem();
            item.timeInMillis = c.getTimeInMillis();
            item.dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            item.isToday = false;
            item.label = "";
            item.bookable = item.showLabel && !"订满".equals(item.label);
            item.selected = false;
            item.date = formatDate(c.getTimeInMillis(), "yyyy-MM-dd");
            days.add(item);
        }
        Collections.reverse(days);

        //加入今天
        c.add(Calendar.DATE, beforeDayCount);
        // The loop left the calendar beforeDayCount days back, and the add above returns it to the
        // current instant so the next loop counts forward from today.
        DayItem today = new DayItem();
        today.timeInMillis = c.getTimeInMillis();
        today.dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        today.isToday = true;
        // With fewer than three flags, the plain day word is used; a null list throws on size().
        today.label = orderedDates.size()>=3?orderedDates.get(0)?"订满":"今天":"今天";
        today.showLabel = true;
        today.bookable = !"订满".equals(today.label);
        today.selected = true;
        today.date = formatDate(c.getTimeInMillis(), "yyyy-MM-dd");
        days.add(today);

        //加入今天之后时间
        for (int k = 0; k < afterDayCount; k++) {
            c.add(Calendar.DATE, 1);
            DayItem item = new DayItem();
            item.timeInMillis = c.getTimeInMillis();
            item.dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            item.isToday = false;
            // Only the first two days after today get labels: k 0 reads index 1 and k 1 reads
            // index 2. On a Friday afterDayCount is 1 and on a Saturday 0, so those flags are not
            // all shown in this week.
            if (k == 0){
                item.label = orderedDates.size()>=3?orderedDates.get(1)?"订满":"明天":"明天";
                item.showLabel = true;
            }else if (k==1){
                item.label = orderedDates.size()>=3?orderedDates.get(2)?"订满":"后天":"后天";
                item.showLabel = true;
            } else {
                item.label = "";
                item.showLabel = false;
            }
            // An item is bookable only when it shows a label other than 订满.
            item.bookable = item.showLabel && !"订满".equals(item.label);
            item.selected = false;
            item.date = formatDate(c.getTimeInMillis(), "yyyy-MM-dd");
            days.add(item);
        }
        return  days;
    }

    public static List<DayItem> getWeekDaysFromToday(long current, List<Boolean> orderedDates) {
        List<DayItem> days = new ArrayList<DayItem>();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(current);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Moves to the Saturday of the current week. The loop advances before each item, so the
        // seven items run Sunday to Saturday of the following week.
        c.add(Calendar.DATE, 7 - dayOfWeek);

        for (int j = 0; j < 7; j++) {
            c.add(Calendar.DATE, 1);
            DayItem item = new DayItem();
            item.timeInMillis = c.getTimeInMillis();
            item.dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
            item.isToday = false;
            // Only from Friday or Saturday does tomorrow or the day after fall into next week.
            // From Friday, j 0 is Sunday, two days on, so it reads index 2. From Saturday, j 0 is
            // tomorrow (index 1) and j 1 the day after (index 2).
            if (dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY) {
                if (dayOfWeek == Calendar.FRIDAY) {
                    if (j == 0) {
                        item.label = orderedDates.size() >= 3 ?
                                orderedDates.get(2) ? "订满" : "后天" :
                                "后天";
                        item.showLabel = true;
                    } else {
                        item.label = "";
                        item.showLabel = false;
                    }
                } else if (dayOfWeek == Calendar.SATURDAY) {
                    if (j == 0) {
                        item.label = orderedDates.size() >= 3 ?
                                orderedDates.get(1) ? "订满" : "明天" :
                                "明天";
                        item.showLabel = true;
                    } else if (j == 1) {
                        item.label = orderedDates.size() >= 3 ?
                                orderedDates.get(2) ? "订满" : "后天" :
                                "后天";
                        item.showLabel = true;
                    } else {
                        item.label = "";
                        item.showLabel = false;
                    }

                }
            }else {
                item.label = "";
            }
            item.bookable = item.showLabel && !"订满".equals(item.label);
            item.selected = false;
            item.date = formatDate(c.getTimeInMillis(), "yyyy-MM-dd");
            days.add(item);
        }

        return  days;
    }
}
