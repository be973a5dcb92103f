/*
 * Hosts one WebView built in code, with a thin horizontal progress bar drawn inside it. The
 * hosting activity gets the view through getActiveWebView, which returns it only between
 * onCreateView and onDestroyView. Page progress from WeakChromeClient and page finish from the
 * activity's client both hide the bar by sending message 1 to the main-thread handler. JavaScript
 * and timers are switched off in onPause and back on in onResume, and the WebView is destroyed in
 * onDestroy.
 */
package com.zenmelin.lrs.module.basic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.lang.ref.WeakReference;

public class WebViewFragment extends Fragment {

    /**
     * Saved in onAttach because onCreateView builds the WebView and the progress bar from its
     * application context.
     */
    private Context context;

    private WebView webView;
    public ProgressBar progressBar;

    /**
     * True from onCreateView until onDestroyView; it gates getActiveWebView.
     */
    private boolean ready;

    /**
     * Bound to the main looper, so message 1 hides the bar on the main thread whichever thread
     * sends it.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static WebViewFragment newInstance() {
        Bundle args = new Bundle();
        WebViewFragment frag = new WebViewFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is built again, the previous WebView is destroyed before a new one
        // replaces it.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(context.getApplicationContext()) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // keep the progress bar pinned to the visible top while scrolling
                if (progressBar != null) {
                    // WebView extends AbsoluteLayout, so its children carry
                    // AbsoluteLayout.LayoutParams and this cast holds. Setting x and y to the
                    // scroll offsets moves the bar along, so after scrolling 500px down it sits at
                    // y = 500.
                    AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
                    layoutParams.x = l;
                    layoutParams.y = t;
                    progressBar.setLayoutParams(layoutParams);
                }
            }
        };
        progressBar = new ProgressBar(context.getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(ResourceHelper.getDrawableId("matching_progress_bar")));
        progressBar.setPadding(0, 0, 0, 0);
        // The bar spans the full width and is 3dp tall.
        webView.addView(progressBar, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 3.0F));
        webView.setWebChromeClient(new WeakChromeClient(this));
        // Consuming long clicks suppresses the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        ready = true;
        return webView;
    }

    public boolean goBack() {
        boolean ret = false;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            ret = true;
        }
        return ret;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActiveWebView() != null) {
            // pauseTimers affects every WebView in the process; resumeTimers in onResume restarts
            // them.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        if (getActiveWebView() != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.onResume();
            webView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        ready = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public WebView getActiveWebView() {
        return ready ? webView : null;
    }

    private static class WeakChromeClient extends WebChromeClient {

        WeakReference<WebViewFragment> fragmentRef;

        public WeakChromeClient(WebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            WebViewFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            if (fragment != null) {
                // Progress is set only when it has changed. Below 90 the bar is shown, and from 90
                // up it is hidden, so 45 shows the bar at 45 and 92 hides it.
                if (fragment.progressBar.getProgress() != newProgress) {
                    fragment.progressBar.setProgress(newProgress);
                }
                if (newProgress < 90) {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                } else {
                    fragment.handler.sendEmptyMessage(1);
                }
                super.onProgressChanged(view, newProgress);
            }
        }
    }
}
