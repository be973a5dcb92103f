package com.zenmelin.lrs.module.game.basic;

/**
 * View and presenter pair for buying props. The view hears back only when a purchase completes.
 */
public interface BuyPropContract {

    interface View2 {
        void onPurchaseDone();
    }

    interface Presenter {
        /**
         * @param goodsId 商品id
         * @param count   购买的数量
         * @param price   单价
         */
        void buyGoods2(String goodsId, String count, int price, String buyType);

        void detach();
    }
}
