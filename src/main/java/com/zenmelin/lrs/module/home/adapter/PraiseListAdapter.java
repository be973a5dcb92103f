/*
 * Shows like and reaction notices as rows: a sentence built from the operator's nickname, an
 * action word and the content type, a chat-style timestamp and the operator's avatar. Both the
 * "look_for_more" view and the avatar report taps through the adapter's child-click callback.
 */
package com.zenmelin.lrs.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.PostNotice;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.Locale;

public class PraiseListAdapter extends BaseQuickAdapter<PostNotice, BaseViewHolder> {

    public PraiseListAdapter() {
        super(ResourceHelper.getLayoutId("item_praise_record"));
    }

    @Override
    protected void convert(BaseViewHolder helper, PostNotice item) {
        bindPraiseItem(helper, item);
    }

    protected void bindPraiseItem(BaseViewHolder helper, final PostNotice item) {
        CircleImageView avatarView = helper.getView(ResourceHelper.getIdId("avatar"));
        // The sentence joins three parts with the fixed "了我的" between them; AppUtils turns the
        // numeric operation and commentType into their words, so unknown codes depend on what
        // those helpers return.
        helper.setText(ResourceHelper.getIdId("content"), String.format(Locale.getDefault(), "%s%s了我的%s", item.operatorNickname, AppUtils.getLikeActionText(item.operation), AppUtils.getCommentTypeText(item.commentType)));
        // createTime is passed to Date as-is, so it is expected in milliseconds.
        helper.setText(ResourceHelper.getIdId("time"), TimeFormatUtils.formatChatTime(new Date(item.createTime)));
        ImageLoader2.loadUrlIntoView(mContext, avatarView, item.operatorAvatar);
        helper.addOnClickListener(ResourceHelper.getIdId("look_for_more"));
        // The avatar is also a child-click target, so the host must compare the clicked view id to
        // tell it apart from "look_for_more".
        helper.addOnClickListener(ResourceHelper.getIdId("avatar"));
    }
}
