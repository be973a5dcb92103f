/*
 * Defines the three-part contract for the guide question screen. The model reads a keyed server
 * value and submits the answered guide steps, and the presenter side shows the balance change
 * returned, together with a finished flag.
 */
package com.zenmelin.lrs.module.game.help;

import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BalanceResult;

import io.reactivex.Observable;

import java.util.List;

public class QuestionContract {

    interface View2 extends com.zenmelin.lrs.base.mvp.Presenter {

        void commitSteps(List<WolfQuestionBank.GuideStep> steps);
    }

    interface Presenter extends com.zenmelin.lrs.base.mvp.ExtendedView<View2> {

        void showReward(BalanceResult.BalanceChange change, boolean finished);
    }

    interface Model extends com.zenmelin.lrs.base.mvp.BaseModel {

        /**
         * Reads the server value stored under key.
         */
        Observable<ApiResult<String>> getValueByKey(String key);

        /**
         * The balance change emitted here is what showReward later receives.
         */
        Observable<ApiResult<BalanceResult.BalanceChange>> submitAnswers(List<WolfQuestionBank.GuideStep> steps);
    }
}
