/*
 * Parses a small LRC text: the tag line and the untimed line are dropped, and each stamp of a
 * multi-stamp line gives its own line. The lines come out sorted by time.
 */
package com.zenmelin.lrs.widget;

import com.zenmelin.lrs.widget.lrc.LrcLine;
import com.zenmelin.lrs.widget.lrc.LrcParser;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class LrcParserTest {

    @Test
    public void linesComeInTimeOrderWithEveryStampAndNoTags() {
        List<LrcLine> lines = LrcParser.getInstance().parse(
                "[ti:歌名]\n[00:12.5][01:02.05]副歌\r\n[00:03.123]第一句\n没有时间的行");
        assertEquals(3, lines.size());
        // Times are in milliseconds with the fraction read as a decimal: 00:03.123 is 3123,
        // 00:12.5 is 12500, and 01:02.05 is 62000 + 50 = 62050.
        assertEquals(3123, lines.get(0).getTime());
        assertEquals("第一句", lines.get(0).getText());
        assertEquals(12500, lines.get(1).getTime());
        assertEquals(62050, lines.get(2).getTime());
        assertEquals("副歌", lines.get(2).getText());
    }
}
