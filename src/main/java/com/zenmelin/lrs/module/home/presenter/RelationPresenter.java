/*
 * Handles follow state and profile loading for the user view through UserRelationModel. Each
 * method gets an Observable from the model, runs it on the IO scheduler and handles it on the main
 * thread. Each data handler returns early when the view is detached. Failures are signalled with
 * -1 for follow values or null for user detail, together with the server message or a fixed text.
 */
package com.zenmelin.lrs.module.home.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.home.contract.UserContract;
import com.zenmelin.lrs.module.home.model.UserRelationModel;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RelationPresenter extends BasePresenter<UserContract.UserView, UserContract.UserModel> implements UserContract.UserPresenter {

    public RelationPresenter(UserContract.UserView view) {
        super(view);
    }

    @Override
    public void start() {
    }

    @Override
    protected UserContract.UserModel createModel() {
        return new UserRelationModel();
    }


    /**
     * Follows userId from the room roomNo.
     */
    public void followUser(String userId, String roomNo) {
        // roomNo travels with userId to requestFollow; on success the view receives the each value
        // from the returned relation.
        getModel()
                .requestFollow(userId, roomNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<FollowHelper.FollowRelation>>() {
                    @Override
                    public void handleData(ApiResult<FollowHelper.FollowRelation> result) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A success with null data is handled as a failure, and the server message
                        // goes both to the view and to a centered toast.
                        if (!result.isSuccess() || result.data == null) {
                            getView().showFollowResult(false, -1, result.message);
                            ToastUtil.showCenter(null, result.message);
                        } else {
                            getView().showFollowResult(true, result.data.each, "关注成功");
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // A thrown error only shows a centered toast, with no showFollowResult
                        // call.
                        ToastUtil.showCenter(null, "关注失败");
                    }
                });
    }

    /**
     * Queries the current relation with uid as an int, unlike the String ids used by the other
     * methods here.
     */
    public void checkFollow(int uid) {
        getModel()
                .requestRelation(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<FollowHelper.FollowRelation>>() {
                    @Override
                    public void handleData(ApiResult<FollowHelper.FollowRelation> result) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Example: success with null data gives showFollowState(true, -1), failure
                        // gives (false, -1), and success with data gives (true, relation).
                        if (!result.isSuccess() || result.data == null) {
                            getView().showFollowState(result.isSuccess(), -1);
                        } else {
                            getView().showFollowState(result.isSuccess(), result.data.relation);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (isViewDetached()) {
                            return;
                        }
                        // Errors report (false, -1), the same as a failed result.
                        getView().showFollowState(false, -1);
                    }
                });
    }

    public void cancelFollow(String userId) {
        getModel()
                .requestUnfollow(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<FollowHelper.FollowRelation>>() {
                    @Override
                    public void handleData(ApiResult<FollowHelper.FollowRelation> result) {
                        if (isViewDetached()) {
                            return;
                        }
                        // The returned relation is not read; 0 reports success and -1 failure, the
                        // same values FollowPresenter uses.
                        if (result.isSuccess()) {
                            getView().showUnfollowResult(0, "取消成功");
                        } else {
                            getView().showUnfollowResult(-1, "取消失败");
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (isViewDetached()) {
                            return;
                        }
                        getView().showUnfollowResult(-1, "取消失败");
                    }
                });
    }

    public void loadUserDetail(String userId) {
        getModel().requestUserDetail(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<UserResponse.DetailResponse>>() {
                    @Override
                    public void handleData(ApiResult<UserResponse.DetailResponse> result) {
                        if (isViewDetached()) {
                            return;
                        }
                        // On success the message argument is null. On failure the detail is null
                        // and the server message is passed.
                        if (result.isSuccess()) {
                            getView().showUserDetail(result.data, null);
                        } else {
                            getView().showUserDetail(null, result.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A thrown error passes a null detail with a fixed text saying the user
                        // info could not be fetched.
                        getView().showUserDetail(null, "用户信息获取失败");
                    }
                });
    }
}
