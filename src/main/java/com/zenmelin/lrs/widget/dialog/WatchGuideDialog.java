/*
 * Guide dialog that shows two HTML-formatted tips and, when the server reports a positive reward,
 * a third tip with that amount. initData calls getGuideReward on the io scheduler and handles the
 * result on the main thread. Errors are ignored, and a non-success leaves the third line as the
 * layout defines it. The confirm button dismisses the dialog and then notifies an optional
 * OnConfirmListener. onDismiss disposes the pending request.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WatchGuideDialog extends CompatDialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;
    private TextView rewardText;

    public WatchGuideDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_watch_guide");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindViews(View rootView) {
        // The first two tips come from fixed string resources and are parsed as HTML.
        TextView tv1 = rootView.findViewById(ResourceHelper.getIdId("first_tv"));
        TextView tv2 = rootView.findViewById(ResourceHelper.getIdId("second_tv"));
        // Kept as a field because its text and visibility are only known once the reward request
        // returns.
        rewardText = rootView.findViewById(ResourceHelper.getIdId("third_tv"));

        tv1.setText(Html.fromHtml(getContext().getString(ResourceHelper.getStringId("tip_watch_guide1"))));
        tv2.setText(Html.fromHtml(getContext().getString(ResourceHelper.getStringId("tip_watch_guide2"))));

        // The confirm button is the only view wired to onClick.
        WFTextView sureBtn = rootView.findViewById(ResourceHelper.getIdId("btn_sure"));
        sureBtn.setOnClickListener(this);
    }

    /**
     * Created lazily in initData and disposed in onDismiss.
     */
    private CompositeDisposable guideDisposable;

    @Override
    protected void initData() {
        if (guideDisposable == null) {
            guideDisposable = new CompositeDisposable();
        }
        // Fetched on the io scheduler and handled on the main thread, since showRewardCount
        // changes views.
        Disposable disposable = ApiClient.getApi().getGuideReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootDrawResult>>() {
                    @Override
                    public void accept(ApiResult<LootDrawResult> numberApiResult) throws Exception {
                        if (numberApiResult.isSuccess()) {
                            WatchGuideDialog.this.showRewardCount(numberApiResult.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ignore
                    }
                });
        guideDisposable.add(disposable);
    }


    private void showRewardCount(LootDrawResult result) {
        // An amount of 0 or less hides the line; an amount of 5 formats "5" into tip_watch_guide3.
        if (result.amount > 0) {
            rewardText.setVisibility(View.VISIBLE);
            rewardText.setText(Html.fromHtml(getContext().getString(ResourceHelper.getStringId("tip_watch_guide3"), String.valueOf(result.amount))));
        } else {
            rewardText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // Centered, with a width of 85% of the screen: 1080 px gives 918 px.
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        attrs.gravity = Gravity.CENTER;
        attrs.width = (int) (DensityUtil.getScreenWidth(getContext())*0.85f);
        dialog.getWindow().setAttributes(attrs);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        super.onShow(dialogInterface);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposed before super.onDismiss so that a late reward response cannot update the closed
        // dialog.
        if (guideDisposable != null) {
            guideDisposable.dispose();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // The listener is called only after dismiss() has run.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Passing null stops the confirm notification.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
