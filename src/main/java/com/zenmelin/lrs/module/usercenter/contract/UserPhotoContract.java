package com.zenmelin.lrs.module.usercenter.contract;

import android.content.Context;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.manager.db.pojo.UserProfile;

import java.util.List;

/**
 * The Model adds nothing beyond BaseModel.
 */
public interface UserPhotoContract {

    interface Presenter extends BasePresenter {
        
        /**
         * showPhotos is keyed by user id, while updatePhotos is keyed by folder.
         */
        void showPhotos(String userId, List<String> photos);

        void updatePhotos(String folder, List<String> photos);

        void showPickerDialog();

        void showPermissionRationale(Context context);

    }

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void loadPhotos();

        void handleLocalUser(UserProfile loginUser);
    }
}
