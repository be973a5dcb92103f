/*
 * A receiver on the application context listens for screen-on and screen-off broadcasts and turns
 * them into NettyManager.notifyForeground and notifyBackground. register and unregister share one
 * static receiver under the class lock, so repeated register calls add it once and an unregister
 * with nothing registered does nothing.
 */
package com.zenmelin.wolf.common.communication.netty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 亮屏、熄屏监听：熄屏时长连接转入后台（取消重连），亮屏时回到前台（恢复连接）
 */
public class ScreenStatus extends BroadcastReceiver {

    private static ScreenStatus receiver;

    public static synchronized void register(Context context) {
        if (receiver == null) {
            receiver = new ScreenStatus();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public static synchronized void unregister(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            // Cleared so that a later register creates and registers a fresh receiver.
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            NettyManager.notifyForeground();
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            NettyManager.notifyBackground();
        }
    }
}
