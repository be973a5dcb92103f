/*
 * Settings screen: a friend-notification switch, logout, manual update check and links to other
 * screens. initToolbar binds the views and sets AppConfig.offlineMode; initData attaches the
 * switch listener; initViews registers the logout callback; release undoes all of these. The
 * checkingUpdate flag links a version-check tap to the next UpdateHolder event. The handler and
 * exitRunnable finish logout after a delay when the union SDK path is used.
 */
package com.zenmelin.lrs.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.UpdateHolder;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.manager.UpdateManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.LogoutCallback;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.basic.WebViewActivity;
import com.zenmelin.lrs.module.home.BlackListActivity;
import com.zenmelin.lrs.module.home.RedeemActivity;
import com.zenmelin.lrs.module.main.contract.SettingsContract;
import com.zenmelin.lrs.module.main.help.GameHelpActivity;
import com.zenmelin.lrs.module.main.presenter.NotificationPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.dialog.OptionUpdateDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 设置界面
 */

public class SettingsActivity extends LrsCommonMVPActivity implements SettingsContract.SettingsResultView {

    /**
     * Shows the value stored by ProfileStorageUtil.isCreateRoom. Changes made by the user are sent
     * through the presenter and rolled back in onNotifyResult if they fail.
     */
    private Switch notifySwitch;

    private CompoundButton.OnCheckedChangeListener checkedListener;

    private View newVersionView;

    private OptionUpdateDialog updateDialog;

    /**
     * True only between a version-check tap and the next UpdateHolder event, so sticky events
     * delivered without a tap produce no dialog or toast.
     */
    private boolean checkingUpdate;

    /**
     * Registered in initViews and removed in release; when the SDK reports logout it only shows a
     * loading dialog.
     */
    private LogoutCallback logoutCallback = new LogoutCallback() {
        @Override
        public void onLogout(int statusCode, String msg) {
            showLoadingDialog("", false);
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public Presenter createPresenter() {
        // The switch listener casts presenter to NotificationPresenter, so this must return that
        // type.
        return createNotificationPresenter();
    }

    public NotificationPresenter createNotificationPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        // initData uses notifySwitch right away, so these lookups must already have run by then.
        notifySwitch = (Switch) findViewById(ResourceHelper.getIdId("sc_notify"));
        newVersionView = findViewById(ResourceHelper.getIdId("iv_new_version"));

        // Set while no listener is attached yet, so the initial state sends no update request.
        notifySwitch.setChecked(ProfileStorageUtil.isCreateRoom());
        setTitle(ResourceHelper.getString("settings"), -1);

        // Reset to false in release, so it is true only while this screen is alive.
        AppConfig.offlineMode = true;

        newVersionView.setVisibility(UpdateManager.getInstance().isForceUpdate() ? View.VISIBLE : View.GONE);

        View view;
        // The view may be missing from the layout, hence the null check before hiding it.
        view = findViewById(ResourceHelper.getIdId("wedding_btn"));
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_settings");
    }

    @Override
    protected void initData() {
        // Stores the new value at once and sends it to the presenter; if the request fails,
        // onNotifyResult inverts both the stored value and the switch.
        checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((NotificationPresenter) presenter).updateNotice(isChecked);
                ProfileStorageUtil.setCreateRoom(isChecked);
            }
        };
        notifySwitch.setOnCheckedChangeListener(checkedListener);

