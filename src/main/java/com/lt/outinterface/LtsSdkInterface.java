/*
 * Provides a single shared entry point for sharing text, images or web pages from a host Android
 * activity to QQ, Qzone, Weibo, WeChat friends and WeChat Moments. Each public share builds a
 * ShareInfo, then shows a chooser dialog on the UI thread with one item per channel that
 * ShareSDKFactory reports as supported. SharePool and SharePool_QRCode show a progress dialog and
 * request server content through GetPoolShareInfo. The two onResultCallBack methods then fill the
 * task fields, copy links into static fields of the channel function classes and route to ShareWeb
 * or ShareImage by task type. QR mode is static state held on TxShareFunction, WxShareFunction and
 * WbShareFunction; when it is on, a chooser click asks the channel to compose a QR image, and
 * onQR_CodeResultCallBack passes the result path to the matching sharer. init must run first,
 * because every share and pool path uses the activity it stores.
 */
package com.lt.outinterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lt.bean.ShareContent;
import com.lt.factory.ResourceLoader;
import com.lt.factory.ShareSDKFactory;
import com.lt.innerinterface.ActivityCallbackAdapter;
import com.lt.innerinterface.GetPoolShareInfo;
import com.lt.innerinterface.IQR_CodeListener;
import com.lt.innerinterface.OnResultCallBack;
import com.lt.innerinterface.ShareInfo;
import com.lt.innerinterface.ShareType;
import com.lt.net.LTCreateQRBitmapUtil;
import com.lt.net.LTHttpClientUtil;
import com.lt.share.TxSharer;
import com.lt.share.WbSharer;
import com.lt.share.WxSharer;
import com.lt.sharechannel.TxShareFunction;
import com.lt.sharechannel.WbShareFunction;
import com.lt.sharechannel.WxShareFunction;
import com.lt.sharedialog.Lt_Dialog;
import com.lt.sharedialog.Lt_ItemClickListener;
import com.lt.sharedialog.Lt_itemNode;
import com.lt.shot.LtsShotScreenFunction;
import com.lt.shot.LtsSystemShotScreenListener;

import java.util.ArrayList;

public class LtsSdkInterface implements IQR_CodeListener,OnResultCallBack{
	private static final String TAG="LtShareSDK_LtsSdkInterface";
	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares the
	 * fields below.
	 */
	private static LtsSdkInterface instance;
	/**
	 * Host activity set by init or registerCurrentActivity; serves as the Context and as the
	 * thread target for every runOnUiThread call, so it must be non-null before any share.
	 */
	private Activity activity;
	/**
	 * Loading dialog for the pool flows; it is created on the UI thread and cleared either by
	 * dismissProgressDialog or by onResultCallBack.
	 */
	private ProgressDialog dialog2=null;
	/**
	 * Content and listener of the most recent chooser, stored by setShareItem and reused by
	 * onQR_CodeResultCallBack.
	 */
	private ShareInfo shareInfo;
	private ShareListener listener;
	/**
	 * When true, the next chooser omits Weibo; setShareItem resets it to false once it has been
	 * used.
	 */
	private static boolean isHideSinaBtn=false;
	/**
	 * Gate for pool requests; setsharePoolState writes it, and both result callbacks set it back
	 * to true.
	 */
	private boolean sharePoolEnable=true;
    private Lt_Dialog dialog;
    /**
     * Task fields written by onResultCallBack(ShareContent) and read by onResultCallBack(String);
     * task_type stays -1 until content arrives, and the switch there ignores -1.
     */
    private String task_name=null;
    private String task_content=null;
    private String random_img=null;
    private String taskLink=null;
    private int task_type=-1;
    private String imgLocalPath=null;
    private ShareListener shareListener=null;
    /**
     * Caller overrides from SharePool; a non-empty title, desc or image path is used in place of
     * the server value.
     */
    private String title;
    private String desc;
    private String img_local_path;
    private ActivityCallbackAdapter activityListener;

	/**
	 * @Description: <控制SDK唯一性，使之单例>
	 * @param:无
	 * @return: 无
	 */
    private LtsSdkInterface(){
    	
    }
	/**
	 * @Description: <获取外部实例>
	 * @param:无
	 * @return: LtsSdkInterface 单例
	 */
    public static LtsSdkInterface getInstance(){
    	// Lazy creation on first use; later calls return the same object.
    	if (instance == null) {
    		instance = new LtsSdkInterface();
		}
    	return instance;
    }
    
