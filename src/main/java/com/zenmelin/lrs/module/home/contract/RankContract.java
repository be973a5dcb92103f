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
         * Both requests take a field string and yield a FollowRelation result.
         */
        Observable<ApiResult<FollowHelper.FollowRelation>> requestRank(String field);

        Observable<ApiResult<FollowHelper.FollowRelation>> requestReward(String field);

    }

    interface RankPresenter extends Presenter {

        void chooseRank(int tab, String title);

        void chooseReward(int tab, String name);
    }

    interface RankView extends ExtendedView<RankPresenter> {

        /**
         * showRank and showReward take a countryTab in addition to the tab and title passed to
         * chooseRank and chooseReward.
         */
        void showRank(int countryTab, int tab, String title);

        void showReward(int countryTab, int tab, String title);

    }
}
