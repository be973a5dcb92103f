/*
 * Loads a profile and changes the follow relation through network calls that run on the io
 * scheduler. Results are delivered on the main thread. Each subscription is passed to attach, and
 * each callback first checks getView, so a response that arrives after the view has gone is
 * dropped. Every outcome, including a network error, reaches the view through the same showDetail
 * or onFollowResult call, with a null message on success.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import android.text.TextUtils;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.module.basic.RelationApi;
import com.zenmelin.lrs.module.usercenter.contract.UserDetailContract;
import com.zenmelin.lrs.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the profile page (UserDetailActivity): loads a user's detail and follows or
 * unfollows him. Results reach the view only while it is attached.
 */
public class UserDetailPresenter extends BasePresenter<UserDetailContract.DetailView, BaseModel>
        implements UserDetailContract.DetailPresenter {

    public UserDetailPresenter(UserDetailContract.DetailView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return null;
    }

    @Override
    public void start() {
    }

    /**
     * A failed request gives the view a null detail and the message to show.
     */
    @Override
    public void loadUserDetail(String uid) {
        attach(ApiClient.getApi().userDetail(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<UserResponse.DetailResponse>>() {
                    @Override
                    public void accept(ApiResult<UserResponse.DetailResponse> result) throws Exception {
                        if (getView() != null) {
                            // A success flag with no data is treated as a failure, so the view
                            // gets a null detail and the server's message.
                            if (result.isSuccess() && result.data != null) {
                                getView().showDetail(result.data, null);
                            } else {
                                getView().showDetail(null, result.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            // A network or parse error has no server message, so a fixed text is
                            // shown instead.
                            getView().showDetail(null, "用户信息获取失败");
                        }
                    }
                }));
    }

    /**
     * The view gets the new relation (0 after an unfollow), or -1 with the reason.
     */
    @Override
    public void changeFollow(final boolean follow, String uid, String roomNo) {
        // roomNo is sent only with a follow; an unfollow needs only the uid.
        Observable<ApiResult<FollowHelper.FollowRelation>> request = follow ? RelationApi.follow(uid, roomNo) : RelationApi.unfollow(uid);
        attach(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<FollowHelper.FollowRelation>>() {
                    @Override
                    public void accept(ApiResult<FollowHelper.FollowRelation> result) throws Exception {
                        if (getView() != null) {
                            if (result.isSuccess()) {
                                // The relation comes from the server only for a follow that
                                // returned data. An unfollow, or a follow with no data, reports 0,
                                // while -1 is kept for failures.
                                getView().onFollowResult(follow && result.data != null ? result.data.relation : 0, null);
                            } else {
                                getView().onFollowResult(-1, result.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() != null) {
                            getView().onFollowResult(-1, "操作失败");
                        }
                    }
                }));
    }

    /**
     * The banner starts with the avatar; no avatar gives an empty banner.
     */
    @Override
    public List<String> buildBannerImages(String avatar) {
        // Example: an avatar of "a.jpg" gives ["a.jpg"], while null or "" gives an empty list
        // rather than a list holding an empty entry.
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(avatar)) {
            images.add(avatar);
        }
        return images;
    }

    @Override
    public String formatOftenTime(int day, int time) {
        // The day and time values are passed on unchanged to AppUtils, which produces the text.
        return AppUtils.describeAppearance(day, time);
    }
}
