/*
 * Implements the union SDK's user interface by passing each call to the shared PlatformSDK
 * instance. Creating a PlatformUser starts SDK initialization right away, using the config from
 * UnionSDKInterface. The music, more-games and extension queries return fixed values without
 * touching the UC SDK.
 */
package com.platform.sdk;

import android.app.Activity;

import com.bh.sdk.IUser;
import com.bh.sdk.LTEntity;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionSDKInterface;

public class PlatformUser implements IUser {

	private Activity context;

	public PlatformUser(Activity context) {
		this.context = context;
		// Initialization runs during construction, so the SDK starts as soon as this object
		// exists.
		initSDK();
	}

	public void initSDK() {
		// Uses the two-argument initSDK, which stores the activity that sendRoleInfo later submits
		// role data with.
		PlatformSDK.getInstance().initSDK(context,
				UnionSDKInterface.getInstance().getSDKParams());
	}

	/**
	 * 调用登录
	 */
	@Override
	public void login(Activity loginContext) {
		PlatformSDK.getInstance().login(loginContext);
	}

	@Override
	public void logout(Activity logoutContext) {
		PlatformSDK.getInstance().logout(logoutContext);
	}

	@Override
	public boolean isltexitgame() {
		return PlatformSDK.getInstance().isltexitgame() ;
	}

	@Override
	public void exitgame(Activity exitContext) {
		PlatformSDK.getInstance().exitgame(exitContext);
	}

	@Override
	public void accountcenter(Activity accountcenterContext) {
		PlatformSDK.getInstance().accountcenter(accountcenterContext);
	}

	@Override
	public void showwindowmanager(Activity windowmanagerContext, boolean isshow) {
		PlatformSDK.getInstance().showwindowmanager(windowmanagerContext,
				isshow);
	}

	@Override
	public void sendRoleInfo(RoleInfo infoContext, LTEntity entity) {
		// Also stores the role and account id that later pay calls read.
		PlatformSDK.getInstance().sendRoleInfo(infoContext, entity);
	}

	@Override
	public int IsMusic() {
		// Fixed value; no platform call is made.
		return 2;
	}

	@Override
	public void MoreGames() {

	}

	@Override
	public boolean IsShowMoreGames() {
		return false;
	}

	@Override
	public String Extension() {
		return "";
	}
}