    /**
     * @Description: <初始化SDK>
     * @param: [activity, listener2]
     * @return: void
     */
    public void init(Activity activity,InitListener listener2) {
    	Log.i(TAG, "LtShareSDK: init start");
    	this.activity=activity;
    	// Registers this object as the result callback for pool lookup, image download and QR
    	// composition, so those results return to the callback methods at the end of this class.
    	GetPoolShareInfo.getInstance().setOnResultCallBack(this);
    	LTHttpClientUtil.getInstance().setOnResultCallBack(this);
		LTCreateQRBitmapUtil.getInstance().setIQR_CodeListener(this);
    	// Resource ids for chooser labels and icons are resolved through ResourceLoader, so it
    	// needs this context before any chooser is built.
    	ResourceLoader.setContext(this.activity);
    	// The listener is told success synchronously with code 0, before init returns.
    	listener2.complete(0, "初始化成功");
    	Log.i(TAG, "LtShareSDKVersion: 2.3.0");
	}
    
    public Context getContent() {
        // Returns the activity as a Context; the offline toasts use it.
        return this.activity;
    }
    /**
     * @Description: <注册当前的Activity>
     * @param: [activity]
     * @return: void
     */
    public void registerCurrentActivity(Activity activity) {
       // Only replaces the activity used by later dialogs and shares; the callbacks and
       // ResourceLoader context set in init stay as they were.
       this.activity=activity;
	}

    /**
     * @Description: <分享文本>
     * @param: [title, desc, listener]
     * @return: void 
     * @title 标题
     * @desc  描述
     * @listener 分享回调
     */
    public void ShareText(String title, String desc, ShareListener listener) {
    	Log.i(TAG, "LtShare: type ShareText");
    	// Plain shares compose no QR image; only SharePool_QRCode's own share keeps QR mode (see onResultCallBack).
    	setQR_Code_Share(false);
    	// If sharing is not supported, no chooser appears and this method never calls the
    	// listener.
    	if(isSupportShare()){
            ShareInfo shareInfo = new ShareInfo(ShareType.txt);
            shareInfo.setTitle(title);
            shareInfo.setDesc(desc);
            Share(shareInfo, listener);
        }
	}
    
	/**
	 * @Description: <分享图片>
	 * @param: @param title标题
	 * @param: @param desc 描述
	 * @param: @param imgPath 图片路径
	 * @param: @param appName
	 * @param: @param listener 分享回调
	 * @return: void
	 */
    public void ShareImage(String title,String desc,String imgPath,String appName,ShareListener listener){
    	setQR_Code_Share(false);
		if(isSupportShare()){
			Log.i(TAG, "LtShare: type ShareImage");
	    	ShareInfo shareInfo=new ShareInfo(ShareType.img);
	    	shareInfo.setTitle(title);
	    	shareInfo.setImg(imgPath);
	    	shareInfo.setDesc(desc);
	    	// Only image shares carry an app name; ShareText and ShareWeb leave it unset.
	    	shareInfo.setAppName(appName);
	    	Share(shareInfo, listener);
		}
	}
    
    /**
     * @Description: <分享网页，包括网页标题、网页描述信息、网页略缩图、网页链接等>
     * @param: @param title标题
     * @param: @param desc 描述
     * @param: @param imgPath 图片路径
     * @param: @param thumblink 略缩图链接
     * @param: @param web网页地址
     * @param: @param listener 分享回调
     * @return: void
     */
    public void ShareWeb(String title,String desc,String imgPath,String thumblink,String web,ShareListener listener){
    	setQR_Code_Share(false);
		if(isSupportShare()){
			Log.i(TAG, "LtShare: type ShareWeb");
	    	ShareInfo shareInfo=new ShareInfo(ShareType.web);
	    	shareInfo.setTitle(title);
	    	shareInfo.setImg(imgPath);
	    	shareInfo.setDesc(desc);
	    	shareInfo.setWeb(web);
	    	shareInfo.setThumblink(thumblink);
	    	Share(shareInfo,listener);
		}
	}
    public void setsharePoolState(boolean state,int type) {
    	// Only the boolean is stored; the type argument does not affect the state.
    	sharePoolEnable=state;
	}
    
