package com.zenmelin.lrs.widget.lrc;

/**
 * One line of lyrics and the time it starts at, in milliseconds.
 */
public class LrcLine implements Comparable<LrcLine> {

    private final long time;
    private final String text;

    public LrcLine(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    @Override
    public int compareTo(LrcLine other) {
        return Long.compare(time, other.time);
    }
}
