/*
 * Binds friend or follow rows with nickname, avatar, a relation icon and an online badge. The
 * relation icon is both a child-click target and a level-list image, so the host screen handles
 * taps on it using the clicked position.
 */
package com.zenmelin.lrs.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

public class FriendListAdapter extends BaseQuickAdapter<FollowHelper.FollowUser, BaseViewHolder> {
    private int sourceType;

    public FriendListAdapter(int type) {
        super(ResourceHelper.getLayoutId("layout_item_friends"));
        this.sourceType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowHelper.FollowUser item) {
        bindFriendItem(helper, item);
    }

    protected void bindFriendItem(BaseViewHolder baseViewHolder, final FollowHelper.FollowUser item) {
        SimpleAvatarView avatarView = baseViewHolder.getView(ResourceHelper.getIdId("avatar"));
        baseViewHolder.setText(ResourceHelper.getIdId("nickname"), item.nickname);
        ImageLoader2.loadAvatarUrl(mContext, avatarView, item.avatar);
        // Registering the child click here routes taps on the relation icon to the adapter's
        // OnItemChildClickListener rather than the row click.
        baseViewHolder.addOnClickListener(ResourceHelper.getIdId("relationView"));

        ImageView relationView = baseViewHolder.getView(ResourceHelper.getIdId("relationView"));
        // The relation number is used as the drawable level, so the view's drawable must be a
        // level-list with one entry per relation value.
        relationView.setImageLevel(item.relation);

        TextView onlineView = baseViewHolder.getView(ResourceHelper.getIdId("online"));
        // Visibility is set in both branches because rows are recycled; setting only VISIBLE would
        // leave offline friends marked online after scrolling.
        if (item.online) {
            onlineView.setVisibility(View.VISIBLE);
        } else {
            onlineView.setVisibility(View.GONE);
        }
    }


}
