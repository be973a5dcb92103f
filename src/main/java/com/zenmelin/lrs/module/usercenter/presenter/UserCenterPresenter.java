/*
 * Fetches and changes data about a viewed user over the network: profile detail, follow and block
 * state, reports, post count, couple and family info, and the family manager role. Each request is
 * an RxJava chain that runs on the io scheduler, delivers on the Android main thread, and is
 * passed to attach so the base class holds the subscription. Results go to the attached view,
 * while it is not detached, and to whichever of three optional callback fields the chosen
 * constructor filled; which targets a method reaches differs per method. detach clears the three
 * fields before the base detach, so later results skip them.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import android.text.TextUtils;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.RankBody;
import com.zenmelin.lrs.http.body.ShareBody;
import com.zenmelin.lrs.http.result.CpUserInfo;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.listener.ValueCallback;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.module.basic.RelationApi;
import com.zenmelin.lrs.module.usercenter.model.NoticeRemote;
import com.zenmelin.lrs.module.usercenter.contract.UserSettingsContract;
import com.zenmelin.wolf.common.callback.ItemClickCallback;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Implements the contract's View2 interface, but the overrides issue requests rather than draw UI.
 * Wherever the view is notified, getView is cast to ErrorCallback, so the object passed to the
 * constructor must implement that interface.
 */
public class UserCenterPresenter extends BasePresenter implements UserSettingsContract.View2 {

    /**
     * Set only by the single-argument constructor, which passes null as the view to super. An
     * instance built that way gets its detail, follow, couple and family results through this
     * field.
     */
    private UserSettingsContract.ResponseCallback userInfoCallback;
    /**
     * Only receiver of reportUser results. It is set by the constructor that takes a Presenter, so
     * reports made through any other constructor have nowhere to go.
     */
    private UserSettingsContract.Presenter reportCallback;
    /**
     * Receives block, unblock and family manager results. It also takes family info in place of
     * the view when it is set.
     */
    private UserSettingsContract.StatusCallback blacklistCallback;

    /**
     * Delegates to createUserCenterModel, so a subclass can override that method to supply a
     * different model.
     */
    @Override
    protected BaseModel createModel() {
        return createUserCenterModel();
    }

    /**
     * Leaves all three callback fields null. Methods that report only through those fields
     * (changeBlock, reportUser, setFamilyManager) then have no receiver for their results.
     */
    public UserCenterPresenter(UserSettingsContract.ErrorCallback view) {
        super(view);
    }


    public UserCenterPresenter(UserSettingsContract.ErrorCallback view, UserSettingsContract.Presenter presenter) {
        super(view);
        this.reportCallback = presenter;
    }

    public UserCenterPresenter(UserSettingsContract.ErrorCallback view, UserSettingsContract.StatusCallback statusCallback) {
        super(view);
        this.blacklistCallback = statusCallback;
    }

    /**
     * Passes null to super, so results depend on this callback rather than on a view.
     */
    public UserCenterPresenter(UserSettingsContract.ResponseCallback statusCallback) {
        super(null);
        this.userInfoCallback = statusCallback;
    }

    /**
     * Returns a new NoticeRemote on each call; createModel uses this to build the model.
     */
    protected UserSettingsContract.Model createUserCenterModel() {
        return new NoticeRemote();
    }

    /**
     * No work at start; requests begin only when one of the load or change methods is called.
     */
    @Override
    public void start() {
    }

    @Override
    public void loadUserDetail(String uid) {
        // Same request as loadUserDetailForGame with no game type.
        loadUserDetailForGame(uid, null);
    }

