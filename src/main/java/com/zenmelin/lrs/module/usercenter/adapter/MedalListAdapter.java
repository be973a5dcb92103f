/*
 * Lists level thresholds as medals. Mode 1 uses charm levels and any other mode uses wealth
 * levels; each row shows that level's icon and a line such as LV3:500魅力值.
 */
package com.zenmelin.lrs.module.usercenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.LevelScore;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 奖牌列表适配
 */
public class MedalListAdapter extends BaseQuickAdapter<LevelScore, BaseViewHolder> {

    /**
     * Set at construction; 1 selects charm and any other value selects wealth, for both the icon
     * and the label.
     */
    private int mode;

    public MedalListAdapter(int mode) {
        super(ResourceHelper.getLayoutId("item_medal_layout"));
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelScore item) {
        bindMedal(helper, item);
    }

    protected void bindMedal(BaseViewHolder helper, LevelScore levelScore) {
        ImageView imageView = helper.getView(ResourceHelper.getIdId("image"));
        TextView textView = helper.getView(ResourceHelper.getIdId("text"));

        // The level object from AppUtils supplies an icon name, which ResourceHelper turns into a
        // drawable id.
        imageView.setImageResource(ResourceHelper.getDrawableId((mode == 1
                ? AppUtils.getCharmLevel(levelScore.level)
                : AppUtils.getWealthLevel(levelScore.level)).getIconName()));
        textView.setText("LV" + levelScore.level + ":" + levelScore.score + (mode == 1 ? "魅力值" : "财富值"));
    }


}