    /**
     * @Description: <支持母包设置，即由服务器控制需要分享的内容>
     * @param: [product_id, taskid, channelid, title, desc, img_local_path, listener]
     * @return: void 
     */
    public void SharePool(String product_id,String taskid ,String channelid,String title,String desc,
							String img_local_path,ShareListener listener){
    	//初始化dialog
    	Runnable runnable =new Runnable() {
			public void run() {
				// ProgressDialog is built and shown on the UI thread; when called off that thread,
				// the rest of this method runs before dialog2 is assigned.
				dialog2 = new ProgressDialog(activity);
				dialog2.show();
			}
        };
        activity.runOnUiThread(runnable);
        
    	// Stored so onResultCallBack can prefer these values over the server's.
    	this.title=title;
    	this.desc=desc;
    	this.img_local_path=img_local_path;
    	// Clears any Weibo hiding left over from an earlier pool flow before this task starts.
    	isHideSinaBtn=false;
    	setQR_Code_Share(false);
    	Log.i(TAG, "母包分享任务===》”product_id:"+product_id+" taskid:"+taskid+" channelid:"+channelid+" title:"+title+" desc:"+desc+" img_local_path:"+img_local_path);
    	// Offline, the method dismisses the dialog and shows a toast; with pool sharing disabled,
    	// it dismisses silently. In both cases the listener is not called here.
    	if(isNetworkConnected(activity)){
			if(sharePoolEnable){
				// The final argument is 0 here and 1 in SharePool_QRCode.
				GetPoolShareInfo.getInstance().getPoolShareInfo(product_id, taskid, channelid, listener, 0);
			}else{
				dismissProgressDialog();
			}
    	}else{
    		dismissProgressDialog();
    	    Toast.makeText(getContent(), "未连接网络", Toast.LENGTH_LONG).show();
    	}
    }

 //-----------------------------------------------------母包支持合成二维码图分享----------------------------------//
    public void SharePool_QRCode(String product_id,String taskid,String channelid,String bg_img_local_path,int size,int x,int y,int r,int g,int b,Boolean isShowbg,ShareListener listener) {
    	// Nulling the caller text makes onResultCallBack fall back to the server's task name and
    	// content.
    	this.title=null;
    	this.desc=null;
    	isHideSinaBtn=false;
    	//初始化dialog
    	Runnable runnable =new Runnable() {
			public void run() {
				dialog2 = new ProgressDialog(activity);
				dialog2.show();
			}
        };
        activity.runOnUiThread(runnable);
        
    	Log.i(TAG, "母包分享任务：合成二维码图片分享===》”product_id:"+product_id+" taskid:"+taskid+" channelid:"+channelid+" bg_img_local_path:"
    	+bg_img_local_path+" size:"+size+" x:"+x+" y:"+y);

    	// The QR parameters and isQR_Code_Share are set on all three channels before the network
    	// check, so they apply even when offline. They are static; the next plain share
    	// (ShareText, ShareImage, ShareWeb or SharePool) sets the flags back to false.
    	initQR_shareData(bg_img_local_path, size, x, y,r,g,b,isShowbg);
    	if(isNetworkConnected(activity)){
			if(sharePoolEnable){
				GetPoolShareInfo.getInstance().getPoolShareInfo(product_id, taskid, channelid, listener, 1);
			}else{
				dismissProgressDialog();
			}
    	}else{
    		dismissProgressDialog();
    	    Toast.makeText(getContent(), "未连接网络", Toast.LENGTH_LONG).show();
    	}
    }
    
    
    private void dismissProgressDialog() {
    	// Dismissal is posted to the UI thread, so it queues behind the runnable that creates
    	// dialog2 and finds the dialog once it exists.
    	activity.runOnUiThread(new Runnable() {
			public void run() {
				if(dialog2!=null){
					dialog2.dismiss();
					dialog2=null;
				}
			}
    	});
    }

    /**
     * @Description: <检测网络是否连接>
     * @param: [context]
     * @return: boolean
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns the active network's availability.
        if (context != null) {
          ConnectivityManager mConnectivityManager = (ConnectivityManager) context
              .getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
          if (mNetworkInfo != null) {
        	  return mNetworkInfo.isAvailable();
          }
        }
        return false;
    }

    /**
     * @Description: <截屏>
     * @param: [activity, shotListener]
     * @return: void
     */
    public void shotScreen(Activity activity,ShotListener shotListener){
    	Log.i(TAG, "LtShare: start shot screen");
    	// Delegates entirely to LtsShotScreenFunction, passing the given activity rather than the
    	// stored one.
    	LtsShotScreenFunction.getInstance().shotScreen(activity,shotListener);
    }

