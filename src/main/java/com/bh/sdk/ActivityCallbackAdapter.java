/*
 * Gives every IActivityListener callback an empty body. A channel can then subclass it, override
 * only the lifecycle calls it reacts to, and register it through
 * UnionSDKInterface.setActivityCallback. The calls it does not override are received and dropped.
 */
package com.bh.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * An IActivityListener that ignores every call, for a channel that needs only some of them.
 */
public class ActivityCallbackAdapter implements IActivityListener {

    /**
     * Results of activities the channel started arrive here; unless overridden, they are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
