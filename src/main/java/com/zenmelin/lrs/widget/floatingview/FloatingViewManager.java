/*
 * Process-wide holder of one EnFloatingView that moves it between host FrameLayouts such as an
 * activity's content view. attachToAppRoot creates the view once and adds it to whichever layout
 * was last recorded, and attachToActivity or attachToLayout may come before or after that, because
 * a layout given while no view exists is only remembered. The setters do nothing until the view
 * exists. All public methods return this for chaining.
 */
package com.zenmelin.lrs.widget.floatingview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmelin.lrs.AppController;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class FloatingViewManager {

    private EnFloatingView floatingView;
    private FrameLayout parentLayout;

    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile FloatingViewManager instance = null;

    private FloatingViewManager() {

    }

    public static FloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }
        return instance;
    }

    private void ensureFloatingView(Context context) {
        synchronized (this) {
            if (floatingView == null) {
                // Built with the application context rather than an activity's, so the same view
                // can move between activities' layouts.
                floatingView = new EnFloatingView(context.getApplicationContext());
                floatingView.setLayoutParams(buildLayoutParams());
                addViewToParent(floatingView);
            }
        }
    }

    public FloatingViewManager attachToAppRoot() {
        ensureFloatingView(ResourceHelper.getContext());
        return this;
    }

    public FloatingViewManager attachToActivity(Activity activity) {
        FrameLayout layout = findContentLayout(activity);
        attachToLayout(layout);
        return this;
    }

    public FloatingViewManager attachToLayout(FrameLayout layout) {
        // With no view yet, or a null layout, only the target is recorded; ensureFloatingView adds
        // the view there later.
        if (layout == null || floatingView == null) {
            parentLayout = layout;
            return this;
        }
        if (floatingView.getParent() == layout) {
            return this;
        }

        // A view can have only one parent, so it is first removed from the recorded layout or
        // whatever else holds it.
        if (parentLayout != null && floatingView.getParent() == parentLayout) {
            parentLayout.removeView(floatingView);
        } else {
            if (floatingView.getParent() != null) {
                ((ViewGroup) floatingView.getParent()).removeView(floatingView);
            }
        }
        parentLayout = layout;
        layout.addView(floatingView);

        return this;
    }

    public FloatingViewManager detachFromActivity(Activity activity) {
        FrameLayout layout = findContentLayout(activity);
        detachFromLayout(layout);
        return this;
    }

    public FloatingViewManager detachFromLayout(FrameLayout layout) {
        // Removal happens only while the view is attached to a window, and the recorded layout is
        // cleared only when it is the one passed in, so detaching from another activity leaves the
        // current host alone.
        if (floatingView != null && layout != null && ViewCompat.isAttachedToWindow(floatingView)) {
            layout.removeView(floatingView);
        }
        if (parentLayout == layout) {
            parentLayout = null;
        }
        return this;
    }

    public FloatingViewManager setIconUrl(String url) {
        if (floatingView != null) {
            floatingView.setImageUrl(url);
        }
        return this;
    }

    public FloatingViewManager setViewName(String name) {
        if (floatingView != null) {
            floatingView.setName(name);
        }
        return this;
    }

    public FloatingViewManager setMagnetListener(MagnetViewListener listener) {
        if (floatingView != null) {
            floatingView.setMagnetViewListener(listener);
        }
        return this;
    }

    private void addViewToParent(EnFloatingView view) {
        if (parentLayout != null) {
            parentLayout.addView(view);
        }
    }

    private FrameLayout.LayoutParams buildLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.TOP;
        // Top margin is 30.5% of screen height and end margin 18 dp; e.g. a screen 1920 pixels
        // tall gives a top margin of 585.
        params.setMargins(params.leftMargin, (int) (DensityUtil.getScreenHeight(AppController.getContext()) * 0.305f), DensityUtil.dp2px(AppController.getContext(), 18), params.bottomMargin);
        return params;
    }

    private FrameLayout findContentLayout(Activity activity) {
        FrameLayout layout = null;
        try {
            // Null for a null activity or when the lookup throws, e.g. when the content view is
            // not a FrameLayout.
            layout = activity == null ? null : (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layout;
    }
}
