/*
 * Builds the item list for the recharge grid: it fetches diamond products from the API, copies
 * each one into an EasyRechargeItem, and can append a plain Object that the adapter draws as the
 * exchange tile. The returned Observable is cold, so the request runs only when it is subscribed.
 */
package com.zenmelin.lrs.module.recharge;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.ProductResult;
import com.zenmelin.lrs.util.ChannelUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RechargeRepository {

  /**
   * Holder-class singleton; the instance is created when getInstance first touches the holder.
   */
  private static class SingletonHolder {
    static RechargeRepository INSTANCE = new RechargeRepository();
  }

  private RechargeRepository() {

  }

  public static RechargeRepository getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public Observable<List<Object>> loadItems(final boolean showExchange) {
    // The API call is made inside flatMap, so it happens at subscription time rather than when
    // loadItems is called.
    return Observable.just(1).flatMap(new Function<Integer, ObservableSource<List<Object>>>() {
      @Override
      public ObservableSource<List<Object>> apply(Integer o) throws Exception {
        return ApiClient.getApi().getDiamondItemList("100")
            .map(new Function<ApiResult<ProductResult.ProductList>, List<Object>>() {
              @Override
              public List<Object> apply(ApiResult<ProductResult.ProductList> result) throws Exception {
                List<Object> items = new ArrayList<>();
                // When ChannelUtil.isDy() holds, or the response is unsuccessful or empty, the
                // result is an empty list rather than an error.
                if (!ChannelUtil.isDy() && result.isSuccess() && result.data != null && result.data.products != null && result.data.products.size() != 0) {
                  for (ProductResult.ProductItem item : result.data.products) {
                    EasyRechargeItem easyRechargeItem = new EasyRechargeItem();
                    easyRechargeItem.productId = item.productId;
                    easyRechargeItem.price = item.price;
                    easyRechargeItem.buyNum = item.buyNum;
                    easyRechargeItem.productName = item.productName;
                    easyRechargeItem.productDesc = item.productDesc;
                    easyRechargeItem.firstBuy = item.firstBuy;
                    easyRechargeItem.fbReward = item.fbReward;
                    items.add(easyRechargeItem);
                  }
                }
                return items;
              }
            })
            .map(new Function<List<Object>, List<Object>>() {
              @Override
              public List<Object> apply(List<Object> productInfos) throws Exception {
                List<Object> items = productInfos;
                if (showExchange) {
                  // 添加一个假的充值项进去
                  items = new ArrayList<>(items);
                  items.add(new Object());
                }
                return items;
              }
            });
      }
    });
  }
}
