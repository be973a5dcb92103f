/*
 * Background service that turns a UserProfile into a published post: remark holds local image
 * paths separated by ':', and name identifies the post. startUpload compresses every image at
 * once, uploadAllImages uploads the compressed files, and publishDynamic sends the remote URLs
 * with the profile's sign and lastActive. Each stage collects a merged stream, restores order by
 * the index each item carries, and starts the next stage from its completion action. Results leave
 * through EventBus: ResultHolder for a server reply, and DynamicPublishFailedEvent for upload or
 * network failures.
 */
package com.zenmelin.lrs.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zenmelin.lrs.event.DynamicPublishFailedEvent;
import com.zenmelin.lrs.event.ResultHolder;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.LrsHttpClient;
import com.zenmelin.lrs.http.body.PostBody;
import com.zenmelin.lrs.http.result.CommentPostResult;
import com.zenmelin.lrs.ktx.ServiceExtKt;
import com.zenmelin.lrs.manager.ImageUploadManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.pojo.UserProfile;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.ImageUtil;
import com.zenmelin.wolf.common.util.Md5Utils;
import com.zenmelin.wolf.common.util.PathUtil;
import com.zenmelin.wolf.common.util.compress.ImageCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadImageService extends IntentService {

    private List<PendingImage> pendingImages = new ArrayList<>();   //图片压缩完成后待上传的图片
    private List<ObservableSource<PendingImage>> compressObservables = new ArrayList<>();   //图片压缩Observable

    private List<EncodedImage> encodedImages = new ArrayList<>();    //图片上传完成后的集合
    private List<ObservableSource<EncodedImage>> encodeObservables = new ArrayList<>();    //图片上传Observable

    /**
     * Holds the subscriptions made by all three stages.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public UploadImageService() {
        super("uploadImageService");
    }

    @Override
    public void onDestroy() {
        // On API 26 and up the foreground notification is removed before the service goes away.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            UserProfile userProfile = (UserProfile) intent.getSerializableExtra("dynamic");
            startUpload(userProfile);
        }
    }


    /**
     * Stores the profile under "dynamic", the key onHandleIntent reads back.
     */
    public static void start(Context context, UserProfile userProfile) {
        Intent intent = new Intent(context, UploadImageService.class);
        intent.putExtra("dynamic", userProfile);
        ServiceExtKt.startCompatService(context, intent, false);
    }

    /**
     * With an empty remark no compression is started. The empty merge completes at once,
     * uploadAllImages gets an empty list, and the post is published with no images.
     */
    private void startUpload(final UserProfile profile) {
        final List<PendingImage> pendingImages = new ArrayList<>();
        final List<ObservableSource<PendingImage>> compressObservables = new ArrayList<>();
        if (!TextUtils.isEmpty(profile.remark)) {
            //先把一个dynamic上的图片压缩
            String[] paths = profile.remark.split(":");

            for (int i = 0; i < paths.length; i++) {
                ObservableSource<PendingImage> pendingImage = compressImage(profile.name, i, paths[i]);
                compressObservables.add(pendingImage);
            }
        }

        // merge emits images in the order they finish compressing, not in path order.
        // observeOn(io) runs the callbacks below on an io thread.
        Disposable disposable = Observable.merge(compressObservables).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PendingImage>() {
                    @Override
                    public void accept(PendingImage pendingImage) throws Exception {
                        pendingImages.add(pendingImage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A single failed compression ends the merged stream without running the
                        // completion action. Nothing is uploaded or published, and no event is
                        // posted.
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //压缩成功
                        List<PendingImage> list = new ArrayList<>();
                        for (PendingImage pendingImage : pendingImages) {
                            // Only entries tagged with this dynamic's id are kept.
                            if (pendingImage.getDynamicId().equals(profile.name)) {
                                list.add(pendingImage);
                            }
                        }
                        // Sorting by the carried index puts the images back in their order in
                        // remark.
                        Collections.sort(list);
                        uploadAllImages(profile, list);
                    }
                });
        disposables.add(disposable);
    }

    //压缩图片
    public ObservableSource<PendingImage> compressImage(final String dynamicId, final int index, final String path) {
        // The output name is an MD5 of "dynamic", the session key, the index, "_" and the current
        // time in milliseconds. Images of one post differ by index, and repeated runs differ by
        // time.
        String sessionKey = UserSession.getInstance().getSessionKey();
        final String fileName = Md5Utils.md5("dynamic" + sessionKey + index + "_" + System.currentTimeMillis());
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<File> e) throws Exception {
                File file = new File(path);
                if (file.exists()) {
                    e.onNext(file);
                    e.onComplete();
                } else {
                    // A missing source file turns into an error on this stream, which ends the
                    // whole merged compression stage.
                    e.onError(new NullPointerException("file is not exist"));
                }
            }
        }).flatMap(new Function<File, ObservableSource<File>>() {
            @Override
            public ObservableSource<File> apply(@NonNull File file) throws Exception {

                // The compressed JPEG goes under the images directory, using the MD5 name as its
                // target and a maximum width of 800.
                return ImageCompressor.create(file, new File(PathUtil.getInstance().getImagesDir()))
                        .setTargetDir(fileName)
                        .setMaxWidth(800)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setQuality(4)
                        .launch();
            }
        }).flatMap(new Function<File, ObservableSource<PendingImage>>() {
            @Override
            public ObservableSource<PendingImage> apply(File file) throws Exception {
                AppLogger.logTaggedWarn("tag", "Luban压缩后:" + ImageUtil.getFileSize(file.getPath(), 1024));
                AppLogger.logTaggedWarn("tag", "文件路径：" + file.getAbsolutePath());
                // The original index is kept so that startUpload can restore path order after the
                // merge.
                return Observable.just(new PendingImage(dynamicId, index, file.getAbsolutePath()));
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Each upload is indexed by its position in the sorted list, so the index order is the order
     * the paths had in remark.
     */
    private void uploadAllImages(final UserProfile profile, List<PendingImage> list) {

        final List<EncodedImage> encodedImages = new ArrayList<>();
        final List<ObservableSource<EncodedImage>> encodeObservables = new ArrayList<>();

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ObservableSource<EncodedImage> observable = encodeImage(profile.name, i, list.get(i).path);
                encodeObservables.add(observable);
            }
        }

        // A failed upload ends the stage, posts DynamicPublishFailedEvent, and skips publishing.
        Disposable disposable = Observable.merge(encodeObservables).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncodedImage>() {
                    @Override
                    public void accept(EncodedImage encodedImage) throws Exception {
                        encodedImages.add(encodedImage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        EventBus.getDefault().post(new DynamicPublishFailedEvent());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        List<EncodedImage> list = new ArrayList<>();
                        for (EncodedImage encodedImage : encodedImages) {
                            if (encodedImage.getDynamicId().equals(profile.name)) {
                                list.add(encodedImage);
                            }
                        }

                        // Sorting by index lines up the remote strings in remark order before they
                        // are extracted for the request.
                        Collections.sort(list);

                        List<String> re = new ArrayList<>();
                        for (EncodedImage image : list) {
                            re.add(image.path);
                        }

                        publishDynamic(profile, re);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The record in ImageUploadManager is deleted whether the server accepts or rejects the post,
     * and ResultHolder carries the success flag with the returned data. A network error leaves the
     * record in place and posts DynamicPublishFailedEvent.
     */
    private void publishDynamic(final UserProfile profile, List<String> localRemoteUrl) {
        Disposable disposable = ApiClient.getApi().publishDynamic(new PostBody(profile.sign, true, localRemoteUrl, String.valueOf(profile.lastActive)))
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<CommentPostResult>>() {
                    @Override
                    public void accept(ApiResult<CommentPostResult> result) throws Exception {
                        if (result.isSuccess()) {
                            ImageUploadManager.getInstance().deleteRecord(profile);
                            EventBus.getDefault().post(new ResultHolder(true, result.data));
                        } else {
                            //服务器返回失败
                            ImageUploadManager.getInstance().deleteRecord(profile);
                            EventBus.getDefault().post(new ResultHolder(false, result.data));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //网络请求失败
                        EventBus.getDefault().post(new DynamicPublishFailedEvent());
                    }
                });
        disposables.add(disposable);
    }

    private ObservableSource<EncodedImage> encodeImage(final String dynamicId, final int index, final String path) {
        File file = new File(path);

        if (!file.exists()) {
            return null;
        }

        // Each string that uploadAvatar returns is wrapped with the post id and index, so
        // uploadAllImages can filter and sort the results.
        return LrsHttpClient.uploadAvatar(path, false).map(new Function<String, EncodedImage>() {
            @Override
            public EncodedImage apply(String s) throws Exception {
                return new EncodedImage(dynamicId, index, s);
            }
        });
    }

    /**
     * Ordered by index alone. compareTo casts its argument, so comparing with any other type
     * throws ClassCastException.
     */
    public class PendingImage implements Comparable {
        private int index;
        private String dynamicId;
        private String path;

        public PendingImage(String dynamicId, int index, String path) {
            this.dynamicId = dynamicId;
            this.index = index;
            this.path = path;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        @Override
        public int compareTo(Object o) {
            return compareIndex((PendingImage) o);
        }

        public int compareIndex(PendingImage pendingImage) {
            return this.index - pendingImage.index;
        }
    }

    /**
     * Same ordering as PendingImage. Here path holds the string returned by the upload rather than
     * a local file path.
     */
    public class EncodedImage implements Comparable {
        private int index;
        private String dynamicId;
        private String path;

        public EncodedImage(String dynamicId, int index, String path) {
            this.dynamicId = dynamicId;
            this.index = index;
            this.path = path;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        @Override
        public int compareTo(Object o) {
            return compareIndex((EncodedImage) o);
        }

        public int compareIndex(EncodedImage encodedImage) {
            return this.index - encodedImage.index;
        }
    }
}
