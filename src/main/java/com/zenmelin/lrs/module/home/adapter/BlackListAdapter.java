/*
 * Binds each blocked user's nickname and avatar into a row inflated from the "item_black_man"
 * layout, with resource ids looked up by name through ResourceHelper. Taps on the row's "btn_save"
 * button are reported through the adapter's child-click callback, so the owning screen decides
 * what the button does.
 */
package com.zenmelin.lrs.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.UserBriefResult;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlackListAdapter extends BaseQuickAdapter<UserBriefResult.UserBrief, BaseViewHolder> {

    public BlackListAdapter() {
        super(ResourceHelper.getLayoutId("item_black_man"));
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBriefResult.UserBrief item) {
        bindBlackItem(helper, item);
    }

    /**
     * Called for every bind, so it fully resets the text and image of a recycled row; registering
     * the child click here lets the host's OnItemChildClickListener receive the tap together with
     * the position.
     */
    protected void bindBlackItem(BaseViewHolder helper, final UserBriefResult.UserBrief item) {
        CircleImageView avatarView = helper.getView(ResourceHelper.getIdId("avatar"));
        helper.setText(ResourceHelper.getIdId("nickname"), item.nickname);
        ImageLoader2.loadUrlIntoView(mContext, avatarView, item.avatar);
        helper.addOnClickListener(ResourceHelper.getIdId("btn_save"));
    }
}
