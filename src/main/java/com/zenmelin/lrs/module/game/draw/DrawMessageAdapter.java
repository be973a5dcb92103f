/*
 * Binds game chat rows for a RecyclerView: the constructor registers a layout for each item type 0
 * to 6, convert casts every item to GameMessageItem, and bindMessage fills the row by its view
 * type. Types 0 and 1 are player messages with avatar, seat number, nickname and chat bubble, type
 * 0 using the send layout, frames and bubble and type 1 the receive ones. Type 3 turns the first
 * "复盘" in its text into a link whose click sends a game review request over NettyManager. Type 6
 * is a vote result row whose continue and finish taps go to the adapter's child click listener.
 */
package com.zenmelin.lrs.module.game.draw;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.lrs.module.present.NameSpanTarget;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.util.GlideUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class DrawMessageAdapter extends BaseMultiItemQuickAdapter{

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a GameMessageItem, or this cast throws.
        GameMessageItem messageItem = (GameMessageItem) item;
        bindMessage(helper, messageItem);
    }

    public DrawMessageAdapter(List data) {
        super(data);
        // These numbers must match what GameMessageItem.getItemType() returns; types 3 and 4 share
        // one layout but are bound differently below.
        addItemType(0, ResourceHelper.getLayoutId("row_draw_txt_direct_send"));
        addItemType(1, ResourceHelper.getLayoutId("row_draw_txt_direct_receive"));
        addItemType(2, ResourceHelper.getLayoutId("row_local_sys_txt_message"));
        addItemType(3, ResourceHelper.getLayoutId("row_draw_system_receive"));
        addItemType(4, ResourceHelper.getLayoutId("row_draw_system_receive"));
        addItemType(5, ResourceHelper.getLayoutId("row_draw_new_game_divider"));
        addItemType(6, ResourceHelper.getLayoutId("row_draw_game_vote_finish"));
    }

    protected void bindMessage(BaseViewHolder helper, GameMessageItem item) {
        TextView textView = helper.getView(ResourceHelper.getIdId("content"));
        if (helper.getItemViewType() == 1 || helper.getItemViewType() == 0) {
            ((TextView) helper.getView(ResourceHelper.getIdId("content"))).setMovementMethod(null);
            // The plain text is set first, then the gift icon loads asynchronously into
            // NameSpanTarget, which rebuilds the content with the receiver's nickname and icon
            // once the image arrives.
            if (item.isReward) {
                TextView nameView = helper.getView(ResourceHelper.getIdId("content"));
                nameView.setText(item.text);
                GlideUtils.with(mContext)
                        .load(item.giftIcon)
                        .into(new NameSpanTarget(nameView, item.receiverNick, item.text, null, null));
            } else {
                helper.setText(ResourceHelper.getIdId("content"), item.text);
            }
            ImageLoader2.loadUrlIntoView(mContext, (ImageView) helper.getView(ResourceHelper.getIdId("avatar")), item.avatar);
            // A number of 0 or less shows the character 观, otherwise the number itself, so 3 shows
            // as "3".
            helper.setText(ResourceHelper.getIdId("numberView"), item.number <= 0 ? "观" : "" + item.number);
            int frameRes;
            // Type 0 takes the 02 avatar frame and number background, every other chat row the 01
            // pair.
            if (item.getItemType() == 0) {
                frameRes = ResourceHelper.getDrawableId("ui_frame_touxiang02");
            } else {
                frameRes = ResourceHelper.getDrawableId("ui_frame_touxiang01");
            }
            helper.setImageResource(ResourceHelper.getIdId("avatar_frame"),frameRes);
            int numberFrameRes;
            if (item.getItemType() == 0) {
                numberFrameRes = ResourceHelper.getDrawableId("ui_frame_xuhao02");
            } else {
                numberFrameRes = ResourceHelper.getDrawableId("ui_frame_xuhao01");
            }
            helper.setBackgroundRes(ResourceHelper.getIdId("numberView"),numberFrameRes);
            helper.setText(ResourceHelper.getIdId("nickname"), item.nickname);
            helper.setVisible(ResourceHelper.getIdId("numberView"),item.visible);
            helper.addOnClickListener(ResourceHelper.getIdId("avatar"));
            // The bubble is looked up by the item's bubble id; when the cache has no entry, the
            // text background is left as it is.
            ChatBubbleBean bean = ChatBubbleCache.getInstance().getBubble(item.getBubble());
            if (bean != null) {
                if (helper.getItemViewType() == 1) {
                    AppUtils.setNinePatchBackground(textView, bean.bubblePath);
                } else {
                    AppUtils.setNinePatchBackground(textView, bean.sendBubblePath);
                }
            }
        } else if(helper.getItemViewType() == 2) {
            ((TextView) helper.getView(ResourceHelper.getIdId("content"))).setMovementMethod(null);
            helper.setText(ResourceHelper.getIdId("content"), item.text);
            // Type 2 rows are forced to a fixed dark text color, 0xff2a3134.
            helper.setTextColor(ResourceHelper.getIdId("content"), 0xff2a3134);
        } else if (helper.getItemViewType() == 3) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(item.text);
            // Only the first "复盘" is linked, spanning two characters; in "点击复盘" it is found at 2,
            // so the spans cover 2 to 4. LinkMovementMethod is what lets the ClickableSpan receive
            // taps.
            int idx = item.text.indexOf("复盘");
            if (idx != -1) {
                ssb.setSpan(new ForegroundColorSpan(0xffff0000), idx, idx + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // item.tag is passed as the room number and item.timeMillis as the game id of the
                // review request.
                ssb.setSpan(new GameReviewSpan(item.tag, item.timeMillis), idx, idx+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) helper.getView(ResourceHelper.getIdId("content"))).setMovementMethod(LinkMovementMethod.getInstance());
                helper.setText(ResourceHelper.getIdId("content"), ssb);
            } else {
                helper.setText(ResourceHelper.getIdId("content"), item.text);
            }
        } else if (helper.getItemViewType() == 4) {
            ((TextView) helper.getView(ResourceHelper.getIdId("content"))).setMovementMethod(null);
            CharSequence text;
            if (item.highlighted) {
                // Highlighted items hold HTML markup that is parsed into styled text; others are
                // shown as raw text.
                Spanned spanned = Html.fromHtml(item.text);
                text = spanned;
            } else {
                text = item.text;
            }
            helper.setText(ResourceHelper.getIdId("content"),text);
        } else if (helper.getItemViewType() == 5) {
            ((TextView) helper.getView(ResourceHelper.getIdId("content"))).setMovementMethod(null);
            // With null text the content is not set, so the view keeps whatever it showed before.
            if (item.text != null) {
                helper.setText(ResourceHelper.getIdId("content"), item.text);
            }
        } else if (helper.getItemViewType() == 6) {
            helper.setText(ResourceHelper.getIdId("text02"), item.text);
            // A positive count is appended to the label, so 3 players give "继续(3)"; 0 or less
            // shows the label alone.
            if (item.playerCount > 0) {
                helper.setText(ResourceHelper.getIdId("btn_continue"),String.format(Locale.getDefault(), "继续(%d)", item.playerCount));
            } else {
                helper.setText(ResourceHelper.getIdId("btn_continue"),"继续");
            }
            // item.visible enables or disables both vote buttons together.
            helper.getView(ResourceHelper.getIdId("btn_continue")).setEnabled(item.visible);
            helper.getView(ResourceHelper.getIdId("btn_finish")).setEnabled(item.visible);
            ((DrawVoteProgressView) helper.getView(ResourceHelper.getIdId("progressView"))).setVoteData(item.slots);
            helper.addOnClickListener(ResourceHelper.getIdId("btn_continue"))
                    .addOnClickListener(ResourceHelper.getIdId("btn_finish"));
        }
    }


    /**
     * Clickable span for the review link, holding the room number and game id it sends when
     * tapped.
     */
    private static class GameReviewSpan extends ClickableSpan {

        private final String roomNo;
        private final Long gameId;

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the link color the parent sets with a fixed red, 0xffff4f4f.
            ds.setColor(0xffff4f4f);
        }

        GameReviewSpan(String roomNo, Long gameId) {
            this.roomNo = roomNo;
            this.gameId = gameId;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The review request is sent on the io scheduler and subscribed with no callbacks, so
            // its result and any error are not observed here.
            NettyManager.send(Draw.CGameReview.newBuilder()
                    .setGameId(gameId)
                    .setRoomNo(roomNo).build()).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
