/*
 * Multi-type list adapter that shows the entries built by HomeItemFactory, drawing each one as
 * only its icon inside a shared layout.
 */
package com.zenmelin.lrs.module.home.v3;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.wolf.common.ResourceHelper;

public class HomeGameAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {

    public HomeGameAdapter() {
        super(HomeItemFactory.createItems());
        // Types 0, 1 and 3 all inflate the same layout; HomeGameItem reports type 0 and
        // MutableHomeItem reports type 1.
        addItemType(0, ResourceHelper.getLayoutId("layout_ui_home_normal"));
        addItemType(1, ResourceHelper.getLayoutId("layout_ui_home_normal"));
        addItemType(3, ResourceHelper.getLayoutId("layout_ui_home_normal"));
    }

    @Override protected void convert(BaseViewHolder helper, HomeItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, HomeItem item) {
        // The view is cast to ImageView, so that layout's view with this id must be one.
        ImageView imageView = (ImageView) helper.getView(ResourceHelper.getIdId("imageView"));
        imageView.setImageResource(item.getIconId());
        imageView.setAdjustViewBounds(true);
    }

    /**
     * Returns the entry's own layout id, or 374 when getItem yields null for the position, which
     * is the same fallback HomeGameItem uses for an unset layout.
     */
    public int itemLayoutAt(int position) {
        HomeItem item = getItem(position);
        return item != null ? item.getLayoutId() : 374;
    }
}
