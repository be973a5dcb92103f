/*
 * Implements the detail-page model by turning each call into one ApiClient request and returning
 * that request's Observable untouched. Methods that send a body wrap their arguments first, as
 * MsgRecallBody, PostCommentBody or ChatMessageBody; the others pass the key as a plain argument.
 * Scheduling, subscription and result checks are left to the subscriber, which in this document is
 * ReplyPresenter.
 */
package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.ChatMessageBody;
import com.zenmelin.lrs.http.body.MsgRecallBody;
import com.zenmelin.lrs.http.body.PostCommentBody;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.module.usercenter.contract.UserDetailContract;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.Observable;

public class CommentRemote implements UserDetailContract.Model {

    /**
     * Goes to the praise endpoint and passes code through as given.
     */
    @Override
    public Observable<ApiResult<Object>> praise(int code, String key) {
        return ApiClient.getApi().praise(MsgRecallBody.create(code, key));
    }

    @Override
    public Observable<ApiResult<Object>> comment(String key, String remark) {
        return ApiClient.getApi().comment(PostCommentBody.create(key, remark));
    }

    @Override
    public Observable<ApiResult<Object>> discuss(String key, int code, String remark) {
        // key, code and remark are packed into one ChatMessageBody in that same order, so swapping
        // them here changes the request.
        return ApiClient.getApi().discuss(ChatMessageBody.create(key, code, remark));
    }

    @Override
    public Observable<ApiResult<FeedItem>> getDynamicDetail(String key) {
        return ApiClient.getApi().getDynamicDetail(key);
    }

    @Override
    public Observable<ApiResult<PostComment>> fetchResult(String key) {
        // Reads the comment-detail endpoint; ReplyPresenter.loadCommentDetail is its caller here.
        return ApiClient.getApi().getCommentDetail(key);
    }

    @Override
    public Observable<ApiResult<Object>> deleteUserItem(String key) {
        // Only the key varies; the type is fixed at 3, the same value DynamicRemote.delete sends.
        return ApiClient.getApi().delete(3, key);
    }

    @Override
    public Observable<ApiResult<WeddingInviteInfo>> fetchWeddingInfo(String key) {
        return ApiClient.getApi().getWeddingBookingInfo(key);
    }
}
