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
         * Both take the post text and photo paths: queuePost saves them for upload, saveDraft
         * as the draft that loadDraft hands back.
         */
        void queuePost(String content, List<String> photos);

        void saveDraft(String content, List<String> photos);

        void loadDraft();

        void startUpload(Context context);

    }

    interface Model extends BaseModel {

    }

    interface View2 extends BaseView {

        void onPostQueued();

        void onDraftLoaded(UserProfile draft);
    }
}
