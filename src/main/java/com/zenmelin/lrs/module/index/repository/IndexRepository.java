/*
 * Builds the login pipeline the presenter subscribes to, plus the push-registration requests.
 * login chains SDK initialisation, an online-config refresh and a whitelist check, then picks one
 * outcome: a maintenance notice, a forced-update descriptor, the SDK login result when its code is
 * non-zero, or the server login response. Before the server response is emitted, saveLoginInfo
 * copies it into UserSession and ProfileStorageUtil. SDK steps are subscribed on the main thread
 * and the later steps are observed on the io scheduler. The local-environment and union-channel
 * flags from AppController and ChannelUtil choose which login sources are used.
 */
package com.zenmelin.lrs.module.index.repository;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.mcssdk.PushManager;
import com.zenmelin.app.push.PushController;
import com.zenmelin.app.push.PushVendorHelper;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.exception.LrsException;
import com.zenmelin.lrs.event.exception.ServerException;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.LoginBody;
import com.zenmelin.lrs.http.result.LoginResponse;
import com.zenmelin.lrs.http.result.NoticeBundle;
import com.zenmelin.lrs.http.result.OnlineResponse;
import com.zenmelin.lrs.http.result.UpdateResponse;
import com.zenmelin.lrs.manager.OnlineConfigManager;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.WhiteListChecker;
import com.zenmelin.lrs.manager.reward.RewardVideoManager;
import com.zenmelin.lrs.manager.c.InitResult;
import com.zenmelin.lrs.manager.c.LoginResult;
import com.zenmelin.lrs.manager.c.SdkUserInfo;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.index.contract.IndexContract;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DeviceInfoUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.DeviceInfo;
import com.zenmelin.wolf.common.util.HSON;
import com.zenmelin.wolf.common.util.PathUtil;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

public class IndexRepository implements IndexContract.IndexModel {

