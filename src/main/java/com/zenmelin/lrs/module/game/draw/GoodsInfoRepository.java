/*
 * Supplies the goods-detail request for GameDrawPresenter.loadGoodsInfo by returning the API
 * client's getGoodsInfo Observable unchanged, adding no threading, caching or error handling.
 */
package com.zenmelin.lrs.module.game.draw;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.GoodsDetailResult;

import io.reactivex.Observable;

public class GoodsInfoRepository implements GameDrawContract.GoodsInfoModel {

  @Override
  public Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> fetchGoodsInfo(String goodsId) {
    return ApiClient.getApi().getGoodsInfo(goodsId);
  }
}
