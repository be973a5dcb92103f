/*
 * Presenter for a credit-score screen. It maps a numeric score to one of four fixed messages and
 * fetches a medal list of a given type through a MedalRemote model. Non-empty results go to the
 * view, cast to UserTagContract.Presenter. The model comes from buildModel by way of createModel,
 * so a subclass can swap it. The request runs on the io scheduler and its result is handled on the
 * main thread.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LevelScore;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.usercenter.contract.UserTagContract;
import com.zenmelin.lrs.module.usercenter.model.MedalRemote;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreditPresenter extends BasePresenter implements UserTagContract.View2 {

    public CreditPresenter(UserTagContract.Presenter view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return buildModel();
    }

    protected UserTagContract.Model buildModel() {
        return new MedalRemote();
    }

    @Override
    public void start() {

    }

    @Override
    public String getTagName(int score) {
        String tag;
        // Bands are checked from the top down, so each score takes the first band it reaches: 95
        // gives the first message, 85 the second, exactly 60 the third, and anything below 60,
        // negatives included, the last.
        if (score >= 90) {
            tag = "你信誉相当好，注定是整条街最受欢迎的仔";
        } else if (score >= 80) {
            tag = "你信誉良好，多做任务少逃跑，还有提升空间噢";
        } else if (score >= 60) {
            tag = "你的信誉积分不容乐观喔，多做任务少逃跑，可以提升积分";
        } else {
            tag = "妈妈不让我和信誉不好的人玩";
        }
        return tag;
    }

    @Override
    public void loadMedalList(String type) {
        ((UserTagContract.Model) getModel()).getMedalList(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<ApiResult<Map<String, List<LevelScore>>>>() {
            @Override
            public void handleData(ApiResult<Map<String, List<LevelScore>>> data) {
                if (data.isSuccess()) {
                    // Only a non-empty list under the "items" key reaches the view; a success with
                    // null data, no "items" entry or an empty list is dropped with no toast.
                    if (data.data != null && data.data.get("items") != null && data.data.get("items").size() > 0) {
                        ((UserTagContract.Presenter) getView()).onTagsLoaded(data.data.get("items"));
                    }
                } else {
                    // A failed result shows the server message as a toast and leaves the view
                    // untouched.
                    ToastUtil.toast(data.message);
                }
            }

            @Override
            public void handleError(Throwable throwable) {
                // Errors are only printed, so the view gets no callback when the request fails
                // outright.
                throwable.printStackTrace();
            }
        });
    }
}
