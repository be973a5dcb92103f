/*
 * Gives a game one place to drive a channel SDK: it sends analytics events, checks for a newer app
 * version once the network is up, and sends login, logout, payment, role reporting, exit and
 * floating-window calls either to beta test views or to the channel user and pay interfaces.
 * LTUnionSDKInit must run first, because it stores the Activity that most other methods use as
 * their context. LTUnionSDKLoginCallBack authenticates a channel login with the server and fills
 * the static entity, and LTUnionSDKRoleInfo fills the static roleinfo. LTUnionSDKPay does nothing
 * until both are set. The breakpoint methods POST device and session fields to a configured URL,
 * and two of them send each event type at most once.
 */
package com.bh.sdk.Interface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bh.sdk.IActivityListener;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.UnionSDKListener;
import com.bh.sdk.betaview.Betaview;
import com.bh.sdk.betaview.LTMyDialog;
import com.bh.sdk.components.UnionSDKPayInterface;
import com.bh.sdk.components.UnionSDKUserInterface;
import com.bh.sdk.ltlistener.IBindAccountListener;
import com.bh.sdk.ltlistener.IBindListener;
import com.bh.sdk.ltlistener.IGiftListener;
import com.bh.sdk.ltlistener.IGuestListener;
import com.bh.sdk.utils.SDKTools;
import com.tools.libproject.data.JJJson;
import com.tools.libproject.network.NetworkManager;
import com.tools.libproject.network.StringCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Used as a process-wide singleton; state that other SDK classes or callbacks must reach (entity,
 * roleinfo, listeners, the notch flag, the session string) is kept in static fields, while the
 * Activity context and the event time value are instance fields.
 */
public class LTUnionSDK {
    private static final String TAG = "UnionSDKLog";
    String LT_LOGIN_FLAG;
    private static LTUnionSDK instance = null;
    /**
     * Creates the single instance on the first call; every later call returns that same object, so
     * instance fields such as context persist across calls.
     */
    public static LTUnionSDK getInstance(){
    	if(instance == null){
    		instance = new LTUnionSDK();
    	}
		  
        return instance;
    
    }
    /**
     * Set only by LTUnionSDKRoleInfo, and only after RoleInfo.DetectionParam returns "success"; a
     * rejected role leaves the earlier value in place. LTUnionSDKPay refuses to continue while
     * this is null.
     */
    static RoleInfo roleinfo=null;

	
	  /**
	   * Replaced with a new LTEntity when the server answers a login authentication with msg
	   * "success"; LTUnionSDKPay reads its uid for the order request and refuses to continue while
	   * it is null.
	   */
	  public static LTEntity entity=null;
	  /**
	   * These listener fields are static, so the assignments through this in isUserBind,
	   * isUserReceiveAward, LTIsGuest and LTGuestBind replace a single shared listener of each
	   * kind.
	   */
	  public static IBindListener iBindListener;
	  public static IGiftListener iGiftListener;
	  public static IGuestListener iGuestListener;
	  public static IBindAccountListener iBindAccountListener;
	  
	  /**
	   * False until hasNotchInScreen is called; UnionHasNotchInScreen only reads this cached value
	   * and does no detection of its own.
	   */
	  public static boolean notchInScreen = false;
		  /*
		    * 	IActivityListener 主要处理activity 各种回调
		    * */
      public void LTsetActivityCallback(IActivityListener listener){
    	  UnionSDKInterface.getInstance().setActivityCallback(listener);
      }
    public void LTUnionSDKListener(UnionSDKListener listener) {
        UnionSDKInterface.getInstance().setSDKListener(listener);
    }
    /**
     * Reads the CPS id through the Activity stored by LTUnionSDKInit.
     */
    public String LTUnionSDKGetCPSID(){
    	return SDKTools.GetCPSID(context);
    }
    public void LTUnionSDKInit(Activity activity) {
    	SDKTools.logd("LTUnionSDKInit");
    	// The context must be stored before the SDK_CREATE breakpoint below, because
    	// LTUnionSDKDataBreakpoint reads device fields and the sent-once flag through it.
    	context=activity;
    	// The session string joins the Android id and SDKTools.GetTime with an underscore, and
    	// every later breakpoint in this run sends it, which groups the events of one launch.
    	BreakpointSession=SDKTools.GetAndroidId(activity)+"_"+SDKTools.GetTime(activity);
	LTUnionSDKDataBreakpoint(SDK_CREATE,"");
        // Returns at once; the version check starts later from a background polling thread once
        // the network is reported as available.
        RotatingNetwork();  //轮循网络状态
	SDKTools.logd("BHSDKAPPVERSION_1.0.4");
    }
    
    public boolean UnionHasNotchInScreen(){
    	SDKTools.logd("UnionHasNotchInScreen");
		Log.d(TAG,"UnionHasNotchInScreen="+notchInScreen);
    	return notchInScreen;
    }
    
/**
 * The OR stops at the first vendor check that reports true, so later reflection lookups are
 * skipped. The result is cached in the static notchInScreen for UnionHasNotchInScreen to read.
 */
public void hasNotchInScreen(Activity activity) {
            // 判断是否有刘海屏
			if(hasNotchInOppo(activity) || hasNotchInVivo(activity) || hasNotchInHuawei(activity)){
				notchInScreen = true;
			}
			else{
				notchInScreen = false;
			}
            }

