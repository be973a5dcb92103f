/*
 * Binds chat rows of three view types, 0, 1 and 2, each mapped to its own layout; convert passes
 * every item to bindMessage, which fills the row according to its view type.
 */
package com.zenmelin.lrs.module.game.crime;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.present.NameSpanTarget;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;

public class CrimeMessageAdapter extends BaseMultiItemQuickAdapter<CrimeMessage, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CrimeMessage item) {
        bindMessage(helper, item);
    }

    public CrimeMessageAdapter() {
        // Starts with no data; messages are added later.
        super(null);
        addItemType(0,
                ResourceHelper.getLayoutId("row_crime_txt_normal_msg"));
        addItemType(1,
                ResourceHelper.getLayoutId("row_crime_txt_sys_msg"));
        addItemType(2,
                ResourceHelper.getLayoutId("row_local_sys_txt_message"));
    }


    protected void bindMessage(BaseViewHolder holder, CrimeMessage message) {
        if (holder.getItemViewType() == 0) {
            ((TextView) holder.getView(ResourceHelper.getIdId("content"))).setMovementMethod(null);
            if (message.isGift) {
                // Gift text is set at once with a "[giver]:" prefix; the icon loaded from the
                // image URL then goes to NameSpanTarget with the receiver name, text and prefix.
                TextView textView = holder.getView(ResourceHelper.getIdId("content"));
                String description = String.format("[%s]:", message.giverNick);
                textView.setText(description + message.text);
                GlideUtils.with(mContext).load(message.giftIcon)
                        .into(new NameSpanTarget(textView, message.receiverNick, message.text, description, null));
            } else {
                holder.setText(ResourceHelper.getIdId("content"), message.text);
            }
            // A number of zero or less shows the viewer mark instead of a seat number; the user's
            // own rows use a different number frame.
            holder.setText(ResourceHelper.getIdId("numberView"), message.number <= 0 ? "观" : ("" + message.number));
            holder.setBackgroundRes(ResourceHelper.getIdId("numberView"), message.isSelf ?
                    ResourceHelper.getDrawableId("ui_frame_player_num_03") : ResourceHelper.getDrawableId("ui_frame_player_num_01"));
        } else if (holder.getItemViewType() == 1) {
            ((TextView) holder.getView(ResourceHelper.getIdId("content"))).setMovementMethod(null);
            // Hint messages are parsed as HTML and the others are shown as plain text.
            holder.setText(ResourceHelper.getIdId("content"),
                    message.isHint ? Html.fromHtml(message.text) : message.text);

        } else if (holder.getItemViewType() == 2) {
            ((TextView) holder.getView(ResourceHelper.getIdId("content"))).setMovementMethod(null);
            holder.setText(ResourceHelper.getIdId("content"), message.text);
            // Sets an opaque fixed text color for local system rows.
            holder.setTextColor(ResourceHelper.getIdId("content"), 0xff2a3134);
        }
    }
}
