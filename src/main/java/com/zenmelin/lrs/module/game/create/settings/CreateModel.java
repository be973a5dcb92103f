/*
 * Network implementation of CreateContract.Model that forwards both operations to the shared API
 * client from ApiClient.getApi(). Fetching passes the biz key straight through. Using an item
 * builds a small request map from the item.
 */
package com.zenmelin.lrs.module.game.create.settings;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.module.game.create.contract.CreateContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CreateModel implements CreateContract.Model {

    @Override
    public Observable<ApiResult<Map<String, RewardEntry>>> fetchItem(String biz) {
        return ApiClient.getApi().getAdvanceBiz(biz);
    }

    @Override
    public Observable<ApiResult<Map<String, LootItem>>> useItem(RewardEntry item) {
        // The item must be non-null, because its biz field is read to build the request. Each call
        // uses exactly one unit, because amount is fixed at 1.
        Map<String, Object> params = new HashMap<>();
        params.put("biz", item.biz);
        params.put("amount", 1);
        return ApiClient.getApi().useAdvanceBiz(params);
    }
}
