package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.http.result.UserResponse;

import java.io.File;
import java.util.List;

public interface UserAvatarContract {

    interface Presenter extends BasePresenter {
        
        /**
         * The day type and the time type combine into one label.
         */
        String formatOftenTime(int dayType, int timeType);

        String checkNickname(String nickname);

        void saveUserDetail(File avatar, List<String> photos, String nickName, UserResponse.UserDetail userDetail, String personalSign);

        void uploadImage(String key, File image, boolean profile);
    }

    /**
     * The Model declares nothing beyond BaseModel. The File and photo-list parameters sit on
     * Presenter's methods instead.
     */
    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void onUploadStatus(boolean success,String message);

        void onUploadResult(String path, String url);
    }
}
