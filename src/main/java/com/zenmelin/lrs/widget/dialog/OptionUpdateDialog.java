/*
 * Builds an update prompt from an update record: the title and buttons depend on whether the
 * update is forced, the body shows the record's description, and the confirm button opens its URL.
 * Everything is bound in the constructor, so the record must be non-null when the dialog is
 * created.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.UpdateResponse;
import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.wolf.common.ResourceHelper;

/**
 * <p/>
 * Description: 可选升级弹窗
 */
public class OptionUpdateDialog extends AppCompatDialog implements View.OnClickListener {

    private final boolean forceUpdate;
    private UpdateResponse.Update update;

    TextView titleView, contentView;

    OutlineTextView cancelButton, sureButton;

    public OptionUpdateDialog(Context context, UpdateResponse.Update update) {
        super(context);
        setContentView(ResourceHelper.getLayoutId("fragment_app_update"));
        this.update = update;
        this.forceUpdate = this.update.forceUpdate;
        titleView = (TextView) findViewById(ResourceHelper.getIdId("titleView"));
        contentView = (TextView) findViewById(ResourceHelper.getIdId("content"));
        cancelButton = (OutlineTextView) findViewById(ResourceHelper.getIdId("btn_cancel"));
        sureButton = (OutlineTextView) findViewById(ResourceHelper.getIdId("btn_sure"));

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // A transparent window background leaves only the layout's own background visible.
        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (forceUpdate) {
            //强制更新
            cancelButton.setVisibility(View.GONE);
            // When the update is forced, cancel is hidden and the confirm button moves from the
            // right edge to the center; addRule with 0 clears the right-alignment rule.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sureButton.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sureButton.setLayoutParams(lp);
            titleView.setText("请升级至最新版本");
        } else {
            titleView.setText("更新新版本");
        }
        contentView.setText(update.description);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceHelper.getIdId("btn_cancel")) {
            dismiss();
        } else if (id == ResourceHelper.getIdId("btn_sure")) {
            // Confirm opens the URL in whatever app handles a view intent and leaves the dialog
            // open; a failure to start it, such as no matching app, is only printed.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(update.url));
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
