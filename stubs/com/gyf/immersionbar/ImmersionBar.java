// Stand-in for ImmersionBar 3.x (com.gyf.immersionbar.ImmersionBar): lays an activity's (or a dialog
// fragment's) window out under a coloured or transparent status bar, shifts title bars below it,
// hides bars and reports the soft keyboard, on the framework's own window calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** Views already moved below the status bar, so a second init() does not move them again. */
    private static final Map<View, Boolean> FITTED = new WeakHashMap<>();
    /** The keyboard watcher of each window, one at a time. */
    private static final Map<Window, ViewTreeObserver.OnGlobalLayoutListener> KEYBOARD = new WeakHashMap<>();

    private final Activity activity;
    private final Window window;
    private final View root;

    @ColorInt
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private boolean fullScreen;
    private boolean keyboardEnable;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private View titleBar;
    private View titleBarMarginTop;
    private OnKeyboardListener keyboardListener;

    private ImmersionBar(Activity activity, Window window, View root) {
        this.activity = activity;
        this.window = window;
        this.root = root;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity.getWindow(), activity.getWindow().getDecorView());
    }

    /** A dialog fragment's own window, else the host activity's; title bars are looked up in the fragment. */
    public static ImmersionBar with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        Window window = activity.getWindow();
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                window = dialog.getWindow();
            }
        }
        View root = fragment.getView() != null ? fragment.getView() : window.getDecorView();
        return new ImmersionBar(activity, window, root);
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColorInt(@ColorInt int color) {
        statusBarColor = color;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /** statusAlpha darkens the bar only where the system has no dark status-bar icons (below API 23). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        // statusAlpha is dropped here, so below API 23 the bar is not darkened the way the library
        // darkens it.
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        titleBar = root.findViewById(viewId);
        return this;
    }

    public ImmersionBar titleBarMarginTop(@IdRes int viewId) {
        return titleBarMarginTop(root.findViewById(viewId));
    }

    public ImmersionBar titleBarMarginTop(View view) {
        titleBarMarginTop = view;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        if (listener != null) {
            keyboardEnable = true;
        }
        return this;
    }

    public void init() {
        // These window calls need API 21, and the light-icon flag needs API 23. The library also
        // covers older and vendor systems (an added status-bar view on API 19, vendor calls for
        // dark icons), which this stub does not.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        int statusBarHeight = getStatusBarHeight(activity);
        if (titleBar != null && FITTED.put(titleBar, Boolean.TRUE) == null) {
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            // Only a fixed height grows by the bar's height. A match_parent title bar keeps its
            // height and gives up space to the added padding. The library measures such a view and
            // sets its height to that measure plus the bar.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (titleBarMarginTop != null && FITTED.put(titleBarMarginTop, Boolean.TRUE) == null
                && titleBarMarginTop.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) titleBarMarginTop.getLayoutParams()).topMargin += statusBarHeight;
            titleBarMarginTop.requestLayout();
        }
        if (keyboardEnable) {
            watchKeyboard();
        }
    }

    /** Pads the content above the soft keyboard while it shows and tells the listener of each change. */
    private void watchKeyboard() {
        final View decor = window.getDecorView();
        final View content = decor.findViewById(android.R.id.content);
        final OnKeyboardListener listener = keyboardListener;
        ViewTreeObserver.OnGlobalLayoutListener watcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                int keyboardHeight = Math.max(0, decor.getHeight() - frame.bottom);
                if (keyboardHeight == lastHeight) {
                    return;
                }
                lastHeight = keyboardHeight;
                if (content != null) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), keyboardHeight);
                }
                if (listener != null) {
                    listener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
                }
            }
        };
        ViewTreeObserver.OnGlobalLayoutListener old = KEYBOARD.put(window, watcher);
        if (old != null) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
        decor.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    public void destroy() {
        ViewTreeObserver.OnGlobalLayoutListener old = KEYBOARD.remove(window);
        if (old != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
