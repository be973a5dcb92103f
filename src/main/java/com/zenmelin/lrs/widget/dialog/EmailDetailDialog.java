/*
 * Shows one email in a dialog with a title line, the body after a label, and one attachment item
 * per recipient tag in a flexbox. Two fixed tag names are drawn at once from a local icon. Every
 * other tag starts its own goods-info request, and its item is added only when that reply arrives
 * on the main thread, so items may appear out of tag order. Pending lookups are held in a shared
 * CompositeDisposable that onDismiss clears. Every button path that reaches EmailManager ends by
 * dismissing the dialog, and most of them post an EmailReadEvent when their call completes.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.event.EmailReadEvent;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.GlideUtils;
import com.zenmelin.wolf.common.util.ToastUtil;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.manager.EmailManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EmailDetailDialog extends CompatDialog implements View.OnClickListener {


    /**
     * Source of everything shown. onClick also sets its read flag in memory before passing it to
     * deleteEmail.
     */
    private final AppEmail email;
    private TextView titleView;
    private TextView contentText;
    private FlexboxLayout flexboxLayout;

    private View cancelButton;
    private View sureButton;
    /**
     * Holds only the goods-info lookups. The subscriptions made in onClick are not added to it.
     */
    private CompositeDisposable disposables;


    public EmailDetailDialog(Context context, AppEmail email) {
        super(context);
        this.email = email;
        this.disposables = new CompositeDisposable();
    }


    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayout("dialog_email_detail");
    }

    @Override
    protected void bindViews(View contentView) {
        titleView = findViewById(ResourceHelper.getId("titleView"));
        contentText = findViewById(ResourceHelper.getId("contentView"));
        flexboxLayout = findViewById(ResourceHelper.getId("flexboxLayout"));
        // Lets a long body scroll inside the TextView instead of being cut off.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        cancelButton = findViewById(ResourceHelper.getId("btn_cancel"));
        sureButton = findViewById(ResourceHelper.getId("btn_sure"));
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 77% of the screen width, truncated by the int cast. For example, 1080 px gives
        // 831.6, which becomes 831.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.77f);
        window.setAttributes(params);
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to this
        // default.
        String title = "法官大人";
        if (!TextUtils.isEmpty(email.title)) {
            title = email.title;
        }
        titleView.setText(String.format(Locale.getDefault(), "标题：%s", title));

        // A SpannableStringBuilder keeps any spans carried by the appended CharSequence, which a
        // plain String concatenation would drop.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("内容：");
        spanBuilder.append(EmailManager.getDisplayText(email));
        contentText.setText(spanBuilder);

        // Clearing first means a repeated initData call does not stack a second set of items.
        flexboxLayout.removeAllViews();
        if (EmailManager.getInstance().isRecipientValid(email)) {
            List<AppEmail.EmailTag> tagList = EmailManager.getInstance().splitRecipients(email);
            if (tagList != null) {
                for (AppEmail.EmailTag tag : tagList) {
                    // These two tag names never hit the network and are passed with a null detail.
                    // Any other name is treated as a goods id.
                    if ("10001".equals(tag.name) || "10002".equals(tag.name)) {
                        addItemView(null, tag);
                    } else {
                        loadGoodsInfo(tag);
                    }
                }
            }
        }
    }

    /**
     * Sends a one-element id list per tag, so three non-fixed tags make three separate requests.
     * Only the first returned info is used. A failed or empty reply adds nothing.
     */
    private void loadGoodsInfo(AppEmail.EmailTag tag) {
        List<String> idList = new ArrayList<>();
        idList.add(tag.name);
        Disposable disposable = ApiClient.getApi().getGoodsInfoV2(idList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<GoodsDetailResult.GoodsInfoList>>() {
                    @Override
                    public void accept(ApiResult<GoodsDetailResult.GoodsInfoList> result) throws Exception {
                        if (result.isSuccess() && result.data != null && result.data.infos != null && result.data.infos.size() > 0) {
                            addItemView(result.data.infos.get(0), tag);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed lookup adds no view for the tag.
                    }
                });
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * The detail is null only for the two fixed tag names. For other tags it is the first info
     * from the lookup reply.
     */
    private void addItemView(GoodsDetailResult.GoodsDetail detail, AppEmail.EmailTag tag) {
        // With a null root, the item's own root layout attributes are not applied, so addView
        // gives it the flexbox's default params.
        View contentView = LayoutInflater.from(getContext()).inflate(ResourceHelper.getLayout("item_email_detail"), null);
        ImageView imageView = contentView.findViewById(ResourceHelper.getId("image"));
        TextView textView = contentView.findViewById(ResourceHelper.getId("text"));

        // Shows the tag count with an X prefix. For example, a count of 3 reads "X3".
        textView.setText(String.format(Locale.getDefault(), "X%d", tag.getCount()));
        if ("10001".equals(tag.name) || "10002".equals(tag.name)) {
            imageView.setImageResource(tag.getIconRes());
        } else {
            // A null detail makes Glide load an empty string, which leaves the ImageView without a
            // fetched image.
            GlideUtils.with(getContext()).load(detail == null ? "" : detail.icon).into(imageView);
        }
        flexboxLayout.addView(contentView);
    }

    @Override
    protected void initListeners() {
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    /**
     * clear() disposes lookups still in flight so their callbacks add no views after the dialog
     * closes. Unlike dispose(), it keeps the container usable if the dialog is shown again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // While the email has valid recipients and is not starred, this button is refused with a
        // toast. Otherwise insertEmail, which removes the row, runs and the dialog closes on both
        // success and error.
        if (v.getId() == ResourceHelper.getId("btn_cancel")) {//删除
            if (EmailManager.getInstance().isRecipientValid(email) && !email.starred) {
                ToastUtil.showCenter(null, "请先领取附件");
            } else {
                // Only a true result posts an EmailReadEvent. A false result shows the failure
                // toast instead.
                EmailManager.getInstance().insertEmail(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                ToastUtil.showCenter(null, aBoolean ? "删除成功" : "删除失败");
                                if (aBoolean) {
                                    EventBus.getDefault().post(new EmailReadEvent());
                                }
                                dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showCenter(null, "删除失败");
                                dismiss();
                            }
                        });

            }

        } else {
            // Pending attachments are claimed through withdrawEmail, unless the email's expireTime
            // is already below the app's current time.
            if (EmailManager.getInstance().isRecipientValid(email) && !email.starred) {
                if (email.expireTime < AppController.get().getSystemCurrentTime()) {
                    ToastUtil.showCenter(null, "领取失败,邮件已过期！");
                    // The flag is set on the shared object before deleteEmail runs, so that call
                    // receives it with read already true.
                    email.read = true;
                    // The event is posted whatever Boolean comes back. An error only dismisses,
                    // with no second toast.
                    EmailManager.getInstance().deleteEmail(email)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    EventBus.getDefault().post(new EmailReadEvent());
                                    dismiss();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    dismiss();
                                }
                            });
                } else {
                    // Unlike the delete paths, the result toast and the EmailReadEvent both depend
                    // on a true result here.
                    EmailManager.getInstance().withdrawEmail(email)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    ToastUtil.showCenter(null, aBoolean ? "领取成功" : "领取失败");
                                    if (aBoolean) {
                                        EventBus.getDefault().post(new EmailReadEvent());
                                    }
                                    dismiss();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtil.showCenter(null, "领取失败");
                                    dismiss();
                                }
                            });

                }
            } else {
                // No valid recipients, or already starred. This marks the email read and calls
                // deleteEmail like the expired branch, but shows no toast first.
                email.read = true;
                EmailManager.getInstance().deleteEmail(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                EventBus.getDefault().post(new EmailReadEvent());
                                dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismiss();
                            }
                        });
            }

        }
    }
}
