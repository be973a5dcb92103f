/*
 * Reads a JSON array from the app's assets and delivers it as a list through an RxJava Observable.
 * loadAssetList does no work until subscription. It then opens the asset with openAsset, reads it
 * fully as UTF-8 through an Okio buffer, and closes both sources with closeQuietly. Finally it
 * parses the text with HSON into the given array type and emits that list once before completing.
 */
package com.zenmelin.lrs.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okio.BufferedSource;
import okio.Okio;
import android.content.Context;
import android.content.res.AssetManager;

import com.zenmelin.wolf.common.util.HSON;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * assets内json文件加载
 */
public class AssetJsonLoader {

    /**
     * Each subscription reopens and reparses the asset, so subscribing twice reads the file twice.
     */
    public static <T> Observable<List<T>> loadAssetList(final Context context, final Class<T[]> arrayClz, final String dir, final String name) {
        return Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> e) throws Exception {
                // An exception thrown inside subscribe is passed by Observable.create to the
                // subscriber's onError, so a missing asset or bad JSON surfaces as an error event.
                InputStream inputStream = openAsset(context, dir, name);
                BufferedSource bs = Okio.buffer(Okio.source(inputStream));

                String json = bs.readUtf8();

                closeQuietly(bs);
                closeQuietly(inputStream);

                T[] items = HSON.parse(json, arrayClz);

                // Arrays.asList wraps the parsed array, so the emitted list is fixed-size and
                // backed by that array.
                e.onNext(Arrays.asList(items));
                e.onComplete();
            }
        });
    }

    /**
     * A null dir is treated as empty, so the name is looked up at the assets root. dir is
     * prepended as-is, so it must end with its own separator: "data/" and "a.json" open
     * "data/a.json".
     */
    public static InputStream openAsset(Context context, String dir, String name) throws IOException {
        if (null == dir) {
            dir = "";
        }
        Context ctx = context.getApplicationContext();
        AssetManager am = ctx.getAssets();
        return am.open(String.format("%s%s", dir, name));
    }

    /**
     * Close failures are printed and swallowed, never rethrown to the caller.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
}
