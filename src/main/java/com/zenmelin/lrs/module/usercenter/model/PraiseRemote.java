/*
 * Profile-page model with one request: praise wraps code and key into a MsgRecallBody and sends
 * it, just as CommentRemote.praise does.
 */
package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.MsgRecallBody;
import com.zenmelin.lrs.module.usercenter.contract.UserProfileContract;

import io.reactivex.Observable;

public class PraiseRemote implements UserProfileContract.Model{

    @Override
    public Observable<ApiResult<Object>> praise(int code, String key) {
        return ApiClient.getApi().praise(MsgRecallBody.create(code, key));
    }
}
