/*
 * Runs the location permission flow for DiscoverListFragment. checkLocationPermission either
 * reports a grant, shows a rationale, or requests coarse and fine location with code 4.
 * handlePermissionResult turns the answer to code 4 into a grant or the denied dialog. On the
 * rationale path, the fragment gets a PermissionRequest whose proceed and cancel call back into
 * it.
 */
package com.zenmelin.lrs.module.home;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    /**
     * Coarse and fine location are always checked and requested together.
     */
    private static final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    static void checkLocationPermission(DiscoverListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), locationPermissions)) {
            target.onLocationGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
            target.showLocationRationale(new LocationPermissionRequest(target));
        } else {
            // 4 is the request code handled in handlePermissionResult
            target.requestPermissions(locationPermissions, 4);
        }
    }

    static void handlePermissionResult(DiscoverListFragment target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case 4:
                // The grant path runs only if every requested permission was granted. Otherwise
                // both remaining branches show the denied dialog.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onLocationGranted();
                }
                else if (PermissionUtils.shouldShowRequestPermissionRationale(target, locationPermissions)) {
                    target.showLocationDenied();
                } else {
                    target.showLocationDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class LocationPermissionRequest implements PermissionRequest {
        /**
         * The fragment is held weakly so a pending rationale dialog does not keep it reachable; if
         * it has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<DiscoverListFragment> fragmentRef;

        private LocationPermissionRequest(DiscoverListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            DiscoverListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.requestPermissions(locationPermissions, 4);
            }
        }

        @Override
        public void cancel() {
            DiscoverListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showLocationDenied();
            }
        }
    }
}
