/*
 * Lets the user enter a CDKey and redeem it through CdkeyPresenter. onClick handles the back and
 * submit buttons. Submit rejects an empty input; otherwise it shows a loading dialog and sends the
 * text. The presenter reports back through onRedeemResult, which hides the loading dialog and
 * shows either success or the returned text.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.module.home.contract.InviteContract;
import com.zenmelin.lrs.module.home.presenter.CdkeyPresenter;
import com.zenmelin.wolf.common.ResourceHelper;

public class RedeemActivity extends BaseMvpActivity implements View.OnClickListener, InviteContract.InviteView{
    private ImageButton backButton ;
    private EditText inputEditText ;
    private TextView submitButton ;

    @Override
    public InviteContract.InvitePresenter createPresenter() {
        return createInvitePresenter();
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        // Makes the status bar transparent and treats the btn_back view as the title bar, so it
        // sits clear of the status bar.
        ImmersionBar.with(this).transparentStatusBar()
                .titleBar(ResourceHelper.getIdId("btn_back"))
                .init();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_redeem");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // initData attaches listeners to these views, so they must be found before it runs.
        backButton = findViewById(ResourceHelper.getIdId("btn_back"));
        inputEditText = findViewById(ResourceHelper.getIdId("inputView"));
        submitButton = findViewById(ResourceHelper.getIdId("btn_submit"));
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    public InviteContract.InvitePresenter createInvitePresenter() {
        return new CdkeyPresenter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedeemActivity.class));
    }


    @Override
    public void onClick(View v) {
        // The two buttons are told apart by comparing view ids resolved at runtime through
        // ResourceHelper.
        if (v.getId() == ResourceHelper.getIdId("btn_back")){
            finish();
        }else if (v.getId() ==ResourceHelper.getIdId("btn_submit")){
            // Only an empty string is rejected; input made only of spaces is still sent.
            if (TextUtils.isEmpty(inputEditText.getText().toString())){
                showToast("请输入CDKey");
                return;
            }
            // The loading indicator opened here is closed in onRedeemResult on both success and
            // failure.
            showLoading("正在兑换...");
            ((InviteContract.InvitePresenter) presenter).redeemCdkey(inputEditText.getText().toString());
        }
    }

    @Override
    public void onRedeemResult(boolean successful, String text) {
        hideLoading();
        if (successful){
            showToast("领取成功");
            // On success the input is cleared; on failure the text is kept and the returned
            // message is shown.
            if (inputEditText != null){
                inputEditText.setText("");
            }
        }else {
            showToast(text);
        }
    }
}
