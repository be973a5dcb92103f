/*
 * Unblocks a user id via RelationApi and reports a success flag with a fixed message to the report
 * view. The request runs on the IO scheduler and results are handled on the main thread. Both
 * handlers drop the result once the view is detached.
 */
package com.zenmelin.lrs.module.home.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.basic.RelationApi;
import com.zenmelin.lrs.module.home.contract.ReportContract;
import com.zenmelin.lrs.module.home.model.HomeRewardModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the report contract; it sends an unblock request.
 */
public class UnbindPresenter extends BasePresenter<ReportContract.ReportView, ReportContract.ReportModel> implements ReportContract.ReportPresenter {

    public UnbindPresenter(ReportContract.ReportView view) {
        super(view);
    }

    @Override
    public void start() {
        //ignore
    }

    @Override
    protected ReportContract.ReportModel createModel() {
        return new HomeRewardModel();
    }

    @Override
    public void unblock(String uid) {
        // RelationApi.unblock emits a Boolean directly rather than an ApiResult, so there is no
        // server message to pass on.
        RelationApi.unblock(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void handleData(Boolean aBoolean) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A null Boolean is treated like false and reports failure; only a true
                        // value leads to the success message.
                        if (aBoolean == null || !aBoolean.booleanValue()) {
                            getView().onUnblockResult(false, "解除失败");
                        } else {
                            getView().onUnblockResult(true, "解除成功");
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (isViewDetached()) {
                            return;
                        }
                        getView().onUnblockResult(false, "解除失败");
                    }
                });
    }

}
