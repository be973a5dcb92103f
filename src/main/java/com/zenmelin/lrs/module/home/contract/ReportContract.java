package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;

/**
 * The presenter unblocks a user id, and the view receives a success flag with a message.
 */
public interface ReportContract {

    interface ReportModel extends BaseModel {

    }

    interface ReportPresenter extends Presenter {

        void unblock(String uid);
    }

    interface ReportView extends ExtendedView<ReportPresenter> {

        void onUnblockResult(boolean success, String message);
    }
}
