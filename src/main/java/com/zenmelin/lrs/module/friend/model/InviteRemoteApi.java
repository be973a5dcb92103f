/*
 * Remote model for family invites that passes both ids unchanged to the shared API client's invite
 * endpoint.
 */
package com.zenmelin.lrs.module.friend.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.module.friend.contract.FriendInviteContract;

import io.reactivex.Observable;

public class InviteRemoteApi implements FriendInviteContract.InviteApi {
    @Override
    public Observable<ApiResult<Object>> inviteFriend(String familyId, String targetUid) {
        return ApiClient.getApi().inviteFriendToFamily(familyId, targetUid);
    }
}
