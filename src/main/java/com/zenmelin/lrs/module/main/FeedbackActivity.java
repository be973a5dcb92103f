/*
 * Collects a feedback type and up to 120 characters of text, then submits them. submitFeedback
 * reads the type from the checked radio button's tag and posts it with the text to the feedback
 * API. Only when that call reports success is the feedback also sent through EmailManager. The
 * combined result leads either to a thanks toast that closes the screen or to a failure toast. The
 * QQ rows copy fixed numbers to the clipboard and are hidden when QQ is disabled.
 */
package com.zenmelin.lrs.module.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.DeviceReportBody;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

public class FeedbackActivity extends LrsCommonMVCActivity implements View.OnClickListener {

    private RadioGroup typeGroup;

    private EditText feedbackInput;
    private View submitButton;

    /**
     * Created on the first submit and reused for later submits.
     */
    private CompositeDisposable disposable;

    private RadioButton rechargeFailRadio;


    private RadioButton creditRadio;

    private RelativeLayout qqServiceLayout;
    private RelativeLayout qqGroupLayout;

    public static void startRechargeFeedback(Activity activity, boolean isError) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("recharge_type", isError);
        activity.startActivity(intent);
    }

    /**
     * The flag pre-checks the credit radio button when the screen opens.
     */
    public static void startCreditFeedback(Activity activity, boolean isError) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("credit_type", isError);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_feedback");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        setTitle("问题反馈", -1);

        typeGroup = findViewById(ResourceHelper.getIdId("group"));

        submitButton = findViewById(ResourceHelper.getIdId("btn_sure"));
        feedbackInput = findViewById(ResourceHelper.getIdId("inputView"));

        rechargeFailRadio = findViewById(ResourceHelper.getIdId("recharge_fail"));
        creditRadio = findViewById(ResourceHelper.getIdId("rb_credit"));

        qqServiceLayout = findViewById(ResourceHelper.getIdId("qq_service_rl"));
        qqGroupLayout = findViewById(ResourceHelper.getIdId("qq_qun_rl"));

        if (!ChannelUtil.isQqEnabled()) {
            qqServiceLayout.setVisibility(View.GONE);
            qqGroupLayout.setVisibility(View.GONE);
        }

        qqServiceLayout.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        // A missing extra defaults to false, which leaves the radio button unchecked.
        creditRadio.setChecked(getIntent().getBooleanExtra("credit_type", false));
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View view) {
        // Ids come from name lookups at runtime, so an if chain is used here and not a switch.
        if (view.getId() == ResourceHelper.getIdId("btn_sure")) {
            submitFeedback();
        } else if (view.getId() == ResourceHelper.getIdId("qq_qun_rl")) {
            if (activity != null) {
                // Copies a fixed number string and confirms with a toast.
                AppUtils.copyToClipboard(activity, "100000001");
                ToastUtil.show3("复制成功");
            }
        } else if (view.getId() == ResourceHelper.getIdId("qq_service_rl")) {
            if (activity != null) {
                AppUtils.copyToClipboard(activity, "100000002");
                ToastUtil.show3("复制成功");
            }
        }
    }

    private void submitFeedback() {
        // With no button checked the group reports -1, findViewById finds nothing for it, and
        // index stays -1.
        final int radioButtonId = typeGroup.getCheckedRadioButtonId();
        int index = -1;
        // 反馈类型取自选中按钮的 tag
        if (typeGroup.findViewById(radioButtonId) != null) {
            Object tag = typeGroup.findViewById(radioButtonId).getTag();
            if (tag instanceof String) {
                // The tag is parsed as an integer. For example, a tag of "3" gives type 3, which
                // is sent to both the API and EmailManager.
                index = Integer.parseInt((String) tag);
            }
        }

        if (index == -1) {
            ToastUtil.showCenter(null, "请选择反馈类型");
            return;
        }
        // Longer text is rejected with a toast, not cut.
        if (feedbackInput.getText().length() > 120) {
            showToast("反馈描述最多120个字");
            return;
        }
        showLoading("正在处理...");
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }

        final String content = feedbackInput.getText().toString();

        // index is reassigned above, so the anonymous function needs this final copy.
        final int type = index;
        disposable.add(ApiClient.getApi().feedback(DeviceReportBody.create(index, content)).flatMap(new Function<ApiResult<Object>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(ApiResult<Object> result) throws Exception {
                // A failed API result goes straight to false and sends no email. Otherwise the
                // email submission's result decides the outcome.
                return result.isSuccess() ? EmailManager.getInstance().submitFeedback(type, content).toObservable() : Observable.just(result.isSuccess());
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Boolean>() {
                    @Override
                    public void handleData(Boolean success) {
                        // Finishes only while the activity is still open. Loading is hidden after
                        // the toast in both branches.
                        if (success) {
                            ToastUtil.showCenter(null, "非常感谢您的反馈!");
                            if (null != activity && !activity.isFinishing()) {
                                activity.finish();
                            }
                        } else {
                            ToastUtil.showCenter(null, "反馈失败，未知异常");
                        }
                        hideLoading();
                    }

                    @Override
                    public void handleError(Throwable err) {
                        // Shows a generic failure toast and clears the loading state.
                        ToastUtil.showCenter(null, "反馈失败");
                        hideLoading();
                    }
                }));
    }
}
