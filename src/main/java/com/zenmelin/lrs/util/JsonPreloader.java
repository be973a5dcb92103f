/*
 * Reads JSON arrays bundled as app assets on the IO scheduler, then stores the parsed arrays in
 * the StoreData singleton on the main thread. Each method starts one independent load and returns
 * at once, so its part of StoreData stays unfilled until that load completes.
 */
package com.zenmelin.lrs.util;

import android.annotation.SuppressLint;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.module.store.StoreData;
import com.zenmelin.lrs.module.store.model.StoreCategory;
import com.zenmelin.lrs.module.store.model.StoreItem;
import com.zenmelin.wolf.common.bean.Province;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The lint suppression covers the Disposable that each subscribe call returns. That Disposable is
 * dropped, so none of these loads can be cancelled from here.
 */
@SuppressLint("CheckResult")
public class JsonPreloader {

    public static void preloadMissions() {
        // If this load fails, the error is ignored and StoreData's categories stay as they were;
        // preloadProvinces prints the stack trace instead.
        AssetJsonLoader
            .loadAssetList(AppController.getContext(), StoreCategory[].class, null,"mission.json")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(storeCategories -> StoreData.getInstance().setCategories(storeCategories),
                throwable -> {
                    // do nothing
                });
    }

    public static void preloadMissionRefresh() {
        AssetJsonLoader
            .loadAssetList(AppController.getContext(), StoreItem[].class, null,"missionrefresh.json")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(storeItems -> StoreData.getInstance().setItems(storeItems),
                throwable -> {
                    // do nothing
                });
    }

    public static void preloadProvinces() {
        AssetJsonLoader
            .loadAssetList(AppController.getContext(), Province[].class, null, "province.json")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(provinces -> StoreData.getInstance().setProvinces(provinces), e -> e.printStackTrace());
    }
}
