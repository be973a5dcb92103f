/*
 * Binds a compact member row: the avatar plus a rank flag chosen from uRank.
 */
package com.zenmelin.lrs.module.family.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

public class FamilySimpleMemberListAdapter extends BaseQuickAdapter<FollowHelper.FollowUser, BaseViewHolder> {

    public FamilySimpleMemberListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_simple_member"));
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowHelper.FollowUser followUser) {
        bindSimpleMember(holder, followUser);
    }

    protected void bindSimpleMember(BaseViewHolder holder, FollowHelper.FollowUser member) {
        SimpleAvatarView avatarView = (SimpleAvatarView) holder.getView(ResourceHelper.getIdId("avatar"));
        ImageView ivBg = (ImageView) holder.getView(ResourceHelper.getIdId("list_avatar_bg"));
        ImageView memberFlagIv = (ImageView) holder.getView(ResourceHelper.getIdId("member_flag"));
        ImageLoader2.loadAvatarUrl(mContext, avatarView, member.avatar);

        // uRank 1 and 64 each pick their own flag drawable; any other rank sets resource 0, which
        // clears the image so a recycled row does not keep the previous member's flag.
        if (member.uRank == 1) {
            memberFlagIv.setImageResource(ResourceHelper.getDrawableId("ui_icon_zuzhang"));
        } else if (member.uRank == 64) {
            memberFlagIv.setImageResource(ResourceHelper.getDrawableId("ui_icon_zhanglao"));
        } else {
            memberFlagIv.setImageResource(0);
        }
    }
}
