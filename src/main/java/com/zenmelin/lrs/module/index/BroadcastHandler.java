/*
 * Queues broadcast messages delivered through EventBus and shows them one at a time as popups on
 * the top BaseActivity. The first message starts a one-second poller on the main thread, which
 * takes the oldest queued message whenever busy is false. After each attempt, busy stays set until
 * a timerOnce(40) cooldown fires or a NoticeDismissEvent arrives. The constructor registers with
 * EventBus, and release() must be called to unregister and dispose every timer.
 */
package com.zenmelin.lrs.module.index;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.NoticeDismissEvent;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.protocol.Home;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastHandler {

    /**
     * True while a popup counts as on screen. The poller skips its tick while this is set.
     */
    private boolean busy;

    private List<Home.SBroadcast> pendingBroadcasts;

    private Disposable pollTimer;

    private Disposable cooldownTimer;

    private CompositeDisposable disposables;

    public BroadcastHandler() {
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        pendingBroadcasts = new ArrayList<>();
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainAppBroadcastEvent(Home.SBroadcast msg) {
        // Removes the sticky copy so the message is not delivered again on a later registration;
        // the list keeps arrival order.
        EventBus.getDefault().removeStickyEvent(Home.SBroadcast.class);
        pendingBroadcasts.add(msg);
        // Only the first broadcast creates the poller, which then keeps running until release()
        // clears the disposables.
        if (pollTimer == null) {
            // every second, shows the oldest pending broadcast unless one is still on screen
            pollTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (busy || pendingBroadcasts.size() <= 0) {
                                return;
                            }
                            BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
                            // With no top activity the message stays queued, but busy is still set
                            // below, so the next try waits for the cooldown.
                            if (activity != null) {
                                activity.showBroadcastPopup(pendingBroadcasts.get(0));
                                pendingBroadcasts.remove(0);
                            }
                            busy = true;
                            // Disposes any earlier cooldown first, so only the newest timer can
                            // clear busy.
                            if (cooldownTimer != null) {
                                cooldownTimer.dispose();
                                disposables.delete(cooldownTimer);
                                startCooldown();
                            } else {
                                startCooldown();
                            }
                        }
                    });
            disposables.add(pollTimer);
        }
    }

    private void startCooldown() {
        cooldownTimer = AppUtils.timerOnce(40).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                busy = false;
            }
        });
        disposables.add(cooldownTimer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNoticePopCloseEvent(NoticeDismissEvent event) {
        // A dismissed popup clears busy at once, so the next queued broadcast can show on the next
        // poll tick without waiting for the cooldown.
        busy = false;
    }
}
