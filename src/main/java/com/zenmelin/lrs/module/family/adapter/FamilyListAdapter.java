/*
 * Binds each FamilyResponse into a layout_item_family row showing name, description, member count
 * and avatar.
 */
package com.zenmelin.lrs.module.family.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

public class FamilyListAdapter extends BaseQuickAdapter<FamilyResponse, BaseViewHolder> {

    public FamilyListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_family"));
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyResponse familyResponse) {
        bindFamilyItem(holder, familyResponse);
    }

    /**
     * Protected, so a subclass can change how a row is bound while convert stays the entry point.
     */
    protected void bindFamilyItem(BaseViewHolder holder, FamilyResponse familyResponse) {
        SimpleAvatarView avatarView = holder.getView(ResourceHelper.getIdId("avatar"));
        holder.setText(ResourceHelper.getIdId("family_name"), familyResponse.getClanName());
        holder.setText(ResourceHelper.getIdId("family_desc"), familyResponse.getClanDesc());
        // The count shows current over maximum, e.g. getMemNum() 12 and getMaxMemNum() 50 give
        // "12/50".
        holder.setText(ResourceHelper.getIdId("family_num"), familyResponse.getMemNum() + "/" + familyResponse.getMaxMemNum());
        ImageLoader2.loadAvatarUrl(mContext, avatarView, familyResponse.getClanAvatar());
    }
}
