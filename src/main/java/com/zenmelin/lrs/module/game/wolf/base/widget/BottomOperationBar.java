/*
 * Drives the bottom control bar of a game room from one integer state code. setCurrentState first
 * undoes what the previous state left behind: the leave button, the watch views, the overtime
 * view, the tip popup and the keepShown flag. It then sets the visibility, labels and flexbox
 * alignment of each child for the new code. Taps on the children reach onClick, and presses on the
 * center button reach the VoiceImageButton callbacks. Both paths end in the notify methods, which
 * pass each event to every registered ButtonListener in order. A counter read from user storage is
 * shown beside the overtime control while that control is visible.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.basic.CardDescriptionPopup;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the plain buttons and as the touch callback for the center
 * button, so all routing to listeners happens in one place.
 */
public class BottomOperationBar extends FrameLayout implements View.OnClickListener, VoiceImageButton.TouchEventCallback {

    /**
     * Callbacks fired by the bar. The pressed, released and save/cancel calls receive seatIndex.
     * The boolean results of onPressed and onReleased are ignored by the notify methods.
     */
    public interface ButtonListener {
        boolean onPressed(int actionIndex);
        boolean onReleased(int actionIndex);
        void onPressCancelled();
        void onCancelClick(View v, int selectedIndex);
        void onSaveClick(View v, int selectedIndex);
        void onStartButtonClick(View v);
        void onEndButtonClick(View v);
        void onCenterStartButtonClick(View v);
        void onLeaveButtonClick(View v);
        void onCenterEndButtonClick(View v);
        void onOvertimeButtonClick(View v);
    }

    /**
     * Receives a call on every setVisibility call, including calls that do not change visibility.
     */
    public interface ShownListener {
        void onShown();
        void onHidden();
    }

    /**
     * Exposed as the "blue" button through getBlueButtonText; its label is rewritten per state.
     */
    private final OutlineTextView saveButton;
    /**
     * Exposed as the "red" button through getRedButtonText and setRedButtonEnable, and used as the
     * single centered action in many states.
     */
    private final OutlineTextView cancelButton;
    private final ImageButton startButton;
    /**
     * The only child wired through TouchEventCallback rather than a click listener, so its hold
     * and release become onPressed and onReleased events.
     */
    private final VoiceImageButton centerButton;
    private final ImageButton endButton;
    private final TextView centerLeftButton;
    private final TextView centerRightButton;
    private final VoiceImageButton leaveButton;
    /**
     * A tap notifies the overtime callback and a long press opens tipPopup; its visibility also
     * decides whether refreshTimeAddCount may show timeAddTipView.
     */
    private final FrameLayout overtimeView;
    private final WatchIDView watchIdView;
    private final ImageButton watchInputButton;
    /**
     * Not final, so refreshTimeAddCount checks it for null before touching it.
     */
    private TextView timeAddTipView;
    private final FlexboxLayout topButtons;
    /**
     * Last popup opened by a long press on overtimeView; it is dismissed on every state change and
     * on hide().
     */
    private CardDescriptionPopup tipPopup;

    /**
     * Registration order is kept; addListener rejects entries already present (by equals), and the
     * list is cleared on detach.
     */
    private ArrayList<ButtonListener> listeners;
    private ShownListener shownListener;
    /**
     * Index passed to onPressed, onReleased, onSaveClick and onCancelClick; it starts at -1.
     */
    private int seatIndex;
    /**
     * Last code given to setCurrentState; -1 means every button is hidden.
     */
    private int state;

    /**
     * Set to true only by states 4, 24, 25, 26 and 31, and cleared when the bar leaves one of
     * those states.
     */
    private boolean keepShown;  // 按钮变隐藏时若保持按钮显示

    public BottomOperationBar(Context context) { this(context, null); }

