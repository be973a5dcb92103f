/*
 * Binds in-room chat messages to list rows of three kinds: type 0 for a player or host chat line,
 * type 3 for a local system text line and type 5 for a vote result panel. Layout ids are looked up
 * by resource name through ResourceHelper when the adapter is built, and convert hands each item
 * to convertMessage, which switches on the row's view type to fill that row.
 */
package com.zenmelin.lrs.module.game.wolf;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.module.game.wolf.base.bean.ChatMessage;
import com.zenmelin.lrs.module.game.wolf.base.widget.vote.VoteLayoutView;
import com.zenmelin.lrs.module.present.NameSpanTarget;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;

public class WFMessageAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    public WFMessageAdapter() {
        // No data list is passed in, so the adapter starts with no items.
        super(null);
        addItemType(0, ResourceHelper.getLayoutId("row_txt_message"));
        addItemType(3, ResourceHelper.getLayoutId("row_local_sys_txt_message"));
        addItemType(5, ResourceHelper.getLayoutId("row_vote_sys_message"));
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        convertMessage(helper, item);
    }

    /**
     * For type 0 the label background, label text, nickname, content background and content text
     * are all set on every bind, so a recycled row does not keep a previous message's values. Type
     * 3 only gets its text, type 5 passes the message's vote results to the VoteLayoutView, and
     * any other view type is left unbound.
     */
    protected void convertMessage(BaseViewHolder helper, ChatMessage message) {
        switch (helper.getItemViewType()) {
            case 0:
                boolean isHost = message.isHost();
                helper.setBackgroundRes(ResourceHelper.getId("player_label"), !isHost ? 
                        ResourceHelper.getDrawableId("player_label_bg") : ResourceHelper.getDrawableId("system_label_bg"));
                // A host message shows the host label whatever its number; otherwise zero or a
                // negative number shows the spectator label and a positive number is shown as
                // digits, e.g. 7 becomes "7".
                int playerNumber = message.getPlayerNumber();
                // players without a seat number are spectators
                String label = isHost ? "系统" : playerNumber <= 0 ? "观" : String.valueOf(playerNumber);
                helper.setText(ResourceHelper.getId("player_label"), label);
                String nickname = message.getNickname();
                // A null or empty nickname falls back to a fixed placeholder string.
                helper.setText(ResourceHelper.getId("nickname"), TextUtils.isEmpty(nickname) ? "听说名字越长长得越帅" : nickname);
                if (isHost) {
                    helper.setBackgroundRes(ResourceHelper.getId("content"), ResourceHelper.getDrawableId("ui_frame_chat_02"));
                } else {
                    TextView textView = helper.getView(ResourceHelper.getId("content"));
                    // A non-host message uses the sender's custom bubble when the cache returns
                    // one for its id, drawn as a nine-patch from roomBubblePath; otherwise the
                    // viewer's own messages get ui_frame_chat_03 and everyone else's
                    // ui_frame_chat_02.
                    final ChatBubbleBean bubble = ChatBubbleCache.getInstance().getBubble(message.getBubble());
                    if (bubble != null) {
                        AppUtils.setNinePatchBackground(textView, bubble.roomBubblePath);
                    } else {
                        if (message.isMine()) {
                            helper.setBackgroundRes(ResourceHelper.getId("content"), ResourceHelper.getDrawableId("ui_frame_chat_03"));
                        } else {
                            helper.setBackgroundRes(ResourceHelper.getId("content"), ResourceHelper.getDrawableId("ui_frame_chat_02"));
                        }
                    }
                }
                // System notices are rendered as HTML markup, with a null text shown as an empty
                // string.
                if (message.isSystemNotice()) {
                    helper.setText(ResourceHelper.getId("content"),
                            message.getText() == null ? "" : Html.fromHtml(message.getText()));
                } else if (message.isGift()) {
                    // Gift rows first get their plain text, then Glide loads the gift icon into a
                    // NameSpanTarget that receives the content view together with the receiver's
                    // nickname and the same text.
                    TextView contentView = helper.getView(ResourceHelper.getId("content"));
                    contentView.setText(message.getText());
                    GlideUtils.with(mContext)
                            .load(message.getGiftIcon())
                            .into(new NameSpanTarget(contentView
                                    , message.getReceiveNick()
                                    , message.getText()
                                    , null, null));
                    // Repeats the bubble background choice for gift rows; for a host message that
                    // is also a gift, this replaces the host frame set above.
                    final ChatBubbleBean bubble = ChatBubbleCache.getInstance().getBubble(message.getBubble());
                    if (bubble != null) {
                        AppUtils.setNinePatchBackground(contentView, bubble.roomBubblePath);
                    } else {
                        if (message.isMine()) {
                            helper.setBackgroundRes(ResourceHelper.getId("content"), ResourceHelper.getDrawableId("ui_frame_chat_03"));
                        } else {
                            helper.setBackgroundRes(ResourceHelper.getId("content"), ResourceHelper.getDrawableId("ui_frame_chat_02"));
                        }
                    }
                } else {
                    helper.setText(ResourceHelper.getId("content"), message.getText());
                }
                break;
            case 3:
                helper.setText(ResourceHelper.getId("content"), message.getText());
                break;
            case 5:
                // Vote rows take their data from the message's voteResults field rather than from
                // its text.
                VoteLayoutView voteView = helper.getView(ResourceHelper.getId("voteResultView"));
                voteView.updateResults(message.voteResults);
                break;
            default: break;
        }
    }


}
