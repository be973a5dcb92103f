/*
 * Keeps process-wide in-memory caches of regular gifts, family-exclusive gifts and lucky-gift
 * packages, refreshed from the API at most once per local calendar day as tracked in a private
 * preference. updateGiftsIfNeeded clears the caches and zips the three fetch observables,
 * recording the day only when all three emit. The fetches fill the maps as a side effect, and
 * getGiftById, getPackages and getFamilyGifts read them synchronously. Responses that are
 * unsuccessful or carry null data become empty lists rather than errors. Static helpers send a
 * gift as a chat text message, privately or to a family group, then broadcast a local list
 * refresh.
 */
package com.zenmelin.lrs.module.present;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.app.chat.model.TextMessageExtra;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.AppInitializer;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.wolf.common.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class EasyPresentManager {

    /**
     * Maps are keyed by gift id in server order. A null map means never fetched, an empty one
     * means cleared or fetched empty, and the fetch methods treat both as a cache miss.
     */
    private LinkedHashMap<String, GiftInfo> giftMap;
    private LinkedHashMap<String, GiftInfo> familyGiftMap;
    private LinkedHashMap<String, GiftItem> packageMap;

    private EasyPresentManager() {}

    /**
     * Initialized when the singleton is constructed, so AppController must already hold a context
     * before the first getInstance call.
     */
    private SharedPreferences prefs = AppController.getContext().getSharedPreferences("easy_gift_config", Context.MODE_PRIVATE);

    /**
     * InstanceHolder defers construction to the first call, and JVM class initialization runs that
     * construction exactly once.
     */
    public static EasyPresentManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The caches are cleared as soon as this is called, but nothing is fetched until the returned
     * observable is subscribed. When no update is due or familyId is empty, it emits true at once
     * without touching the caches or the saved day. Otherwise zip emits a single true after all
     * three fetches emit. If any fetch throws, the error reaches the subscriber and the day is not
     * recorded, so the next call tries again.
     */
    public Observable<Boolean> updateGiftsIfNeeded(final String familyId) {
        boolean needUpdate = isUpdateDue();
        AppLogger.log("EasyPresentMgr", "start to update gifts after check if needed");
        Observable<Boolean> observable;
        if (needUpdate && !TextUtils.isEmpty(familyId)) {
            AppLogger.log("EasyPresentMgr", "start to update gifts after check");
            if (null != giftMap) {
                giftMap.clear();
            }
            if (null != familyGiftMap) {
                familyGiftMap.clear();
            }
            if (null != packageMap) {
                packageMap.clear();
            }
            // The combiner ignores the lists because the fetches have already stored them in the
            // maps. Saving the day here, after all three succeed, keeps the update due after a
            // failed zip.
            observable = Observable.zip(fetchGifts(), fetchFamilyGifts(familyId), fetchPackages(), new Function3<ArrayList<GiftInfo>, ArrayList<GiftInfo>, ArrayList<GiftItem>, Boolean>() {
                @Override
                public Boolean apply(ArrayList<GiftInfo> gifts, ArrayList<GiftInfo> familyGifts, ArrayList<GiftItem> packages) throws Exception {
                    AppLogger.log("EasyPresentMgr", "end to update gifts");
                    saveUpdateDate();
                    return true;
                }
            });
        } else {
            observable = Observable.just(true);
        }
        return observable;
    }

    private boolean isUpdateDue() {
        // The empty default makes the first run always due. Days compare as yyyy-MM-dd strings in
        // the device's default time zone, so an update becomes due again when the local day
        // changes, not 24 hours after the last one.
        String lastUpdateDate = prefs.getString("last_update_date", "");
        // The time comes from the app controller, and saveUpdateDate uses the same source and
        // format, so the two strings are comparable.
        long currentTime = AppInitializer.getAppController().getSystemCurrentTime();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(currentTime));
        return lastUpdateDate == null || !lastUpdateDate.equals(currentDate);
    }

    private void saveUpdateDate() {
        long currentTime = AppInitializer.getAppController().getSystemCurrentTime();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(currentTime));
        AppLogger.log("EasyPresentMgr", "end to update gifts date is " + currentDate);
        prefs.edit().putString("last_update_date", currentDate).apply();
    }


    public Observable<ArrayList<GiftInfo>> fetchGifts() {
        // Wrapping the work in just(1).flatMap defers the cache check to subscription time. A zip
        // built by updateGiftsIfNeeded therefore sees the maps it just cleared, and a later
        // subscriber sees whatever an earlier one stored.
        return Observable.just(1).flatMap(new Function<Integer, ObservableSource<ArrayList<GiftInfo>>>() {
            @Override
            public ObservableSource<ArrayList<GiftInfo>> apply(Integer integer) throws Exception {
                // A non-empty cache is returned as a new list, so callers can modify it without
                // affecting giftMap.
                if (null != giftMap && giftMap.size() > 0) {
                    return Observable.just(new ArrayList<>(giftMap.values()));
                } else {
                    return ApiClient.getApi().giftList().flatMap(new Function<ApiResult<List<GiftInfo>>, ObservableSource<ArrayList<GiftInfo>>>() {
                        @Override
                        public ObservableSource<ArrayList<GiftInfo>> apply(ApiResult<List<GiftInfo>> listApiResult) throws Exception {
                            Observable<ArrayList<GiftInfo>> result;
                            if (listApiResult.isSuccess() && null != listApiResult.data) {
                                // The map is replaced rather than merged, so gifts missing from
                                // this response disappear from getGiftById. Duplicate ids keep the
                                // last value in the first position: data [A:1, B:2, C:1] emits
                                // three items now, but the cached list later holds C then B.
                                giftMap = new LinkedHashMap<>(listApiResult.data.size());
                                for (GiftInfo info : listApiResult.data) {
                                    giftMap.put(info.giftId, info);
                                }
                                result = Observable.just(new ArrayList<>(listApiResult.data));
                            } else {
                                // The request still counts as emitted, so zip completes and the
                                // day is recorded even though the cache stays empty; only thrown
                                // errors prevent that.
                                result = Observable.just(new ArrayList<GiftInfo>());
                            }
                            return result;
                        }
                    });
                }
            }
        });
    }

    public Observable<ArrayList<GiftInfo>> fetchFamilyGifts(final String familyId) {
        // Unlike the other two fetches there is no cache check here, so every subscription makes a
        // request and replaces familyGiftMap.
        return ApiClient.getAccountApi().getExclusiveGifts(familyId).flatMap(new Function<ApiResult<List<GiftInfo>>, ObservableSource<ArrayList<GiftInfo>>>() {
            @Override
            public ObservableSource<ArrayList<GiftInfo>> apply(ApiResult<List<GiftInfo>> listApiResult) throws Exception {
                Observable<ArrayList<GiftInfo>> result;
                if (listApiResult.isSuccess() && null != listApiResult.data) {
                    familyGiftMap = new LinkedHashMap<>(listApiResult.data.size());
                    for (GiftInfo info : listApiResult.data) {
                        familyGiftMap.put(info.giftId, info);
                    }
                    result = Observable.just(new ArrayList<>(listApiResult.data));
                } else {
                    result = Observable.just(new ArrayList<GiftInfo>());
                }
                return result;
            }
        });
    }

    public Observable<ArrayList<GiftItem>> fetchPackages() {
        return Observable.just(1).flatMap(new Function<Integer, ObservableSource<ArrayList<GiftItem>>>() {
            @Override
            public ObservableSource<ArrayList<GiftItem>> apply(Integer integer) throws Exception {
                // Same cache-then-request flow as fetchGifts, with the cache keyed by GiftItem.id.
                if (null != packageMap && packageMap.size() > 0) {
                    return Observable.just(new ArrayList<>(packageMap.values()));
                } else {
                    return ApiClient.getAccountApi().getLuckyGifts().flatMap(new Function<ApiResult<List<GiftItem>>, ObservableSource<ArrayList<GiftItem>>>() {
                        @Override
                        public ObservableSource<ArrayList<GiftItem>> apply(ApiResult<List<GiftItem>> listApiResult) throws Exception {
                            Observable<ArrayList<GiftItem>> result;
                            if (listApiResult.isSuccess() && null != listApiResult.data) {
                                packageMap = new LinkedHashMap<>(listApiResult.data.size());
                                for (GiftItem item : listApiResult.data) {
                                    packageMap.put(item.id, item);
                                }
                                result = Observable.just(new ArrayList<>(listApiResult.data));
                            } else {
                                result = Observable.just(new ArrayList<GiftItem>());
                            }
                            return result;
                        }
                    });
                }
            }
        });
    }

    /**
     * Copies the cached values, or returns an empty list before any successful fetch. It never
     * triggers a request.
     */
    public ArrayList<GiftItem> getPackages() {
        return null == packageMap ? new ArrayList<GiftItem>() : new ArrayList<>(packageMap.values());
    }

    public ArrayList<GiftInfo> getFamilyGifts() {
        return null == familyGiftMap ? new ArrayList<GiftInfo>() : new ArrayList<>(familyGiftMap.values());
    }

    /**
     * The date is saved before fetching, so updateGiftsIfNeeded skips for the rest of the day unless
     * the request fails, in which case the saved date is removed.
     * fetchGifts still returns the cache if giftMap is non-empty, so no request is made then.
     */
    public void refreshGifts() {
        saveUpdateDate();
        // subscribeOn(io) moves the request off the caller's thread. The success handler is empty
        // because fetchGifts fills giftMap itself.
        fetchGifts().subscribeOn(Schedulers.io()).subscribe(new Consumer<ArrayList<GiftInfo>>() {
            @Override
            public void accept(ArrayList<GiftInfo> gifts) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppLogger.log("EasyPresentMgr", "refresh gifts failed " + throwable);
                prefs.edit().remove("last_update_date").apply();
            }
        });
    }

    private static class InstanceHolder {
        static EasyPresentManager instance = new EasyPresentManager();
    }

    @Nullable
    public GiftInfo getGiftById(String giftId) {
        GiftInfo info = null;
        if (null != giftMap) {
            info = giftMap.get(giftId);
        }
        if (null == info && null != familyGiftMap) {
            info = familyGiftMap.get(giftId);
        }
        return info;
    }

    /**
     * Clears the entries but keeps the map, so getFamilyGifts returns an empty list until the next
     * fetchFamilyGifts replaces it.
     */
    public void clearFamilyGifts() {
        if (null != familyGiftMap) {
            familyGiftMap.clear();
        }
    }

    /**
     * The message body text is the giftId, and the extra carries giftId, amount and sub-type 1. It
     * is sent as a private message to the environment-prefixed id, and the
     * ACTION_FORCE_UPDATE_LIST broadcast follows the send call with no check on its result.
     */
    public static void sendGiftMessage(String giftId, String rongId, int giftCount) {
        String targetId = AppConfig.prefixWithEnv(rongId);
        String alternateText = giftId;
        TextMessage content = TextMessage.obtain(alternateText);
        TextMessageExtra extra = new TextMessageExtra(content);
        extra.putInt("message_sub_type", 1);
        extra.putString("giftId", giftId);
        extra.putInt("amount", giftCount);
        TextMessage messageContent = extra.build();
        ChatManager.getInstance().getMessenger().sendPrivateMessageSilently(targetId, messageContent);
        Intent intent = new Intent("ACTION_FORCE_UPDATE_LIST");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }

    /**
     * Group variant sent to the prefixed family id. Besides the same sub-type 1, giftId and
     * amount, the extra carries familyId, the sender's profile fields and the recipient's toUid
     * and toNickname under the keys shown.
     */
    public static void sendGiftMessageDetailed(String giftId, String familyId, int giftCount,
                                       String userId, String nickname, String avatar, String bubbleId, String headFrame, String toUid, String toNickname) {
        String targetId = AppConfig.prefixWithEnv(familyId);
        String alternateText = giftId;
        TextMessage content = TextMessage.obtain(alternateText);
        TextMessageExtra extra = new TextMessageExtra(content);
        extra.putInt("message_sub_type", 1);
        extra.putString("familyId", familyId);
        extra.putString("giftId", giftId);
        extra.putInt("amount", giftCount);
        extra.putString("user_id", userId);
        extra.putString("ease_user_nickname", nickname);
        extra.putString("ease_user_avatar", avatar);
        extra.putString("bubbleId", bubbleId);
        extra.putString("headFrame", headFrame);
        extra.putString("toUid", toUid);
        extra.putString("toNickname", toNickname);
        TextMessage messageContent = extra.build();
        ChatManager.getInstance().getMessenger().sendGroupMessageIgnoringResult(targetId, messageContent);
        Intent intent = new Intent("ACTION_FORCE_UPDATE_LIST");
        LocalBroadcastManager.getInstance(AppController.getContext()).sendBroadcast(intent);
    }
}
