package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.MsgRecallBody;
import com.zenmelin.lrs.module.usercenter.contract.UserBindContract;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.Observable;

/**
 * Bind and unbind both use type 3, on the praise and delete endpoints respectively.
 */
public class DynamicRemote implements UserBindContract.Model {

    @Override
    public Observable<ApiResult<Object>> requestBind(String key) {
        return ApiClient.getApi().praise(MsgRecallBody.create(3, key));
    }

    @Override
    public Observable<ApiResult<Object>> requestUnbind(String key) {
        return ApiClient.getApi().delete(3, key);
    }

    @Override
    public Observable<ApiResult<WeddingInviteInfo>> requestInfo(String key) {
        return ApiClient.getApi().getWeddingBookingInfo(key);
    }
}
