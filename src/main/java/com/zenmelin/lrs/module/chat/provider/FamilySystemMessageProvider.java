/*
 * Binds a family system row for two message kinds. A join application is shown as the applicant's
 * nickname followed by fixed text. A reply is shown as the clan name followed by accepted or
 * refused text, chosen by isApproval(). Both parts are colored by read state: grey once the
 * message is read, and two distinct colors while it is unread. The name view reports taps to the
 * chat action listener with the row's message and user, and the received time is shown as relative
 * time.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import io.rong.imlib.model.Message;

import java.util.Date;

public class FamilySystemMessageProvider extends MessageItemProvider {

    public static String TAG = FamilySystemMessageProvider.class.getSimpleName();

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("layout_item_family_message");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindExtra(BaseViewHolder holder, EaseUser user, final Message message, int position) {
        TextView name = holder.getView(ResourceHelper.getIdId("name"));
        LinearLayout llContent = holder.getView(ResourceHelper.getIdId("sys_content"));
        // LinkMovementMethod routes touches on the name view to its clickable spans.
        name.setMovementMethod(LinkMovementMethod.getInstance());
        if (message.getContent() instanceof FamilyApplyMessage) {
            FamilyApplyMessage applyMessage = (FamilyApplyMessage) message.getContent();
            name.setText(applyMessage.getNickName());
            String alert = applyMessage.getNickName() + "\u7533\u8bf7\u52a0\u5165\u5bb6\u65cf";
            SpannableString spannableString = new SpannableString(alert);
            // The span click handlers are empty, so the spans only color the text. Read rows use
            // grey for both parts; unread rows use one color for the nickname and another for the
            // fixed text.
            spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            }, message.getReceivedStatus().isRead() ? 0xFF676767 : 0xFFFF660A, false), 0, applyMessage.getNickName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts where the nickname ends and covers the 6 fixed characters.
            // For example, a 4-character nickname gives spans 0..4 and 4..10, which reaches the
            // end of the string.
            spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            }, message.getReceivedStatus().isRead() ? 0xFF676767 : 0xFF703D12, false), applyMessage.getNickName().length(), applyMessage.getNickName().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(spannableString);
            name.setHighlightColor(Color.TRANSPARENT);
        } else if (message.getContent() instanceof FamilyReplyMessage) {
            FamilyReplyMessage replyMessage = (FamilyReplyMessage) message.getContent();
            name.setText(replyMessage.getClanName());
            // Each verb option is 2 characters, so the fixed tail is always 7 characters after the
            // clan name.
            String content = replyMessage.getClanName() + (replyMessage.isApproval() ? "\u540c\u610f" : "\u62d2\u7edd") + "\u4e86\u4f60\u7684\u7533\u8bf7";
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            }, message.getReceivedStatus().isRead() ? 0xFF676767 : 0xFFFF660A, false), 0, replyMessage.getClanName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers that 7-character tail. With a 3-character clan name, the spans are 0..3 and
            // 3..10.
            spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            }, message.getReceivedStatus().isRead() ? 0xFF676767 : 0xFF703D12, false), replyMessage.getClanName().length(), replyMessage.getClanName().length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(spannableString);
            name.setHighlightColor(Color.TRANSPARENT);
        }
        // Set on every bind, whichever branch ran above, with the message and user passed to
        // bindExtra.
        name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChatManager.ChatActionListener listener = ChatManager.getInstance().getActionListener();
                if (listener != null) {
                    listener.onMessageUserClick(message, user);
                }
            }
        });

        TextView timeStamp = holder.getView(ResourceHelper.getIdId("ease_msg_timestamp"));
        // Uses the message's received time, not its sent time.
        long receivedTime = message.getReceivedTime();
        timeStamp.setText(TimeFormatUtils.formatRelativeTime(new Date(receivedTime)));
        // Made visible on every bind of this row.
        timeStamp.setVisibility(View.VISIBLE);
    }
}
