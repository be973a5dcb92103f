/*
 * A centered dialog with a close button and an authentication button. The authentication button
 * asks the game API for the singer status of the current session, then opens ExamineTipsActivity
 * in a mode chosen by the returned sign state, or shows the server message for any other state. A
 * failed request shows a fixed error toast.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.SignStatus;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.singer.ExamineTipsActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SingerAuthDialog extends BaseDialogFragment implements View.OnClickListener {

    @Override
    protected String getPageName() {
        return SingerAuthDialog.class.getSimpleName();
    }

    private ImageButton authCloseButton;
    private TextView authButton;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        authCloseButton = view.findViewById(ResourceHelper.getIdId("ib_close"));
        authButton = view.findViewById(ResourceHelper.getIdId("singer_auth"));
    }

    @Override
    protected void initData() {
        authCloseButton.setOnClickListener(this);
        authButton.setOnClickListener(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void applyWindowLayout() {
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The window is 92% of the screen width, so a 1080 px screen gives 1080 × 0.92 = 993.6,
        // truncated to 993.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.92f);
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }


    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_chengjiu_desc");
    }

    /**
     * The arguments bundle is empty; the dialog needs no parameters.
     */
    public static SingerAuthDialog newInstance(){
        Bundle args = new Bundle();
        SingerAuthDialog fragment = new SingerAuthDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with values resolved through ResourceHelper, so only these two views
        // trigger anything.
        if (v.getId() == ResourceHelper.getIdId("ib_close")) {
            dismiss();
        } else if (v.getId() == ResourceHelper.getIdId("singer_auth")) {
            checkSingerAuth();
        }
    }

    @SuppressLint("CheckResult")
    private void checkSingerAuth() {
        // The request is sent with the session key of the current UserSession.
        ApiClient.getGameApi().getSinger(UserSession.getInstance().getSessionKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<SignStatus>>() {
                    @Override
                    public void accept(ApiResult<SignStatus> signStatusApiResult) throws Exception {
                        // The response can arrive after the fragment has left its activity. In
                        // that case nothing is started.
                        if (getActivity() == null) {
                            return;
                        }
                        // States 0 and 3 both open mode 0, while 1 and 2 pass their own value. Any
                        // other state stays in the dialog and shows the server's message.
                        switch (signStatusApiResult.data.getSignState()) {
                            case 0:
                            case 3:
                                ExamineTipsActivity.start(getActivity(), 0);
                                break;

                            case 1:
                                ExamineTipsActivity.start(getActivity(), 1);
                                break;

                            case 2:
                                ExamineTipsActivity.start(getActivity(), 2);
                                break;

                            default:
                                ToastUtil.showShort(signStatusApiResult.message);
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only transport or parsing errors reach this toast; non-matching states
                        // are handled by the default branch above.
                        ToastUtil.show3("数据异常");
                    }
                });
    }

}
