package com.zenmelin.lrs.util;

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
     * The asset must hold a single array that HSON parses into arrayClz. It is handed on as a
     * fixed-size list backed by that array.
     */
    public static <T> io.a.n<List<T>> loadAssetList(final Context context, final Class<T[]> arrayClz, final String dir, final String name) {
        return io.a.n.create(new io.a.q<List<T>>() {
            @Override
            public void a(io.a.p<List<T>> e) throws Exception {
                InputStream inputStream = openAsset(context, dir, name);
                c.e bs = c.l.a(c.l.a(inputStream));

                String json = bs.r();

                // Both handles are closed before parsing, so the asset is released even if
                // HSON.parse throws.
                closeQuietly(bs);
                closeQuietly(inputStream);

                T[] temp = HSON.parse(json, arrayClz);

                e.a(Arrays.asList(temp));
                e.a();
            }
        });
    }

    public static InputStream openAsset(Context context, String dir, String name) throws IOException {
        // A null dir reads from the assets root. dir is prefixed verbatim, so it needs its own
        // trailing slash, as in "data/" + "a.json".
        if (null == dir) {
            dir = "";
        }
        Context ctx = context.getApplicationContext();
        AssetManager am = ctx.getAssets();
        return am.open(String.format("%s%s", dir, name));
    }

    /**
     * Close failures are printed and swallowed.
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
