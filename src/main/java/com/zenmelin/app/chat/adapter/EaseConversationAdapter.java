package com.zenmelin.app.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.notification.MessageSummaryHelper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.PrefsHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Date;

public class EaseConversationAdapter extends BaseItemDraggableAdapter<Conversation,BaseViewHolder> {

    private PrefsHelper prefs;

    /**
     * Starts with an empty list that is filled later.
     */
    public EaseConversationAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<Conversation>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        bindConversation(helper, item);
    }

    /**
     * Views are looked up by resource name. Any view missing from the layout is skipped, except
     * the three noted below.
     */
    protected void bindConversation(BaseViewHolder view,Conversation viewData){
        ImageView ivAvatar = view.getView(ResourceHelper.getIdId("ease_msg_avatar"));
        TextView txtNickname = view.getView(ResourceHelper.getIdId("ease_msg_nickname"));
        TextView txtTimestamp = view.getView(ResourceHelper.getIdId("ease_msg_timestamp"));
        TextView txtContent = view.getView(ResourceHelper.getIdId("ease_conversation_txt_content"));
        ImageView imgSendStatus = view.getView(ResourceHelper.getIdId("ease_msg_send_status"));
        TextView txtUnread = view.getView(ResourceHelper.getIdId("ease_conversation_unread"));
        ImageView imgBg = view.getView(ResourceHelper.getIdId("avatar_bg"));
        ImageView imgHeadwear = view.getView(ResourceHelper.getIdId("decoration_head_iv"));
        ImageView imgOffical = view.getView(ResourceHelper.getIdId("official_auth"));

        final ChatManager.ImageLoader2 imageLoader = ChatManager.getInstance().getImageLoader();
        final String targetId = viewData.getTargetId();
        // Only private and group conversations resolve a user. Other types still get timestamp,
        // content, unread badge and name colour.
        if (viewData.getConversationType() == Conversation.ConversationType.PRIVATE ||
                viewData.getConversationType() == Conversation.ConversationType.GROUP) {
            EaseUser easeUser = null;

            ChatManager.UserProvider userProvider = ChatManager.getInstance().getUserProvider();
            if (userProvider != null) {
                easeUser = userProvider.resolveConversationUser(targetId, viewData);
            }

            // While ease_msg_avatar is present, avatar_bg, decoration_head_iv and official_auth
            // are used without null checks. The layout must contain them.
            if (ivAvatar != null && imageLoader != null && easeUser != null) {
                imageLoader.loadAvatar(ivAvatar, easeUser.avatar);
                imageLoader.loadImage(imgHeadwear,easeUser.headWear);
                // The avatar background shows only when the user has no headwear.
                if(TextUtils.isEmpty(easeUser.headWear)){
                    imgBg.setVisibility(View.VISIBLE);
                }else {
                    imgBg.setVisibility(View.GONE);
                }

                // Only these two fixed user ids show official_auth. Every other id hides it, so a
                // recycled row does not keep it.
                if("1000".equals(easeUser.userId) || "100520".equals(easeUser.userId)) {
                    imgOffical.setVisibility(View.VISIBLE);
                }else {
                    imgOffical.setVisibility(View.GONE);
                }
            }

            if (txtNickname != null && easeUser != null) {
                txtNickname.setText(easeUser.nickname);
            }
        }

        MessageContent lastMessage = viewData.getLatestMessage();
        if (txtTimestamp != null) {
            // getSentTime is passed as milliseconds since the epoch, as Date expects.
            txtTimestamp.setText(TimeFormatUtils.formatChatTime(new Date(viewData.getSentTime())));
        }
        if (txtContent != null && lastMessage != null) {
            txtContent.setText(MessageSummaryHelper.getSummary(lastMessage,mContext));
        }

        if(txtUnread != null){
            int count = viewData.getUnreadMessageCount();
            if(count > 0){
                // Created once, from the first row that has unread messages, and reused for later
                // rows.
                if(prefs == null){
                    prefs = new PrefsHelper(txtUnread.getContext(),"wolf_normal");
                }
                if(viewData.getConversationType() == Conversation.ConversationType.GROUP && prefs.getBoolean("group_message_flag",false)){//群组消息标记开启时不设置未读数
                    txtUnread.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_xiaoxi"));
                    txtUnread.setVisibility(View.VISIBLE);
                }else{
                    txtUnread.setVisibility(View.VISIBLE);
                    txtUnread.setText(MessageSummaryHelper.formatBadgeCount(count));
                    // Counts of ten or more use ui_frame_xiaoxi02. Example: 9 gets
                    // ui_frame_xiaoxi, 10 gets ui_frame_xiaoxi02.
                    if(count > 9){
                        txtUnread.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_xiaoxi02"));
                    }else {
                        txtUnread.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_xiaoxi"));
                    }
                }
            }else {
                txtUnread.setVisibility(View.GONE);
            }
        }
        // Colour is set on every bind because rows are recycled. Groups get one colour and all
        // other types another.
        if(txtNickname != null){
            if(viewData.getConversationType() == Conversation.ConversationType.GROUP){
                txtNickname.setTextColor(Color.parseColor("#ff6509"));
            }else {
                txtNickname.setTextColor(Color.parseColor("#321000"));
            }
        }
    }
}
