package com.zenmelin.lrs.module.usercenter.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LevelScore;
import com.zenmelin.lrs.module.usercenter.contract.UserTagContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MedalRemote implements UserTagContract.Model {

    /**
     * Passes type straight through and returns the server's map of LevelScore lists unchanged.
     */
    @Override
    public Observable<ApiResult<Map<String, List<LevelScore>>>> getMedalList(String type) {
        return ApiClient.getApi().getMedalList(type);
    }
}
