/*
 * Renders each followed user from FollowHelper as a list row with the nickname, the avatar loaded
 * from its URL, and an invite button whose label and enabled state follow the user's blocked flag.
 * Button clicks are registered with the adapter's child-click mechanism, so the hosting screen
 * receives them.
 */
package com.zenmelin.lrs.module.friend.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

public class InviteOnlineAdapter extends BaseQuickAdapter<FollowHelper.FollowUser, BaseViewHolder> {
    public InviteOnlineAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_invite_online"));
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowHelper.FollowUser item) {
        renderInvite(helper, item);
    }

    protected void renderInvite(BaseViewHolder helper, FollowHelper.FollowUser info) {
        SimpleAvatarView iv_avatar = helper.getView(ResourceHelper.getIdId("avatar"));
        helper.setText(ResourceHelper.getIdId("nickname"), info.nickname);
        ImageLoader2.loadAvatarUrl(mContext, iv_avatar, info.avatar);

        helper.addOnClickListener(ResourceHelper.getIdId("btn_invite"));
        TextView btn = helper.getView(ResourceHelper.getIdId("btn_invite"));
        // When blocked is true, the button shows the already-invited label and is disabled, so the
        // same row cannot send a second invite.
        btn.setText(info.blocked ? "已邀请" : "邀请");
        btn.setEnabled(!info.blocked);
    }
}