	/**
	 * Asks the PackageManager whether a vendor-specific system feature name is declared. The query
	 * runs twice, once for the log line and once for the return value.
	 */
	public static boolean hasNotchInOppo(Context context) {
		Log.d(TAG,"hasNotchInOppo="+context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism"));
		return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}

	/**
	 * Loads a vendor utility class by reflection, scans its declared methods for one named
	 * isFeatureSupport with case ignored, and invokes it statically with a fixed flag. Any
	 * exception, such as the class not existing on other devices, is swallowed and the result
	 * stays false.
	 */
	private static boolean hasNotchInVivo(Context context) {
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class ftFeature = cl.loadClass("android.util.FtFeature");
			Method[] methods = ftFeature.getDeclaredMethods();
			if (methods != null) {
				for (int i = 0; i < methods.length; i++) {
					Method method = methods[i];
					if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
						ret = (boolean) method.invoke(ftFeature,0x00000020);
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		Log.d(TAG,"hasNotchInVivo="+ret);
		return ret;
	}

	/**
	 * Loads a vendor class by reflection and invokes its public static no-argument
	 * hasNotchInScreen. If the class or method is absent, the exception is printed and false is
	 * returned.
	 */
	public static boolean hasNotchInHuawei(Context context) {
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(TAG,"hasNotchInHuawei="+ret);
		return ret;
	}

    /**
     * Runs on the main thread once the network is up. In beta mode it only shows the init view.
     * Otherwise it records SDK_INIT, initialises the channel SDK, and POSTs device and game
     * identifiers to GameUpdateUrl. The reply decides between an update dialog, SDK_VER_OK and
     * SDK_VER_FAIL.
     */
    private void VersionVerification(){

    	UnionSDKInterface.getInstance().runOnMainThread(new Runnable() { // 初始化

			@SuppressLint("NewApi")
			@Override
			public void run() {
				// A loading dialog is shown only when the packed game id is exactly "XJCQ"; this
				// happens before the beta check, so it appears in both modes.
				if (UnionSDKInterface.getInstance().getPackGameID().equals("XJCQ")) {
					ShowLoading(context);
				}
				if (UnionSDKInterface.getInstance().IsBeta) { // 判断是否处于测试环境
					Betaview.getInstance().ShowInitView(context); // 在这里show loading init_view
					} else {
					LTUnionSDKDataBreakpoint(SDK_INIT,"");
					UnionSDKInterface.getInstance().UnionSDKInit(context);
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
						params.add(new BasicNameValuePair("macaddress", SDKTools
								.getMacAddress(context)));	
						params.add(new BasicNameValuePair("version", SDKTools
								.GetVersionName(context)));
						params.add(new BasicNameValuePair("udid", SDKTools
								.GetAndroidId(context)));
						params.add(new BasicNameValuePair("cpsid", SDKTools
								.GetCPSID(context)));
						params.add(new BasicNameValuePair("gameid",
								UnionSDKInterface.getInstance().getGameID()));
						params.add(new BasicNameValuePair("channelid",
								UnionSDKInterface.getInstance().getCurrChannel()));
						SDKTools.logd("Update " +
								"  Url="+UnionSDKInterface.getInstance().getSDKParams().getString("GameUpdateUrl")+"\nParams="+params.toString());
					// An empty game id or channel id is reported with the full parameter list as
					// extension, but the update request is still sent.
					if(UnionSDKInterface.getInstance().getGameID().isEmpty() || UnionSDKInterface.getInstance().getCurrChannel().isEmpty()){
						LTUnionSDKDataBreakpoint(SDK_UNIONCONFIG_FAIL, params.toString());
					}
					NetworkManager manger = new NetworkManager(
					UnionSDKInterface.getInstance().getSDKParams().getString("GameUpdateUrl"),
					NetworkManager.NetworkMode.POST);
					manger.setEntity(params);
					manger.setCallback(new StringCallback() {

					@Override
					public void onSuccess(Object datastr) {
							SDKTools.logd("UpdateResult " +
							"  " +datastr.toString());
							String json = datastr.toString();
							final JJJson jsDatas = new JJJson(json);
							String jsonmsg = jsDatas.JsonString("msg");
						// Only a reply whose msg is "success" counts as a valid answer; any other
						// msg is reported as SDK_VER_FAIL with the raw response text.
						if (jsonmsg.equals("success")) {
							final  JJJson jsUpdate = new JJJson(jsDatas.JsonString("update"));
							// The dialog appears only when the "update" object is non-empty and
							// SDKTools.CompareVersion returns true for the installed version name
							// against the server's version.
							if(!jsDatas.JsonString("update").isEmpty()&
							SDKTools.CompareVersion(SDKTools.GetVersionName(context),jsUpdate.JsonString("version"))){
								LTUnionSDKDataBreakpoint(SDK_VER_OUT, datastr.toString());
								LinearLayout layout = new LinearLayout(context);
								layout.setOrientation(LinearLayout.VERTICAL);
								layout.setGravity(Gravity.CENTER_HORIZONTAL);
								layout.setPadding(40, 40, 40, 40);
								TextView textview = new TextView(context);
								textview.setText("发现新版本,建议在Wifi环境下更新");
								textview.setTextSize(17);
								Button button = new Button(context);
								button.setText("更新");
								layout.addView(textview);
								layout.addView(button);
								AlertDialog.Builder Dialog = new AlertDialog.Builder(context);
								Dialog.setView(layout);
								// The dialog cannot be cancelled, and the button's handler does
								// not dismiss it, so it stays on screen while the update URL is
								// opened.
								Dialog.setCancelable(false);
								Dialog.show();
								button.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
										// Opens the server's "url" with an ACTION_VIEW intent. Any
										// exception, such as no app able to handle the URL, is
										// swallowed and the dialog stays up.
										try {
												Intent intent = new Intent();
												intent.setAction("android.intent.action.VIEW");
												Uri content_url = Uri.parse(jsUpdate.JsonString("url"));
												intent.setData(content_url);
												context.startActivity(intent);
											} catch (Exception e2) {
										}
									}
								});

								} else {
								LTUnionSDKDataBreakpoint(SDK_VER_OK,"");
									}
								} else {
								LTUnionSDKDataBreakpoint(SDK_VER_FAIL,datastr.toString());
							}

							}

						@Override
						public void onFilure(Exception e) {
							}
					});
					manger.execute();

				}
			}
		});
	}
	// 网络可用时触发版本验证
	Handler VersionVerificationHandler = new Handler(){
    	
	    // Any message, whatever its content, triggers one version check. The no-argument Handler
	    // constructor binds to the looper of the thread that constructs this instance, and
	    // VersionVerification then posts its work to the main thread anyway.
	    public void handleMessage(Message msg){
	    	VersionVerification();
	    }
	};
	
    
    
