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
        Observable<ApiResult<FollowHelper.FollowRelation>> requestRank(String userId);

        Observable<ApiResult<FollowHelper.FollowRelation>> requestReward(String userId);

    }

    interface RankPresenter extends Presenter {

        void chooseRank(int position, String userId);

        void chooseReward(int position, String userId);
    }

    interface RankView extends ExtendedView<RankPresenter> {

        /**
         * showRank and showReward get back the position passed to chooseRank and chooseReward,
         * with the new relation or -1 and a message.
         */
        void showRank(int position, int relation, String message);

        void showReward(int position, int relation, String message);

    }
}
