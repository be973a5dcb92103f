/*
 * Entry points that mirror Glide.with for each kind of host. Each casts the returned manager to
 * OptionsRequestManager. The cast succeeds only when Glide has been set up to create that manager
 * type; otherwise it throws ClassCastException.
 */
package com.zenmelin.wolf.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    @NonNull
    public static OptionsRequestManager with(@NonNull Context context) {
        // Glide picks the lifecycle that requests follow from the argument's type, which is why
        // each kind of host has its own overload.
        return (OptionsRequestManager) Glide.with(context);
    }

    @NonNull
    public static OptionsRequestManager with(@NonNull Activity activity) {
        return (OptionsRequestManager) Glide.with(activity);
    }

    @NonNull
    public static OptionsRequestManager with(@NonNull FragmentActivity fragmentActivity) {
        return (OptionsRequestManager) Glide.with(fragmentActivity);
    }

    @NonNull
    public static OptionsRequestManager with(@NonNull Fragment fragment) {
        return (OptionsRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static OptionsRequestManager with(@NonNull View view) {
        return (OptionsRequestManager) Glide.with(view);
    }
}
