/*
 * Defines both sides of the item list screen: the presenter loads store goods for a category or
 * the diamond products and pushes the results into the view's two show methods. The model
 * interface adds nothing to BaseModel.
 */
package com.zenmelin.lrs.module.store.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.http.result.ProductResult;

import java.util.List;

public interface ItemListContract {

    interface ItemListView extends BaseView {

        void showStoreItems(List<GoodsResult.GoodsItem> items);

        void showDiamondItems(List<ProductResult.ProductItem> items);
    }

    interface ItemListPresenterBase extends Presenter {

        void loadStoreItems(String categoryId);

        void loadDiamondItems();
    }

    interface ItemListModel extends BaseModel {

    }
}
