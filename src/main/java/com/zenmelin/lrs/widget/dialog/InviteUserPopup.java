/*
 * Shows a game invitation as a full-width banner at the top of the screen, with the inviter's
 * avatar, a message naming the room type when one can be described, accept and decline buttons,
 * and a checkbox. The constructor builds the view from the protocol message. showAtLocation starts
 * an 11-second countdown that rewrites the decline label every second and dismisses the popup when
 * it runs out. Both buttons dismiss the popup first; accept then joins the invited room, and
 * decline posts a RejectInviteEvent. Toggling the checkbox posts an InviteTimeEvent carrying the
 * new checked state. onDismiss cancels the countdown, so every way of closing the popup stops it.
 */
package com.zenmelin.lrs.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenmelin.lrs.event.InviteTimeEvent;
import com.zenmelin.lrs.event.RejectInviteEvent;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.util.RoomTypeNames;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class InviteUserPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private final SimpleAvatarView avatarView;
    private final TextView contentText;
    private final WFTextView cancelButton;
    /**
     * Supplies the nickname, avatar, game type, player-count type, room number and password that
     * the view and the accept action use.
     */
    private final Home.SInviteMsg invite;

    private Context context;
    /**
     * Created only after the popup is shown and has posted its runnable; it is null until then.
     */
    private InviteCountDownTimer countDownTimer;
    private final CheckBox ignoreTimeCheckBox;

    public InviteUserPopup(Context context, Home.SInviteMsg invite) {
        super(context);

        this.invite = invite;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("window_invite_user"), null);
        setContentView(contentView);

        contentText = (TextView) contentView.findViewById(ResourceHelper.getIdId("text"));

        avatarView = (SimpleAvatarView) contentView.findViewById(ResourceHelper.getIdId("iv_user_avatar"));

        ignoreTimeCheckBox = (CheckBox) contentView.findViewById(ResourceHelper.getIdId("invite_time_cb"));

        cancelButton = (WFTextView) contentView.findViewById(ResourceHelper.getIdId("btn_cancel"));
        // Both buttons share this one listener, and onClick tells them apart by view id.
        cancelButton.setOnClickListener(this);
        contentView.findViewById(ResourceHelper.getIdId("btn_sure")).setOnClickListener(this);

        setBackgroundDrawable(ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("ui_frame_heise")));

        setWidth(DensityUtil.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(ResourceHelper.getStyleId("InvitePushStyle"));

        // The game type and player-count type are passed as their numeric protocol values;
        // TextUtils.isEmpty treats both null and "" as no description, which selects the generic
        // message without a room type.
        String roomTypeTitle = RoomTypeNames.describeRoom(invite.getGameType().getNumber(), invite.getNumType().getNumber(), false);
        if (TextUtils.isEmpty(roomTypeTitle)) {
            contentText.setText(String.format("%s 发起了游戏邀请", invite.getNickname()));
        } else {
            contentText.setText(String.format("%s 邀请你一起玩 %s", invite.getNickname(), roomTypeTitle));
        }

        setOnDismissListener(this);

        // Fires on every change, posting the new state whether it is true or false; the analytics
        // event is recorded only when the box becomes checked.
        ignoreTimeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                InviteTimeEvent inviteTimeEvent = new InviteTimeEvent(isChecked);
                EventBus.getDefault().post(inviteTimeEvent);
                if (isChecked) {
                    AnalyticsEvents.trackInviteAction("10s内不再弹出");
                }
            }
        });

        ImageLoader2.loadAvatarUrl(context, avatarView, invite.getAvatar());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (contentText != null) {
            // Posting the start of the countdown defers it until after the show call has returned.
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    countDownTimer = new InviteCountDownTimer(InviteUserPopup.this);
                    countDownTimer.start();
                }
            });
        }
    }

    public void show(View parentView) {
        showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the popup for either button, and through onDismiss it also
        // cancels the countdown before any room join or rejection begins.
        dismiss();
        if (v.getId() == ResourceHelper.getIdId("btn_sure")) {
            // Turns off the transition animation on the top activity and assumes ActivityStack
            // returns a non-null activity.
            ActivityStack.getInstance().getTopBaseActivity().overridePendingTransition(ResourceHelper.getAnimId("anim_none"), ResourceHelper.getAnimId("anim_none"));
            // Only the LIVE game type is passed through; every other game type passes null in its
            // place.
            RoomEntry.joinRoom(invite.getGameType() == Defined.GameType.LIVE ? Defined.GameType.LIVE : null, invite.getRoomNo(), 1, invite.getPwd());
            AnalyticsEvents.trackInviteAction("接受邀请");
        } else if (v.getId() == ResourceHelper.getIdId("btn_cancel")) {
            EventBus.getDefault().post(new RejectInviteEvent());
            AnalyticsEvents.trackInviteAction("拒绝邀请");
        }
    }

    @Override
    public void onDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void updateCountdown(int sec) {
        if (cancelButton != null) {
            // For example, sec 7 produces the label 拒绝(7s).
            cancelButton.setText("拒绝(" + String.format(Locale.getDefault(), "%ds", sec) + ")");
        }
    }

    private static final class InviteCountDownTimer extends CountDownTimer {
        private WeakReference<InviteUserPopup> popupRef;

        InviteCountDownTimer(InviteUserPopup popup) {
            // Runs for 11000 ms and ticks every 1000 ms; the first tick comes right after start
            // with slightly less than 11000 ms left, for example 10995, and integer division makes
            // that 10, so the label starts at 10s.
            super(11 * 1000, 1 * 1000);
            popupRef = new WeakReference<>(popup);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            InviteUserPopup popup = popupRef.get();
            if (popup != null) {
                // Skipped once the popup has been collected, so a late tick never touches a dead
                // view.
                popup.updateCountdown((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            InviteUserPopup popup = popupRef.get();
            if (popup != null) {
                try {
                    // Any exception thrown by dismiss is printed and swallowed inside the timer
                    // callback.
                    popup.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
