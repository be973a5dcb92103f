package com.zenmelin.wolf.common.model;

/**
 * One day of a calendar row: its time and date, the day of the month, and the label shown over
 * it ("今天", "明天", "订满", ...).
 */
public class DayItem {
    public long timeInMillis;
    public int dayOfMonth;
    public boolean isToday;
    public String label;
    public boolean showLabel;
    public boolean selected;
    /** today, tomorrow or the day after, and not fully booked */
    public boolean bookable;
    /** yyyy-MM-dd */
    public String date;
}