        View logoutButton = findViewById(ResourceHelper.getIdId("btn_logout"));
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogoutClick(v);
            }
        });

        // On the Huawei channel the logout button is hidden, though the listener stays attached.
        if (ChannelUtil.isHuawei()) {
            logoutButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        UnionSdkManager.getInstance().addLogoutCallback(logoutCallback);
    }

    public void onNotificationClick(View view) {
        NotificationSettingsActivity.start(activity);
    }

    public void onFeedbackClick(View view) {
        FeedbackActivity.startRechargeFeedback(activity, false);
    }

    public void onFriendNotify(View view) {
        // Toggling programmatically fires checkedListener, so tapping the row behaves exactly like
        // tapping the switch.
        notifySwitch.setChecked(!notifySwitch.isChecked());
    }

    public void onBlackClick(View view) {
        BlackListActivity.start(activity);
    }

    public void onProtocolClick(View view) {
        WebViewActivity.start(activity, "用户协议", ServerAddressManager.getInstance().buildApiUrl("user_protocol.html"));
    }

    public void onRedeemClick(View view) {
        RedeemActivity.start(activity);
    }

    public void onInviteClick(View view) {
        RegisterInviteActivity.start(activity);
    }

    public void onAboutClick(View view) {
        AboutActivity.start(activity);
    }

    public void onVersionCheckClick(View view) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Only set when a request is actually made; without network a toast is shown and later
            // update events are ignored.
            checkingUpdate = true;
            UpdateManager.getInstance().checkUpdate();
        } else {
            showToast(AppConfig.getNoNetworkText());
        }
    }

    public void onHelpClick(View view) {
        GameHelpActivity.start(activity);
    }

    public void onLogoutClick(View view) {
        DialogUtils.showConfirmDialog(this, null, "确定退出开心狼人", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // For channels where isNotDy is true and the app is not in a local environment,
                // logout goes through the union SDK. A loading indicator is shown and exitRunnable
                // is scheduled 1500 ms later to run AppUtils.logout. Otherwise AppUtils.logout
                // runs at once.
                if (ChannelUtil.isNotDy() && !AppController.get().isLocalEnv()) {
                    showLoading("正在退出...");
                    if (handler == null) {
                        handler = new Handler();
                    }
                    // Removing first means repeated confirmations leave only one pending exit.
                    handler.removeCallbacks(exitRunnable);
                    handler.postDelayed(exitRunnable, 1500);
                    UnionSdkManager.getInstance().logout();
                } else {
                    AppUtils.logout(SettingsActivity.this);
                }
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Created lazily on the first SDK logout; release null-checks it for that reason.
     */
    private Handler handler;
    private Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            Activity temp = SettingsActivity.this;
            // Skips the logout if the activity is already finishing.
            if (!temp.isFinishing()) {
                showLoadingDialog("", false);
                AppUtils.logout(temp);
            }
        }
    };

    /**
     * Sticky on the main thread, so it also receives an UpdateHolder posted before this screen
     * subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateEvent(UpdateHolder holder) {
        if (checkingUpdate) {
            // holder.hasUpdate marks whether update info was obtained; when it is false a failure
            // toast is shown.
            if (holder.hasUpdate) {

                // Once info is obtained, the local version becomes the remote one and the force
                // flag is cleared, hiding the marker even if no dialog follows.
                UpdateManager.getInstance().setLocalVersion(UpdateManager.getInstance().getRemoteVersion());
                UpdateManager.getInstance().setForceUpdate(false);
                newVersionView.setVisibility(View.GONE);

                // A dialog is shown when the update reports a new version or no user token is
                // present; otherwise an up-to-date toast is shown.
                if (holder.update.hasUpdate || TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                    // Reuses an open dialog rather than stacking a second one.
                    if (updateDialog == null || !updateDialog.isShowing()) {
                        updateDialog = DialogUtils.showUpdateDialog(activity, holder.update);
                    }
                } else {
                    showToast("当前是最新版本");
                }
            } else {
                showToast("获取更新信息失败");
            }
        }
        // Removed and the flag reset on every delivery, so the same sticky event is not handled
        // again on a later check.
        EventBus.getDefault().removeStickyEvent(holder);
        checkingUpdate = false;
    }

    @Override
    public void onNotifyResult(boolean isOk, String msg) {
        if (!isOk) {
            // Roll the stored value and the switch back without firing the listener
            final boolean isCreateRoom = ProfileStorageUtil.isCreateRoom();
            ProfileStorageUtil.setCreateRoom(!isCreateRoom);
            notifySwitch.setOnCheckedChangeListener(null);
            notifySwitch.setChecked(!isCreateRoom);
            notifySwitch.setOnCheckedChangeListener(checkedListener);

            showToast(msg);
        }
    }

    @Override
    public void release() {
        super.release();
        if (handler != null) {
            handler.removeCallbacks(exitRunnable);
        }

        AppConfig.offlineMode = false;
        UnionSdkManager.getInstance().removeLogoutCallback(logoutCallback);

        if (notifySwitch != null) {
            notifySwitch.setOnCheckedChangeListener(null);
        }
    }
}
