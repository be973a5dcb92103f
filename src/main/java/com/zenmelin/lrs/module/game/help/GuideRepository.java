/*
 * Forwards the guide requests directly to the shared API client: one posts the answered guide
 * steps and returns the balance change, the other fetches a server value by key.
 */
package com.zenmelin.lrs.module.game.help;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BalanceResult;

import io.reactivex.Observable;

import java.util.List;

public class GuideRepository implements QuestionContract.Model {

    @Override
    public Observable<ApiResult<BalanceResult.BalanceChange>> submitAnswers(List<WolfQuestionBank.GuideStep> answers) {
        return ApiClient.getApi().commitGameGuideStep(answers);
    }

    @Override
    public Observable<ApiResult<String>> getValueByKey(String key) {
        return ApiClient.getApi().getValueByKey(key);
    }
}
