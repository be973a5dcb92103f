package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;

public interface UserAuthContract {

    interface View2 extends BasePresenter {
        
        /**
         * This is the only declared callback. userId is a boxed Integer, so it may be null.
         */
        void onAuthResult(Integer userId, int i, String task, long time, int status, String screenName);
    }

    interface Model extends BaseModel {

    }

    interface Presenter extends BaseView {
        
    }
}
