/*
 * Implements CrimeRepository by handing the goods id straight to ApiClient's getGoodsInfo and
 * returning its observable unchanged, with no caching or mapping.
 */
package com.zenmelin.lrs.module.game.crime;

import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.result.GoodsDetailResult;

import io.reactivex.Observable;

public class CrimeRepositoryImpl implements CrimeContract.CrimeRepository{

    @Override
    public Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> fetchGoodsInfo(String goodsName) {
        return ApiClient.getApi().getGoodsInfo(goodsName);
    }
}
