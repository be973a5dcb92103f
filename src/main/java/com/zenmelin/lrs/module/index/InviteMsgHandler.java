/*
 * Queues invite messages from EventBus and offers the oldest through ActivityStack.showInvite,
 * checking once a second on the main thread. Invites that arrive while the game is running are
 * dropped, and no invite is offered while it runs. After each offer, cooling stays set until a
 * timerOnce(10) cooldown fires or a RejectInviteEvent arrives. An InviteTimeEvent sets blocked
 * from isExpired and restarts a timerOnce(300) timer that unblocks and empties the queue.
 * release() unregisters and disposes all timers.
 */
package com.zenmelin.lrs.module.index;

import com.zenmelin.lrs.event.InviteTimeEvent;
import com.zenmelin.lrs.event.RejectInviteEvent;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.GameState;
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

public class InviteMsgHandler {

    /**
     * Set after every offer, shown or not, and cleared by the cooldown timer or by a rejection.
     */
    private boolean cooling;

    /**
     * Copied from InviteTimeEvent.isExpired and cleared when the block timer fires.
     */
    private boolean blocked;

    private List<Home.SInviteMsg> pendingInvites;

    private Disposable pollTimer;

    private Disposable cooldownTimer;

    private Disposable blockTimer;

    private CompositeDisposable disposables;

    public InviteMsgHandler() {
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        pendingInvites = new ArrayList<>();
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInviteMsgEvent(Home.SInviteMsg msg) {
        EventBus.getDefault().removeStickyEvent(Home.SInviteMsg.class);
        // Invites received during a game are discarded, not queued for later.
        if (GameState.getInstance().isRunning()) {
            return;
        }
        pendingInvites.add(msg);
        if (pollTimer == null) {
            // every second, shows the oldest pending invite unless cooling down or blocked
            pollTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (GameState.getInstance().isRunning()) {
                                return;
                            }
                            if (cooling || blocked || pendingInvites.size() <= 0) {
                                return;
                            }
                            // The invite leaves the queue only when showInvite returns true;
                            // otherwise the same invite is retried after the cooldown.
                            boolean re = ActivityStack.getInstance().showInvite(pendingInvites.get(0));
                            if (re) {
                                pendingInvites.remove(0);
                            }
                            cooling = true;
                            if (cooldownTimer != null) {
                                // Disposes any earlier cooldown, so only the newest timer can
                                // clear cooling.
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
        cooldownTimer = AppUtils.timerOnce(10).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                cooling = false;
            }
        });
        disposables.add(cooldownTimer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInviteRefusedEvent(RejectInviteEvent event) {
        // A rejection ends the cooldown, so the next invite can appear on the next tick.
        cooling = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDisposeInviteMsgEvent(InviteTimeEvent event) {
        if (!GameState.getInstance().isRunning()) {
            // The block timer restarts even when isExpired is false. Example: an expired event
            // blocks offers, and after timerOnce(300) blocked returns to false and all queued
            // invites are dropped.
            blocked = event.isExpired();
            if (blockTimer != null) {
                blockTimer.dispose();
                disposables.delete(blockTimer);
                startBlock();
            } else {
                startBlock();
            }
        }
    }

    private void startBlock() {
        // 5 * 60 gives 300, the value passed to timerOnce. On firing, the timer clears blocked,
        // empties the queue and disposes itself.
        blockTimer = AppUtils.timerOnce(5 * 60).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                blocked = false;
                pendingInvites.clear();
                blockTimer.dispose();
            }
        });
        disposables.add(blockTimer);
    }

}
