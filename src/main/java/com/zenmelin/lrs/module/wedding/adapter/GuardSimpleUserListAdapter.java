/*
 * Binds each guard member to a simple member row in a quick-adapter list. The library calls
 * convert for every bound row, which casts the item and passes it to bindMember. bindMember loads
 * the avatar from the member's URL through mContext and hides the member flag.
 */
package com.zenmelin.lrs.module.wedding.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.wedding.data.GuardListResponse;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

public class GuardSimpleUserListAdapter extends BaseQuickAdapter{

    public GuardSimpleUserListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_simple_member"));


    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be GuardMember objects; any other type fails this cast with a
        // ClassCastException.
        bindMember(helper, (GuardListResponse.GuardMember) item);
    }


    protected void bindMember(BaseViewHolder helper,GuardListResponse.GuardMember item) {

        SimpleAvatarView avatar = helper.getView(ResourceHelper.getIdId("avatar"));
        ImageView  listAvatarBg = helper.getView(ResourceHelper.getIdId("list_avatar_bg"));
        ImageView  memberFlag = helper.getView(ResourceHelper.getIdId("member_flag"));


        ImageLoader2.loadAvatarUrl(mContext, avatar, item.avatarUrl);
        memberFlag.setVisibility(View.GONE);

    }
}
