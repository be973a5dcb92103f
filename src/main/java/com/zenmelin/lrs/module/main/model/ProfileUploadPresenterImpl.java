/*
 * Saves profile edits as one RxJava chain. It uploads the avatar file if one is given and writes
 * the resulting name into the body. It then sends the body through the update API and, on success,
 * copies the new values into the UserSession user. The work is subscribed on the io scheduler, and
 * the result reaches the caller's ResultObserver on the Android main thread.
 */
package com.zenmelin.lrs.module.main.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.LrsHttpClient;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.main.contract.ProfileContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ProfileUploadPresenterImpl implements ProfileContract.ProfileUploadPresenter {

    @Override
    public void upload(final File file, final UserProfileBody body, ResultObserver<ApiResult<Object>> payload) {
        // Starts from a dummy value so that the optional upload can run as the first step inside
        // the chain.
        Observable.just(1)
                .flatMap(new Function<Integer, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Integer code) throws Exception {
                        // With no file, an empty name flows on; body.avatar becomes empty and the
                        // avatar rewrite below is skipped.
                        if (file == null) {
                            return Observable.just("");
                        }
                        return LrsHttpClient.uploadAvatar(file.getAbsolutePath());
                    }
                })
                .map(new Function<String, UserProfileBody>() {
                    @Override
                    public UserProfileBody apply(String result) throws Exception {
                        // Overwrites body.avatar even when no file was given, so any avatar value
                        // set by the caller is replaced.
                        body.avatar = result;
                        return body;
                    }
                })
                .flatMap(new Function<UserProfileBody, ObservableSource<ApiResult<Object>>>() {
                    @Override
                    public ObservableSource<ApiResult<Object>> apply(UserProfileBody body) throws Exception {
                        return ApiClient.getApi().update(body);
                    }
                })
                .doOnNext(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(@NonNull ApiResult<Object> result) throws Exception {
                        if (result.isSuccess()) {
                            User user = UserSession.getInstance().getUser();
                            // An empty nickname keeps the old one, but sex, online day and time,
                            // age and signature are always copied, even when unset.
                            if (!TextUtils.isEmpty(body.nickname)) {
                                user.nickname = body.nickname;
                            }
                            user.sex = body.sex;
                            user.oftenStart = body.olDay;
                            user.oftenEnd = body.olTime;
                            user.age = body.age;
                            user.signStr = body.personSign;

                            // Keep the old avatar's base path and swap in the uploaded file name
                            if (!TextUtils.isEmpty(body.avatar)) {
                                String old = UserSession.getInstance().getUser().avatar;
                                // Example: old avatar "a/b/c.png" and uploaded name "d.png" give
                                // "a/b/d.png". If the old value has no slash, the avatar is left
                                // unchanged.
                                int last = old.lastIndexOf("/");
                                if (last != -1) {
                                    String head = old.substring(0, last + 1);
                                    user.avatar = head + body.avatar;
                                }
                            }

                            UserSession.getInstance().setUser(user);
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payload);
    }
}
