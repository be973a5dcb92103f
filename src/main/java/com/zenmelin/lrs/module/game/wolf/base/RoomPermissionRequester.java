/*
 * Checks and requests five permissions (storage read and write, audio, camera and phone state) for
 * a room screen and reports the outcome back to a RoomReadyActivity. requestRoomPermissions grants
 * at once, hands a rationale callback to the activity, or asks the system directly. The system's
 * answer must be passed from the activity into handlePermissionResult, which matches it by the
 * shared request code. The nested PermissionCallback lets the activity continue or abandon the
 * request after it has shown its rationale.
 */
package com.zenmelin.lrs.module.game.wolf.base;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

final class RoomPermissionRequester {

    /**
     * Used both when asking and when matching results; proceed() reuses it so that a request
     * started after a rationale lands in the same branch of handlePermissionResult.
     */
    private static final int CAMERA_AUDIO_FILE_REQUEST_CODE = 8;

    /**
     * The permissions are judged as one set: onCameraGranted is reached only when every entry here
     * is granted.
     */
    private static final String[] permissions = {
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            RECORD_AUDIO,
            CAMERA,
            READ_PHONE_STATE
    };

    static void requestRoomPermissions(@NonNull RoomReadyActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onCameraGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // The activity decides how to present the rationale and later calls proceed or cancel
            // on this callback.
            activity.handlePermissionRequest(new PermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, CAMERA_AUDIO_FILE_REQUEST_CODE);
        }
    }

    static void handlePermissionResult(@NonNull RoomReadyActivity activity,
                                       int requestCode,
                                       @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_AUDIO_FILE_REQUEST_CODE:
                // Every returned grant result must be granted; a single denied entry sends the
                // flow to one of the two tips below.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCameraGranted();
                } else {
                    // After a denial, Android reports no rationale when the user has asked not to
                    // be asked again, so that case gets the camera tip rather than the plain
                    // denied tip.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                        activity.showCameraPermissionTip();
                    } else {
                        activity.showPermissionDeniedTip();
                    }
                }
            default:
                break;
        }
    }

    private static final class PermissionCallback implements PermissionRequest {

        /**
         * Held weakly so that a pending rationale callback does not keep the activity alive; once
         * the activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<RoomReadyActivity> activityRef;

        private PermissionCallback(@NonNull RoomReadyActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            RoomReadyActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, CAMERA_AUDIO_FILE_REQUEST_CODE);
            }
        }

        @Override
        public void cancel() {
            RoomReadyActivity activity = activityRef.get();
            if (activity != null) {
                activity.showPermissionDeniedTip();
            }
        }
    }
}
