/*
 * Shows a first-entry dialog in one of two modes. Mode 0 shows a message group, and any other mode
 * shows a reward amount and icon read from a LootDrawResult. In mode 0 the cancel button switches
 * to mode 1 and redraws, and in any other mode it does nothing. The submit button hands the
 * current mode to the PositionCallback and then dismisses. The window is not cancelable, so the
 * submit button is the only way out.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.listener.PositionCallback;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.Locale;

public class FirstEnterDialog extends CompatDialog implements View.OnClickListener {

    private PositionCallback listener;

    private View diamondGroup;
    private View messageGroup;
    private TextView diamondView;
    private TextView submitButton;
    private int mode;

    private int diamondCount; // 钻石数量
    private int diamondIconRes; // 钻石icon
    private LootDrawResult rewardInfo;

    public FirstEnterDialog(Context context, PositionCallback listener, int mode, LootDrawResult info) {
        super(context);
        this.mode = mode;
        this.listener = listener;
        this.rewardInfo = info;
    }


    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayout("dialog_first_enter");
    }

    @Override
    protected void bindViews(View contentView) {
        messageGroup = findViewById(ResourceHelper.getId("messageGroup"));
        diamondGroup = findViewById(ResourceHelper.getId("diamondGroup"));
        diamondView = findViewById(ResourceHelper.getId("diamondView"));
        submitButton = findViewById(ResourceHelper.getId("btn_submit"));

        // refreshView needs the bound views, so it runs here rather than in the constructor, after
        // mode has already been set.
        refreshView();
    }

    private void refreshView() {
        if (mode == 0) {
            messageGroup.setVisibility(View.VISIBLE);
            diamondGroup.setVisibility(View.GONE);
            submitButton.setText("萌新");
        } else {
            // A null rewardInfo leaves diamondCount at 0, so the count view keeps its layout
            // defaults.
            if (null != rewardInfo) {
                diamondCount = rewardInfo.loot.amount;
                diamondIconRes = DisplayTextUtil.getCurrencyIconRes(rewardInfo.loot.id);
            }
            if (diamondCount > 0) {
                // A drawable in the second slot goes on top of the text. An amount of 50 reads
                // "X50" under the currency icon.
                diamondView.setCompoundDrawablesWithIntrinsicBounds(0, diamondIconRes, 0, 0);
                diamondView.setText(String.format(Locale.getDefault(), "X%d", diamondCount));
            }
            messageGroup.setVisibility(View.GONE);
            diamondGroup.setVisibility(View.VISIBLE);
            submitButton.setText("领取");
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.77f);
        window.setAttributes(params);
        // The back key does not close the dialog.
        setCancelable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        findViewById(ResourceHelper.getId("btn_cancel")).setOnClickListener(this);
        findViewById(ResourceHelper.getId("btn_submit")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getId("btn_cancel")) {
            // Only mode 0 reacts. After switching, the same button has no further effect.
            if (mode == 0) {
                mode = 1;
                refreshView();
            }
        } else if (v.getId() == ResourceHelper.getId("btn_submit")) {
            if (listener != null) {
                // Reports the mode at the time of the tap. For example, pressing cancel in mode 0
                // and then submit reports 1.
                listener.onPositionSelected(mode);
            }
            this.dismiss();

        }
    }
}
