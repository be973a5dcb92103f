/*
 * Sends text, image or webpage messages to the WeChat client, either to a chat or to the timeline,
 * through the WeChat open SDK, and reports outcomes to a remote endpoint. One lazily created
 * instance holds the SDK handle, the app id, the listener, the Context from init and the report
 * fields. share() runs reinit() so the handle exists. It stops with a toast when the client is
 * missing and otherwise dispatches on the content type. Results arrive in callBackListen, which
 * uses the listener and flag stored earlier by share() and getShareContent(). shareImg shows its
 * warning through the Context saved by init, so init needs to run before an image share.
 */
package com.lt.sharechannel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lt.bean.ShareContent;
import com.lt.factory.ResourceLoader;
import com.lt.factory.ShareSDKFactory;
import com.lt.factory.Util;
import com.lt.innerinterface.ShareInfo;
import com.lt.net.LTCreateQRBitmapUtil;
import com.lt.net.LTHttpClientUtil;
import com.lt.outinterface.ShareListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 微信分享接口实现类
 */

public class WxShareFunction {

	private static WxShareFunction instance;
	private static final String TAG = "LtShareSDK_WxShareFunction";
	/**
	 * Created once in reinit with the appid known then; it is not recreated if the id changes.
	 */
	private IWXAPI api;
	/**
	 * Thumbnails are scaled to a 90 by 90 pixel square before conversion to bytes.
	 */
	private final static int THUMB_SIZE = 90;
	private String appid;
	private ShareListener shareListener;
	/**
	 * Set only by init; shareImg uses it for its toast, while share() passes its own Activity to
	 * reinit.
	 */
	private Context context;
	private ShareContent content;
	private String product_id;
	private String shareid;
	private String share_type;
	/**
	 * Copied in getShareContent and 0 until then; it decides whether callBackListen reports.
	 */
	private int flag;
	
	/*****  我的多入口二维码分享 **************/
		public static String imgPath;//背景图片的路径     
		/**
		 * shareImg decodes this file in place of the passed bitmap whenever isQR_Code_Share is
		 * true.
		 */
		public static String tempImgPath; //生成的图片路径  
		/**
		 * l, size, x, y, r, g, b and isShowbg are only passed unchanged to
		 * create_QRCodeImgLocalPath in loadQR_Code.
		 */
		public static String l; //URL 
		public static int size; //二维码尺寸
		public static int x; //坐标值
		public static int y; //坐标值
		public static int r; //RGB中的R
		public static int g; //RGB中的G
		public static int b; //RGB中的B
		public static boolean isShowbg; //是否显示背景图片
		public static boolean isQR_Code_Share = false; //具备分享二维码能力
		/**
		 * When non-empty, sharewebpage sends it as the page URL in place of the content's link.
		 */
		public static String task_url_weixin; //我的多入口二维码分享专用的网址 

	private WxShareFunction() {
	}

	public static WxShareFunction getInstance() {
		if (instance == null) {
			instance = new WxShareFunction();
		}
		return instance;
	}

	private void GetParamFromManifest(final Activity context) {
		appid = ShareSDKFactory.getInstance(context).getShareWxMAppid();
	}

	/**
	 * Builds without checking isQR_Code_Share, passing 3 as the final argument for the timeline
	 * and 4 otherwise.
	 */
	public void loadQR_Code(Context context,boolean isTimeline){
		if(isTimeline){
			LTCreateQRBitmapUtil.getInstance().create_QRCodeImgLocalPath(imgPath,task_url_weixin,l, size, x, y, r, g, b, isShowbg, 3);
		}
		else{
			LTCreateQRBitmapUtil.getInstance().create_QRCodeImgLocalPath(imgPath,task_url_weixin,l, size, x, y, r, g, b, isShowbg, 4);
		}
	}
	
	
	public void init(final Activity context) {
		this.context = context;
		reinit(context);
	}

	/**
	 * Fills in only what is missing, so share() can call it every time.
	 */
	private void reinit(Activity context) {
		// 初始化微信
		if (appid == null || appid.equals("")) {
			GetParamFromManifest(context);
		}
		if (api == null) {
			api = WXAPIFactory.createWXAPI(context, appid);
		}
	}

