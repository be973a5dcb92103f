/*
 * Groups the profile-edit roles. Upload work is reported through a ResultObserver, updateProfile
 * takes an optional avatar file plus a body, and a view callback receives success, the body and a
 * message.
 */
package com.zenmelin.lrs.module.main.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.http.support.ResultObserver;

import java.io.File;

public interface ProfileContract {

    interface ProfileUploadPresenter extends BaseModel {

        void upload(File file, UserProfileBody body, ResultObserver<ApiResult<Object>> payload);
    }

    interface ProfileUpdateView extends Presenter {

        void updateProfile(File file, UserProfileBody body);
    }

    interface ProfileResultView extends BaseView {

        void onProfileUpdated(boolean isOk, UserProfileBody body, String msg);

    }

}