    public BottomOperationBar(Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * Views are looked up by resource name through ResourceHelper, so the inflated layout must
     * contain every name below with the matching view type; a missing name gives null and fails at
     * the first setOnClickListener, and a different type fails at the cast.
     */
    public BottomOperationBar(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        listeners = new ArrayList<ButtonListener>();
        seatIndex = -1;
        state = -1;

        // Inflates straight into this FrameLayout, so the children found below are descendants of
        // the bar itself.
        inflate(context, ResourceHelper.getLayoutId("layout_bottom_operation"), this);
        saveButton = (OutlineTextView) findViewById(ResourceHelper.getViewId("btn_save"));
        cancelButton = (OutlineTextView) findViewById(ResourceHelper.getViewId("btn_cancel"));
        startButton = (ImageButton) findViewById(ResourceHelper.getViewId("btn_start"));
        centerButton = (VoiceImageButton) findViewById(ResourceHelper.getViewId("btn_center"));
        endButton = (ImageButton) findViewById(ResourceHelper.getViewId("btn_end"));
        centerLeftButton = (TextView) findViewById(ResourceHelper.getViewId("btn_center_left"));
        centerRightButton = (TextView) findViewById(ResourceHelper.getViewId("btn_center_right"));
        topButtons = (FlexboxLayout) findViewById(ResourceHelper.getViewId("top_buttons"));
        leaveButton = (VoiceImageButton) findViewById(ResourceHelper.getViewId("btn_leave"));
        watchIdView = (WatchIDView) findViewById(ResourceHelper.getViewId("watchIDView"));
        watchInputButton =  (ImageButton) findViewById(ResourceHelper.getViewId("btn_watch_input"));
        overtimeView = (FrameLayout) findViewById(ResourceHelper.getViewId("overtimeView"));
        timeAddTipView = (TextView) findViewById(ResourceHelper.getViewId("timeAddTipView"));

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        centerLeftButton.setOnClickListener(this);
        centerRightButton.setOnClickListener(this);
        leaveButton.setOnClickListener(this);
        watchInputButton.setOnClickListener(this);
        // The center button gets the touch callback instead of a click listener, so it never
        // reaches onClick.
        centerButton.setOnTouchEventCallback(this);
        overtimeView.setOnClickListener(this);
        // Returning true consumes the long press, so releasing after the popup opens does not also
        // fire the overtime click.
        overtimeView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tipPopup = CardDescriptionPopup.showRightAbove(context, overtimeView);
                return true;
            }
        });
    }

    /**
     * Lets the first onResume only set the flag; each later call re-reads the counter, for example
     * after returning from another screen.
     */
    boolean initialized = false;
    /**
     * Must be called by the host on resume; the bar does not observe the lifecycle itself.
     */
    public void onResume() {
        if (initialized) {
            refreshTimeAddCount();
        }
        initialized = true;
    }

    /**
     * Every call runs both phases, even when newState equals the current state, so repeating a
     * state re-dismisses the popup and re-reads the counter.
     */
    public void setCurrentState(final int newState) {
        // Hidden for every state; only state 24 turns it back on below.
        watchInputButton.setVisibility(GONE);
        // 先还原上一状态留下的视图
        if(state == 4 || state == 25 || state == 26) {
            // States 4, 25 and 26 are the ones that show the leave button and set keepShown, so
            // leaving them hides the button and drops the flag before the new state is applied.
            leaveButton.setVisibility(INVISIBLE);
            keepShown = false;
        }
        else if (state == 24){
            // States 24 and 31 also show the watch ID view, which has to be removed here because
            // most cases below never touch it.
            watchIdView.setVisibility(GONE);
            leaveButton.setVisibility(INVISIBLE);
            watchInputButton.setVisibility(GONE);
            keepShown = false;
        }
        else if (state == 31) {
            watchIdView.setVisibility(GONE);
            leaveButton.setVisibility(INVISIBLE);
            watchInputButton.setVisibility(GONE);
            keepShown = false;
        }

        // Overtime control and its tip start hidden for every state; only the speaking states
        // re-enable them in their case.
        overtimeView.setVisibility(INVISIBLE);
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        // Passing false sets the tip to GONE without reading the counter.
        setTimeAddTipVisible(false);

        // Assigned only after the reset above, because the reset decides what to undo by looking
        // at the old value.
        this.state = newState;
        // keepShown here is the value left by the reset, before the switch sets it for the new
        // state. Code -1 goes through hide(), and every other code makes the bar VISIBLE, which
        // fires ShownListener.onShown.
        if (this.state == -1 && !keepShown) {
            hide();
        }
        else {
            setVisibility(VISIBLE);
        }

        // Each case sets every main button explicitly so the layout does not depend on the
        // previous state. justifyContent is set only in some cases, so cases 0 to 6, 24 to 26 and
        // 31 keep whatever alignment the last such case chose.
        switch (newState) {
            case -1: // 全部隐藏
                hideAllButtons();
                break;
            // Cases 0 to 3, 5 and 6 share one layout and differ only in the left center label
            // (pairs 0/1, 2/3 and 5/6) and in endButton, which is visible in 1, 3 and 6.
            case 0:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(VISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerRightButton.setText("离座");
                centerButton.setVisibility(VISIBLE);
                centerLeftButton.setText("开始");
                break;
            case 1:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(VISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerRightButton.setText("离座");
                centerButton.setVisibility(VISIBLE);
                centerLeftButton.setText("开始");
                break;
            case 2:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(VISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerRightButton.setText("离座");
                centerButton.setVisibility(VISIBLE);
                centerLeftButton.setText("准备");
                break;
            case 3:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(VISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerRightButton.setText("离座");
                centerButton.setVisibility(VISIBLE);
                centerLeftButton.setText("准备");
                break;
            // The center button is GONE here, so it takes no layout space, and only the start and
            // leave buttons are visible; keepShown keeps the bar up if hide() is called while in
            // this state.
            case 4:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(GONE);
                leaveButton.setVisibility(VISIBLE);
                leaveButton.setText("离 座");
                keepShown = true;
                break;
            case 5:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(VISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerRightButton.setText("离座");
                centerButton.setVisibility(VISIBLE);
                centerLeftButton.setText("取消");
                break;
            case 6:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(VISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerRightButton.setText("离座");
                centerButton.setVisibility(VISIBLE);
                centerLeftButton.setText("取消");
                break;
            // Single centered cancel button; saveButton is GONE so flexbox centers cancel alone.
            // Cases 8, 11, 14, 17, 19, 21, 27, 28 and 33 repeat this layout with a different
            // label.
            case 7:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃竞选");
                break;
            case 8:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            // Two-choice layout with SPACE_BETWEEN pushing cancel and save to opposite ends; cases
            // 18 and 22 use the same layout with other labels.
            case 9:
                topButtons.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(VISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("逆序");
                saveButton.setText("顺序");
                break;
            // Speaking layout with the overtime control; the tip only appears if the stored count
            // is above zero.
            case 10:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(VISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                overtimeView.setVisibility(VISIBLE);
                centerRightButton.setText("结束发言");
                setTimeAddTipVisible(true);
                setTimeAddTipVisible(true);
                centerLeftButton.setText("放弃竞选");
                break;
            case 11:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            // Case 15 is the same layout. Only the right center label, the start button and the
            // center button are active, plus the overtime control.
            case 12:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerButton.setVisibility(VISIBLE);
                overtimeView.setVisibility(VISIBLE);
                centerRightButton.setText("结束发言");
                setTimeAddTipVisible(true);
                break;
            // The start button follows ProfileStorageUtil.shouldHideStartButton at the moment of
            // the call; cases 16, 23, 29 and 30 do the same, so a later preference change needs
            // another setCurrentState call.
            case 13:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(ProfileStorageUtil.shouldHideStartButton()?INVISIBLE:VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                overtimeView.setVisibility(VISIBLE);
                cancelButton.setText("结束发言");
                setTimeAddTipVisible(true);
                break;
            case 14:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            case 15:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerButton.setVisibility(VISIBLE);
                overtimeView.setVisibility(VISIBLE);
                centerRightButton.setText("结束发言");
                setTimeAddTipVisible(true);
                break;
            case 16:
            {
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                boolean applying = ProfileStorageUtil.shouldHideStartButton();
                startButton.setVisibility(applying?INVISIBLE:VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                overtimeView.setVisibility(VISIBLE);
                cancelButton.setText("结束发言");
                setTimeAddTipVisible(true);
                break;
            }
            case 17:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            case 18:
                topButtons.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(VISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("不救");
                saveButton.setText("救");
                break;
            // Cancel-only centered layout again, identical to case 14 and case 17.
            case 19:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            // Differs from the other cancel-only states by also leaving the start and center
            // buttons visible.
            case 20:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(VISIBLE);
                cancelButton.setText("放弃");
                break;
            case 21:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            // Two-choice layout like case 9 with its own labels.
            case 22:
                topButtons.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(VISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                saveButton.setText("竞选");
                break;
            // Like case 15, except that the start button depends on the profile setting.
            case 23:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(ProfileStorageUtil.shouldHideStartButton()?INVISIBLE:VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(VISIBLE);
                centerButton.setVisibility(VISIBLE);
                centerRightButton.setText("结束发言");
                setTimeAddTipVisible(true);
                overtimeView.setVisibility(VISIBLE);
                break;
            // Watch mode: every main button is GONE so the row collapses, and the watch input and
            // ID views are shown. keepShown keeps the bar visible through hide().
            case 24:
                cancelButton.setVisibility(GONE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(GONE);
                startButton.setVisibility(GONE);
                centerLeftButton.setVisibility(GONE);
                centerRightButton.setVisibility(GONE);
                centerButton.setVisibility(GONE);
                watchInputButton.setVisibility(VISIBLE);
                watchIdView.setVisibility(VISIBLE);
                keepShown = true;
                break;
            // Shows the leave button with a different label than state 4; case 26 adds the end
            // button.
            case 25:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                leaveButton.setVisibility(VISIBLE);
                leaveButton.setText("抢 座");
                keepShown = true;
                break;
            case 26:
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(INVISIBLE);
                endButton.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                leaveButton.setVisibility(VISIBLE);
                leaveButton.setText("抢 座");
                keepShown = true;
                break;
            case 27:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            case 28:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            // Both cancel and save are visible but centered rather than spread, with cancel ending
            // the speech and save carrying the second label.
            case 29:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(VISIBLE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(ProfileStorageUtil.shouldHideStartButton()?INVISIBLE:VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                overtimeView.setVisibility(VISIBLE);
                cancelButton.setText("结束发言");
                saveButton.setText("放弃竞选");
                setTimeAddTipVisible(true);
                break;
            case 30:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(ProfileStorageUtil.shouldHideStartButton()?INVISIBLE:VISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                overtimeView.setVisibility(VISIBLE);
                cancelButton.setText("结束发言");
                setTimeAddTipVisible(true);
                break;
            // Same as watch mode 24 but without the input button.
            case 31:
                cancelButton.setVisibility(GONE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(GONE);
                startButton.setVisibility(GONE);
                centerLeftButton.setVisibility(GONE);
                centerRightButton.setVisibility(GONE);
                centerButton.setVisibility(GONE);
                watchInputButton.setVisibility(GONE);
                watchIdView.setVisibility(VISIBLE);
                keepShown = true;
                break;
            // Nothing in the top row is visible; the label is still set, so a later
            // setCancelButtonShown(true) shows it with this text.
            case 32:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(INVISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            case 33:
                topButtons.setJustifyContent(JustifyContent.CENTER);
                cancelButton.setVisibility(VISIBLE);
                saveButton.setVisibility(GONE);
                endButton.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                centerLeftButton.setVisibility(INVISIBLE);
                centerRightButton.setVisibility(INVISIBLE);
                centerButton.setVisibility(INVISIBLE);
                cancelButton.setText("放弃");
                break;
            // Unknown codes are still stored in state, and the children keep whatever the previous
            // case left, apart from the views reset above.
            default:
                break;
        }
    }

    /**
     * With true, the tip is forced VISIBLE when the counter is above zero even if overtimeView is
     * not visible; with a count of 0, refreshTimeAddCount has already set it GONE and nothing more
     * happens.
     */
    public void setTimeAddTipVisible(boolean shown) {
        if (shown) {
            int tipCount = refreshTimeAddCount();
            if (tipCount > 0) {
                timeAddTipView.setVisibility(VISIBLE);
            }
        }
        else {
            timeAddTipView.setVisibility(GONE);
        }
    }

    /**
     * Reads the stored item count for key "11001" from the current UserSession and writes it into
     * the tip through DisplayTextUtil.formatCappedCount. It returns the raw count, not the
     * formatted text, and 0 when the tip view is missing. A positive count shows the tip only
     * while overtimeView is visible; otherwise the tip's visibility is left as it was.
     */
    public int refreshTimeAddCount() {
        int cappedCount = 0;
        if (timeAddTipView != null) {
            cappedCount = UserSession.getInstance().getStorage().getItemCount("11001");
            timeAddTipView.setText(DisplayTextUtil.formatCappedCount("%d", cappedCount));
            if (cappedCount <= 0) {
                timeAddTipView.setVisibility(GONE);
            }
            else if (overtimeView.getVisibility() == VISIBLE) {
                timeAddTipView.setVisibility(VISIBLE);
            }
        }
        return cappedCount;
    }

    /**
     * Goes through overtimeView's click listener, so listeners receive onOvertimeButtonClick
     * exactly as for a tap.
     */
    public void clickOvertime() {
        overtimeView.performClick();
    }

    /**
     * Uses INVISIBLE so the children keep their layout space; the watch views and overtimeView are
     * not touched here.
     */
    protected void hideAllButtons() {
        cancelButton.setVisibility(INVISIBLE);
        saveButton.setVisibility(INVISIBLE);
        endButton.setVisibility(INVISIBLE);
        startButton.setVisibility(INVISIBLE);
        centerLeftButton.setVisibility(INVISIBLE);
        centerRightButton.setVisibility(INVISIBLE);
        centerButton.setVisibility(INVISIBLE);
        leaveButton.setVisibility(INVISIBLE);
    }

    /**
     * Returns the last code passed in, including codes the switch does not handle.
     */
    public int getCurrentState() {
        return state;
    }

    // 中间按钮发送抬起事件，其余按钮发送取消事件
    public void resetButtonTouch() {
        // The center button gets ACTION_UP so it runs its release handling. Every other child gets
        // ACTION_CANCEL, which ends a standard view's pressed state without producing a click.
        centerButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, centerButton.getLeft() + 5, centerButton.getTop() + 5,0));
        startButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, startButton.getLeft() + 5, startButton.getTop() + 5,0));
        cancelButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, cancelButton.getLeft() + 5, cancelButton.getTop() + 5,0));
        saveButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, saveButton.getLeft() + 5, saveButton.getTop() + 5,0));
        endButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, endButton.getLeft() + 5, endButton.getTop() + 5,0));
        centerLeftButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, centerLeftButton.getLeft() + 5, centerLeftButton.getTop() + 5,0));
        centerRightButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, centerRightButton.getLeft() + 5, centerRightButton.getTop() + 5,0));
        leaveButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, leaveButton.getLeft() + 5, leaveButton.getTop() + 5,0));
        overtimeView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, overtimeView.getLeft() + 5, overtimeView.getTop() + 5,0));
    }

    /**
     * Sends only the release half of a touch to the center button; onClick calls it after the
     * leave and center-right actions.
     */
    public void pressCenterButton() {
        centerButton.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, centerButton.getLeft() + 5, centerButton.getTop() + 5,0));
    }

    /**
     * INVISIBLE rather than GONE, so hiding the start button does not shift its neighbours.
     */
    public void setStartButtonShown(boolean shown) {
        startButton.setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    /**
     * Enables or disables the cancel button without changing its visibility or label.
     */
    public void setRedButtonEnable(boolean enable) {
        cancelButton.setEnabled(enable);
    }

    public void setCancelButtonShown(boolean shown) {
        cancelButton.setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    /**
     * Returns null only when saveButton is GONE; an INVISIBLE button still returns its last label.
     * For example, state 7 gives null and state 0 gives the label left by an earlier two-choice
     * state.
     */
    public String getBlueButtonText() {
        return saveButton.getVisibility() != GONE ? saveButton.getText().toString() : null;
    }

    /**
     * Same rule as getBlueButtonText, applied to cancelButton.
     */
    public String getRedButtonText() {
        return cancelButton.getVisibility() != GONE ? cancelButton.getText().toString() : null;
    }

    /**
     * True for both INVISIBLE and GONE.
     */
    public boolean isHidden() {
        return getVisibility() != VISIBLE;
    }

    /**
     * Hands out the center button so callers can attach their own input handling to it.
     */
    public View getInputView() {
        return centerButton;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceHelper.getViewId("btn_save")) {
            notifySave(v);
        } else if (id == ResourceHelper.getViewId("btn_cancel")) {
            notifyCancel(v);
        } else if (id == ResourceHelper.getViewId("btn_watch_input") || id == ResourceHelper.getViewId("btn_start")) {
            notifyStart(v);
        } else if (id == ResourceHelper.getViewId("btn_center_left")) {
            notifyCenterStart(v);
        } else if (id == ResourceHelper.getViewId("btn_leave")) {
            notifyLeave(v);
            pressCenterButton();
        } else if (id == ResourceHelper.getViewId("btn_center_right")) {
            notifyCenterEnd(v);
            pressCenterButton();
        } else if (id == ResourceHelper.getViewId("btn_end")) {
            notifyEnd(v);
        } else if (id == ResourceHelper.getViewId("overtimeView")) {
            notifyOvertime(v);
        }
    }

    /**
     * Passes the URL straight to the watch ID view.
     */
    public void setWatchImageUrl(String url) {
        watchIdView.setAvatarUrl(url);
    }

    /**
     * Dims the touched view to 0.8 alpha while it is held, then reports the press with seatIndex.
     */
    @Override
    public void onPressStart(View v) {
        v.setAlpha(0.8f);
        notifyPressed();
    }

    /**
     * Restores full alpha and reports the release with seatIndex.
     */
    @Override
    public void onPressEnd(View v) {
        v.setAlpha(1.0f);
        notifyReleased();
    }

    /**
     * Sets alpha to 0.8 and tells listeners the press was cancelled, without an index.
     */
    @Override
    public void onPressCancel(View v) {
        v.setAlpha(0.8f);
        notifyPressCancelled();
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and null removes it.
     */
    public void setOnShownChangedListener(ShownListener listener) {
        shownListener = listener;
    }

    /**
     * Reads getVisibility after super, so the listener sees the resulting value, and both
     * INVISIBLE and GONE count as hidden.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (shownListener != null) {
            if (getVisibility() == VISIBLE) {
                shownListener.onShown();
            } else {
                shownListener.onHidden();
            }
        }
    }

    /**
     * Shows or hides endButton only; other children are unchanged.
     */
    public void setReviewShown(boolean shown) {
        endButton.setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    /**
     * With keepShown set, only the popup is dismissed and the bar stays visible.
     */
    public void hide() {
        if (!keepShown) {   // 需保持显示时不隐藏
            setVisibility(GONE);
        }
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
    }

    /**
     * contains uses equals, so registering the same listener twice has no effect.
     */
    public void addListener(ButtonListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeListener(ButtonListener listener) {
        listeners.remove(listener);
    }

    // ButtonListener NotifyMethod
    private void notifyPressed() {
        // Callbacks run in registration order. A callback must not call addListener or
        // removeListener, because the for-each iterator over the ArrayList would throw
        // ConcurrentModificationException.
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onPressed(seatIndex);
            }
        }
    }

    private void notifyReleased() {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onReleased(seatIndex);
            }
        }
    }

    private void notifyPressCancelled() {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onPressCancelled();
            }
        }
    }

    /**
     * Save and cancel pass seatIndex as the selected index; the other click notifications pass
     * only the clicked view.
     */
    private void notifySave(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onSaveClick(v, seatIndex);
            }
        }
    }

    private void notifyCancel(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onCancelClick(v, seatIndex);
            }
        }
    }

    /**
     * Fired for both the start button and the watch input button.
     */
    private void notifyStart(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onStartButtonClick(v);
            }
        }
    }

    private void notifyEnd(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onEndButtonClick(v);
            }
        }
    }

    private void notifyCenterStart(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onCenterStartButtonClick(v);
            }
        }
    }

    /**
     * onClick sends ACTION_UP to the center button after this returns.
     */
    private void notifyLeave(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onLeaveButtonClick(v);
            }
        }
    }

    /**
     * As with leave, the center button receives ACTION_UP after listeners return.
     */
    private void notifyCenterEnd(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onCenterEndButtonClick(v);
            }
        }
    }

    /**
     * Reached by a tap on overtimeView or through clickOvertime.
     */
    private void notifyOvertime(View v) {
        if (!listeners.isEmpty()) {
            for (ButtonListener listener : listeners) {
                listener.onOvertimeButtonClick(v);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listeners != null) {
            listeners.clear();
        }
        shownListener = null;
        super.onDetachedFromWindow();
    }
}
