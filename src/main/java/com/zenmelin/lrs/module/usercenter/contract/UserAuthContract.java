package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;

public interface UserAuthContract {

    interface View2 extends BasePresenter {
        
        /**
         * This is the only declared request. gameType is a boxed Integer, so it may be null.
         */
        void performAction(Integer gameType, int actionType, String roomNo, long gameNo, int num, String userId);
    }

    interface Model extends BaseModel {

    }

    interface Presenter extends BaseView {
        
    }
}
