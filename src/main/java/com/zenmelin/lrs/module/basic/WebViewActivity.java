/*
 * Shows a web page inside a WebViewFragment, with a titled toolbar and an optional share menu,
 * both driven by intent extras. initToolbar adds the fragment. The fragment's WebView can be
 * reached only after the fragment has built its view, so the URL is loaded in the first onResume
 * through getActiveWebView, with the settings from configureSettings and a WeakWebViewClient. Back
 * presses first walk the page history in the fragment and only then close the activity. The client
 * reports page finish and errors back to the fragment through a weak reference.
 */
package com.zenmelin.lrs.module.basic;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.ktx.WebViewExtKt;
import com.zenmelin.lrs.util.share.ShareHelper;
import com.zenmelin.share.board.ShareContent;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.lang.ref.WeakReference;

public class WebViewActivity extends BaseActivity {

    private String title;

    private WebView webView;
    private WebViewFragment webFragment;
    /**
     * True until the first onResume, which clears it so later resumes do not load the page again.
     */
    private boolean pendingLoad = true;

    public static void start(Context context, String title, String url) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("url", url);
        i.putExtra("title", title);
        context.startActivity(i);
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();

        webFragment = WebViewFragment.newInstance();
        // The fragment is attached into the contentLayout container under the tag "webView"; its
        // WebView is created later, when the fragment builds its view.
        replaceFragment(ResourceHelper.getIdId("contentLayout"), webFragment, "webView");

        title = getIntent().getStringExtra("title");

        // A null title falls back to a default label; onResume uses the same label when the title
        // is empty.
        getToolbar().setTitle(title == null ? "详情" : title);
        getToolbar().setNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so the toolbar arrow also steps back through the web
                // history first.
                onBackPressed();
            }
        });

        // The share menu is added only when the intent carries support-share set to true; every
        // share-* extra is optional.
        if (getIntent().getBooleanExtra("support-share", false)) {
            final String shareTitle = getIntent().getStringExtra("share-title");
            final String shareDesc = getIntent().getStringExtra("share-desc");
            final String shareThumb = getIntent().getStringExtra("share-thumb");
            final String shareUrl = getIntent().getStringExtra("share-url");

            getToolbar().inflateMenu(ResourceHelper.getMenuId("menu_simple_toolbar"))
                    .setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The item is matched by its title, which is set to the same string
                            // below, so the two strings must change together.
                            if ("分享".contentEquals(item.getTitle())) {
                                // Each missing share extra has a fallback: the title falls back to
                                // the page title, the url to the loaded url, the thumbnail to the
                                // app icon drawable id, and the description to a text built from
                                // the app_name string.
                                ShareHelper.shareContent(WebViewActivity.this, new ShareContent.WebContent(
                                        shareTitle == null ? title : shareTitle,
                                        shareUrl == null ? getIntent().getStringExtra("url") : shareUrl,
                                        shareThumb == null ? ResourceHelper.getDrawableId("icon_app") : shareThumb,
                                        shareDesc == null ? "来自" + ResourceHelper.getString("app_name") + "的分享" : shareDesc));
                            }
                            return true;
                        }
                    });
            Menu menu = getToolbar().getMenu();
            if (menu != null) {
                MenuItem item = menu.findItem(ResourceHelper.getIdId("menu_more"));
                // Retitles the inflated menu_more item so that the title check in the listener
                // matches it.
                item.setTitle("分享");
            }
        }
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Moves the toolbarX view below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(ResourceHelper.getIdId("toolbarX"))
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_web_view");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingLoad) {
            // getActiveWebView returns null until the fragment's view exists; only then are the
            // settings, the client and the load applied.
            if (webFragment.getActiveWebView() != null) {
                webView = webFragment.getActiveWebView();
                configureSettings(webView);
                webView.setWebViewClient(new WeakWebViewClient(webFragment));
                // Loads the url extra with the same default-title fallback as the toolbar.
                WebViewExtKt.loadWebContent(webView, getIntent().getStringExtra("url"),
                        TextUtils.isEmpty(title) ? "详情" : title);
            }
            pendingLoad = false;
        }
    }

    private void configureSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        // A wide viewport with overview mode fits wide pages to the screen width. Pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onBackPressed() {
        // goBack returns true only when it moved back in the WebView history; otherwise the
        // activity handles back as usual.
        if (!webFragment.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also forwards every activity result to the share library's own helper.
        com.zenmelin.share.ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the fragment weakly so the WebView's client does not keep the fragment alive; each
     * callback checks the reference before using it.
     */
    private static class WeakWebViewClient extends WebViewClient {

        private WeakReference<WebViewFragment> fragmentRef;

        public WeakWebViewClient(WebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation loads in this same WebView instead of being handed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            WebViewFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            // Hides the progress bar on error so it does not stay visible, then shows the error
            // description as a toast.
            if (fragment != null && fragment.progressBar.getVisibility() == View.VISIBLE) {
                fragment.progressBar.setVisibility(View.GONE);
            }
            ToastUtil.show3(description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL certificate error cancels the load.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            WebViewFragment fragment = fragmentRef == null ? null : fragmentRef.get();
            if (fragment != null) {
                // Message 1 makes the fragment's handler hide the progress bar on the main thread.
                fragment.handler.sendEmptyMessage(1);
                super.onPageFinished(view, url);
            }
        }
    }
}
