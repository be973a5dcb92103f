/*
 * Renders one family group notification row in the chat list. bindExtra reads the operation, the
 * actor name and an id list from the notification and turns them into a Chinese sentence. It then
 * colours the quoted name at the start of that sentence. Messages about the current user, and a
 * dismissal, are shown plain. viewType and layout tell the list adapter which row type and layout
 * this provider owns.
 */
package com.zenmelin.lrs.module.chat.provider;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.family.FamilyMessageSender;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;
import io.rong.message.GroupNotificationMessage;

import java.util.List;

public class FamilySysMessageProvider extends MessageItemProvider {

    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser easeUser, Message message, int position) {

        TextView content_tv = helper.getView(ResourceHelper.getIdId("content"));
        GroupNotificationMessage textMessage = (GroupNotificationMessage) message.getContent();
        String name = textMessage.getMessage();
        // The first id in this list is compared with the session key to decide whether a kick or
        // promotion concerns the current user.
        List<String> data = FamilyMessageSender.parseIdList(textMessage.getData());
        String system_msg = "";
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        if ("Add".equals(textMessage.getOperation())) {
            system_msg = "\"" + name + "\"" + "加入了家族";
        } else if ("Kicked".equals(textMessage.getOperation())) {
            // An empty id list leaves system_msg empty, so the row ends up showing no text.
            if (data.size() > 0) {
                if (UserSession.getInstance().getSessionKey().equals(data.get(0))) {
                    system_msg = "你被移出家族";
                } else {
                    system_msg = "\"" + name + "\"" + "被移出家族";
                }
            }
        } else if ("Dismiss".equals(textMessage.getOperation())) {
            system_msg = "此家族已被解散";
        } else if ("Promoted".equals(textMessage.getOperation())) {
            if (data.size() > 0) {
                if (UserSession.getInstance().getSessionKey().equals(data.get(0))) {
                    system_msg = "你被晋升为长老";
                } else {
                    system_msg = "\"" + name + "\"" + "被晋升为长老";
                }
            }
        } else if ("Quit".equals(textMessage.getOperation())) {
            system_msg = "\"" + name + "\"" + "离开了家族";
        } else if ("Create".equals(textMessage.getOperation())) {
            system_msg = "\"" + name + "\"" + "创建了家族";
        }
        // 未识别的操作没有可高亮的名字
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(system_msg)) {
            // These three sentences contain no quoted name, so no span is applied to them.
            if ("你被移出家族".equals(system_msg) || "此家族已被解散".equals(system_msg) || "你被晋升为长老".equals(system_msg)) {
                content_tv.setText(system_msg);
            } else {
                int from = 0;
                // The span covers the name plus its two quote marks. For the name Ann, the text
                // begins with Ann in quotes, so the range runs from 0 to 5. The end can never pass
                // the text length, because every highlighted sentence starts with the quoted name.
                int to = 0 + name.length() + 1 + 1;
                SpannableString mSpannableString = new SpannableString(system_msg);
                mSpannableString.setSpan(new ForegroundColorSpan(0xFFFFFFFF), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content_tv.setText(mSpannableString);
                content_tv.setHighlightColor(Color.TRANSPARENT);
            }
        }else {
            content_tv.setText(system_msg);
        }
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("family_chat_sys_message");
    }
}
