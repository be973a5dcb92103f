/*
 * Shows a wedding invitation card with both partners' avatars and names, the speech text, a
 * countdown to the wedding time and a button that joins the wedding room. The constructor works
 * out whether the current session is one of the couple. That host flag sets whether the share
 * button is visible, the button's label, and who may enter during the last hour. initData fills
 * the views and then either starts a one-second countdown or enables the button at once. The
 * countdown sets countdownFinished and timeUp, and each change is followed by updateEnterButton.
 * The music toggle plays or stops the card's music through the room controller's audio mix, and
 * dismissing the dialog disposes the countdown and stops that mix.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.util.share.ShareHelper;
import com.zenmelin.lrs.util.share.ShareRoomData;
import com.zenmelin.lrs.widget.AvatarImageView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WeddingInviteInfoDialog extends CompatDialog implements View.OnClickListener {

    private ImageView musicButton;

    private ImageView shareButton;

    private AvatarImageView leftAvatar;

    private AvatarImageView rightAvatar;

    private TextView leftName;

    private TextView rightName;

    private TextView contentText;

    private TextView countdownText;

    private TextView enterButton;

    private LinearLayout leftAvatarContent;

    private LinearLayout rightAvatarContent;

    private Activity activity;

    private WeddingInviteInfo info;

    /**
     * Created in initData and disposed in onDismiss; the null check there covers a dismiss that
     * comes before initData.
     */
    private CompositeDisposable disposables;

    /**
     * True when the session key equals either partner's userId.
     */
    private boolean isHost;

    public WeddingInviteInfoDialog(Activity context, WeddingInviteInfo info) {
        super(context);
        this.activity = context;
        this.info = info;
        if (UserSession.getInstance().getSessionKey().equals(info.user1.userId) || UserSession.getInstance().getSessionKey().equals(info.user2.userId)) {
            isHost = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_wedding_invite_info");
    }

    @Override
    protected void bindViews(View mView) {
        musicButton = (ImageView) mView.findViewById(ResourceHelper.getIdId("music_btn"));
        shareButton = (ImageView) mView.findViewById(ResourceHelper.getIdId("share_btn"));
        leftAvatar = (AvatarImageView) mView.findViewById(ResourceHelper.getIdId("left_avatar"));
        rightAvatar = (AvatarImageView) mView.findViewById(ResourceHelper.getIdId("right_avatar"));
        leftName = (TextView) mView.findViewById(ResourceHelper.getIdId("left_name"));
        rightName = (TextView) mView.findViewById(ResourceHelper.getIdId("right_name"));
        contentText = (TextView) mView.findViewById(ResourceHelper.getIdId("content"));
        countdownText = (TextView) mView.findViewById(ResourceHelper.getIdId("wedding_time"));
        enterButton = (TextView) mView.findViewById(ResourceHelper.getIdId("btn_submit"));
        leftAvatarContent = (LinearLayout) mView.findViewById(ResourceHelper.getIdId("left_avatar_content"));
        rightAvatarContent = (LinearLayout) mView.findViewById(ResourceHelper.getIdId("right_avatar_content"));
        // INVISIBLE hides the share button from guests but keeps its space in the layout.
        if (!isHost) {
            shareButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
    }

    @Override
    protected void initData() {
        disposables = new CompositeDisposable();
        leftAvatar.setAvatarUrl(info.user1.avatarUrl);
        leftAvatar.setHeadWearUrl(info.user1.headUrl);
        rightAvatar.setAvatarUrl(info.user2.avatarUrl);
        rightAvatar.setHeadWearUrl(info.user2.headUrl);
        leftName.setText(info.user1.nickname);
        rightName.setText(info.user2.nickname);
        contentText.setText(info.content);
        enterButton.setText(isHost ? "进入婚房布置" : "进入婚礼房间");
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering joins the wedding room by weddingId, and the dismiss then stops any
                // card music through onDismiss.
                RoomEntry.joinRoom(Defined.GameType.WEDDING, info.weddingId);
                dismiss();
            }
        });
        // The timestamp and the current time are both in milliseconds, as the division by 1000 in
        // startCountdown shows. A past or present wedding time skips the countdown, and
        // updateEnterButton, with both flags false, enables the button.
        if (info.timestamp - AppController.get().getSystemCurrentTime() > 0) {
            enterButton.setEnabled(false);
            startCountdown();
        } else {
            updateEnterButton();
        }
    }

    private void updateEnterButton() {
        // The cases are checked in order. With no flag set, the button is enabled. Once
        // countdownFinished is set, only hosts are enabled. timeUp is checked last, so it enables
        // everyone. For example, a guest 30 minutes before the wedding is disabled, and becomes
        // enabled when the countdown completes.
        if (!timeUp && !countdownFinished) {
            enterButton.setEnabled(true);
        }

        if (countdownFinished) {
            if (isHost) {
                enterButton.setEnabled(true);
            } else {
                enterButton.setEnabled(false);
            }
        }

        if (timeUp) {
            enterButton.setEnabled(true);
        }
    }

    private void startCountdown() {
        // Truncated to whole seconds; 3,725,400 ms gives 3725. With under a second left this is 0,
        // so the range emits nothing and completes, which sets timeUp.
        final long seconds = (info.timestamp - AppController.get().getSystemCurrentTime()) / 1000;
        // The range emits 0 to seconds-1, one per second, starting at once. With seconds = 3 the
        // display shows 3, 2 and 1 left, and then completion fires.
        Disposable d = Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String s = TimeFormatUtils.formatSeconds((int) (seconds - aLong));
                        // within the last hour only the hosts may enter
                        if (!countdownFinished && (seconds - aLong <= 60 * 60)) {
                            // This is set only once. If the countdown starts already inside the
                            // hour, the first tick sets it.
                            countdownFinished = true;
                            updateEnterButton();
                        }
                        countdownText.setText("婚礼倒计时：" + s);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion sets timeUp, which re-enables the button for guests as well
                        // as hosts.
                        timeUp = true;
                        updateEnterButton();
                    }
                })
                .subscribe();
        // The countdown is added here so that onDismiss stops the ticks and no further updates
        // reach the dismissed views.
        disposables.add(d);
    }

    /**
     * Set when the countdown completes; once set, updateEnterButton enables the button for
     * everyone.
     */
    private boolean timeUp;

    /**
     * Set on the first tick with an hour or less left; it limits entry to hosts until timeUp.
     */
    private boolean countdownFinished;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disposables != null) disposables.dispose();
        // The audio mix is stopped so the card's music does not outlive the dialog.
        if (AgoraManager.obtain().getRoomController() != null) {
            AgoraManager.obtain().getRoomController().stopAudioMix();
        }
    }

    @Override
    protected void applyWindowStyle(Dialog mDialog, Window window) {
        super.applyWindowStyle(mDialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 98% of the screen width; for a 1080-pixel screen that is 1058 pixels.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.98F);
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initListeners() {

        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // musicPlaying starts false, so the first tap switches the icon to the music-on
                // image and starts playback.
                musicPlaying = !musicPlaying;
                if (musicPlaying) {
                    musicButton.setImageResource(ResourceHelper.getDrawableId("ui_btn_yinyue"));
                } else {
                    musicButton.setImageResource(ResourceHelper.getDrawableId("ui_btn_noyinyue"));
                }
                playMusic(info.music, musicPlaying);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWedding(info);
            }
        });

        leftAvatarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the first partner, built from that partner's avatar,
                // nickname and id.
                ChatOne one = ChatOne.create(info.user1.avatarUrl, info.user1.nickname, info.user1.userId);
                UserDetailLauncher.openUserDetail(getContext(), one, null, null);
            }
        });

        rightAvatarContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatOne one = ChatOne.create(info.user2.avatarUrl, info.user2.nickname, info.user2.userId);
                UserDetailLauncher.openUserDetail(getContext(), one, null, null);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    private void shareWedding(WeddingInviteInfo info) {
        if (activity instanceof AppCompatActivity) {
            // The local variable shadows the field and is used only when the activity is an
            // AppCompatActivity; otherwise nothing is shared.
            AppCompatActivity activity = (AppCompatActivity) this.activity;
            ShareRoomData roomData = new ShareRoomData("", "");
            // Only the subtitle, which names both partners, is filled in here.
            roomData.setSubtitle(String.format("欢迎来参加%s和%s的婚礼哦！", info.user1.nickname, info.user2.nickname));
            ShareHelper.shareWeddingInvite(activity, info, roomData, false);
        }
    }

    private boolean musicPlaying;

    /**
     * prepare true plays the given URL, while false or an empty URL stops the mix. Without a room
     * controller nothing happens, though the icon still toggles.
     */
    private void playMusic(String musicUrl, boolean prepare) {
        if (AgoraManager.obtain().getRoomController() != null) {
            if (TextUtils.isEmpty(musicUrl)) {
                AgoraManager.obtain().getRoomController().stopAudioMix();
            } else {
                if (prepare) {
                    AgoraManager.obtain().getRoomController().playAudioMix(
                            musicUrl, true, false, true);
                } else {
                    AgoraManager.obtain().getRoomController().stopAudioMix();
                }
            }
        }
    }
}
