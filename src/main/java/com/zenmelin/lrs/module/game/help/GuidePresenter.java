/*
 * Sends the guide quiz results and, at the same time, reads the LRS_IDENTIFY_OPEN setting from the
 * server. Both requests go through the model built by createModel. The combined result, or a
 * failure, is then handed to the fragment on the main thread via showReward.
 */
package com.zenmelin.lrs.module.game.help;

import android.util.Pair;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BalanceResult;
import com.zenmelin.lrs.http.support.ResultObserver;

import io.reactivex.Observable;

import java.util.List;

public class GuidePresenter extends BasePresenter implements QuestionContract.View2{

    @Override
    protected BaseModel createModel() {
        return this.createRepository();
    }

    public GuidePresenter(QuestionContract.Presenter presenter){
        super(presenter);
    }

    protected QuestionContract.Model createRepository() {
        return new GuideRepository();
    }

    @Override
    public void start() {

    }

    @Override
    public void commitSteps(List<WolfQuestionBank.GuideStep> steps) {
        // zip emits only after both requests have produced a value, pairing them; an error from
        // either request goes to handleError instead.
        Observable.zip(((QuestionContract.Model) getModel()).submitAnswers(steps), ((QuestionContract.Model) getModel()).getValueByKey("LRS_IDENTIFY_OPEN"), new io.reactivex.functions.BiFunction<ApiResult<BalanceResult.BalanceChange>, ApiResult<String>, Pair<Boolean, BalanceResult.BalanceChange>>() {

            @Override
            public Pair<Boolean, BalanceResult.BalanceChange> apply(ApiResult<BalanceResult.BalanceChange> changeApiResult, ApiResult<String> stringApiResult) throws Exception {
                // equalsIgnoreCase returns false for a null argument, so a missing setting value
                // yields false, while "TRUE" or "true" yields true.
                return new Pair<>("true".equalsIgnoreCase(stringApiResult.data), changeApiResult.data);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Pair<Boolean, BalanceResult.BalanceChange>>() {
            @Override
            public void handleData(Pair<Boolean, BalanceResult.BalanceChange> result) {
                // The response can arrive after the fragment is gone, so the view is only touched
                // while it is still attached.
                if (!isViewDetached()) {
                    ((QuestionContract.Presenter) getView()).showReward(result.second, result.first);
                }
            }

            @Override
            public void handleError(Throwable e) {
                // A failure is reported as no balance change and a false flag, so the listener
                // still receives exactly one result.
                if (!isViewDetached()) {
                    ((QuestionContract.Presenter) getView()).showReward(null, false);
                }
            }
        });
    }
}
