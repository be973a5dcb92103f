/*
 * Abstract base screen for game rooms that handles behaviour shared by every room type. It refuses
 * restored or room-less launches and sets up the present button and the gift/entrance effect
 * controller. It keeps the member panel in step with join, leave and position messages, and queues
 * follow notices so they appear one at a time. Room-scoped messages are compared with
 * getRoomNoOrEmpty, which subclasses supply along with showGiftEffect. Timers started here are
 * collected in one CompositeDisposable; release disposes it and the effect controller, then calls
 * onRoomRelease.
 */
package com.zenmelin.lrs.module.game.basic;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.event.PersonListChangedEvent;
import com.zenmelin.lrs.event.exception.LrsMessageException;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.module.basic.EffectController;
import com.zenmelin.lrs.module.basic.Marker;
import com.zenmelin.lrs.module.game.wolf.base.helper.ActionTimer;
import com.zenmelin.lrs.module.present.PersonPopList;
import com.zenmelin.lrs.module.present.PresentActionButton;
import com.zenmelin.lrs.service.LiveController;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.widget.RoomEffectLayout;
import com.zenmelin.lrs.widget.dialog.ForbidMatchDialog;
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class GlobalGameActivity<P extends Presenter> extends BaseMvpActivity<P> implements EffectController.PresentCallback, Marker, GameView {
    /**
     * Created only in initViews, and only when the layout has a present button, so it can stay
     * null and every use checks for null first.
     */
    @Nullable
    protected PersonPopList roomInfoPanel;

    @Nullable
    private PresentActionButton presentButton;
    private EffectController effectController;

    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Repeating one-second ticker that drains pendingFollowEvents. It is created by the first
     * matching follow event and runs until release disposes it.
     */
    private io.reactivex.disposables.Disposable scoreTimerSubscription;
    /**
     * One-shot timer that clears popupBusy two seconds after a notice has been shown.
     */
    private io.reactivex.disposables.Disposable delayedSubscription;
    private boolean popupBusy;
    private List<NewFollowEvent> pendingFollowEvents = new ArrayList<>();

    @Override
    public void onTopNotify(Room.TopNotify notify) {
        if (notify.getRoomNo().equals(getRoomNoOrEmpty())) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            new RcmdGameBannerLayout(this).show(content, notify);
        }
    }

    @Override
    protected boolean initWindow(Bundle savedInstanceState) {
        ActionTimer.enabled = false;
        if (savedInstanceState != null) {
            Analytics.reportError(this, "Game", new LrsMessageException("game room rebuild due to recycle"));
            showToast("房间连接异常,请稍候重试！");
            AgoraManager.obtain().enableLastMileTest(true);
            finish();
            return false;
        }
        if (TextUtils.isEmpty(getRoomNoOrEmpty())) {
            Analytics.reportError(this, "Game", new LrsMessageException("game room rebuild due to empty room info"));
            showToast("房间连接异常,请稍候重试！");
            AgoraManager.obtain().enableLastMileTest(true);
            finish();
            return false;
        }

        return super.initWindow(null);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        AppController.get().setFloatingSongData(null);

        // Effect layout
        PresentEffectLayout presentEffectLayout = (PresentEffectLayout) findViewById(ResourceHelper.getIdId("presentLayout"));
        presentButton = (PresentActionButton) findViewById(ResourceHelper.getIdId("btn_present"));
        RoomEffectLayout roomEffectLayout = (RoomEffectLayout) findViewById(ResourceHelper.getIdId("effectLayout"));
        // The controller observes this activity's lifecycle and receives this activity as its
        // PresentCallback, which routes present effects to showGiftEffect.
        effectController = new EffectController(presentEffectLayout, roomEffectLayout, getRoomNoOrEmpty());
        getLifecycle().addObserver(effectController);
        effectController.setCallback(this);
    }

    @CallSuper
    @Override
    protected void initViews() {
        // presentButton is looked up in initToolbar, so the panel exists only if that lookup found
        // the button. disposables is created here, so the follow-notice timers depend on initViews
        // having run.
        GameState.getInstance().clearSelection();
        if (presentButton != null) {
            roomInfoPanel = new PersonPopList();
            presentButton.setInitData(getRoomMode(), getRoomNoOrEmpty(), roomInfoPanel.getItems(), false);
        }

        disposables = new io.reactivex.disposables.CompositeDisposable();
        LiveController.getInstance().startLive(this);
    }

    /**
     * Room mode handed to the present button; subclasses may override it.
     */
    public int getRoomMode() {
        return 2;
    }

    /**
     * Hook that release calls after the timers are disposed and before the superclass release; it
     * does nothing here.
     */
    public void onRoomRelease() {

    }

    @Override
    public void release() {
        // The null checks cover a release that runs before initToolbar or initViews created these
        // objects.
        if (effectController != null) {
            effectController.release();
            getLifecycle().removeObserver(effectController);
        }
        if (disposables != null) {
            disposables.dispose();
        }
        onRoomRelease();
        super.release();
    }

    @Override
    public void onDiamondRecharge(Home.SDiamondRecharge message) {
        // The long balance is cast to int, and the currency value is sent as text to be the update
        // key.
        AppUtils.dispatchUpdate(String.valueOf(message.getCurrency()), (int) message.getBlance());
    }

    @Override
    public void onSystemMessage(Room.SSystemMessageCommon message) {
    }

    @Override
    public void onUserEnter(Home.SUserEnter message) {
        // effectController is set in initToolbar, so this handler relies on that step having run.
        effectController.showUserEnter(message);
    }

    @CallSuper
    @Override
    public void onJoinRoom(Room.SJoinRoom message) {
        // Marked CallSuper so overriding screens still keep the panel in sync. Messages for other
        // rooms are ignored, and a join whose number is zero or less adds nobody.
        if (message.getRoomNo().equals(getRoomNoOrEmpty())) {
            if (roomInfoPanel != null && message.getNumber() > 0) {
                roomInfoPanel.addJoinedPlayer(message);
            }
        }
    }

    @CallSuper
    @Override
    public void onChangePosition(Room.SChangePosition message) {
        if (message.getRoomNo().equals(getRoomNoOrEmpty())) {
            if (roomInfoPanel != null) {
                roomInfoPanel.changePosition(message);
            }
        }
    }

    @CallSuper
    @Override
    public void onLeaveRoom(Room.SLeaveRoom message) {
        if (message.getRoomNo().equals(getRoomNoOrEmpty())) {
            // Leave messages change the panel only when getLeaveNum is positive.
            if (roomInfoPanel != null && message.getLeaveNum() > 0) {
                roomInfoPanel.removeLivePlayerOnLeave(message);
            }
        }
    }

    public PersonPopList getRoomPanel() {
        return roomInfoPanel;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    // Queues follow notices and shows them one at a time, pausing between them.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFollowEvent(final NewFollowEvent newFollowEvent) {
        Log.d("dddddddddd","收到关注啦");
        // The sticky copy is removed so the event is not delivered again when a subscriber
        // registers later. Only the first event starts the ticker; later events just join the
        // queue.
        if (newFollowEvent.getRoomNo().equals(getRoomNoOrEmpty())) {
            EventBus.getDefault().removeStickyEvent(NewFollowEvent.class);
            pendingFollowEvents.add(newFollowEvent);
            if (scoreTimerSubscription == null) {
                // On each tick, if no notice is busy and the queue is not empty, the head is shown
                // on the current top BaseActivity and then removed. popupBusy is then set, and a
                // new two-second reset timer replaces any earlier one. If no activity is on top,
                // the head stays queued but popupBusy is still set, so the next try waits for the
                // reset. Example: three events that arrive together are shown about two to three
                // seconds apart, because the ticker checks only once per second.
                scoreTimerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!popupBusy && pendingFollowEvents.size() > 0) {
                            BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
                            if (activity != null) {
                                NewFollowEvent fItem = pendingFollowEvents.get(0);
                                activity.showNoticePopup(fItem);
                                pendingFollowEvents.remove(0);
                            }
                            popupBusy = true;
                            if (delayedSubscription != null) {
                                delayedSubscription.dispose();
                                disposables.remove(delayedSubscription);
                                scheduleFlagReset();
                            } else {
                                scheduleFlagReset();
                            }
                        }
                    }
                });
                disposables.add(scoreTimerSubscription);
            }
        }
    }

    private void scheduleFlagReset() {
        // interval(2, 2).take(1) emits once after two seconds and then completes. The subscription
        // goes into disposables so release can cancel a reset that is still pending.
        delayedSubscription = Observable.interval(2, 2, TimeUnit.SECONDS).take(1).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                popupBusy = false;
            }
        });
        disposables.add(delayedSubscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonListChangedEvent(PersonListChangedEvent event) {
        if (event.flag && presentButton != null) {
            presentButton.showPresentDialog(event.name);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainGameScorePunishEvent(Home.SScorePunish message) {
        EventBus.getDefault().removeStickyEvent(message);
        long now = AppController.get().getSystemCurrentTime();
        // The dialog appears only when the end time is more than 200 ahead of the app clock and
        // the screen is not finishing. For example, end 10000 and now 9900 leave 100, so nothing
        // is shown. A message without content falls back to a default text.
        if (message.getEndTime() - now > 200 && !isFinishing()) {
            String content = message.hasContent() ? message.getContent() : "检测到你最近有扣分行为";
            ForbidMatchDialog dialog = new ForbidMatchDialog(this, content, message.getEndTime());
            dialog.show();
        }
    }

    @Override
    public void onPresentEffect(boolean self, Item.SGiftReceive message) {
        showGiftEffect(self, message);
    }

    protected abstract void showGiftEffect(boolean self, Item.SGiftReceive message);
    /**
     * Room number of this screen, or empty when there is none. Every room-scoped message is
     * compared with it, and initWindow finishes the screen when it is empty.
     */
    public abstract String getRoomNoOrEmpty();
}
