/*
 * Declares an empty profile model and a view that is told about mail and social messages, each
 * with a reload flag.
 */
package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;

public interface ProfileContract {

    interface ProfileModel extends BaseModel {

    }

    interface ProfileView extends BaseView {

        void onMailNotify(boolean reload);

        void onSocialMsg(boolean reload);
    }
}
