/*
 * One callback for each lifecycle and result hook of an Activity, with the same parameters, so an
 * implementer is driven by forwarding each Activity call to its matching method.
 */
package com.lt.innerinterface;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 宿主 Activity 生命周期回调
 */
public interface IActivityListener {
	void onBackPressed();

	void onRestart();

	void onDestroy();

	void onStop();

	void onNewIntent(Intent intent);

	void onPause();

	void onResume();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onStart();

	void onSaveInstanceState(Bundle outState);

	void onConfigurationChanged(Configuration newConfig);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
