/*
 * Wires the index activity to app-wide events and to UnionSdkManager. The constructor registers
 * with EventBus and adds SDK exit and logout callbacks, and onDestroy must be called to unregister
 * and clear those callback lists. Sticky events drive three dialogs: timed notices, a forbid
 * notice that exits the app, and forced update prompts. noticeCount and shownCount together decide
 * when NoticeEndEvent is posted after the notice dialogs are dismissed.
 */
package com.zenmelin.lrs.module.index;

import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.BannerEvent;
import com.zenmelin.lrs.event.NoticeEndEvent;
import com.zenmelin.lrs.event.TextValue;
import com.zenmelin.lrs.event.UpdateHolder;
import com.zenmelin.lrs.http.result.NoticeBundle;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.GameManager;
import com.zenmelin.lrs.manager.c.ExitCallback;
import com.zenmelin.lrs.manager.c.LogoutCallback;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.dialog.OptionUpdateDialog;
import com.zenmelin.wolf.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

public class IndexHelper {

    /**
     * Host for the dialogs and for logout; the dialog and logout paths check it for null first.
     */
    private AppCompatActivity activity;

    private OptionUpdateDialog updateDialog;

    private CompositeDisposable disposables;

    /**
     * Starts as the size of the notice list and is lowered for each notice outside its time
     * window, leaving the number of dialogs shown.
     */
    private int noticeCount;

    /**
     * Raised on each notice dismissal and compared against noticeCount to decide when to post
     * NoticeEndEvent.
     */
    private int shownCount;

    IndexHelper(AppCompatActivity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
        UnionSdkManager.getInstance().addExitCallback(new ExitCallback() {
            @Override
            public void onExit(int type, String msg) {
                // An exit callback of type 14 exits the game; any other type only shows its
                // message, and only when the message is not empty.
                if (14 == type) {
                    GameManager.getInstance().exitGame(0L);
                } else if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showCenter(null, msg);
                }
            }
        });

        UnionSdkManager.getInstance().addLogoutCallback(new LogoutCallback() {
            @Override
            public void onLogout(int type, String msg) {
                // Logout callbacks are ignored once the activity is gone or finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Type 9 logs the user out; any other type shows its message as a centred toast.
                if (9 == type) {
                    AppUtils.logout(activity);
                } else {
                    ToastUtil.showCenter(null, msg);
                }
            }
        });

        disposables = new CompositeDisposable();
    }

    public void onPause() {
        // Suspends the game whenever the activity pauses.
        GameManager.getInstance().suspend();
    }

    public void onResume() {
    }

    /**
     * Besides unregistering, this clears the exit, logout and pay callback lists on the
     * UnionSdkManager singleton.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        UnionSdkManager.getInstance().clearExitCallbacks();
        UnionSdkManager.getInstance().clearLogoutCallbacks();
        UnionSdkManager.getInstance().clearPayCallbacks();

        if (disposables != null) disposables.clear();
    }

    public void onBackPressed() {
        System.out.println("###onBackPressed IndexHelper#onBackPressed");
        if (activity == null) return;
        // When the SDK reports its own exit flow, that screen is shown; otherwise a confirm dialog
        // appears whose button exits the game.
        if (UnionSdkManager.getInstance().isExitGame()) {
            System.out.println("###onBackPressed ZenmeLinSDK#sendExitGame");
            UnionSdkManager.getInstance().showExitGame();
        } else {
            System.out.println("###onBackPressed IndexHelper#showAlertDialogSimple");
            DialogUtils.showConfirmDialog(activity, "提示", "是否退出游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    GameManager.getInstance().exitGame(0L);
                }
            });
        }
    }

    /**
     * The only button exits the whole app, so this dialog ends the session; onForbidEvent uses it.
     */
    void showNotice(String content) {
        if (activity != null) {
            DialogUtils.showSingleButtonDialog(
                    activity,
                    "公告",
                    content,
                    "知道了",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtils.exitApp();
                        }
                    }
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNoticeEvent(BannerEvent event) {
        showNoticeList(event);
        // The sticky event is removed after showing, so later subscribers do not receive it again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onForbidEvent(TextValue data) {
        showNotice(data.text);
        EventBus.getDefault().removeStickyEvent(data);
    }

    private void showNoticeList(BannerEvent event) {
        BaseActivity baseActivity = ActivityStack.getInstance().getTopBaseActivity();
        if (event == null || baseActivity == null) {
            return;
        }
        // noticeCount is set inline to the list size. A null or empty list posts NoticeEndEvent at
        // once.
        if (event.banner.notices == null || (noticeCount = event.banner.notices.size()) <= 0) {
            EventBus.getDefault().postSticky(new NoticeEndEvent());
            return;
        }
        // only notices inside their time window are shown; the end event follows the last dismissal,
        // or is sent at once when none is shown
        for (NoticeBundle.Notice notice : event.banner.notices) {
            // Both bounds are strict and compared with AppController time. Example: three notices
            // with one out of its window give noticeCount 2, so the end event is posted when
            // shownCount reaches 2.
            if (AppController.get().getSystemCurrentTime() > notice.startTime
                    && AppController.get().getSystemCurrentTime() < notice.endTime) {
                DialogUtils.showSingleButtonDialog(
                        baseActivity,
                        notice.title,
                        notice.content,
                        "知道了",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                shownCount++;
                                if (shownCount >= noticeCount) {
                                    EventBus.getDefault().postSticky(new NoticeEndEvent());
                                }
                            }
                        }
                );
            } else {
                noticeCount--;
            }
        }
        // Handles the case where every notice was outside its window, because then no dismissal
        // will ever post the end event.
        if (noticeCount <= 0) {
            EventBus.getDefault().postSticky(new NoticeEndEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateEvent(UpdateHolder updateHolder) {
        if (activity == null) return;
        // A prompt appears only when an update exists, the version is newer and the update is
        // forced, and the app is not offline. Any update dialog still on screen is replaced.
        if (updateHolder.hasUpdate && updateHolder.update.hasUpdate && !AppConfig.offlineMode && updateHolder.update.forceUpdate) {
            // Only one update dialog is kept, and the reference lets the next event dismiss it.
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = DialogUtils.showUpdateDialog(activity, updateHolder.update);
        }
        // In offline mode the sticky update event is kept, so a later subscriber still receives
        // it.
        if (!AppConfig.offlineMode) {
            EventBus.getDefault().removeStickyEvent(updateHolder);
        }
    }
}
