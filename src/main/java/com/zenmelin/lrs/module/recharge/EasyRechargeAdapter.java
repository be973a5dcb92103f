/*
 * Binds each recharge grid entry into the item layout: an EasyRechargeItem shows its diamond
 * amount, product icon and price, and any other object is drawn as the fixed coin-exchange tile.
 */
package com.zenmelin.lrs.module.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.util.DiamondIconMapper;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.Locale;

public class EasyRechargeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

  public EasyRechargeAdapter() {
    super(ResourceHelper.getLayoutId("item_easy_recharge"));
  }


  @Override
  protected void convert(BaseViewHolder holder, Object item) {
    // The first-purchase tag is fetched for every row, and every branch sets its visibility,
    // because recycled views keep whatever visibility they had last.
    TextView firstTag = holder.getView(ResourceHelper.getViewId("diamond_first_tv"));
    if (item instanceof EasyRechargeItem) {
      EasyRechargeItem itemInfo = (EasyRechargeItem) item;
      if (itemInfo.firstBuy) {
        firstTag.setVisibility(View.VISIBLE);
        // For example, buyNum 60 with fbReward 6 renders "60+6钻石".
        holder.setText(ResourceHelper.getViewId("text"), String.format(Locale.getDefault(), "%s+%s钻石", itemInfo.buyNum, itemInfo.fbReward));
      } else {
        firstTag.setVisibility(View.GONE);
        holder.setText(ResourceHelper.getViewId("text"), String.format(Locale.getDefault(), "%s钻石", itemInfo.buyNum));
      }
      holder.setImageResource(ResourceHelper.getViewId("imageView"), DiamondIconMapper.getDiamondIconRes(itemInfo.productId));
      holder.setText(ResourceHelper.getViewId("priceView"), "¥" + itemInfo.price);
    } else {
      // Exchange entry: 1 diamond for 10 coins
      holder.setText(ResourceHelper.getViewId("text"), "兑换10金币");
      holder.setImageResource(ResourceHelper.getViewId("imageView"), ResourceHelper.getDrawableId("ui_picture_duihuan"));
      ImageView imageView = holder.getView(ResourceHelper.getViewId("imageView"));
      // Keeps the exchange picture inside the image bounds without cropping it.
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      holder.setText(ResourceHelper.getViewId("priceView"), "1钻石");
      firstTag.setVisibility(View.GONE);
    }
  }
}
