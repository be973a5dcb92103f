/*
 * Declares the model, view and presenter roles for inviting a user into a family: the presenter
 * calls inviteFriend on the API and reports the outcome to the view through onInviteResult.
 */
package com.zenmelin.lrs.module.friend.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;

import io.reactivex.Observable;

public interface FriendInviteContract {

    interface InviteApi extends BaseModel {
        Observable<ApiResult<Object>> inviteFriend(String familyId, String targetUid);
    }

    interface InviteView extends ExtendedView<InvitePresenter> {
        void onInviteResult(boolean success, String reason);
    }

    interface InvitePresenter extends Presenter {
        void invite(String familyId, String targetUid);
    }
}
