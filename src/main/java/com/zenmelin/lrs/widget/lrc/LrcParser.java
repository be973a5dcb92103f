package com.zenmelin.lrs.widget.lrc;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads LRC text: each line carries one or more [mm:ss.xx] stamps before its words. Lines without a
 * stamp (tags such as [ti:...] included) are skipped; the result is ordered by time.
 */
public class LrcParser {

    private static final Pattern STAMP = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");

    private static final LrcParser INSTANCE = new LrcParser();

    public static LrcParser getInstance() {
        return INSTANCE;
    }

    public List<LrcLine> parse(String lrc) {
        List<LrcLine> lines = new ArrayList<>();
        if (TextUtils.isEmpty(lrc)) {
            return lines;
        }
        for (String row : lrc.split("\\r?\\n")) {
            Matcher matcher = STAMP.matcher(row);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                long time = Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000;
                String fraction = matcher.group(3);
                if (fraction != null) {
                    // "5" is 500 ms, "05" is 50 ms and "005" is 5 ms.
                    time += Long.parseLong((fraction + "00").substring(0, 3));
                }
                times.add(time);
                end = matcher.end();
            }
            String text = row.substring(end).trim();
            for (Long time : times) {
                lines.add(new LrcLine(time, text));
            }
        }
        Collections.sort(lines);
        return lines;
    }
}
