package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;

public interface InviteContract {

    interface InviteModel extends BaseModel {

    }

    interface InvitePresenter extends Presenter {

        /**
         * The outcome of redeeming a cdkey arrives through onRedeemResult as a success flag and
         * message.
         */
        void redeemCdkey(String cdkey);
    }

    interface InviteView extends BaseView {

        void onRedeemResult(boolean success, String msg);
    }
}
