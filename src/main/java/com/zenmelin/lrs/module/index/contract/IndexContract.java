/*
 * Declares the three roles of the index screen's login flow: the view that the presenter drives,
 * the presenter that the view calls, and the model that supplies the login and push-registration
 * streams.
 */
package com.zenmelin.lrs.module.index.contract;

import android.app.Activity;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.NoticeBundle;
import com.zenmelin.lrs.http.result.UpdateResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface IndexContract {
    interface IndexView extends ExtendedView<IndexPresenter> {
        void showMessage(String message);
        void showLoginResult(boolean isSuccess, String msg);
        void hideLoginLoading();
        void setRetryCount(int retryCount);
        void showMaintain(NoticeBundle.NoticeContent notice);
        void showForceUpdate(UpdateResponse.Update update);
        void showLoginLoading();
    }

    interface IndexPresenter extends Presenter {
        void onBannerClick();
        void unbindAlias();
    }

    interface IndexModel extends BaseModel {
        /**
         * Typed as Object because one stream may yield a maintenance notice, a forced update, an
         * SDK login result or a server login response; callers dispatch on the runtime type.
         */
        Flowable<Object> login(Activity activity);
        Observable<ApiResult<Object>> registerAlias();
        Observable<ApiResult<Object>> registerPushChannel();
        Observable<ApiResult<Object>> notifyClick(String notifyId);
    }

}
