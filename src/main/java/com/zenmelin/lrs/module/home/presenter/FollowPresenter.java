/*
 * Sends follow and unfollow requests through FollowModel and reports each outcome to the rank
 * view, tagged with the list position the caller passed in. Requests run on the IO scheduler and
 * results arrive on the main thread. Every handler returns early when the view is detached, and
 * failures of any kind report -1 with a failure message.
 */
package com.zenmelin.lrs.module.home.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.home.contract.RankContract;
import com.zenmelin.lrs.module.home.model.FollowModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowPresenter extends BasePresenter<RankContract.RankView, RankContract.RankModel>
    implements RankContract.RankPresenter {

    public FollowPresenter(RankContract.RankView view) {
        super(view);
    }

    @Override
    public void start() {
        //ignore
    }

    @Override
    protected RankContract.RankModel createModel() {
        return new FollowModel();
    }

    @Override
    public void follow(final int position, String itemId) {
        getModel().requestFollow(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<ApiResult<FollowHelper.FollowRelation>>() {
                @Override
                public void handleData(ApiResult<FollowHelper.FollowRelation> followRelationApiResult) {
                    if (isViewDetached()) {
                        return;
                    }
                    // A success with null data counts as a failure, since data.each is read only
                    // when data exists.
                    if (followRelationApiResult.isSuccess() && followRelationApiResult.data != null) {
                        getView().showFollowResult(position, followRelationApiResult.data.each, "关注成功");
                    } else {
                        getView().showFollowResult(position, -1, "关注失败");
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    if (isViewDetached()) {
                        return;
                    }
                    getView().showFollowResult(position, -1, "关注失败");
                }
            });
    }

    @Override
    public void unfollow(final int position, String itemId) {

        getModel().requestUnfollow(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<ApiResult<FollowHelper.FollowRelation>>() {
                @Override
                public void handleData(ApiResult<FollowHelper.FollowRelation> followRelationApiResult) {
                    if (isViewDetached()) {
                        return;
                    }
                    if (followRelationApiResult.isSuccess()) {
                        // Unfollow ignores the returned data. Example: success gives (position, 0,
                        // "取消成功"); a failed result or a thrown error gives (position, -1, "取消失败").
                        getView().showUnfollowResult(position, 0, "取消成功");
                    } else {
                        getView().showUnfollowResult(position, -1, "取消失败");
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    if (isViewDetached()) {
                        return;
                    }
                    getView().showUnfollowResult(position, -1, "取消失败");
                }
            });
    }
}
