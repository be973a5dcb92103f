/*
 * Callbacks for choosing either a backpack item to give or a gift.
 */
package com.zenmelin.lrs.module.present;

import com.zenmelin.lrs.http.result.BagpackResponse;

public interface PresentCallback {

    //选中使用赠送背包物品的回调
    void onBagItemSelected(BagpackResponse.ItemsSimple item);

    //选中礼物的回调
    void onGiftSelected(GiftInfo gift);

}
