/*
 * Builds, shows and returns the app's modal dialogs and one popup menu, looking up every layout,
 * view id, drawable and style by name through ResourceHelper. Most text dialogs route through
 * showCommonAlertDialog, which inflates a two-button layout, hides a button whose label is empty
 * and sizes the window after show(); the thin wrappers near the end only fix labels or forward
 * calls. The privacy flow chains two of these: declining the policy dialog opens a confirm dialog,
 * and declining that one exits the app. The class keeps no fields, so callers hold the returned
 * dialog and close it, for example with dismissDialog.
 */
package com.zenmelin.lrs.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.UpdateResponse;
import com.zenmelin.lrs.listener.ChildClickListener;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.module.basic.WebViewActivity;
import com.zenmelin.lrs.widget.dialog.HomeGameAnimationDialog;
import com.zenmelin.lrs.widget.dialog.OptionUpdateDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class DialogUtils {

    public static boolean isFragmentDialogShowing(@NonNull AppCompatActivity activity, @NonNull DialogFragment fragment) {
        return activity != null && !activity.isFinishing()
                && fragment.getDialog() != null && fragment.getDialog().isShowing();
    }

    /**
     * Both checks let a caller pass a dialog that was never created or is already closed, and
     * nothing happens.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same guard as dismissDialog, for a popup that may be null or already hidden.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds a two-paragraph notice with four tappable titles, two in each paragraph, and shows it
     * as a non-cancelable common dialog. Each title opens WebViewActivity at a URL from
     * ServerAddressManager.
     */
    public static void showPrivacyPolicy(final Context context, final DialogInterface.OnClickListener onSureListener) {
        String appName = ResourceHelper.getString("app_name");
        SpannableStringBuilder ss = new SpannableStringBuilder();
        //第一段
        ss.append("欢迎登录");
        ss.append(appName).append("!\n");
        ss.append("我们依据最新的监管要求更新了").append(appName);
        // The start is read before the title is appended and the end after it, so the span covers
        // only the bracketed title. For example, if the text is 20 characters long here, the
        // six-character title gets the span from 20 to 26.
        int start1 = ss.length();
        ss.append("《用户协议》");
        ClickableLinkSpan span1 = new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(context, "用户协议", ServerAddressManager.getInstance().buildApiUrl("user_protocol.html"));
            }
        }, false);
        int end1 = ss.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the title out of the span, so
        // the following connector word is not a link.
        ss.setSpan(span1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.append("和");
        int start2 = ss.length();
        ss.append("《隐私政策》");
        ClickableLinkSpan span2 = new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(context, "隐私政策", ServerAddressManager.getInstance().buildApiUrl("privacy_policy_LRS.html"));
            }
        }, false);
        int end2 = ss.length();
        ss.setSpan(span2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.append("，特向您说明如下：\n");

        //第二段
        ss.append("1.为了帮助您更好地体验狼人杀、CSI等核心功能以及其他功能，我们需要您授权打开麦克风和相机权限；\n");
        ss.append("2.基于您的授权，我们可能会获取您的位置等信息，你可以选择拒绝或取消授权；\n");
        ss.append("3.未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n");
        ss.append("你可以查询、更正、删除您的个人信息，我们也提供账号注销的渠道。\n");
        ss.append("我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击").append(appName);

        // Repeats the earlier start/end pattern for the second paragraph's links, which open the
        // same two pages.
        int start3 = ss.length();
        ss.append("《用户协议》");
        ClickableLinkSpan span3 = new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(context, "用户协议", ServerAddressManager.getInstance().buildApiUrl("user_protocol.html"));
            }
        }, false);
        int end3 = ss.length();
        ss.setSpan(span3, start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.append("和");
        int start4 = ss.length();
        ss.append("《隐私政策》");
        ClickableLinkSpan span4 = new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(context, "隐私政策", ServerAddressManager.getInstance().buildApiUrl("privacy_policy_LRS.html"));
            }
        }, false);
        int end4 = ss.length();
        ss.setSpan(span4, start4, end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.append("进行了解。");
        // Passing the SpannableStringBuilder makes showCommonAlertDialog switch the text to
        // LinkMovementMethod, without which the spans would not react to taps. The agree button
        // calls onSureListener directly and never closes the dialog, so that listener has to
        // dismiss it. Decline closes this dialog and opens the confirm dialog with the same
        // listener.
        showCommonAlertDialog(context, false, "温馨提示", ss, "同意", "不同意", onSureListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showPrivacyConfirm(context, onSureListener);
            }
        });
    }

    /**
     * Second step of the privacy flow. The message is a plain String, so the text keeps scrolling
     * but has no links. Agreeing reaches the same onSureListener as the first dialog. Declining
     * closes the dialog and calls AppUtils.exitApp.
     */
    public static void showPrivacyConfirm(Context context, DialogInterface.OnClickListener onSureListener) {
        String message = ResourceHelper.getString("app_name") + "仅会将您的信息用于提供服务和改善体验，我们将全力保障您的信息安全，请同意后使用。\n\n" +
                "若您不同意本隐私政策，很遗憾我们将无法为您提供服务。";
        showCommonAlertDialog(context, false, "温馨提示", message, "同意并继续", "退出应用", onSureListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppUtils.exitApp();
            }
        });
    }

    /**
     * Shows the fragment_processing layout with the given text. cancelable controls only the back
     * key, because a touch outside never closes it.
     */
    public static AlertDialog showProcessingDialog(Context context, String text, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(ResourceHelper.getLayoutId("fragment_processing"), null);
        builder.setView(contentView);
        builder.setCancelable(cancelable);
        TextView tv = contentView.findViewById(ResourceHelper.getIdId("text"));
        tv.setText(text);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background is set after show(), once the window exists, so only the
            // inflated layout is drawn and no default dialog frame appears.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Reuses the processing layout but also shows its btn_cancel button, which fades in after
     * delayMillis. The dialog is not cancelable, and a click passes which=0 to the listener
     * without dismissing, so the listener decides whether to close it.
     */
    public static AlertDialog showCountdownButtonDialog(Context context, String text, String buttonText, long delayMillis, final DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(ResourceHelper.getLayoutId("fragment_processing"), null);
        builder.setView(contentView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        TextView tv = contentView.findViewById(ResourceHelper.getIdId("text"));
        tv.setText(text);
        TextView button = contentView.findViewById(ResourceHelper.getIdId("btn_cancel"));
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(dialog, 0);
                }
            }
        });
        // Fade the button in after the given delay
        button.setAlpha(0f);
        // The fade ends at delayMillis plus 500 ms. With a delay of 3000, the button starts fading
        // at 3 s and reaches full opacity at 3.5 s.
        final ViewPropertyAnimator animator = button.animate().alpha(1).setStartDelay(delayMillis).setDuration(500);
        animator.start();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Cancels the animator on dismiss so a pending delayed fade does not run against a view
        // that is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                animator.cancel();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Back and outside touches are both turned off, so only OptionUpdateDialog's own controls can
     * close it.
     */
    public static OptionUpdateDialog showUpdateDialog(Context context, @NonNull final UpdateResponse.Update update) {
        OptionUpdateDialog dialog = new OptionUpdateDialog(context, update);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Differs from showHomeGameAnimationAlt only in passing 1 instead of 0 to the constructor.
     * Back and outside touches both close it.
     */
    public static HomeGameAnimationDialog showHomeGameAnimation(Context context, ThrottledItemClickListener animationClickListener) {
        HomeGameAnimationDialog dialog = new HomeGameAnimationDialog(context, 1);
        dialog.setItemClickListener(animationClickListener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showHomeGameAnimation but passes 0 to the constructor.
     */
    public static HomeGameAnimationDialog showHomeGameAnimationAlt(Context context, ThrottledItemClickListener animationClickListener) {
        HomeGameAnimationDialog dialog = new HomeGameAnimationDialog(context, 0);
        dialog.setItemClickListener(animationClickListener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Core builder for the two-button dialogs. An empty title hides the title view. The sure
     * button passes which=1 and never dismisses. The cancel button passes which=0, or simply
     * dismisses when onCancelListener is null. Touching outside never closes the dialog, and
     * cancelable controls only the back key.
     */
    public static AlertDialog showCommonAlertDialog(
            Context context,
            boolean cancelable,
            CharSequence title,
            CharSequence message,
            CharSequence sureText,
            CharSequence cancelText,
            final DialogInterface.OnClickListener onSureListener,
            final DialogInterface.OnClickListener onCancelListener) {
        View view = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("dialog_alert_common"), null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();

        TextView titleTv = view.findViewById(ResourceHelper.getIdId("titleView"));
        TextView desc = view.findViewById(ResourceHelper.getIdId("desc"));
        // Scrolling is the default so long plain messages stay readable. A Spannable message
        // replaces it below with LinkMovementMethod, which is a subclass of
        // ScrollingMovementMethod and still scrolls.
        desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView sureBtn = view.findViewById(ResourceHelper.getIdId("btn_sure"));
        TextView cancelBtn = view.findViewById(ResourceHelper.getIdId("btn_cancel"));
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        desc.setText(message);
        if (message instanceof Spannable) {
            desc.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight color of 0 is fully transparent, so tapping a link leaves no colored box
            // behind it.
            desc.setHighlightColor(0);
        }
        // With no sure label, the sure button is hidden and the cancel button's right edge is tied
        // to the parent instead. The cast requires the buttons to sit in a ConstraintLayout. If
        // both labels are empty, both buttons are hidden.
        if (TextUtils.isEmpty(sureText)) {
            sureBtn.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cancelBtn.getLayoutParams();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            cancelBtn.setLayoutParams(layoutParams);
        } else {
            sureBtn.setText(sureText);
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSureListener != null) {
                        onSureListener.onClick(dialog, 1);
                    }
                }
            });
        }
        // Mirror case: with no cancel label, the sure button's left edge is tied to the parent.
        if (TextUtils.isEmpty(cancelText)) {
            cancelBtn.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sureBtn.getLayoutParams();
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            sureBtn.setLayoutParams(layoutParams);
        } else {
            cancelBtn.setText(cancelText);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCancelListener != null) {
                        onCancelListener.onClick(dialog, 0);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.show();
        // Window styling runs after show() so the width set here replaces the size the window
        // takes when shown.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_scale_commonbg_06"));
            dialog.getWindow().setWindowAnimations(ResourceHelper.getStyleId("AlertCommonDialogAnimationStyle"));
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // The width is 76% of DensityUtil.supportLandScaleWidth, truncated to an int. A value
            // of 1280 gives 972.8, which becomes 972.
            attributes.width = (int) (DensityUtil.supportLandScaleWidth(context) * 0.76f);
            dialog.getWindow().setAttributes(attributes);
        }
        return dialog;
    }

    /**
     * Unlike showCommonAlertDialog, both buttons always show their labels and both dismiss after
     * their listener runs (submit passes 1, cancel passes 0), so the listeners need not close the
     * dialog. The window gets the same size and style as the common dialog.
     */
    public static AlertDialog showSelectDialog(Context context,
                                               boolean cancelable,
                                               CharSequence message,
                                               CharSequence submitText, CharSequence cancelText,
                                               final DialogInterface.OnClickListener onSubmitListener,
                                               final DialogInterface.OnClickListener onCancelListener) {
        View view = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("dialog_selected"), null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        TextView desc = view.findViewById(ResourceHelper.getIdId("message"));
        TextView sureBtn = view.findViewById(ResourceHelper.getIdId("btn_submit"));
        TextView cancelBtn = view.findViewById(ResourceHelper.getIdId("btn_cancel"));
        desc.setText(message);
        sureBtn.setText(submitText);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSubmitListener != null) {
                    onSubmitListener.onClick(dialog, 1);
                }
                dialog.dismiss();
            }
        });
        cancelBtn.setText(cancelText);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onClick(dialog, 0);
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_scale_commonbg_06"));
            dialog.getWindow().setWindowAnimations(ResourceHelper.getStyleId("AlertCommonDialogAnimationStyle"));
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = (int) (DensityUtil.supportLandScaleWidth(context) * 0.76f);
            dialog.getWindow().setAttributes(attributes);
        }
        return dialog;
    }

    /**
     * Fixed labels. The cancel side only dismisses, and onClickListener gets which=1 from the sure
     * button and must dismiss the dialog itself.
     */
    public static AlertDialog showConfirmDialog(Context context, CharSequence title, CharSequence content, DialogInterface.OnClickListener onClickListener) {
        return showCommonAlertDialog(context, false, title, content, "确定", "取消", onClickListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same as showConfirmDialog but with a caller-chosen confirm label.
     */
    public static AlertDialog showCustomConfirmDialog(Context context, CharSequence title, CharSequence content, String confirm, DialogInterface.OnClickListener onClickListener) {
        return showCommonAlertDialog(context, false, title, content, confirm, "取消", onClickListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The null cancel label hides the cancel button and ties the sure button's left edge to the
     * parent. The dialog cannot be cancelled with back, so it stays open until onClickListener
     * dismisses it.
     */
    public static AlertDialog showSingleButtonDialog(Context context, CharSequence title, CharSequence content, String confirm, DialogInterface.OnClickListener onClickListener) {
        return showCommonAlertDialog(context, false, title, content, confirm, null, onClickListener, null);
    }

    /**
     * Behaves the same as showConfirmDialog.
     */
    public static AlertDialog showDefaultConfirmDialog(Context context, CharSequence title, CharSequence content, DialogInterface.OnClickListener onClickListener) {
        return showCommonAlertDialog(context, false, title, content, "确定", "取消", onClickListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds three items to the front of the inflated container and shows them as a drop-down below
     * the anchor. Each item's tag equals its insertion index (0, 1, 2), and the shared listener
     * casts the tag back to int and forwards it with the view. onChildClickListener is used
     * without a null check.
     */
    public static PopupWindow showClarityMenu(Context context, View anchor, final ChildClickListener onChildClickListener) {
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("layout_clarity_items"), null);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                onChildClickListener.onChildClick(index, v);
            }
        };
        TextView  delete = (TextView) LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("layout_clarity_item"), null);
        delete.setText("删除已读");
        delete.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_common_xiao_01"));
        delete.setTag(0);
        delete.setTextColor(ResourceHelper.getColorId("colorMainText"));
        // The 3.5 dp horizontal padding is converted to pixels once and applied to all three
        // items.
        int paddingHor = DensityUtil.dp2px(context, 3.5f);
        delete.setPadding(paddingHor, 0, paddingHor, 0);
        contentView.addView(delete, 0);
        delete.setOnClickListener(onClickListener);
        TextView clearAll = (TextView) LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("layout_clarity_item"), null);
        clearAll.setText("一键已读");
        clearAll.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_common_xiao_01"));
        clearAll.setTextColor(ResourceHelper.getColorId("colorMainText"));
        clearAll.setTag(1);
        clearAll.setPadding(paddingHor, 0, paddingHor, 0);
        contentView.addView(clearAll, 1);
        clearAll.setOnClickListener(onClickListener);
        TextView claimAll = (TextView) LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("layout_clarity_item"), null);
        claimAll.setText("全部领取");
        claimAll.setBackgroundResource(ResourceHelper.getDrawableId("ui_btn_common_xiao_02"));
        claimAll.setTextColor(Color.parseColor("#0d366d"));
        claimAll.setPadding(paddingHor, 0, paddingHor, 0);
        claimAll.setTag(2);
        contentView.addView(claimAll, 2);
        claimAll.setOnClickListener(onClickListener);
        // The last argument makes the popup focusable, so it takes focus while it is open.
        PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with zero specs means unspecified size, so the content reports its natural
        // width before the popup is shown.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        // Horizontal shift to the left so the menu lines up with the anchor
        int xoff = width - 87 - Math.round(anchor.getMeasuredWidth() / 2) + 5;
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The offset is negated, so a positive xoff moves the popup left of the anchor's left
        // edge.
        popup.showAsDropDown(anchor, -xoff, 0);
        return popup;
    }

    /**
     * Both buttons share one listener: submit passes which=0 and cancel passes which=1, the
     * reverse of showCommonAlertDialog. Neither button dismisses. The listener is called without a
     * null check. Back and outside touches close the dialog.
     */
    public static AlertDialog showDrawDialog(Context context, String title, String content, String sureText, String cancelText, final DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("dialog_common_draw"), null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView sureBtn = view.findViewById(ResourceHelper.getIdId("btn_submit"));
        sureBtn.setText(sureText);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(dialog, 0);
            }
        });
        TextView cancelBtn = view.findViewById(ResourceHelper.getIdId("btn_cancel"));
        cancelBtn.setText(cancelText);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(dialog, 1);
            }
        });
        TextView titleTv = view.findViewById(ResourceHelper.getIdId("titleView"));
        TextView contentTv = view.findViewById(ResourceHelper.getIdId("contentView"));
        titleTv.setText(title);
        contentTv.setText(content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        if (dialog.getWindow() != null) {
            // Uses the ui_conmon_frame_01 background instead of the common dialog's, but the same
            // animation and the same 76% width.
            dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_conmon_frame_01"));
            dialog.getWindow().setWindowAnimations(ResourceHelper.getStyleId("AlertCommonDialogAnimationStyle"));
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = (int) (DensityUtil.supportLandScaleWidth(context) * 0.76f);
            dialog.getWindow().setAttributes(attributes);
        }
        return dialog;
    }

    /**
     * A list dialog with one item, so the listener always receives which=0. AlertDialog closes a
     * list dialog on item click, and back or outside touches also close it.
     */
    public static AlertDialog showDeleteSessionDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"删除会话"}, onClickListener).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Same one-item list pattern as showDeleteSessionDialog, with a different label.
     */
    public static AlertDialog showDeleteAdminDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"删除管理员"}, onClickListener).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    // The names other screens call the dialogs above by.
    public static void showPrivacyDialog(Context context, DialogInterface.OnClickListener onSureListener) {
        // Starts the two-step privacy flow, so declining twice exits the app.
        showPrivacyPolicy(context, onSureListener);
    }

    /**
     * Forwards to showConfirmDialog, so the listener must close the dialog itself.
     */
    public static AlertDialog showMessageDialog(Context context, CharSequence title, CharSequence content, DialogInterface.OnClickListener onClickListener) {
        return showConfirmDialog(context, title, content, onClickListener);
    }

    /**
     * Identical in behavior to showMessageDialog.
     */
    public static AlertDialog showTipDialog(Context context, CharSequence title, CharSequence content, DialogInterface.OnClickListener onClickListener) {
        return showConfirmDialog(context, title, content, onClickListener);
    }

    public static AlertDialog showLoadingDialog(Context context, String text, boolean cancelable) {
        // Returns the processing dialog, which the caller must dismiss, since it never closes
        // itself and an outside touch does not close it either.
        return showProcessingDialog(context, text, cancelable);
    }
}
