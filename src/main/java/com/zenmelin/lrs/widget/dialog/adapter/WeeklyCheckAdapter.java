/*
 * Binds each RewardItem of the weekly check-in list to one of two cell layouts, chosen by item
 * type 0 or 1. convert hands every cell to bindItem, which sets the amount, icon and title,
 * decides whether the check-mark overlay shows and whether it plays a settle-in animation, and
 * picks one of four frame backgrounds. The background reads the current day from the
 * WeeklyCheckInManager singleton, so a cell reflects a day change only when it is rebound.
 */
package com.zenmelin.lrs.widget.dialog.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.home.model.RewardItem;
import com.zenmelin.lrs.widget.dialog.checkin.WeeklyCheckInManager;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;
import java.util.Locale;

public class WeeklyCheckAdapter extends BaseMultiItemQuickAdapter<RewardItem, BaseViewHolder> {

    private final ColorMatrixColorFilter grayFilter;

    public WeeklyCheckAdapter(List<RewardItem> data) {
        super(data);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(cm);

        // Type 0 maps to the ordinary day layout and type 1 to the day-7 layout; the frame choice
        // at the end of bindItem follows the same split.
        addItemType(0, ResourceHelper.getLayoutId("item_weekly_day_other"));
        addItemType(1, ResourceHelper.getLayoutId("item_weekly_day_7"));
    }

    protected void bindItem(final BaseViewHolder helper, final RewardItem item) {
        final ImageView imageView = helper.getView(ResourceHelper.getIdId("imageView"));
        final TextView text = helper.getView(ResourceHelper.getIdId("text"));
        final ImageView animView = helper.getView(ResourceHelper.getIdId("animView"));
        final TextView numView = helper.getView(ResourceHelper.getIdId("numView"));
        final View rootView = helper.getView(ResourceHelper.getIdId("rootView"));
        // The amount gets a leading plus sign, e.g. amount 50 is shown as "+50".
        numView.setText(String.format(Locale.getDefault(), "+%d", item.amount));
        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, item.count));

        int imageResId = 0;
        // Special items that are selected but not yet claimed show no check mark; all others show it
        if(!item.special){
            imageResId = ResourceHelper.getDrawableId("ui_picture_tigou");
        }else{
            imageResId = !item.claimed && item.selected ? 0 : ResourceHelper.getDrawableId("ui_picture_tigou");
        }


        // A resource id of 0 clears the overlay image, which is how a selected but unclaimed
        // special item ends up with no check mark.
        animView.setImageResource(imageResId);


        helper.setVisible(ResourceHelper.getIdId("maskView"), false);

        // Both branches show the overlay for claimed items or selected special items and hide it
        // otherwise; only disabled claimed items also animate.
        if (item.enabled) {
            if (item.claimed || (item.selected && item.special)) {
                animView.setVisibility(View.VISIBLE);
            } else {
                animView.setVisibility(View.GONE);
            }
        } else {
            if (item.claimed) {
                animView.setVisibility(View.VISIBLE);
                //领取后的状态
                animView.setAlpha(0.7F);
                animView.setScaleX(1.2F);
                animView.setScaleY(1.2F);
                animView.animate()
                        .alpha(1)
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .setDuration(800)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            } else if(item.selected && item.special){
                animView.setVisibility(View.VISIBLE);
            }else{
                animView.setVisibility(View.GONE);
            }
        }
        text.setText(item.title);

        // Plain frames (01 for type 0, 03 for type 1) go to days that are not special, not claimed
        // and not today; all others get the highlighted frame (02 or 04). Example: a non-special
        // unclaimed type-0 item for day 3 while the current day is 5 gets diamond01; the same item
        // for day 5 gets diamond02.
        int bgResId = !item.special && !item.claimed && item.day!= WeeklyCheckInManager.getInstance().getCurrentDay() ?
                      helper.getItemViewType()==0 ? ResourceHelper.getDrawableId("ui_frame_diamond01") : ResourceHelper.getDrawableId("ui_frame_diamond03")
                      : helper.getItemViewType()==0? ResourceHelper.getDrawableId("ui_frame_diamond02") : ResourceHelper.getDrawableId("ui_frame_diamond04")
                      ;
        rootView.setBackground(ContextCompat.getDrawable(mContext,bgResId));
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardItem item) {
        bindItem(helper,item);
    }
}
