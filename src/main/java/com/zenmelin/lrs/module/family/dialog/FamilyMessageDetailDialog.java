/*
 * Shows either a family join request or the reply to one, depending on which constructor built it.
 * For a request it builds a sentence in which the quoted nickname is a blue clickable span that
 * opens that user's detail page. The clan name is an orange span whose click does nothing.
 * Read-only requests and all replies show only the middle button, while other requests show cancel
 * and confirm. Any button click is forwarded to the matching MessageDetailListener method, if one
 * is set, and then closes the dialog.
 */
package com.zenmelin.lrs.module.family.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmelin.app.chat.model.FamilyApplyMessage;
import com.zenmelin.app.chat.model.FamilyReplyMessage;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

public class FamilyMessageDetailDialog extends CompatDialog implements View.OnClickListener {

    private MessageDetailListener listener;

    private TextView titleText;
    private TextView contentText;
    private TextView reasonText;
    private View cancelButton;
    private View middleButton;
    private View sureButton;

    /**
     * Each constructor sets only one of these two; bindViews treats a null applyMessage as meaning
     * replyMessage is present.
     */
    private FamilyApplyMessage applyMessage;
    private FamilyReplyMessage replyMessage;

    /**
     * Only the request constructor sets this; for replies it stays false, but the reply branch
     * hides the two-button layout on its own.
     */
    private boolean readOnly;

    public FamilyMessageDetailDialog(Context context, FamilyApplyMessage applyMessage, boolean readOnly) {
        super(context);
        this.applyMessage = applyMessage;
        this.readOnly = readOnly;
    }

    public FamilyMessageDetailDialog(Context context, FamilyReplyMessage replyMessage) {
        super(context);
        this.replyMessage = replyMessage;
    }

    public void setListener(MessageDetailListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_family_message_detail");
    }

    @Override
    protected void bindViews(View rootView) {
        titleText = (TextView) findViewById(ResourceHelper.getIdId("smallLabel"));
        contentText = (TextView) findViewById(ResourceHelper.getIdId("contentView"));
        reasonText = (TextView) findViewById(ResourceHelper.getIdId("apply_reason"));
        // Without a LinkMovementMethod, taps on the ClickableLinkSpan ranges in this text would
        // not reach their click handlers.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        cancelButton = findViewById(ResourceHelper.getIdId("btn_cancel"));
        middleButton = findViewById(ResourceHelper.getIdId("btn_middle"));
        sureButton = findViewById(ResourceHelper.getIdId("btn_sure"));

        titleText.setText("加入家族");
        if(applyMessage != null) {
            String content = "\"" + applyMessage.getNickName() + "\"申请加入\"" + applyMessage.getClanName() + "\"";
            SpannableString spannableString = new SpannableString(content);
            // The content starts with the opening quote, so the nickname range begins at 0.
            int start = 0;
            // The span covers the nick name together with its surrounding quotes
            int end = start + applyMessage.getNickName().length() + 2;
            ClickableLinkSpan nameSpan = new ClickableLinkSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the user detail screen for the applicant, built from an empty first
                    // argument, the nickname and the user id.
                    UserDetailActivityV2.startWithChat(getContext(), ChatOne.create("", applyMessage.getNickName(), applyMessage.getUserId()));
                }
            }, Color.rgb(65, 148, 233), false);
            spannableString.setSpan(nameSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // lastIndexOf picks the later match, so a nickname containing the clan name is
            // skipped. E.g. nickname and clan both "Wolf" give start 11 and end 15; unlike the
            // name span, this range leaves out the quotes.
            int clanNameStart = content.lastIndexOf(applyMessage.getClanName());
            int clanNameEnd = clanNameStart + applyMessage.getClanName().length();
            ClickableLinkSpan familyNameSpan = new ClickableLinkSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, Color.rgb(255, 102, 10), false);
            spannableString.setSpan(familyNameSpan, clanNameStart, clanNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
            // A highlight colour of 0 is fully transparent, so tapping a span leaves no highlight
            // box behind.
            contentText.setHighlightColor(0);
            if(readOnly) {
                cancelButton.setVisibility(View.GONE);
                sureButton.setVisibility(View.GONE);
                middleButton.setVisibility(View.VISIBLE);
            }
            // The reason line is hidden when the reason is null or empty.
            if (!TextUtils.isEmpty(applyMessage.getReason())) {
                reasonText.setText(applyMessage.getReason());
            } else {
                reasonText.setVisibility(View.GONE);
            }
        }else {
            // A reply can only be acknowledged, so just the middle button stays.
            cancelButton.setVisibility(View.GONE);
            sureButton.setVisibility(View.GONE);
            middleButton.setVisibility(View.VISIBLE);
            String content;
            if(replyMessage.isApproval()) {
                content = "恭喜你，\"" + replyMessage.getClanName() + "\"通过了你的申请";
            }else {
                content = "很遗憾，\"" + replyMessage.getClanName() + "\"拒绝你的申请";
            }
            SpannableString spannableString = new SpannableString(content);
            // Here the clan name is the only quoted value, so lastIndexOf finds the quoted
            // occurrence unless the name also appears in the fixed text after it.
            int clanNameStart = content.lastIndexOf(replyMessage.getClanName());
            int clanNameEnd = clanNameStart + replyMessage.getClanName().length();
            ClickableLinkSpan familyNameSpan = new ClickableLinkSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, Color.rgb(255, 102, 10), false);
            spannableString.setSpan(familyNameSpan, clanNameStart, clanNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
            contentText.setHighlightColor(0);
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 77% of the screen width, truncated to whole pixels.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.77f);
        window.setAttributes(params);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        middleButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("btn_cancel")) {
            // Each callback runs only when a listener is set; the dialog closes either way.
            if(listener != null) {
                listener.onCancel();
            }
        }else if(v.getId() == ResourceHelper.getIdId("btn_sure")) {
            if(listener != null) {
                listener.onConfirm();
            }
        }else if(v.getId() == ResourceHelper.getIdId("btn_middle")){
            if(listener != null) {
                listener.onMiddle();
            }
        }
        // Runs after whichever callback fired, so the listener is called while the dialog is still
        // open.
        dismiss();
    }

    public interface MessageDetailListener {
        void onCancel();

        void onConfirm();

        void onMiddle();
    }
}
