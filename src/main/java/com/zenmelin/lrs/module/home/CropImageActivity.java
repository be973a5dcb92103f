/*
 * Lets the user crop a picture given by file path and returns the path of a saved, compressed JPEG
 * as the activity result. handleIntent stores the path. initViews creates the disposable container
 * and loads the picture through Glide into the CropView at screen-width size. The toolbar submit
 * button then crops, writes and compresses the image on an io thread. Back on the main thread it
 * sets RESULT_OK with the file path under "crop_result" and finishes; on any error it shows a
 * toast and stays open, and pending work is disposed in onDestroy.
 */
package com.zenmelin.lrs.module.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.GlideUtils;
import com.zenmelin.wolf.common.util.ImageUtil;
import com.zenmelin.wolf.common.util.Md5Utils;
import com.zenmelin.wolf.common.util.PathUtil;
import com.zenmelin.wolf.common.util.compress.ImageCompressor;
import com.lyft.android.scissors.CropView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 图片裁剪
 */
public class CropImageActivity extends LrsCommonMVCActivity {

    /**
     * Found in initToolbar and read by both the image load callback and the crop pipeline, so both
     * need it to be set first.
     */
    CropView cropView;

    /**
     * Source file path from the "path" extra; it stays null when no intent arrives, and then
     * initViews loads nothing.
     */
    private String imagePath;

    /**
     * Created in initViews and disposed in onDestroy; onBtnSubmitClicked adds to it, so it needs
     * initViews to have run.
     */
    private CompositeDisposable disposables;

    @Override
    protected void handleIntent(Intent intent, Bundle bundle) {
        super.handleIntent(intent, bundle);
        if (intent != null) {
            imagePath = intent.getStringExtra("path");
        }
    }

    @Override
    protected boolean initWindow(Bundle bundle) {
        boolean res = super.initWindow(bundle);
        // setNavigationBarColor exists only from API 21, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        return res;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("图片裁剪", ResourceHelper.getDrawable("ui_btn_common_baocun"));
        cropView = (CropView) findViewById(ResourceHelper.getId("cropImageView"));
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayout("activity_crop_image");
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("layout_pohoto_selecotr_page");
    }

    @Override
    public void onBtnSubmitClicked(View v) {
        super.onBtnSubmitClicked(v);
        // The name is an MD5 of a fixed prefix, the session key and the current millisecond time,
        // so each submit writes a new file instead of reusing an earlier crop's name.
        String md5Head = Md5Utils.md5("avatar" + UserSession.getInstance().getSessionKey() + "_" + System.currentTimeMillis());
        final File outFile = new File(PathUtil.getInstance().getImagesDir(), md5Head+".jpg");

        showLoading("正在处理...");

        // The chain runs crop, save, then compress; an error from any step skips the remaining
        // steps and goes to the error consumer.
        Observable observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> e) throws Exception {
                // The crop runs inside subscribe, which subscribeOn places on the io scheduler.
                Bitmap bitmap = cropView.crop();
                if(bitmap != null) {
                    e.onNext(bitmap);
                    e.onComplete();
                }else {
                    // A null crop becomes an error, so the user sees the retry toast instead of
                    // nothing happening.
                    e.onError(new NullPointerException("bitmap is null"));
                }
            }}).map(new Function<Bitmap, File>() {
            @Override
            public File apply(@NonNull Bitmap bitmap) throws Exception {
                // Writes the full cropped bitmap to outFile first, because the compressor reads
                // its input from that file.
                ImageUtil.saveBitmap(bitmap, outFile.getPath());
                return outFile;
            }
        }).flatMap(new Function<File, ObservableSource<File>>() {
            @Override
            public ObservableSource<File> apply(@NonNull File file) throws Exception {
                // The compressor's emissions pass straight through flatMap, so the consumer
                // receives the compressor's output file rather than outFile; md5Head goes to
                // setTargetDir, with limits of 500 wide and 800 high, JPEG format and quality 4.
                return ImageCompressor.create(file, new File(PathUtil.getInstance().getImagesDir()))
                        .setTargetDir(md5Head)
                        .setMaxWidth(500)
                        .setMaxSize(800)
                        .setMaxHeight(800)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setQuality(4)
                        .launch();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Subscribing starts the chain, and the disposable is kept so onDestroy can cancel a crop
        // still running when the activity closes.
        disposables.add(observable.subscribe(new Consumer<File>() {
            @Override
            public void accept(@NonNull File file) throws Exception {
                AppLogger.logTaggedWarn("tag", "Luban压缩后:" + ImageUtil.getFileSize(file.getPath(), 1024));
                AppLogger.logTaggedWarn("tag", "文件路径："+ file.getAbsolutePath());
                Intent intent = new Intent();
                // The caller reads the final absolute path from the "crop_result" extra of the
                // returned intent.
                intent.putExtra("crop_result", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                hideLoading();
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On failure the activity stays open so the user can adjust the crop and submit
                // again.
                showToast("裁剪出错，请重试！");
                hideLoading();
            }
        }));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        disposables = new CompositeDisposable();
        if(imagePath !=null) {
            // Screen width is used for both override dimensions, so Glide loads the image within a
            // square bound of screen width by screen width.
            GlideUtils.with(this).asBitmap().load(new File(imagePath)).setOverrideSize(DensityUtil.getScreenWidth(activity), DensityUtil.getScreenWidth(activity)).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    if(resource != null) {
                        cropView.setImageBitmap(resource);
                    }else {
                        CropImageActivity.this.showToast("图片加载失败");
                    }
                    verifyDigest(true);
                }
            });
        }
    }

    /**
     * Returns false only when the platform has no SHA-256 MessageDigest; the digest is created per
     * call and not kept.
     */
    private boolean verifyDigest(boolean v) {
        try {
            Downsampler.ALLOW_HARDWARE_CONFIG.update(v, MessageDigest.getInstance("SHA-256"));
            return true;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 启动
     * @param host activity
     * @param path 图片路径
     * @param requestCode 请求码
     */
    public static void startForResult(Activity host, String path, int requestCode) {

        // The path travels as the "path" extra that handleIntent reads back.
        Intent intent = new Intent(host, CropImageActivity.class);
        intent.putExtra("path", path);
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initViews created the container.
        if(disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
