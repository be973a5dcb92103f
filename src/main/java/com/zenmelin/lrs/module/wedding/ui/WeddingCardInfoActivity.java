/*
 * Lets the user edit an invitation speech and hands the trimmed text back to the caller as an
 * activity result. start launches the screen for a result and passes in the current text, which
 * initToolbar puts into the input. A counter shows the length against a limit of 50, and the text
 * watcher refreshes it on every edit. Confirming from the toolbar, or choosing to keep the edit in
 * the back dialog, rejects empty text and otherwise finishes with RESULT_OK and a "content" extra.
 * Backing out with unchanged text finishes without setting a result.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.wedding.contract.LoverNestContract;
import com.zenmelin.lrs.module.wedding.presenter.WeddingDetailPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.Locale;

public class WeddingCardInfoActivity extends LrsCommonMVPActivity implements TextWatcher, View.OnClickListener, LoverNestContract.LoverNestCallback {

    private EditText inputView;

    private TextView countText;

    private TextView labelText;

    /**
     * The text passed in by start, possibly null. When it is null, equals never matches, so any
     * input counts as changed and the back press shows the dialog.
     */
    private String originalText;

    @Override
    public Presenter createPresenter() {
        return createWeddingDetailPresenter();
    }

    public static void start(Activity activity, String text, int requestCode) {
        Intent intent = new Intent(activity, WeddingCardInfoActivity.class);
        intent.putExtra("text", text);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_edit_wedding_info");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("请柬致辞", ResourceHelper.getDrawableId("ui_btn_queding"));
        originalText = getIntent().getStringExtra("text");
        inputView = (EditText) findViewById(ResourceHelper.getIdId("inputView"));
        countText = (TextView) findViewById(ResourceHelper.getIdId("text"));
        labelText = (TextView) findViewById(ResourceHelper.getIdId("label"));
        if (!TextUtils.isEmpty(originalText)) {
            inputView.setText(originalText);
        }
    }

    @Override
    protected void initData() {
        // The watcher is attached only here, so text put in during initToolbar does not go through
        // onTextChanged.
        inputView.addTextChangedListener(this);
    }

    @Override
    protected void initViews() {
        // false suppresses the toast, so a pre-filled text that already reaches 50 characters only
        // changes the counter's colour.
        updateCount(false);
        // The label after the live count shows the limit as "/50".
        labelText.setText(String.format(Locale.getDefault(), "/%d", 50));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the dialog opens or the screen closes.
        DensityUtil.hideSoftInput(this);
        if (isContentUnchanged()) {
            super.onBackPressed();
        } else {
            // The first button drops the edit. The second keeps it only if the trimmed text is
            // non-empty; otherwise the dialog stays open with a toast.
            DialogUtils.showCommonAlertDialog(this, false, null, "将此次编辑保留？", "不保留", "保留", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // This calls the base class directly, because calling this override again
                    // would reopen the dialog.
                    WeddingCardInfoActivity.super.onBackPressed();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String newContent = inputView.getText().toString().trim();
                    if (TextUtils.isEmpty(newContent)) {
                        showToast("请柬致辞不能为空");
                    } else {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("content", newContent);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit, deletions included, recounts with the warning on, so each change made at or
        // past 50 characters toasts again.
        updateCount(true);
    }

    private void updateCount(boolean warning) {
        // For example, typing the 50th character shows "50", switches the count to the darker
        // colour and shows the limit toast. The counter only warns; nothing here cuts the text
        // down.
        countText.setText(String.valueOf(inputView.getText().length()));
        if (inputView.length() >= 50) {
            countText.setTextColor(0xFF321000);
            if (warning) {
                showToast("最多可输入50字符");
            }
        } else {
            countText.setTextColor(0xFF945601);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private boolean isContentUnchanged() {
        String newContent = inputView.getText().toString().trim();
        // The input is trimmed before the comparison. If the original is "hi" and the input is "hi
        // ", the content counts as unchanged and the screen closes without the dialog.
        return newContent.equals(originalText);
    }

    @Override
    public void onSubmitClicked() {
        submitContent();
    }

    private void submitContent() {
        // The trimmed text is what is returned. Empty or whitespace-only input is refused with a
        // toast, and the screen stays open.
        String newContent = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(newContent)) {
            showToast("请柬致辞不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("content", newContent);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * createPresenter returns this as the activity's presenter, built with the activity as its
     * callback.
     */
    public LoverNestContract.LoverNestView createWeddingDetailPresenter() {
        return new WeddingDetailPresenter(this);
    }
}
