/*
 * Keeps a process-wide record of open activities in push order, so code outside an activity can
 * reach the foreground one or close groups of them. Activities register through push and remove,
 * and getInstance creates the single instance lazily. The finish methods walk the stack from
 * bottom to top and skip entries that are already finishing. They close each match and drop it
 * through the iterator, so the walk can go on without a ConcurrentModificationException. The
 * lookup methods treat the last element as the foreground activity.
 */
package com.zenmelin.lrs.manager;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.module.basic.Marker;
import com.zenmelin.lrs.module.family.FamilyDetailActivity;
import com.zenmelin.lrs.module.game.live.LiveMainActivity;
import com.zenmelin.lrs.module.game.silent.SilenceReviewRecordActivity;
import com.zenmelin.lrs.module.game.wolf.base.ReviewRecordFragment;
import com.zenmelin.lrs.module.index.HomeActivity;
import com.zenmelin.lrs.module.singer.SongDetailActivity;
import com.zenmelin.lrs.module.splash.LauncherActivity;
import com.zenmelin.wolf.common.protocol.Home;

import java.util.Iterator;
import java.util.Stack;

/**
 * Desc:                         APP的ACTIVITY堆.
 */

public class ActivityStack {

    /**
     * Holds registered activities from bottom to top. java.util.Stack is a Vector, so its iterator
     * visits index 0 first, which is the oldest push.
     */
    private Stack<Activity> activityStack;

    /**
     * volatile, so the double-checked lazy creation in getInstance hands other threads a fully
     * built instance.
     */
    private volatile static ActivityStack instance;

    private ActivityStack() {
        activityStack = new Stack<>();
    }

    public static ActivityStack getInstance() {
        // The unsynchronized check skips the lock once the instance exists. The second check
        // inside the lock stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Pushing the same activity twice leaves two entries, and remove takes out only the first
     * match, so one entry stays behind.
     */
    public void push(Activity activity) {
        activityStack.push(activity);
    }

    public void remove(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Returns null both for an empty stack and when the top entry is a plain Activity that does
     * not extend BaseActivity, so null does not mean that no activity is open.
     */
    public BaseActivity getTopBaseActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        // lastElement is the most recent push, which is the foreground activity as long as pushes
        // and removes follow the lifecycle.
        Activity e = activityStack.lastElement();
        if (e instanceof BaseActivity) {
            return (BaseActivity) e;
        }
        return null;
    }

    public Activity getTopActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 关掉除了启动页外的所有Activity
     */
    public synchronized void finishAllExceptLauncher() {
        // Entries that are already finishing are skipped but not removed, so they stay listed
        // until their own remove call. The launcher entry is kept as well.
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            if (ac instanceof LauncherActivity || ac.isFinishing()) { //防止重复多次关闭
                continue;
            }
            if (ac instanceof BaseActivity) {
                ((BaseActivity) ac).finishActivity(false);
                // The removal goes through the iterator, not the stack. A direct
                // activityStack.remove here would make the next it.next() throw
                // ConcurrentModificationException.
                it.remove();
            } else {
                ac.finish();
                it.remove();
            }
        }
    }

    public synchronized void finishAll() {
        // Same walk as finishAllExceptLauncher with no type exemption, so every entry that is not
        // already finishing is closed and removed.
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            if (ac.isFinishing()) { //防止重复多次关闭
                continue;
            }
            if (ac instanceof BaseActivity) {
                ((BaseActivity) ac).finishActivity(false);
                it.remove();
            } else {
                ac.finish();
                it.remove();
            }
        }
    }

    /**
     * 关掉除了Index页面外的所有Activity
     */
    public void finishAllExceptMain() {
        // Three kinds of entry survive: the launcher, HomeActivity instances and anything of type
        // Marker. Every other entry that is not already finishing is closed.
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            if (ac instanceof LauncherActivity || ac.isFinishing()) { //防止重复多次关闭
                continue;
            }
            if (ac instanceof HomeActivity) {
                continue;
            }
            if (ac instanceof Marker) {
                continue;
            }
            if (ac instanceof BaseActivity) {
                ((BaseActivity) ac).finishActivity(false);
                it.remove();
            } else {
                ac.finish();
                it.remove();
            }
        }
    }

    /**
     * 关掉除了Home页面外的所有Activity
     */
    public void finishAllExceptHome() {
        // Like finishAllExceptMain but without the Marker exemption, so Marker entries are closed
        // here.
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            if (ac instanceof LauncherActivity || ac.isFinishing()) { //防止重复多次关闭
                continue;
            }
            if (ac instanceof HomeActivity) {
                continue;
            }
            if (ac instanceof BaseActivity) {
                ((BaseActivity) ac).finishActivity(false);
                it.remove();
            } else {
                ac.finish();
                it.remove();
            }
        }
    }

    /**
     * Returns true only if the popup was handed to the top activity, which must be a BaseActivity,
     * not finishing and not a Marker. In every other case, including an empty stack, nothing is
     * shown and the result is false.
     */
    public boolean showInvite(Home.SInviteMsg msg) {
        boolean success = false;
        BaseActivity topBaseActivity = getTopBaseActivity();
        if (topBaseActivity != null && !topBaseActivity.isFinishing() && !(getTopBaseActivity() instanceof Marker)) {
            topBaseActivity.showInvitePopup(msg);
            success = true;
        }
        return success;
    }

    public void finishReviewRecords() {
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            // Only ReviewRecordFragment and SilenceReviewRecordActivity entries pass this filter.
            // The cast below assumes both extend BaseActivity and throws ClassCastException
            // otherwise.
            if (ac.isFinishing() || !(ac instanceof ReviewRecordFragment
                    || ac instanceof SilenceReviewRecordActivity)){
                continue;
            }
            ((BaseActivity) ac).finishActivity(false);
            it.remove();
        }
    }

    public synchronized void finishFamilyDetail(){
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            // Every open FamilyDetailActivity is closed, not just the topmost one, because the
            // loop keeps going after a match.
            if (ac.isFinishing() || !(ac instanceof FamilyDetailActivity)){
                continue;
            }

            ((BaseActivity) ac).finishActivity(false);
            it.remove();
        }
    }

    public void finishSongDetail() {
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            // Closes each SongDetailActivity in the stack and leaves all other activities
            // untouched.
            if (ac.isFinishing() || !(ac instanceof SongDetailActivity)){
                continue;
            }
            ((BaseActivity) ac).finishActivity(false);
            it.remove();
        }
    }

    @Nullable
    public LiveMainActivity getLiveMainActivity(){
        // Returns the oldest LiveMainActivity that is not finishing, since the walk starts at the
        // bottom. Returns null when there is none.
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity ac = it.next();
            if (ac.isFinishing() || !(ac instanceof LiveMainActivity)){
                continue;
            } else {
                return (LiveMainActivity) ac;
            }
        }
        return null;
    }

}
