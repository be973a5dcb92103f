/*
 * Binds purchase options for a decoration into a button layout, where each row shows a duration
 * label and a price whose leading icon marks the currency. convert casts every item to
 * ShopResult.BuyInfo and hands it to bindDecorationItem, so the adapter's data must hold only that
 * type.
 */
package com.zenmelin.lrs.module.store.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.ShopResult;
import com.zenmelin.wolf.common.ResourceHelper;

public class DecorationBuyAdapter extends BaseQuickAdapter {


    public DecorationBuyAdapter() {
        super(ResourceHelper.getLayoutId("layout_buy_yellow_btn"));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDecorationItem(helper,(ShopResult.BuyInfo) item);
    }

    protected void bindDecorationItem(BaseViewHolder baseViewHolder,ShopResult.BuyInfo shop){

        // goodsAmount must be non-null here. "999" shows the fixed permanent label, and any other
        // value is shown as days, e.g. "30" becomes 30 followed by the day unit.
        if(shop.goodsAmount.equals("999")){
            baseViewHolder.setText(ResourceHelper.getIdId("decoration_buy_time"),"永久");
        }else{
            baseViewHolder.setText(ResourceHelper.getIdId("decoration_buy_time"),shop.goodsAmount + "天");
        }

        Drawable drawableCoin = mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_jinbi"));
        Drawable drawableDiamond = mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_zuanshi"));
        TextView textView = ((TextView) baseViewHolder.getView(ResourceHelper.getIdId("decoration_pay_amount")));
        // Only buyType "10001" gets the diamond icon; any other value, null included, falls back
        // to the coin icon.
        if("10001".equals(shop.buyType)){
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableDiamond,null,null,null);
        }else{
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableCoin,null,null,null);
        }
        // The padding between icon and amount text is given in pixels.
        textView.setCompoundDrawablePadding(8);
        textView.setText(shop.buyAmount);
    }
}