    /**
     * @Description: <是否支持分享>
     * @param: 无
     * @return: boolean
     */
    public boolean isSupportShare(){
    	Log.i(TAG, "LtShare: isSupportShare?");
    	// Support is decided per activity by ShareSDKFactory.
    	return ShareSDKFactory.getInstance(activity).isSuportShare();
    }
    
    /**
     * @Description: <分享方法>
     * @param: [shareInfo, listener]
     * @return: void
     */
    
    @SuppressLint("InflateParams")
    private void Share(ShareInfo shareInfo, ShareListener listener) {  
    	Log.i(TAG, "开始分享LtsSdkInterface");
    	Log.i(TAG, "app名称 = " + shareInfo.getAppname() + "  ,"+
                "Image_url=" + shareInfo.getImg() + "  ,"+
                "Summary=" + shareInfo.getDesc() + "  ,"+
                "Target_url=" + shareInfo.getWeblk() + "   ,"+
                "Title=" + shareInfo.getTitle() + "  ,"+
                "Bitmap="+ shareInfo.getImgBitmap());
    	
    	// The item list and dialog are built inside the UI runnable, so setShareItem and its field
    	// writes run on the UI thread.
    	Runnable runnable =new Runnable() {
    		public void run() {
    			ArrayList<Lt_itemNode> dataList = setShareItem(shareInfo,listener);
    			// With no supported channel, only a log line is written; no dialog appears and the
    			// listener is not called.
    			if(dataList.size()<1){
    				Log.i(TAG, "无分享渠道支持");
    			}else {
    		        //获取自定弹框
		            dialog = new Lt_Dialog(activity);
		            dialog.show();
		            dialog.reShape(activity, dataList);
				}
    		}
        };
        activity.runOnUiThread(runnable);
    }
    
    
    
