/*
 * Renders comments on a post: avatar, nickname, text, relative time, like count and icon, an
 * optional reply-count link, and a quoted line when the comment answers another user. convert
 * forwards each item to bindDiscuss. bindDiscuss registers child clicks on the praise,
 * look-for-more and avatar views, so taps on them reach the adapter's child-click callback.
 * linkReplyText builds the quoted line, whose "@name" part opens the replied-to user's detail
 * page.
 */
package com.zenmelin.lrs.module.usercenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.Locale;

public class DynamicDiscussListAdapter extends BaseQuickAdapter<PostComment, BaseViewHolder> {

    private int listType;


    public DynamicDiscussListAdapter(int type) {
        super(ResourceHelper.getLayoutId("layout_item_dynamic_discuss"));
        listType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, PostComment item) {
        bindDiscuss(helper, item);
    }

    protected void bindDiscuss(BaseViewHolder helper, PostComment comment) {

        CircleImageView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageLoader2.loadUrlIntoView(mContext, avatarView,comment.avatar);
        TextView reportView = helper.getView(ResourceHelper.getIdId("report"));


        helper.setText(ResourceHelper.getIdId("nickname"), comment.nickname);
        helper.setText(ResourceHelper.getIdId("content"), comment.txt);
        // createTs goes straight into Date, so it must be in milliseconds.
        helper.setText(ResourceHelper.getIdId("publish_time"), TimeFormatUtils.formatRelativeTime(new Date(comment.createTs)));

        TextView praiseView = helper.getView(ResourceHelper.getIdId("praise"));
        TextView lookForMoreView = helper.getView(ResourceHelper.getIdId("look_for_more"));
        LinearLayout lookForMoreLayout = helper.getView(ResourceHelper.getIdId("look_for_more_rl"));

        // A count of zero or less leaves the praise text empty instead of showing 0.
        helper.setText(ResourceHelper.getIdId("praise"), comment.likeCount <= 0? "" : String.valueOf(comment.likeCount));
        // One of the two icons is picked on every bind, so a recycled row never shows a stale
        // liked state.
        Drawable praiseDrawable = comment.liked? mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_high"))
                : mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_normal"));
        praiseView.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable,null,null,null);

        // With no replies, the whole look-for-more row is hidden; otherwise its text reads 共N条回复,
        // so 3 replies gives 共3条回复.
        if(comment.echoCount==0) {


                lookForMoreLayout.setVisibility(View.GONE);

        }
        else{
            lookForMoreView.setText(String.format(Locale.getDefault(),"共%d条回复",comment.echoCount));
            lookForMoreLayout.setVisibility(View.VISIBLE);

        }

        helper.addOnClickListener(ResourceHelper.getIdId("praise"));
        helper.addOnClickListener(ResourceHelper.getIdId("look_for_more"));
        helper.addOnClickListener(ResourceHelper.getIdId("avatarView"));

        // A non-empty pUid marks the comment as a reply. The quoted line is rebuilt and shown in
        // that case, and hidden otherwise so a reused row drops an old quote.
        if (!TextUtils.isEmpty(comment.pUid)) {

            linkReplyText(mContext, reportView, comment.pNickname, comment.pMsg, comment.pDeleted,comment);
            reportView.setVisibility(View.VISIBLE);

        } else {
            reportView.setVisibility(View.GONE);
        }

    }

    private void linkReplyText(final Context context, TextView textView, final String pAnchor, final String pContent,
                               final boolean pdeleted, final PostComment comment) {

        // LinkMovementMethod lets the ClickableSpan in this text receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // When the parent message is deleted, the fixed text 已删除 replaces its content, giving
        // "@name: 已删除".
        final String fullText = String.format(Locale.getDefault(), "@%s: %s", pAnchor, (pdeleted ? "已删除" : pContent));
        String anchorText = String.format(Locale.getDefault(), "@%s", pAnchor);
        SpannableString span = new SpannableString(fullText);
        // The text starts with the anchor, so start is 0. end reaches one character past the
        // anchor, so the colon is inside the span. For the name "Bo", the anchor "@Bo" has length
        // 3, start is 0 and end is 4, which covers "@Bo:".
        int start = fullText.indexOf(anchorText);
        int end = anchorText.length() + start + 1;
        ClickableLinkSpan linkSpan = new ClickableLinkSpan(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The detail page opens only when pUid differs from the value UserSession returns
                // as its session key.
                if(!comment.pUid.equals(UserSession.getInstance().getSessionKey())) {
                    ChatOne chatOne = ChatOne.create(comment.avatar,comment.pNickname,comment.pUid);
                    UserDetailLauncher.openUserDetail(context, chatOne, null,null);
                }

            }
        }, 0xFF4797AD, false);
        span.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);

        // A transparent highlight keeps the tapped link from flashing a selection color.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

    }
}
