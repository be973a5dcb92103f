package com.zenmelin.lrs.module.usercenter.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.GrantableRequest;

/**
 * Permission handling for {@link DynamicPublishActivity}: storage and camera access
 * before the album is opened.
 */
final class DynamicPublishPermissionHelper {

    /**
     * All three must be granted before the album opens. The same array drives the check, the
     * rationale test and the request.
     */
    private static final String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Holds at most one pending request; each new call replaces it, and any result for code 5
     * clears it.
     */
    private static GrantableRequest pendingRequest;

    /**
     * Requests the storage and camera permissions.
     * If they have been denied previously, a rationale is shown first.
     */
    static void requestPermissions(DynamicPublishActivity target, int pos) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            // permissions are already granted, open desired album
            target.openAlbum(pos);
        } else {
            // pos travels with the request and reaches openAlbum only after a grant.
            GrantableRequest permissionRequest = new OpenAlbumRequest(target, pos);

            pendingRequest = permissionRequest;
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                // Shows a rationale to explain why the permissions are needed.
                target.showPermissionRationale(permissionRequest);
            } else {
                // Request them directly.
                ActivityCompat.requestPermissions(target, permissions,
                        5);
            }
        }
    }

    /**
     * Handles the result of the permission request.
     * If the permissions were granted, the pending request is carried out.
     */
    static void onPermissionResult(DynamicPublishActivity target, int requestCode, int[] grantResults) {
        // Only code 5 is handled, so other codes leave pendingRequest as it is.
        switch (requestCode) {
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A grant with no pending request does nothing.
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                    // user also checked "never ask again"
                    target.showPermissionDenied();
                } else {
                    target.showPermissionDenied();
                }
                pendingRequest = null;
                break;
        }
    }

    /**
     * Pending permission request that keeps the activity in a weak reference
     * and opens the album once the permissions are granted.
     */
    private static final class OpenAlbumRequest
            implements GrantableRequest {

        /**
         * The request sits in a static field, and the weak reference lets the activity be
         * collected meanwhile. Each callback returns quietly once it is gone.
         */
        private final WeakReference<DynamicPublishActivity> activityRef;
        private final int requestCode;

        private OpenAlbumRequest(DynamicPublishActivity activity, int requestCode) {
            activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        /**
         * proceed() re-issues the system request with code 5, cancel() falls back to showPermissionDenied,
         * and grant() opens the album at the stored position.
         */
        @Override
        public void proceed() {
            DynamicPublishActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, permissions, 5);

        }

        @Override
        public void cancel() {
            DynamicPublishActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showPermissionDenied();
        }

        @Override
        public void grant() {
            DynamicPublishActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openAlbum(requestCode);
        }
    }
}
