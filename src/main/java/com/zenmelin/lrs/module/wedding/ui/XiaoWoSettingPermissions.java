/*
 * Opens the album for UserXiaoWoSettingActivity at once when the storage and camera permissions
 * are held. Otherwise it stores a pending request and either asks the activity to show a rationale
 * or requests the permissions with code 12. The activity must forward its permission results to
 * onRequestPermissionsResult. For code 12, that method grants the pending request when the
 * permissions are granted, shows the denial otherwise, and clears the request in both cases. The
 * stored request holds the activity only weakly.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class XiaoWoSettingPermissions {
    /**
     * Only one request is held; a second call replaces the first.
     */
    private static GrantableRequest pendingRequest;
    private static final String[] PERMISSIONS_OPEN_ALBUM = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static void openAlbumWithPermissionCheck(UserXiaoWoSettingActivity target, int requestCode) {
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS_OPEN_ALBUM)) {
            target.openAlbum(requestCode);
        } else {
            // The request is stored before the rationale is shown, so the rationale UI can call
            // proceed or cancel on it.
            pendingRequest = new OpenAlbumPermissionRequest(target, requestCode);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_OPEN_ALBUM)) {
                target.showPermissionRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSIONS_OPEN_ALBUM, 12);
            }
        }
    }

    static void onRequestPermissionsResult(UserXiaoWoSettingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 12:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_OPEN_ALBUM)) {
                    target.showPermissionDenied();
                } else {
                    target.showPermissionDenied();
                }
                // Cleared in every case, so the next result for code 12 without a new request
                // grants nothing.
                pendingRequest = null;
                break;
            default:
                break;
        }
    }

    private static final class OpenAlbumPermissionRequest implements GrantableRequest {
        /**
         * A weak reference keeps the stored request from holding the activity alive; each callback
         * does nothing once the reference is cleared.
         */
        private final WeakReference<UserXiaoWoSettingActivity> weakTarget;
        private final int requestCode;

        private OpenAlbumPermissionRequest(UserXiaoWoSettingActivity target, int requestCode) {
            weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            UserXiaoWoSettingActivity target = weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, XiaoWoSettingPermissions.PERMISSIONS_OPEN_ALBUM, 12);
            }
        }

        @Override
        public void cancel() {
            UserXiaoWoSettingActivity target = weakTarget.get();
            if (target != null) {
                target.showPermissionDenied();
            }
        }

        @Override
        public void grant() {
            UserXiaoWoSettingActivity target = weakTarget.get();
            if (target != null) {
                // Granting opens the album with the request code from the original call.
                target.openAlbum(requestCode);
            }
        }
    }
}
