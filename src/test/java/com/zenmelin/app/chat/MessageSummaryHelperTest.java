/*
 * Checks MessageSummaryHelper's one-line summaries and badge text. It covers plain text, text
 * carrying a sub type in its extras, an image, live invites of two kinds and null. It also covers
 * how a stored preference turns one sub type into the unknown summary, and the badge cap at 99.
 */
package com.zenmelin.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zenmelin.app.chat.model.LiveInviteMessage;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.app.chat.notification.MessageSummaryHelper;
import com.zenmelin.wolf.common.util.PrefsHelper;

import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageSummaryHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a TextMessage whose extras carry "message_sub_type" and an optional "message" string.
     */
    private static TextMessage text(String content, int subType, String message) {
        TextMessageExtra extra = new TextMessageExtra(TextMessage.obtain(content));
        extra.putInt("message_sub_type", subType);
        extra.putString("message", message);
        return extra.build();
    }

    @Test
    public void summaryFollowsTypeAndSubType() {
        assertEquals("你好", MessageSummaryHelper.getSummary(TextMessage.obtain("你好"), context));
        // Sub type 1 gives a fixed bracketed label and ignores the content; sub type 3 shows the
        // extra's "message" text.
        assertEquals("[礼物]", MessageSummaryHelper.getSummary(text("g1", 1, null), context));
        assertEquals("来听我唱歌", MessageSummaryHelper.getSummary(text("live", 3, "来听我唱歌"), context));
        assertEquals("[图片]", MessageSummaryHelper.getSummary(new ImageMessage(), context));
        // The invite's type argument picks the label: 6 gets the CP room label, 1 the plain room
        // label.
        assertEquals("[CP房间邀请消息]", MessageSummaryHelper.getSummary(LiveInviteMessage.obtain("9", "来", 6, "去", ""), context));
        assertEquals("[房间邀请消息]", MessageSummaryHelper.getSummary(LiveInviteMessage.obtain("9", "来", 1, "去", ""), context));
        assertEquals("未知类型消息", MessageSummaryHelper.getSummary(null, context));

        // With "channel_open_voice" stored as false in the "wolf_normal" preferences, the same
        // sub-type-3 message falls back to the unknown summary.
        new PrefsHelper(context, "wolf_normal").putBoolean("channel_open_voice", false);
        assertEquals("未知类型消息", MessageSummaryHelper.getSummary(text("live", 3, "来听我唱歌"), context));
    }

    @Test
    public void badgeCountsUpTo99() {
        // Zero gives null (no badge), 1 to 99 are shown as they are, and 100 or more becomes
        // "99+".
        assertNull(MessageSummaryHelper.formatBadgeCount(0));
        assertEquals("7", MessageSummaryHelper.formatBadgeCount(7));
        assertEquals("99", MessageSummaryHelper.formatBadgeCount(99));
        assertEquals("99+", MessageSummaryHelper.formatBadgeCount(100));
    }
}
