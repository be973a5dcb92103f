package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.Observable;

/**
 * Account binding: requestBind takes a mobile number, while requestUnbind and requestInfo take a
 * code.
 */
public interface UserBindContract {

    interface View2 extends BasePresenter {
        
        void showToast(String msg);

        void showBindResult(String mobile, String code,int error);

        void showBindCode(int code,String msg);

        void showBindStatus(String code,int state);

        void onBindSuccess();

        void showBindFailure(int code,String msg);
    }

    interface Model extends BaseModel{
        Observable<ApiResult<Object>> requestBind(String mobile);

        Observable<ApiResult<Object>> requestUnbind(String code);

        Observable<ApiResult<WeddingInviteInfo>> requestInfo(String code);
    }

    /**
     * Parameterised with this contract's View2, which ties the presenter to that view type.
     */
    interface Presenter extends ExtendedView<View2> {

        void bindAccount(String mobile, PageResult<FeedItem> response);

        void handleBindSummary(FeedItem summary);

        void handleInfo(WeddingInviteInfo retContent);

        void onStatusChanged(int info);

        void onBindFailed(int code);
    }
}
