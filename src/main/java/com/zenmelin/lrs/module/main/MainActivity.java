/*
 * Hosts the home screen as a FragmentTabHost with one tab per MainTab value. On start it creates
 * the user's directories on a worker thread, registers its handler with ModuleRouter, connects the
 * home socket, refreshes the session and sets up push and sharing. A MainHandler holding only a
 * weak reference to the activity receives router messages and delayed self-messages; onResume and
 * onPause reschedule or clear them, and onPause posts code 123, which deactivates the router. The
 * presenter follows the lifecycle through resume, pause and state save and restore, and a sticky
 * invite event is handed to the top BaseActivity when no game is running.
 */
package com.zenmelin.lrs.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.event.BaseEvent;
import com.zenmelin.app.push.PushController;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.GameManager;
import com.zenmelin.lrs.manager.LifecycleBinder;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.message.MessageDispatcher;
import com.zenmelin.lrs.manager.module.ModuleRouter;
import com.zenmelin.lrs.module.main.contract.MainContract;
import com.zenmelin.lrs.module.main.presenter.MainPresenter;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.MainTab;
import com.zenmelin.wolf.common.ResourceUtil;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.util.LogUtil;
import com.zenmelin.share.ShareHelper;
import com.zenmelin.wolf.common.util.ToastUtil;
import com.zenmelin.wolf.common.util.PathUtil;
import com.zenmelin.wolf.common.util.thread.Task;
import com.zenmelin.wolf.common.util.thread.ThreadPool;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Activity
 */
public class MainActivity extends BaseMvpActivity implements TabHost.OnTabChangeListener, MainContract.View {
    private FragmentTabHost tabHost;
    /**
     * Index of the selected tab, updated in onTabChanged; setupTabs selects it after adding the
     * tabs, so a new instance starts on tab 0.
     */
    private int currentTabIndex;
    private boolean resumed;

    /**
     * Registered with ModuleRouter in initData, and also the target of the delayed messages
     * scheduled below.
     */
    private MainHandler handler = new MainHandler(this);

    /**
     * Static and holding a WeakReference, so queued or delayed messages don't keep a destroyed
     * activity in memory. Code 29919 runs the main message dispatch and then, if the activity is
     * still there, restarts the 600 ms invite check.
     */
    private static class MainHandler extends Handler {
        private static final int MSG_INVITE_TIMEOUT = 124;
        WeakReference<MainActivity> activityRef;
        MainHandler(MainActivity activity) {
            this.activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 29919:
                    MessageDispatcher.handleMainMessage();
                    MainActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.scheduleInviteCheck();
                    }
                    break;
                case MSG_INVITE_TIMEOUT:
                    if (!GameManager.getInstance().isInGame()) {
                    }
                    break;
                // Posted by onPauseTasks; deactivates the router if it is active.
                case 123:
                    if (ModuleRouter.getInstance().isActive()) {
                        ModuleRouter.getInstance().deactivate();
                    }
                    break;
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    public int getLayoutId() {
        return ResourceUtil.getLayout("activity_main");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        tabHost = (FragmentTabHost) findViewById(ResourceUtil.getId("tabhost"));
        getToolbar().setNavigationIconEnabled(false);

        setupTabs();
    }

    private void setupTabs() {
        // The tab host must be set up with the fragment manager and content container before any
        // tab is added.
        tabHost.setup(this, getSupportFragmentManager(), ResourceUtil.getId("content"));
        // 0 turns off the dividers between tab indicators.
        tabHost.getTabWidget().setShowDividers(0);
        addTabs();

        tabHost.setCurrentTab(currentTabIndex);
    }

