/*
 * Redeems a code string through the API and reports the outcome to the invite view. redeemCdkey
 * runs the request on the IO scheduler, delivers the result on the Android main thread, and passes
 * the subscription to attach from BasePresenter. The view receives a success flag plus a message
 * in every handled case.
 */
package com.zenmelin.lrs.module.home.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.home.contract.InviteContract;
import com.zenmelin.lrs.module.home.model.HomeAdModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能: 兑换
 */

@SuppressWarnings("StatementWithEmptyBody")
public class CdkeyPresenter extends BasePresenter<InviteContract.InviteView, InviteContract.InviteModel>
    implements InviteContract.InvitePresenter {

    public CdkeyPresenter(InviteContract.InviteView view) {
        super(view);
    }

    @Override
    protected InviteContract.InviteModel createModel() {
        return new HomeAdModel();
    }

    @Override
    public void start() {
        //ignore
    }

    @Override
    public void redeemCdkey(String cdkey) {
        // subscribeWith returns the observer itself, and that is what attach receives. The
        // observeOn main-thread step comes before the observer because both handlers call into the
        // view.
        attach(ApiClient
            .getApi()
            .cdkey(cdkey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new ResultObserver<ApiResult<Object>>() {
                @Override
                public void handleData(ApiResult<Object > objectApiResult) {
                    if (isViewDetached()) {

                    } else {
                        // The server's own message is passed along whether the redeem succeeded or
                        // not.
                        getView().onRedeemResult(objectApiResult.isSuccess(), objectApiResult.message);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    getView().onRedeemResult(false, "领取失败");
                }
            }));
    }
}
