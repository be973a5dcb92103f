// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar), as one screen calls it: a transparent
// status bar over the activity, light or dark icons, a view moved down below the bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.annotation.IdRes;

public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(Activity activity) {
        bar = com.gyf.immersionbar.ImmersionBar.with(activity);
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        bar.transparentStatusBar();
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar titleBarMarginTop(@IdRes int viewId) {
        bar.titleBarMarginTop(viewId);
        return this;
    }

    public void init() {
        bar.init();
    }

    public void destroy() {
        bar.destroy();
    }
}
