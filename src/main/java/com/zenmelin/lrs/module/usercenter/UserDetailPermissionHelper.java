/*
 * Gates photo picking in UserDetailEditActivity on the storage and camera permissions.
 * checkAndRequestPermission calls pickPhoto at once when all are held. Otherwise it parks a
 * PermissionRequest in the static pendingRequest and either shows the activity's rationale, which
 * later calls proceed or cancel, or asks the system directly with code 11. The activity must pass
 * its permission results to onPermissionResult, which grants or drops that parked request.
 */
package com.zenmelin.lrs.module.usercenter;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class UserDetailPermissionHelper {

    /**
     * All three are checked and requested as one group, so photo picking needs every one of them
     * granted.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Only one request is held at a time; a second check before the result arrives overwrites the
     * first.
     */
    private static GrantableRequest pendingRequest;

    static void checkAndRequestPermission(UserDetailEditActivity activity, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(activity, REQUIRED_PERMISSIONS)) {
            activity.pickPhoto(requestCode);
            return;
        }
        // Stored before either branch so that onPermissionResult can reach it whether the dialog
        // came from here or from proceed.
        pendingRequest = new PermissionRequest(activity, requestCode);
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, REQUIRED_PERMISSIONS)) {
            activity.showPermissionRationale(pendingRequest);
        } else {
            // The caller's requestCode is not sent to the system; it travels inside
            // PermissionRequest to pickPhoto, while 11 is what onPermissionResult matches.
            ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 11);
        }
    }

    static void onPermissionResult(UserDetailEditActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 11:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, REQUIRED_PERMISSIONS)) {
                    activity.showPermissionDenied();
                } else {
                    activity.showPermissionDenied();
                }
                // Cleared on grant and on denial alike, so a later result cannot grant a stale
                // request.
                pendingRequest = null;
                break;
            // Other codes leave pendingRequest untouched.
            default:
                break;
        }
    }

    private static final class PermissionRequest implements GrantableRequest {
        /**
         * Weak so that the static pendingRequest does not keep a finished activity alive; every
         * callback does nothing once it has been collected.
         */
        private final WeakReference<UserDetailEditActivity> activityRef;
        private final int requestCode;

        private PermissionRequest(UserDetailEditActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            UserDetailEditActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 11);
            }
        }

        @Override
        public void cancel() {
            UserDetailEditActivity activity = activityRef.get();
            if (activity != null) {
                activity.showPermissionDenied();
            }
        }

        @Override
        public void grant() {
            UserDetailEditActivity activity = activityRef.get();
            if (activity != null) {
                activity.pickPhoto(requestCode);
            }
        }

    }
}
