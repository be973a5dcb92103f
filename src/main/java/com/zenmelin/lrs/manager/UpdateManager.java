/*
 * Decides whether a newer app version exists and whether to flag a forced update, publishing the
 * outcome as sticky EventBus events. checkUpdate first checks the online config's version record.
 * Only when the running build is below that version does it fetch and parse the update
 * description. It then overwrites the parsed flags with values derived from the online config.
 * Before the result reaches the main thread, checkVersion and setRemoteVersion persist the latest
 * version and a force-update flag through ProfileStorageUtil. An AtomicBoolean lets only one check
 * run at a time, and every exit path must clear it or later checks are refused.
 */
package com.zenmelin.lrs.manager;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zenmelin.lrs.event.UpdateCheckedEvent;
import com.zenmelin.lrs.event.UpdateResultEvent;
import com.zenmelin.lrs.event.exception.LrsException;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.result.OnlineResponse;
import com.zenmelin.lrs.http.result.UpdateResponse.Update;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.util.HSON;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

public class UpdateManager {

    /**
     * True while a check is in progress; cleared on each early return, success and error.
     */
    private AtomicBoolean checking = new AtomicBoolean();

    /**
     * Set on every checkUpdate call, including calls refused because a check is already running.
     */
    private long lastCheckTime;

    /**
     * 本地版本
     */
    public void setLocalVersion(String localVersion) {
        // Stores the value in ProfileStorageUtil's ignore-version slot, which checkVersion reads
        // as its baseline.
        ProfileStorageUtil.setIgnoreVersion(localVersion);
    }

    public String getLocalVersion() {
        return ProfileStorageUtil.getIgnoreVersion();
    }

    /**
     * 最新版本
     */
    public String getRemoteVersion() {
        return ProfileStorageUtil.getLatestVersion();
    }

    /**
     * 最新版本
     */
    public void setRemoteVersion(String remoteVersion) {
        ProfileStorageUtil.setLatestVersion(remoteVersion);
    }

    /**
     * 是否强制更新
     */
    public boolean isForceUpdate() {
        // Reads the flag that checkVersion writes.
        return ProfileStorageUtil.hasNewVersion();
    }

    /**
     * 需要强制更新
     */
    public void setForceUpdate(boolean forceUpdate) {
        ProfileStorageUtil.setHasNewVersion(forceUpdate);
    }

    /**
     * 版本检查
     */
    public void checkVersion(@android.support.annotation.NonNull String version, boolean isRemoteForceUpdate) {
        // 远端强制更新时, 重置本地存储的强制更新状态
        if (isRemoteForceUpdate) {
            // A remote forced update clears the stored flag and skips the comparison entirely.
            setForceUpdate(false);
            return;
        }

        // 根据“版本规则”进行统一转换
        long currentVersion = AppUtils.parseDigitsToLong(AppUtils.getVersionName());
        // All three versions are reduced to their digits as longs so they can be compared
        // numerically.
        long latestVersion = AppUtils.parseDigitsToLong(version);
        long ignoreVersion = AppUtils.parseDigitsToLong(getLocalVersion());
        // Each branch aligns digit counts first: the shorter value is passed through shiftByDigits
        // with the difference in counts, and the comparison runs on the aligned values.
        if (latestVersion > ignoreVersion) {
            // 版本号大于记录的版本号
            int currentCount = AppUtils.countDigits(currentVersion);
            int latestCount = AppUtils.countDigits(latestVersion);
            if (currentCount > latestCount) {
                // 长度一致，正常比较, 跟进currentCount >latestCount 的差值去转换latestVersion
                latestVersion = AppUtils.shiftByDigits(currentCount - latestCount, latestVersion);
            } else if (latestCount > currentCount) {
                currentVersion = AppUtils.shiftByDigits(latestCount - currentCount, currentVersion);
            }

            // In this branch the flag depends on the running build, not the ignored version: it is
            // set only when the aligned current version is still below the latest.
            if (currentVersion < latestVersion) {
                setForceUpdate(true);
            } else {
                setForceUpdate(false);
            }
        } else if (latestVersion < ignoreVersion) {
            // ignoreVersion 大于最新的版本号
            int ignoreCount = AppUtils.countDigits(ignoreVersion);
            int latestCount = AppUtils.countDigits(latestVersion);
            if (ignoreCount > latestCount) {
                // 长度一致，正常比较, 跟进ignoreCount >latestCount 的差值去转换latestVersion
                latestVersion = AppUtils.shiftByDigits(ignoreCount - latestCount, latestVersion);
            } else if (latestCount > ignoreCount) {
                ignoreVersion = AppUtils.shiftByDigits(latestCount - ignoreCount, ignoreVersion);
            }

            // Here the latest version is already below the ignored one, and the flag is set only
            // if alignment reverses that order.
            if (ignoreVersion < latestVersion) {
                setForceUpdate(true);
            } else {
                setForceUpdate(false);
            }
        } else {
            // Latest equal to the ignored version always clears the flag.
            setForceUpdate(false);
        }
    }

