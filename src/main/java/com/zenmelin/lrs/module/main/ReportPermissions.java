/*
 * Decides whether the report screen can open the photo album, based on whether storage read/write
 * and camera permissions are all granted. If they are, it opens the album at once. If not, it
 * stores a pending request in a static field and either asks the activity to show a rationale or
 * requests the permissions with code 7. The activity forwards the system result to
 * onRequestPermissionsResult, which grants or reports a denial and then clears the stored request.
 */
package com.zenmelin.lrs.module.main;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class ReportPermissions {

    /**
     * The same array is checked, explained and requested, so all three permissions must be granted
     * before the album opens.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Holds at most one request. A new checkAndRequest replaces it, and it is set back to null
     * after any result with code 7.
     */
    private static permissions.dispatcher.GrantableRequest pendingRequest;

    static void checkAndRequest(ReportActivity activity, int pictureNum) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.openAlbum(pictureNum);
        } else {
            // Stored before either branch so that grant() can later open the album with the same
            // pictureNum once the result arrives.
            pendingRequest = new PendingPermissionRequest(activity, pictureNum);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showPermissionRationale(pendingRequest);
            } else {
                // Request code 7 must match the case in onRequestPermissionsResult, or the result
                // is ignored.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 7);
            }
        }
    }

    static void onRequestPermissionsResult(ReportActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Guards against a result arriving when no request is stored; nothing is
                    // opened in that case.
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else {
                    // Both branches behave the same: a denial falls back to showPermissionDenied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                        activity.showPermissionDenied();
                    } else {
                        activity.showPermissionDenied();
                    }
                }
                // Cleared whatever the outcome, so a later result cannot reuse an old picture
                // count.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity only weakly, so the static field does not keep it alive. Each callback
     * does nothing once the activity has been collected.
     */
    private static final class PendingPermissionRequest implements permissions.dispatcher.GrantableRequest {

        private final WeakReference<ReportActivity> activityRef;
        private final int pictureNum;

        private PendingPermissionRequest(ReportActivity activity, int pictureNum) {
            this.activityRef = new WeakReference<>(activity);
            this.pictureNum = pictureNum;
        }

        @Override
        public void proceed() {
            final ReportActivity activity = activityRef.get();
            if (activity != null) {
                // Uses the same code 7 as the direct request, so the result takes the same path.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 7);
            }
        }

        @Override
        public void cancel() {
            final ReportActivity activity = activityRef.get();
            if (activity != null) {
                activity.showPermissionDenied();
            }
        }

        @Override
        public void grant() {
            final ReportActivity activity = activityRef.get();
            if (activity != null) {
                activity.openAlbum(pictureNum);
            }
        }

    }

}
