/*
 * Activity that inflates a layout looked up by resource name and wires up wave animation views and
 * a nested scroll container for manual use. Its click handlers start or stop the wave views or
 * show short toasts. The lifecycle overrides only call the superclass.
 */
package com.zenmelin.lrs.module.basic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmelin.lrs.module.game.live.VerticalChildScrollableView;
import com.zenmelin.lrs.module.game.live.widget.LiveAvatarView;
import com.zenmelin.lrs.module.game.live.widget.LiveWaveView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

public class TestActivity extends AppCompatActivity {

    private LiveAvatarView avatarView;
    private LiveWaveView waveView;
    private VerticalChildScrollableView roomLayout;
    private FrameLayout scrollableView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout and view ids are looked up by name through ResourceHelper, so these strings
        // must match the resource names.
        setContentView(ResourceHelper.getLayoutId("activity_test"));

        avatarView = (LiveAvatarView) findViewById(ResourceHelper.getIdId("liveAvatarView"));
        waveView = (LiveWaveView) findViewById(ResourceHelper.getIdId("waveView2"));

        roomLayout = (VerticalChildScrollableView) findViewById(ResourceHelper.getIdId("roomLayoutView"));
        scrollableView = (FrameLayout) findViewById(ResourceHelper.getIdId("scrollableView"));
        // The scroll container is handed its inner scrollable child only after both views have
        // been found.
        roomLayout.setScrollableView(scrollableView);
    }

    /**
     * Public methods that take a single View, like this one, have the form Android requires for
     * handlers named in a layout's onClick attribute.
     */
    public void onXiaomiClick1(View v) {
        waveView.start();
    }

    public void onXiaomiClick2(View v) {
        waveView.stop();
    }

    public void onOppoClick(View v) {
        // Starts the wave only when it is not already running.
        if (!avatarView.isWaveRunning()) {
            avatarView.startWave();
        }
    }

    public void onVivoClick(View v) {
        avatarView.stopWave();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onHelloworldClick(View view) {
        ToastUtil.show3("onHelloworldClick");
    }

    public void onHHButtonClick(View view) {
        ToastUtil.show3("onHHButtonClick");
    }
}
