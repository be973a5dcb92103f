/*
 * Drives the share kit through LtsSdkInterface against ShareHost, a local server that plain HTTP
 * requests reach through the proxy properties set in setUp. A test puts task data and image files
 * on the host, opens a share board, reads its grid labels, clicks one, and checks the intent sent
 * to the target app, the answer given to the ShareListener, and the report the host received.
 * Answers are kept as strings in results so a whole sequence is compared at once. The helpers at
 * the end poll while idling the main looper, so results needing posted work or a network round
 * trip are awaited rather than raced.
 */
package com.lt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lt.chanelsharecback.WBShareActivity;
import com.lt.factory.ResourceLoader;
import com.lt.outinterface.LtsSdkInterface;
import com.lt.outinterface.ShareListener;
import com.lt.sharechannel.TxShareFunction;
import com.lt.sharechannel.WbShareFunction;
import com.lt.sharechannel.WxShareFunction;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.zenmelin.share.ShareApps;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.share.ShareHost;

@RunWith(RobolectricTestRunner.class)
public class LtShareKitTest {
    private ShareHost host;
    private Activity activity;
    /**
     * Each listener call appends its kind and code, so one success prints as [complete 0].
     */
    private final List<String> results = new ArrayList<>();
    private final ShareListener listener = new ShareListener() {
        public void complete(int code, String msg) { results.add("complete " + code); }
        public void fail(int code, String msg) { results.add("fail " + code); }
        public void cancle(int code, String msg) { results.add("cancel " + code); }
    };

