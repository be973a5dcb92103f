package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;

import io.reactivex.Observable;

public interface RankContract {

    interface RankModel extends BaseModel {

        /**
         * Both requests take a user id and yield a FollowRelation result.
         */
        Observable<ApiResult<FollowHelper.FollowRelation>> requestUnfollow(String userId);

        Observable<ApiResult<FollowHelper.FollowRelation>> requestFollow(String userId);

    }

    interface RankPresenter extends Presenter {

        void follow(int position, String userId);

        void unfollow(int position, String userId);
    }

    interface RankView extends ExtendedView<RankPresenter> {

        /**
         * showFollowResult and showUnfollowResult get back the position passed to follow and
         * unfollow, with the new relation or -1 and a message.
         */
        void showFollowResult(int position, int relation, String message);

        void showUnfollowResult(int position, int relation, String message);

    }
}