    /**
     * @Description: <根据支持的分享渠道生成分享选项列表>
     * @param: [shareInfo, listener]
     * @return: java.util.ArrayList<Lt_itemNode>
     */
    private ArrayList<Lt_itemNode> setShareItem(final ShareInfo shareInfo, final ShareListener listener) {
    	// Saved so a later QR composition result can share the same content to the same listener.
    	this.shareInfo=shareInfo;
    	this.listener=listener;
        ArrayList<Lt_itemNode>node=new ArrayList<Lt_itemNode>();
        // Items are added in the order QQ, Qzone, Weibo, WeChat, Moments. For example, a text
        // share with every channel supported and Weibo not hidden yields four items, because QQ is
        // skipped.
        if(ShareSDKFactory.getInstance(activity).isSuppotrTX()){
            //腾讯支持
        	/*QQ*/
        	if(shareInfo.getType()!=ShareType.txt){
        		//非纯文本情况添加QQ分享
                node.add(new Lt_itemNode(ResourceLoader.getIdByName("string", "lts_QQ"), ResourceLoader.getIdByName("drawable", "lt_logo_qq"), new Lt_ItemClickListener() {
                
                    public void onclick() {
                        dialog.dismiss();
                        // The static QR flag is read at click time, not when the list is built, so
                        // a flag set after the chooser opens still takes effect.
                        if (TxShareFunction.isQR_Code_Share) {
                            // For QQ, true selects friends and false selects Qzone, both in
                            // loadQR_Code and in TxSharer.share.
                            TxShareFunction.getInstance().loadQR_Code(activity,true);
                        }else {
                            TxSharer.getInstance().init(activity);
                            TxSharer.getInstance().share(shareInfo, listener, true);
                        }
                    }
                }));
        	}
        	/*QQ空间*/
            node.add(new Lt_itemNode(ResourceLoader.getIdByName("string", "lts_QZONE"), ResourceLoader.getIdByName("drawable", "lt_logo_qzone"), new Lt_ItemClickListener() {

                public void onclick() {
                    dialog.dismiss();
                    if (TxShareFunction.isQR_Code_Share) {
                        TxShareFunction.getInstance().loadQR_Code(activity,false);
                    }else {
                        TxSharer.getInstance().init(activity);
                        TxSharer.getInstance().share(shareInfo, listener, false);
                    }
                }
            }));
        }
        // A hidden Weibo button uses up the flag, which is why the support check sits in an else
        // branch.
        if(isHideSinaBtn){
        	//不初始化新浪分享按钮！！！
        	Log.i(TAG, "隐藏新浪微博分享按钮...");
        	// Hidden on this board only, so a later plain share offers Weibo again.
        	isHideSinaBtn=false;
        }else if(ShareSDKFactory.getInstance(activity).isSuppotrWB()){
            //新浪支持
            /*新浪微博*/
            node.add(new Lt_itemNode(ResourceLoader.getIdByName("string", "lts_WB"), ResourceLoader.getIdByName("drawable", "lt_logo_sinaweibo"), new Lt_ItemClickListener() {

                public void onclick() {
                    dialog.dismiss();
                    if (WbShareFunction.isQR_Code_Share) {
                        WbShareFunction.getInstance().loadQR_Code(activity);
                    }else {
                        WbSharer.getInstance().init(activity);
                        WbSharer.getInstance().share(shareInfo, listener, false);
                    }
                }
            }));
        }
        if(ShareSDKFactory.getInstance(activity).isSuppotrWX()){
            //微信支持
            /*微信好友*/
            node.add(new Lt_itemNode(ResourceLoader.getIdByName("string", "lts_WX"), ResourceLoader.getIdByName("drawable", "lt_logo_wechat"), new Lt_ItemClickListener() {

                public void onclick() {
                    dialog.dismiss();
                    if (WxShareFunction.isQR_Code_Share) {
                    	Log.e(TAG, "isQR_Code_Share"+ WxShareFunction.isQR_Code_Share);
                        // For WeChat, loadQR_Code takes true for friends, whereas WxSharer.share
                        // takes false for friends and true for Moments.
                        WxShareFunction.getInstance().loadQR_Code(activity, true);
                    }else {
                        WxSharer.getInstance().init(activity);
                        WxSharer.getInstance().share(shareInfo, listener, false);
                    }
                }
            }));
            /*微信朋友圈*/
            node.add(new Lt_itemNode(ResourceLoader.getIdByName("string", "lts_PY"), ResourceLoader.getIdByName("drawable", "lt_logo_wechatmoments"), new Lt_ItemClickListener() {

                public void onclick() {
                    dialog.dismiss();
                    if (WxShareFunction.isQR_Code_Share) {
                        WxShareFunction.getInstance().loadQR_Code(activity, false);
                    }else {
                        WxSharer.getInstance().init(activity);
                        WxSharer.getInstance().share(shareInfo, listener, true);
                    }
                }
            }));
        }
        return node;
	}
	
	
	public void setActivityCallBackListener(ActivityCallbackAdapter activityListener) {
		this.activityListener = activityListener;
	}

	/**
	 * Screenshot listener from the latest startShotListen call; onStop stops it without clearing
	 * the field.
	 */
	LtsSystemShotScreenListener listener2;
	public void startShotListen(Activity activity,LtsSystemShotScreenListener.OnScreenShotListener listener){
		// Each call stops and replaces the previous listener. onStop stops the most recent one.
		if(listener2 !=null){
			listener2.stopListen();
		}
		// Creates a new listener bound to the given activity on each call.
		listener2=LtsSystemShotScreenListener.newInstance(activity);
	   listener2.startListen(listener);
	}
	
	//onStop()同时停止截屏监听
	public void onPause() {
		// Each lifecycle method forwards to the registered adapter only when one exists, so the
		// host can call them all from its own lifecycle methods without checks.
		if (activityListener != null) {
			activityListener.onPause();
		}
	}
	public void onStart() {
		if (activityListener != null) {
			activityListener.onStart();
		}
	}
	public void onResume() {
		if (activityListener != null) {
			activityListener.onResume();
		}
	}
	public void onRestart() {
		if (activityListener != null) {
			activityListener.onRestart();
		}
	}
	public void onBackPressed() {
		if (activityListener != null) {
			activityListener.onBackPressed();
		}
	}
	public void onNewIntent(Intent intent) {
		if (activityListener != null) {
			activityListener.onNewIntent(intent);
		}
	}