    @Override
    public Flowable<Object> login(final Activity activity) {
        // loadConfig, which may initialise the union SDK with the activity, is subscribed on the
        // main thread; the steps after observeOn run on io.
        return loadConfig(activity)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<InitResult, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(InitResult initResult) throws Exception {
                        // The InitResult is discarded; init only has to finish before the config
                        // refresh, and the next step likewise discards the refresh's emission.
                        return OnlineConfigManager.getInstance().refreshConfig();
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Publisher<Boolean> apply(Object o) throws Exception {
                        return WhiteListChecker.getInstance().checkWhiteList();
                    }
                })
                .flatMap(new Function<Boolean, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(final Boolean isWhiteList) throws Exception {
                        // closeT defaults to 0 and maintainUrl to null, so with no online values
                        // the maintenance branch is never taken.
                        long closeTime = OnlineConfigManager.getInstance().getLong("closeT", 0L);
                        String maintainUrl = OnlineConfigManager.getInstance().getString("maintainUrl", null);
                        final OnlineResponse.Version versionConfig = OnlineConfigManager.getInstance().getVersion();
                        // Maintenance applies only when a close time is set and has been reached,
                        // a URL exists and the user is not whitelisted. Example: closeT 1000 and a
                        // current time of 1500 give 500 >= 0, so a non-whitelisted user gets the
                        // notice; closeT 2000 gives -500 and falls through to the update check.
                        if ((AppController.get().getSystemCurrentTime()-closeTime)>=0 && closeTime>0 && !TextUtils.isEmpty(maintainUrl) && !isWhiteList) {
                            return ApiClient.getApi().maintain(maintainUrl).concatMap(new Function<ResponseBody, Publisher<NoticeBundle.NoticeContent>>() {
                                @Override
                                public Publisher<NoticeBundle.NoticeContent> apply(ResponseBody responseBody) throws Exception {
                                    // A missing body yields an error labelled 0x301 and a parse
                                    // failure throws one labelled 0x302; both reach the subscriber
                                    // as errors.
                                    try {
                                        if(responseBody!=null){
                                            String body = responseBody.string();
                                            if(body!=null){
                                                NoticeBundle.NoticeContent res = HSON.parse(body, NoticeBundle.NoticeContent.class);
                                                return Flowable.just(res);
                                            }
                                        }
                                        return Flowable.error(new ServerException("server error 0x301"));
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                        throw new ServerException("server error 0x302");
                                    } finally {
                                        // The body is closed on every path, including after a
                                        // successful string() read.
                                        if(responseBody!=null){
                                            responseBody.close();
                                        }
                                    }
                                }
                            });
                        }else{
                            // A forced update is offered when AppUtils.isVersionInRange accepts
                            // currVer and forceVer and verInfoUrl is present; the request goes to
                            // AppUtils.buildUpdateUrl(), and verInfoUrl is only checked for null.
                            if(versionConfig!=null && AppUtils.isVersionInRange(versionConfig.currVer, versionConfig.forceVer) && versionConfig.verInfoUrl!=null){
                                return ApiClient.getApi().update(AppUtils.buildUpdateUrl()).flatMap(new Function<ResponseBody, Flowable<UpdateResponse.Update>>() {
                                    @Override
                                    public Flowable<UpdateResponse.Update> apply(ResponseBody responseBody) throws Exception {
                                        try {
                                            if(responseBody!=null){
                                                String body = responseBody.string();
                                                if(body!=null){
                                                    UpdateResponse.Update res = HSON.parse(body, UpdateResponse.Update.class);
                                                    return Flowable.just(res);
                                                }
                                            }
                                            // Same body handling as the maintenance branch, with
                                            // LrsException and the labels 0x205 and 0x204.
                                            return Flowable.error(new LrsException("server error 0x205"));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                            throw new LrsException("server error 0x204");
                                        }finally {
                                            if(responseBody!=null){
                                                responseBody.close();
                                            }
                                        }
                                    }
                                });
                            }else{
                                // Neither maintenance nor a forced update applies: the first-stage
                                // login runs next, again subscribed on the main thread.
                                return loadUserConfig(activity)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(Schedulers.io())
                                        .flatMap(new Function<LoginResult, Publisher<?>>() {
                                            @Override
                                            public Publisher<?> apply(LoginResult loginResult) throws Exception {
                                                // Only code 0 goes on to the server login; any other
                                                // LoginResult is emitted as is, and the presenter
                                                // reports it as a failure.
                                                if(loginResult.code==0){
                                                    return requestLogin(loginResult);
                                                }else{
                                                    return Flowable.just(loginResult);
                                                }

                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Picks the first-stage login source: a LoginResult around an empty SdkUserInfo in the local
     * environment, the union SDK login on union channels, and
     * RewardVideoManager.obtain().createEvents() otherwise.
     */
    private Flowable<LoginResult> loadUserConfig(Activity activity){
        if(AppController.get().isLocalEnv()){
            return Flowable.just(new LoginResult(new SdkUserInfo()));
        }else{
            if(ChannelUtil.isUnionChannel()){
                return UnionSdkManager.getInstance().login(activity);
            }else{
                return RewardVideoManager.obtain().createEvents();
            }
        }
    }

    private Flowable<InitResult> loadConfig(final Activity activity){
        if(AppController.get().isLocalEnv()){
            return Flowable.just(new InitResult());
        }else{
            if(ChannelUtil.isUnionChannel()){
                // The flatMap wrapper delays the isInitialized check until subscription, so each
                // retry from the presenter checks it again and skips initSdk whenever it reports
                // true.
                return Flowable.just(new Object()).flatMap(new Function() {
                    public Flowable<InitResult> initSdkIfNeeded(Object o) throws Exception {
                        if (UnionSdkManager.getInstance().isInitialized()) {
                            return Flowable.just(new InitResult());
                        }
                        return UnionSdkManager.getInstance().initSdk(activity);
                    }

                    // Raw Function: apply delegates to initSdkIfNeeded, and the flatMap subscribes
                    // to the Flowable it returns.
                    @Override
                    public Object apply(Object o) throws Exception {
                        return initSdkIfNeeded(o);
                    }
                });
            }else{
                return Flowable.just(new InitResult());
            }
        }
    }

    private Flowable<ApiResult<LoginResponse>> requestLogin(LoginResult loginResult){
        Flowable<ApiResult<LoginResponse>> observable;
        if(AppController.get().isLocalEnv()){
            // In the local environment the uid is the UMID, falling back to the device id when the
            // UMID is empty; the token is set to that same uid.
            String umid = UMConfigure.getUMIDString(ResourceHelper.getContext());
            String deviceId =  DeviceInfo.getInstance(AppController.getContext()).getDeviceId().toString();
            String user = !TextUtils.isEmpty(umid)?umid:deviceId;
            LoginBody loginBody = new LoginBody();
            loginBody.channelId = "";
            loginBody.gameId = "10002";
            loginBody.serverId = "1";
            loginBody.uid = user;
            loginBody.token = loginBody.uid;
            loginBody.mac = DeviceInfoUtil.getNormalizedMac(AppController.getContext());
            loginBody.device = DeviceInfoUtil.getDeviceModel();
            loginBody.os = DeviceInfoUtil.getOsVersion();
            loginBody.appChannel = ChannelUtil.getChannel();
            loginBody.loginType = "1";
            // doOnNext stores the session before the response is passed on, so the presenter sees
            // an already updated UserSession.
            observable = ApiClient.getApi().login(loginBody).doOnNext(new Consumer<ApiResult<LoginResponse>>() {
                        @Override
                        public void accept(ApiResult<LoginResponse> loginResponseApiResult) throws Exception {
                            saveLoginInfo(loginResponseApiResult);
                        }
                    });
        }else{
            LoginBody body;
            // Union channels convert the SDK user info into a LoginBody; other channels use the
            // body prepared by the first-stage login.
            if(ChannelUtil.isUnionChannel()){
                body = UnionSdkManager.toLoginBody(loginResult.userInfo);
            }else{
                body = loginResult.loginBody;
            }
            observable = ApiClient.getApi().login(body).doOnNext(new Consumer<ApiResult<LoginResponse>>() {
                        @Override
                        public void accept(ApiResult<LoginResponse> loginResponseApiResult) throws Exception {
                            saveLoginInfo(loginResponseApiResult);
                        }
                    });
        }
        return observable;
    }

    private void saveLoginInfo(ApiResult<LoginResponse> result) {
        // Nothing is stored unless the call succeeded and carried both data and a user.
        if(result.isSuccess() && result.data!=null && result.data.user !=null){
            UserSession.getInstance().setToken(result.data.accessToken);
            UserSession.getInstance().setChannel(result.data.agoraToken);
            ProfileStorageUtil.setUserSecretKey(result.data.secretKey);
            // The comparison must run before setSessionKey below overwrites the stored key: a null
            // or different user id clears group and private IM conversations, and the outcome of
            // the clear is ignored.
            if(result.data.user.id == null || !result.data.user.id.equals(UserSession.getInstance().getSessionKey())){
                RongIMClient.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
            }
            UserSession.getInstance().setSessionKey(result.data.user.id);
            UserSession.getInstance().setUser(result.data.user);
            UserSession.getInstance().setUserRecord(result.data.userStat);
            // This value is overwritten near the end by setLoggedIn(singleStep != 0), and that
            // later call sets the final value.
            UserSession.getInstance().setLoggedIn(result.data.needAvatar);
            // These three guide flags are written only while the stored flag reads false, so a
            // stored true is not cleared by later logins.
            if(!ProfileStorageUtil.hasFunNineRd()){
                ProfileStorageUtil.setHasFunNineRd(result.data.newUser);
            }
            if(!ProfileStorageUtil.hasFunDoubleThree()){
                ProfileStorageUtil.setHasFunDoubleThree(result.data.guideD3);
            }
            if(!ProfileStorageUtil.hasFunNineWh()){
                ProfileStorageUtil.setHasFunNineWh(result.data.guideWheat);
            }
            ProfileStorageUtil.setUserStateIsNew(result.data.guideRoom);
            ProfileStorageUtil.setUserMatchMode( result.data.user.zone);
            ProfileStorageUtil.setChannelOpenVoice(result.data.openVoice);
            if(result.data != null && !TextUtils.isEmpty(result.data.server)){
                // server is read as host:port. Example: "host:9000" stores host "host" and port
                // 9000; a value without a colon stores nothing, and a port that is not all digits
                // stores only the host. A digit string beyond int range makes parseInt throw,
                // which errors the login stream.
                String[] host = result.data.server.split(":");
                if(host.length==2){
                    ProfileStorageUtil.setAppSettingsLogicUrl(host[0]);
                    if (TextUtils.isDigitsOnly(host[1])) {
                        ProfileStorageUtil.setAppSettingsLogicPort(Integer.parseInt(host[1]));
                    }
                }
            }

            ProfileStorageUtil.setCreateRoom(result.data.user.receiveCreateRoom);
            // The directories and the push tag are keyed by the user id just stored as the session
            // key.
            PathUtil.getInstance().createDirs(false, AppController.getContext(), result.data.user.id);// 根据个人信息创建目录
            PushController.getInstance().addTag(AppController.getContext(), AppUtils.buildPushTag(result.data.user.id));
            UserSession.getInstance().setLoggedIn(result.data.singleStep != 0);
            ProfileStorageUtil.setReloginFlag(true);
        }
    }

    @Override
    public Observable<ApiResult<Object>> registerAlias(){
        // Uses the push register ID read at call time as the alias; the doOnNext is empty.
        String id = PushManager.getInstance().getRegisterID();
       return ApiClient.getApi().setAlias(id).doOnNext(new Consumer<ApiResult<Object>>(){
            @Override
            public void accept(ApiResult<Object> objectApiResult) throws Exception {

            }
        });
    }

    @Override
    public Observable<ApiResult<Object>> registerPushChannel(){
        // The push channel name comes from PushVendorHelper, given the context and the app
        // channel.
        String channel = PushVendorHelper.getVendorName(ResourceHelper.getContext(), ChannelUtil.getChannel());
        return ApiClient.getApi().setPushChannel(channel)
                .doOnNext(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {
                    }
                });
    }

    @Override
    public Observable<ApiResult<Object>> notifyClick(String mid){
        // mid is converted by Integer.valueOf at once, before any subscription, so a null or
        // non-numeric mid throws NumberFormatException to the caller.
        return ApiClient.getApi().clickNotifyBi(100, Integer.valueOf(mid))
                .doOnNext(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {

                    }
                });
    }
}