    private UpdateManager() {

    }

    public static UpdateManager getInstance() {
        return UpdateHolder.instance;
    }

    @SuppressLint("CheckResult")
    public void checkUpdate() {
        lastCheckTime = System.currentTimeMillis();
        // Only the caller that flips false to true runs a check. A concurrent caller gets the
        // no-update event in the final else branch.
        if (checking.compareAndSet(false, true)) {
            final OnlineResponse.Version version = OnlineConfigManager.getInstance().getVersion();
            // Skips the network request when there is no online version record, it has no info
            // URL, or the running build is not below currVer. A sticky no-update result is posted
            // either way.
            if (version == null || TextUtils.isEmpty(version.verInfoUrl) || !AppUtils.isCurrentVersionBelow(version
                    .currVer)) {
                checking.set(false);
                Update update = new Update();
                update.hasUpdate = false;
                EventBus.getDefault().postSticky(new UpdateResultEvent(update));
                return;
            }

            ApiClient.getApi().update(AppUtils.buildUpdateUrl())
                    .flatMap(new Function<ResponseBody, Flowable<Update>>() {
                        @Override
                        public Flowable<Update> apply(ResponseBody responseBody) throws Exception {
                            try {
                                if (responseBody != null) {
                                    // The body is read as a string once and parsed into Update.
                                    // The finally block closes the response on every path.
                                    String body = responseBody.string();
                                    if (body != null) {
                                        Update update = HSON.parse(body, Update.class);
                                        return Flowable.just(update);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A read or parse failure becomes an LrsException, which reaches
                                // the error consumer below.
                                throw new LrsException("server error 0x204");
                            } finally {
                                if (responseBody != null) {
                                    responseBody.close();
                                }
                            }

                            // Reached only when the response or its text is null.
                            return Flowable.error(new LrsException("server error 0x205"));
                        }
                    })
                    .map(new Function<Update, Update>() {

                        @Override
                        public Update apply(@NonNull Update update) throws Exception {
                            // All three fields come from the online config record, replacing
                            // whatever the fetched document contained.
                            update
                                    .hasUpdate = AppUtils.isCurrentVersionBelow(version
                                    .currVer);
                            update
                                    .forceUpdate = AppUtils.isVersionInRange(version.currVer, version.forceVer);
                            update.versionNo = version.currVer;
                            return update;
                        }
                    }).doOnNext(new Consumer<Update>() {
                @Override
                public void accept(@NonNull Update update) throws Exception {
                    if (update != null) {
                        // 根据最新版本号评估是否需要强制更新
                        checkVersion(update.versionNo, update.forceUpdate);
                        setRemoteVersion(update.versionNo);
                    }
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Update>() {
                @Override
                public void accept(@NonNull Update update) throws Exception {
                    // The sticky result lets screens that subscribe later still read the latest
                    // outcome; UpdateCheckedEvent is a one-off signal.
                    EventBus.getDefault().postSticky(new UpdateResultEvent(update));
                    EventBus.getDefault().post(new UpdateCheckedEvent());
                    checking.set(false);
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    // Clearing the flag first lets a new check start even if posting the event
                    // fails.
                    checking.set(false);
                    // 失败时发送空结果
                    EventBus.getDefault().postSticky(new UpdateResultEvent());
                }
            });
        } else {
            Update update = new Update();
            update.hasUpdate = false;
            EventBus.getDefault().postSticky(new UpdateResultEvent(update));
        }
    }

    private static class UpdateHolder {
        /**
         * Created on first getInstance through class initialisation.
         */
        static UpdateManager instance = new UpdateManager();
    }
}
