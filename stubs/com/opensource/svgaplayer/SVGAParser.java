// Stand-in for SVGAPlayer 2.5 (com.opensource.svgaplayer.SVGAParser): reads an .svga animation from the
// app's assets or a URL on a worker thread and reports the parsed SVGAVideoEntity, or the failure, on
// the main thread. Both formats are read: 2.x (zlib-deflated protobuf MovieEntity) and 1.x (a zip
// holding movie.binary or the movie.spec JSON); the movie parameters (canvas size, fps, frames) are taken.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.utils.log.SVGALogger;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    private static final String TAG = "SVGAParser";
    private static final ExecutorService THREADS = Executors.newCachedThreadPool();
    private static final SVGAParser SHARE_PARSER = new SVGAParser(null);

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARE_PARSER;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void parse(final String assetsName, final ParseCompletion callback) {
        if (context == null) {
            post(null, callback, new IllegalStateException("SVGAParser has no context"));
            return;
        }
        THREADS.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = context.getAssets().open(assetsName)) {
                    post(decode(readAll(in)), callback, null);
                } catch (Exception e) {
                    post(null, callback, e);
                }
            }
        });
    }

    /**
     * Each call downloads the URL again and keeps no copy, whereas the library's parser caches
     * downloaded animations under a key made from the URL and decodes later requests from that
     * cache.
     */
    public void parse(final URL url, final ParseCompletion callback) {
        THREADS.execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.openStream()) {
                    post(decode(readAll(in)), callback, null);
                } catch (Exception e) {
                    post(null, callback, e);
                }
            }
        });
    }

    private static void post(final SVGAVideoEntity entity, final ParseCompletion callback, final Exception error) {
        if (error != null) {
            SVGALogger.error(TAG, "parse failed", error);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (entity != null) {
                    callback.onComplete(entity);
                } else {
                    callback.onError();
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity decode(byte[] bytes) throws Exception {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    if (entry.getName().endsWith("movie.binary")) {
                        return fromMovieEntity(readAll(zip));
                    }
                    if (entry.getName().endsWith("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                        JSONObject viewBox = movie.getJSONObject("viewBox");
                        return new SVGAVideoEntity(viewBox.optDouble("width"), viewBox.optDouble("height"),
                                movie.optInt("fps", 20), movie.optInt("frames", 0));
                    }
                }
            }
            throw new IOException("no movie in the svga zip");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(chunk);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IOException("truncated svga data");
            }
            out.write(chunk, 0, n);
        }
        inflater.end();
        return fromMovieEntity(out.toByteArray());
    }

    /** MovieEntity field 2 is MovieParams: viewBoxWidth (1, float), viewBoxHeight (2, float), fps (3), frames (4). */
    private static SVGAVideoEntity fromMovieEntity(byte[] movie) throws IOException {
        Proto entity = new Proto(movie, 0, movie.length);
        while (entity.more()) {
            int tag = entity.varint32();
            if (tag >>> 3 == 2 && (tag & 7) == 2) {
                int length = entity.varint32();
                Proto params = new Proto(movie, entity.pos, entity.pos + length);
                float width = 0;
                float height = 0;
                int fps = 20;
                int frames = 0;
                while (params.more()) {
                    int field = params.varint32();
                    switch (field >>> 3) {
                        case 1: width = params.float32(); break;
                        case 2: height = params.float32(); break;
                        case 3: fps = params.varint32(); break;
                        case 4: frames = params.varint32(); break;
                        default: params.skip(field & 7);
                    }
                }
                return new SVGAVideoEntity(width, height, fps, frames);
            }
            entity.skip(tag & 7);
        }
        throw new IOException("no movie params in the svga data");
    }

    /** Reads protobuf wire format. */
    private static final class Proto {
        final byte[] buf;
        int pos;
        final int end;

        Proto(byte[] buf, int pos, int end) {
            if (end > buf.length) {
                throw new IllegalArgumentException("svga message runs past its data");
            }
            this.buf = buf;
            this.pos = pos;
            this.end = end;
        }

        boolean more() {
            return pos < end;
        }

        long varint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("truncated varint");
                }
                byte b = buf[pos++];
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("bad varint");
        }

        int varint32() throws IOException {
            return (int) varint();
        }

        float float32() {
            int bits = (buf[pos] & 0xFF) | (buf[pos + 1] & 0xFF) << 8 | (buf[pos + 2] & 0xFF) << 16 | (buf[pos + 3] & 0xFF) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2:
                    int length = varint32();
                    pos += length;
                    break;
                case 5: pos += 4; break;
                default: throw new IOException("unknown wire type " + wireType);
            }
        }
    }
}
