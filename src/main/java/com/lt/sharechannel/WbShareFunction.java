/*
 * Sends text, image or webpage shares to the Weibo client through the Weibo share SDK and reports
 * each outcome to a remote endpoint. A single lazily created instance keeps the SDK handle, the
 * app key, the listener and the report fields. share() first runs reinit() so the key and handle
 * exist, then picks ShareText, ShareWeb or ShareImg from the content type. The client's answer
 * comes back through ShareCallBacK. It calls the listener stored by the latest share() and,
 * depending on the flag stored by getShareContent(), posts a report on a new thread. The public
 * static QR fields are read by loadQR_Code, ShareImg and ShareWeb at the time those run.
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
import com.lt.innerinterface.ShareInfo;
import com.lt.net.LTCreateQRBitmapUtil;
import com.lt.net.LTHttpClientUtil;
import com.lt.outinterface.ShareListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 新浪微博分享接口实现类
 */

public class WbShareFunction {

	/**
	 * Created on the first getInstance call and then reused, so every field below is shared by all
	 * callers.
	 */
	private static WbShareFunction instance;
	
	private static final String TAG = "LtShareSDK_WbShareFunction";
	
	/**
	 * Created once in reinit with the app key known at that moment; a later key change does not
	 * recreate it.
	 */
	public IWeiboShareAPI mWeiboShareAPI;

	/**
	 * Replaced on each share(), so ShareCallBacK always answers whichever listener the latest
	 * share stored.
	 */
	private ShareListener shareListener;
	
	/**
	 * Looked up only while null or empty; once a non-empty key is read it is not read again.
	 */
	private String App_key;
	/**
	 * When non-empty, ShareWeb uses it as the action URL in place of the content's link, and
	 * loadQR_Code passes it into the QR image build.
	 */
	public static String task_url_weibo; //我的多入口二维码分享专用的网址 
	/*****  我的多入口二维码分享 **************/
		public static String imgPath;//背景图片的路径     
		/**
		 * ShareImg decodes this file as the shared image only when it is non-empty and
		 * isQR_Code_Share is true.
		 */
		public static String tempImgPath; //  生成图片的路径  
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
		public static boolean isShowbg;  //是否显示背景图片
		/**
		 * While true, loadQR_Code builds the image and ShareImg prefers the generated file;
		 * ShareCallBacK clears it after reporting for flag 0 or 1.
		 */
		public static boolean isQR_Code_Share = false; //具备分享二维码能力
	private ShareContent content;
	private String product_id;
	private String shareid;
	private String share_type;
	/**
	 * Copied from ShareContent in getShareContent and 0 until then; it decides whether
	 * ShareCallBacK reports.
	 */
	private int flag;
	
	private WbShareFunction(){		
	}
	public static WbShareFunction getInstance() {
		if (instance == null) {
			instance = new WbShareFunction();
		}
		return instance;
	}
	
	/**
	 * Called by reinit only while the key is missing.
	 */
	private void GetParamFromManifest(final Activity context) {
		App_key = ShareSDKFactory.getInstance(context).getShareWbMAppkey();
	}
	
	/**
	 * Builds the QR image from the static fields, with 2 as the final argument, only when
	 * isQR_Code_Share is true; otherwise it just logs.
	 */
	public void loadQR_Code(Context context){
		if(isQR_Code_Share){	
			LTCreateQRBitmapUtil.getInstance().create_QRCodeImgLocalPath(imgPath,task_url_weibo,l, size, x, y, r, g, b, isShowbg, 2);
		}else {
			Log.i(TAG, "isQR_Code_Share: "+isQR_Code_Share);
		}
	}
	
	
	public void init(Activity context) {
		reinit(context);
	}

	/**
	 * Can run before every share because the key lookup and SDK creation each happen only when
	 * missing, and registerApp runs once, together with the handle's creation. The install warning
	 * toast shows on every call while the client is absent, and share() still goes on to the
	 * support check.
	 */
	private void reinit(Activity context) {
		// 初始化微博
		if (App_key == null || App_key.equals("")) {
			GetParamFromManifest(context);
		}
		if(mWeiboShareAPI == null){
			mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, App_key);
			mWeiboShareAPI.registerApp();
		}

