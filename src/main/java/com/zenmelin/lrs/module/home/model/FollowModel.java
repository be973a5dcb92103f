/*
 * Sends follow and unfollow requests through the shared API client and returns the observables
 * unsubscribed, so the caller chooses threads and handles results.
 */
package com.zenmelin.lrs.module.home.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.RoomInviteBody;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.module.home.contract.RankContract;

import io.reactivex.Observable;

public class FollowModel implements RankContract.RankModel {
    @Override
    public Observable<ApiResult<FollowHelper.FollowRelation>> requestFollow(String senderUid) {
        // The first argument, which is the room number in UserRelationModel's call, is left empty.
        RoomInviteBody body = RoomInviteBody.create("", senderUid);
        return ApiClient.getApi().follow(body);
    }

    @Override
    public Observable<ApiResult<FollowHelper.FollowRelation>> requestUnfollow(String userId) {
        return ApiClient.getApi().unfollow(userId);
    }
}
