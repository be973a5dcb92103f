/*
 * Drives the game screen's bottom-panel fragments and action countdown from server messages. The
 * activity first calls bindViews, which also recovers fragments by tag after recreation, and then
 * bindClickListeners. After that, onActionStart and onActionEnd dispatch on the action type to
 * add, show, hide or remove the fragment for each phase inside the contentView frame, and to start
 * or cancel a single ActionTimer. The timer holds the controller weakly and routes ticks and the
 * finish to onActionTick and onActionTimeout, keyed by action type. Shared state is currentAction,
 * the five fragment fields and the CrimeGame singleton; onGameEnd removes and nulls every
 * fragment, so the next game creates new ones.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmelin.lrs.AppInitializer;
import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.basic.BuyPropDialog;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.HSON;

import java.lang.ref.WeakReference;
import java.util.List;

public class CrimeMainController implements View.OnClickListener {
    /**
     * Used throughout. Some paths check it for null and others call it directly.
     */
    private final CrimeMainActivity activity;

    private FrameLayout contentFrame;
    private View actionButton;
    private View evidenceButton;
    private View accuseButton;
    private View arrowView;
    private View cluesView;

    private CrimeDetailClueDialog clueDetailDialog;
    private CrimeCardFragment evidenceFragment;      // 出示证据
    private CrimeClueChooseFragment mainClueFragment;            // 选择主要线索
    private CrimeClueChooseFragment minorClueFragment;           // 选择次要线索
    private CrimeClueChooseFragment replaceClueFragment;         // 选择替换线索
    /**
     * Card fragment shown during the murder action under tag FM_TAG_MURDER.
     */
    private CrimeCardFragment murderFragment;
    /**
     * Set in onActionStart and cleared in onActionEnd. onAllegeEvent reads it to pick whose speak
     * time grows, and onActionTimeUpdate reads it to pick the timer's action type.
     */
    private Csi.SCSIAction currentAction;                        // 当前的系统动作
    private ImageView locationImage;
    /**
     * At most one timer runs at a time, because startActionTimer cancels the previous one before
     * replacing it.
     */
    private ActionTimer actionTimer;

    public CrimeMainController(CrimeMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns this so the call can be chained. Recovering fragments by tag lets a recreated
     * activity reuse fragments the FragmentManager restored, because each onXAction adds a new
     * fragment only when its field is null.
     */
    public CrimeMainController bindViews(Bundle savedInstanceState) {
        contentFrame = (FrameLayout) activity.findViewById(ResourceHelper.getId("contentView"));
        actionButton = activity.findViewById(ResourceHelper.getId("btn_bottom_02"));
        evidenceButton = activity.findViewById(ResourceHelper.getId("btn_bottom_01"));
        accuseButton = activity.findViewById(ResourceHelper.getId("btn_bottom_03"));
        arrowView = activity.findViewById(ResourceHelper.getId("arrowView"));
        cluesView = activity.findViewById(ResourceHelper.getId("ll_clues"));

        locationImage = (ImageView) activity.findViewById(ResourceHelper.getId("location_bg_iv"));

        murderFragment = findFragment("FM_TAG_MURDER");
        evidenceFragment = findFragment("FM_TAG_EVIDENCE");
        mainClueFragment = findFragment("FM_TAG_MAIN_CLUE");
        minorClueFragment = findFragment("FM_TAG_MINOR_CLUE");
        replaceClueFragment = findFragment("FM_TAG_REPLACE_CLUE");
        return this;
    }

    /**
     * Unchecked cast to the type of the receiving field. A tag bound to a fragment of another
     * class fails with ClassCastException at the assignment.
     */
    private <T extends BaseFragment> T findFragment(String tag) {
        if (activity == null) {
            return null;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? (T) fragment : null;
    }

    /**
     * commitAllowingStateLoss lets the commit proceed after the activity has saved its state, at
     * the cost of the change being dropped if that state is later restored.
     */
    private void addFragment(Fragment fragment, String tag, int containerId) {
        if (activity != null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(containerId, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Shows only a hidden fragment and hides only a visible one; otherwise the transaction commits
     * empty. A fragment that is not added is neither hidden nor visible, so it is left alone.
     */
    private void showOrHideFragment(Fragment fragment, boolean show) {
        if (activity != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (show && fragment.isHidden()) {
                transaction.show(fragment);
            } else if (!show && fragment.isVisible()) {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void removeFragment(Fragment fragment) {
        if (activity != null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void onGameStart(Csi.SGameStart msg) {
        if (activity != null && activity.chatFragment != null) {
            activity.chatFragment.clearMessages();
        }
        DensityUtil.hideKeyboard(activity);
        // The board countdown runs to the game's start time, taken from the message.
        activity.updateBoard("游戏开始，请确认身份", WolfHelper.getCountdownSeconds(msg.getStartTime()));
        activity.updateDayTime(1, true);
        // Actor info and the identity dialog are set up only while CrimeGame's getMySeatNumber() is
        // above zero.
        if (CrimeGame.getInstance().getMySeatNumber() > 0) {
            // Pairs the actor given to this user with the murderer's seat number from the message
            // and stores the pair in CrimeGame for the later phases.
            CrimeActorInfo info = new CrimeActorInfo(msg.getYourActor(), msg.getMurderNumber());
            CrimeGame.getInstance().setActorInfo(info);
            new CrimeYourActorDetailDialog(activity, msg.getStartTime()).show();
        }
    }

    /**
     * Runs in order: board and day display, system chat text, murder info, evidence-mark enabling
     * per seat, and then the per-type handler. The handlers rely on currentAction already being
     * set.
     */
    void onActionStart(Csi.SCSIAction msg) {
        currentAction = msg;

        if (activity != null) {
            activity.updateBoard(msg.getBoard(), WolfHelper.getCountdownSeconds(msg.getEndTime()));
            activity.updateDayTime(msg.getDayNum(), msg.getNight());
            if (msg.hasSysMsg() && activity.chatFragment != null) {
                activity.chatFragment.addTextMessages(msg.getSysMsg());
            }
        }

        CrimeActorInfo actorInfo = CrimeGame.getInstance().getActorInfo();
        if (actorInfo != null) {
            // Murder info is stored only for the WITNESS and MURDER actors. Other actors never
            // receive it, even when the message carries it.
            if ((actorInfo.actor == Csi.CSIActor.WITNESS || actorInfo.actor == Csi.CSIActor.MURDER) && msg.hasMurderInfo()) {
                actorInfo.setMurderInfo(msg.getMurderInfo());
            }
        }

        // ext 中列出的编号不可再被标记证据
        if (msg.hasExt() && activity != null) {
            // ext is parsed as JSON into CrimeAllegeData, and seats are numbered 1..roomSize. For
            // example, with roomSize 6 and allegeIds [2, 5], seats 2 and 5 are disabled and 1, 3,
            // 4 and 6 are enabled. A null parse result or a null id list enables every seat.
            CrimeAllegeData allegeData = HSON.parse(msg.getExt(), CrimeAllegeData.class);
            int roomSize = CrimeGame.getInstance().getRoomInfo().getRoomSize();
            for (int i = 0; i < roomSize; i++) {
                CrimePlayerView playerView = activity.getPlayerViewByNumber(i + 1);
                if (playerView != null && allegeData != null && allegeData.allegeIds != null) {
                    playerView.setEvidenceMarkEnable(!allegeData.allegeIds.contains(i + 1));
                } else if (playerView != null) {
                    playerView.setEvidenceMarkEnable(true);
                }
            }
        }
        // Types not listed here have no handler and only get the common steps above.
        switch (msg.getActionType()) {
            case CSI_NO_ACTION:
                onNoAction(msg);
                break;
            case CSI_MURDER_ACT:
                onMurderAction(msg);
                break;
            case CSI_WITNESS_MAIN:
                onMainClueAction(msg);
                break;
            case CSI_WITNESS_SUB:
                onWitnessSubAction(msg);
                break;
            case CSI_CLUE_PUBLIC:
                onCluePublic(msg);
                break;
            case CSI_SPEAK_ACT:
                onSpeakAction(msg);
                break;
            case CSI_ALLEGE_ACT:
                onEvidenceAction(msg);
                break;
            case CSI_SNIPE_ACT:
                onSnipeAction(msg);
                break;
            case CSI_REVIEW:
                onReviewAction(msg);
                break;
        }
    }

    /**
     * Hides the evidence panel and the whole content frame. No timer is started for this phase.
     */
    private void onSnipeAction(Csi.SCSIAction msg) {
        if (evidenceFragment != null) {
            showOrHideFragment(evidenceFragment, false);
        }
        setContentVisible(false);
    }

    void onActionEnd(Csi.SCSIActionEnd msg) {
        // Cleared before anything else, so an allegation arriving after the end extends speak time
        // with seat -1.
        currentAction = null;
        if (activity != null) {
            activity.stopActionTimer();
            if (activity.chatFragment != null && msg.hasSysMsg()) {
                activity.chatFragment.addTextMessages(msg.getSysMsg());
            }
        }

        // The tip reset runs only for the speak action, and only when the evidence fragment is
        // attached.
        if (evidenceFragment != null && evidenceFragment.isAdded() && msg.getActionType() == Defined.CSIActionType.CSI_SPEAK_ACT) {
            evidenceFragment.resetTip(msg.getCurrentNumber());
        }

        // There is no CSI_SNIPE_ACT case, so a snipe end gets only the steps above.
        switch (msg.getActionType()) {
            case CSI_NO_ACTION:
                onNoActionEnd(msg);
                break;
            case CSI_MURDER_ACT:
                onMurderActionEnd(msg);
                break;
            case CSI_WITNESS_MAIN:
                onWitnessMainEnd(msg);
                break;
            case CSI_WITNESS_SUB:
                onWitnessSubEnd(msg);
                break;
            case CSI_CLUE_PUBLIC:
                onClueActionEnd(msg);
                break;
            case CSI_SPEAK_ACT:
                onSpeakActionEnd(msg);
                break;
            case CSI_ALLEGE_ACT:
                onAllegeActionEnd(msg);
                break;
            case CSI_REVIEW:
                onReviewActionEnd(msg);
                break;
        }
    }

    private void onClueActionEnd(Csi.SCSIActionEnd msg) {
    }

    private void onAllegeActionEnd(Csi.SCSIActionEnd msg) {
        cancelActionTimer();
        if (evidenceFragment != null) {
            showOrHideFragment(evidenceFragment, false);
        }
        setContentVisible(false);
    }

    /**
     * On timeout, a murder action re-enables cards, and the main or sub witness action re-enables
     * clues. In each of those cases the frame is hidden but the fragment stays attached. Other
     * types need nothing here.
     */
    private void onActionTimeout(Defined.CSIActionType actionType) {
        if (actionType == Defined.CSIActionType.CSI_MURDER_ACT) {
            setContentVisible(false);
            CrimeGame.getInstance().setCardsEnabled(true);
        } else if (actionType == Defined.CSIActionType.CSI_WITNESS_MAIN) {
            setContentVisible(false);
            CrimeGame.getInstance().setCluesEnabled(true);
        }

        if (actionType == Defined.CSIActionType.CSI_WITNESS_SUB) {
            setContentVisible(false);
            CrimeGame.getInstance().setCluesEnabled(true);
        }
    }

    /**
     * Per type, the tick goes to the fragment of the current phase. A sub witness tick updates
     * both the minor and the replace clue fragments, since only one of them was shown.
     */
    private void onActionTick(Defined.CSIActionType actionType, int seconds) {
        if (actionType == Defined.CSIActionType.CSI_MURDER_ACT) {
            if (murderFragment != null) {
                murderFragment.showActionTip(seconds, actionType);
            }
        } else if (actionType == Defined.CSIActionType.CSI_WITNESS_MAIN) {
            if (mainClueFragment != null) {
                mainClueFragment.updateCountdown(seconds);
            }
        } else if (actionType == Defined.CSIActionType.CSI_WITNESS_SUB) {
            if (minorClueFragment != null) {
                minorClueFragment.updateCountdown(seconds);
            }
            if (replaceClueFragment != null) {
                replaceClueFragment.updateCountdown(seconds);
            }
        } else if (actionType == Defined.CSIActionType.CSI_SPEAK_ACT) {
            if (evidenceFragment != null) {
                evidenceFragment.showActionTip(seconds, actionType);
            }
        } else if (actionType == Defined.CSIActionType.CSI_ALLEGE_ACT) {
            if (evidenceFragment != null) {
                evidenceFragment.showActionTip(seconds, actionType);
            }
        }
    }

    private void onNoAction(Csi.SCSIAction msg) {

    }

    private void onNoActionEnd(Csi.SCSIActionEnd msg) {

    }

    /**
     * Starts the countdown to the message's end time, then creates the murder card fragment (mode
     * 0) on first use or reveals the existing one.
     */
    private void onMurderAction(Csi.SCSIAction msg) {
        startActionTimer(msg.getEndTime(), msg.getActionType());
        if (murderFragment == null) {
            murderFragment = CrimeCardFragment.newInstance(0, false);
            addFragment(murderFragment, "FM_TAG_MURDER", ResourceHelper.getId("contentView"));
        } else {
            showOrHideFragment(murderFragment, true);
        }
        setContentVisible(true);
    }

    /**
     * The timer is cancelled before removal so that a late tick does not reach a fragment that is
     * being removed.
     */
    private void onMurderActionEnd(Csi.SCSIActionEnd msg) {
        cancelActionTimer();
        if (murderFragment != null) {
            removeFragment(murderFragment);
        }
        setContentVisible(false);

    }

    /**
     * Creates the main clue chooser (mode 0) from the message's clues on first use; otherwise it
     * shows the existing one.
     */
    private void onMainClueAction(Csi.SCSIAction msg) {
        startActionTimer(msg.getEndTime(), msg.getActionType());
        if (mainClueFragment == null && msg.getClues() != null) {
            mainClueFragment = CrimeClueChooseFragment.newInstance(0, msg.getClues());
            addFragment(mainClueFragment, "FM_TAG_MAIN_CLUE", ResourceHelper.getId("contentView"));
        } else {
            showOrHideFragment(mainClueFragment, true);
        }
        setContentVisible(true);
    }

    /**
     * After the main clue phase, clues are enabled again in CrimeGame even when the timer did not
     * fire.
     */
    private void onWitnessMainEnd(Csi.SCSIActionEnd msg) {
        cancelActionTimer();
        if (mainClueFragment != null) {
            removeFragment(mainClueFragment);
        }
        setContentVisible(false);
        CrimeGame.getInstance().setCluesEnabled(true);
    }

    /**
     * Any clue of type 4 selects the replace chooser (mode 2); otherwise the minor chooser (mode
     * 1) opens and the location background is applied. For example, clue types [1, 4, 2] open the
     * replace chooser, while [1, 2, 3] open the minor chooser.
     */
    private void onWitnessSubAction(Csi.SCSIAction msg) {
        startActionTimer(msg.getEndTime(), msg.getActionType());
        boolean hasReplaceClue = false;
        List<Csi.Clue> clueList = msg.getClues().getClueListList();
        for (Csi.Clue clue : clueList) {
            if (clue.getClueType() == 4) {
                hasReplaceClue = true;
                break;
            }
        }
        if (hasReplaceClue) {
            if (replaceClueFragment == null) {
                replaceClueFragment = CrimeClueChooseFragment.newInstance(2, msg.getClues());
                addFragment(replaceClueFragment, "FM_TAG_REPLACE_CLUE", ResourceHelper.getId("contentView"));
            } else {
                showOrHideFragment(replaceClueFragment, true);
            }
        } else {
            if (minorClueFragment == null) {
                minorClueFragment = CrimeClueChooseFragment.newInstance(1, msg.getClues());
                addFragment(minorClueFragment, "FM_TAG_MINOR_CLUE", ResourceHelper.getId("contentView"));
            } else {
                showOrHideFragment(minorClueFragment, true);
            }
            showLocationClue(msg.getClues());
        }
        setContentVisible(true);
    }

    /**
     * Looks up the clue's category by id, takes the detail name at the clue's selectIndex, then
     * looks up the location theme by that name. A missing category or theme leaves the background
     * unchanged.
     */
    private void showLocationClue(Csi.SViewClues clues) {
        if (clues.hasLocation()) {
            Csi.Clue clue = clues.getLocation();
            CrimeCategory category = CrimeDataCache.getInstance().getClue(clue.getClueId());
            if (category != null) {
                String name = category.getDetailList().get(clue.getSelectIndex());
                LocationTheme locationTheme = CrimeDataCache.getInstance().getLocation(name);
                if (locationTheme != null) {
                    // Sets the theme's background image, shows it, and passes the theme to the
                    // presenter.
                    locationImage.setImageResource(ResourceHelper.getDrawableId(locationTheme.backgroundImage));
                    locationImage.setVisibility(View.VISIBLE);
                    ((CrimeContract.CrimeMainView) activity.presenter).showLocation(locationTheme);
                }
            }
        }
    }

    /**
     * Both fields are nulled after removal so the next sub action builds new choosers from its own
     * clues.
     */
    private void onWitnessSubEnd(Csi.SCSIActionEnd msg) {
        cancelActionTimer();
        if (minorClueFragment != null) {
            removeFragment(minorClueFragment);
            minorClueFragment = null;
        }
        if (replaceClueFragment != null) {
            removeFragment(replaceClueFragment);
            replaceClueFragment = null;
        }
        setContentVisible(false);
        CrimeGame.getInstance().setCluesEnabled(true);
    }

    /**
     * Reuses the evidence card fragment (mode 1) across phases. The tip text is cleared each time
     * the allege phase starts.
     */
    private void onEvidenceAction(Csi.SCSIAction msg) {
        startActionTimer(msg.getEndTime(), msg.getActionType());
        if (evidenceFragment == null) {
            evidenceFragment = CrimeCardFragment.newInstance(1, true);
            addFragment(evidenceFragment, "FM_TAG_EVIDENCE", ResourceHelper.getId("contentView"));
        } else {
            showOrHideFragment(evidenceFragment, true);
        }
        evidenceFragment.clearTipText();
        setContentVisible(true);
    }

    private void onCluePublic(Csi.SCSIAction msg) {
        if (msg.hasClues() && activity != null) {
            ((CrimeContract.CrimeMainView) activity.presenter).showClues(msg.getClues());
        }
    }

    /**
     * A programmatic click on the evidence button opens the evidence panel through onClick, just
     * as a tap would.
     */
    private void onSpeakAction(Csi.SCSIAction msg) {
        startActionTimer(msg.getEndTime(), msg.getActionType());
        evidenceButton.performClick();
    }

    private void onSpeakActionEnd(Csi.SCSIActionEnd msg) {
        cancelActionTimer();
        setContentVisible(false);
    }

    private void onReviewAction(Csi.SCSIAction msg) {
    }

    private void onReviewActionEnd(Csi.SCSIActionEnd msg) {

    }

    /**
     * The countdown is derived from the absolute end time through WolfHelper. The previous timer
     * is cancelled first so only one remains.
     */
    private void startActionTimer(long endTime, Defined.CSIActionType type) {
        cancelActionTimer();
        int countdown = WolfHelper.getCountdownSeconds(endTime);
        actionTimer = new ActionTimer(this, type, countdown);
        actionTimer.start();
    }

    private void cancelActionTimer() {
        if (actionTimer != null) {
            actionTimer.cancel();
        }
    }

    /**
     * Forwarded only while the murder fragment is attached.
     */
    public void onSelectCard(Csi.SelectCard msg) {
        if (murderFragment != null && murderFragment.isAdded()) {
            murderFragment.forwardSelectedCard(msg);
        }
    }

    /**
     * Every clue chooser that exists gets the selection, whichever phase is current.
     */
    public void onSelectClue(Csi.SelectClue msg) {
        if (mainClueFragment != null) {
            mainClueFragment.applySelectedClue(msg);
        }
        if (minorClueFragment != null) {
            minorClueFragment.applySelectedClue(msg);
        }
        if (replaceClueFragment != null) {
            replaceClueFragment.applySelectedClue(msg);
        }
    }

    void setContentVisible(boolean visible) {
        if (contentFrame != null) {
            contentFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides each attached fragment without removing it, so a later show call can reveal it again.
     */
    public void hideAllClueFragments() {
        // 隐藏所有界面，不同于onGameEnd
        if (evidenceFragment != null && evidenceFragment.isAdded()) {
            showOrHideFragment(evidenceFragment, false);
        }
        if (murderFragment != null && murderFragment.isAdded()) {
            showOrHideFragment(murderFragment, false);
        }
        if (mainClueFragment != null && mainClueFragment.isAdded()) {
            showOrHideFragment(mainClueFragment, false);
        }
        if (minorClueFragment != null && minorClueFragment.isAdded()) {
            showOrHideFragment(minorClueFragment, false);
        }
        if (replaceClueFragment != null && replaceClueFragment.isAdded()) {
            showOrHideFragment(replaceClueFragment, false);
        }
        setContentVisible(false);
    }

    /**
     * Applies the room's clues and location only while a game is playing and the message carries
     * clues.
     */
    public void onRoomInfo(Csi.SRoomInfo msg) {
        if (CrimeGame.getInstance().isPlaying() && msg.hasClues()) {
            if (activity != null && activity.presenter != null) {
                ((CrimeContract.CrimeMainView) activity.presenter).showClues(msg.getClues());
                showLocationClue(msg.getClues());
            }
        }
    }

    public void bindClickListeners() {
        accuseButton.setOnClickListener(this);
        evidenceButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        arrowView.setOnClickListener(this);

        // Returning true consumes the long press, so a long press shows only the overtime tip and
        // does not also trigger onClick.
        accuseButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                activity.showOverTimeTipDialog(v);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opens the evidence panel as onEvidenceAction does, but without starting a timer or
        // clearing the tip.
        if (v.getId() == ResourceHelper.getId("btn_bottom_01")) {
            if (evidenceFragment == null) {
                evidenceFragment = CrimeCardFragment.newInstance(1, true);
                addFragment(evidenceFragment, "FM_TAG_EVIDENCE", ResourceHelper.getId("contentView"));
            } else {
                showOrHideFragment(evidenceFragment, true);
            }
            setContentVisible(true);
        } else if (v.getId() == ResourceHelper.getId("btn_bottom_02") || v.getId() == ResourceHelper.getId("arrowView") || v.getId() == ResourceHelper.getId("ll_clues")) {
            if (activity != null && activity.presenter != null) {
                // The view-clues request is sent only while the action button is enabled.
                if (actionButton.isEnabled()) {
                    ((CrimeContract.CrimeMainView) activity.presenter).viewClues();
                }
            }
        } else if (v.getId() == ResourceHelper.getId("btn_bottom_03")) {
            // With at least one "11001" prop it is used on the user's own seat; otherwise the
            // presenter loads that prop's goods info. The overtime dialog is closed in both cases.
            if (UserSession.getInstance().getStorage().getItemCount("11001") > 0) {
                ((CrimeContract.CrimeMainView) activity.presenter).useItem(CrimeGame.getInstance().getMySeatNumber(), "11001");
            } else {
                ((CrimeContract.CrimeMainView) activity.presenter).loadGoodsInfo("11001");
            }
            activity.dismissOverTimeDialog();
        }
    }

    public void onPropResult(GoodsDetailResult.GoodsDetail goods) {
        // Reached after loadGoodsInfo returns goods details. Goods with any other metaId are
        // ignored.
        if ("11001".equals(goods.metaId)) {
            // The buy dialog for "11001" opens only when the balance covers the price; otherwise
            // the goods info for "12010" is loaded. "12010" goods open the buy dialog with no
            // balance check.
            if (UserSession.getInstance().getStorage().getPrimaryCount() >= goods.price) {
                BuyPropDialog.newInstance(goods.metaId, goods).show(activity.getSupportFragmentManager(), "propbuy");
            } else {
                ((CrimeContract.CrimeMainView) activity.presenter).loadGoodsInfo("12010");
            }
        } else if ("12010".equals(goods.metaId)) {
            BuyPropDialog.newInstance(goods.metaId, goods).show(activity.getSupportFragmentManager(), "propbuy");
        }
    }

    /**
     * Shows the result dialog, records the allegation on the accused player's data, disables the
     * accuser's evidence mark, adds 5 seconds of speak time and restarts the timer, then refreshes
     * the evidence page.
     */
    public void onAllegeEvent(Csi.SAllegeEvent msg) {
        // 展示结果
        if (activity != null) {
            CrimePlayerData toPlayer = activity.getPlayerViewByNumber(msg.getToNum()).getPlayer();
            if (toPlayer != null) {
                new EvidenceResultDialog(activity, toPlayer, msg).show();
                // 记录
                Csi.Allege allege = Csi.Allege.newBuilder()
                        .setFromNumber(msg.getPlayerNum())
                        .setToNum(msg.getToNum())
                        .setBlueCard(msg.getBlueCard())
                        .setRedCard(msg.getRedCard())
                        .build();
                toPlayer.addAllegation(allege);
            }
        }
        if (activity != null) {
            int number = msg.getPlayerNum();
            CrimePlayerView playerView = activity.getPlayerViewByNumber(number);
            if (playerView != null) {
                playerView.setEvidenceMarkEnable(false);
            }
            // For example, during a speak action whose current number is 3, this calls
            // applyIncrSpeakTime(3, 5). When there is no current action, another type is running,
            // or the current number is 0 or less, it calls applyIncrSpeakTime(-1, 5).
            long endTime = currentAction != null && currentAction.getActionType() == Defined.CSIActionType.CSI_SPEAK_ACT && currentAction.getCurrentNumber() > 0
                    ? activity.applyIncrSpeakTime(currentAction.getCurrentNumber(), 5L) : activity.applyIncrSpeakTime(-1, 5L);
            onActionTimeUpdate(endTime);
        }
        if (evidenceFragment != null) {
            evidenceFragment.refreshPage();
        }
    }

    /**
     * Opens a new dialog only when none is showing. The arrow points down (180°) while the dialog
     * is open and returns to 0 on dismiss.
     */
    public void showClueDialog(Csi.SViewClues clues) {
        if (clueDetailDialog == null || !clueDetailDialog.isShowing()) {
            clueDetailDialog = new CrimeDetailClueDialog(activity, clues);
            clueDetailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (arrowView != null) {
                        arrowView.setRotation(0);
                    }
                }
            });
            arrowView.setRotation(180f);
            clueDetailDialog.show();
        }
    }

    /**
     * Removes every fragment and then nulls its field, dismisses the clue dialog, hides the
     * location image and restores the default background. The next game's actions recreate the
     * fragments from scratch.
     */
    public void onGameEnd(Csi.SGameEnd msg) {
        // 移除所有界面
        if (evidenceFragment != null) {
            removeFragment(evidenceFragment);
        }
        if (murderFragment != null) {
            removeFragment(murderFragment);
        }
        if (mainClueFragment != null) {
            removeFragment(mainClueFragment);
        }
        if (minorClueFragment != null) {
            removeFragment(minorClueFragment);
        }
        if (replaceClueFragment != null) {
            removeFragment(replaceClueFragment);
        }
        setContentVisible(false);
        if (clueDetailDialog != null && clueDetailDialog.isShowing()) {
            clueDetailDialog.dismiss();
        }
        evidenceFragment = null;
        murderFragment = null;
        mainClueFragment = null;
        minorClueFragment = null;
        replaceClueFragment = null;

        clueDetailDialog = null;
        locationImage.setVisibility(View.GONE);
        activity.setDefaultBackground();
    }

    public void onGameReview(Csi.SGameReview msg) {
        CrimeGameResultDialog resultDialog = new CrimeGameResultDialog(activity, msg);
        resultDialog.show();
    }

    public void onSpeakTimeIncrease(Csi.SIncrSpeakTime msg) {

    }

    /**
     * endTime is taken as seconds from now and turned into an absolute millisecond time. For
     * example, 20 becomes now + 20000, giving a 20-second countdown. With no current action the
     * type is null, so ticks and the timeout match no branch.
     */
    public void onActionTimeUpdate(long endTime) {
        cancelActionTimer();
        startActionTimer(endTime * 1000 + AppInitializer.getAppController().getSystemCurrentTime(), currentAction != null ? currentAction.getActionType() : null);
    }

    /**
     * Static, and it holds the controller only through a WeakReference, so a running timer does
     * not keep the controller reachable.
     */
    private static class ActionTimer extends CountDownTimer {
        private WeakReference<CrimeMainController> activityRef;
        private final Defined.CSIActionType actionType;

        ActionTimer(CrimeMainController activity, Defined.CSIActionType actionType, int seconds) {
            // The countdown lasts seconds × 1000 ms and ticks every 1000 ms. A countdown of 0 or
            // less finishes immediately, calling onFinish without any tick.
            super(seconds * 1000, 1000);
            activityRef = new WeakReference<>(activity);
            this.actionType = actionType;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            CrimeMainController activity = activityRef.get();
            if (activity != null) {
                // Integer division rounds down; for example, 4999 ms remaining is reported as 4
                // seconds.
                int seconds = (int) (millisUntilFinished / 1000);
                activity.onActionTick(actionType, seconds);
            }
        }

        @Override
        public void onFinish() {
            CrimeMainController activity = activityRef.get();
            if (activity != null) {
                activity.onActionTimeout(actionType);
            }
        }
    }

    /**
     * Reveals the arrow and makes the clue strip clickable, sending its taps to onClick's
     * view-clues branch.
     */
    public void showCluesEntry() {
        arrowView.setVisibility(View.VISIBLE);
        cluesView.setOnClickListener(this);
    }


}
