/*
 * Inflates a layout of three tappable sections (message, setting and help), a message icon and a
 * network icon into this LinearLayout, looking up every resource id by name through
 * ResourceHelper. Taps on each section are forwarded to one OnItemClickListener2 set by the owner,
 * and nothing is reported while none is set. The network icon takes a level or can be hidden, and
 * the message icon shows or hides a dot. The listener is dropped on detach, so the owner must set
 * it again after the view is reattached.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.wolf.common.ResourceHelper;

public class RoomBaseFunctionRightView extends LinearLayout{

    private final LinearLayout messageLayout;
    private final LinearLayout settingLayout;
    private final LinearLayout helpLayout;

    private final WolfImageView messageDotView;
    private final WolfImageView networkView;

    public RoomBaseFunctionRightView(Context context) {
        this(context, null);
    }

    public RoomBaseFunctionRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBaseFunctionRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first, because every findViewById below searches the children it
        // adds under this view.
        inflate(context, ResourceHelper.getLayoutId("layout_room_base_function_right"), this);
        messageLayout = findViewById(ResourceHelper.getIdId("ll_room_message"));
        settingLayout = findViewById(ResourceHelper.getIdId("ll_room_setting"));
        helpLayout = findViewById(ResourceHelper.getIdId("ll_room_help"));

        messageDotView = findViewById(ResourceHelper.getIdId("room_message_iv"));
        networkView = findViewById(ResourceHelper.getIdId("room_network_iv"));

        // Each handler reads clickListener at tap time, so a listener set or cleared later takes
        // effect without rebinding.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMessageClick();
                }
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSettingClick();
                }
            }
        });

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onHelpClick();
                }
            }
        });
    }

    /**
     * The level goes to the icon's drawable through setImageLevel, and what each value shows
     * depends on that drawable.
     */
    public void setNetworkLevel(int level) {
        if (networkView != null) {
            networkView.setImageLevel(level);
        }
    }

    public void hideNetwork() {
        if (networkView != null) {
            networkView.setVisibility(GONE);
        }
    }

    public void setInviteBtnClick(boolean isEnable) {
    }

    private RoomBaseFunctionRightView.OnItemClickListener2 clickListener;

    public void setOnItemViewClick(OnItemClickListener2 listener) { this.clickListener = listener; }

    public void resetSetting() {
    }

    public void setMessageDot(boolean show) {
        messageDotView.setShowDot(show);
    }

    public interface OnItemClickListener2 {
        void onMessageClick();

        void onSettingClick();

        void onHelpClick();

        void onInviteClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the super call, so a tap after detach reaches no owner and this view no
        // longer holds a reference to it.
        clickListener = null;
        super.onDetachedFromWindow();
    }
}
