/*
 * Builds notification-setting requests. updateNotify sends a UserProfileBody made from the flag
 * through the same update call that profile edits use, and updateNotifyForType calls a separate
 * endpoint. Neither sets schedulers; the caller chooses the threads.
 */
package com.zenmelin.lrs.module.main.model;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.module.main.contract.SettingsContract;

import io.reactivex.Observable;

public class SettingsPresenterImpl implements SettingsContract.SettingsPresenter {

    @Override
    public Observable<ApiResult<Object>> updateNotify(boolean isChecked) {
        UserProfileBody body = new UserProfileBody(isChecked);
        return ApiClient.getApi().update(body);
    }

    @Override
    public Observable<ApiResult<Object>> updateNotifyForType(boolean open, int type) {
        return ApiClient.getApi().notifySettingBi(open, type);
    }

}