	// 轮循网络状态
	private void RotatingNetwork(){
	// This only logs; the polling thread below starts either way.
	if (!SDKTools.isNetworkAvailable(context)) {
			Log.d(TAG, "未链接网络，请检查");
	}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Polls up to 300 times with a 2000 ms sleep between tries, about 600 seconds in
				// all. The first time the network is available it sends one message to the handler
				// and stops. If the network never comes up in that window, no version check runs.
				for (int i = 0; i < 300; i++) {
						if (SDKTools.isNetworkAvailable(context)) {	
						Message msg = new Message();
						VersionVerificationHandler.sendMessage(msg);
						break;
						}
				try {
						// The sleep follows each failed check only, because the break leaves the
						// loop as soon as the message is sent.
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}).start();
}
    /**
     * Confirming the dialog reruns LTUnionSDKInit with the given activity, which replaces the
     * stored context and session string and starts a new network poll that ends in another version
     * check.
     */
    public void ShowDialogVersionFail(Activity context,String msg){
    	final Activity FinContext=context;
    	final String FinMsg = msg;
    	UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				new AlertDialog.Builder(FinContext).setTitle("版本验证").setMessage(FinMsg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	LTUnionSDKInit(FinContext);
                    }
                })
                .setCancelable(false)
                .show();
			}
		});
    	
    	
    }

    /**
     * Shows a non-titled message dialog on the main thread, and a background thread dismisses it
     * after about 2 seconds.
     */
    public void ShowLoading(Activity context){
    	final Activity FinContext=context;
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
		    public void run(){
				final AlertDialog m_dialog = new AlertDialog.Builder(FinContext).create();
			    m_dialog.setMessage("游戏正在启动，请稍等片刻 : )");
			    m_dialog.show();
				new Thread(new Runnable(){
					@Override
					public void run(){
						try{
							Thread.sleep(2000);
							
							m_dialog.dismiss();
						} catch(InterruptedException e){
							e.printStackTrace();
						}
					}
				}).start();
			}
	});

   }


    /*角色信息*/
    public void LTUnionSDKRoleInfo(final RoleInfo myroleinfo){
    	// myroleinfo must be non-null, since its getters are called for this log line before any
    	// validation.
    	SDKTools.logd("LTUnionSDKRoleInfo "+
    	" sendtype="+myroleinfo.getSendtype()+"playerid="+myroleinfo.getPlayerid()+" rolename="+myroleinfo.getRolename()+
		" rolelevel="+myroleinfo.getRolelevel()+" viplevel="+myroleinfo.getViplevel()+
		" serverid="+myroleinfo.getServerid()+" laborunion="+myroleinfo.getLaborunion()+
		" servername="+myroleinfo.getServername()+
		"roleCreateTime="+myroleinfo.getRoleCreateTime()+"roleLevelMTime="+myroleinfo.getRoleLevelMTime()+
		" extension="+myroleinfo.getExtension());
    	
    	UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// DetectionParam returns "success" or a description of the problem. On failure the
				// problem is only logged, and nothing is reported to the game.
				String res = RoleInfo.DetectionParam(myroleinfo);
				if(!res.equals("success")){
					Log.d(TAG , "角色参数异常:"+res);
				}else{
					roleinfo = myroleinfo;
					// 判断是否处于测试阶段
					if (UnionSDKInterface.getInstance().IsBeta){
						Betaview.getInstance().ShowRoleInfoView(context,myroleinfo);
					}else{
						if(roleinfo!=null) {
							// In non-beta mode the role is forwarded with entity, which is still
							// null if no login authentication has succeeded yet.
							UnionSDKUserInterface.getInstance().UnionSDKRoleInfo(roleinfo,entity);
						}
					}	
				}		
			}
		});
    	
    }

    /**充值model*/
    public void LTUnionSDKPay(final Activity payActivity, final LTProduct product){
    	// product must be non-null; its getters are called for logging before the main-thread
    	// checks.
    	SDKTools.logd("LTUnionSDKPay "+" productId="+product.getProductId()+
    	" productName="+product.getProductName()+" productDesc="+product.getProductDesc()+
    	" price="+product.getPrice()+" coinNum="+product.getCoinNum()+" buyNum="+product.getBuyNum()+
    	" currency="+product.getCurrency()+" rate="+product.getRate()+
    	" extension="+product.getExtension());

    	UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// Both checks run on the main thread. A missing login or role only logs and
				// returns, without any pay callback to the game.
				if (entity == null) { 
					Log.d(TAG, "请先登录");
					return;
				}
				if (roleinfo == null) {
					Log.d(TAG, "角色信息异常");
					return;
				}

				if(UnionSDKInterface.getInstance().IsBeta) {
				// 测试服充值
					Betaview.getInstance().ShowPayView(payActivity,product);
			 	}
			    else{
					Log.d(TAG, "获取订单号");
					// Order request fields; serverid and money are turned into strings by
					// concatenation, and the uid comes from the authenticated entity.
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					
					params.add(new BasicNameValuePair("cpsid", SDKTools.GetCPSID(context)));
					params.add(new BasicNameValuePair("serverid", roleinfo.getServerid()+""));
					params.add(new BasicNameValuePair("uid", entity.getUid()));
					params.add(new BasicNameValuePair("playerid", roleinfo.getPlayerid()));
					params.add(new BasicNameValuePair("goodsid", product.getProductId()));
					params.add(new BasicNameValuePair("money", product.getPrice()+""));
					params.add(new BasicNameValuePair("payext", product.getExtension()));
					params.add(new BasicNameValuePair("gameid", UnionSDKInterface.getInstance().getGameID()));
					params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
					params.add(new BasicNameValuePair("v", UnionSDKInterface.getInstance().getSDKServerVesion()));
					
					SDKTools.logd("BuyOrder " +
					"  Url="+UnionSDKInterface.getInstance().getSDKParams().getString("BuyOrderUrl")+"\nParams="+params.toString());
					NetworkManager manger = new NetworkManager(
							UnionSDKInterface.getInstance().getSDKParams().getString("BuyOrderUrl"),
							NetworkManager.NetworkMode.POST);
						manger.setEntity(params);
						manger.setCallback(new StringCallback() {
							@Override
							public void onSuccess(Object data) {	
								SDKTools.logd("BuyOrderResult " + "  " +data.toString());
								JJJson json = new JJJson(data.toString());
								// Codes are checked in order. 999 shows the server's msg in a
								// dialog and stops the payment. 100 carries the order number. Any
								// other code is only logged.
								if(json.JsonInt("code")==999){
									SDKTools.logd("BuyOrderResult "+": 此时封禁充值  ");
									String msg =json.JsonString("msg");
									LTMyDialog.showMessage(context, msg);
								}else{
									if (json.JsonInt("code") == 100) {
									// 获取到订单号进行充值
									String payNumber = json.JsonString("billno");	
									// The server's billno and webextension are written into
									// product before it is handed to the channel pay interface.
									product.setOrderId(payNumber);
									product.setWebextension(json.JsonString("webextension"));
									// The pay breakpoint has no enabled check and no sent-once
									// check, so it is sent for every order number obtained.
									LTUnionSDKDataBreakpointPay(payNumber,"");
									UnionSDKPayInterface.getInstance().UnionSDKPay(payActivity, product);
								} else {
								Log.d(TAG, "订单获取失败");
								}
							}
						}
							@Override
							public void onFilure(Exception e) {										
							Log.d(TAG,"获取商品订单失败，检查网络");
							}
					});
						manger.execute();
					}
			}
		});
    }
    
    
    /* LT 登录界面*/
