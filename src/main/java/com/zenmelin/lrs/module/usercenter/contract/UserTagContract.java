/*
 * Medal contract: loadMedalList(type) maps to Model.getMedalList, whose payload is a map from
 * string keys to LevelScore lists, while Presenter.onTagsLoaded receives one flat list.
 */
package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LevelScore;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserTagContract {

    interface View2 extends BasePresenter {
        
        /**
         * Takes an int type, while loadMedalList takes a String type.
         */
        String getTagName(int type);

        void loadMedalList(String type);
    }

    interface Model extends BaseModel {

        Observable<ApiResult<Map<String, List<LevelScore>>>> getMedalList(String type);
    }

    interface Presenter extends BaseView {

        void onTagsLoaded(List<LevelScore> tags);
    }
}