	public void share(final Activity context, ShareInfo content, final ShareListener listener,boolean isTimeline){
		this.shareListener = listener;
		reinit(context);
		// When the client is missing, nothing is sent and the listener is not called.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(
					context,
					ResourceLoader.getIdByName("string",
							"lts_wxinstallwarn"),
					Toast.LENGTH_LONG).show();
			return;
		} else {
			switch (content.getType()) {
			case txt:
				shareText(content.getTitle(),content.getDesc(),isTimeline);
				break;
			case web:
				sharewebpage(content.getWeblk(),content.getTitle(),content.getDesc(),content.getImgBitmap(),content.getThuBitmap(),isTimeline);
				break;
			case img:
				shareImg(content.getTitle(),content.getDesc(),content.getImgBitmap(),content.getThuBitmap(),isTimeline);
				break;	
			default:
				break;
			}
		}
	}

	private void shareText(String title,String description,boolean isTimeline) {
		WXTextObject textObj = new WXTextObject();
		// description serves as both the text object's text and the message description.
		textObj.text = description;// 定义文本对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.title = title;
		msg.description = description;
		SendMessageToWX.Req req = new SendMessageToWX.Req();//构建请求源对象
		req.transaction = buildTransaction("text");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	public void shareImg(String title, String description,Bitmap bitmap,Bitmap thumb, boolean isTimeline) {
		Bitmap sourceBitmap = bitmap;
		// When QR sharing is on, a missing or unreadable file decodes to null, which leads to the
		// toast below; nothing is sent and the listener is not called.
		if(isQR_Code_Share){
			sourceBitmap = BitmapFactory.decodeFile(tempImgPath);
		}
		else{
			Log.e(TAG, "tempImgPath:"+tempImgPath);
		}
		
		if(sourceBitmap == null){
			Toast.makeText(context,ResourceLoader.getIdByName("string", "lts_img_warn"), Toast.LENGTH_LONG).show();
		}
		else{
			WXImageObject imgObj = new WXImageObject(sourceBitmap);
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
					
			sourceBitmap.recycle();		
			
			msg.description = description;
			msg.title = title;
			if(thumb != null){
				// Scaled to 90x90 regardless of aspect ratio, so 300x150 also becomes 90x90.
				// createScaledBitmap can return the same object when the size already matches, so
				// the source is recycled only when a new bitmap was made.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb,
						THUMB_SIZE,
						THUMB_SIZE, true);
				if (thumbBmp != thumb) thumb.recycle();
				msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
			}
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline	: SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
		}

	}

	public void sharewebpage(String targeturl,String title, String description,Bitmap bitmap,Bitmap thumb, boolean isTimeline) {
		WXWebpageObject webpage = new WXWebpageObject();
		// A non-empty task_url_weixin overrides targeturl; when both are set, task_url_weixin is
		// sent.
		if(!TextUtils.isEmpty(task_url_weixin)){
			Log.i(TAG, "task_url_weixin: "+task_url_weixin);
			webpage.webpageUrl = task_url_weixin;
		}
		else{
			webpage.webpageUrl = targeturl;
		}
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;		
		if(thumb != null){
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb,
					THUMB_SIZE,
					THUMB_SIZE, true);
			if (thumbBmp != thumb) thumb.recycle();
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		}
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

		api.sendReq(req);
	}
	
	/**
	 * Any code other than 0 and -2 counts as failure: code -4, for example, calls fail(-1, msg)
	 * and reports "1". With no listener stored yet, it logs and returns, skipping the report too.
	 */
	public void callBackListen(int code,String msg){
		if(shareListener == null){
			Log.i(TAG, "shareListener is null,back with code = "+code);
			return;
		}
		switch (code) {
		case 0: // success
			shareListener.complete(0,msg);
			// Only flag 0 or 1 reports and clears isQR_Code_Share. Other flags leave QR sharing on
			// until the next plain share in LtsSdkInterface.
			if(flag == 0 || flag == 1){
				reportServer("0");
				Log.i(TAG, "report success");
				isQR_Code_Share = false;
			}
			break;
		case -2: // user cancel
			shareListener.cancle(-2,msg);
			if(flag == 0 || flag == 1){
				reportServer("2");
				Log.i(TAG, "report cancel");
				isQR_Code_Share = false;
			}
			break;
		default:
			shareListener.fail(-1,msg);
			if(flag == 0 || flag == 1){
				reportServer("1");
				Log.i(TAG, "report error");
				isQR_Code_Share = false;
			}
			break;
		}
	}

	/**
	 * Appends the current milliseconds to the type, so "img" at 12345 gives "img12345", and a null
	 * type gives "12345" alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
	
	/**
	 * Stores rather than returns content. A null argument keeps the previous report fields and
	 * flag.
	 */
	public void getShareContent(ShareContent content){
		this.content = content;
		Log.i(TAG, "content:" + this.content);
		if(content != null){
			product_id = this.content.getProduct_id();
			shareid = String.valueOf(this.content.getShareid());
			share_type = "weixin";
			flag = this.content.getFlag();
		}
	}

	/**
	 * Posts the four form fields on a new thread so callBackListen returns at once; the post's
	 * outcome is not checked.
	 */
	private void reportServer(String share_status){
		final List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("product_id", product_id));
		params.add(new BasicNameValuePair("shareid", shareid));
		params.add(new BasicNameValuePair("share_status", share_status));
		params.add(new BasicNameValuePair("share_type", share_type));
		Log.i(TAG, "product_id:"+product_id+"shareid:"+shareid+"share_status:"+share_status+"share_type:"+share_type);
		Log.i(TAG, "reportUrl:http://share-report.example/sdkwcshare/isShared?product_id="+product_id+"&shareid="+shareid+"&share_status="+share_status+"&share_type="+share_type);
		new Thread(new Runnable() {
			public void run() {
				LTHttpClientUtil.HttpPostRequest("http://share-report.example/sdkwcshare/isShared", params);
				return;
			}
		}).start();
	}
	
}
