/*
 * Drives the index screen's login and push requests. onClickLogin may first wait for the privacy
 * dialog, then performLogin subscribes to the model's login stream on the io scheduler, retries
 * it, and routes each emitted value by its type to the view on the main thread. The view is
 * touched only after isViewDetached is checked; handleLoginResult has no check of its own but is
 * called only from inside such a check. Each subscription is handed to attach. The alias,
 * push-channel, banner and notification calls fire requests and ignore their responses.
 */
package com.zenmelin.lrs.module.index.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.heytap.mcssdk.PushManager;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LoginResponse;
import com.zenmelin.lrs.http.result.NoticeBundle;
import com.zenmelin.lrs.http.result.UpdateResponse;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.LoginResult;
import com.zenmelin.lrs.manager.c.UnionSdkException;
import com.zenmelin.lrs.module.index.contract.IndexContract;
import com.zenmelin.lrs.module.index.repository.IndexRepository;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.util.AppLogger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class IndexPresenterImpl extends BasePresenter implements IndexContract.IndexPresenter {

    private static final String TAG = IndexPresenterImpl.class.getSimpleName();



    /**
     * The activity argument is not kept; the activity used for login is passed to onClickLogin
     * instead.
     */
    public IndexPresenterImpl(IndexContract.IndexView view, final FragmentActivity activity) {
        super(view);
    }

    @Override
    public void start() {}

    @Override
    protected BaseModel createModel() {
        return newIndexModel();
    }

    /**
     * Overridable factory for the model; createModel returns its result, and getModel is cast to
     * IndexModel wherever the model is used.
     */
    protected IndexContract.IndexModel newIndexModel() {
        return new IndexRepository();
    }

    @Override
    public void onBannerClick() {
        // Reports the banner click; the response is ignored.
        attach(ApiClient.getApi().clickBanner().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> objectApiResult) throws Exception {

            }
        }));
    }

    @SuppressLint("CheckResult")
    public void onClickLogin(final Activity activity){
        // When the privacy prompt must still be shown, login waits until the user confirms it;
        // otherwise login starts at once.
        if(ProfileStorageUtil.isAppShowPrivacy()){
            DialogUtils.showPrivacyPolicy(activity, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ProfileStorageUtil.dismissPrivacy();
                    performLogin(activity);
                    // The loading indicator is requested only on this dialog path; the direct
                    // branch below does not call showLoginLoading.
                    if(!isViewDetached()){
                        ((IndexContract.IndexView) getView()).showLoginLoading();
                    }
                }
            });
        }else{
            performLogin(activity);
        }
    }

    private void performLogin(Activity activity){
        attach(((IndexContract.IndexModel) getModel()).login(activity)
                .retryWhen(new Function<Flowable<Throwable>, Publisher<?>>() {
                    @Override
                    public Publisher<?> apply(Flowable<Throwable> throwableObservable) throws Exception {

                        // retryWhen resubscribes to the whole login stream, from SDK
                        // initialisation onward, each time this inner flatMap emits; an error
                        // returned here ends the stream and reaches the error consumer below.
                        return throwableObservable.flatMap(new Function<Throwable,Publisher<?>>(){
                                    // Created once for each subscription to the retry handler, so
                                    // the count climbs 1, 2, 3 across the failures of one
                                    // performLogin call and starts again at 1 on the next call.
                                    private int retryCount = 1;

                                    @Override
                                    public Publisher<?> apply(Throwable throwable) throws Exception {
                                        if(!isViewDetached()){
                                            ((IndexContract.IndexView) getView()).setRetryCount(retryCount++);
                                        }
                                        // SecurityException and UnionSdkException are final: they
                                        // are passed on with no retry.
                                        if(throwable instanceof SecurityException){
                                            return Flowable.error(throwable);
                                        }
                                        if(throwable instanceof UnionSdkException){
                                            return Flowable.error(throwable);
                                        }
                                        // Any other error, such as a body or parse failure inside
                                        // the repository, restarts the chain after six seconds,
                                        // with no upper limit on attempts.
                                        return Flowable.timer(6L, TimeUnit.SECONDS);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(!isViewDetached()){
                            // Each branch hides the loading indicator first. The branches match
                            // the repository's outcomes: maintenance notice, forced update, an SDK
                            // login that returned a non-zero code, and the server login response.
                            if(o instanceof NoticeBundle.NoticeContent){
                                ((IndexContract.IndexView) getView()).hideLoginLoading();
                                ((IndexContract.IndexView) getView()).showMaintain((NoticeBundle.NoticeContent) o);
                            }else if(o instanceof UpdateResponse.Update){
                                AppLogger.log("调起强制更新");
                                ((IndexContract.IndexView) getView()).hideLoginLoading();
                                ((IndexContract.IndexView) getView()).showForceUpdate((UpdateResponse.Update) o);
                            }else if(o instanceof LoginResult){
                                ((IndexContract.IndexView) getView()).hideLoginLoading();
                                // A LoginResult arrives only when the SDK login code was non-zero,
                                // so it is reported as a failure with its desc text.
                                LoginResult result = (LoginResult) o;
                                ((IndexContract.IndexView) getView()).showLoginResult(false, result.desc);
                            }else if(o instanceof ApiResult){
                                ((IndexContract.IndexView) getView()).hideLoginLoading();
                                AppLogger.log("登录成功回调");
                                // The repository emits an ApiResult only from requestLogin, so the
                                // cast to ApiResult<LoginResponse> holds here.
                                handleLoginResult((ApiResult<LoginResponse>)o);
                            }else{
                                ((IndexContract.IndexView) getView()).hideLoginLoading();
                                ((IndexContract.IndexView) getView()).showLoginResult(false, "");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(!isViewDetached()){
                            ((IndexContract.IndexView) getView()).hideLoginLoading();
                            // Only UnionSdkException messages reach the user, and a null or empty
                            // one becomes an empty string; every other error, including
                            // SecurityException, shows an empty message.
                            if(throwable instanceof UnionSdkException){
                                ((IndexContract.IndexView) getView()).showLoginResult(false, TextUtils.isEmpty(throwable.getMessage())?"":throwable.getMessage());
                            }else{
                                ((IndexContract.IndexView) getView()).showLoginResult(false, "");
                            }
                        }
                    }
                }));
    }

    @Override
    public void unbindAlias() {
        // The alias to remove is this device's push register ID, read at call time.
        String id = PushManager.getInstance().getRegisterID();
        attach(ApiClient.getApi().unSetAlias(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {

                    }
                }));
    }

    /**
     * Registers the push register ID as an alias through the model; the response is ignored.
     */
    public void bindAlias(){
        attach(((IndexContract.IndexModel)getModel()).registerAlias().observeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> objectApiResult) throws Exception {

            }
        }));
    }

    /**
     * Reports the vendor push channel chosen by the model; the response is ignored.
     */
    public void bindPushChannel(){
        attach(((IndexContract.IndexModel)getModel()).registerPushChannel().observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> objectApiResult) throws Exception {

            }
        }));
    }

    /**
     * mid must parse as an integer: the model calls Integer.valueOf on it while building the
     * request, so a null or non-numeric value throws here before anything is attached.
     */
    public void clickNotify(String mid){
        attach(((IndexContract.IndexModel)getModel()).notifyClick(mid).observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> objectApiResult) throws Exception {

            }
        }));
    }


    /**
     * On success, analytics use the stored session key, which the repository's saveLoginInfo has
     * already set during doOnNext when the response carried user data, and then success is
     * reported. Code 504 is shown only as a plain message, not as a login result.
     */
    private void handleLoginResult(ApiResult<LoginResponse> result){
        if (result.isSuccess()) {
            AnalyticsEvents.trackLoginRegister("mobile");
            Analytics.onPhoneSignIn(AppController.getContext(), UserSession.getInstance().getSessionKey());
            ((IndexContract.IndexView) getView()).showLoginResult(result.isSuccess(), result.message);
        }else if(result.code == 504){
            ((IndexContract.IndexView) getView()).showMessage(result.message);
        }else{
            ((IndexContract.IndexView) getView()).showLoginResult(false, result.message);
        }
    }

}