    @Before
    public void setUp() throws Exception {
        host = new ShareHost().start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(host.getPort()));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init gets an empty callback; the tests observe only the share listener.
        LtsSdkInterface.getInstance().init(activity, (code, msg) -> { });
        // the kit keeps QR mode in static fields; each test starts without it
        TxShareFunction.isQR_Code_Share = WxShareFunction.isQR_Code_Share = WbShareFunction.isQR_Code_Share = false;
    }

    @After
    public void tearDown() {
        // Clearing the properties before stopping the host keeps later code from sending requests
        // to a port no longer served.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        host.stop();
    }

    @Test
    public void poolShareToWechatReportsOutcomeToListenerAndShareHost() throws Exception {
        ShareApps.installWechat();
        // The file key is the image URL without its scheme, matching random_img below.
        host.putFile("img.share.example/pool/a.png", png());
        // putTask returns the id the host later expects in the report's shareid.
        int shareId = host.putTask("p1", "t1", "c1", new JSONObject().put("task_name", "开心狼人")
                .put("task_content", "一起来玩").put("task_type", 0)
                .put("random_img", "http://img.share.example/pool/a.png").put("weixin", "http://www.web.example/s"));

        LtsSdkInterface.getInstance().SharePool("p1", "t1", "c1", null, null, null, listener);
        Dialog dialog = waitForShareDialog();
        // A pool share with an image lists all five targets.
        assertEquals("[QQ, QQ空间, 新浪微博, 微信好友, 微信朋友圈]", labels(dialog).toString());

        click(dialog, "微信好友");
        // WeChat is reached by a plain startActivity recorded on the application, unlike QQ below,
        // which is started for a result from the activity.
        Intent toWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        ShareApps.wechatReplies(0);

        // The check comes right after wechatReplies with no wait, so the answer is recorded before
        // that call returns.
        assertEquals("[complete 0]", results.toString());
        // The report arrives over HTTP after the answer, so the first one is awaited; its host
        // field names the report server the kit called.
        Map<String, String> report = waitFor(() -> host.getReports().isEmpty() ? null : host.getReports().get(0));
        assertEquals("share-report.example", report.get("host"));
        assertEquals(String.valueOf(shareId), report.get("shareid"));
        assertEquals("0", report.get("share_status"));
        assertEquals("weixin", report.get("share_type"));
    }

    @Test
    public void qrPoolShareToQQComposesTaskLinkOverBackgroundAndAnswersThroughActivityResult() throws Exception {
        // Only QQ is installed, yet the board still lists WeChat, so install state does not filter
        // the grid.
        ShareApps.install("com.tencent.mobileqq");
        File background = new File(activity.getCacheDir(), "bg.png");
        // A plain white background, so decodeQr later sees only the code against an even field.
        Bitmap white = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(background)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.putTask("p1", "t2", "c1", new JSONObject().put("task_name", "开心狼人").put("task_content", "扫码来玩")
                .put("task_type", 0).put("qq", "http://www.web.example/qq"));

        // This task has a qq link and no random_img; the image QQ receives is a local file.
        LtsSdkInterface.getInstance().SharePool_QRCode("p1", "t2", "c1", background.getPath(), 200, 50, 50, 0, 0, 0, true, listener);
        Dialog dialog = waitForShareDialog();
        // QR shares hide Weibo
        assertEquals("[QQ, QQ空间, 微信好友, 微信朋友圈]", labels(dialog).toString());

        click(dialog, "QQ");
        // The QQ answer can only come back through onActivityResult, which the test calls by hand
        // below.
        ShadowActivity.IntentForResult toQQ = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("com.tencent.mobileqq", toQQ.intent.getPackage());
        // Decoding the sent image and getting the task's qq URL shows the QR encodes the task
        // link.
        assertEquals("http://www.web.example/qq", decodeQr(toQQ.intent.getStringExtra("imageLocalUrl")));

        // the host activity hands QQ's answer on, as the kit asks
        LtsSdkInterface.getInstance().onActivityResult(toQQ.requestCode, Activity.RESULT_OK, new Intent());
        // The recorded requestCode with RESULT_OK yields complete 0 at once.
        assertEquals("[complete 0]", results.toString());
        Map<String, String> report = waitFor(() -> host.getReports().isEmpty() ? null : host.getReports().get(0));
        // QQ reports go to a different report host than the WeChat one in the first test.
        assertEquals("p.sharesdk.example", report.get("host"));
        assertEquals("qq", report.get("share_type"));
        assertEquals("0", report.get("share_status"));
    }

    @Test
    public void imageShareAfterClosedQrBoardSendsTheGivenImageAndOffersWeibo() throws Exception {
        ShareApps.install("com.tencent.mobileqq");
        File background = new File(activity.getCacheDir(), "bg.png");
        File picture = new File(activity.getCacheDir(), "picture.png");
        // Both files hold the same 64x64 PNG; only their paths differ, which is what the intent
        // check tells apart.
        try (FileOutputStream out = new FileOutputStream(background); FileOutputStream pic = new FileOutputStream(picture)) {
            out.write(png());
            pic.write(png());
        }
        host.putTask("p1", "t2", "c1", new JSONObject().put("task_name", "开心狼人").put("task_content", "扫码来玩")
                .put("task_type", 0).put("qq", "http://www.web.example/qq"));
        LtsSdkInterface.getInstance().SharePool_QRCode("p1", "t2", "c1", background.getPath(), 40, 10, 10, 0, 0, 0, true, listener);
        // the user backs out of the QR board
        waitForShareDialog().onBackPressed();

        // ShareImage after backing out shows whether the QR mode of the earlier call carries over.
        LtsSdkInterface.getInstance().ShareImage("开心狼人", "截图", picture.getPath(), "开心狼人", listener);
        Dialog dialog = waitForShareDialog();
        // Weibo is listed again, so QR mode did not carry over to this share.
        assertEquals("[QQ, QQ空间, 新浪微博, 微信好友, 微信朋友圈]", labels(dialog).toString());
        click(dialog, "QQ");
        ShadowActivity.IntentForResult toQQ = waitFor(() -> shadowOf(activity).getNextStartedActivityForResult());
        // The path given to ShareImage is sent as is, not a composed QR image.
        assertEquals(picture.getPath(), toQQ.intent.getStringExtra("imageLocalUrl"));
    }

    @Test
    public void weiboAnswerReachesListenerThroughWBShareActivity() throws Exception {
        ShareApps.install("com.sina.weibo");
        host.putFile("img.share.example/pool/a.png", png());
        host.putTask("p1", "t3", "c1", new JSONObject().put("task_name", "开心狼人").put("task_content", "来玩")
                .put("task_type", 0).put("random_img", "http://img.share.example/pool/a.png")
                .put("weibo", "http://www.web.example/wb"));

        LtsSdkInterface.getInstance().SharePool("p1", "t3", "c1", null, null, null, listener);
        click(waitForShareDialog(), "新浪微博");
        // Weibo is started on the application with package com.sina.weibo and the task's weibo
        // link as weibo_web_url.
        Intent toWeibo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.sina.weibo", toWeibo.getPackage());
        assertEquals("http://www.web.example/wb", toWeibo.getStringExtra("weibo_web_url"));

        // Building WBShareActivity with a response intent plays Weibo's return; error code 1
        // reaches the listener as cancel -2 and the report as share_status 2.
        Robolectric.buildActivity(WBShareActivity.class, new Intent(WeiboShareSDK.ACTION_RESPONSE)
                .putExtra(WeiboShareSDK.KEY_ERR_CODE, 1)).setup();
        assertEquals("[cancel -2]", results.toString());
        Map<String, String> report = waitFor(() -> host.getReports().isEmpty() ? null : host.getReports().get(0));
        assertEquals("weibo", report.get("share_type"));
        assertEquals("2", report.get("share_status"));
    }

    @Test
    public void poolErrorLeavesPoolUsableAndOfflineSendsNothing() throws Exception {
        host.putFile("img.share.example/pool/a.png", png());
        host.putTask("p1", "t1", "c1", new JSONObject().put("task_name", "开心狼人").put("task_type", 1)
                .put("random_img", "http://img.share.example/pool/a.png"));
        // "nope" was never put on the host, so this first request gets an error answer.
        LtsSdkInterface.getInstance().SharePool("p1", "nope", "c1", null, null, null, listener);
        waitFor(() -> host.getRequests().isEmpty() ? null : true);
        // once the error answer is in, the pool takes the next request
        waitFor(() -> {
            if (host.getRequests().size() > 1) {
                return true;
            }
            LtsSdkInterface.getInstance().SharePool("p1", "t1", "c1", null, null, null, listener);
            return null;
        });
        // an image task hides Weibo and offers QQ
        assertEquals("[QQ, QQ空间, 微信好友, 微信朋友圈]", labels(waitForShareDialog()).toString());

        // The request count before going offline, to compare against afterwards.
        int requests = host.getRequests().size();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With no active network the kit treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LtsSdkInterface.getInstance().SharePool("p1", "t1", "c1", null, null, null, listener);
        // The toast is checked without waiting, so the offline check runs on the calling thread
        // before any request.
        assertEquals("未连接网络", ShadowToast.getTextOfLatestToast());
        // 200 ms gives a stray request time to arrive; an equal count means nothing was sent.
        Thread.sleep(200);
        assertEquals(requests, host.getRequests().size());
    }

    @Test
    public void wechatMissingWarnsAndReportsNothing() throws Exception {
        // No app is installed in this test, so WeChat is missing.
        LtsSdkInterface.getInstance().ShareText("开心狼人", "一起来玩", listener);
        Dialog dialog = waitForShareDialog();
        // text shares leave out QQ
        assertEquals("[QQ空间, 新浪微博, 微信好友, 微信朋友圈]", labels(dialog).toString());
        click(dialog, "微信好友");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The listener gets no call at all, not even fail.
        assertTrue(results.isEmpty());
    }

    /**
     * Only a latest dialog that holds the share grid counts, so any other dialog keeps the wait
     * going.
     */
    static Dialog waitForShareDialog() throws Exception {
        return waitFor(() -> ShadowDialog.getLatestDialog() != null && grid(ShadowDialog.getLatestDialog()) != null
                ? ShadowDialog.getLatestDialog() : null);
    }

    static String decodeQr(String path) throws Exception {
        Bitmap image = BitmapFactory.decodeFile(path);
        // getPixels fills ARGB ints row by row, the layout RGBLuminanceSource expects.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // decode throws when no code is found, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /**
     * A solid opaque 64x64 colour as PNG bytes, used for host files and local pictures alike.
     */
    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Each item view is built anew from the adapter with no recycled view, so labels come in
     * adapter order even before the grid is laid out.
     */
    static List<String> labels(Dialog dialog) {
        List<String> labels = new ArrayList<>();
        ListAdapter adapter = grid(dialog).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, grid(dialog));
            labels.add(((TextView) item.findViewById(ResourceLoader.getIdByName("id", "lt_textView"))).getText().toString());
        }
        return labels;
    }

    /**
     * The touch goes to a freshly built item view's image button; idling the main looper then lets
     * main-thread work from the click run before returning.
     */
    static void click(Dialog dialog, String label) {
        ListAdapter adapter = grid(dialog).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, grid(dialog));
            if (label.equals(((TextView) item.findViewById(ResourceLoader.getIdByName("id", "lt_textView"))).getText().toString())) {
                // A single ACTION_UP at (0,0) with no preceding down event.
                item.findViewById(ResourceLoader.getIdByName("id", "lt_imageButton"))
                        .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A label not on the board fails the test.
        throw new AssertionError("no item " + label);
    }

    static GridView grid(Dialog dialog) {
        // The grid is found by resource name through ResourceLoader, as are the item ids above.
        return dialog.findViewById(ResourceLoader.getIdByName("id", "lt_gridview"));
    }

    /**
     * Up to 200 polls with 25 ms sleeps, about 5 s plus idle time; null means not yet, and each
     * poll idles the main looper first so posted callbacks run before the check.
     */
    static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
