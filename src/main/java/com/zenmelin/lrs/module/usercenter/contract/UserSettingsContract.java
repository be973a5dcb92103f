/*
 * Declares the requests for a user card on View2. These cover follow, block, report, couple and
 * family info, game-specific detail, family roles and the dynamic count. The results go to several
 * callback interfaces that extend BaseView.
 */
package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.http.body.RankBody;
import com.zenmelin.lrs.http.result.CpUserInfo;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.listener.ValueCallback;

public interface UserSettingsContract {

    interface View2 extends BasePresenter {
        
        void changeFollow(boolean isFollow,String uid,String roomNo);

        void loadUserDetail(String uid);

        void loadCoupleInfo(String uid);

        void loadFamilyInfo(String uid);

        /**
         * gameTypeId is a boxed Integer and may be null.
         */
        void loadUserDetailForGame(String uid, Integer gameTypeId);

        /**
         * The answer comes back through valueCallback rather than as a return value.
         */
        void checkBlacklisted(String uid, ValueCallback<Boolean> valueCallback);

        void changeBlock(String uid, boolean isBlock);

        void reportUser(String uid,String reason,boolean isBlock,int type,String extra);

        /**
         * isLeader appears again in StatusCallback.onFamilyManagerResult, so the result tells
         * which role was set.
         */
        void setFamilyManager(String clanId,String userId,RankBody rankBody,boolean isLeader);

        void loadDynamicCount(String uid);

    }

    interface Model extends BaseModel {

    }

    interface Presenter extends BaseView {
        
        void onReportResult(boolean isSuccess);

    }

    /**
     * onFollowResult(int, String) is declared in all three callback interfaces, and onDetailLoaded
     * in this one and ErrorCallback. A class implementing several of them provides one method that
     * satisfies each.
     */
    interface ResponseCallback extends BaseView {

        void onInfoLoaded(CpUserInfo info);

        void onStatusLoaded(boolean joined,FamilyResponse response);

        void onFollowResult(int relation,String msg);

        void onDetailLoaded(UserResponse.DetailResponse detail,String msg);
    }

    interface StatusCallback extends BaseView {

        void onBlockResult(boolean isSuccess,String errorMessage);

        void onFollowResult(int status,String errorMessage);

        void onStatusReceived(FamilyResponse response);

        void onFamilyManagerResult(boolean isSuccess,String errorMessage,boolean isLeader);

        void onFamilyLoadFailed(String message);

        void onUnblockResult(boolean isSuccess, String errorMessage);
    }

    /**
     * onDynamicCountLoaded, the result for loadDynamicCount, is declared only here.
     */
    interface ErrorCallback extends BaseView {

        void onDetailLoaded(UserResponse.DetailResponse response,String message);

        void onInfoLoaded(CpUserInfo cpInfo);

        void onStatusReceived(FamilyResponse familyResponse);

        void onDynamicCountLoaded(int count,String message);

        void onFollowResult(int relation,String extra);
    }
}
