/*
 * Stores drawings on disk under the images directory as draw/roomNo/gameId/. Each drawing is saved
 * as userId_userNum.jpg, and an info.json in the same folder lists DrawRecord entries.
 * saveDrawImage writes the JPEG and then appends a record, while getDrawRecord reads info.json
 * back and returns the first record for a user. The async methods wrap the synchronous ones in
 * RxJava Observables, which do the work on the subscribing thread when subscribed. Other methods
 * remove a room's folder, or copy an image into DCIM and ask the media scanner to index it.
 */
package com.zenmelin.lrs.module.game.draw;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.util.HSON;
import com.zenmelin.wolf.common.util.PathUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 你画我猜游戏文件管理器
 */
public class DrawRecordStore {

    /**
     * Steps run in order: check inputs, ensure the folder, ensure the JPEG, compress, ensure
     * info.json, load, append, rewrite. A failing step throws IllegalStateException with its code.
     * Saving twice for the same user and number overwrites the image but adds a second record, and
     * getDrawRecord returns the first one.
     */
    public static String saveDrawImage(
            long gameId,
            Bitmap bitmap,
            String userId,
            String nickname,
            String userAvatar,
            int userNum,
            String title) throws IOException {
        if (bitmap == null) {
            throw new IllegalStateException("图片获取失败 0x0000");
        }

        Draw.SRoomInfo roomInfo = DrawGameState.getInstance().getRoomInfo();
        String root = PathUtil.getInstance().getImagesDir();
        if (TextUtils.isEmpty(root) || roomInfo == null) {
            throw new IllegalStateException("房间信息不存在");
        }

        String roomNo = roomInfo.getRoomNo();
        // For example, room "R1" and gameId 7 give root/draw/R1/7/.
        File file = ensureDirectory(root, "draw" + File.separator + roomNo + File.separator + gameId + File.separator);
        if (file == null) {
            throw new IllegalStateException("状态异常 0x0001");
        }

        File targetFile = ensureFile(file, userId + "_" + userNum + ".jpg");
        if (targetFile == null) {
            throw new IllegalStateException("状态异常 0x0002");
        }

        if (!compressBitmapToFile(bitmap, targetFile)) {
            throw new IllegalStateException("状态异常 0x0003");
        }

        File infoFile = ensureFile(file, "info.json");
        if (infoFile == null) {
            throw new IllegalStateException("状态异常 0x0004");
        }

        // A freshly created info.json is empty, so this starts from an empty list.
        ArrayList<DrawRecord> records = loadRecords(infoFile);
        DrawRecord record = DrawRecord.create(
                targetFile.getAbsolutePath(), userId, nickname, userAvatar, userNum, title);
        records.add(record);
        saveRecords(infoFile, records);

        return targetFile.getAbsolutePath();
    }

    /**
     * 删除房间的存储文件
     *
     * @param roomNo 房间号
     * @return 总是返回true
     */
    public static boolean deleteRoomFiles(String roomNo) {
        // The method returns true whatever happens to the deletion. An empty root skips deletion
        // entirely.
        String root = PathUtil.getInstance().getImagesDir();
        if (!TextUtils.isEmpty(root)) {
            File roomFile = new File(root, "draw" + File.separator + roomNo + File.separator);
            deleteRecursively(roomFile);
        }

        return true;
    }

