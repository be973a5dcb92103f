/*
 * Fetches a user's detail and relation and sends follow or unfollow requests through the shared
 * API client, returning the observables unsubscribed. Unlike FollowModel, a follow here carries a
 * room number.
 */
package com.zenmelin.lrs.module.home.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.RoomInviteBody;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.module.home.contract.UserContract;

import io.reactivex.Observable;

public class UserRelationModel implements UserContract.UserModel {

    @Override
    public Observable<ApiResult<UserResponse.DetailResponse>> requestUserDetail(String userId) {
        // Passes the given user id, whereas RoomModel sends the session key to the same endpoint.
        return ApiClient.getApi().userDetail(userId);
    }

    @Override
    public Observable<ApiResult<FollowHelper.FollowRelation>> requestRelation(int userId) {
        // The int id is turned into a string because the relation endpoint takes a string.
        return ApiClient.getApi().relation(String.valueOf(userId));
    }

    @Override
    public Observable<ApiResult<FollowHelper.FollowRelation>> requestFollow(String targetUid, String roomNo) {
        // Room number goes first and target uid second, matching the order create takes them.
        RoomInviteBody body = RoomInviteBody.create(roomNo, targetUid);
        return ApiClient.getApi().follow(body);
    }

    @Override
    public Observable<ApiResult<FollowHelper.FollowRelation>> requestUnfollow(String userId) {
        return ApiClient.getApi().unfollow(userId);
    }
}
