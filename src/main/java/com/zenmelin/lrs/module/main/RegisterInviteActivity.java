/*
 * Lets a user submit an invite code, or share their own ID as an invite. A tap on the confirm
 * button sends the entered code through ApiClient off the main thread, shows a loading indicator,
 * and reports the result in a centered toast. A tap on the share button builds share text from the
 * session key and the app name and hands it to ShareHelper. Network subscriptions are gathered in
 * one CompositeDisposable that is disposed when the activity is destroyed, and share results
 * coming back through onActivityResult are passed on to the share library.
 */
package com.zenmelin.lrs.module.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.InviteBody;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.util.share.ShareRoomData;
import com.zenmelin.lrs.util.share.ShareHelper;
import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterInviteActivity extends LrsCommonMVCActivity implements View.OnClickListener {
    private OutlineTextView sureButton;
    private EditText inviteInput;
    private TextView shareCodeButton;

    /**
     * This is created lazily on the first submit and stays null if the user never submits. That is
     * why onDestroy checks it before disposing.
     */
    private CompositeDisposable disposables;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterInviteActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_register_invite");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("注册邀请", -1);
        sureButton = (OutlineTextView) findViewById(ResourceHelper.getViewId("btn_sure"));
        inviteInput = (EditText) findViewById(ResourceHelper.getViewId("inputView"));
        shareCodeButton = (TextView) findViewById(ResourceHelper.getViewId("share_invite_code_btn"));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        sureButton.setOnClickListener(this);
        shareCodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view ID with IDs looked up by resource name,
        // which are the same names initToolbar used to find the buttons.
        if (v.getId() == ResourceHelper.getViewId("btn_sure")) {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            // The code is sent exactly as typed, and an empty input is not rejected here.
            final String code = inviteInput.getText().toString();
            showLoading("正在提交...");
            // The request runs on the io scheduler, and results are observed on the main thread
            // because both callbacks touch the EditText, toasts and the loading view.
            disposables.add(ApiClient.getApi().sendInviteCode(new InviteBody(code))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResult<Object>>() {
                        @Override
                        public void accept(ApiResult<Object> rsp) throws Exception {
                            if (rsp.isSuccess()) {
                                ToastUtil.showCenter(null, "提交成功!");
                                // The input is cleared only after a successful submit, so after a
                                // rejected code the user can still edit what they typed.
                                inviteInput.setText("");
                            } else {
                                // When the server rejects the code, its own message is shown
                                // instead of a fixed text.
                                ToastUtil.showCenter(null, rsp.message);
                            }
                            hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a network or parsing error the loading view is hidden here, so it
                            // never stays up.
                            ToastUtil.showCenter(null, "提交失败");
                            hideLoading();
                        }
                    }));
        }
        else if (v.getId() == ResourceHelper.getViewId("share_invite_code_btn")) {
            ShareRoomData data = new ShareRoomData("", "");
            // The first %s takes the current session key and the second takes the app_name string
            // resource. These form the subtitle of an otherwise empty ShareRoomData.
            data.setSubtitle(String.format("我的ID是:%s\n我在%s等你来哦！", UserSession.getInstance().getSessionKey(), ResourceHelper.getString("app_name")));
            ShareHelper.shareLrsInvite(this, data,false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposing cancels a request still in flight, so its callbacks do not touch views of
            // the destroyed activity.
            disposables.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the share library's ShareHelper, a different class from the
        // util.share one used for sharing, so it can finish a share flow that returned here.
        com.zenmelin.share.ShareHelper.onActivityResult(requestCode, resultCode, data);
    }
}
