package com.lt.innerinterface;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * IActivityListener 的空实现，只需重写需要的回调
 */
public class ActivityCallbackAdapter implements IActivityListener{

	/**
	 * Called when the activity has detected the user's press of the back
	 * key.
	 */
	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onRestart() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onStop() {
		
	}

	/**
	 * This is called for activities that set launchMode to "singleTop" in
	 * their package, or if a client used the
	 * Intent#FLAG_ACTIVITY_SINGLE_TOP flag when calling
	 * Context#startActivity.  In either case, when the activity is
	 * re-launched while at the top of the activity stack instead of a new
	 * instance of the activity being started, onNewIntent() will be called on the
	 * existing instance with the Intent that was used to re-launch it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
	}

	/**
	 * Called by the system when the device configuration changes while your
	 * activity is running.  Note that this will <em>only</em> be called if
	 * you have selected configurations you would like to handle with the
	 * {@link android.R.attr#configChanges} attribute in your manifest.  If
	 * any configuration change occurs that is not selected to be reported
	 * by that attribute, then instead of reporting it the system will stop
	 * and restart the activity (to have it launched with the new
	 * configuration).
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
	}

}
