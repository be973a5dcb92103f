/*
 * Binds video news items to rows of the item_videoview layout: a thumbnail loaded with Glide from
 * smallImage, plus the time and title texts. convert only forwards to bindItem, which is protected
 * so a subclass can change the binding.
 */
package com.zenmelin.lrs.module.main.help;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.wolf.common.ResourceHelper;

public class HelpVideoListAdapter extends BaseQuickAdapter<NewsResult.NewsItem, BaseViewHolder> {

    public HelpVideoListAdapter() {
        super(ResourceHelper.getLayoutId("item_videoview"));
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsResult.NewsItem item) {

        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, NewsResult.NewsItem item) {
        Glide.with(mContext)
                .load(item.smallImage)
                .into((ImageView)helper.getView(ResourceHelper.getIdId("video_small_image")));
        helper.setText(ResourceHelper.getIdId("time"), item.time);
        helper.setText(ResourceHelper.getIdId("video_title"), item.title);
    }
}
