/*
 * Binds chat messages to list rows by item type. Types 0–3 and 5 share the text row layout, and
 * the LiveChatRow view inside that row renders the message itself. Type 4 uses the picture row,
 * which shows message.userId as the name and a status badge chosen from message.num. It also loads
 * message.content into a rounded-corner image and registers that image as a child click target, so
 * the host's item-child listener receives the tap. The click listener set through
 * setOnMessageClickListener is handed to each text row when it is bound.
 */
package com.zenmelin.lrs.module.game.live.chatview;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper;
import com.zenmelin.lrs.module.game.live.data.ChatMessage;
import com.zenmelin.lrs.module.game.live.widget.LiveChatRow;
import com.zenmelin.lrs.util.RoundedCornerTransform;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.GlideUtils;

import java.util.List;

public class LiveRoomMessageAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    private LiveChatRow.MessageClickListener messageClickListener;

    private RequestOptions requestOptions;

    public LiveRoomMessageAdapter(List<ChatMessage> data) {
        super(data);
        // Five of the six registered types point at the same layout, so they differ only in how
        // the message itself draws, not in the row structure.
        addItemType(0, ResourceHelper.getLayoutId("row_live_chat_txt"));
        addItemType(1, ResourceHelper.getLayoutId("row_live_chat_txt"));
        addItemType(2, ResourceHelper.getLayoutId("row_live_chat_txt"));
        addItemType(3, ResourceHelper.getLayoutId("row_live_chat_txt"));
        addItemType(4, ResourceHelper.getLayoutId("row_live_photo_message"));
        addItemType(5, ResourceHelper.getLayoutId("row_live_chat_txt"));

        requestOptions = new RequestOptions();
        // Built once and reused for every picture row, so each image gets the same 5-unit corner
        // rounding.
        requestOptions = requestOptions.transform(new RoundedCornerTransform(5));
    }

    public void setOnMessageClickListener(LiveChatRow.MessageClickListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder holder, ChatMessage message) {
        switch (holder.getItemViewType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
                LiveChatRow row = holder.getView(ResourceHelper.getIdId("chatRowView"));
                // The listener is read at bind time, so rows bound before
                // setOnMessageClickListener keep the old value until they are rebound.
                row.setMessage(message).setOnMessageClickListener(messageClickListener);
                return;
            // Type 4 and any other type fall through to picture binding.
            case 4:
            default:
                holder.setText(ResourceHelper.getIdId("nick_name"), message.userId);
                int badgeResId = LiveUserStatusHelper.getStatusBadgeResId(Defined.LiveUserStatus.forNumber(message.num));
                // setGone hides the badge view when the helper returns 0, meaning the status has
                // no badge, and shows it otherwise.
                holder.setGone(ResourceHelper.getIdId("roleView"), badgeResId != 0);
                holder.setImageResource(ResourceHelper.getIdId("roleView"), badgeResId);
                ImageView imageView = holder.getView(ResourceHelper.getIdId("image"));
                GlideUtils.with(mContext).load(message.content).applyOptions(requestOptions).into(imageView);
                // The tap is not handled here; it goes to whatever OnItemChildClickListener the
                // owning screen sets on this adapter.
                holder.addOnClickListener(ResourceHelper.getIdId("image"));
                return;
        }
    }
}
