/*
 * Previews a shop effect by playing its SVGA animation in a dialog, with the current user's
 * nickname drawn into it. getLayoutId picks one of two layouts from previewType, and bindViews
 * looks up the same three ids in either one. initData sets the title and starts loading the
 * animation from effectInfo.fileUrl. Playback begins only if parsing finishes while the dialog is
 * still showing, and onDismiss stops it.
 */
package com.zenmelin.lrs.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.ShopResult;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.widget.EntryEffectPlayer;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGADrawable;

public class HomepagePreviewDialog extends CompatDialog  {

    private ShopResult.ShopGoods effectInfo;
    private String previewType;

    private SVGAImageView svgaView;
    private TextView titleText;
    private ImageView closeButton;

    public HomepagePreviewDialog(Context context, ShopResult.ShopGoods info, String previewType) {
        super(context);
        this.effectInfo = info;
        this.previewType = previewType;
    }

    @Override
    protected int getLayoutId() {
        // The comparison is null-safe: any other type, null included, gets the homepage layout,
        // and both layouts must contain btn_close, titleView and homepage_svg_view.
        if ("enter_sp_effect".equals(previewType)) {
            return ResourceHelper.getLayoutId("dialog_enter_effect_preview");
        } else {
            return ResourceHelper.getLayoutId("dialog_homepage_preview");
        }
    }

    @Override
    protected void bindViews(View view) {
        closeButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_close"));
        titleText = (TextView) findViewById(ResourceHelper.getIdId("titleView"));
        svgaView = (SVGAImageView) findViewById(ResourceHelper.getIdId("homepage_svg_view"));
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        titleText.setText(effectInfo.name);
        SVGAParser parser = new SVGAParser(getContext());
        try {
            // A malformed fileUrl ends in the catch below and leaves only the title shown; parse
            // failures reach onError, which does nothing.
            parser.parse(new URL(effectInfo.fileUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The callback can arrive after the dialog has closed, so it is ignored unless
                    // the dialog is still showing.
                    if (HomepagePreviewDialog.this.isShowing()) {
                        User user = UserSession.getInstance().getUser();
                        // Without a logged-in user, the fixed name 小狼 is shown instead.
                        String nickname = user == null ? "小狼" : user.nickname;
                        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                        String truncatedNickname = EntryEffectPlayer.truncateNickname(nickname);
                        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                        textPaint.setColor(Color.parseColor("#FFFFFF"));
                        Context context = HomepagePreviewDialog.this.getContext();
                        textPaint.setTextSize(DensityUtil.sp2px(context, 14.0F));
                        // White bold 14sp text with a 2dp black shadow, both sizes converted to
                        // pixels for the current screen density.
                        textPaint.setShadowLayer(DensityUtil.dp2px(context, 2.0F), 0, 0, Color.parseColor("#000000"));
                        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                        // Binds the text to the animation's "text" key, so the file must define
                        // that key for the nickname to appear.
                        dynamicItem.setDynamicText(truncatedNickname + " 进来了", textPaint, "text");
                        svgaView.setImageDrawable(new SVGADrawable(videoItem, dynamicItem));
                        svgaView.startAnimation();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Full-width window; back and outside touches both close it.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Ends playback started by the parse callback once the dialog is gone.
        if (svgaView != null && svgaView.isAnimating()) {
            svgaView.stopAnimation();
        }
    }
}
