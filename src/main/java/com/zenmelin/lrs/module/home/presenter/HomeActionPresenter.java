/*
 * Carries out chat, family-application and family or wedding lookups for the lobby view. Each
 * method calls a static RelationApi request on the IO scheduler and handles the result on the main
 * thread. Most map success, server failure and thrown error to a single view callback. The loaders
 * pass data with a fixed success text, null with the server message on failure, and null with a
 * fixed failure text on error.
 */
package com.zenmelin.lrs.module.home.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.http.result.NoticeResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.basic.RelationApi;
import com.zenmelin.lrs.module.home.contract.LobbyContract;
import com.zenmelin.lrs.module.home.model.HomeBannerModel;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeActionPresenter extends BasePresenter<LobbyContract.LobbyView, LobbyContract.LobbyModel>
    implements LobbyContract.LobbyPresenter {

    public HomeActionPresenter(LobbyContract.LobbyView view) {
        super(view);
    }

    @Override
    public void start() {
        //ignore
    }

    @Override
    protected LobbyContract.LobbyModel createModel() {
        return new HomeBannerModel();
    }

    /**
     * Fire-and-forget: both handlers are empty, so neither success nor failure reaches the view.
     */
    public void submit(final String userId, final String message) {
        RelationApi.startChat(userId, message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<ApiResult<Object>>() {
                @Override
                public void handleData(ApiResult<Object> objectApiResult) {
                }

                @Override
                public void handleError(Throwable e) {
                }
            });
    }

    public void sendMessage(final String userId, final String message) {
        RelationApi.checkMessage(userId, message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<ApiResult<Object>>() {
                @Override
                public void handleData(ApiResult<Object> objectApiResult) {
                    // On success the original message text is handed back to onResult. Any
                    // non-success result is reported as containing sensitive words, whatever the
                    // server message says.
                    if (objectApiResult.isSuccess()) {
                        getView().onResult(true, message);
                    } else {
                        getView().onResult(false, "消息含有敏感词");
                    }

                }

                @Override
                public void handleError(Throwable e) {
                    // A thrown error uses a separate send-failed text, distinct from the
                    // sensitive-word case.
                    getView().onResult(false, "消息发送失败");
                }
            });
    }

    /**
     * result is the accept or reject decision sent to the server. requestId and familyId are not
     * sent; they are only echoed to onFamilyApplyHandled so the view can match the handled entry.
     */
    public void handleRequest(String applyId, final String requestId, final String familyId, final boolean result) {
        RelationApi.handleFamilyApply(applyId, result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<ApiResult<Object>>() {
                @Override
                public void handleData(ApiResult<Object> objectApiResult) {
                    if (objectApiResult.isSuccess()) {
                        getView().onFamilyApplyHandled(true, result, requestId, familyId, "处理成功");
                    } else {
                        // The first flag reports whether the request went through and the second
                        // repeats the caller's decision; on server failure the server message is
                        // passed on.
                        getView().onFamilyApplyHandled(false, result, requestId, familyId, objectApiResult.message);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    getView().onFamilyApplyHandled(false, result, requestId, familyId, "处理失败");
                }
            });
    }

    /**
     * applyId and at go straight to loadFamilyNotice; the view gets NoticeResult data or null.
     */
    public void loadDetail(String applyId, int at) {
        RelationApi.loadFamilyNotice(applyId, at)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<ApiResult<NoticeResult>>() {
                @Override
                public void handleData(ApiResult<NoticeResult> result) {
                    if (result.isSuccess()) {
                        getView().onStatusLoaded(result.data, "获取成功");
                    } else {
                        getView().onStatusLoaded(null, result.message);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    getView().onStatusLoaded(null, "获取失败");
                }
            });
    }

    /**
     * Follows the same pattern as loadDetail, but for family detail keyed by lobbyId.
     */
    public void loadSummary(String lobbyId) {
        RelationApi.loadFamilyDetail(lobbyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver<ApiResult<ClanResults.ClanResult>>() {
                @Override
                public void handleData(ApiResult<ClanResults.ClanResult> result) {
                    if (result.isSuccess()) {
                        getView().onInfoLoaded(result.data, "获取成功");
                    } else {
                        getView().onInfoLoaded(null, result.message);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    getView().onInfoLoaded(null, "获取失败");
                }
            });
    }

    public void loadWeddingInfo(String familyId) {
        RelationApi.loadWeddingBooking(familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<WeddingInviteInfo>>() {
                    @Override
                    public void handleData(ApiResult<WeddingInviteInfo> result) {
                        // Returns before touching the view once it is detached, so the result is
                        // dropped.
                        if (isViewDetached()) {
                            return;
                        }

                        if (result.isSuccess()) {
                            getView().onWeddingLoaded(result.data);
                        } else {
                            // A server failure shows the server message as a toast instead of
                            // calling the view; a thrown error is only printed.
                            ToastUtil.show(result.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
