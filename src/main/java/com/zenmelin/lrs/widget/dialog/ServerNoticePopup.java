/*
 * Shows a server notice as a non-touchable banner 90 dp below the top of the screen. The HTML
 * notice scrolls across once and the banner closes itself when the scroll ends. Scrolling starts
 * in the constructor, and a background view is hidden 250 ms after construction. Every dismissal
 * posts a NoticeDismissEvent, whether it comes from the scroll ending or from outside.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenmelin.lrs.event.NoticeDismissEvent;
import com.zenmelin.lrs.widget.ScrollMarqueeView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

public class ServerNoticePopup extends PopupWindow implements PopupWindow.OnDismissListener {

    private final ScrollMarqueeView noticeView;
    private final View noticeBackground;

    private Context context;
    private Disposable disposable;

    public ServerNoticePopup(Activity context, String notice) {
        super(context);

        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("window_server_notice"), null);
        setContentView(contentView);

        noticeView = (ScrollMarqueeView) contentView.findViewById(ResourceHelper.getIdId("text"));
        noticeBackground = contentView.findViewById(ResourceHelper.getIdId("view"));

        setWidth(DensityUtil.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable gives the window a non-null background that draws nothing.
        setBackgroundDrawable(new BitmapDrawable());

        // Html.fromHtml turns the notice markup into styled text; the scroll begins now, even
        // before the popup is shown.
        noticeView.setText(Html.fromHtml(notice));
        noticeView.startScroll();
        noticeView.setTextScrollCallback(new ScrollMarqueeView.ScrollCallback() {
            @Override
            public void onScrollEnd() {
                noticeView.stopScroll();
                // Dismissing from here runs onDismiss, which posts the dismissal event.
                dismiss();
            }
        });
        // The 250 ms delay is counted from construction, not from when show is called.
        noticeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                noticeBackground.setVisibility(View.GONE);
            }
        }, 250L);

        setOnDismissListener(this);
        // The banner receives no touch events, so it cannot be tapped away and closes only when
        // the scroll ends or dismiss is called.
        setTouchable(false);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    public void show(View parentView) {
        // The 90 dp offset is converted to pixels; at a density of 3 that is 270 px below the top.
        showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(context, 90));
    }

    @Override
    public void onDismiss() {
        NoticeDismissEvent event = new NoticeDismissEvent();
        EventBus.getDefault().post(event);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
