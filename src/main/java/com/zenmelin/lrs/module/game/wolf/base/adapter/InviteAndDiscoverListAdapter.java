/*
 * Binds followed or invitable users to one row layout: nickname, avatar, a status text that
 * AppUtils derives from the user's cat value, and a frame drawable chosen by the type passed to
 * the constructor.
 */
package com.zenmelin.lrs.module.game.wolf.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 功能： 邀请和发现的列表适配器
 */
public class InviteAndDiscoverListAdapter extends BaseQuickAdapter<FollowHelper.FollowUser, BaseViewHolder> {


    /**
     * 列表显示类型
     */
    private int layoutType;

    /**
     * Type 1 selects the home frame; any other value selects the room frame.
     */
    public InviteAndDiscoverListAdapter(int type) {
        super(ResourceHelper.getLayoutId("layout_item_invite_and_discover"));
        this.layoutType = type;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FollowHelper.FollowUser followUser) {
        bindInviteItem(baseViewHolder, followUser);
    }

    protected void bindInviteItem(BaseViewHolder helper, FollowHelper.FollowUser user) {

        SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatar"));
        helper.setText(ResourceHelper.getIdId("nickname"), user.nickname);
        ImageLoader2.loadAvatarUrl(mContext, avatarView, user.avatar);

        TextView statusView =  helper.getView(ResourceHelper.getIdId("tv_status"));
        ImageView imageView = helper.getView(ResourceHelper.getIdId("list_avatar_bg"));

        // Status text is set on every bind, so recycled rows always show the current user's
        // status.
        statusView.setText(AppUtils.getStatusText(user.cat));

        // Both branches set the frame, so a reused row never keeps the frame of another list type.
        if (layoutType  == 1) {

            imageView.setImageResource(ResourceHelper.getDrawableId("ui_frame_home_player"));
        } else {
            imageView.setImageResource(ResourceHelper.getDrawableId("ui_frame_room_player"));
        }
    }


}
