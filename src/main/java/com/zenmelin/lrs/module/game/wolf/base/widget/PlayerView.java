/*
 * Renders one seat of a werewolf game table and keeps the seat's Player object in step with what
 * is drawn. initView must run first: a layout type of 1 inflates the full seat, and any other
 * value inflates a locked placeholder and disables the view, after which almost every method does
 * nothing because it is guarded by layoutType == 1. bindPlayer keeps a reference to a Player and
 * copies its fields into the child views. Several setters write back into that same Player
 * (selected, sergeant, eliminated, ready, online, roles). Identity display branches on
 * WolfHelper's mode: single mode uses one icon driven by roles[0], and double mode delegates to
 * IdCardView. Avatar touches come back through the TouchableCircleImageView listener methods and
 * are forwarded to the ViewCallback.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.BurnView;
import com.zenmelin.lrs.widget.PlayerBackgroundView;
import com.zenmelin.lrs.widget.TouchableCircleImageView;
import com.zenmelin.lrs.widget.WordArtView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.EmptyUtils;
import com.zenmelin.wolf.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerView extends FrameLayout implements TouchableCircleImageView.OnTouchableListener {

    /**
     * Cached background state that setAvatarBg compares against. Because it starts at 1, a call
     * with 1 on a fresh view changes nothing, while 0 (used for the local player's seat) switches
     * the background.
     */
    private int avatarBg = 1;
    private PlayerBackgroundView backgroundView;
    private TouchableCircleImageView avatarView;
    private ConstraintLayout infoLayout;
    private TextView playerNumView;
    private ImageView avatarLockedView;
    private TextView nicknameView;
    private VoiceWaveView voiceWaveView;
    private ImageView readyView;
    private ImageView deadView;
    private ImageView leaveView;
    private FlexboxLayout killContainer;
    private View deadMask;
    private ImageView handleView;
    private ImageView badgeView;
    private BurnView burnView;
    /**
     * Seat number; it stays -1 until setPlayerNum runs, and both getNum and getPlayNum return it.
     */
    private int num = -1;
    /**
     * Starts false so that the setAvatarLocked(true) call in initView passes the change check and
     * really shows the lock.
     */
    private boolean avatarLocked = false;
    /**
     * Changed only by setAvatarSelected. onTouchablePress shows the selection ring without
     * updating this flag.
     */
    private boolean selectedFlag;
    private IdCardView cardView;
    private FrameLayout kickOwnerView;
    private WordArtView kickOwnerImageView;
    /**
     * Set only by showIdentity in single mode. hasIdentityShown reads it only when WolfHelper
     * reports neither single nor double mode.
     */
    private boolean identityShown;
    /**
     * Plain flag with no view behind it; the reset methods set it back to false.
     */
    private boolean canVote;
    /**
     * Drives only refreshProtectedState; setting it does not change the protect icon by itself.
     */
    private boolean protectedState;
    private ViewCallback callback;
    /**
     * Checked on avatar press to decide whether the selection ring appears at once.
     */
    private Defined.ActionType currentActionType;
    /**
     * Kept so that a new playWordArt can cancel the running set, and stopWordArt can end it.
     */
    private AnimatorSet wordArtAnimatorSet;
    private ImageView protectStateView;
    private ScratchedView scratchedView;
    private ImageView singleIdentifyView;
    /**
     * Null until resetWolfSelected or addWolfSelected first creates it, so getWolfSelectedList can
     * return null before that.
     */
    private List<Integer> wolfSelected;
    private ImageView cupidMarkView;
    private ImageView killView;
    private ImageView avatarSelectedView;
    /**
     * Set by bindPlayer, lazily filled from the view tag by getPlayer, and replaced by the card
     * view's player in swapIdentityCards.
     */
    private Player player;
    /**
     * With 0, setReadyState shows the master/ready icons and setDeadState hides every death mark.
     * Any other value clears the ready icon and lets the death marks follow the dead flag.
     */
    private int roomStatus = 0;
    /**
     * While true, releasing the avatar clears the selection. It is re-armed after every release
     * and on every deselect, so a false value survives only one release.
     */
    private boolean selectedCircleAutoClear = true;
    /**
     * Mirrors the last setBurnCountdown call: true after a positive countdown, false after a stop.
     */
    boolean burning;

    /**
     * Stored only for the full layout; no view reflects it.
     */
    private boolean floppedIdiocy;

    /**
     * 1 means the full seat layout; any other value means the locked placeholder, where child view
     * fields other than avatarLockedView stay null.
     */
    private int layoutType = 0;

    /**
     * The constructors inflate nothing; initView must be called before any other method touches
     * the child views.
     */
    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getNum() {
        return num;
    }

    /**
     * Binds every child view by resource name, registers this view as the avatar's touch listener,
     * and then resets to an empty seat. The reset runs before any Player is bound, so setters that
     * need a player return early. The seat finishes locked and disabled until
     * setAvatarLocked(false) is called.
     */
    public void initView(@NonNull Context context, int lType) {
        layoutType = lType;
        if (lType == 1) {
            inflate(context, ResourceHelper.getLayoutId("layout_player_avatar"), this);
            backgroundView = (PlayerBackgroundView) findViewById(ResourceHelper.getIdId("avatar_bg"));
            avatarView = (TouchableCircleImageView) findViewById(ResourceHelper.getIdId("avatar"));
            readyView = (ImageView) findViewById(ResourceHelper.getIdId("iv_ready_identify"));
            playerNumView = (TextView) findViewById(ResourceHelper.getIdId("player_num"));
            infoLayout = (ConstraintLayout) findViewById(ResourceHelper.getIdId("cl_player_info"));
            avatarLockedView = (ImageView) findViewById(ResourceHelper.getIdId("avatar_locked"));
            nicknameView = (TextView) findViewById(ResourceHelper.getIdId("tv_nickname"));
            voiceWaveView = (VoiceWaveView) findViewById(ResourceHelper.getIdId("recordingView"));
            deadView = (ImageView) findViewById(ResourceHelper.getIdId("deadView"));
            leaveView = (ImageView) findViewById(ResourceHelper.getIdId("leaveView"));
            killView = (ImageView) findViewById(ResourceHelper.getIdId("killView"));
            avatarSelectedView = (ImageView) findViewById(ResourceHelper.getIdId("avatar_selected"));
            killContainer = (FlexboxLayout) findViewById(ResourceHelper.getIdId("ll_kill_container"));
            badgeView = (ImageView) findViewById(ResourceHelper.getIdId("badgeView"));
            handleView = (ImageView) findViewById(ResourceHelper.getIdId("handleView"));
            singleIdentifyView = (ImageView) findViewById(ResourceHelper.getIdId("iv_single_identify"));
            cardView = (IdCardView) findViewById(ResourceHelper.getIdId("cardView"));
            scratchedView = (ScratchedView) findViewById(ResourceHelper.getIdId("scratchedView"));
            deadMask = findViewById(ResourceHelper.getIdId("deadMask"));
            burnView = (BurnView) findViewById(ResourceHelper.getIdId("burnView"));
            cupidMarkView = (ImageView) findViewById(ResourceHelper.getIdId("cupidMarkView"));
            kickOwnerView = (FrameLayout) findViewById(ResourceHelper.getIdId("kickOwnerView"));
            kickOwnerImageView = (WordArtView) findViewById(ResourceHelper.getIdId("kickOwnerImageView"));
            protectStateView = (ImageView) findViewById(ResourceHelper.getIdId("protectStateView"));
            avatarView.setOnTouchableListener(this);
            // Needs every view above to be bound already. setBadgeUp and setHandleUp return before
            // touching their views while player is null, so those two marks keep their layout
            // visibility here.
            resetSeatState();
            setAvatarLocked(true);
        } else {
            inflate(context, ResourceHelper.getLayoutId("layout_player_avatar_lock"), this);
            avatarLockedView = (ImageView) findViewById(ResourceHelper.getIdId("avatar_locked"));
            setEnabled(false);
        }
    }

    public void setSelectedCircleAutoClear(boolean circleAutoClear) {
        selectedCircleAutoClear = circleAutoClear;
    }

    /**
     * 设置警长标记位置
     * @param pos  0 左侧，其他 右侧
     */
    public void setBadgePosition(@IntRange(from = 0, to = 1)int pos) {
        // A value of 0 for a ConstraintLayout anchor means the parent and -1 means unset. For
        // example, pos 0 pins the badge's left edge to the parent's left and frees its right edge.
        // Both branches use the same icon, and the locked layout ignores the call.
        if (layoutType == 1) {
            if (pos == 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) badgeView.getLayoutParams();
                params.leftToLeft = 0;
                params.rightToRight = -1;
                badgeView.setLayoutParams(params);
                badgeView.setImageResource(ResourceHelper.getDrawableId("ui_icon_jinghui"));
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) badgeView.getLayoutParams();
                params.rightToRight = 0;
                params.leftToLeft = -1;
                badgeView.setLayoutParams(params);
                badgeView.setImageResource(ResourceHelper.getDrawableId("ui_icon_jinghui"));
            }
        }
    }

    /**
     * 设置举手标记位置
     * @param pos 1 右侧，其他 左侧
     */
    public void setHandlePosition(@IntRange(from = 0, to = 1)int pos) {
        // Pos 1 pins the hand icon right and shifts it outward by 4dp, giving the info block an
        // equal right margin. Otherwise the hand is pinned left with the mirrored icon, and offset
        // is -4dp, so the translation is negative and the left margin becomes +4dp. At a density
        // of 2: translationX is -8px and leftMargin is 8px.
        if (layoutType == 1) {
            if (pos == 1) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) handleView.getLayoutParams();
                params.rightToRight = 0;
                params.leftToLeft = -1;
                handleView.setLayoutParams(params);
                int offset = DensityUtil.dp2px(getContext(), 4);
                handleView.setTranslationX(offset);
                handleView.setImageResource(ResourceHelper.getDrawableId("ui_icon_jushou"));
                // The LayoutParams named here resolve to FrameLayout.LayoutParams inside this
                // class.
                FrameLayout.LayoutParams lp = (LayoutParams) infoLayout.getLayoutParams();
                lp.leftMargin = 0;
                lp.rightMargin = offset;
                infoLayout.setLayoutParams(lp);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) handleView.getLayoutParams();
                params.leftToLeft = 0;
                params.rightToRight = -1;
                handleView.setLayoutParams(params);
                handleView.setImageResource(ResourceHelper.getDrawableId("ui_icon_jushou_reverse"));
                int offset = DensityUtil.dp2px(getContext(), -4);
                handleView.setTranslationX(offset);
                FrameLayout.LayoutParams lp = (LayoutParams) infoLayout.getLayoutParams();
                lp.leftMargin = -offset;
                lp.rightMargin = 0;
                infoLayout.setLayoutParams(lp);
            }
        }
    }

    public void setHandleUp(boolean handleUp) {
        if (layoutType == 1) {
            // Writes player.selected before showing the hand icon, so the model and the view stay
            // together. With no player, neither changes.
            if (player == null) return;
            player.selected = handleUp;
            handleView.setVisibility(handleUp ? View.VISIBLE : View.GONE);
        }
    }

    public void setBadgeUp(boolean badgeUp) {
        if (layoutType == 1) {
            // Same pattern as setHandleUp, applied to player.sergeant and the badge icon.
            if (player == null) return;
            player.sergeant = badgeUp;
            badgeView.setVisibility(badgeUp ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns this view's own flag rather than View's selected state. setSelected below never
     * calls super, so the framework state is not changed through it.
     */
    @Override
    public boolean isSelected() {
        return selectedFlag;
    }

    /**
     * Routes selection to the avatar ring; the locked layout ignores it.
     */
    @Override
    public void setSelected(boolean selected) {
        if (layoutType == 1) {
            setAvatarSelected(selected);
        }
    }

    public void showWolfSelected(int... seats) {
        if (layoutType == 1) {
            // Replaces all chips: the list is cleared first so it matches the views. For example,
            // showWolfSelected(3, 7) leaves two 16dp chips reading "3" and "7" and a list of [3,
            // 7]. A null or empty argument hides the kill mark and chips.
            if (seats != null && seats.length > 0) {
                resetWolfSelected();
                killView.setVisibility(VISIBLE);
                killContainer.setVisibility(VISIBLE);
                killContainer.removeAllViews();
                FrameLayout.LayoutParams lp;
                for (int seat : seats) {
                    TextView wolfNum = new TextView(getContext());
                    lp = new LayoutParams(DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 16));
                    // The text size is set on the Paint in pixels converted from 11dp, not through
                    // TextView's sp-based setter.
                    wolfNum.getPaint().setTextSize(DensityUtil.dp2px(getContext(), 11));
                    wolfNum.setLayoutParams(lp);
                    killContainer.addView(wolfNum);
                    wolfSelected.add(seat);
                    wolfNum.setText(String.valueOf(seat));
                    wolfNum.setTextColor(Color.WHITE);
                    wolfNum.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_04"));
                    wolfNum.setGravity(Gravity.CENTER);
                }
            } else {
                killView.setVisibility(GONE);
                killContainer.setVisibility(GONE);
                killContainer.removeAllViews();
                resetWolfSelected();
            }
        }
    }

    public void resetWolfSelected() {
        // Creates the list lazily on first use and clears it afterwards, so the same list object
        // is reused across rounds.
        if (layoutType == 1) {
            if (wolfSelected == null) {
                wolfSelected = new ArrayList<>();
            } else {
                wolfSelected.clear();
            }
        }
    }

    public void addWolfSelected(int seat) {
        // Appends one chip without clearing or checking for duplicates, so adding seat 4 twice
        // gives two "4" chips. Seat numbers of 0 or less are ignored.
        if (layoutType == 1) {
            if (seat > 0) {
                killView.setVisibility(VISIBLE);
                killContainer.setVisibility(VISIBLE);
                FrameLayout.LayoutParams lp;
                TextView view = new TextView(getContext());
                lp = new LayoutParams(DensityUtil.dp2px(getContext(), 16), DensityUtil.dp2px(getContext(), 16));
                view.getPaint().setTextSize(DensityUtil.dp2px(getContext(), 11));
                view.setLayoutParams(lp);
                if (wolfSelected == null) wolfSelected = new ArrayList<>();
                wolfSelected.add(seat);
                killContainer.addView(view);
                view.setText(String.valueOf(seat));
                view.setTextColor(Color.WHITE);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_04"));
            }
        }
    }

    /**
     * Returns the live list, not a copy, or null if no selection has been made yet.
     */
    public List<Integer> getWolfSelectedList() {
        return wolfSelected;
    }

    public void setBurnCountdown(long burn) {
        // Any positive value starts the burn with 1000 added; for example, 5000 becomes
        // startBurn(6000). Zero or a negative value stops it, which is why the reset methods pass
        // -1.
        if (layoutType == 1) {
            if (burn > 0) {
                burnView.startBurn(burn + 1000);
                burning = true;
            } else {
                burnView.stopBurn();
                burning = false;
            }
        }
    }

    public boolean isBurning() {
        return burning;
    }

    public void setAvatarSelected(boolean avatarSelected) {
        // Visibility is only written when it differs. Deselecting also re-arms the auto-clear, so
        // a pending keep-selected request is dropped.
        if (layoutType == 1) {
            if (avatarSelected) {
                if (avatarSelectedView.getVisibility() != VISIBLE) {
                    avatarSelectedView.setVisibility(VISIBLE);
                }
            } else {
                if (avatarSelectedView.getVisibility() != GONE) {
                    avatarSelectedView.setVisibility(GONE);
                }
                setSelectedCircleAutoClear(true);
            }
            this.selectedFlag = avatarSelected;
        }
    }

    public void setAvatarBg(int bg) {
        // Only two background states exist: 0 maps to state 0 and every other value maps to state
        // 1. The call is skipped when bg equals the cached value.
        if (layoutType == 1) {
            if (avatarBg != bg) {
                avatarBg = bg;
                if (bg == 0) {
                    backgroundView.setBackgroundState(0);
                } else {
                    backgroundView.setBackgroundState(1);
                }
            }
        }
    }

    public void setRoomStatus(int roomStatus) {
        // Status 1 immediately clears the ready icon and, if a player is bound, sets player.ready
        // to false.
        if (layoutType == 1) {
            this.roomStatus = roomStatus;
            if (roomStatus == 1) setReadyState(false);
        }
    }

    public void setPlayerNum(@IntRange(from = 1, to = 12)int num) {
        // getPlayer may fall back to the tag; bindPlayer assigns player before calling this so the
        // self check sees it. The locked layout keeps num at -1.
        if (layoutType == 1) {
            this.num = num;
            playerNumView.setBackgroundResource(getPlayer() != null && getPlayer().self
                    ? ResourceHelper.getDrawableId("ui_frame_player_num_03")
                    : ResourceHelper.getDrawableId("ui_frame_player_num_01"));
            playerNumView.setText(String.valueOf(num));
        }
    }

    public void showIdentity(int card, Defined.ActorType identity) {
        // In single mode this writes the identity into roles[0] of the Player and shows its icon.
        // Otherwise IdCardView places the identity on the given card index.
        if (layoutType == 1) {
            if (player == null) {
                return;
            }
            if (WolfHelper.isNotDoubleMode()) {
                setRoleType(0, identity);
                identityShown = true;
                singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(identity));
                singleIdentifyView.setVisibility(VISIBLE);
            } else {
                cardView.assignPreviousCardType(card, identity);
            }
        }
    }

    public void showHunter() {
        if (layoutType == 1) {
            // Unlike showIdentity, this returns when the player has no role cards, so an empty
            // seat never shows a hunter icon.
            if (player == null || EmptyUtils.isEmpty(player.roles)) {
                return;
            }
            if (WolfHelper.isNotDoubleMode()) {
                setRoleType(0, Defined.ActorType.HUNTER);
                singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(Defined.ActorType.HUNTER));
                singleIdentifyView.setVisibility(VISIBLE);
            } else {
                cardView.assignActorType(Defined.ActorType.HUNTER);
            }
        }
    }

    public void showCardType(int card, Defined.ActorType actorType) {
        if (layoutType == 1) {
            if (player == null || EmptyUtils.isEmpty(player.roles)) {
                return;
            }
            // Same single/double split as showHunter, but the card index is passed on to
            // IdCardView in double mode.
            if (WolfHelper.isNotDoubleMode()) {
                setRoleType(0, actorType);
                singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(actorType));
                singleIdentifyView.setVisibility(VISIBLE);
            } else {
                cardView.setCardType(card, actorType);
            }
        }
    }

    public void showWolf() {
        if (layoutType == 1) {
            if (player == null || EmptyUtils.isEmpty(player.roles)) {
                return;
            }
            // When WolfHelper reports neither mode, nothing happens; in double mode the first card
            // that is not yet assigned becomes a wolf.
            if (WolfHelper.isNotDoubleMode()) {
                setRoleType(0, Defined.ActorType.WOLF);
                singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(Defined.ActorType.WOLF));
                singleIdentifyView.setVisibility(VISIBLE);
            } else if (WolfHelper.isDoubleMode()) {
                cardView.assignFirstFreeCardType(Defined.ActorType.WOLF);
            }
        }
    }

    public void showWhiteWolf() {
        if (layoutType == 1) {
            if (player == null || EmptyUtils.isEmpty(player.roles)) {
                return;
            }
            // In double mode this assigns the same WOLF type as showWolf; only single mode uses
            // the white-wolf type.
            if (WolfHelper.isNotDoubleMode()) {
                setRoleType(0, Defined.ActorType.ACTOR_WHITE_WOLF);
                singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(Defined.ActorType.ACTOR_WHITE_WOLF));
                singleIdentifyView.setVisibility(VISIBLE);
            } else if (WolfHelper.isDoubleMode()) {
                cardView.assignFirstFreeCardType(Defined.ActorType.WOLF);
            }
        }
    }

    public void clearIdentity() {
        // Resets roles[0] of the Player to UNKNOW as well as hiding the icon, so the stored
        // identity is lost in single mode, not just the display.
        if (layoutType == 1) {
            if (player == null) {
                return;
            }
            if (WolfHelper.isNotDoubleMode()) {
                setRoleType(0, Defined.ActorType.UNKNOW);
                singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(Defined.ActorType.UNKNOW));
                singleIdentifyView.setVisibility(GONE);
            } else {
                cardView.clearCards();
            }
        }
    }

    public void resetScratch() {
        if (layoutType == 1) {
            scratchedView.reset();
        }
    }

    public void setIdCards(ArrayList<ActorCard> cards) {
        // The card list is stored into player.roles by reference. In single mode an empty list
        // hides the icon, and an UNKNOW first card leaves the icon as it was.
        if (layoutType == 1) {
            if (player == null) {
                return;
            }
            player.roles = cards;
            if (WolfHelper.isNotDoubleMode()) {
                if (EmptyUtils.isEmpty(cards)) {
                    singleIdentifyView.setVisibility(GONE);
                    return;
                }
                final Defined.ActorType actorType = cards.get(0).getRole();
                if (actorType != Defined.ActorType.UNKNOW) {
                    singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(actorType));
                    singleIdentifyView.setVisibility(View.VISIBLE);
                }
            } else if (WolfHelper.isDoubleMode()) {
                // In double mode the cards are handed to IdCardView and revealed straight away.
                cardView.setIdCards(cards);
                cardView.showCards();
            }
        }
    }

    public void updateIdCards(ArrayList<ActorCard> cards) {
        // Stores the cards like setIdCards but reveals nothing: in single mode the icon is loaded
        // yet kept hidden, and in double mode showCards is not called. Use refreshIdentity to
        // reveal later.
        if (layoutType == 1) {
            if (player == null) {
                return;
            }
            player.roles = cards;
            if (WolfHelper.isNotDoubleMode()) {
                if (EmptyUtils.isEmpty(cards)) {
                    singleIdentifyView.setVisibility(GONE);
                    return;
                }
                final Defined.ActorType actorType = cards.get(0).getRole();
                if (actorType != Defined.ActorType.UNKNOW) {
                    singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(actorType));
                    singleIdentifyView.setVisibility(GONE);
                }
            } else if (WolfHelper.isDoubleMode()) {
                cardView.setIdCards(cards);
            }
        }
    }

    public void refreshIdentity() {
        // Reveals whatever is already stored in player.roles, pairing with updateIdCards; an
        // UNKNOW first card leaves the icon untouched.
        if (layoutType == 1) {
            if (player == null) {
                return;
            }
            if  (WolfHelper.isNotDoubleMode()) {
                if (!EmptyUtils.isEmpty(player.roles)) {
                    final Defined.ActorType actorType = player.roles.get(0).getRole();
                    if (actorType != Defined.ActorType.UNKNOW) {
                        singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(actorType));
                        singleIdentifyView.setVisibility(VISIBLE);
                    }
                }
            } else if (WolfHelper.isDoubleMode()) {
                cardView.showCards();
            }
        }
    }

    public boolean swapIdentityCards() {
        // Only double mode swaps. Afterwards this view adopts the card view's player, so later
        // model writes go to that object. Returns false in every other case.
        if (layoutType == 1) {
            if (player == null) {
                return false;
            }
            if (WolfHelper.isDoubleMode()) {
                cardView.swapCards();
                this.player = cardView.getPlayer();
                return true;
            } else return false;
        }
        return false;
    }

    public void showIdentityIcon(Defined.ActorType actorType) {
        // Changes only the icon, never player.roles. UNKNOW is ignored, and double mode is
        // ignored.
        if (layoutType == 1) {
            if (player == null) {
                return;
            }
            if (WolfHelper.isNotDoubleMode() && actorType != Defined.ActorType.UNKNOW) {
                singleIdentifyView.setImageResource(WolfHelper.getIdentityIconRes(actorType));
                singleIdentifyView.setVisibility(VISIBLE);
            }
        }
    }

    public void setRoleType(int card, Defined.ActorType actorType) {
        // The index must be within [0, roles.size()); out-of-range cards are skipped silently.
        if (layoutType == 1) {
            if (player != null && player.roles.size() > card && card >= 0) {
                player.roles.get(card).setRole(actorType);
            }
        }
    }

    public void setOnlineState(boolean online) {
        // A player with no living role keeps both the online flag and the leave icon untouched.
        if (layoutType == 1) {
            if (player == null) return;
            if (!player.hasAliveRole()) return;
            player.online = online;
            leaveView.setVisibility(online ? GONE : VISIBLE);
        }
    }

    public void setLeaveViewHidden(boolean hidden) {
        // Unlike setOnlineState, this writes the leave icon directly and ignores the player.
        if (layoutType == 1) {
            leaveView.setVisibility(hidden ? GONE : VISIBLE);
        }
    }

    public void setDeadState(boolean dead) {
        // With roomStatus 0 all death marks are hidden whatever dead says. Otherwise dead shows
        // the mark and mask and hides the leave icon, while alive hides the mark and mask and
        // leaves the leave icon as it is.
        if (layoutType == 1) {
            if (roomStatus == 0) {
                deadMask.setVisibility(GONE);
                deadView.setVisibility(GONE);
                leaveView.setVisibility(GONE);
            } else {
                deadView.setVisibility(dead ? VISIBLE : GONE);
                if (dead) leaveView.setVisibility(GONE);
                deadMask.setVisibility(dead ? VISIBLE : GONE);
            }
        }
    }

    public void setReadyState(boolean ready) {
        if (layoutType == 1) {
            // Cleared first so that even without a player the icon ends blank; resource 0 leaves
            // ImageView without a drawable.
            readyView.setImageResource(0);
            if (player == null) return;
            player.ready = ready;
            if (roomStatus == 0) {
                // The master icon wins over the ready flag: the master sees it whether ready is
                // true or false.
                if (player.master) {
                    readyView.setImageResource(ResourceHelper.getDrawableId("ui_icon_fangzhu"));
                } else {
                    int res = ready ? ResourceHelper.getDrawableId("ui_icon_zhunbei") : 0;
                    readyView.setImageResource(res);
                }
            } else {
                readyView.setImageResource(0);
            }
        }
    }

    /**
     * 将第一张存活的身份牌标记为死亡
     */
    public boolean markDeadCard() {
        // In single mode the death is applied directly to roles[0]. In double mode the first
        // living card is handed to IdCardView.resetCard. For example, with roles [dead, alive]
        // card 1 is tried, and if resetCard refuses, the method returns false without trying later
        // cards.
        if (layoutType == 1) {
            if (player == null) {
                return false;
            }
            if (WolfHelper.isNotDoubleMode()) {
                setDeadState(true);
                // setDeadState runs before the role is marked dead, and with roomStatus 0 it hides
                // the marks anyway.
                player.roles.get(0).setAlive(false);
                return true;
            } else {
                for (int i = 0; i < player.roles.size(); i++) {
                    if (player.roles.get(i).isAlive()) {
                        if (cardView.resetCard(i)) {
                            deadView.setVisibility(VISIBLE);
                            leaveView.setVisibility(GONE);
                            setDeadState(true);
                            return true;
                        } else return false;
                    }
                }
            }
        }
        return false;
    }

    public boolean isDeadViewHidden() {
        // Returns true for the locked layout or when the dead icon is visible.
        return layoutType != 1 || deadView.getVisibility() == VISIBLE;
    }

    /**
     * 绑定Player，数据对应Avatar显示
     * @param player 玩家
     */
    public void bindPlayer(@NonNull Player player) {
        // The player must be stored and tagged before the setters run, because setPlayerNum,
        // setHandleUp and the others read or write it. Single mode guarantees at least one UNKNOW
        // card, so later roles.get(0) calls have an element. setDeadState and setReadyState depend
        // on roomStatus, so set that before binding. setOnlineState runs last among the state
        // setters and does nothing for a player with no living role.
        if (layoutType == 1) {
            this.player = player;
            setTag(this.player);
            setPlayerNum(this.player.number);
            setAvatarBg(this.player.self ? 0 : 1);
            setNickname(this.player.nickName);
            setBadgeUp(this.player.sergeant);
            setHandleUp(this.player.selected);
            setLoversShown(this.player.eliminated);
            setReadyState(this.player.isReady());
            setAvatar(this.player.avatar);
            if (WolfHelper.isNotDoubleMode()) {
                if (EmptyUtils.isEmpty(this.player.roles)) {
                    this.player.roles = new ArrayList<>(1);
                    this.player.roles.add(ActorCard.createUnknown());
                }
                cardView.setVisibility(GONE);
            }
            // The card view gets the player in both modes even though it is hidden in single mode.
            cardView.setPlayer(this.player);
            setDeadState(!this.player.hasAliveRole());
            setOnlineState(this.player.isOnline());
            voiceWaveView.setMicrophoneUrl(player.getMicrophone());
        }
    }

    public Player getPlayer() {
        // Falls back to the tag when no player was bound. The reset methods clear the tag but not
        // this field, so after a reset it still returns the emptied Player.
        if (player == null) player = (Player) getTag();
        return player;
    }

    public void setNickname(String name) {
        if (layoutType == 1) {
            nicknameView.setText(name);
        }
    }

    public void setAvatar(String url) {
        // An empty URL clears the avatar instead of loading, so resets can pass null.
        if (layoutType == 1) {
            if (StringUtils.isEmpty(url)) {
                clearAvatar();
            } else {
                avatarView.setVisibility(VISIBLE);
                ImageLoader2.loadUrlDefault(getContext(), avatarView, url);
            }
        }
    }

    private void clearAvatar() {
        // The Glide request is cleared only when the context is an Activity that is not finishing.
        // Any exception from it is printed and swallowed, and the drawable is nulled in every
        // case.
        if (layoutType == 1) {
            try {
                final Context context = getContext();
                if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
                    Glide.with(getContext()).clear(avatarView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            avatarView.setImageDrawable(null);
        }
    }

    public void setAvatarLocked(boolean locked) {
        // Acts only on a change. Locking disables the view and hides the number and nickname;
        // unlocking restores them and re-enables input.
        if (layoutType == 1) {
            if (avatarLocked != locked) {
                avatarLocked = locked;
                if (locked) {
                    avatarLockedView.setVisibility(VISIBLE);
                    setEnabled(false);
                    playerNumView.setVisibility(GONE);
                    nicknameView.setVisibility(GONE);
                } else {
                    avatarLockedView.setVisibility(GONE);
                    playerNumView.setVisibility(VISIBLE);
                    nicknameView.setVisibility(VISIBLE);
                    setEnabled(true);
                }
            }
        }
    }

    public void setVoiceInputViewShown(boolean voiceInputViewShown) {
    }

    public void setKeepVolumeShown(boolean keepVolumeShown) {
        if (layoutType == 1) {
            voiceWaveView.setKeepShown(keepVolumeShown);
        }
    }

    /**
     * Voice-input visibility and keep-volume visibility are applied in that order.
     */
    public void setVoiceViews(boolean voiceShown, boolean keepShown) {
        setVoiceInputViewShown(voiceShown);
        setKeepVolumeShown(keepShown);
    }

    public synchronized void setVoiceLevel(int level) {
        if (layoutType == 1) {
            voiceWaveView.setVoiceLevel(level);
        }
    }

    public void setIsSilence(boolean isSilence) {
        if (layoutType == 1) {
        }
    }

    public boolean getIsSilence() {
        return layoutType != 1;
    }

    /**
     * 获取座位号
     */
    public int getPlayNum() {
        return this.num;
    }

    /**
     * 当前身份
     *
     * @return 返回玩家身份
     */
    @Nullable
    public Defined.ActorType getCurrentAliveActorType() {
        // Returns UNKNOW when no player is bound, the role of player.getRole() when that card is
        // alive, and null when it is dead or the layout is locked.
        if (layoutType == 1) {
            if (player == null) return Defined.ActorType.UNKNOW;
            if (player.getRole().isAlive()) {
                return player.getRole().getRole();
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * 返回是不是狼人类
     */
    public boolean isWolfType() {
        // A null or UNKNOW result counts as not a wolf; only a living WOLF or ACTOR_WHITE_WOLF
        // returns true.
        Defined.ActorType actorType = getCurrentAliveActorType();
        return actorType == Defined.ActorType.WOLF || actorType == Defined.ActorType.ACTOR_WHITE_WOLF;
    }

    /**
     * 返回Avatar锁定icon是否显示
     */
    public boolean isAvatarLockedShown() {
        // The locked layout always reports the lock as shown.
        return layoutType != 1 || avatarLockedView.getVisibility() == VISIBLE;
    }

    /**
     * 重置座位
     */
    public void resetSeat() {
        // The player object is cleared in place first, then the setters write empty-seat defaults
        // into it; the tag is dropped last. The number background is forced to the non-self frame
        // because setPlayerNum is not called again.
        if (layoutType == 1) {
            clearPlayerData();
            setCanVoteState(false);
            setAvatar(null);
            setNickname("空位");
            setOnlineState(true);
            setReadyState(false);
            setDeadState(false);
            setHandleUp(false);
            setLoversShown(false);
            voiceWaveView.setMicrophoneUrl(null);
            setBadgeUp(false);
            setBurnCountdown(-1);
            deadMask.setVisibility(GONE);
            setAvatarBg(1);
            playerNumView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_player_num_01"));
            setVoiceLevel(0);
            setVoiceInputViewShown(false);
            // The cast passes a null array so showWolfSelected takes its hide branch.
            showWolfSelected((int[]) null);
            setSelected(false);
            setTag(null);
        }
    }

    private void clearPlayerData() {
        if (layoutType == 1) {
            if (player == null) return;
            player.clear();
        }
    }

    /**
     * 清除已选择的操作，例如烧人、狼人选择、选中状态、声音，不清除身份
     */
    public void resetSelection() {
        // Leaves identity, death, badge and player data untouched; only per-turn marks and voice
        // level go back.
        if (layoutType == 1) {
            setBurnCountdown(-1);
            showWolfSelected((int[]) null);
            setSelected(false);
            setVoiceLevel(0);
            setSelectedCircleAutoClear(true);
            setVoiceInputViewShown(false);
        }
    }

    /**
     * 重置操作状态
     * @param keepSelected 是否保持选中状态
     */
    public void resetKeepSelected(boolean keepSelected) {
        // Differs from resetSelection in two ways: it can keep the selection ring, and it also
        // drops the keep-volume display.
        if (layoutType == 1) {
            setBurnCountdown(-1);
            showWolfSelected((int[]) null);
            if (!keepSelected) {
                setSelected(false);
            }
            setVoiceLevel(0);
            setKeepVolumeShown(false);
            setVoiceInputViewShown(false);
        }
    }

    /**
     * 重置死亡：重置头像数据，不清除玩家信息
     */
    public void resetDead() {
        // The clearIdentity call here also rewrites roles[0] to UNKNOW in single mode, and
        // setReadyState writes player.ready back to false.
        if (layoutType == 1) {
            setCanVoteState(false);
            resetSelection();
            setDeadState(false);
            setLeaveViewHidden(true);
            clearIdentity();
            deadMask.setVisibility(GONE);
            setHandleUp(false);
            setBadgeUp(false);
            setLoversShown(false);
            setReadyState(false);
            setSelectedCircleAutoClear(true);
        }
    }

    /**
     * 清除座位上的显示状态及玩家数据
     */
    public void resetSeatState() {
        // Unlike resetSeat, the player is cleared late: setters before clearPlayerData write into
        // the old Player, while badge and hand are reset after it. The background state and number
        // frame are not touched.
        if (layoutType == 1) {
            setCanVoteState(false);
            setSelectedCircleAutoClear(true);
            setAvatarSelected(false);
            setOnlineState(true);
            deadMask.setVisibility(GONE);
            setAvatar(null);
            setLoversShown(false);
            voiceWaveView.setMicrophoneUrl(null);
            setNickname("空位");
            setReadyState(false);
            setBurnCountdown(-1);
            setVoiceLevel(0);
            setVoiceInputViewShown(false);
            showWolfSelected((int[]) null);
            clearPlayerData();
            setTag(null);
            setBadgeUp(false);
            setHandleUp(false);
        }
    }

    /**
     * 播放艺术字计数动画
     */
    public void playWordArt(@IntRange(from = 0, to = 99)int wordArtNum) {
        // Alpha fades from 1 to 0 and the scale grows from 0.5 to 1.3. Each of the three animators
        // repeats wordArtNum times at 1000 each, so the set runs wordArtNum + 1 cycles. For
        // example, 3 shows 3, then 2, 1 and 0, over four cycles.
        if (layoutType == 1) {
            ObjectAnimator alphaOut = ObjectAnimator.ofFloat(kickOwnerImageView, "alpha", 1, 0);
            alphaOut.setRepeatCount(wordArtNum);
            alphaOut.setRepeatMode(ValueAnimator.RESTART);
            alphaOut.removeAllListeners();
            ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(kickOwnerImageView,"scaleX", 0.5f, 1.3f);
            scaleXOut.setRepeatCount(wordArtNum);
            scaleXOut.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(kickOwnerImageView, "scaleY", 0.5f, 1.3f);
            scaleYOut.setRepeatCount(wordArtNum);
            scaleYOut.setRepeatMode(ValueAnimator.RESTART);
            if (wordArtAnimatorSet != null) {
                // Cancelling the old set fires its cancel listener, which hides the overlay before
                // the new start shows it again.
                wordArtAnimatorSet.cancel();
            }
            wordArtAnimatorSet = new AnimatorSet();
            wordArtAnimatorSet.removeAllListeners();
            wordArtAnimatorSet.playTogether(alphaOut, scaleXOut, scaleYOut);
            wordArtAnimatorSet.setDuration(1000);
            kickOwnerImageView.setWordArtNum(wordArtNum);
            alphaOut.addListener(new AnimatorListenerAdapter() {
                // A per-listener copy, so each run counts down on its own without touching the
                // outer seat number.
                int num = wordArtNum;
                // The overlay and mask appear only when the animation actually starts.
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    kickOwnerView.setVisibility(VISIBLE);
                    deadMask.setVisibility(VISIBLE);
                }
                // Only cancel hides the overlay; there is no end handler, so after a natural
                // finish the overlay stays until stopWordArt.
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    kickOwnerView.setVisibility(GONE);
                    deadMask.setVisibility(GONE);
                }
                // Each restart lowers the displayed count by one, in step with the alpha cycle.
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    num --;
                    kickOwnerImageView.setWordArtNum(num);
                }
            });
            wordArtAnimatorSet.start();
        }
    }

    /**
     * 停止艺术字计数动画
     */
    public void stopWordArt() {
        // The views are hidden first. A running set is ended, which jumps to the final values,
        // while a set that was started but is not yet running is cancelled.
        if (layoutType == 1) {
            kickOwnerImageView.clearAnimation();
            kickOwnerView.setVisibility(GONE);
            deadMask.setVisibility(GONE);
            if (wordArtAnimatorSet != null && wordArtAnimatorSet.isRunning()) {
                wordArtAnimatorSet.end();
            } else if (wordArtAnimatorSet != null && wordArtAnimatorSet.isStarted()) {
                wordArtAnimatorSet.cancel();
            }
            if (wordArtAnimatorSet != null) wordArtAnimatorSet.removeAllListeners();
        }
    }

    public void setViewCallback(ViewCallback callback) {
        // With no callback, avatar clicks are reported as not handled.
        this.callback = callback;
    }

    public boolean hasIdentityShown() {
        // Single mode needs the icon visible and a drawable present, and double mode asks the card
        // view. The flag is used only when neither mode holds, and the locked layout always
        // returns false.
        return layoutType == 1 && (WolfHelper.isNotDoubleMode()
                ? singleIdentifyView.getVisibility() == VISIBLE && singleIdentifyView.getDrawable() != null
                : (WolfHelper.isDoubleMode() ? cardView.hasCampRevealed() : identityShown));
    }

    /**
     * Stored only; no view changes, and it is reset to false by resetSeat, resetDead and
     * resetSeatState.
     */
    public void setCanVoteState(boolean canVote) {
        this.canVote = canVote;
    }

    public boolean isCanVote() {
        return this.canVote;
    }

    public boolean isBadgeShown() {
        return layoutType == 1 && badgeView.getVisibility() == VISIBLE;
    }

    public boolean isHandleShown() {
        return layoutType == 1 && handleView.getVisibility() == VISIBLE;
    }

    public boolean isProtected() {
        return protectedState;
    }

    public void setProtected(boolean protect) {
        this.protectedState = protect;
    }

    public void showProtect() {
        if (layoutType == 1) {
            // Sets the image every time, so it also works when the icon was cleared elsewhere.
            protectStateView.setImageResource(ResourceHelper.getDrawableId("ui_icon_baohu"));
            protectStateView.setVisibility(VISIBLE);
        }
    }

    public void hideProtect() {
        if (layoutType == 1) {
            protectStateView.setVisibility(GONE);
        }
    }

    /**
     * Shows or hides the protect mark as the protected flag says.
     */
    public void refreshProtectedState() {
        // Applies the protectedState flag, which setProtected only stores.
        if (protectedState) {
            showProtect();
        } else {
            hideProtect();
        }
    }

    /**
     * 猎人开枪：开枪座位的头像跳动一次
     */
    public void playShootAnimation() {
        playSeatAnimation(1.3f);
    }

    /**
     * 狼人自爆
     */
    public void playSelfBoomAnimation() {
        playSeatAnimation(1.5f);
    }

    /**
     * 白狼王带人
     */
    public void playWhiteWolfFireAnimation() {
        playSeatAnimation(1.4f);
    }

    /**
     * Scales the avatar from 1 to the given factor and back on both axes over 600, for example 1.5
     * for self-boom. No reference is kept, so a second call while one is running starts another
     * set on the same properties.
     */
    private void playSeatAnimation(float scale) {
        if (layoutType == 1) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(avatarView, "scaleX", 1f, scale, 1f),
                    ObjectAnimator.ofFloat(avatarView, "scaleY", 1f, scale, 1f));
            set.setDuration(600);
            set.start();
        }
    }

    public boolean isAllCardsDecided() {
        if (layoutType == 1) {
            // The locked layout reports false.
            return cardView.isAllCardsDecided();
        } else {
            return false;
        }
    }

    public void setLoversShown(boolean shown) {
        if (layoutType == 1) {
            // Writes player.eliminated along with the mark, so bindPlayer later restores the mark
            // from that field.
            if (cupidMarkView == null || player == null) return;
            player.eliminated = shown;
            cupidMarkView.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public List<ActorCard> getIdCards() {
        // Returns null for the locked layout, where cardView was never bound.
        return layoutType == 1 ? cardView.getIdCards() : null;
    }

    public IdCardView getmCardView() {
        return layoutType == 1 ? cardView : null;
    }

    /**
     * Returns true whenever a callback is set, whatever onPlayerClick itself returns.
     */
    @Override
    public boolean onTouchableClick(View touchable) {
        if (callback != null) {
            callback.onPlayerClick(this);
            return true;
        } else return false;
    }

    /**
     * Clears the ring only when auto-clear is armed, then always re-arms it, so keeping the
     * selection lasts exactly one release.
     */
    @Override
    public boolean onTouchableRelease(View touchable) {
        if (layoutType == 1) {
            if (selectedCircleAutoClear) {
                setSelected(false);
            }
            setSelectedCircleAutoClear(true);
            return true;
        }
        return false;
    }

    /**
     * Shows the ring on press only for actions that WolfHelper counts as skill actions.
     * selectedFlag is not updated, so the release handler can still hide it.
     */
    @Override
    public void onTouchablePress(View touchable) {
        if (layoutType == 1) {
            if (avatarSelectedView.getVisibility() != VISIBLE && WolfHelper.isSkillAction(currentActionType)) {
                avatarSelectedView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Read by the next avatar press; it is never reset by the reset methods.
     */
    public void setCurrentActionType(Defined.ActionType currentActionType) {
        this.currentActionType = currentActionType;
    }

    public View getAvatarView() {
        return avatarView;
    }

    /**
     * The locked layout ignores the call, so isFloppedIdiocy keeps returning false there.
     */
    public void setFloppedIdiocy(boolean idiocy) {
        if (layoutType == 1) {
            this.floppedIdiocy = idiocy;
        }
    }

    public boolean isFloppedIdiocy() {
        return floppedIdiocy;
    }

    public void setAudioMuted(boolean isAudioMuted) {
        if (layoutType == 1) {
            voiceWaveView.setMuted(isAudioMuted);
        }
    }

    /**
     * The boolean returned by onPlayerClick is not used by onTouchableClick.
     */
    public interface ViewCallback {
        boolean onPlayerClick(PlayerView playerView);
    }

}
