/*
 * Shows the error text from the "errorInfo" intent extra on a full-screen page. Pressing Back does
 * not leave directly: it opens a confirm dialog, and the listener passed to that dialog closes the
 * page and ends the app's process.
 */
package com.zenmelin.lrs.module.basic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;

public class CrashActivity extends BaseActivity {

    public static String TAG = CrashActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_crash");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getToolbar().setTitle("异常信息");
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A missing extra gives null, and setText(null) just leaves the view empty.
        String errorInfo = intent.getStringExtra("errorInfo");
        TextView textView = (TextView) findViewById(ResourceHelper.getIdId("text"));
        textView.setText(errorInfo);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        DialogUtils.showConfirmDialog(this, null, "确定要关闭？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Goes through the base Back handling, because this class's own override would
                // only reopen the dialog.
                CrashActivity.super.onBackPressed();
                // Ends this app's own process, so nothing keeps running after the error page
                // closes.
                Process.killProcess(Process.myPid());
            }
        });
    }
}
