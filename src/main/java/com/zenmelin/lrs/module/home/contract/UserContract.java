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
        Observable<ApiResult<FollowHelper.FollowRelation>> requestRelation(int userId);

        Observable<ApiResult<FollowHelper.FollowRelation>> requestFollow(String targetUid, String roomNo);

        Observable<ApiResult<FollowHelper.FollowRelation>> requestUnfollow(String userId);

        Observable<ApiResult<UserResponse.DetailResponse>> requestUserDetail(String userId);
    }

    interface UserPresenter extends Presenter {

    }

    interface UserView extends BaseView {

        void showUnfollowResult(int relation, String message);

        /**
         * Carries either the detail or, with a null detail, the failure message.
         */
        void showUserDetail(UserResponse.DetailResponse data, String message);

        /**
         * relation is the follow relation to show, or -1 when there is none.
         */
        void showFollowState(boolean success, int relation);

        void showFollowResult(boolean success, int relation, String message);
    }
}
