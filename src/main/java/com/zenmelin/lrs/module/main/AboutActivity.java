/*
 * Shows the about screen with the app version and wires hidden tap gestures on it. Repeated logo
 * taps open the store page for this app's own package, and a long press after enough taps toggles
 * logging. Repeated taps on the QQ label show the device id and log it. The view fields are set in
 * initToolbar and read by initData and initViews, so those need it to have run first.
 */
package com.zenmelin.lrs.module.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.DeviceInfo;
import com.zenmelin.wolf.common.util.AppLogger;

public class AboutActivity extends LrsCommonMVCActivity {

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_about");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    private TextView versionView;
    private ImageView logoView;
    private View qqLabel;
    /**
     * Counts logo taps. The long-press handler reads it too, so this one counter gates both the
     * store shortcut and the logging toggle.
     */
    private int tapCount;
    /**
     * Counts taps on the QQ label, kept apart from the logo taps.
     */
    private int qqTapCount;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("关于", -1);

        versionView = findViewById(ResourceHelper.getIdId("tv_version"));
        logoView = findViewById(ResourceHelper.getIdId("imageView"));
        qqLabel = findViewById(ResourceHelper.getIdId("QQLabel"));

        // When QQ is disabled the label is removed from the layout, so its tap handler below can
        // no longer fire.
        if (!ChannelUtil.isQqEnabled()) {
            qqLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps 1 to 16 only count up. The 17th tap sees the count at 16, resets it to 0
                // and opens the store page for this app's package.
                if (tapCount < 16) {
                    tapCount++;
                } else {
                    tapCount = 0;
                    openMarket(v.getContext(), v.getContext().getPackageName());
                }
            }
        });
        logoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Acts only after at least 8 logo taps and before the 17th tap resets the count.
                // Returning true consumes the long press, so no click fires after it.
                if (tapCount >= 8) {
                    showToast("\uD83D\uDE04开心狼人\uD83D\uDE04");
                    AppLogger.toggleEnabled();
                }
                return true;
            }
        });
        qqLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nine taps are needed: the first 8 count up, and the 9th resets the count and
                // shows the id.
                if (qqTapCount < 8) {
                    qqTapCount++;
                } else {
                    qqTapCount = 0;
                    // 连续点击后显示设备ID
                    try {
                        TextView deviceId = findViewById(ResourceHelper.getIdId("deviceLabel"));
                        String id = DeviceInfo.get(AppController.getContext()).getId().toString();
                        deviceId.setText(id);
                        AppLogger.logTagged("DeviceID", id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void openMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        versionView.setText(String.format("开心狼人 %s", AppUtils.getVersionName()));
    }
}
