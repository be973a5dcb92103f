/*
 * Shows one seat: avatar, nickname, seat number, a ready/host/identity icon, voice level, burn
 * effect, leave mark and evidence mark. setPlayer pushes a CrimePlayerData into every sub-view,
 * and showEmpty resets them all to the vacant look and unbinds the player. Several setters write
 * their value back into the bound player before they update the view, so the data object follows
 * what is displayed. The ready and identity icons also read CrimeGame's playing state, so what
 * they show depends on whether a round is running when they are called.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.VoiceLevelImageView;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.BurnView;
import com.zenmelin.lrs.widget.PlayerBackgroundView;
import com.zenmelin.lrs.widget.WordArtView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CrimePlayerView extends ConstraintLayout {

    private PlayerBackgroundView background;

    private ImageView inviteView;
    private ImageView leaveMark;
    private final CircleImageView avatarView;
    private ImageView avatarSelectedView;

    private final VoiceLevelImageView voiceView;
    private final BurnView burnView;
    private ImageView readyIcon;
    private final TextView numberView;
    private final TextView nicknameView;

    private final FrameLayout kickOwnerLayout;
    private final WordArtView kickOwnerImage;
    private final ImageView evidenceMarkView;
    private CrimePlayerData player;

    /**
     * Package-visible flag kept by setBurning; it is true while a burn has been started and not
     * stopped.
     */
    boolean burning;
    private int seatNumber;
    /**
     * Holds the last value passed to setAvatarSelected, and isSelected returns this value.
     */
    private boolean selected;

    public CrimePlayerView(Context context) {
        this(context, null);
    }

    public CrimePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrimePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_crime_player_view"), this);
        // 玩家的透明头像背景图
        background = findViewById(ResourceHelper.getIdId("avatar_bg"));
        // 空位置的时候的图标
        inviteView = findViewById(ResourceHelper.getIdId("iv_invite"));
        // 玩家离开标志
        leaveMark = findViewById(ResourceHelper.getIdId("leaveView"));
        // 玩家的头像
        avatarView = findViewById(ResourceHelper.getIdId("avatar"));
        // 玩家头像的selected
        avatarSelectedView = findViewById(ResourceHelper.getIdId("avatar_selected"));
        // 玩家音量的显示图标
        voiceView = findViewById(ResourceHelper.getIdId("recordingView"));
        // 烧毁效果
        burnView = findViewById(ResourceHelper.getIdId("burnView"));
        // ready图标
        readyIcon = findViewById(ResourceHelper.getIdId("iv_ready_identify"));
        // 玩家的编号
        numberView = findViewById(ResourceHelper.getIdId("player_num"));
        // 玩家的昵称
        nicknameView = findViewById(ResourceHelper.getIdId("tv_nickname"));
        // 踢主标记
        kickOwnerLayout = findViewById(ResourceHelper.getIdId("kickOwnerView"));
        kickOwnerImage = findViewById(ResourceHelper.getIdId("kickOwnerImageView"));
        evidenceMarkView = findViewById(ResourceHelper.getIdId("evidenceMarkView"));
        // Every new view starts in the empty-seat state with no bound player.
        showEmpty();
    }

    public CrimePlayerData getPlayer() {
        return player;
    }

    /**
     * Null goes to showEmpty. Otherwise player is assigned first, so the ready, online and
     * evidence setters below write the player's own values back into it. Highlight, voice
     * indicator and kick word-art are reset on every call.
     */
    public void setPlayer(CrimePlayerData p) {
        player = p;
        if (player == null) {
            showEmpty();
            return;
        }

        setNickname(player.nickName);
        inviteView.setVisibility(GONE);
        avatarView.setVisibility(VISIBLE);
        setAvatar(player.avatar);
        setReadyState(player.ready);
        setOnlineState(player.online);
        setEvidenceMarkEnable(player.isDisabled);
        // State 0 marks the user's own seat and 1 any other seat; showEmpty also uses 1.
        background.setBackgroundState(player.isSelf ? 0 : 1);
        updateNumberBackground();
        avatarSelectedView.setVisibility(GONE);
        voiceView.setVisibility(GONE);
        numberView.setVisibility(VISIBLE);
        kickOwnerLayout.setVisibility(GONE);
        kickOwnerImage.setVisibility(GONE);
        kickOwnerImage.hideWordArt();
        voiceView.setMicrophoneUrl(player.getMicrophone());
    }

    private void updateNumberBackground(){
        numberView.setBackgroundResource(player != null && player.isSelf ? ResourceHelper.getDrawableId("ui_frame_player_num_03") : ResourceHelper.getDrawableId("ui_frame_player_num_01"));
    }

    public void showEmpty() {
        nicknameView.setText("空位");
        clearAvatar();
        inviteView.setVisibility(VISIBLE);
        avatarView.setVisibility(GONE);
        background.setBackgroundState(1);
        leaveMark.setVisibility(GONE);
        avatarSelectedView.setVisibility(GONE);
        voiceView.setKeepShown(false);
        numberView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_01"));
        voiceView.setVisibility(GONE);
        readyIcon.setVisibility(GONE);
        numberView.setVisibility(VISIBLE);
        kickOwnerLayout.setVisibility(GONE);
        kickOwnerImage.setVisibility(GONE);
        evidenceMarkView.setVisibility(GONE);
        voiceView.setMicrophoneUrl(null);
        kickOwnerImage.hideWordArt();
        // Unbinding here means later setter calls stop writing into the previous player's data.
        player = null;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the avatar highlight and the selected field change; super.setSelected is not called, so
     * the View's own selected state is left as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        setAvatarSelected(selected);
    }

    /**
     * Glide's clear cancels a pending load into avatarView, so a late download cannot refill an
     * emptied seat. Any exception from it is printed and swallowed.
     */
    private void clearAvatar() {
        avatarView.setImageDrawable(null);
        try {
            Glide.with(getContext()).clear(avatarView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Visibility is only touched when it actually differs from the wanted state.
     */
    public void setAvatarSelected(boolean selected) {
        if (selected) {
            if (avatarSelectedView.getVisibility() != VISIBLE) {
                avatarSelectedView.setVisibility(VISIBLE);
            }
        } else {
            if (avatarSelectedView.getVisibility() != GONE) {
                avatarSelectedView.setVisibility(GONE);
            }
        }
        this.selected = selected;
    }

    /**
     * A positive time starts the burn with 1000 added, so time 5000 becomes startBurn(6000). Zero
     * or a negative value stops the effect.
     */
    public void setBurning(long time) {
        if (time > 0) {
            burnView.startBurn(1000 + time);
            burning = true;
        } else {
            burnView.stopBurn();
            burning = false;
        }
    }

    public void setOnlineState(boolean online) {
        if (player != null) {
            player.online = online;
        }
        leaveMark.setVisibility(online ? GONE : VISIBLE);
    }

    public void setEvidenceMarkEnable(boolean show){
        if (player != null) {
            player.isDisabled = show;
        }
        evidenceMarkView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Before play, the host always gets the host icon whatever ready says. Other players show the
     * ready icon, or the slot turns INVISIBLE with resource 0, which keeps its layout space.
     * During play this hides the icon, and setYourActor reuses the same view for the identity
     * icon.
     */
    public void setReadyState(boolean ready) {
        if (player != null) {
            player.ready = ready;
        }
        if (!CrimeGame.getInstance().isPlaying()) {
            if (player != null && player.master) {
                readyIcon.setVisibility(VISIBLE);
                readyIcon.setImageResource(ResourceHelper.getDrawableId("ui_icon_fangzhu"));
            } else {
                readyIcon.setVisibility(ready ? VISIBLE : INVISIBLE);
                readyIcon.setImageResource(ready ? ResourceHelper.getDrawableId("ui_icon_zhunbei") : 0);
            }
        } else {
            readyIcon.setVisibility(INVISIBLE);
        }
    }

    public void setNickname(String name) {
        nicknameView.setText(name);
    }

    /**
     * A null or empty URL clears the avatar instead of starting a load.
     */
    public void setAvatar(String avatarUrl) {
        if (StringUtils.isEmpty(avatarUrl)) {
            clearAvatar();
        } else {
            ImageLoader2.loadUrlDefault(getContext(), avatarView, avatarUrl);
        }
    }


    public void setVoiceInputViewShown(boolean shown) {
        voiceView.setVisibility(shown ? VISIBLE : GONE);
    }

    public boolean isVoiceInputShown() {
        return voiceView.getVisibility() == VISIBLE;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void showKickOwner(int round) {
        kickOwnerImage.showWordArt(round, true);
    }

    public void hideKickOwner() {
        kickOwnerImage.hideWordArt();
    }

    public void setKeepVolumeShown(boolean keepShow) {
        voiceView.setKeepShown(keepShow);
    }

    public void setSeatNumber(int number) {
        this.seatNumber = number;
        numberView.setText(String.valueOf(this.seatNumber));
    }

    /**
     * Maps the level onto the drawable's image level as level*30+3000, so level 0 gives 3000 and
     * level 10 gives 3300.
     */
    public synchronized void setVoiceLevel(int level) {
        voiceView.setImageLevel(level * 30 + 3000);
    }

    /**
     * The actor is stored even when no round is running, but the icon only changes while playing.
     * A helper result of 0 leaves the icon invisible.
     */
    public void setYourActor(Csi.CSIActor actor) {
        if (player != null) {
            player.actor = actor;
        }
        if (CrimeGame.getInstance().isPlaying()) {
            int drawable = WolfHelper.getCsiIdentityIconAlt(actor);
            readyIcon.setImageResource(drawable);
            readyIcon.setVisibility(drawable == 0 ? INVISIBLE : VISIBLE);
        }
    }

}