		if (!mWeiboShareAPI.isWeiboAppInstalled()) {
			Toast.makeText(context,ResourceLoader.getIdByName("string", "lts_wbinstallwarn"), Toast.LENGTH_LONG).show();
		}		
	}
	
	/**
	 * If the installed client does not support the API, or the type matches no case, nothing is
	 * sent and the listener is never called.
	 */
	public void share(final Activity context, ShareInfo content, final ShareListener listener,boolean isTimeline){
		reinit(context);
		this.shareListener = listener;
		
		// 2.检查当前微博是否支持微博API接口
		int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
		Log.i(TAG, mWeiboShareAPI.isWeiboAppSupportAPI()+"");
		Log.i(TAG, "supportApi = " +supportApi );
		if(mWeiboShareAPI.isWeiboAppSupportAPI()){
			String title = content.getTitle();
			String description = content.getDesc();
			String targetUrl = content.getWeblk();
			Bitmap bm = content.getImgBitmap();//the big picture
			Bitmap thumb = content.getThuBitmap();//the small picture
			Log.i(TAG, content.getType()+"");
			switch (content.getType()) {
			case txt:
				ShareText(context,title,description);
				break;
			case web:
				ShareWeb(context,title,description,bm,thumb,targetUrl);
				break;
			case img:
				ShareImg(context,title,description,bm,thumb);
				break;
			default:
				break;
			}
		}

	}
	
	/**
	 * 分享纯文本
	 */
	public void ShareText(Activity context,String title,String description) {

		// 1. 初始化微博的分享消息 
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		
		// Title and text are set even when null or empty, unlike in ShareImg and ShareWeb.
		TextObject textObject = new TextObject();
		textObject.title = title;
		textObject.text = description;
		weiboMessage.textObject = textObject;

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(context, request);
	}
	
	/**
	 * 分享图片和文字
	 */
	public void ShareImg(Activity context,String title,String description,Bitmap bitmap,Bitmap bmthumb) {
		Log.i(TAG, "ssss");
		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		TextObject textObject = new TextObject();
		
		if(title != null && !title.equals("")){
			textObject.title = title;
		}
		
		if(description != null && !description.equals("")){
			textObject.text = description;
		}
		
		// The text object is attached only if title or text is non-empty; for example, title ""
		// and description "hi" attaches it with text "hi" and no title.
		if((textObject.title != null && !textObject.title.equals(""))
				||(textObject.text != null && !textObject.text.equals(""))) {
			weiboMessage.textObject = textObject;
		}
		
		if(bmthumb == null){
			Log.i(TAG, "null");
		}
		
		ImageObject imageObject = new ImageObject();
		// The generated file wins only when its path is non-empty and QR sharing is on; a set path
		// with isQR_Code_Share false still sends bitmap. BitmapFactory.decodeFile returns null for
		// a missing or unreadable file, and that null is what gets set.
		if(!TextUtils.isEmpty(tempImgPath) && isQR_Code_Share){
			Bitmap tempBitmap = BitmapFactory.decodeFile(tempImgPath);
			imageObject.setImageObject(tempBitmap);
		}
		else{
			imageObject.setImageObject(bitmap);
		}
		weiboMessage.imageObject = imageObject;

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(context, request);
	}
	

	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 */
	public void ShareWeb(Activity context,String title,String description,Bitmap bitmap,Bitmap bmthumb,String url) {
		
		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		
		TextObject textObject = new TextObject();
		if(title != null && !title.equals("")){
			textObject.title = title;
		}
		
		if(description != null && !description.equals("")){
			textObject.text = description;
		}
		
		if((textObject.title != null && !textObject.title.equals(""))||(textObject.text != null && !textObject.text.equals(""))){
			weiboMessage.textObject = textObject;
		}
		
		// The image is attached only when bitmap is non-null; the QR file is not consulted in this
		// method.
		if(bitmap != null){
			ImageObject imageObject = new ImageObject();
			imageObject.setImageObject(bitmap);
			weiboMessage.imageObject = imageObject;
		}
		
		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID identifies each webpage object.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = description;
		
		// A non-empty task_url_weibo overrides the content link; when both are set, task_url_weibo
		// is sent.
		if(!TextUtils.isEmpty(task_url_weibo)){
			Log.i(TAG, "task_url_weibo: "+task_url_weibo);
			mediaObject.actionUrl = task_url_weibo;
		}
		else{
			mediaObject.actionUrl = url;
		}
		
		mediaObject.defaultText = "欢迎使用分享";
		
		// The thumbnail is optional; without it the webpage object carries none.
		if(bmthumb != null){
			mediaObject.setThumbImage(bmthumb);
		}
		weiboMessage.mediaObject = mediaObject;

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(context, request);
	}
	
	
	/**
	 * Weibo codes 0, 1 and 2 map to listener codes 0, -2 and -1, and to report statuses "0", "2"
	 * and "1". Any other code is ignored. Only flag 0 or 1 reports and resets isQR_Code_Share, so
	 * with other flags QR sharing stays on until the next plain share in LtsSdkInterface.
	 */
	public void ShareCallBacK(final int code,String msg) {
		Log.i(TAG, "errCode=" + code + "  ,msg=" + msg);
		switch (code) {
		case 0: // success
			// shareListener here is the one stored by the most recent share(), so a callback for
			// an older share reaches the newer listener.
			shareListener.complete(0,msg);
			if(flag == 0 || flag == 1){
				reportServer("0");
				Log.i(TAG, "report success");
				isQR_Code_Share = false;
			}		
			break;
		case 1: // cancel
			shareListener.cancle(-2,msg);
			if(flag == 0 || flag == 1){
				reportServer("2");
				Log.i(TAG, "report cancel");
				isQR_Code_Share = false;
			}
			break;
		case 2: // failure
			shareListener.fail(-1,msg);
			//report failure to the server
			if(flag == 0 || flag == 1){
				reportServer("1");
				Log.i(TAG, "report error");
				isQR_Code_Share = false;
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * Stores rather than returns content. A null argument clears content but keeps the previous
	 * product_id, shareid, share_type and flag, so the next report reuses them.
	 */
	public void getShareContent(ShareContent content){
		this.content = content;
		Log.i(TAG, "content:" + this.content);
		if(content != null){
			product_id = this.content.getProduct_id();
			shareid = String.valueOf(this.content.getShareid());
			share_type = "weibo";
			flag = this.content.getFlag();
		}
	}
	
	
	
	
	/**
	 * Builds the four form fields on the caller's thread and posts them on a new thread, so
	 * ShareCallBacK returns without waiting for the network. The post's outcome is not checked,
	 * and the log line shows the same fields as a query string.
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
