/*
 * Shows and edits two notification preferences, for chat messages and for dynamic messages, and
 * shows whether the system lets the app post notifications at all. Each switch is first filled
 * from ProfileStorageUtil. Each later toggle is saved there and passed to NotificationPresenter
 * with a type code. The system permission is checked again on every resume, so the status label
 * updates after the user comes back from changing it elsewhere.
 */
package com.zenmelin.lrs.module.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.main.contract.SettingsContract;
import com.zenmelin.lrs.module.main.presenter.NotificationPresenter;
import com.zenmelin.lrs.util.DebouncedClickListener;
import com.zenmelin.lrs.util.SysNotificationUtil;
import com.zenmelin.wolf.common.ResourceHelper;

public class NotificationSettingsActivity extends LrsCommonMVPActivity implements SettingsContract.SettingsResultView {
    private SwitchCompat chatSwitch;
    private SwitchCompat dynamicSwitch;
    private TextView statusText;

    @Override
    public Presenter createPresenter() {
        // The cast in initData relies on the presenter made here being a NotificationPresenter.
        return newPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationSettingsActivity.class));
    }

    public NotificationPresenter newPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("消息通知", -1);
        chatSwitch = (SwitchCompat) findViewById(ResourceHelper.getViewId("switch_chat_message"));
        dynamicSwitch = (SwitchCompat) findViewById(ResourceHelper.getViewId("switch_dynamic_message"));
        statusText = (TextView) findViewById(ResourceHelper.getViewId("open_flag"));
        // The switches are filled here before initData sets any listener on them. If setChecked
        // ran after those listeners were added, any change in state would call back and send an
        // update to the presenter.
        final boolean chat = ProfileStorageUtil.isChatMessageFlag();
        final boolean dynamic = ProfileStorageUtil.isDynamicMessageFlag();
        chatSwitch.setChecked(chat);
        dynamicSwitch.setChecked(dynamic);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reads the system-level setting, which the app's own chat and dynamic flags do not
        // affect.
        boolean isNotificationEnabled = SysNotificationUtil.INSTANCE.isNotificationEnabled(activity);
        if (isNotificationEnabled) {
            statusText.setText("已打开");
        } else {
            statusText.setText("已关闭");
            // The listener is set only when notifications are off, so tapping the label then opens
            // the notification dialog. Repeated taps that arrive too fast go to onRapidClick,
            // which does nothing.
            statusText.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick() {
                    SysNotificationUtil.INSTANCE.showNotificationDialog(activity);
                }

                @Override
                protected void onRapidClick() {
                }
            });
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_notification_settings");
    }

    @Override
    protected void initData() {
        // Each toggle saves the flag locally first and then calls updateNoticeStatus with type
        // code 1 for chat or 2 for dynamic.
        chatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ProfileStorageUtil.setChatMessageFlag(isChecked);
                ((NotificationPresenter) presenter).updateNoticeStatus(isChecked, 1);
            }
        });
        dynamicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ProfileStorageUtil.setDynamicMessageFlag(isChecked);
                ((NotificationPresenter) presenter).updateNoticeStatus(isChecked, 2);
            }
        });
    }

    /**
     * The outcome of updateNoticeStatus arrives here and is ignored, so the locally saved flag
     * stays whatever the server answers.
     */
    @Override
    public void onNotifyResult(boolean isSuccess, String message) {
    }
}
