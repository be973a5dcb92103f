package com.bh.sdk.betaview;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message from the union server, shown to the player.
 */
public class LTMyDialog {

    public static void showMessage(Context context, String msg) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }
}
