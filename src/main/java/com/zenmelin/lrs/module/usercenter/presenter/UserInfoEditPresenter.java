/*
 * Backs profile editing. It builds a label for when the user usually plays, validates a nickname,
 * uploads an avatar or photo, and saves the whole profile. saveUserDetail chains an optional
 * avatar upload into the profile update call. It puts the uploaded URL, or null when there is
 * none, into a UserProfileBody along with fields taken from the given UserDetail. Results go to
 * the view, cast to UserAvatarContract.View2, on the main thread and only while isViewDetached
 * returns false.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import android.text.TextUtils;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.LrsHttpClient;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.module.usercenter.contract.UserAvatarContract;
import com.zenmelin.lrs.module.usercenter.model.RankRemote;
import com.zenmelin.wolf.common.util.StringUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserInfoEditPresenter extends BasePresenter implements UserAvatarContract.Presenter {

    public UserInfoEditPresenter(UserAvatarContract.View2 view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return buildModel();
    }

    protected UserAvatarContract.Model buildModel() {
        return new RankRemote();
    }

    @Override
    public void start() {

    }

    @Override
    public String formatOftenTime(int dayType, int timeType) {
        String label = "";
        // The pair 3 and 3 returns a fixed label. Otherwise the day part and then the time part
        // are appended: dayType 1 with timeType 1 gives 周末晚上, dayType 3 with timeType 0 gives only
        // 白天, and two unknown values give an empty string.
        if (dayType == 3 && timeType == 3) {
            label = "神出鬼没";
        } else if (dayType == 0) {
            // 工作日
            label += "工作日";
        } else if (dayType == 1) {
            // 周末
            label += "周末";
        } else if (dayType == 2) {
            label += "每天";
        }
        if (timeType == 0) {
            // 白天
            label += "白天";
        } else if (timeType == 1) {
            // 晚上
            label += "晚上";
        } else if (timeType == 2) {
            // 全天
            label += "全天";
        }
        return label;
    }

    @Override
    public void uploadImage(final String key, final File image, final boolean profile) {
        attach(LrsHttpClient.uploadAvatar(image.getAbsolutePath(), profile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                if (!isViewDetached()) {
                    // A profile upload gives the view the returned URL twice; otherwise the first
                    // argument is the local file path and the second is the URL.
                    String uri = profile ? url : image.getAbsolutePath();
                    ((UserAvatarContract.View2) getView()).onUploadResult(uri, url);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the view gets a null uri and a fixed failure message in the url
                // argument.
                if (!isViewDetached()) {
                    ((UserAvatarContract.View2) getView()).onUploadResult(null, "照片处理失败");
                }
            }
        }));
    }

    @Override
    public String checkNickname(String nickname) {
        String result;
        // Rules run in order and the first failure wins; null means the name passed. Calling
        // trim() means a null nickname throws, and a blank one is rejected before the validity
        // check.
        if (TextUtils.isEmpty(nickname.trim())) {
            result = "昵称不能为空";
        } else if (!StringUtils.isValid(nickname)) {
            result = "昵称输入不合法";
        } else if (nickname.length() < 1 || nickname.length() > 9){
            result = "昵称长度超过限制";
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void saveUserDetail(final File avatar, final List<String> photo, final String nickName, final UserResponse.UserDetail ud, final String personalSign) {
        // Observable.just(1) only seeds the chain, so the avatar decision runs when the chain is
        // subscribed, on the io scheduler, and not at call time.
        attach(Observable.just(1).flatMap(new Function<Integer, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Integer integer) throws Exception {
                if (avatar != null) {
                    return LrsHttpClient.uploadAvatar(avatar.getAbsolutePath(), false);
                }
                // Without an avatar the chain emits an empty string, which the next step turns
                // into a null avatar URL.
                return Observable.just("");
            }
        }).subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<ApiResult<Object>>>() {
            @Override
            public ObservableSource<ApiResult<Object>> apply(String url) throws Exception {
                // ud is dereferenced here, so it must not be null. Sex, birthday, the often times
                // and city come from it, while nickname, signature and photos come from the
                // arguments.
                return ApiClient.getApi().update(new UserProfileBody(TextUtils.isEmpty(url) ? null : url, nickName, ud.sex, ud.birthday, ud.oftenStart, ud.oftenEnd, personalSign, photo, ud.city));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> apiResult) throws Exception {
                if (!isViewDetached()) {
                    // A server-side failure passes the server's message; an upload or transport
                    // error reaches the error consumer below, which sends a fixed message.
                    if (apiResult.isSuccess()) {
                        ((UserAvatarContract.View2) getView()).onUploadStatus(true, "资料更新成功");
                    } else {
                        ((UserAvatarContract.View2) getView()).onUploadStatus(false, apiResult.message);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!isViewDetached()) {
                    ((UserAvatarContract.View2) getView()).onUploadStatus(false, "用户信息上传失败");
                }
            }
        }));
    }
}
