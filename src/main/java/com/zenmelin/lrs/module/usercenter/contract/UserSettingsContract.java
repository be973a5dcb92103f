package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.http.body.RankBody;
import com.zenmelin.lrs.http.result.CpUserInfo;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.listener.ValueCallback;

/**
 * Besides the three usual roles, this declares three callback interfaces that all extend BaseView,
 * so any of them can be implemented next to Presenter.
 */
public interface UserSettingsContract {

    interface View2 extends BasePresenter {
        
        void showSettingChanged(boolean first,String fieldId,String content);

        void showMessage(String text);

        void showNotice(String msg);

        void showErrorMessage(String msg);

        /**
         * result is a boxed Integer and may be null.
         */
        void showCount(String intent, Integer result);

        /**
         * The answer comes back through callback rather than as a return value.
         */
        void showCheckResult(String checkId, ValueCallback<Boolean> callback);

        void showSwitchState(String fieldId, boolean isAdded);

        void showSettingDetail(String pageTitle,String fieldId,boolean onlyList,int type,String title);

        void showUploadResult(String from,String retContent,RankBody retCode,boolean contract);

        void showWarning(String msg);

    }

    interface Model extends BaseModel {

    }

    interface Presenter extends BaseView {
        
        void onSettingChanged(boolean b);

    }

    /**
     * ResponseCallback, StatusCallback and ErrorCallback reuse the same payload types (CpUserInfo,
     * FamilyResponse, UserResponse.DetailResponse), so changing one of these types touches every
     * interface that uses it.
     */
    interface ResponseCallback extends BaseView {

        void onInfoLoaded(CpUserInfo beautyUser);

        void onStatusLoaded(boolean user,FamilyResponse response);

        void onResponseFailed(int code,String msg);

        void onDetailLoaded(UserResponse.DetailResponse model,String cache);
    }

    interface StatusCallback extends BaseView {

        void onSwitchResult(boolean on,String fieldId);

        void onStatusFailed(int status,String message);

        void onStatusReceived(FamilyResponse conversationResponse);

        void onSwitchConfirmed(boolean on,String divider,boolean thread);

        void onConversationClick(String roomId);

        void onSwitchFailed(boolean state, String msg);
    }

    interface ErrorCallback extends BaseView {

        void onDetailError(UserResponse.DetailResponse element,String fieldId);

        void onInfoError(CpUserInfo userDetail);

        void onStatusError(FamilyResponse conversationResponse);

        void onErrorWithCode(int status,String message);

        void onErrorResponse(int error,String msg);
    }
}
