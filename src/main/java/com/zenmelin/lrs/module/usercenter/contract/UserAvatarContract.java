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
         * Two int arguments combine into one key string.
         */
        String buildImageKey(int index, int i);

        String buildImageUrl(String userId);

        void saveUserDetail(File userIcon, List<String> photos, String userId, UserResponse.UserDetail toolbar, String msg);

        void uploadImage(String userId, File file, boolean retContent);
    }

    /**
     * The Model declares nothing beyond BaseModel. The File and photo-list parameters sit on
     * Presenter's methods instead.
     */
    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void onUploadStatus(boolean retCode,String info);

        void onUploadResult(String s, String order);
    }
}
