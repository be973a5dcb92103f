/*
 * Robolectric tests for three parts of the family module. The text editor activity is driven
 * through its Intent extras, and its limit, counter and back-press handling are checked. The
 * message detail dialog is built from apply and reply messages, and its buttons, wording and
 * listener are checked. FamilyMessageSender's id-list parser is checked too. Small helpers build
 * the activity, the messages and the dialog text, and FamilyFlows finds each view by its id name.
 */
package com.zenmelin.lrs.module.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;
import com.zenmelin.lrs.module.family.dialog.FamilyMessageDetailDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

/**
 * The rules the family screens keep: the text editor's limit, counter and leaving with or without
 * changes; the application and answer dialog's buttons and wording; the group notices' id list.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyRulesTest {

    /**
     * setup() runs the whole create, start and resume lifecycle, so views can be read at once.
     * Type 2 gives the notice editor and type 1 the introduction editor, as the hints asserted
     * below show.
     */
    private static Activity editor(int type, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyTextEditActivity.class)
                .putExtra("family_id", "80001").putExtra("text", text).putExtra("type", type);
        return Robolectric.buildActivity(FamilyTextEditActivity.class, intent).setup().get();
    }

    @Test
    public void noticeEditorKeepsItsLimitAndAsksBeforeDroppingChanges() {
        // The editor starts with empty text, so its counter starts at 0 and any typed text counts
        // as a change.
        Activity notice = editor(2, "");
        EditText input = (EditText) FamilyFlows.view(notice, "inputView");
        assertEquals("填写家族公告，最多100字", input.getHint().toString());
        assertEquals("/100", FamilyFlows.text(notice, "label"));
        assertEquals("0", FamilyFlows.text(notice, "text"));

        // 101 characters go in but the field keeps 100, so the input is cut at the limit. The
        // counter then reads 100, changes colour, and a toast reports the limit.
        char[] long101 = new char[101];
        Arrays.fill(long101, '字');
        input.setText(new String(long101));
        assertEquals(100, input.length());
        assertEquals("100", FamilyFlows.text(notice, "text"));
        // The expected colour is the raw ARGB int the counter's text takes at the limit.
        assertEquals(-119507, ((TextView) FamilyFlows.view(notice, "text")).getCurrentTextColor());
        assertEquals("最多可输入100字符", FamilyFlows.toast());

        // The text now differs from the starting text, so back does not finish the activity but
        // opens a confirm dialog. Its btn_cancel leaves without saving.
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
        assertEquals("您已修改信息，如果退出，修改无效",
                ((TextView) FamilyFlows.view(FamilyFlows.dialog(), "desc")).getText().toString());
        FamilyFlows.view(FamilyFlows.dialog(), "btn_cancel").performClick();
        assertTrue(notice.isFinishing());

        // The counter counts characters, not bytes: the three-character starting text shows 3.
        Activity intro = editor(1, "老介绍");
        assertEquals("填写家族介绍，最多300字", ((EditText) FamilyFlows.view(intro, "inputView")).getHint().toString());
        assertEquals("老介绍", FamilyFlows.text(intro, "inputView"));
        assertEquals("3", FamilyFlows.text(intro, "text"));
        ((EditText) FamilyFlows.view(intro, "inputView")).setText(" 老介绍 ");
        // The same text padded with spaces counts as unchanged, so back finishes at once without
        // asking.
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
    }

    /**
     * The reason is spliced into the JSON unescaped, so callers must pass text without quotes or
     * backslashes.
     */
    private static FamilyApplyMessage application(String reason) {
        String json = "{\"nickname\":\"小明\",\"requestId\":\"7\",\"userId\":\"100002\",\"clanName\":\"星河家族\",\"reason\":\"" + reason + "\"}";
        return new FamilyApplyMessage(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads the dialog's main line, which each message type words differently.
     */
    private static String content(FamilyMessageDetailDialog dialog) {
        return ((TextView) FamilyFlows.view(dialog, "contentView")).getText().toString();
    }

    @Test
    public void messageDialogOffersAnswersOnlyToAnUnreadApplication() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // A one-element array lets the anonymous listener record the call from inside its method.
        final boolean[] confirmed = {false};
        // The third argument false marks the application unread, so the sure and cancel answers
        // show and the middle button stays hidden.
        FamilyMessageDetailDialog open = new FamilyMessageDetailDialog(host, application("想加入"), false);
        open.setListener(new FamilyMessageDetailDialog.MessageDetailListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onMiddle() {
            }
        });
        open.show();
        // The line quotes the applicant's nickname and the family's clanName from the message
        // JSON.
        assertEquals("\"小明\"申请加入\"星河家族\"", content(open));
        assertEquals("想加入", ((TextView) FamilyFlows.view(open, "apply_reason")).getText().toString());
        assertEquals(View.VISIBLE, FamilyFlows.view(open, "btn_sure").getVisibility());
        assertEquals(View.GONE, FamilyFlows.view(open, "btn_middle").getVisibility());
        // btn_sure calls onConfirm and then dismisses the dialog.
        FamilyFlows.view(open, "btn_sure").performClick();
        assertTrue(confirmed[0]);
        assertFalse(open.isShowing());

        // Read with an empty reason: only the middle button shows, and the reason row is hidden.
        FamilyMessageDetailDialog read = new FamilyMessageDetailDialog(host, application(""), true);
        read.show();
        assertEquals(View.GONE, FamilyFlows.view(read, "btn_sure").getVisibility());
        assertEquals(View.GONE, FamilyFlows.view(read, "btn_cancel").getVisibility());
        assertEquals(View.VISIBLE, FamilyFlows.view(read, "btn_middle").getVisibility());
        assertEquals(View.GONE, FamilyFlows.view(read, "apply_reason").getVisibility());

        // A reply message has no read flag. Its wording comes from approval: true congratulates,
        // false reports the refusal.
        FamilyMessageDetailDialog approved = new FamilyMessageDetailDialog(host,
                new FamilyReplyMessage("{\"clanName\":\"星河家族\",\"approval\":true}".getBytes(StandardCharsets.UTF_8)));
        approved.show();
        assertEquals("恭喜你，\"星河家族\"通过了你的申请", content(approved));
        assertEquals(View.GONE, FamilyFlows.view(approved, "btn_sure").getVisibility());
        FamilyMessageDetailDialog refused = new FamilyMessageDetailDialog(host,
                new FamilyReplyMessage("{\"clanName\":\"星河家族\",\"approval\":false}".getBytes(StandardCharsets.UTF_8)));
        refused.show();
        assertEquals("很遗憾，\"星河家族\"拒绝你的申请", content(refused));
    }

    @Test
    public void groupNoticeIdsAreReadFromTheirList() {
        // Only the array under the key "id" is read. Another key or text that is not JSON gives an
        // empty list instead of an exception.
        assertEquals(Arrays.asList("100001", "100002"), FamilyMessageSender.parseIdList("{\"id\":[\"100001\",\"100002\"]}"));
        assertEquals(Collections.emptyList(), FamilyMessageSender.parseIdList("{\"ids\":[\"100001\"]}"));
        assertEquals(Collections.emptyList(), FamilyMessageSender.parseIdList("不是JSON"));
    }
}
