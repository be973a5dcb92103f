/*
 * Shows a coin reward amount and a tip that first reads 0 and is rewritten once the server returns
 * the guide reward. bindViews sets up the fixed content, and initData starts the request and keeps
 * its subscription in disposables. onDismiss disposes that subscription, so a late response no
 * longer updates the views. Only the confirm button notifies the optional listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BalanceResult;
import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QuestionRewardDialog extends CompatDialog implements View.OnClickListener {

    /**
     * Fired only when the confirm button closes the dialog, not on other dismissals.
     */
    public interface OnDismissListener {
        void onDismissed();
    }

    private BalanceResult.BalanceChange reward;
    private CompositeDisposable disposables;
    private OnDismissListener dismissListener;
    private TextView answerTextView;

    public QuestionRewardDialog(Context context, BalanceResult.BalanceChange reward) {
        super(context);
        this.reward = reward;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_question_reward");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindViews(View rootView) {
        ImageView imageView = (ImageView) rootView.findViewById(ResourceHelper.getIdId("image"));
        TextView textView = (TextView) rootView.findViewById(ResourceHelper.getIdId("text"));
        answerTextView = (TextView) rootView.findViewById(ResourceHelper.getIdId("question_answer_tv"));
        WFTextView btnSure = (WFTextView) rootView.findViewById(ResourceHelper.getIdId("btn_sure"));
        // Until the request succeeds, the tip shows tip_question_answer formatted with 0.
        answerTextView.setText(Html.fromHtml(getContext().getString(ResourceHelper.getStringId("tip_question_answer"), "0")));
        btnSure.setOnClickListener(this);
        // A null reward leaves the image and amount as the layout defines them, and
        // updateAnswerTip then skips its update too.
        if (reward != null) {
            imageView.setImageResource(ResourceHelper.getDrawableId("ui_icon_jinbi"));
            textView.setText(String.valueOf(reward.amount));
        }
    }

    @Override
    protected void initData() {
        // Created on first use; once onDismiss disposes it, RxJava disposes anything later added
        // to it at once.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the tip view is updated.
        disposables.add(ApiClient.getApi()
                .getGuideReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootDrawResult>>() {
                    @Override
                    public void accept(ApiResult<LootDrawResult> lootDrawResultApiResult) throws Exception {
                        if (lootDrawResultApiResult.isSuccess()) {
                            updateAnswerTip(lootDrawResultApiResult.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed, leaving the tip at 0.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    private void updateAnswerTip(LootDrawResult lootDrawResult) {
        if (lootDrawResult != null && reward != null) {
            // The tip shows the reward divided by the server amount, e.g. a reward of 100 and an
            // amount of 20 give 5; both must be present, or the tip keeps its last value.
            answerTextView.setText(Html.fromHtml(getContext().getString(ResourceHelper.getStringId("tip_question_answer"), String.valueOf(reward.amount / lootDrawResult.amount))));
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // Centered at 85% of the screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85f);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Disposing cancels a pending request so its callback never runs on a dismissed dialog.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before notifying, so the listener runs after the dismissal has been requested.
        dismiss();
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