public void LTUnionSDKShowLoginView(final Activity loginActivity) {
        SDKTools.logd("LTUnionSDKShowLoginView");

		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// Recorded on every call, but the sent-once flag in LTUnionSDKDataBreakpoint lets
				// only the first SDK_LOGIN_ST reach the server.
				LTUnionSDKDataBreakpoint(SDK_LOGIN_ST, "");
				// 判断是否处于测试阶段
				if (UnionSDKInterface.getInstance().IsBeta) {
					// The beta view is shown on the Activity stored by LTUnionSDKInit, not on
					// loginActivity.
					Betaview.getInstance().ShowLoginView(context);
				} else {
					UnionSDKUserInterface.getInstance().UnionSDKShowLoginView(
							loginActivity);
				}
			}
		});
}
	/*  登出 */
public void LTUnionSDKLogout(final Activity logoutActivity) {
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// 判断是否处于测试阶段
				if (UnionSDKInterface.getInstance().IsBeta) {
					// In beta mode the game's logout callback gets code 9 at once, and no channel
					// logout runs.
					UnionSDKInterface.getInstance().UnionSDKLogoutCallBack(
							9, "测试环境登出");
				} else {
					UnionSDKUserInterface.getInstance().UnionSDKLogout(logoutActivity);
				}
			}
		});
}
	
	/**
	 * lt用户中心
	 * */
	public void LTUnionSDKShowUserCenter(final Activity userCenterActivity) {
		SDKTools.logd("LTUnionSDKShowUserCenter");
		
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run () {
				// No beta branch: the channel user center is always asked for, on the main thread.
				UnionSDKUserInterface.getInstance().UnionSDKShowUserCenter(userCenterActivity);
			}
		});
	}
	


	/* 退出界面*/
	public void LTUnionSDKShowExitgame(final Activity exitgameActivity ){
		SDKTools.logd("LTUnionSDKShowExitgame");
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// 判断是否处于测试阶段
				if (UnionSDKInterface.getInstance().IsBeta) {
			
					// Like the beta login view, the beta exit view uses the stored context instead
					// of exitgameActivity.
					Betaview.getInstance().ShowExitgameView(context);
			
				} else {
					UnionSDKUserInterface.getInstance().UnionSDKShowExitgame(
							exitgameActivity);				
				}
			}
		});
	}
	
	
	public void LTUnionSDKShowWindowManager(final Activity showWindowManagerActivity,boolean isshow){
		SDKTools.logd("LTUnionSDKShowWindowManager :"+isshow);
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
					// Forwarded on the main thread with no beta branch; isshow is passed through
					// unchanged.
					UnionSDKUserInterface.getInstance().UnionSDKShowWindowManager(showWindowManagerActivity,isshow);			
			}
		});
	}
	
	public boolean isSupportChangeWindowManager(String channelio){
		
		// Returns true only for the exact string "2001"; a null argument gives false because
		// equals is called on the literal.
		if("2001".equals(channelio)){
			
			return true;
			
		}
		return false;
		
		
		
	}
	
	public void isDefaultShowWindowManager(boolean is_show){
		SDKTools.logd("isDefaultShowWindowManager");
		// These window-manager calls run on the caller's thread, with no main-thread hop.
		UnionSDKUserInterface.getInstance().isDefaultShowWindowManager(is_show);
	}
	
	
	public void showWindowManager(Activity activity, String url, String appId, String merchantId){
		SDKTools.logd("showWindowManager");
		UnionSDKUserInterface.getInstance().showWindowManager(activity, url, appId, merchantId);
	}
	
	public void closeWindowManager(){
		SDKTools.logd("closeWindowManager");
		UnionSDKUserInterface.getInstance().closeWindowManager();
	}
	
	public void isUserBind(final IBindListener iBindListener){
		SDKTools.logd("isUserBind");
		// Stores the listener in the shared static field and also passes it straight to the
		// channel check on the main thread.
		this.iBindListener = iBindListener;
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
					UnionSDKUserInterface.getInstance().isUserBind(iBindListener);
			}
		});
	}
	
	public void getIntoBindWeb(){
		SDKTools.logd("getIntoBindWeb");
		// Runs on the caller's thread, with no main-thread hop.
		UnionSDKUserInterface.getInstance().getIntoBindWeb();
	}
	
	public void isUserReceiveAward(final IGiftListener iGiftListener){
		SDKTools.logd("isUserReceiveAward");
		// Stores the listener in the shared static field and also passes it straight to the
		// channel check on the main thread.
		this.iGiftListener = iGiftListener;
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
					UnionSDKUserInterface.getInstance().isUserReceiveAward(iGiftListener);
			}
		});
	}
	
	
	public void LTIsGuest(IGuestListener iGuestListener){
		SDKTools.logd("isGuest");
		this.iGuestListener = iGuestListener;
		// Runs on the caller's thread, unlike isUserBind, and passes the Activity stored by
		// LTUnionSDKInit.
		UnionSDKUserInterface.getInstance().LTIsGuest(context, iGuestListener);
	}
	
	public void LTGuestBind(int fromType,final IBindAccountListener iBindAccountListener){
		SDKTools.logd("guestBind");
		this.iBindAccountListener = iBindAccountListener;
		// fromType is passed through unchanged along with the stored context and the listener.
		UnionSDKUserInterface.getInstance().LTGuestBind(context, fromType, iBindAccountListener);
	}
	
	public void LTUserReceivedReward(){
		SDKTools.logd("LTUserReceivedReward");
		UnionSDKUserInterface.getInstance().LTUserReceivedReward();
	}
	
	public void LTQrSweepForPc(){
		SDKTools.logd("LTQrSweepForPc");
		UnionSDKUserInterface.getInstance().LTQrSweepForPc();
	}
	
	
	public boolean LTUnionSDKIsLTExitGame(){
		SDKTools.logd("LTUnionSDKIsLTExitGame");
		// Returns the channel interface's answer directly, on the caller's thread.
		return UnionSDKUserInterface.getInstance().UnionSDKIsLTExitGame();
	}
	public int LTUnionSDKIsMusic(){
		return UnionSDKUserInterface.getInstance().UnionSDKIsMusic();
	}
    /// 更多游戏
	public boolean LTUnionSDKIsShowMoreGames(){
        return UnionSDKUserInterface.getInstance().UnionSDKIsShowMoreGames();
    }
    public void LTUnionSDKMoreGames(){
        
        UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Wrapped in a main-thread hop, unlike the plain query methods around it.
                UnionSDKUserInterface.getInstance().UnionSDKMoreGames();
            }
        });
    
    }
    
    
    
    public String LTUnionSDKExtension(){
    	return UnionSDKUserInterface.getInstance().UnionSDKExtension();
    }
    
	/*  初始化返回  */
	public void LTUnionSDKInitCallBack(int code, String msg) {
        SDKTools.logd("LTUnionSDKInitCallBack code="+code);
		// Code 1 records SDK_INIT_OK and code 2 records SDK_INIT_FAIL; other codes record nothing.
		// Every code is then forwarded unchanged to the game's init callback.
		if (code == 1) {
            LTUnionSDKDataBreakpoint(SDK_INIT_OK, "");
		} else if (code == 2) {
            LTUnionSDKDataBreakpoint(SDK_INIT_FAIL, "");
		}
		UnionSDKInterface.getInstance().UnionSDKInitCallBack(code, msg);
    }
	
	/* 登录返回 */
	public void LTUnionSDKLoginCallBack(final int code, String msg, final ArrayList<NameValuePair> params) {
		SDKTools.logd("LTUnionSDKLoginCallBack code=" + code);
		// Maps the channel result to a breakpoint: 4 to SDK_LOGIN_OK, 5 to SDK_LOGIN_FAIL, 6 to
		// SDK_LOGIN_CANCEL.
		if (code == 4) {
			LTUnionSDKDataBreakpoint(SDK_LOGIN_OK, "");
		} else if (code == 5) {
			LTUnionSDKDataBreakpoint(SDK_LOGIN_FAIL, "");
		} else if (code == 6) {
			LTUnionSDKDataBreakpoint(SDK_LOGIN_CANCEL, "");
		}
		if (code == 4) {
			params.add(new BasicNameValuePair("androidId", SDKTools.GetAndroidId(context)));
			params.add(new BasicNameValuePair("Macaddress", SDKTools.getMacAddress(context)));
			params.add(new BasicNameValuePair("DeviceType", SDKTools.getDeviceType()));
			params.add(new BasicNameValuePair("DeviceRelease", SDKTools.getDeviceRelease()));
			params.add(new BasicNameValuePair("IPAddress", SDKTools.GetIp(context)));
			params.add(new BasicNameValuePair("NetType", SDKTools.getNetType(context)));

			params.add(new BasicNameValuePair("gameid", UnionSDKInterface.getInstance().getGameID()));
			params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
			params.add(new BasicNameValuePair("v", UnionSDKInterface.getInstance().getSDKServerVesion()));
						
			SDKTools.logd("LoginAuthentication " +
			"  Url="+UnionSDKInterface.getInstance().getSDKParams().getString("LoginAuthenticationUrl")+"\nParams="+params.toString());
			NetworkManager manger = new NetworkManager(
					UnionSDKInterface.getInstance().getSDKParams().getString("LoginAuthenticationUrl"),
					NetworkManager.NetworkMode.POST);
			manger.setEntity(params);
			manger.setCallback(new StringCallback() {

				@SuppressLint("NewApi")
				@Override
				public void onSuccess(Object datastr) {
					SDKTools.logd("LoginAuthenticationResult "+
							"  "+datastr.toString());
					String json = datastr.toString();
					JJJson jsDatas = new JJJson(json);
					String jsonmsg = jsDatas.JsonString("msg");
					// A "success" msg builds a new entity from the reply's uid, token, channelid
					// and ext, with the local game id.
					if (jsonmsg.equals("success")) {
						entity = new LTEntity();
						entity.setUid(jsDatas.JsonString("uid"));
						entity.setToken(jsDatas.JsonString("token"));
						entity.setChannelid(jsDatas.JsonString("channelid"));
						entity.setGameid(UnionSDKInterface.getInstance().getGameID());
						entity.setExt(jsDatas.JsonString("ext"));
						// The game gets the original code 4 with the entity only when the server
						// returned a non-empty uid. An empty uid is reported as code 5 with a null
						// entity.
						if(!entity.getUid().isEmpty()) {
							UnionSDKInterface.getInstance()
							.UnionSDKLoginCallBack(code, "登陆认证成功", entity);
							LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_OK, "");
						} else {
							UnionSDKInterface.getInstance()
							.UnionSDKLoginCallBack(5, "登陆认证失败UID为空", null);
							LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_FAIL, "");
						}

					} else {
						UnionSDKInterface.getInstance().UnionSDKLoginCallBack(5,
								"登陆认证失败", null);
						LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_FAIL, "");
					}
				}

				// A failed authentication request reports a login failure to the game listener and
				// records a breakpoint.
				@Override
				public void onFilure(Exception e) {
					UnionSDKInterface.getInstance().UnionSDKLoginCallBack(5,
							"登陆认证失败", null);
					LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_FAIL, "");
				}
			});
			manger.execute();
		} else {
			// Any code other than 4 also records SDK_LOGIN_CHANNEL_FAIL and passes the same code
			// to the game with a null entity. For example, code 6 records SDK_LOGIN_CANCEL and
			// then SDK_LOGIN_CHANNEL_FAIL, and the game receives 6.
			LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_FAIL, "");
			UnionSDKInterface.getInstance().UnionSDKLoginCallBack(code,
					"第三方登陆异常", null);
			}
	}
	
	/* 支付返回  */
    public void LTUnionSDKPayCallBack(int code, String msg) {
        SDKTools.logd("LTUnionSDKPayCallBack code="+code);
        // Pay results are forwarded unchanged, with no breakpoint recorded.
        UnionSDKInterface.getInstance().UnionSDKPayCallBack(code, msg);
    }
	
	/* 登出返回 */
    public void LTUnionSDKLogoutCallBack(int code, String msg) {
    	SDKTools.logd("LTUnionSDKLogoutCallBack code="+code);
		// Logout results are forwarded unchanged to the game's listener.
		UnionSDKInterface.getInstance().UnionSDKLogoutCallBack(code, msg);
    }
	
	/* 退出返回 */
    public void LTUnionSDKExitgameCallBack(int code, String msg){
    	SDKTools.logd("LTUnionSDKExitgameCallBack code="+code);
    	// Exit results are forwarded unchanged to the game's listener.
    	UnionSDKInterface.getInstance().UnionSDKExitgameCallBack(code, msg);
    }
    

	/**
	 * Empty until LTUnionSDKInit builds it; events sent before that carry an empty session.
	 */
	public static String BreakpointSession = "";
	/**
	 * Event type names. Each is sent as the EventType field, and LTUnionSDKDataBreakpoint also
	 * uses it as the key of its sent-once flag.
	 */
	public static String SDK_DOPAY = "SDK_DOPAY";
	public static String SDK_CREATE = "SDK_CREATE";
	public static String SDK_INIT = "SDK_INIT";
	public static String SDK_INIT_OK = "SDK_INIT_OK";
	public static String SDK_INIT_FAIL = "SDK_INIT_FAIL";
	
	public static String SDK_UNIONCONFIG_FAIL = "SDK_UNIONCONFIG_FAIL";

	public static String SDK_VER_OK = "SDK_VER_OK";
	public static String SDK_VER_OUT = "SDK_VER_OUT";
	public static String SDK_VER_FAIL = "SDK_VER_FAIL";
	public static String SDK_LOGIN_ST = "SDK_LOGIN_ST"; //调登陆
	public static String SDK_LOGIN_OK = "SDK_LOGIN_OK"; //登陆状态
	public static String SDK_LOGIN_CANCEL = "SDK_LOGIN_CANCEL"; //登陆取消状态
	public static String SDK_LOGIN_FAIL = "SDK_LOGIN_FAIL";
	
	public static String SDK_LOGIN_CHANNEL_OK = "SDK_LOGIN_CHANNEL_OK";
 	public static String SDK_LOGIN_CHANNEL_FAIL = "SDK_LOGIN_CHANNEL_FAIL";
	/**
	 * Set only by LTUnionSDKInit, and ShowDialogVersionFail can reset it; most methods use it, so
	 * they need init to have run first.
	 */
	private Activity context;
	/**
	 * Starts as the creation time in milliseconds; each breakpoint method rewrites it just before
	 * sending it.
	 */
	long TDOA=System.currentTimeMillis();

    /**点标记
     * eventType 事件类型
     * **/
    public void LTUnionSDKDataBreakpoint(String eventType,String extension){
        // Nothing is sent unless IsDataBreakpoint returns exactly "1" and the flag for this event
        // type is not yet set. For example, a second SDK_LOGIN_ST call returns here.
        if(!UnionSDKInterface.getInstance().IsDataBreakpoint().equals("1") || SDKTools.getSharedPreferences(context,eventType)){
    		Log.d("DataBreakpoint","DataBreakpoint未执行");	
            return;
        }
        
        // The flag is set before the request goes out, so an event whose request fails is not sent
        // again.
        SDKTools.putSharedPreferences(context,eventType,true);
        
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("EventType", eventType));//事件类型
        TDOA = System.currentTimeMillis() - TDOA;//时差
        params.add(new BasicNameValuePair("TDOA", TDOA+""));//时差
        params.add(new BasicNameValuePair("BreakpointSession", BreakpointSession));//会话
        params.add(new BasicNameValuePair("androidId",SDKTools.GetAndroidId(context)));
        params.add(new BasicNameValuePair("Macaddress",SDKTools.getMacAddress(context)));
        params.add(new BasicNameValuePair("DeviceType", SDKTools.getDeviceType()));
        params.add(new BasicNameValuePair("DeviceRelease", SDKTools.getDeviceRelease()));
        params.add(new BasicNameValuePair("IPAddress", SDKTools.GetIp(context)));
        params.add(new BasicNameValuePair("NetType", SDKTools.getNetType(context)));
        params.add(new BasicNameValuePair("Display", SDKTools.getdisplay(context)));
        params.add(new BasicNameValuePair("AvailMemory", SDKTools.AvailMemory(context)));
        // SDCardMemory is always sent as an empty string.
        params.add(new BasicNameValuePair("SDCardMemory", ""));
        params.add(new BasicNameValuePair("cpsid",SDKTools.GetCPSID(context)));
        params.add(new BasicNameValuePair("version",SDKTools.GetVersionName(context)));
        params.add(new BasicNameValuePair("extension", extension));
        
        params.add(new BasicNameValuePair("gameid", UnionSDKInterface.getInstance().getGameID()));
		params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
		SDKTools.logd("DataBreakpointUrl " +
				"  Url="+UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl")+"\nParams="+params.toString());
        NetworkManager manger = new NetworkManager(
        		UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl"),
                NetworkManager.NetworkMode.POST);
        manger.setEntity(params);
        SDKTools.logd("DataBreakpoint="+params.toString());
        Log.d("DataBreakpoint","DataBreakpoint="+params.toString());
        // Both callbacks are empty, so the server's reply or a network error has no effect.
        manger.setCallback(new StringCallback() {
            @Override
            public void onSuccess(Object data) {
                
            }

            @Override
            public void onFilure(Exception e) {

            }
        });
        manger.execute();

        
    }
    
    /**
     * Same gate and fields as LTUnionSDKDataBreakpoint, but every device lookup and the flag use
     * the supplied activity instead of the stored context, so it does not depend on LTUnionSDKInit
     * having run.
     */
    public void LTUnionSDKDataBreakpointTwo(Activity activity, String eventType,String extension){
		if(!UnionSDKInterface.getInstance().IsDataBreakpoint().equals("1") || SDKTools.getSharedPreferences(activity,eventType)){
    		Log.d("DataBreakpoint","DataBreakpoint未执行");	
            return;
        }
        
        SDKTools.putSharedPreferences(activity,eventType,true);
        
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("EventType", eventType));//事件类型
        TDOA = System.currentTimeMillis() - TDOA;//时差
        params.add(new BasicNameValuePair("TDOA", TDOA+""));//时差
        params.add(new BasicNameValuePair("BreakpointSession", BreakpointSession));//会话
        params.add(new BasicNameValuePair("androidId",SDKTools.GetAndroidId(activity)));
        params.add(new BasicNameValuePair("Macaddress",SDKTools.getMacAddress(activity)));
        params.add(new BasicNameValuePair("DeviceType", SDKTools.getDeviceType()));
        params.add(new BasicNameValuePair("DeviceRelease", SDKTools.getDeviceRelease()));
        params.add(new BasicNameValuePair("IPAddress", SDKTools.GetIp(activity)));
        params.add(new BasicNameValuePair("NetType", SDKTools.getNetType(activity)));
        params.add(new BasicNameValuePair("Display", SDKTools.getdisplay(activity)));
        params.add(new BasicNameValuePair("AvailMemory", SDKTools.AvailMemory(activity)));
        params.add(new BasicNameValuePair("SDCardMemory", ""));
        params.add(new BasicNameValuePair("cpsid",SDKTools.GetCPSID(activity)));
        params.add(new BasicNameValuePair("version",SDKTools.GetVersionName(activity)));
        params.add(new BasicNameValuePair("extension", extension));
        
        params.add(new BasicNameValuePair("gameid", UnionSDKInterface.getInstance().getGameID()));
		params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
		SDKTools.logd("DataBreakpointUrl " +
				"  Url="+UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl")+"\nParams="+params.toString());
        NetworkManager manger = new NetworkManager(
        		UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl"),
                NetworkManager.NetworkMode.POST);
        manger.setEntity(params);
        SDKTools.logd("DataBreakpoint="+params.toString());
        Log.d("DataBreakpoint","DataBreakpoint="+params.toString());
        manger.setCallback(new StringCallback() {
            @Override
            public void onSuccess(Object data) {
                
            }

            @Override
            public void onFilure(Exception e) {

            }
        });
        manger.execute();
    }
    
    /**点标记
     * eventType 事件类型
     * **/
    public void LTUnionSDKDataBreakpointPay(String PayOrderId,String extension){
        
        // Unlike the other breakpoint methods, this one has no enabled check and no sent-once
        // flag. It always sends SDK_DOPAY and adds the order number as PayOrderId.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("EventType", SDK_DOPAY));//事件类型
        TDOA = System.currentTimeMillis() - TDOA;//时差
        params.add(new BasicNameValuePair("TDOA", TDOA+""));//时差
        params.add(new BasicNameValuePair("PayOrderId", PayOrderId));//支付order
        params.add(new BasicNameValuePair("BreakpointSession", BreakpointSession));//会话
        params.add(new BasicNameValuePair("androidId",SDKTools.GetAndroidId(context)));
        params.add(new BasicNameValuePair("Macaddress",SDKTools.getMacAddress(context)));
        params.add(new BasicNameValuePair("DeviceType", SDKTools.getDeviceType()));
        params.add(new BasicNameValuePair("DeviceRelease", SDKTools.getDeviceRelease()));
        params.add(new BasicNameValuePair("IPAddress", SDKTools.GetIp(context)));
        params.add(new BasicNameValuePair("NetType", SDKTools.getNetType(context)));
        params.add(new BasicNameValuePair("Display", SDKTools.getdisplay(context)));
        params.add(new BasicNameValuePair("AvailMemory", SDKTools.AvailMemory(context)));
        params.add(new BasicNameValuePair("SDCardMemory", ""));
        params.add(new BasicNameValuePair("cpsid",SDKTools.GetCPSID(context)));
        params.add(new BasicNameValuePair("version",SDKTools.GetVersionName(context)));
        params.add(new BasicNameValuePair("extension", extension));
        
        params.add(new BasicNameValuePair("gameid", UnionSDKInterface.getInstance().getGameID()));
		params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
		
        // The reply is ignored, as with the other breakpoints.
        NetworkManager manger = new NetworkManager(
        		UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl"),
                NetworkManager.NetworkMode.POST);
        manger.setEntity(params);
        SDKTools.logd("PayPoint="+params.toString());
        manger.setCallback(new StringCallback() {
            @Override
            public void onSuccess(Object data) {
                
            }

            @Override
            public void onFilure(Exception e) {

            }
        });
        manger.execute();

        
    }

    public String LTUnionSDKDGetMacAddress(Activity activity){
		// Reads the MAC address through the supplied activity.
		return SDKTools.getMacAddress(activity);
	}

	public String LTUnionSDKDGetSubChannelId(Activity activity){
		// Reads the CPS id through the Activity stored by LTUnionSDKInit, the same value
		// LTUnionSDKGetCPSID returns.
		SDKTools.logd("SubChannelId="+SDKTools.GetCPSID(context));
		return SDKTools.GetCPSID(context);
	}



}
