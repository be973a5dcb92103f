/*
 * Renders one seat in the game room: avatar, nickname, seat number, ready or role icon, voice
 * level, burn timer and several overlays. The constructor inflates the layout, caches every child
 * and starts as an empty seat. setPlayer() binds a SilentPlayerInfo, and setPlayer(null) calls
 * clearSeat(). Most setters write their value back into the bound player before updating the view,
 * so the player object tracks what is shown. readyIdentifyView serves two purposes depending on
 * RoomInfoStore.INSTANCE.isPlaying(): before play it shows the host or ready icon, and during play
 * it shows the role icon.
 */
package com.zenmelin.lrs.module.game.silent;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.ScratchedView;
import com.zenmelin.lrs.module.game.wolf.base.widget.VoiceLevelImageView;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.BurnView;
import com.zenmelin.lrs.widget.PlayerBackgroundView;
import com.zenmelin.lrs.widget.WordArtView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class SilentPlayerView extends ConstraintLayout {
    private PlayerBackgroundView avatarBackground;
    private ImageView inviteView;
    private ImageView leaveImage;
    private final CircleImageView avatarView;
    private ImageView avatarSelectedView;
    private final VoiceLevelImageView voiceView;
    private final BurnView burnView;

    private final TextView nicknameView;
    private final TextView playerNumView;
    private final FrameLayout kickOwnerLayout;
    private final WordArtView kickOwnerImage;
    private ImageView readyIdentifyView;
    private ImageView proposalLockView;
    private ScratchedView scratchedView;

    /**
     * Set by the owning layout and kept across setPlayer and clearSeat, which leave it unchanged.
     */
    private int seatNumber;

    /**
     * Null means the seat is empty; clearSeat sets it back to null.
     */
    private SilentPlayerInfo player;

    /**
     * Mirrors the selection overlay; isSelected reads this field instead of the View's own
     * selected state.
     */
    private boolean selected;

    public SilentPlayerView(Context context) {
        this(context, null);
    }

    public SilentPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SilentPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, ResourceHelper.getLayoutId("layout_silent_player_view"), this);

        avatarBackground = findViewById(ResourceHelper.getIdId("avatar_bg"));

        inviteView = findViewById(ResourceHelper.getIdId("iv_invite"));
        leaveImage = findViewById(ResourceHelper.getIdId("leaveView"));
        avatarView = findViewById(ResourceHelper.getIdId("avatar"));
        avatarSelectedView = findViewById(ResourceHelper.getIdId("avatar_selected"));
        voiceView = findViewById(ResourceHelper.getIdId("recordingView"));
        burnView = findViewById(ResourceHelper.getIdId("burnView"));
        readyIdentifyView = findViewById(ResourceHelper.getIdId("iv_ready_identify"));
        playerNumView = findViewById(ResourceHelper.getIdId("player_num"));
        nicknameView = findViewById(ResourceHelper.getIdId("tv_nickname"));
        kickOwnerLayout = findViewById(ResourceHelper.getIdId("kickOwnerView"));
        kickOwnerImage = findViewById(ResourceHelper.getIdId("kickOwnerImageView"));
        proposalLockView = findViewById(ResourceHelper.getIdId("proposalLockView"));
        scratchedView = findViewById(ResourceHelper.getIdId("scratchedView"));
        // Starts every new view in the empty-seat state before any player is bound.
        clearSeat();
    }

    public SilentPlayerInfo getPlayer() {
        return player;
    }

    /**
     * setReadyState runs before setYourActor. During play the role icon therefore overwrites the
     * ready icon, and before play setYourActor leaves the ready icon untouched. The setters write
     * back values the player already holds.
     */
    public void setPlayer(SilentPlayerInfo player) {
        this.player = player;
        if (player == null) {
            clearSeat();
        } else {
            setNickname(player.nickName);
            inviteView.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            setAvatar(player.avatar);
            setReadyState(player.ready);
            setYourActor(player.actor);
            setOnlineState(player.online);
            // State 0 marks the local user's own seat; other players and empty seats use state 1.
            avatarBackground.setBackgroundState(player.self ? 0 : 1);
            updateNumberBackground();
            avatarSelectedView.setVisibility(GONE);
            voiceView.setVisibility(GONE);
            proposalLockView.setVisibility(player.pending ? VISIBLE : INVISIBLE);
            playerNumView.setVisibility(VISIBLE);
            kickOwnerLayout.setVisibility(GONE);
            kickOwnerImage.setVisibility(GONE);
            kickOwnerImage.hideWordArt();
            voiceView.setMicrophoneUrl(player.getMicrophone());
        }
    }

    private void updateNumberBackground() {
        // The own seat gets the highlighted number frame; other and empty seats share the default
        // one, matching clearSeat.
        playerNumView.setBackgroundResource(player != null && player.self ? ResourceHelper.getDrawableId("ui_frame_player_num_03") : ResourceHelper.getDrawableId("ui_frame_player_num_01"));
    }

    public void clearSeat() {
        nicknameView.setText("空位");
        resetAvatar();
        inviteView.setVisibility(VISIBLE);
        avatarView.setVisibility(GONE);
        avatarBackground.setBackgroundState(1);
        leaveImage.setVisibility(GONE);
        avatarSelectedView.setVisibility(GONE);
        voiceView.setKeepShown(false);
        playerNumView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_01"));
        voiceView.setVisibility(GONE);
        readyIdentifyView.setVisibility(GONE);
        playerNumView.setVisibility(VISIBLE);
        proposalLockView.setVisibility(INVISIBLE);
        kickOwnerLayout.setVisibility(GONE);
        kickOwnerImage.setVisibility(GONE);
        voiceView.setMicrophoneUrl(null);
        kickOwnerImage.hideWordArt();
        // The player is nulled last, so updates that check player during the reset still see the
        // old value.
        player = null;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        // Doesn't call super; the flag and overlay are kept by setAvatarSelected alone.
        setAvatarSelected(selected);
    }

    public void resetScratch() {
        scratchedView.startReveal();
    }

    /**
     * The drawable is cleared directly, and Glide is also told to drop any pending load. Glide is
     * only called for a non-finishing Activity context; any exception is caught and logged so it
     * doesn't escape clearSeat.
     */
    private void resetAvatar() {
        avatarView.setImageDrawable(null);
        try {
            Context context = getContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    Glide.with(getContext())
                            .clear(avatarView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAvatarSelected(boolean avatarSelected) {
        if (avatarSelected) {
            // Visibility changes only when it differs, avoiding redundant view updates on repeated
            // calls.
            if (avatarSelectedView.getVisibility() != VISIBLE) {
                avatarSelectedView.setVisibility(VISIBLE);
            }
        } else {
            if (avatarSelectedView.getVisibility() != GONE) {
                avatarSelectedView.setVisibility(GONE);
            }
        }

        selected = avatarSelected;
    }

    boolean burning;
    /**
     * A positive time starts the burn effect with 1000 added, so 5000 becomes 6000; zero or a
     * negative time stops it. The burning flag follows either branch.
     */
    public void setBurnTime(long time) {
        if (time > 0) {
            burnView.startBurn(time + 1000);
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
        // An offline player shows the leave marker; clearSeat hides it for empty seats.
        leaveImage.setVisibility(online ? GONE : VISIBLE);
    }

    public void setReadyState(boolean ready) {
        if (player != null) {
            player.ready = ready;
        }
        // Before play the host always shows the host icon whatever the ready flag; others show the
        // ready icon, or an invisible view with resource 0. During play the view is hidden here,
        // and setYourActor supplies the role icon.
        if (!RoomInfoStore.INSTANCE.isPlaying()) {
            if (player != null && player.master) {
                readyIdentifyView.setVisibility(VISIBLE);
                readyIdentifyView.setImageResource(ResourceHelper.getDrawableId("ui_icon_fangzhu"));
            } else {
                readyIdentifyView.setVisibility(ready ? VISIBLE : INVISIBLE);
                readyIdentifyView.setImageResource(ready ? ResourceHelper.getDrawableId("ui_icon_zhunbei") : 0);
            }
        } else {
            readyIdentifyView.setVisibility(INVISIBLE);
        }
    }

    public void setNickname(String nickname) {
        nicknameView.setText(nickname);
    }

    public void setAvatar(String avatar) {
        // A null or empty URL falls back to resetAvatar, so no stale image stays from a previous
        // player.
        if (StringUtils.isEmpty((CharSequence) avatar)) {
            resetAvatar();
        } else {
            ImageLoader2.loadUrlDefault(getContext(), avatarView, avatar);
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

    public void showKickOwner(int number) {
        kickOwnerImage.showWordArt(number, true);
    }

    public void clearWordArt() {
        kickOwnerImage.hideWordArt();
    }

    public void setKeepVolumeShown(boolean shown) {
        voiceView.setKeepShown(shown);
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
        playerNumView.setText(String.valueOf(this.seatNumber));
    }

    /**
     * Maps the voice level onto the drawable's image level; level 10 gives 3000 + 30 × 10 = 3300,
     * and level 0 gives 3000.
     */
    public synchronized void setVoiceLevel(int level) {
        int base = 3000;
        int step = 30;
        int imageLevel = base + step * level;
        voiceView.setImageLevel(imageLevel);
    }

    public void setYourActor(Avalon.Actor actor) {
        if (player != null) {
            player.actor = actor;
        }
        // The icon changes only during play; a resource of 0 means the actor has no icon, so the
        // view turns invisible instead of showing an empty image.
        if (RoomInfoStore.INSTANCE.isPlaying()) {
            int res = WolfHelper.getAvalonIdentityIcon(actor);
            readyIdentifyView.setImageResource(res);
            readyIdentifyView.setVisibility(res == 0 ? INVISIBLE : VISIBLE);
        }
    }

    public void setProposalLocked(boolean lockProposal) {
        if (player != null) {
            player.pending = lockProposal;
        }
        // INVISIBLE rather than GONE keeps the lock's space reserved in the layout.
        proposalLockView.setVisibility(lockProposal ? VISIBLE : INVISIBLE);
    }

    public boolean isProposalLocked() {
        // Read from the view's visibility, not from player.pending; the two stay in step as long
        // as setProposalLocked, setPlayer and clearSeat are the only writers.
        return proposalLockView.getVisibility() == VISIBLE;
    }
}
