/*
 * Uploads a profile file and its body through a ProfileContract.ProfileUploadPresenter model and
 * reports the outcome to a ProfileResultView. updateProfile hands the model an observer, and each
 * outcome ends in one onProfileUpdated call, skipped when the view has detached.
 */
package com.zenmelin.lrs.module.main.presenter;

import java.io.File;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.main.contract.ProfileContract;
import com.zenmelin.lrs.module.main.model.ProfileUploadPresenterImpl;

public class UploadPresenter extends BasePresenter implements ProfileContract.ProfileUpdateView {

    public UploadPresenter(ProfileContract.ProfileResultView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return createUploadModel();
    }

    @Override
    public void start() {

    }

    protected ProfileContract.ProfileUploadPresenter createUploadModel(){
        return new ProfileUploadPresenterImpl();
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void updateProfile(File file, final UserProfileBody body) {
        ((ProfileContract.ProfileUploadPresenter) getModel()).upload(file, body, new ResultObserver<ApiResult<Object>>() {
            @Override
            public void handleData(ApiResult<Object> data) {
                // The view receives the reply's success flag and server message along with the
                // body it submitted.
                if(!isViewDetached()){
                    ((ProfileContract.ProfileResultView) getView()).onProfileUpdated(data.isSuccess(), body, data.message);
                }
            }

            @Override
            public void handleError(Throwable e) {
                // On error no body is passed, and the message comes from the exception.
                if(!isViewDetached()){
                    ((ProfileContract.ProfileResultView) getView()).onProfileUpdated(false, null, e.getMessage());
                }
            }
        });
    }

}
