/*
 * Fetches item lists for the store screen and forwards them to its ItemListView. Each load runs
 * its request on the RxJava IO scheduler and handles the result on the Android main thread, so
 * view calls happen on the UI thread. A list reaches the view only when code is 0 and the list is
 * non-null. Diamond products first get a note suffix from productSuffix.
 */
package com.zenmelin.lrs.module.store.presenter;

import android.annotation.SuppressLint;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.http.result.ProductResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.store.contract.ItemListContract;
import com.zenmelin.lrs.module.store.repository.ItemListRepository;
import com.zenmelin.wolf.common.util.ToastUtil;

@SuppressLint("CheckResult")
public class ItemListPresenter extends BasePresenter implements ItemListContract.ItemListPresenterBase{

    public ItemListPresenter(ItemListContract.ItemListView view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    protected ItemListContract.ItemListModel createModel() {
        // The repository declares no members, so each load in this class calls ApiClient directly
        // instead of going through the model.
        return new ItemListRepository();
    }

    @Override
    public void loadStoreItems(String categoryId) {
        ApiClient.getApi().getStoreItemListV2(categoryId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<GoodsResult.GoodsList>>() {
                    @Override
                    public void handleData(ApiResult<GoodsResult.GoodsList> apiResult) {
                        // A non-zero code is dropped with no message. A code of 0 with a null
                        // goods list shows the server message centered instead.
                        if (apiResult.code == 0) {
                            if (apiResult.data.goods != null) {
                                ((ItemListContract.ItemListView) getView()).showStoreItems(apiResult.data.goods);
                            }
                            else {
                                ToastUtil.showCenter(null, apiResult.message);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }

                });
    }

    @Override
    public void loadDiamondItems() {
        // Follows the same success rules as loadStoreItems, but request errors are printed to the
        // stack trace.
        ApiClient.getApi().getDiamondItemList("100")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<ProductResult.ProductList>>() {
                    @Override
                    public void handleData(ApiResult<ProductResult.ProductList> apiResult) {
                        if (apiResult.code == 0) {
                            if (apiResult.data.products != null) {
                                // Notes are written onto the received items before that same list
                                // is passed to the view, so the view gets them already filled.
                                for (ProductResult.ProductItem item : apiResult.data.products) {
                                    item.note = productSuffix(item.productId);
                                }
                                ((ItemListContract.ItemListView) getView()).showDiamondItems(apiResult.data.products);
                            }
                            else {
                                ToastUtil.showCenter(null, apiResult.message);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                    }

                });

    }

    /**
     * Maps a known product ID to a note suffix. For example, the d6 ID gives "_6yuan" and the d1
     * ID gives "_0_1yuan", while any unlisted ID gives "undefined". productId must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private String productSuffix(String productId) {
        String suffix;
        switch (productId) {
            case "com.longtugame.lrs.d1":
                suffix = "_0_1yuan";
                break;
            case "com.longtugame.lrs.d6":
                suffix = "_6yuan";
                break;
            case "com.longtugame.lrs.d30":
                suffix = "_30yuan";
                break;
            case "com.longtugame.lrs.d50":
                suffix = "_50yuan";
                break;
            case "com.longtugame.lrs.d128":
                suffix = "_128yuan";
                break;
            case "com.longtugame.lrs.d328":
                suffix = "_328yuan";
                break;
            default:
                suffix = "undefined";
                break;
        }
        return suffix;
    }

}
