/*
 * Turns instants and durations into display text, mostly with Chinese unit words, in the device's
 * default time zone. The relative-date methods sort a Date into today, yesterday or older through
 * getTodayRange and getYesterdayRange, which rebuild midnight-to-midnight bounds on each call, and
 * then choose a SimpleDateFormat pattern. The duration methods split millisecond or second counts
 * into days, hours, minutes and seconds by integer division, and pad fields through padTwoDigits.
 */
package com.zenmelin.wolf.common.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("WrongConstant")
public class TimeFormatUtils {

    /**
     * A fixed offset eight hours ahead of GMT, with no daylight-saving rules.
     */
    public static java.util.TimeZone chinaTimeZone = java.util.TimeZone.getTimeZone("GMT+08:00");

    public static String formatRelativeTime(Date date) {
        String format;
        // Only the "zh" prefix is checked, so every Chinese variant takes the Chinese patterns;
        // "aa" prints the AM/PM marker.
        boolean isChinese = Locale.getDefault().getLanguage().startsWith("zh");
        long dateLong = date.getTime();
        if (isToday(dateLong)) {
            format = isChinese ? "aa HH:mm" : "HH:mm aa";
        } else if (isYesterday(dateLong)) {
            if (isChinese) {
                format = "昨天aa HH:mm";
            } else {
                // Returns at once: the English-locale time after a 昨天 prefix.
                return "昨天 "+new SimpleDateFormat("HH:mm aa", Locale.ENGLISH).format(date);
            }
        } else {
            format = isChinese ? "M月d日aa HH:mm" : "MMM dd HH:mm aa";
        }
        return isChinese ? new SimpleDateFormat(format, Locale.getDefault()).format(date) : new SimpleDateFormat(format,Locale.ENGLISH).format(date);
    }

    /**
     * 根据以秒为单位的结束时间获取剩余时间字符串
     * 返回类型可能如下
     *
     * “1天5小时”
     * “2小时14分”
     *
     * @param leftSecond 结束时间-单位秒
     * @return 格式化的剩余时间串
     */
    public static String formatTimeLeft(long leftSecond) {
        // 毫秒时间差
        long time_left = leftSecond * 1000 - System.currentTimeMillis();

        // An end time already past gives a negative difference, which is passed on as it is.
        return formatDurationShort(time_left);
    }

    /**
     * 根据毫秒为单位的时间差值获取组合的时间字符串
     * 返回类型可能如下
     *
     * “1天5小时”
     * “2小时14分”
     *
     * @param time 时间差-单位毫秒
     * @return 格式化的剩余时间串
     */
    public static String formatDurationShort(long time){
        // 毫秒差折合天数
        long day = time / (24 * 3600 * 1000);
        // 折合小时数
        long hour = time % (24 * 3600 * 1000) / (3600 * 1000);
        // 折合分钟数
        long minute = time % (24 * 3600 * 1000) % (3600 * 1000) / (60 * 1000);

        // Example: 93,780,000 ms is 1 day, 2 hours and 3 minutes and gives "1天2小时", since minutes
        // are left out once there is a day; 7,380,000 ms gives "2小时3分". Negative input truncates
        // toward zero: -7,380,000 gives hour -2 and minute -3, and the clamp turns that into
        // "-2小时0分".
        String clock = "";
        if (day == 0){
            clock += hour + "小时";
            long minuteShow = minute > 0 ? minute : 0;
            clock += minuteShow+ "分";
        }else{
            clock = day +"天"+hour+"小时";
        }
        return clock;
    }

    /**
     * 根据以秒为单位的结束时间获取剩余时间字符串
     * 返回类型可能如下
     *
     * “2年5天”
     * “12天6时”
     * “2时14分”
     * “2分”
     *
     * @param end_time 结束时间，单位秒
     * @return 格式化的剩余时间串
     */
    public static String formatTimeLeftLong(long end_time) {

        // 毫秒时间差
        long time = end_time * 1000 - System.currentTimeMillis();

        return formatDurationLong(time);
    }

    /**
     * 根据毫秒为单位的时间差值获取组合的时间字符串
     * 返回类型可能如下
     *
     * “2年5天”
     * “12天6时”
     * “2时14分”
     * “2分”
     *
     * @param time 时间差-单位毫秒
     * @return 格式化的剩余时间串
     */
    public static String formatDurationLong(long time){

        // 毫秒差折合年数
        long year = time / (24 * 3600 * 1000) / 365;
        // 折合天数
        long day = time / (24 * 3600 * 1000) - 365 * year;
        // 折合小时数
        long hour = time / (3600 * 1000) - day * 24;
        // 折合分钟数
        long minute = (time / (60 * 1000)) - day * 24 * 60 - hour * 60;

        // Example: 90,061,000 ms gives year 0, day 1, hour 25-24 = 1 and minute 1501-1440-60 = 1,
        // so "1天1时". The hour and minute lines subtract only day, not year, so they are right only
        // when year is 0, the only case that prints them; 400 days gives "1年35天".
        String clock = "";
        if (year != 0) {
            // example: 2年6天
            clock = year + "年" + day + "天";
        } else if (day != 0) {
            // example: 12天8时
            clock = day + "天" + hour + "时";
        } else if (hour != 0) {
            // example: 8时14分
            clock = hour + "时" + minute + "分";
        } else if (minute != 0) {
            // example: 13分
            clock = minute + "分";
        }else{
            // Reached for any difference under one minute, including negative ones down to -59,999
            // ms.
            clock = "0分";
        }

        return clock;
    }