    @Override
    public void loadUserDetailForGame(String uid, Integer gameTypeId) {
        // gameTypeId may be null and is passed to userDetail unchanged.
        attach(ApiClient.getApi().userDetail(uid, gameTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<UserResponse.DetailResponse>>() {
                    @Override
                    public void accept(ApiResult<UserResponse.DetailResponse> response) throws Exception {
                        // On success the view and userInfoCallback both get the data with a null
                        // message. On failure both get null data with the server's message, so a
                        // receiver can tell the two cases apart by which argument is null.
                        if (response.isSuccess()) {
                            if (!isViewDetached()) {
                                ((UserSettingsContract.ErrorCallback) getView()).onDetailLoaded(response.data, null);
                            }
                            if (userInfoCallback != null) {
                                userInfoCallback.onDetailLoaded(response.data, null);
                            }
                        } else {
                            if (!isViewDetached()) {
                                ((UserSettingsContract.ErrorCallback) getView()).onDetailLoaded(null, response.message);
                            }
                            if (userInfoCallback != null) {
                                userInfoCallback.onDetailLoaded(null, response.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error is printed, then both targets get null data and a fixed
                        // message, the same shape as a server failure.
                        throwable.printStackTrace();
                        if (!isViewDetached()) {
                            ((UserSettingsContract.ErrorCallback) getView()).onDetailLoaded(null, "用户信息获取失败");
                        }
                        if (userInfoCallback != null) {
                            userInfoCallback.onDetailLoaded(null, "用户信息获取失败");
                        }
                    }
                }));
    }

    @Override
    public void changeFollow(boolean isFollow, String uid, String roomNo) {
        // Only the follow call uses roomNo; the unfollow call takes uid alone.
        if (isFollow) {
            attach(RelationApi.follow(uid, roomNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResult<FollowHelper.FollowRelation>>() {
                        @Override
                        public void accept(ApiResult<FollowHelper.FollowRelation> response) throws Exception {
                            // Follow success passes response.data.each to the view,
                            // blacklistCallback and userInfoCallback. A server failure passes -1
                            // with the server's message, so -1 marks a failed change for every
                            // receiver.
                            if (response.isSuccess()) {
                                if (!isViewDetached()) {
                                    ((UserSettingsContract.ErrorCallback) getView()).onFollowResult(response.data.each, null);
                                }
                                if (blacklistCallback != null) {
                                    blacklistCallback.onFollowResult(response.data.each, null);
                                }
                                if (userInfoCallback != null) {
                                    userInfoCallback.onFollowResult(response.data.each, null);
                                }
                            } else {
                                if (!isViewDetached()) {
                                    ((UserSettingsContract.ErrorCallback) getView()).onFollowResult(-1, response.message);
                                }
                                if (blacklistCallback != null) {
                                    blacklistCallback.onFollowResult(-1, response.message);
                                }
                                if (userInfoCallback != null) {
                                    userInfoCallback.onFollowResult(-1, response.message);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A network or parse error reaches all three targets as -1 with a fixed
                        // message.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewDetached()) {
                                ((UserSettingsContract.ErrorCallback) getView()).onFollowResult(-1, "操作失败");
                            }
                            if (blacklistCallback != null) {
                                blacklistCallback.onFollowResult(-1, "操作失败");
                            }
                            if (userInfoCallback != null) {
                                userInfoCallback.onFollowResult(-1, "操作失败");
                            }
                        }
                    }));
        } else {
            // The unfollow branch notifies only the two callback fields, never the view. Success
            // reports 0 as the new value rather than a value from the response.
            attach(RelationApi.unfollow(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResult<FollowHelper.FollowRelation>>() {
                        @Override
                        public void accept(ApiResult<FollowHelper.FollowRelation> response) throws Exception {
                            if (response.isSuccess()) {
                                if (blacklistCallback != null) {
                                    blacklistCallback.onFollowResult(0, null);
                                }
                                if (userInfoCallback != null) {
                                    userInfoCallback.onFollowResult(0, null);
                                }
                            } else {
                                if (blacklistCallback != null) {
                                    blacklistCallback.onFollowResult(-1, response.message);
                                }
                                if (userInfoCallback != null) {
                                    userInfoCallback.onFollowResult(-1, response.message);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // An error reports -1 with a fixed message to the callback fields only.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (blacklistCallback != null) {
                                blacklistCallback.onFollowResult(-1, "操作失败");
                            }
                            if (userInfoCallback != null) {
                                userInfoCallback.onFollowResult(-1, "操作失败");
                            }
                        }
                    }));
        }
    }

    @Override
    public void checkBlacklisted(String uid, final ValueCallback<Boolean> valueCallback) {
        // The uid goes through AppConfig.prefixWithEnv before the IM client checks it. The answer
        // arrives through the IM client's callback, not through an Rx chain, so it is not attached
        // or switched to the main thread here.
        ChatManager.getInstance().getImClient().isBlacklisted(AppConfig.prefixWithEnv(uid), new ItemClickCallback<Boolean>() {
            public void onResult(Boolean aBoolean) {
                // With a null valueCallback the answer is dropped.
                if (valueCallback != null) {
                    valueCallback.onValue(aBoolean);
                }
            }
        });
    }

    /**
     * Both branches report only to blacklistCallback. The view is never notified, so a presenter
     * built without a StatusCallback sends block results nowhere.
     */
    @Override
    public void changeBlock(String uid, boolean isBlock) {
        if (isBlock) {
            attach(RelationApi.block(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (blacklistCallback != null) {
                                // A null Boolean counts as failure, the same as false. For
                                // example, a block call that emits null gives onBlockResult(false,
                                // fixed failure message).
                                if (success != null && success) {
                                    blacklistCallback.onBlockResult(true, "拉黑成功");
                                } else {
                                    blacklistCallback.onBlockResult(false, "拉黑失败");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors also report false with the same fixed message as a false result,
                        // so the receiver cannot tell them apart.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (blacklistCallback != null) {
                                blacklistCallback.onBlockResult(false, "拉黑失败");
                            }
                        }
                    }));
        } else {
            attach(RelationApi.unblock(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (blacklistCallback != null) {
                                if (success != null && success) {
                                    // Both outcomes of unblock go to onUnblockResult; the first
                                    // argument tells success from failure.
                                    blacklistCallback.onUnblockResult(true, "解除成功");
                                } else {
                                    blacklistCallback.onUnblockResult(false, "解除失败");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Unblock errors go to onUnblockResult with false, matching a false result
                        // from the server.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (blacklistCallback != null) {
                                blacklistCallback.onUnblockResult(false, "解除失败");
                            }
                        }
                    }));
        }
    }

    @Override
    public void reportUser(final String uid, final String reason, boolean isBlock, int type, String extra) {
        // Reports the user and, if requested, blocks them too; the result is true only if both succeed
        attach(Observable.zip(ApiClient.getApi().prosecute(ShareBody.create(uid, 1, type, extra))
                        .flatMap(new Function<ApiResult<Object>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(ApiResult<Object> response) throws Exception {
                                // The email report runs only after prosecute succeeds, and its
                                // Boolean becomes the report half of the zip. On server failure
                                // isSuccess() is false here, so the report half emits false and no
                                // email is sent.
                                if (response.isSuccess()) {
                                    return EmailManager.getInstance().submitReport(uid, reason).toObservable();
                                }
                                return Observable.just(response.isSuccess());
                            }
                        }),
                isBlock ? RelationApi.block(uid) : Observable.just(true),
                new BiFunction<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean reported, Boolean blocked) throws Exception {
                        // zip waits for one value from each side. Example: reported true and
                        // blocked false gives false. When isBlock is false the second source is
                        // just(true), so the result equals reported alone.
                        return reported && blocked;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // The combined Boolean is passed on, with null counted as false. An error
                    // also leads to false.
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (reportCallback != null) {
                            reportCallback.onReportResult(success != null && success);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A null reportCallback drops the error as well as a normal result.
                        if (reportCallback != null) {
                            reportCallback.onReportResult(false);
                        }
                    }
                }));
    }

    @Override
    public void loadDynamicCount(String uid) {
        // Only the view is notified, and only on success; neither callback field is used by this
        // method.
        attach(ApiClient.getApi().getDynamicCount(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Integer>>() {
                    @Override
                    public void accept(ApiResult<Integer> response) throws Exception {
                        // A server failure and a thrown error both end silently, so the view keeps
                        // whatever count it showed before.
                        if (response.isSuccess()) {
                            if (!isViewDetached()) {
                                ((UserSettingsContract.ErrorCallback) getView()).onDynamicCountLoaded(response.data, null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void loadCoupleInfo(String uid) {
        attach(ApiClient.getApi().getUserCoupleInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<CpUserInfo>>() {
                    @Override
                    public void accept(ApiResult<CpUserInfo> response) throws Exception {
                        // On success the view and userInfoCallback both get the couple data.
                        if (response.isSuccess()) {
                            if (!isViewDetached()) {
                                ((UserSettingsContract.ErrorCallback) getView()).onInfoLoaded(response.data);
                            }
                            if (userInfoCallback != null) {
                                userInfoCallback.onInfoLoaded(response.data);
                            }
                        } else {
                            // A server failure shows a toast with the server's message instead of
                            // notifying either target; a thrown error is only printed.
                            ToastUtil.toast(response.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadFamilyInfo(String uid) {
        attach(ApiClient.getApi().getUserFamilyInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<FamilyResponse>>() {
                    @Override
                    public void accept(ApiResult<FamilyResponse> response) throws Exception {
                        // Success here is judged by code == 0 rather than isSuccess().
                        if (response.code == 0) {
                            // Family data goes to blacklistCallback when set, otherwise to the
                            // view, never to both. It is passed even when it is null.
                            if (blacklistCallback != null) {
                                blacklistCallback.onStatusReceived(response.data);
                            } else {
                                if (!isViewDetached()) {
                                    ((UserSettingsContract.ErrorCallback) getView()).onStatusReceived(response.data);
                                }
                            }
                            // userInfoCallback gets true only when the data exists and has a
                            // non-empty id. Example: code 0 with null data still hands null to
                            // blacklistCallback or the view, but userInfoCallback gets false with
                            // null.
                            if (response.data != null && !TextUtils.isEmpty(response.data.getId())) {
                                if (userInfoCallback != null) {
                                    userInfoCallback.onStatusLoaded(true, response.data);
                                }
                            } else {
                                if (userInfoCallback != null) {
                                    userInfoCallback.onStatusLoaded(false, null);
                                }
                            }
                        } else {
                            // A non-zero code reaches only userInfoCallback; the view and
                            // blacklistCallback hear nothing.
                            if (userInfoCallback != null) {
                                userInfoCallback.onStatusLoaded(false, null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the view is not notified; userInfoCallback gets false with
                        // null, and blacklistCallback gets the failure call.
                        if (userInfoCallback != null) {
                            userInfoCallback.onStatusLoaded(false, null);
                        }
                        if (blacklistCallback != null) {
                            // Only the error path reaches onFamilyLoadFailed, with a fixed
                            // message.
                            blacklistCallback.onFamilyLoadFailed("失败");
                        }
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void setFamilyManager(String clanId, String userId, RankBody rankBody, boolean isLeader) {
        attach(ApiClient.getApi().settingFamilyManager(clanId, userId, rankBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> response) throws Exception {
                        // Success is code == 0. Any other code sends the server's message with
                        // false.
                        if (response.code == 0) {
                            if (blacklistCallback != null) {
                                blacklistCallback.onFamilyManagerResult(true, isLeader ? "设置家族长老成功" : "取消家族长老成功", isLeader);
                            }
                        } else {
                            if (blacklistCallback != null) {
                                blacklistCallback.onFamilyManagerResult(false, response.message, isLeader);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error sends false with a fixed message chosen by isLeader, like
                        // the success path.
                        if (blacklistCallback != null) {
                            blacklistCallback.onFamilyManagerResult(false, isLeader ? "设置家族长老失败" : "取消家族长老失败", isLeader);
                        }
                    }
                }));
    }

    @Override
    public void detach() {
        this.blacklistCallback = null;
        this.reportCallback = null;
        this.userInfoCallback = null;
        super.detach();
    }

}
