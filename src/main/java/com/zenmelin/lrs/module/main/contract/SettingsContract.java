/*
 * Declares the notification-settings roles. The view is told through onNotifyResult whether a
 * change succeeded, and the BaseModel side returns observables for the global switch and for one
 * notification type.
 */
package com.zenmelin.lrs.module.main.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;

import io.reactivex.Observable;

public interface SettingsContract {

    interface SettingsView extends Presenter {

    }

    interface SettingsResultView extends BaseView {

        void onNotifyResult(boolean isOk, String msg);
    }

    interface SettingsPresenter extends BaseModel {

        Observable<ApiResult<Object>> updateNotify(boolean isChecked);


        Observable<ApiResult<Object>> updateNotifyForType(boolean open, int type);
    }

}