    private void addTabs() {
        for (MainTab tab : MainTab.values()) {
            // Each tab is keyed by its title string, uses an inflated indicator view and shows its
            // MainTab fragment class with no arguments.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tab.titleRes));
            View view = LayoutInflater.from(this).inflate(ResourceUtil.getLayout("layout_main_tab"), null);
            ImageView imageView = (ImageView) view.findViewById(ResourceUtil.getId("iv_tab"));
            tabSpec.setIndicator(view);
            tabHost.addTab(tabSpec, tab.fragmentClass, null);
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    protected void initData() {
        // Directory creation runs on the thread pool to keep file work off the UI thread, using
        // the current session's user id.
        ThreadPool.execute(new Task() {
            @Override
            public void run() {
                PathUtil.getInstance().createDirs(false, AppController.getContext(), UserSession.getInstance().getUserId());
            }
        });

        // Lets ModuleRouter deliver its messages, including code 29919, to this screen.
        ModuleRouter.getInstance().addHandler(handler);

        SocketManager.connectHome(activity);

        UserSession.getInstance().refresh();

        PushController.getInstance().setAccount(AppController.getContext(), UserSession.getInstance().getUserId());

        ShareHelper.INSTANCE.initPlatforms(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public MainContract.Presenter createMainPresenter() {
        return new MainPresenter(MainActivity.this);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Marks only the current tab's icon as selected and records its index; with three tabs and
        // tab 1 current, for example, icons 0 and 2 are deselected.
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            View currentView = tabHost.getTabWidget().getChildAt(i);
            if (i == tabHost.getCurrentTab()) {
                currentView.findViewById(ResourceUtil.getId("iv_tab")).setSelected(true);
                currentTabIndex = i;
            } else {
                currentView.findViewById(ResourceUtil.getId("iv_tab")).setSelected(false);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        Analytics.onActivityResume(this);
        ((MainContract.Presenter) presenter).resume();
        scheduleHeartbeat();
    }

    private void scheduleHeartbeat() {
        // Replaces any pending message 122 with one due in 600 ms, so repeated resumes leave at
        // most one queued.
        if (handler.hasMessages(122)) {
            handler.removeMessages(122);
        }
        handler.sendEmptyMessageDelayed(122, 600L);
    }

    private void scheduleInviteCheck() {
        // Same replace-then-send pattern for the invite check, restarting its 600 ms delay each
        // time.
        if (handler.hasMessages(MainHandler.MSG_INVITE_TIMEOUT)) {
            handler.removeMessages(MainHandler.MSG_INVITE_TIMEOUT);
        }
        handler.sendEmptyMessageDelayed(MainHandler.MSG_INVITE_TIMEOUT, 600L);
    }

    private void onPauseTasks() {
        // Drops pending 122 and invite messages so they don't fire while paused, then replaces any
        // queued 123 with one sent at once, deactivating the router on a later pass of the message
        // loop.
        if (handler.hasMessages(122)) {
            handler.removeMessages(122);
        }
        if (handler.hasMessages(MainHandler.MSG_INVITE_TIMEOUT)) {
            handler.removeMessages(MainHandler.MSG_INVITE_TIMEOUT);
        }
        if (handler.hasMessages(123)) {
            handler.removeMessages(123);
        }
        handler.sendEmptyMessage(123);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        ((MainContract.Presenter) presenter).pause();
        onPauseTasks();
    }

    @Override
    public void showUpdateDialog(final String url) {
        // Only the confirm action is supplied: it opens the URL with a VIEW intent, and a failure
        // such as no app able to handle it is caught and printed instead of crashing.
        DialogUtils.showConfirmDialog(this, null, "发现新版本是否需要更新？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public Disposable bindLifecycle() {
        return LifecycleBinder.bind(this);
    }


    /**
     * Same double-press rule as the login screen: two presses within 2000 ms move the task to the
     * back instead of finishing the activity.
     */
    long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        // 第一次提示，两秒内再按退到桌面
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show("再按一次退出游戏");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
            Analytics.onActivityPause(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ((MainContract.Presenter) presenter).saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("MainActivity", "MainActivity 新建");
        ((MainContract.Presenter) presenter).restoreState(savedInstanceState);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("MainActivity", "MainActivity 被摧毁");
        super.onDestroy();
    }

    protected boolean isTranslucent() {
        return true;
    }

    protected void onEventMsg(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInviteMsgEvent(Home.SInviteMsg msg) {
        // During a game the sticky invite stays stored and is delivered again when a subscriber
        // next registers; otherwise it is cleared and shown on the top BaseActivity, if there is
        // one.
        if (!GameManager.getInstance().isInGame()) {
            EventBus.getDefault().removeStickyEvent(Home.SInviteMsg.class);
            BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
            if (activity != null) {
                activity.showInvitePopup(msg);
            }
        }
    }
}
