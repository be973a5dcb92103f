/*
 * Drives QQ and QQ Zone sharing through the Tencent SDK. A lazily created single instance reads
 * the app id from ShareSDKFactory, creates one Tencent object, and registers an activity-result
 * callback with LtsSdkInterface that passes results to qqShareListener. share builds a Bundle for
 * the content type and target and sends it through mTencent. qqShareListener reports the outcome
 * to the listener stored by the latest share call. When flag, set by getShareContent, is 0 or 1,
 * it also posts the status to a server on a background thread and clears isQR_Code_Share. The
 * static QR fields are assigned by other code and read here.
 */
package com.lt.sharechannel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lt.bean.ShareContent;
import com.lt.factory.ShareSDKFactory;
import com.lt.innerinterface.ActivityCallbackAdapter;
import com.lt.innerinterface.ShareInfo;
import com.lt.net.LTCreateQRBitmapUtil;
import com.lt.net.LTHttpClientUtil;
import com.lt.outinterface.LtsSdkInterface;
import com.lt.outinterface.ShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 腾讯分享
 *
 */
public class TxShareFunction {
    private static final String TAG = "LtShareSDK_TxShareFunction";


    /**
     * Holds the activity for the Runnable posted by shareTxtToQQ, which runs later on the main
     * thread.
     */
    private Activity activityQQ;

    private Tencent mTencent;
    private String mAppid;

    /**
     * Kept in a field for the same posted Runnable, so a second text share made before it runs
     * replaces the Bundle it sends.
     */
    private Bundle paramsQQ;

    /**
     * Replaced by every share call, so a Tencent callback always reaches the most recent caller's
     * listener.
     */
    private ShareListener shareListener;

    private static Handler mMainHandler = null;
    private static Object mMainHandlerLock = new Object();

    /**
     * Static, so it applies to every share until one of the qqShareListener callbacks, or the next
     * plain share in LtsSdkInterface, resets it.
     * When true, image shares send tempImgPath instead of the caller's image.
     */
    public static boolean isQR_Code_Share = false; //默认不需要添加二维码
    /**
     * Stays 0 until getShareContent sets it, so callbacks still report, with null product_id,
     * shareid and share_type.
     */
    private int flag;
    private String share_type;
    private ShareContent content;
    private String product_id;
    private String shareid;

    /**
     * These QR settings are passed unchanged to create_QRCodeImgLocalPath; when task_url_qq is
     * non-empty it also replaces weblk as targetUrl in both web shares.
     */
    public static String l;
    public static int size;
    public static int x;
    public static int y;
    public static int r;
    public static int g;
    public static int b;
    public static boolean isShowbg;
    public static String imgPath;
    public static String tempImgPath;
    public static String task_url_qq;

    private TxShareFunction() {
    }

    private static TxShareFunction instance;

    /**
     * Created on first use without locking.
     */
    public static TxShareFunction getInstance() {
        if (instance == null) {
            instance = new TxShareFunction();
        }
        return instance;
    }

    private void GetParamFromManifest(Activity activity) {
        mAppid = ShareSDKFactory.getInstance(activity).getShareTxMAppid();
    }

    /**
     * 给QQ 和 QQZone 分享加载二维码
     * @param activity
     */
    public void loadQR_Code(Activity activity,boolean isQQ){
        // Both branches make the same call and differ only in the last argument: 0 for QQ, 1 for
        // QQ Zone. With QR sharing off, the method only logs.
        if (isQR_Code_Share){
            if (isQQ) {
                LTCreateQRBitmapUtil.getInstance().create_QRCodeImgLocalPath(imgPath, task_url_qq, l, size, x, y, r, g, b, isShowbg, 0);
            }else{
                LTCreateQRBitmapUtil.getInstance().create_QRCodeImgLocalPath(imgPath, task_url_qq, l, size, x, y, r, g, b, isShowbg, 1);
            }
        }else{
            Log.i(TAG,"isQR_Code_Share: "+isQR_Code_Share);
        }
    }