    /**
     * 将秒数格式化为 “00天 00时 00分 00秒” 样式
     *
     * @param seconds 秒数
     * @return 格式化的时间描述
     */
    public static String formatSeconds(int seconds) {
        String strTime;
        // Zero and negative counts both give the all-zero text.
        if (seconds <= 0) {
            strTime = "00天 00时 00分 00秒";
        }else{
            // 转换为分钟数量
            int minutes = seconds / 60;
            // 不足一小时则只显示分秒
            if (minutes < 60) {
                // 不足60秒部分为秒数
                int second = seconds % 60;
                strTime = "00天 00时 " + padTwoDigits(minutes) + "分 " + padTwoDigits(second) + "秒";
            } else {
                // 转换为小时
                int hours = minutes / 60;
                // 不足24小时则显示时分秒
                if (hours < 24) {
                    // 不足1小时的分钟数量
                    int less_minutes = minutes % 60;
                    // 不足60秒部分为秒数
                    strTime = "00天 " + padTwoDigits(hours) + "时 " + padTwoDigits(less_minutes) + "分 " + padTwoDigits(seconds - hours * 3600 - less_minutes * 60) + "秒";
                } else {
                    // 转换为天
                    int days = hours / 24;
                    // 限定显示天数为两位数
                    if (days > 99) {
                        // From 100 days (8,640,000 s) upward, the text is capped at this fixed
                        // value.
                        strTime = "99天 24时 59分 59秒";
                    } else {
                        // 不足1天的小时数量
                        int less_hours = hours % 24;
                        // 不足1小时的分钟数量
                        int less_minutes = (seconds - days * 24 * 3600 - less_hours * 3600) / 60;
                        // Example: 90,061 s gives minutes 1501, hours 25, days 1, less_hours 1,
                        // less_minutes (90,061-86,400-3,600)/60 = 1 and 1 second left over, so
                        // "01天 01时 01分 01秒".
                        strTime = padTwoDigits(days) + "天 " + padTwoDigits(less_hours) + "时 " + padTwoDigits(less_minutes) + "分 " + padTwoDigits(seconds - days * 24 * 3600 - less_hours * 3600 - less_minutes * 60) + "秒";
                    }
                }
            }
        }

        return strTime;
    }

    /**
     * 根据输入的秒数转化为时钟样式的字符串
     *
     * @param seconds 秒数
     * @return  返回的时间字符串
     */
    public static String formatClock(int seconds){
        String strTime;
        if (seconds <= 0) {
            strTime = "0天00:00:00";
        }else{
            // 转换为分钟数量
            int minutes = seconds / 60;
            // 不足一小时则只显示分秒
            if (minutes < 60) {
                // 不足60秒部分为秒数
                int second = seconds % 60;
                // Example: 125 s gives "0天00:02:05". At a day or more, the day field switches to
                // two digits.
                strTime = "0天00:" + padTwoDigits(minutes) + ":" + padTwoDigits(second);
            } else {
                // 转换为小时
                int hours = minutes / 60;
                // 不足24小时则显示时分秒
                if (hours < 24) {
                    // 不足1小时的分钟数量
                    int less_minutes = minutes % 60;
                    // 不足60秒部分为秒数
                    strTime = "0天" + padTwoDigits(hours) + ":" + padTwoDigits(less_minutes) + ":" + padTwoDigits(seconds - hours * 3600 - less_minutes * 60);
                } else {
                    // 转换为天
                    int days = hours / 24;
                    // 限定显示天数为两位数
                    if (days > 99) {
                        strTime = "99天24:59:59";
                    } else {
                        // 不足1天的小时数量
                        int less_hours = hours % 24;
                        // 不足1小时的分钟数量
                        int less_minutes = (seconds - days * 24 * 3600 - less_hours * 3600) / 60;
                        // Example: 90,061 s gives "01天01:01:01".
                        strTime = padTwoDigits(days) + "天" + padTwoDigits(less_hours) + ":" + padTwoDigits(less_minutes) + ":" + padTwoDigits(seconds - days * 24 * 3600 - less_hours * 3600 - less_minutes * 60);
                    }
                }
            }
        }

        return strTime;
    }

