/*
 * Implements the feed model for DynamicPresenter: each method forwards one post or wedding id to a
 * single ApiClient call and returns its Observable unchanged. Subscribing and threading are left
 * to the presenter.
 */
package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.MsgRecallBody;
import com.zenmelin.lrs.module.usercenter.contract.UserBindContract;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.Observable;

/**
 * praise and delete both use type 3, on the praise and delete endpoints respectively.
 */
public class DynamicRemote implements UserBindContract.Model {

    @Override
    public Observable<ApiResult<Object>> praise(String postId) {
        return ApiClient.getApi().praise(MsgRecallBody.create(3, postId));
    }

    @Override
    public Observable<ApiResult<Object>> delete(String postId) {
        return ApiClient.getApi().delete(3, postId);
    }

    @Override
    public Observable<ApiResult<WeddingInviteInfo>> fetchWeddingInfo(String weddingId) {
        // Same booking lookup as CommentRemote.fetchWeddingInfo, with the id passed through
        // unchanged.
        return ApiClient.getApi().getWeddingBookingInfo(weddingId);
    }
}
