/*
 * Connects the union SDK's user and payment calls to the UC game SDK through one shared instance.
 * initSDK reads the UC game id, registers an event receiver and starts UC initialization. The
 * receiver later turns UC events into LTUnionSDK init, login, logout, pay and exit callbacks.
 * sendRoleInfo stores the role and account id that pay reads, so it has to run before pay. pay
 * first posts the order fields to a signing server and calls the UC pay only after a signature
 * comes back.
 */
package com.platform.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCLogLevel;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.bh.sdk.ActivityCallbackAdapter;
import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.SDKConfigData;
import com.bh.sdk.UnionSDKInterface;
import com.tools.libproject.network.NetworkManager;
import com.tools.libproject.network.StringCallback;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PlatformSDK {

	private static final String TAG = "UnionSDKLog.Uc";

	/**
	 * Created on the first getInstance call and shared by PlatformPay and PlatformUser, so fields
	 * set by one call stay visible to later calls.
	 */
	private static PlatformSDK instance;

	/**
	 * Set only by the two-argument initSDK; sendRoleInfo submits role data with it, and the
	 * one-argument initSDK leaves it unchanged.
	 */
	private Activity activity;

	private LTEntity entity;

	/**
	 * Filled by sendRoleInfo together with accountId; pay reads both, so pay needs sendRoleInfo to
	 * have run first.
	 */
	private RoleInfo roleinfo;

	private UCGameSdk Ucsdk;

	private String accountId;

	private int ucgameId;

	/**
	 * True when the launching intent carried FLAG_ACTIVITY_BROUGHT_TO_FRONT, in which case initSDK
	 * skips UC initialization.
	 */
	public boolean mRepeatCreate = false;

	public static PlatformSDK getInstance() {
		if (instance == null) {
			instance = new PlatformSDK();
		}
		return instance;
	}

	private PlatformSDK() {
	}

	/**
	 * Must run before initSDK(Activity), which copies ucgameId into ParamInfo.
	 */
	private void parseSDKParams(SDKConfigData data) {
		ucgameId = data.getInt("UCGameId");
	}

	public void initSDK(Activity activity, SDKConfigData param) {
		this.activity = activity;
		parseSDKParams(param);
		this.initSDK(activity);
	}

	public void initSDK(Activity activity) {
		Ucsdk = UCGameSdk.defaultSdk();
		// Registration happens before the branch below, so it also happens on a repeat create
		// where initSdk is not called.
		Ucsdk.registerSDKEventReceiver(eventReceiver);
		Intent intent = activity.getIntent();
		String pullupInfo = intent.getDataString();

		// A brought-to-front launch only records mRepeatCreate; it neither calls initSdk nor
		// installs the destroy hook.
		if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			mRepeatCreate = true;
		} else {
			ParamInfo gpi = new ParamInfo();
			gpi.setGameId(ucgameId); // 游戏在 UC 开放平台的 ID
			gpi.setEnablePayHistory(true); // 开启充值记录
			gpi.setEnableUserChange(false); // 不允许切换账号
			// An orientation value of 0 selects landscape; any other value selects portrait.
			if (UnionSDKInterface.getInstance()
					.getScreenOrientation() == 0) {
				gpi.setOrientation(UCOrientation.LANDSCAPE);
			} else {
				gpi.setOrientation(UCOrientation.PORTRAIT);
			}

			SDKParams sdkParams = new SDKParams();
			// getDataString returns null when the intent has no data URI, so pullup_info can be
			// null.
			sdkParams.put("pullup_info", pullupInfo);
			sdkParams.put("logLevel", UCLogLevel.DEBUG);
			sdkParams.put("debugMode", false);
			sdkParams.put("gameParams", gpi);

			// A missing-activity error is only logged; the init result arrives later as event 1 or
			// 2 on eventReceiver.
			try {
				Ucsdk.initSdk(activity, sdkParams);
			} catch (AliLackActivityException e) {
				Log.i(TAG, "---init AliLackActivityException:" + e.getMessage());
			}

			// Unregisters the receiver when the union SDK reports onDestroy; this hook is
			// installed on a first create only.
			LTUnionSDK.getInstance().LTsetActivityCallback(
					new ActivityCallbackAdapter() {
						@Override
						public void onDestroy() {
							Ucsdk.unregisterSDKEventReceiver(eventReceiver);
						}
					});
		}
	}

	/**
	 * The login result is not returned here but arrives as event 4 with a sid or event 5 with a
	 * message; a caught exception is only logged, so no login callback follows.
	 */
	public void login(Activity loginactivity) {
		try {
			Ucsdk.login(loginactivity, null);
		} catch (AliLackActivityException e) {
			Log.i(TAG, "---login AliLackActivityException:" + e.getMessage());
		} catch (AliNotInitException e) {
			Log.i(TAG, "---login AliNotInitException:" + e.getMessage());
		}
	}

	public void pay(final Activity context, final LTProduct data) {
		String orid = data.getOrderId();
		// Drops the last seven characters to form the CP order id, e.g. "A1B2C3D4E5F6G" (13 chars)
		// becomes "A1B2C3"; an id shorter than seven characters throws
		// StringIndexOutOfBoundsException. The full id still travels as callbackInfo.
		final String orderid = orid.substring(0, orid.length() - 7);

		// These fields are what the server signs; the same values, without gameid, are repeated in
		// sdkParams next to the returned sign.
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("roleId", roleinfo.getPlayerid()));
		params.add(new BasicNameValuePair("roleName", roleinfo.getRolename()));
		params.add(new BasicNameValuePair("callbackInfo", data.getOrderId()));
		// The price gets ".00" appended, so a price of 6 is sent as "6.00".
		params.add(new BasicNameValuePair("amount", data.getPrice() + ".00"));
		params.add(new BasicNameValuePair("serverId", "0"));
		params.add(new BasicNameValuePair("notifyUrl",
				"http://sdkv2.union.example/SDK2057/payresult"));
		params.add(new BasicNameValuePair("cpOrderId", orderid));
		params.add(new BasicNameValuePair("accountId", accountId));
		params.add(new BasicNameValuePair("gameid", UnionSDKInterface
				.getInstance().getGameID()));

		NetworkManager networkManager = new NetworkManager(
				"https://sdkv2.union.example/SDK2057/getsign",
				NetworkManager.NetworkMode.POST);
		networkManager.setEntity(params);
		networkManager.setCallback(new StringCallback() {

			@Override
			public void onSuccess(Object result) {
				// The whole response body is used as the sign, marked with signType MD5.
				String resultStr = result.toString();
				Log.i(TAG, "---request sign success：");
				Log.i(TAG, "UcaccountId：" + accountId);
				SDKParams sdkParams = new SDKParams();
				sdkParams.put("callbackInfo", data.getOrderId());
				sdkParams.put("roleId", roleinfo.getPlayerid());
				sdkParams.put("roleName", roleinfo.getRolename());
				sdkParams.put("accountId", accountId);
				sdkParams.put("amount", data.getPrice() + ".00");
				sdkParams.put("notifyUrl",
						"http://sdkv2.union.example/SDK2057/payresult");
				sdkParams.put("cpOrderId", orderid); // 传入CP订单号
				sdkParams.put("sign", resultStr);
				sdkParams.put("signType", "MD5");
				sdkParams.put("serverId", "0");
				Log.i(TAG, "---sdkParams: " + sdkParams.toString());

				try {
					// Pay exceptions are only logged; when the call goes through, the outcome
					// arrives as event 7 or 8.
					Ucsdk.pay(context, sdkParams);
				} catch (IllegalArgumentException e) {
					Log.i(TAG, "---pay IllegalArgumentException:"
							+ e.getMessage());
				} catch (AliLackActivityException e) {
					Log.i(TAG, "---pay AliLackActivityException:"
							+ e.getMessage());
				} catch (AliNotInitException e) {
					Log.i(TAG, "---pay AliNotInitException:" + e.getMessage());
				}
			}

			@Override
			public void onFilure(Exception result) {
				// A failed sign request is only logged, so the UC pay is never opened and no pay
				// callback reaches the game.
				Log.i(TAG, "---request sign failed：" + result + "----onFilure");
			}
		});
		// The request is asynchronous; pay returns before the signature arrives.
		networkManager.execute();

	}

	public void accountcenter(Activity activity) {
	}

	public void sendRoleInfo(RoleInfo roleinfo, LTEntity entity) {
		this.roleinfo = roleinfo;
		this.entity = entity;
		// Role, entity and account id are stored before the sendType check, so they are updated
		// even when no role data is submitted.
		this.accountId = entity.getUid();
		// Integer.valueOf throws NumberFormatException if sendtype is not numeric.
		int sendType = Integer.valueOf(roleinfo.getSendtype());
		String roleCtime = "";
		// An empty create time becomes "0" so Long.parseLong below does not throw; the role level
		// must likewise be a numeric string.
		if (roleinfo.getRoleCreateTime().equals("")) {
			roleCtime = "0";
		} else {
			roleCtime = roleinfo.getRoleCreateTime();
		}
		Log.i(TAG, "RoleCTime:" + roleCtime);
		// Only send types 0 and 1 submit role data to UC; any other value just stores the role.
		if (sendType == 0 || sendType == 1) {
			Log.i(TAG, "sendType:" + sendType);
			SDKParams roledata = new SDKParams();
			roledata.put("roleId", roleinfo.getPlayerid());
			roledata.put("roleName", roleinfo.getRolename());
			roledata.put("roleLevel",
					Long.parseLong(roleinfo.getRolelevel()));
			roledata.put("roleCTime",
					Long.parseLong(roleCtime));
			roledata.put("zoneId", roleinfo.getServerid());
			roledata.put("zoneName", roleinfo.getServername());
			try {
				// Uses the activity saved by the two-argument initSDK, not one passed to this
				// method.
				Ucsdk.submitRoleData(activity, roledata);
			} catch (IllegalArgumentException e) {
				Log.i(TAG,
						"---infoload IllegalArgumentException:" + e.getMessage());
			} catch (AliNotInitException e) {
				Log.i(TAG, "---infoload AliNotInitException:" + e.getMessage());
			} catch (AliLackActivityException e) {
				Log.i(TAG,
						"---infoload AliLackActivityException:" + e.getMessage());
			}
		}
	}

	public void logout(Activity logoutactivity) {
		try {
			Ucsdk.logout(logoutactivity, null);
		} catch (AliLackActivityException e) {
			Log.i(TAG, "---logout AliLackActivityException:" + e.getMessage());
		} catch (AliNotInitException e) {
			Log.i(TAG, "---logout AliNotInitException:" + e.getMessage());
		}
	}

	/**
	 * Always true.
	 */
	public boolean isltexitgame() {
		return true;
	}

	public void exitgame(Activity exitactivity) {
		try {
			// The exit result arrives as event 15 or 16.
			Ucsdk.exit(exitactivity, null);
		} catch (AliLackActivityException e) {
			Log.i(TAG, "---exitgame AliLackActivityException:" + e.getMessage());
		} catch (AliNotInitException e) {
			Log.i(TAG, "---exitgame AliNotInitException:" + e.getMessage());
		}
	}

	public void showwindowmanager(Activity activity, boolean isshow) {
	}

	private SDKEventReceiver eventReceiver = new SDKEventReceiver() {
		@Subscribe(event = 1)
		private void onInitSucc() {
			LTUnionSDK.getInstance().LTUnionSDKInitCallBack(1, "");
		}

		@Subscribe(event = 2)
		private void onInitFailed(String msg) {
			Log.e(TAG, "---init failed with message:" + msg);
			LTUnionSDK.getInstance().LTUnionSDKInitCallBack(2, "");
		}

		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
			// The UC session id reaches the login callback as a single "sid" pair; the failure
			// path passes null instead.
			ArrayList<NameValuePair> maps = new ArrayList<NameValuePair>();
			maps.add(new BasicNameValuePair("sid", sid));
			LTUnionSDK.getInstance().LTUnionSDKLoginCallBack(4, "", maps);
		}

		@Subscribe(event = 5)
		private void onLoginFailed(String msg) {
			Log.e(TAG, "---Login failed with message:" + msg);
			LTUnionSDK.getInstance().LTUnionSDKLoginCallBack(5, "", null);
		}

		@Subscribe(event = 13)
		private void onLogoutSucc() {
			LTUnionSDK.getInstance().LTUnionSDKLogoutCallBack(
					9, "");
		}

		@Subscribe(event = 14)
		private void onLogoutFailed() {
			LTUnionSDK.getInstance().LTUnionSDKLogoutCallBack(
					10, "");
		}

		@Subscribe(event = 7)
		private void onCreateOrderSucc(OrderInfo orderInfo) {
			// The pay callback fires only for a non-null orderInfo; the formatted fields go only
			// to the log, joined with no separator.
			if (orderInfo != null) {
				StringBuilder orderInfoBuilder = new StringBuilder();
				orderInfoBuilder.append(String.format("'orderId':'%s'",
						orderInfo.getOrderId()));
				orderInfoBuilder.append(String.format("'orderAmount':'%s'",
						orderInfo.getOrderAmount()));
				orderInfoBuilder.append(String.format("'payWay':'%s'",
						orderInfo.getPayWay()));
				orderInfoBuilder.append(String.format("'payWayName':'%s'",
						orderInfo.getPayWayName()));
				Log.i(TAG, "---pay success: callback orderInfo = "
						+ orderInfoBuilder);
				LTUnionSDK.getInstance().LTUnionSDKPayCallBack(
						11, "");
			}
		}

		@Subscribe(event = 8)
		private void onPayUserExit(OrderInfo orderInfo) {
			// Only logs the order; no callback is sent to the game.
			if (orderInfo != null) {
				StringBuilder orderInfoBuilder = new StringBuilder();
				orderInfoBuilder.append(String.format("'orderId':'%s'",
						orderInfo.getOrderId()));
				orderInfoBuilder.append(String.format("'orderAmount':'%s'",
						orderInfo.getOrderAmount()));
				orderInfoBuilder.append(String.format("'payWay':'%s'",
						orderInfo.getPayWay()));
				orderInfoBuilder.append(String.format("'payWayName':'%s'",
						orderInfo.getPayWayName()));
				Log.i(TAG, "---pay view close: callback orderInfo = "
						+ orderInfoBuilder);
			}
		}

		@Subscribe(event = 15)
		private void onExitSucc() {
			LTUnionSDK.getInstance().LTUnionSDKExitgameCallBack(
					14, "");
		}

		@Subscribe(event = 16)
		private void onExitCanceled() {
			LTUnionSDK.getInstance().LTUnionSDKExitgameCallBack(
					15, "");
		}
	};
}