    /**
     * 递归删除文件
     */
    private static boolean deleteRecursively(File file) {
        // A missing file counts as done. Files inside a directory are deleted, subdirectories are
        // handled recursively, and then the directory itself is deleted. Delete results are
        // ignored.
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteRecursively(f);
                }
            }

            file.delete();
        }

        return true;
    }

    public static Observable<String> saveDrawImageAsync(
            final long gameId,
            final Bitmap bitmap,
            final String userId,
            final String nickname,
            final String userAvatar,
            final int userNum,
            final String title) {
        // Work starts only when subscribed, on the subscriber's thread. An exception thrown by
        // saveDrawImage reaches the subscriber through onError.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String result = saveDrawImage(gameId, bitmap, userId, nickname, userAvatar, userNum, title);
                e.onNext(result);
                e.onComplete();
            }
        });
    }

    public static Observable<Boolean> deleteRoomFilesAsync(final String roomNo) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean result = deleteRoomFiles(roomNo);
                e.onNext(result);
                e.onComplete();
            }
        });
    }

    public static Observable<String> saveImageToGallery(final Context context, final File src) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // A null or empty path becomes an error rather than an empty stream.
                String result = copyToPictures(context, src);
                if (TextUtils.isEmpty(result)) {
                    e.onError(new IllegalArgumentException("图片保存失败"));
                } else {
                    e.onNext(result);
                    e.onComplete();
                }
            }
        }).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // 通知系统相册刷新
                if (!TextUtils.isEmpty(path)) {
                    Uri uri = Uri.fromFile(new File(path));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                }
            }
        });
    }

    public static Observable<DrawRecord> getDrawRecordAsync(final long gameId, final String userId) {
        return Observable.create(new ObservableOnSubscribe<DrawRecord>() {
            @Override
            public void subscribe(ObservableEmitter<DrawRecord> e) throws Exception {
                DrawRecord record = getDrawRecord(gameId, userId);
                // A missing record becomes an error, so getDrawPathAsync's map only ever sees a
                // record that is not null.
                if (record == null) {
                    e.onError(new Exception("未找到相关信息"));
                } else {
                    e.onNext(record);
                    e.onComplete();
                }
            }
        });
    }

    public static Observable<String> getDrawPathAsync(final long gameId, final String userId) {
        return getDrawRecordAsync(gameId, userId).map(new Function<DrawRecord, String>() {
            @Override
            public String apply(DrawRecord drawRecord) throws Exception {
                return drawRecord.path;
            }
        });
    }

    /**
     * 写一个文件到系统相册
     *
     * @param context context
     * @param src src
     * @return return image path
     */
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public static String copyToPictures(Context context, File src) throws IOException {
        // Returns null for a missing source, unmounted storage, or a failed folder or file
        // creation. IO errors during the copy are thrown.
        if (src == null || !src.exists() || !src.isFile()) {
            return null;
        }

        final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        final String state = EnvironmentCompat.getStorageState(dcim);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            // 外部存储不存在
            return null;
        }

        File file = new File(dcim, context.getPackageName() + File.separator + "images" + File.separator);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }

        // The name is made unique per millisecond, for example image_<millis>.jpg.
        File dest = new File(file, "image_" + System.currentTimeMillis() + ".jpg");
        if (!dest.exists() && !dest.createNewFile()) {
            return null;
        }

        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            source = Okio.buffer(Okio.source(src));
            sink = Okio.buffer(Okio.sink(dest));
            sink.writeAll(source);
            sink.flush();
        } finally {
            if (sink != null) {
                sink.close();
            }
            if (source != null) {
                source.close();
            }
        }

        return dest.getAbsolutePath();
    }

    /**
     * 获得一个绘画结果
     *
     * @param gameId gameId
     * @param userId userId
     * @return draw record
     * @throws IOException read
     */
    @Nullable
    public static DrawRecord getDrawRecord(long gameId, String userId) throws IOException {
        Draw.SRoomInfo roomInfo = DrawGameState.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return null;
        }

        if (userId == null) {
            return null;
        }

        String root = PathUtil.getInstance().getImagesDir();
        String roomNo = roomInfo.getRoomNo();
        // The lookup goes through ensureDirectory and ensureFile, so it creates the folder and an
        // empty info.json when they are absent. That case then returns null.
        File file = ensureDirectory(root,
                "draw" + File.separator + roomNo + File.separator + gameId + File.separator);
        File infoFile = ensureFile(file, "info.json");
        ArrayList<DrawRecord> records = loadRecords(infoFile);
        if (records == null || records.size() == 0) {
            return null;
        }

        for (DrawRecord record : records) {
            if (userId.equals(record.userId)) {
                return record;
            }
        }

        return null;
    }

    /**
     * 获得path下name的文件夹, 不存在则创建
     *
     * @param path 路径
     * @param name 文件夹名
     * @return 文件夹
     */
    @Nullable
    private static File ensureDirectory(String path, String name) {
        File file = new File(path, name);
        // Returns null only when the path is absent and mkdirs fails.
        if (file.exists() || file.mkdirs()) {
            return file;
        } else {
            return null;
        }
    }

    private static boolean compressBitmapToFile(Bitmap bitmap, File destFile) throws IOException {
        FileOutputStream outStream;
        outStream = new FileOutputStream(destFile);
        // The JPEG is written at quality 100. The stream is flushed and closed after compress, and
        // compress's result is returned.
        boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        outStream.flush();
        outStream.close();
        return success;
    }

    /**
     * 获得file下名为fileName的文件, 不存在则创建
     *
     * @param file 所在文件夹
     * @param fileName 文件名
     */
    @Nullable
    private static File ensureFile(File file, String fileName) throws IOException {
        File result = new File(file, fileName);
        if (result.exists() || result.createNewFile()) {
            return result;
        } else {
            return null;
        }
    }

    /**
     * The whole file is overwritten with the JSON of the full list.
     */
    private static void saveRecords(File file, ArrayList<DrawRecord> records) throws IOException {
        BufferedSink sink = null;
        try {
            String json = HSON.toJson(records);
            sink = Okio.buffer(Okio.sink(file));
            sink.writeUtf8(json);
            sink.flush();
        } finally {
            if (sink != null) {
                sink.close();
            }
        }
    }

    private static ArrayList<DrawRecord> loadRecords(File file) throws IOException {
        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(file));
            String text = source.readUtf8();
            // An empty text or "[]" gives a new empty list without parsing.
            if (TextUtils.isEmpty(text) || "[]".equals(text)) {
                return new ArrayList<>();
            }

            return HSON.parseType(text, new TypeToken<ArrayList<DrawRecord>>() {});
        } finally {
            if (source != null) {
                source.close();
            }
        }
    }



}
