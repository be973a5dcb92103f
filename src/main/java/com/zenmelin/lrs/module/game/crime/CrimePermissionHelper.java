/*
 * Checks and requests storage and audio-recording permissions for CrimeMainActivity under request
 * code 3. checkAndRequest reports straight back to the activity, asks it to show a rationale with
 * a PermissionCallback that can repeat the request, or asks the system directly.
 * handleRequestResult interprets the grant results for that code.
 */
package com.zenmelin.lrs.module.game.crime;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CrimePermissionHelper {

    private static final String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    static void checkAndRequest(CrimeMainActivity mainActivity) {
        // When all three permissions are already held, this calls onPermissionDenied on the
        // activity without asking the system.
        if (PermissionUtils.hasSelfPermissions(mainActivity, requiredPermissions)) {
            mainActivity.onPermissionDenied();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(mainActivity, requiredPermissions)) {
            mainActivity.showRationaleForPermission(new PermissionCallback(mainActivity));
        } else {
            ActivityCompat.requestPermissions(mainActivity, requiredPermissions, 3);
        }
    }

    static void handleRequestResult(CrimeMainActivity mainActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 3:
                // verifyPermissions is true only when every result is granted, and then
                // onPermissionDenied is called; otherwise both branches show the denied dialog.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    mainActivity.onPermissionDenied();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(mainActivity, requiredPermissions)) {
                    mainActivity.showPermissionDeniedDialog();
                } else {
                    mainActivity.showPermissionDeniedDialog();
                }
                break;
        }
    }

    private static final class PermissionCallback implements PermissionRequest {
        /**
         * The reference is weak, so a pending rationale does not keep a finished activity in
         * memory; both methods do nothing once the activity is gone.
         */
        private final WeakReference<CrimeMainActivity> activityRef;

        private PermissionCallback(CrimeMainActivity mainActivity) {
            activityRef = new WeakReference<>(mainActivity);
        }

        @Override
        public void proceed() {
            CrimeMainActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, requiredPermissions, 3);
            }
        }

        @Override
        public void cancel() {
            CrimeMainActivity activity = activityRef.get();
            if (activity != null) {
                activity.showPermissionDeniedDialog();
            }
        }
    }
}
