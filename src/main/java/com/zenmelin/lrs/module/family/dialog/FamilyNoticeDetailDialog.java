/*
 * Shows a family notice under a fixed title, with a single middle button that closes the dialog.
 * The notice string passed to the constructor is set as plain text in bindViews. The click
 * listener is also attached there, which is why initListeners is empty.
 */
package com.zenmelin.lrs.module.family.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

public class FamilyNoticeDetailDialog extends CompatDialog implements View.OnClickListener {

    private TextView titleText;
    private TextView contentText;
    private View middleButton;

    private String notice;

    public FamilyNoticeDetailDialog(Context context, String notice) {
        super(context);
        this.notice = notice;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_family_notice_detail");
    }

    @Override
    protected void bindViews(View rootView) {
        titleText = (TextView) findViewById(ResourceHelper.getIdId("smallLabel"));
        contentText = (TextView) findViewById(ResourceHelper.getIdId("contentView"));
        middleButton = findViewById(ResourceHelper.getIdId("btn_middle"));

        titleText.setText("家族公告");
        // The notice is shown exactly as passed in, without any span or link processing.
        contentText.setText(notice);

        // Attached here once the view is bound, so closing works even though initListeners does
        // nothing.
        middleButton.setOnClickListener(this);
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 77% of the screen width, truncated; e.g. a 1080 px screen gives 831 px.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.77f);
        window.setAttributes(params);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // Only the middle button is registered, so every click reaching this method closes the
        // dialog.
        dismiss();
    }
}
