/*
 * Floating magnet view that shows an icon, a scrolling name label and a close button, inflated
 * from a layout into itself. Dragging and tap reporting come from FloatingMagnetView, and the
 * close button reports to the same listener set through setMagnetViewListener, calling its
 * onCloseClick.
 */
package com.zenmelin.lrs.widget.floatingview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.MarqueeTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;

public class EnFloatingView extends FloatingMagnetView {

    private final ImageView iconView;
    private final ImageView closeButton;
    private final MarqueeTextView marqueeText;

    public EnFloatingView(@NonNull Context context) {
        super(context, null);
        AppLogger.log("EnFloatingView", "新建了一个EnFloatingView");
        inflate(context, ResourceHelper.getLayoutId("layout_vr_floating_view"), this);
        iconView = (ImageView) findViewById(ResourceHelper.getIdId("floating_image_view"));
        closeButton = (ImageView) findViewById(ResourceHelper.getIdId("floating_btn_close"));
        marqueeText = (MarqueeTextView) findViewById(ResourceHelper.getIdId("floating_text_view"));
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (listener != null) {
                    listener.onCloseClick(v);
                }
            }
        });
    }

    public void setIconImage(@DrawableRes int id) {
        iconView.setImageResource(id);
    }

    public void setName(String name) {
        marqueeText.setText(name);
    }

    /**
     * A null or empty url falls back to the launcher icon without starting a load; otherwise
     * ImageLoader2 fetches the image into the icon view.
     */
    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            iconView.setImageResource(ResourceHelper.getDrawableId("ic_launcher"));
        } else {
            ImageLoader2.loadImage(getContext(), iconView, url);
        }
    }


}