    public static String padTwoDigits(int i) {

        // Only 0 to 9 get a leading zero; negatives and values of 10 or more are returned as they
        // are, so -5 stays "-5" and 123 stays "123".
        if (i >= 0 && i < 10) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    /**
     * 获取消息提示时间
     */
    public static String formatChatTime(Date date) {
        String format;
        long dateLong = date.getTime();
        // Today shows the time only, yesterday the time after 昨天, and anything else, future dates
        // included, just the date.
        if (isToday(dateLong)) {
            format =  "HH:mm";
        } else if (isYesterday(dateLong)) {
            format = "昨天 HH:mm";
        }else {
            format = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String formatDateTimeMinutes(long secondTime) {
        Calendar calendar = Calendar.getInstance();
        // The argument is in seconds since the epoch, hence the factor of 1000.
        calendar.setTimeInMillis(secondTime * 1000);
        Date date = calendar.getTime();

        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    public static String formatTimeAgo(Date date) {
        Date now = new Date();
        long duration = now.getTime() - date.getTime();
        String mark = "天前";
        // Each bucket prints a fixed number, not the real elapsed amount: 10 minutes ago gives
        // "15分钟前", 3 hours ago "1天内", and anything beyond a day "1天前". A future date gives a
        // negative duration and falls into the first bucket.
        if (duration <= 60*1000){
            duration = 1;
            mark = "分钟前";
        }else if (duration<= 15*60*1000){
            duration = 15;
            mark = "分钟前";
        }else if (duration<= 60*60*1000){
            duration = 1;
            mark = "小时前";
        }else if (duration <= 24*60*60*1000){
            duration = 1;
            mark = "天内";
        }else {
            duration = 1;
            mark = "天前";
        }
        return duration + mark ;
    }

    public static boolean isWithinThirtySeconds(long startTime, long endTime) {

        long delta = startTime - endTime;

        // The difference is taken as an absolute value, so argument order does not matter; exactly
        // 30,000 ms apart does not count as within.
        delta = delta < 0 ? -delta : delta;

        // 是否相差30秒之内
        return delta < 30 * 1000L;
    }

    private static boolean isToday(long messageTime) {
        TimeRange todayRange = getTodayRange();
        // Both bounds are exclusive, so the exact midnight start and 23:59:59.999 are not counted
        // as today; isYesterday below works the same way.
        return messageTime > todayRange.getStart() && messageTime < todayRange.getEnd();
    }

    private static boolean isYesterday(long messageTime) {
        TimeRange yesterdayRange = getYesterdayRange();
        return messageTime > yesterdayRange.getStart() && messageTime < yesterdayRange.getEnd();
    }
    @SuppressLint("DefaultLocale")
    public static String formatMinutesSeconds(int timers){
        // Example: 3,725 s gives 62 minutes, reduced to 2 once whole hours are taken out, and 5
        // seconds, so "02分05秒"; the hours do not appear in the text.
        int minutes = timers/60;
        int hours = 0;

        if (minutes >= 60){
            hours = minutes/60;
            minutes = minutes%60;
        }
        int seconds = timers%60;
        return String.format("%02d分%02d秒",minutes,seconds);
    }

    /**
     * 获取昨天的开始结束时间
     * @return 昨天的开始结束时间
     */
    public static TimeRange getYesterdayRange(){
        Calendar calendar = Calendar.getInstance();
        // Steps back one calendar day first; add rolls over month and year, so this also works on
        // the first day of a month.
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        long startTime = calendar.getTime().getTime();

        // A second Calendar reads the clock again; both bounds use the default time zone.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, -1);
        calendar2.set(Calendar.HOUR_OF_DAY,23);
        calendar2.set(Calendar.MINUTE,59);
        calendar2.set(Calendar.SECOND,59);
        calendar2.set(Calendar.MILLISECOND,999);
        long endTime = calendar2.getTime().getTime();

        TimeRange range = new TimeRange();
        range.setStart(startTime);
        range.setEnd(endTime);

        return range;
    }

    public static TimeRange getTodayRange() {
        Calendar calendar = Calendar.getInstance();

        // The bounds run from midnight to the last millisecond of the current day in the default
        // zone.
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        long startTime = calendar.getTime().getTime();

        Calendar calendar2 = Calendar.getInstance();

        calendar2.set(Calendar.HOUR_OF_DAY,23);
        calendar2.set(Calendar.MINUTE,59);
        calendar2.set(Calendar.SECOND,59);
        calendar2.set(Calendar.MILLISECOND,999);
        long endTime = calendar2.getTime().getTime();

        TimeRange range = new TimeRange();
        range.setStart(startTime);
        range.setEnd(endTime);

        return range;
    }
}
