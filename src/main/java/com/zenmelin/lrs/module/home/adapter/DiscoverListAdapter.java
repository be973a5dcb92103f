/*
 * Fills rows of a user-discovery list from FollowUser records, showing nickname, level, avatar,
 * head decoration, sex icon, city and a current-room line. The list type passed at construction
 * picks the right-hand column: elapsed time since the record's creation time when it is 1,
 * otherwise distance in kilometres. Every view is looked up by resource name through
 * ResourceHelper, and each visibility is set on both branches so recycled rows don't keep stale
 * state.
 */
package com.zenmelin.lrs.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import java.util.Date;

public class DiscoverListAdapter extends BaseQuickAdapter<FollowHelper.FollowUser, BaseViewHolder> {
    // 切换距离/最新
    private int listType;

    public DiscoverListAdapter(int type) {
        super(ResourceHelper.getLayoutId("layout_item_discover"));
        this.listType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowHelper.FollowUser item) {
        bindDiscoverItem(helper, item);
    }

    /**
     * Level is shown as "LV" plus the raw number, e.g. level 12 gives "LV12".
     */
    protected void bindDiscoverItem(BaseViewHolder baseViewHolder, final FollowHelper.FollowUser item) {
        SimpleAvatarView avatarView = baseViewHolder.getView(ResourceHelper.getIdId("avatar"));
        baseViewHolder.setText(ResourceHelper.getIdId("nickname"), item.nickname);
        baseViewHolder.setText(ResourceHelper.getIdId("userLevelView"), "LV" + item.level);
        TextView statusTv = baseViewHolder.getView(ResourceHelper.getIdId("playing_status"));
        // An empty or null roomType means the user is not in a room, so the status line is hidden;
        // otherwise it reads like "正在玩 " + "标准" + "场".
        if (TextUtils.isEmpty(item.roomType)) {
            statusTv.setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(ResourceHelper.getIdId("playing_status"), "正在玩 " + item.roomType + "场");
            statusTv.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadAvatarUrl(mContext, avatarView, item.avatar);
        ImageView sexv = baseViewHolder.getView(ResourceHelper.getIdId("sexView"));
        ImageView list_avatar_bg = baseViewHolder.getView(ResourceHelper.getIdId("list_avatar_bg"));
        ImageView decorationiv = baseViewHolder.getView(ResourceHelper.getIdId("decoration_head_iv"));
        // Only sex 0 maps to the first icon; any other value, including unset ones, gets the
        // second icon.
        sexv.setImageResource(item.sex == 0 ? ResourceHelper.getDrawableId("ui_icon_nan") : ResourceHelper.getDrawableId("ui_icon_nv"));
        TextView tvCity = baseViewHolder.getView(ResourceHelper.getIdId("tv_city"));
        TextView timeOrDistance = baseViewHolder.getView(ResourceHelper.getIdId("time_or_distance"));
        // createTime is treated as seconds and multiplied by 1000 for Date; 0 means unknown and
        // leaves the field blank, and an empty city falls back to a fixed placeholder name.
        if (this.listType == 1) {
            timeOrDistance.setText(item.createTime == 0 ? "" : TimeFormatUtils.formatTimeAgo(new Date(item.createTime * 1000L)));
            tvCity.setText(TextUtils.isEmpty(item.city) ? "火星" : item.city);
        } else {
            // Distance is formatted with two decimals in the default locale, e.g. dist 1.234 gives
            // "1.23km"; the city is left blank when missing in this mode.
            timeOrDistance.setText(String.format("%.2f", item.dist) + "km");
            tvCity.setText(TextUtils.isEmpty(item.city) ? "" : item.city);
        }

        // The head-wear image is loaded even when the URL is empty, so the loader's placeholder
        // handling decides what the view shows.
        ImageLoader2.loadUrlPlaceholder(mContext, decorationiv, item.headWear);

        // The plain avatar background is shown only when there is no head-wear decoration, so the
        // two never overlap.
        if (TextUtils.isEmpty(item.headWear)) {
            list_avatar_bg.setVisibility(View.VISIBLE);
        } else {
            list_avatar_bg.setVisibility(View.GONE);
        }
    }
}