	public void onStop() {
		if (activityListener != null) {
			activityListener.onStop();
		}
		// onStop also stops the screenshot listener; the field is kept, so a later startShotListen
		// stops it a second time before replacing it.
		if(listener2 !=null){
			listener2.stopListen();
		}
	}
	public void onDestroy() {
		if (activityListener != null) {
			activityListener.onDestroy();
		}
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityListener != null) {
			activityListener.onActivityResult(requestCode, resultCode, data);
		}
	}
	public void onSaveInstanceState(Bundle outState) {
		if (activityListener != null) {
			activityListener.onSaveInstanceState(outState);
		}
	}
	public void onConfigurationChanged(Configuration newConfig) {
		if (activityListener != null) {
			activityListener.onConfigurationChanged(newConfig);
		}
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (activityListener != null) {
			activityListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
    /**
     * @description:母包分享任务：获取总包文本信息回调接口
     */
	@Override
	public void onResultCallBack(ShareContent shareContent, ShareListener shareListener) {
		// The loading dialog is closed whether or not content arrived.
		if(dialog2!=null){
			dialog2.dismiss();
			dialog2=null;
		}
		if(shareContent!=null){
			this.shareListener=shareListener;
			// Caller text wins when non-empty. For example, SharePool with title "Hi" shares "Hi",
			// while SharePool_QRCode, which nulls the title, shares the server's task name.
			task_name = !TextUtils.isEmpty(title)?title:shareContent.getTask_name();
			task_content = !TextUtils.isEmpty(desc)?desc:shareContent.getTask_content();
			taskLink = shareContent.getL();
			random_img = shareContent.getRandom_img();
			task_type = shareContent.getTask_type();
			// Channel-specific URLs and the common link are written into static fields of the
			// channel function classes, where the later share reads them.
			TxShareFunction.task_url_qq = shareContent.getTask_url_qq();
			TxShareFunction.l = taskLink;
			WxShareFunction.task_url_weixin = shareContent.getTask_url_weixin();
			WxShareFunction.l = taskLink;
			WbShareFunction.task_url_weibo = shareContent.getTask_url_weibo();
			WbShareFunction.l = taskLink;
			Log.i(TAG, "task_name: "+task_name+" task_content: "+task_content+" random_img: "+random_img+" task_url_qq: "+TxShareFunction.task_url_qq
					+" task_url_weixin: "+WxShareFunction.task_url_weixin+" task_url_weibo: "+WbShareFunction.task_url_weibo+" task_type: "+shareContent.getTask_type());
			// An image is downloaded only for task types 0 and 1 with a non-empty random_img; in
			// every other case, including type 2, the share starts at once with a null path.
			if(!TextUtils.isEmpty(random_img) && (task_type==0 || task_type==1)){
				LTHttpClientUtil.getInstance().getImgLocaPath(random_img);
			}else{
				onResultCallBack(null);
			}
		}else{
			// Null content only re-enables pool sharing; nothing is shared and the listener is not
			// called here.
			getInstance().setsharePoolState(true, 5);
		}
	}
	/**
     * @description:母包分享任务：获取图片地址成功回调方法
     */
	@Override
	public void onResultCallBack(String img_LocalPath) {
		getInstance().setsharePoolState(true, 6);
		// The caller's img_local_path takes priority over the downloaded path. If both are empty
		// or null, imgLocalPath keeps the value from the previous run.
		if(!TextUtils.isEmpty(img_local_path)){
			Log.e(TAG, "start share!!  ----->开始分享母包图片:  "+img_local_path);
			imgLocalPath= img_local_path;
		}else if(img_LocalPath != null){
			Log.e(TAG, "start share!!  ----->开始分享默认图片:  "+img_LocalPath);
			imgLocalPath= img_LocalPath;
		}
		// Type 0 shares a web page, type 1 an image without Weibo, and type 2 an image in QR mode
		// without Weibo; any other type shares nothing.
		switch (task_type) {
		case 0:
			// The same local path is passed as both image and thumbnail link, and the string
			// "null" is passed as the web address.
			ShareWeb(task_name, task_content, imgLocalPath, imgLocalPath, "null", shareListener);
			break;
		case 1:
			// Must be set before ShareImage, because the chooser that ShareImage builds reads it;
			// ShareImage itself never touches the flag.
			isHideSinaBtn=true;
			ShareImage(task_name, task_content, imgLocalPath, task_name, shareListener);
			break;
		case 2:
			Log.i(TAG, "分享sdk开始走二维码图片分享");
			isHideSinaBtn=true;
			// ShareImage turns QR mode off; the share SharePool_QRCode started keeps the mode it set.
			boolean isQR_Code_Share=TxShareFunction.isQR_Code_Share;
			ShareImage(task_name, task_content, imgLocalPath, task_name, shareListener);
			// Restoring the flag right after ShareImage is enough, because chooser items read it
			// only when clicked.
			setQR_Code_Share(isQR_Code_Share);
		    break;
		default:
			break;
		}
	}
     

    /**
     * @Description: <合成二维码分享的回调方法>
     * @param: @param tempImgPath 图片地址
     * @param: @param type 0:QQ好友,1:QQ空间,2:新浪微博,3:微信好友,4:微信朋友圈
     * @return: void 
     */
    @Override
	public void onQR_CodeResultCallBack(String tempImgPath, int type) {
		Log.e(TAG, "imgPath:"+tempImgPath+"   type : "+type);
	  	// An empty path skips the share. Before sharing, the path is written to the channel's
	  	// static tempImgPath, and the channel then shares the shareInfo and listener of the latest
	  	// chooser.
	  	switch (type) {
		case 0:
			if(!TextUtils.isEmpty(tempImgPath)){
	  			//QQ好友
				TxShareFunction.tempImgPath=tempImgPath;
				TxSharer.getInstance().init(activity);
				TxSharer.getInstance().share(shareInfo, listener, true);
	  		}
			break;
		case 1:
			if(!TextUtils.isEmpty(tempImgPath)){
		  		//QQ空间
				TxShareFunction.tempImgPath=tempImgPath;
				TxSharer.getInstance().init(activity);
				TxSharer.getInstance().share(shareInfo, listener, false);
		  	}
			break;
		case 2:
			if(!TextUtils.isEmpty(tempImgPath)){
				//新浪
				WbShareFunction.tempImgPath=tempImgPath;
				WbSharer.getInstance().init(activity);
				WbSharer.getInstance().share(shareInfo, listener, false);
			}
			break;
		case 3:
			if(!TextUtils.isEmpty(tempImgPath)){
				//微信好友
				WxShareFunction.tempImgPath=tempImgPath;
				WxSharer.getInstance().init(activity);
				WxSharer.getInstance().share(shareInfo, listener, false);
			}
			break;
		case 4:
			if(!TextUtils.isEmpty(tempImgPath)){
				//微信朋友圈
				WxShareFunction.tempImgPath=tempImgPath;
				WxSharer.getInstance().init(activity);
				WxSharer.getInstance().share(shareInfo, listener, true);
			}
			break;
		default:
			break;
		}

	}

	/** Sets QR mode on all three channels. */
	private static void setQR_Code_Share(boolean isQR_Code_Share) {
		// A chained assignment sets the same value on all three channel classes, so they can never
		// disagree after this call.
		TxShareFunction.isQR_Code_Share=WxShareFunction.isQR_Code_Share=WbShareFunction.isQR_Code_Share=isQR_Code_Share;
	}

    /**
     * @Description: <将二维码图片合成所需的参数设置到各分享平台中>
     * @param: imgPath:背景图片路径
     * @param: size:二维码大小尺寸
     * @param: x:二维码位于背景图片X轴位置
     * @param: y: 二维码位于背景图片Y轴的位置
     * @return: void 
     */
	private void initQR_shareData(String imgPath,int size,int x,int y,int r,int g,int b,Boolean isShowbg) {
		// Turns QR mode on and copies the same composition parameters into each of the three
		// channel classes, so whichever channel the user picks composes from identical input.
		WxShareFunction.isQR_Code_Share=true;
		WxShareFunction.imgPath=imgPath;
		WxShareFunction.size=size;
		WxShareFunction.x=x;
		WxShareFunction.y=y;
		WxShareFunction.r=r;
		WxShareFunction.g=g;
		WxShareFunction.b=b;
		WxShareFunction.isShowbg=isShowbg;
		//----------------
		WbShareFunction.isQR_Code_Share=true;
		WbShareFunction.imgPath=imgPath;
		WbShareFunction.size=size;
		WbShareFunction.x=x;
		WbShareFunction.y=y;
		WbShareFunction.r=r;
		WbShareFunction.g=g;
		WbShareFunction.b=b;
		WbShareFunction.isShowbg=isShowbg;
		//-------------
		TxShareFunction.isQR_Code_Share=true;
		TxShareFunction.imgPath=imgPath;
		TxShareFunction.size=size;
		TxShareFunction.x=x;
		TxShareFunction.y=y;
		TxShareFunction.r=r;
		TxShareFunction.g=g;
		TxShareFunction.b=b;
		TxShareFunction.isShowbg=isShowbg;
	}


}
