/*
 * Holds the game's static card, clue and location data, read from JSON files under the asset
 * folder csi/ and kept in a process-wide singleton. loadAll must complete before the getters
 * return anything. It builds four loaders, each of which parses one file into a map and replaces
 * the matching field, and it zips their four success flags into one. The getters then read those
 * fields and return null while a map is missing or empty, or when the key is absent.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.res.AssetManager;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

import com.google.gson.reflect.TypeToken;
import com.zenmelin.lrs.AppController;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.HSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function4;

public class CrimeDataCache {

    /**
     * Red and blue cards are keyed by CrimeCard.number.
     */
    private SparseArrayCompat<CrimeCard> redCards;
    private SparseArrayCompat<CrimeCard> blueCards;
    private SparseArrayCompat<CrimeCategory> clues;
    private HashMap<String, LocationTheme> locations;

    private CrimeDataCache() {
    }

    /**
     * The instance is built when CrimeDataHolder is first loaded, which happens on the first call
     * here.
     */
    public static synchronized CrimeDataCache getInstance() {
        return CrimeDataHolder.instance;
    }

    private static class CrimeDataHolder {
        static CrimeDataCache instance = new CrimeDataCache();
    }

    public Observable<Boolean> loadAll() {
        // Empty maps are created first so that the size check below can run before anything has
        // been loaded.
        if (null == redCards) {
            redCards = new SparseArrayCompat<>();
        }
        if (null == blueCards) {
            blueCards = new SparseArrayCompat<>();
        }
        if (null == clues) {
            clues = new SparseArrayCompat<>();
        }
        if (null == locations) {
            locations = new HashMap<>();
        }

        // If any one of the four maps is empty, all four files are read again; only when all four
        // hold data does the call return at once without touching the assets.
        if (redCards.size() == 0 || blueCards.size() == 0 || clues.size() == 0 || locations.size() == 0) {
            // Observable.create runs this body on subscription, on the subscribing thread unless
            // the caller picks a scheduler; an IOException from the asset read is delivered as
            // onError rather than as a false flag.
            Observable<Boolean> redLoader = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    AppLogger.logTagged("CrimeHelper", "红色牌开始加载..." +  Thread.currentThread().getId());
                    redCards = loadCardMap("redcard");
                    AppLogger.logTagged("CrimeHelper", "红色牌加载结束...");
                    // Emits true only when the file yielded at least one card.
                    emitter.onNext(redCards != null && redCards.size() > 0);
                    emitter.onComplete();
                }
            });

            Observable<Boolean> blueLoadder = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    AppLogger.logTagged("CrimeHelper", "蓝色牌开始加载..."  + Thread.currentThread().getId());
                    blueCards = loadCardMap("bluecard");
                    AppLogger.logTagged("CrimeHelper", "蓝色牌加载结束...");
                    emitter.onNext(blueCards != null && blueCards.size() > 0);
                    emitter.onComplete();
                }
            });

            Observable<Boolean> clueLoader = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    AppLogger.logTagged("CrimeHelper", "线索牌开始加载..."  + Thread.currentThread().getId());
                    clues = loadClueMap("keypoint");
                    AppLogger.logTagged("CrimeHelper", "线索牌加载结束...");
                    emitter.onNext(clues != null && clues.size() > 0);
                    emitter.onComplete();
                }
            });

            Observable<Boolean> locationLoader = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    AppLogger.logTagged("CrimeHelper", "地点背景开始加载..."  + Thread.currentThread().getId());
                    locations = loadLocationMap("background");
                    AppLogger.logTagged("CrimeHelper", "地点背景加载结束...");
                    emitter.onNext(locations != null && locations.size() > 0);
                    emitter.onComplete();
                }
            });

            // zip pairs the first item of each loader, so it emits once, after all four have
            // emitted. The arguments arrive in the order blue, red, clue, location, and the result
            // is true only if every load produced data; for example blue true, red true, clue
            // false, location true gives false.
            return Observable.zip(blueLoadder, redLoader, clueLoader, locationLoader, new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
                @Override
                public Boolean apply(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3, Boolean aBoolean4) throws Exception {
                    AppLogger.logTagged("CrimeHelper", "卡牌全部加载完毕 blue = " + aBoolean + " red = " + aBoolean2 + "  clue = " + aBoolean3);
                    return aBoolean && aBoolean2 && aBoolean3 && aBoolean4;
                }
            });
        } else {
            AppLogger.logTagged("CrimeHelper", "thread name = " + Thread.currentThread() + " at just subscribe");
            // All maps are already filled, so true is emitted immediately.
            return Observable.just(true);
        }
    }

    /**
     * Parses the named asset as a JSON array of CrimeCard and keys it by number; when two cards
     * share a number, the later one in the file wins.
     */
    private SparseArrayCompat<CrimeCard> loadCardMap(String name) throws IOException {
        SparseArrayCompat<CrimeCard> map = new SparseArrayCompat<>();
        String json = readAsset(name);
        List<CrimeCard> list = HSON.parseType(json, new TypeToken<List<CrimeCard>>() {
        });
        for (CrimeCard c : list) {
            map.put(c.number, c);
        }
        return map;
    }


    private SparseArrayCompat<CrimeCategory> loadClueMap(String name) throws IOException {
        SparseArrayCompat<CrimeCategory> map = new SparseArrayCompat<>();
        String json = readAsset(name);
        List<CrimeCategory> list = HSON.parseType(json, new TypeToken<List<CrimeCategory>>() {
        });
        // Keyed by getTypeCode(). A repeated id keeps the last category in the file.
        for (CrimeCategory cc : list) {
            map.put(cc.getTypeCode(), cc);
        }

        return map;
    }

    /**
     * Keys themes by placeName, the JSON place field that getLocation looks up; a repeated place
     * keeps the last entry.
     */
    private HashMap<String, LocationTheme> loadLocationMap(String name) throws IOException {
        HashMap<String, LocationTheme> map = new HashMap<>();
        String json = readAsset(name);
        List<LocationTheme> list = HSON.parseType(json, new TypeToken<List<LocationTheme>>() {
        });
        for (LocationTheme ct : list) {
            map.put(ct.placeName, ct);
        }

        return map;
    }

    /**
     * Reads csi/<name>.json as UTF-8 into one string; readLine drops the line breaks, which JSON
     * does not need between tokens.
     */
    private String readAsset(String name) throws IOException {
        AssetManager am = AppController.getContext().getAssets();
        StringBuilder builder = new StringBuilder();
        InputStreamReader in = new InputStreamReader(am.open("csi/" + name + ".json"), Charset.forName("utf-8"));
        BufferedReader reader = new BufferedReader(in);
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();
        in.close();
        String json = builder.toString();

        return json;
    }

    @Nullable
    public CrimeCard getRedCard(int index) {
        // SparseArrayCompat.get with a null default returns null for an unknown number, so a
        // missing card reads as null both before and after loading.
        return redCards != null && redCards.size() != 0 ? redCards.get(index, null) : null;
    }

    @Nullable
    public CrimeCard getBlueCard(int index) {
        return blueCards != null && blueCards.size() != 0 ? blueCards.get(index, null) : null;
    }

    @Nullable
    public CrimeCategory getClue(int index) {
        // The one-argument get also returns null for an absent key.
        return clues != null && clues.size() != 0 ? clues.get(index) : null;
    }

    @Nullable
    public LocationTheme getLocation(String name) {
        return locations != null && locations.size() != 0 ? locations.get(name) : null;
    }
}