    public void init(Activity activity) {
        reinit(activity);
        Log.i(TAG, "mAppid=" + mAppid);
        LtsSdkInterface.getInstance().setActivityCallBackListener(new ActivityCallbackAdapter() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.i(TAG, "Tx_onActivityResult");
                // Every activity result goes to the Tencent SDK with qqShareListener, so share
                // outcomes reach the callbacks below.
                Tencent.onActivityResultData(requestCode, resultCode, data,
                        qqShareListener);

                // For this request code and the three listed result codes, the data is also passed
                // to handleResultData.
                if (requestCode == 10100) {
                    if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                        Tencent.handleResultData(data, qqShareListener);
                    }
                }

                // Calls the adapter's own handling after the Tencent processing.
                super.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    private void reinit(Activity activity) {
        // The app id is read only while empty, and the Tencent object is created once, bound to
        // the first activity passed in; later activities do not replace it.
        if (TextUtils.isEmpty(mAppid)) {
            GetParamFromManifest(activity);
        }
        if (mTencent == null) {
            mTencent = Tencent.createInstance(mAppid, activity);
        }
    }

    /**
     * The type picks txt, img or web. Any other type, or a null mTencent, sends nothing, and the
     * listener is never called.
     */
    public void share(Activity activity, ShareInfo info, ShareListener listener, boolean isQQ) {
        reinit(activity);
        // Stored before dispatch so that any callback from this request sees this listener.
        shareListener = listener;
        String title = info.getTitle();
        String desc = info.getDesc();
        String weblk = info.getWeblk();
        String img = info.getImg();
        String appname = info.getAppname();
        String thulk = info.getThulk();

        if (mTencent != null) {
            if (isQQ) {
                // 分享到qq
                switch (info.getType()) {
                case txt:
                    shareTxtToQQ(activity, desc);
                    break;
                case img:
                    shareImgToQQ(activity, img, appname);
                    break;
                case web:
                    shareWebToQQ(activity, title, desc, weblk, thulk, appname, qqShareListener);
                    break;
                default:
                    break;
                }
            } else {
                // 分享到qq空间
                switch (info.getType()) {
                case txt:
                    shareTxtToQZ(activity, desc);
                    break;
                case img:
                    shareImgToQZ(activity, img, appname);
                    break;
                case web:
                    // The QQ Zone web share uses img as its picture, while the QQ web share uses
                    // thulk.
                    shareWebToQZ(activity, title, desc, weblk, img);
                    break;
                default:
                    break;
                }
            }
        }

    }

    /**
     * The lock keeps two threads from both creating the main-thread Handler when it is first
     * needed.
     */
    public static Handler getMainHandler() {
        if (mMainHandler == null) {
            synchronized (mMainHandlerLock) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mMainHandler;
    }

    /**
     * Sends through publishToQzone rather than shareToQQ, and does so from a Runnable posted to
     * the main thread; that is why the activity and Bundle are stored in fields.
     */
    private void shareTxtToQQ(final Activity activityQQ, String desc) {
        this.activityQQ = activityQQ;
        paramsQQ = new Bundle();
        paramsQQ.putInt("req_type", 1);
        paramsQQ.putString("summary", desc);
        getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                // Checked again because the Runnable runs later.
                if (mTencent != null) {
                    mTencent.publishToQzone(TxShareFunction.this.activityQQ, paramsQQ, qqShareListener);
                }
            }
        });

    }

    private void shareImgToQQ(Activity activity, String thumbPath, String appname) {
        Bundle params = new Bundle();
        // appName is added only when it is neither null nor empty.
        if (!(appname == null || appname.equals(""))) {
            params.putString("appName", appname);
        }

        // With QR sharing on, the caller's image path is ignored and tempImgPath is sent instead.
        if (isQR_Code_Share) {
            params.putString("imageLocalUrl", tempImgPath);
            Log.e(TAG, "========2222222222222========tempImgPath:" + tempImgPath);
        } else {
            params.putString("imageLocalUrl", thumbPath);
        }

        params.putInt("req_type", 5);
        mTencent.shareToQQ(activity, params, qqShareListener);
    }

    /**
     * share passes qqShareListener as the callback; other callers may pass their own.
     */
    public void shareWebToQQ(Activity activity, String title, String desc, String weblk,
                             String thulk, String appname,
                             IUiListener callback) {
        Bundle params = new Bundle();
        if (!(appname == null || appname.equals(""))) {
            params.putString("appName", appname);
        }

        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);

        // A non-empty task_url_qq wins: with task_url_qq "" and weblk set, weblk becomes
        // targetUrl.
        if (!TextUtils.isEmpty(task_url_qq)) {
            Log.i(TAG, "task_url_qq: " + task_url_qq);
            params.putString("targetUrl", task_url_qq);
        } else {
            params.putString("targetUrl", weblk);
        }

        // The thumbnail is attached only when flag is 0. With flag 1 the QQ web share carries no
        // imageUrl.
        if (!TextUtils.isEmpty(thulk) && flag == 0) {
            params.putString("imageUrl", thulk);
        }
        mTencent.shareToQQ(activity, params, callback);
    }

    private void shareTxtToQZ(Activity activity, String desc) {
        final Bundle bdParams = new Bundle();
        bdParams.putInt("req_type", 3);
        bdParams.putString("summary", desc);
        bdParams.putInt("cflag", 1);
        mTencent.shareToQQ(activity, bdParams, qqShareListener);
    }

    private void shareImgToQZ(Activity activity, String thumbPath, String appname) {
        Log.i(TAG,"start share img to Qzone!! img local path: "+thumbPath);
        final Bundle bdParams = new Bundle();
        bdParams.putInt("req_type", 5);

        // Same QR swap as the QQ image share.
        if (isQR_Code_Share){
            bdParams.putString("imageLocalUrl", tempImgPath);
        }else{
            bdParams.putString("imageLocalUrl", thumbPath);
        }


        bdParams.putInt("cflag", 1);
        mTencent.shareToQQ(activity, bdParams, qqShareListener);
    }

    private void shareWebToQZ(Activity activity, String title, String desc, String weblk,
                              String thumbPath) {
        final Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", title);
        if (title != null || !"".equals(title)) {
            params.putString("summary",
                    desc);
        }
        if (!TextUtils.isEmpty(task_url_qq)) {
            Log.i(TAG, "task_url_qq: " + task_url_qq);
            params.putString("targetUrl", task_url_qq);
        } else {
            params.putString("targetUrl", weblk);
        }

        // imageLocalUrl is set even when thumbPath is null or empty. The imageUrl list, holding
        // that single path, is added only when thumbPath is non-empty.
        params.putString("imageLocalUrl", thumbPath);
        if (!TextUtils.isEmpty(thumbPath)) {
            ArrayList<String> imageUrls = new ArrayList<String>();
            Log.i(TAG,"thumbPath :"+thumbPath);

            imageUrls.add(thumbPath);
            params.putStringArrayList("imageUrl",
                    imageUrls);
        }
        params.putInt("cflag", 1);

        mTencent.shareToQQ(activity, params, qqShareListener);
    }

    /**
     * The caller is notified first, with codes -1, 0 and -2; the server report ("1", "0", "2") and
     * the QR reset happen only for flag 0 or 1. With any other flag, isQR_Code_Share stays on for
     * later shares.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onError(UiError e) {
            // shareListener is null if no share call has stored a listener before this callback
            // fires.
            shareListener.fail(-1, "error. codo=" + e.errorCode);
            if (flag == 0 || flag == 1) {
                reportServer("1");
                Log.i(TAG, "report error");
                isQR_Code_Share = false;
                Log.i(TAG,"ERROR_isQR_Code_Share: "+isQR_Code_Share);
            }
        }

        @Override
        public void onComplete(Object response) {
            shareListener.complete(0, "success.");
            if (flag == 0 || flag == 1) {
                reportServer("0");
                Log.i(TAG, "report success");
                isQR_Code_Share = false;
                Log.i(TAG,"SUCCESS_isQR_Code_Share: "+isQR_Code_Share);
            }
        }

        @Override
        public void onCancel() {
            shareListener.cancle(-2, "cancel");
            if (flag == 0 || flag == 1) {
                reportServer("2");
                Log.i(TAG, "report cancel");
                isQR_Code_Share = false;
                Log.i(TAG,"CANCLE_isQR_Code_Share: "+isQR_Code_Share);
            }
        }
    };

    /**
     * A null content leaves the earlier values in place. share_type is always "qq", including for
     * QQ Zone shares.
     */
    public void getShareContent(ShareContent shareContent) {
        content = shareContent;
        Log.i(TAG, "content:" + content);
        if (content != null) {
            product_id = content.getProduct_id();
            shareid = String.valueOf(content.getShareid());
            share_type = "qq";
            flag = content.getFlag();
        }

    }

    /**
     * Sends the four values as form pairs on a new thread, so the callback does not wait for the
     * request. The request's result is not read.
     */
    private void reportServer(String share_status) {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("product_id", product_id));
        params.add(new BasicNameValuePair("shareid", shareid));
        params.add(new BasicNameValuePair("share_status", share_status));
        params.add(new BasicNameValuePair("share_type", share_type));

        Log.i(TAG, "product_id:" + product_id + "shareid:" + shareid
                + "share_status:" + share_status + "share_type:" + share_type);
        Log.i(TAG, "reportUrl:http://p.sharesdk.example/sdkwcshare/isShared?product_id="
                + product_id
                + "&shareid=" + shareid
                + "&share_status=" + share_status
                + "&share_type=" + share_type);
        new Thread(new Runnable() {
            public void run() {
                LTHttpClientUtil.HttpPostRequest("http://p.sharesdk.example/sdkwcshare/isShared", params);
            }
        }).start();
    }

}
