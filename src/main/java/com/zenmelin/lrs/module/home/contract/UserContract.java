package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.UserResponse;

import io.reactivex.Observable;

public interface UserContract {

    interface UserModel extends BaseModel {

        /**
         * Lookups by id, follows and unfollows all yield a FollowRelation. Only
         * requestUserDetail yields a DetailResponse.
         */
        Observable<ApiResult<FollowHelper.FollowRelation>> requestUserById(int targetUserId);

        Observable<ApiResult<FollowHelper.FollowRelation>> requestUserUpdate(String key, String value);

        Observable<ApiResult<FollowHelper.FollowRelation>> requestUnfollow(String userId);

        Observable<ApiResult<UserResponse.DetailResponse>> requestUserDetail(String source);
    }

    interface UserPresenter extends Presenter {

    }

    interface UserView extends BaseView {

        void showFailure(int code, String message);

        /**
         * Carries a source string along with the data, the same kind of argument requestUserDetail
         * takes.
         */
        void showUserDetail(UserResponse.DetailResponse data, String source);

        /**
         * userId names the user the follow state or result applies to.
         */
        void showFollowState(boolean isFollow, int userId);

        void showFollowResult(boolean success, int userId, String message);
    }
}
