/*
 * Asks the user to confirm a forced divorce that costs the amount and currency held in a
 * RewardEntry. bindViews shows that cost as "X<amount>" with the currency icon, and setCoupleInfo
 * can refresh it later. Tapping the goodbye row calls the divorce API on an io thread and handles
 * the reply on the main thread; tapping the wait view just dismisses. Each request's Disposable
 * goes into a shared CompositeDisposable that onDismiss clears, so a reply arriving after
 * dismissal is dropped.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmelin.lrs.event.CancelCoupleEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CancelCoupleDialog extends CompatDialog {

    private LinearLayoutCompat sayGoodbyeLayout;
    private TextView waitMinuteView;
    private TextView crashView;

    private CompositeDisposable disposables;
    private RewardEntry coupleInfo;

    public CancelCoupleDialog(Context context, RewardEntry couple) {
        super(context);
        this.coupleInfo = couple;
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_cancel_couple");
    }

    @Override
    protected void bindViews(View view) {
        // Views are looked up on the dialog rather than on the passed view; crashView is only
        // filled when the layout contains it.
        sayGoodbyeLayout = (LinearLayoutCompat) findViewById(ResourceHelper.getViewId("say_goodbye"));
        waitMinuteView = (TextView) findViewById(ResourceHelper.getViewId("wait_minute"));
        crashView = (TextView) findViewById(ResourceHelper.getViewId("crashView"));
        if (crashView != null) {
            // With amount 5 this reads "X5"; the default locale decides how the digits are
            // written.
            crashView.setText(String.format(Locale.getDefault(), "X%d", coupleInfo.amount));
            // The icon is chosen from the entry's id and drawn to the left of the text.
            Drawable currencyIconDrawable = ContextCompat.getDrawable(getContext(), DisplayTextUtil.getCurrencyIconRes(coupleInfo.id));
            crashView.setCompoundDrawablesWithIntrinsicBounds(currencyIconDrawable, null, null, null);
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 85% of the screen, e.g. 918 px on a 1080 px screen, while the height wraps the
        // content.
        layoutParams.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initData() { }

    @Override
    protected void initListeners() {
        sayGoodbyeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDivorce();
            }
        });

        waitMinuteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 强制离婚
     */
    private void requestDivorce() {
        Disposable disposable = ApiClient.getApi().doDivorce(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Map<String, LootItem>>>() {
                    @Override
                    public void accept(ApiResult<Map<String, LootItem>> mapApiResult) throws Exception {
                        // On success: toast, apply the returned "loot" item if there is one, post
                        // CancelCoupleEvent for other subscribers, then close.
                        if (mapApiResult.isSuccess()) {
                            ToastUtil.show3("强制离婚成功");
                            LootItem lootItem = mapApiResult.data.get("loot");
                            // The item is wrapped in a one-element list because applyAllUpdates
                            // takes a list; a missing "loot" key yields null and skips the update.
                            List<LootItem> lootItems = new ArrayList<>();
                            lootItems.add(lootItem);
                            if (lootItem != null) {
                                AppUtils.applyAllUpdates(lootItems);
                            }
                            EventBus.getDefault().post(new CancelCoupleEvent());
                            dismiss();
                        } else {
                            // On failure the server message is toasted and the dialog stays open,
                            // so the user can retry or back out.
                            ToastUtil.show3(mapApiResult.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed; the user sees no message and the dialog stays
                        // open.
                        throwable.printStackTrace();
                    }
                });
        // Tracking the request lets onDismiss cancel it.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disposables != null) {
            // clear() disposes pending requests but keeps the container usable, so the same dialog
            // can be shown again and send new requests.
            disposables.clear();
        }
    }

    /**
     * Safe to call before or after the views exist. Before, only the field is stored and bindViews
     * renders it. After, the cost row is refreshed at once.
     */
    public void setCoupleInfo(RewardEntry coupleInfo) {
        this.coupleInfo = coupleInfo;
        if (crashView != null) {
            crashView.setText(String.format(Locale.getDefault(), "X%d", this.coupleInfo.amount));
            Drawable currencyIconDrawable = ContextCompat.getDrawable(getContext(), DisplayTextUtil.getCurrencyIconRes(this.coupleInfo.id));
            crashView.setCompoundDrawablesWithIntrinsicBounds(currencyIconDrawable, null, null, null);
        }
    }
}
