/*
 * Sends notification setting changes through a SettingsContract.SettingsPresenter model and
 * reports results to a SettingsResultView. updateNotice turns the server reply into one
 * onNotifyResult call, with a failure message when the reply is not a success or the request
 * fails. updateNoticeStatus sends a per-type change and reports nothing. Results are handled on
 * the Android main thread, and each view call first checks that the view is still attached.
 */
package com.zenmelin.lrs.module.main.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.main.contract.SettingsContract;
import com.zenmelin.lrs.module.main.model.SettingsPresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class NotificationPresenter extends BasePresenter implements SettingsContract.SettingsView {

    public NotificationPresenter(SettingsContract.SettingsResultView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return createSettingsModel();
    }

    @Override
    public void start() {}

    /**
     * The request methods cast the model to SettingsContract.SettingsPresenter, which is the type
     * built here.
     */
    protected SettingsContract.SettingsPresenter createSettingsModel() {
        return new SettingsPresenterImpl();
    }

    public void updateNotice(boolean isOn){
        ((SettingsContract.SettingsPresenter) getModel()).updateNotify(isOn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> data) {
                        // A reply that arrives after the view has detached is dropped instead of
                        // reaching a closed screen.
                        if(!isViewDetached()){
                            // A success passes no message; any other reply passes the same failure
                            // text as a request error.
                            if(data.isSuccess()) {
                                ((SettingsContract.SettingsResultView) getView()).onNotifyResult(data.isSuccess(), null);
                            }
                            else{
                                ((SettingsContract.SettingsResultView) getView()).onNotifyResult(data.isSuccess(), "通知更新失败");
                            }
                        }

                    }

                    @Override
                    public void handleError(Throwable e) {
                        if(!isViewDetached()){
                            ((SettingsContract.SettingsResultView) getView()).onNotifyResult(false, "通知更新失败");
                        }
                    }
                });
    }

    /**
     * @param isOn 开关
     */
    public void updateNoticeStatus(boolean isOn, int type) {
        // Per-type switch. The subscription is registered with attach and its result is
        // ignored, so the view hears nothing back.
        attach(((SettingsContract.SettingsPresenter) getModel()).updateNotifyForType(isOn, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // Even though it is empty, this error consumer keeps RxJava from treating a
                    // failed request as an unhandled error.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }
}
