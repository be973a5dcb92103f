/*
 * Runs the home screen as an MVP view. It builds a HomeController that owns the list, the header
 * and the match dialogs, starts the presenter's loads in initViews, and passes most presenter
 * callbacks and EventBus events on to that controller. A room is entered by two routes: a search
 * dialog whose onSubmit hands the room code to RoomEntry, and a room-server reply whose address
 * goes to SocketManager. Failures post ToggleState, which this same fragment receives so that it
 * hides its loading dialog. A chain of select dialogs walks a new player through a guide and
 * reports each answer to the presenter with updateProgress.
 */
package com.zenmelin.lrs.module.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import kotlin.Unit;

import com.google.protobuf.MessageLite;
import com.zenmelin.app.chat.event.ConnectionStatusEvent;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.BaseLazyMvpFragment;
import com.zenmelin.lrs.event.AvatarUpdateEvent;
import com.zenmelin.lrs.event.BannerEvent;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.CreateRoomEvent;
import com.zenmelin.lrs.event.DayTaskClosedEvent;
import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.event.GameStateEvent;
import com.zenmelin.lrs.event.GuideFinishEvent;
import com.zenmelin.lrs.event.JoinRoomEvent;
import com.zenmelin.lrs.event.LoginRewardDrawEvent;
import com.zenmelin.lrs.event.NewChatMessageEvent;
import com.zenmelin.lrs.event.NewDynamicMessageEvent;
import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.event.NewGroupChatMessageEvent;
import com.zenmelin.lrs.event.NewMessageEvent;
import com.zenmelin.lrs.event.NewVersionEvent;
import com.zenmelin.lrs.event.RewardReceivedEvent;
import com.zenmelin.lrs.event.SearchRoomRequestEvent;
import com.zenmelin.lrs.event.TaskRefreshEvent;
import com.zenmelin.lrs.event.TaskRewardEvent;
import com.zenmelin.lrs.event.ToggleState;
import com.zenmelin.lrs.event.ValueHolder;
import com.zenmelin.lrs.event.VideoRouteGuideFinishEvent;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.HomeLimits;
import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.http.result.LuckyWheelConfig;
import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.LocationUploader;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.reward.AdState;
import com.zenmelin.lrs.manager.reward.RewardVideoDTO;
import com.zenmelin.lrs.manager.reward.RewardVideoManager;
import com.zenmelin.lrs.module.basic.VideoActivity;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.family.FamilyGroupChatActivity;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.crime.CrimeMainActivity;
import com.zenmelin.lrs.module.game.draw.DrawMainActivity;
import com.zenmelin.lrs.module.game.help.WFKillMainHelpActivity;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.home.contract.MainContract;
import com.zenmelin.lrs.module.home.presenter.HomePresenter;
import com.zenmelin.lrs.module.home.v3.HomeBadge;
import com.zenmelin.lrs.module.home.v3.HomeController;
import com.zenmelin.lrs.module.index.HomeActivity;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.dialog.SearchRoomDialog;
import com.zenmelin.share.ShareHelper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.AppLogger;

import io.rong.imlib.RongIMClient;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @name 首页
 */
public class HomeFragment extends BaseLazyMvpFragment<MainContract.MainPresenter> implements kotlin.jvm.functions.Function2<Integer, HomeLimits.HomeLimitConfig, Unit>,
        MainContract.MainView, SearchRoomDialog.SearchListener {
    /**
     * Uptime in milliseconds of the last notification sound. The chat, group chat and dynamic
     * handlers all read and write it, so one sound silences the others for the next second. It
     * starts at 0, so the first qualifying message plays once uptime is past one second.
     */
    private long lastNotifyTime = 0L;

    /**
     * Built in initViews and used by most callbacks below. Handlers that call it without a null
     * check depend on initViews having run first.
     */
    private HomeController homeController;
    private View luckyEntryView;
    /**
     * animView plays mAnimation from onResume and clears it in onPause. The animation is loaded
     * once in initViews and reused on every resume.
     */
    private ImageView animView;
    private Animation mAnimation;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        luckyEntryView = view.findViewById(ResourceHelper.getId("btnLuckyEntry"));
        animView = (ImageView) view.findViewById(ResourceHelper.getId("animView"));
        // The controller gets the fragment, its activity and the presenter cast to
        // MainContract.MainPresenter, so it can reach both sides. It must exist before
        // initListeners calls setupListeners.
        homeController = new HomeController(this, activity, (MainContract.MainPresenter) presenter);
        homeController.setupRecyclerView(view);

        mAnimation = AnimationUtils.loadAnimation(context, ResourceHelper.getAnim("lucky_enter_alpha"));

        ((MainContract.MainPresenter) presenter).loadHelpVideo();
        ((MainContract.MainPresenter) presenter).loadBagpack();
        ((MainContract.MainPresenter) presenter).loadRewardItems();
        ((MainContract.MainPresenter) presenter).loadChatBubbles();
        ((MainContract.MainPresenter) presenter).reportDevice();
        ((MainContract.MainPresenter) presenter).loadFamilyInfo();
        ((MainContract.MainPresenter) presenter).loadHomeUsers();

        // The reward video manager and the share platforms are set up with the fragment context
        // after the presenter loads have been started.
        RewardVideoManager.obtain().init(context, true);
        ShareHelper.INSTANCE.initPlatforms(context);
    }

    @Override
    public void onStart() {
        // Each start asks the presenter to refreshState, and onStop below calls the presenter's
        // onRefresh.
        super.onStart();
        ((MainContract.MainPresenter) presenter).refreshState();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((MainContract.MainPresenter) presenter).onRefresh();
    }

    /**
     * initData and loadData stay empty; all loading starts from initViews and the lifecycle
     * callbacks.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initListeners() {
        homeController.setupListeners();
        // Tapping the lucky entry only requests the lucky configuration. onLuckyWheel opens the
        // wheel when success, config and config.data are all present, and otherwise shows the
        // reason as a toast.
        luckyEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainContract.MainPresenter) presenter).loadLuckyConfig();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the presenter refreshes its state, the task reward, expired head wear and
        // unread dynamics. The fragment then subscribes to AdState again and restarts the entry
        // animation that onPause clears.
        AppLogger.logTagged("HomeFragment", "onResume");
        ((MainContract.MainPresenter) presenter).onResume();
        ((MainContract.MainPresenter) presenter).checkTaskReward();
        ((MainContract.MainPresenter) presenter).clearExpiredHeadWear();
        ((MainContract.MainPresenter) presenter).loadUnreadDynamic();

        AdState.INSTANCE.subscribe(this);
        animView.startAnimation(mAnimation);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The header layout can be null, so its countdown is cancelled only when the layout
        // exists. This happens on every pause.
        if (homeController.getHeaderLayout() != null) {
            homeController.getHeaderLayout().cancelCountDown();
        }

        AppLogger.logTagged("HomeFragment", "onPause");
        animView.clearAnimation();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true tells the base class to use EventBus. All the @Subscribe methods below
        // need that registration to receive events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayout("fragment_home_v3");
    }

    @Override
    public String getPageName() {
        return "HomeFragment";
    }

    @Override
    protected MainContract.MainPresenter createPresenter() {
        // The presenter is created with this fragment as its view, so the MainView callbacks below
        // are how the presenter reaches back.
        return new HomePresenter(this);
    }

    @Override
    public void onLoginValidated(Auth.SValidateLogin result) {
        homeController.resetHeader();
    }

    @Override
    public void onMessage(MessageLite message, boolean match) {
        // Match results go to the controller with their match flag, but only once the controller
        // exists.
        if (homeController != null)
            homeController.onMatchResult(message, match);
    }

    @Override
    public void onStatus(boolean success, String msg) {
        // A failed status shows a match-failure toast, cancels the search timeout and posts
        // ToggleState. onHideLoadingEvent in this fragment turns that into hideLoading.
        if (!success) {
            showToast("匹配失败");
            hideSearchDialog();
            EventBus.getDefault().post(new ToggleState());
        }
    }

    @Override
    public void onRoomSearchFailed() {
        // Does the same clean-up as a failed status, in a different order, with a room-search
        // failure toast.
        EventBus.getDefault().post(new ToggleState());
        hideSearchDialog();
        showToast("房间搜索失败");
    }

    @Override
    public void onRoomSearch(Room.SRoomSearch result) {
        hideSearchDialog();
        // ToggleState(true) is still a ToggleState, so onHideLoadingEvent hides the loading dialog
        // here as well.
        EventBus.getDefault().post(new ToggleState(true));

        String enterPwd = result.getPwd();
        String enterRoom = result.getRoomNo();
        // The dialog attaches to the top activity from ActivityStack, so it appears over whatever
        // screen is in front. It falls back to this fragment's activity when the stack returns
        // null.
        AppCompatActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity == null) {
            activity = this.activity;
        }

        // The room number and password that were found prefill the dialog, with 1 and the result's
        // type number as the last two arguments. The dialog's listener is this fragment, so its
        // onSubmit and onClose come back here.
        SearchRoomDialog dialog = new SearchRoomDialog(activity, enterRoom, enterPwd, 1,
                result.getType().getNumber());
        dialog.show();
        dialog.setListener(this);
    }

    @Override
    public void onUserLoaded(UserResponse.UserDetail user) {
        if (homeController != null) {
            homeController.resetHeader();
        }
    }

    @Override
    public void showMessageDot(boolean show) {
        // Tab index 2 carries the dot toggled here; showUpdateDot drives tab 0.
        if (activity != null && activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.setTabShowDot(2, show);
        }
    }

    @Override
    public void showUpdateDot(boolean show) {
        // One flag drives both the Settings badge in the header and the dot on tab 0 of
        // HomeActivity.
        if (homeController != null) {
            homeController.updateHeaderEntry(HomeBadge.Settings, show);
        }
        if (activity != null && activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.setTabShowDot(0, show);
        }
    }

    @Override
    public void onRoomServer(Home.SRoomServer result) {
        if (homeController != null) {
            // Any match dialog is dismissed first, whatever the reply.
            homeController.dismissMatchDialog();
        }

        // A room type that WolfHelper marks invalid shows an update-the-client toast and hides
        // loading. Any other type passes the server address and port to
        // SocketManager.setGameAddress.
        if (WolfHelper.isInvalidRoomType(result.getGameType(), result.getNumType())) {
            showToast("未知类型，更新最新客户端试试哦~~");
            hideLoading();
        } else {
            result.getRoomNo();
            String addr = result.getRoomSvrAddr();
            int port = result.getRoomSvrPort();
            SocketManager.setGameAddress(context, addr, port);
        }
    }

    @Override
    public io.reactivex.disposables.Disposable uploadLocation() {
        // Returns the Disposable from LocationUploader, so the caller can hold or dispose of the
        // upload.
        return LocationUploader.uploadLocation(activity);
    }

    @Override
    public void onDestroyView() {
        // Controller callbacks are removed and the search timeout is cancelled before
        // super.onDestroyView runs.
        homeController.removeAllCallbacks();
        hideSearchDialog();
        super.onDestroyView();
    }

    @Override
    public void showLoading(String message) {
        // Always uses the non-cancelable form of showLoadingDialog.
        showLoadingDialog(message, false);
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelable) {
        // Picks the front activity, or this fragment's activity when the stack has none. If that
        // activity is finishing, no dialog is shown and loadingDialog keeps its earlier value.
        Activity top = ActivityStack.getInstance().getTopBaseActivity();
        if (top == null) {
            top = activity;
        }

        if (!top.isFinishing()) {
            // The countdown passed is 10 * 1000L, which is 10 000 ms. The dialog's single button
            // only dismisses it.
            loadingDialog = DialogUtils.showCountdownButtonDialog(top, message, "取消", 10 * 1000L,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    public void showContent() {
        // Resets the controller's schedule timeout.
        homeController.resetScheduleTimeout();
    }

    /**
     * The guide was already read, so nothing is left to show: the loading dialog goes.
     */
    public void showEmptyRoomHint() {
        hideLoading();
    }

    /**
     * A first start with no first-enter reward goes on to the new-player guide.
     */
    public void onFirstEnterSkipped() {
        showNewPlayerGuide();
    }

    public void hideSearchDialog() {
        // Cancels the controller's timeout and does nothing else in this method itself.
        homeController.cancelTimeout();
    }

    @Override
    public void onSubmit(int gameSvrID, int numType, String code, String pwd, int type) {
        // Reached from a SearchRoomDialog listener, or from onSearchRoomEvent with gameSvrID 0.
        // RoomEntry.enterRoom does the actual entering.
        RoomEntry.enterRoom(this, gameSvrID, numType, code, pwd, type);
    }

    @Override
    public void onClose() {
        // Closing the search dialog asks the presenter to refresh local data, which is skipped
        // while presenter is null.
        if (presenter != null)
            ((MainContract.MainPresenter) presenter).refreshLocalData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserEvent(AvatarUpdateEvent event) {
        ((MainContract.MainPresenter) presenter).loadUserDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideLoadingEvent(ToggleState event) {
        // Every ToggleState ends here in hideLoading, including those posted by onStatus,
        // onRoomSearchFailed and onRoomSearch.
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        // New messages, and new follows below, only refresh the red dot through the presenter.
        if (presenter != null)
            ((MainContract.MainPresenter) presenter).refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewChatMessageEvent(NewChatMessageEvent event) {
        // No sound plays while the top activity is the chat screen or one of the three game
        // screens.
        BaseActivity top = ActivityStack.getInstance().getTopBaseActivity();
        if (top instanceof ChatActivity || top instanceof WFKillMainActivity || top instanceof DrawMainActivity
                || top instanceof CrimeMainActivity) {
            return;
        } else {
            // A sound plays only when the chat flag is set and more than 1000 ms have passed since
            // the last sound. For example, with the last sound at uptime 5000 ms, a message at
            // 5800 gives 800 and stays silent, while one at 6100 gives 1100, plays, and stores
            // 6100.
            if (ProfileStorageUtil.isChatMessageFlag()
                    && SystemClock.uptimeMillis() - lastNotifyTime > 1000L) {
                GameSoundManager.playSoundDefault(35);
                lastNotifyTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGroupChatMessageEvent(NewGroupChatMessageEvent event) {
        BaseActivity top = ActivityStack.getInstance().getTopBaseActivity();
        // Group messages also stay silent on the family group chat screen.
        if (top instanceof ChatActivity || top instanceof WFKillMainActivity || top instanceof DrawMainActivity
                || top instanceof CrimeMainActivity || top instanceof FamilyGroupChatActivity) {
            // 如果是在游戏中或者聊天界面不播放
            return;
        } else {
            // Here the sound plays when isGroupMessageFlag returns false, under the same
            // one-second window and shared timestamp.
            if (!ProfileStorageUtil.isGroupMessageFlag()
                    && SystemClock.uptimeMillis() - lastNotifyTime > 1000L) {
                GameSoundManager.playSoundDefault(35);
                lastNotifyTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewDynamicMessageEvent(NewDynamicMessageEvent event) {
        BaseActivity top = ActivityStack.getInstance().getTopBaseActivity();
        if (top instanceof ChatActivity || top instanceof WFKillMainActivity || top instanceof DrawMainActivity
                || top instanceof CrimeMainActivity) {
            return;
        } else {
            // Uses the same window, so a dynamic message that arrives right after a chat sound
            // stays silent because lastNotifyTime is shared.
            if (ProfileStorageUtil.isDynamicMessageFlag()
                    && SystemClock.uptimeMillis() - lastNotifyTime > 1000L) {
                GameSoundManager.playSoundDefault(35);
                lastNotifyTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFollowEvent(NewFollowEvent event) {
        if (presenter != null)
            ((MainContract.MainPresenter) presenter).refreshRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewVersionEvent(NewVersionEvent event) {
        // A new version event makes the presenter reload device data.
        if (presenter != null)
            ((MainContract.MainPresenter) presenter).loadDeviceData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchRoomEvent(JoinRoomEvent event) {
        // Joining by event reuses onSubmit with gameSvrID 0 and the event's number type, code,
        // password and type.
        onSubmit(0, event.numType, event.code, event.pwd, event.type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchRoomEvent(GuideFinishEvent event) {
        if (homeController != null) {
            // Guide-finish events go to the controller's onRoomEvent, and game-state events below
            // go to onSeatEvent.
            homeController.onRoomEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiteGameMatchEvent(GameStateEvent event) {
        if (homeController != null) {
            homeController.onSeatEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRewardWatchVideoDrawEvent(RewardVideoDTO event) {
        // Reward video results go to the presenter's handleRewardVideo.
        if (presenter != null) {
            ((MainContract.MainPresenter) presenter).handleRewardVideo(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchRoomRequestEvent(SearchRoomRequestEvent event) {
        AppCompatActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity == null) {
            activity = this.activity;
        }

        // A search requested by event opens an empty dialog: no room or password, with 0 and -1 as
        // the last two arguments.
        SearchRoomDialog dialog = new SearchRoomDialog(activity, null, null, 0, -1);
        dialog.show();
        dialog.setListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateRoomRequestEvent(CreateRoomEvent event) {
        if (homeController != null) {
            homeController.onMessageEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBannerEvent(BannerEvent event) {
        // The sticky subscription also delivers a BannerEvent posted before registration. Removing
        // it stops it from being delivered again on a later registration. After that, the header
        // tasks refresh and the controller may show its reward dialog.
        EventBus.getDefault().removeStickyEvent(event);
        if (homeController != null) {
            homeController.refreshHeaderTasks();
            homeController.showRewardDialogIfNeeded();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDecorationEvent(ValueHolder event) {
        // Receives the ValueHolder that onBackpackLoaded posts with the in-use decor icon, and
        // shows it in the header.
        homeController.showHeaderMessage(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDimondUpdateEvent(DiamondUpdateEvent event) {
        // Diamond updates hide the header badge and coin updates show it. onBackpackLoaded posts
        // both, diamond first.
        homeController.hideHeaderBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinUpdateEvent(CoinUpdateEvent event) {
        homeController.showHeaderBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardReceivedEvent(RewardReceivedEvent event) {
        if (homeController != null) {
            homeController.refreshTaskEntry();
        }
    }

    /**
     * DayTaskClosedEvent and TaskRewardEvent both make the presenter check the task reward; the
     * TaskRewardEvent handler also clears its sticky copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckTaskRewardEvent(DayTaskClosedEvent event) {
        ((MainContract.MainPresenter) presenter).checkTaskReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishVideoRouteGuideEvent(VideoRouteGuideFinishEvent event) {
        // Finishing the video route guide continues with the help guide at progress 3.
        showHelpGuide(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadAccept(ConnectionStatusEvent event) {
        // Only a CONNECTED status from the IM connection refreshes the red dot; any other status
        // is ignored.
        if (event.getStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (presenter != null)
                ((MainContract.MainPresenter) presenter).refreshRedDot();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRewardClickEvent(TaskRefreshEvent event) {
        // Clears any sticky copy of the TaskRefreshEvent before hiding the header notice.
        EventBus.getDefault().removeStickyEvent(event);
        if (homeController != null) {
            homeController.hideHeaderNotice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRewardDrawEvent(LoginRewardDrawEvent event) {
        if (homeController != null) {
            homeController.dismissDayTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckTaskRewardEvent(TaskRewardEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        ((MainContract.MainPresenter) presenter).checkTaskReward();
    }

    @Override
    public void onNewUser() {
        ((MainContract.MainPresenter) presenter).loadNewUserReward();
    }

    @Override
    public void onApResult(LootDrawResult r) {
        // The loot draw result is handed to the controller as the first-enter reward.
        if (homeController != null) {
            homeController.onFirstEnterReward(r);
        }
    }

    @Override
    public void onMapResult(ApiResult<Map<String, Integer>> r) {
        if (homeController != null) {
            homeController.onZoneSwitchResult(r);
        }
    }

    @Override
    public void onScorePunish(Home.SScorePunish data) {
        // These three server pushes are reposted as sticky events, so a subscriber that registers
        // later still receives the latest one of each type.
        EventBus.getDefault().postSticky(data);
    }

    @Override
    public void onBroadcast(Home.SBroadcast data) {
        EventBus.getDefault().postSticky(data);
    }

    @Override
    public void onScoreChange(Home.SScoreChange data) {
        EventBus.getDefault().postSticky(data);
    }

    @Override
    public void onFamilyInfoChanged() {
        ((MainContract.MainPresenter) presenter).loadFamilyInfo();
    }

    @Override
    public void showReconnectDialog() {
        // The dialog's only button dismisses it and asks SocketManager to connect to the game
        // using AppController's context.
        DialogUtils.showSingleButtonDialog(activity, "提示", "是否重连上次的房间", "重新进入", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SocketManager.connectGame(AppController.getContext());
            }
        });
    }

    @Override
    public void refreshDailyEntry() {
        if (homeController != null) {
            homeController.refreshDailyEntry();
        }
    }

    @Override
    public void updateTaskEntry(boolean enable) {
        if (homeController != null) {
            homeController.updateTaskEntry(enable);
        }
    }

    @Override
    public void showHeadWear() {
        // Reads the head wear from the session user and shows it in the header, the same way
        // onUpdateDecorationEvent does.
        User user = UserSession.getInstance().getUser();
        homeController.showHeaderMessage(user.headWear);
    }

    @Override
    public void showNewPlayerGuide() {
        // The relogin flag is cleared every time the guide is entered.
        ProfileStorageUtil.setReloginFlag(false);
        // The value from getPlatform selects the guide step; values outside 0 to 8 show nothing.
        final int progress = UserSession.getInstance().getPlatform();
        // 按新手引导进度弹出对应的引导
        switch (progress) {
            case 0:
                // Both answers to the age question record updateProgress(1, 1 or 0) and move on to
                // the player choice.
                DialogUtils.showSelectDialog(activity, false, "你的年龄是多少", "16岁以上", "16岁以下",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((MainContract.MainPresenter) presenter).updateProgress(1, 1);
                                showNewPlayerChoice();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((MainContract.MainPresenter) presenter).updateProgress(1, 0);
                                showNewPlayerChoice();
                            }
                        });
                break;
            case 1:
                showNewPlayerChoice();
                break;
            case 2:
                showIdentityVideoGuide();
                break;
            case 3:
                showHelpGuide(progress);
                break;
            // Values 3 to 8 open the help guide with the progress value. For example, 4 opens it
            // with guide 4, whose accept branch skips updateProgress.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                showHelpGuide(progress);
                break;
        }
    }

    @Override
    public void onBackpackLoaded(BagpackResponse.Backpack backpack) {
        // The first decor with inUse set becomes the session head wear and is broadcast as a
        // ValueHolder, and the loop stops there. With no in-use decor, the head wear is left as it
        // was.
        for (BagpackResponse.ItemsSimple itemsSimple : backpack.decors) {
            if (itemsSimple.inUse) {
                UserSession.getInstance().setHeadWear(itemsSimple.icon);
                ValueHolder holder = new ValueHolder();
                holder.setValue(itemsSimple.icon);
                EventBus.getDefault().post(holder);
                break;
            }
        }

        // 保存背包数据
        UserSession.getInstance().getStorage().load(backpack);
        // The backpack is stored first; then the diamond and coin events are posted, in that
        // order.
        EventBus.getDefault().post(new DiamondUpdateEvent());
        EventBus.getDefault().post(new CoinUpdateEvent());

        // 收到背包返回之后，刷新用户数据
        if (homeController != null) {
            homeController.resetHeader();
        }
    }

    @Override
    public void onAdStateReset() {
        // When AdState is reset, the fragment subscribes again, as it does in onResume.
        AdState.INSTANCE.subscribe(this);
    }

    @Override
    public void onListLoaded(List<FollowHelper.FollowUser> list) {
        // The discover list goes to the header only when both the controller and its header layout
        // exist; onListEmpty handles the empty case.
        if (homeController != null && homeController.getHeaderLayout() != null) {
            homeController.getHeaderLayout().setDiscoverItems(list);
        }
    }

    @Override
    public void onLuckyWheel(boolean success, String reason, LuckyWheelConfig config) {
        if (success && config != null && config.data != null) {
            // Opens the wheel with the config's wheel and extra data.
            LuckyWheelActivity.start(activity, config.data.wheel, config.data.extra);
        } else {
            showToast(reason);
        }
    }

    @Override
    public void onListEmpty() {
        if (homeController != null && homeController.getHeaderLayout() != null) {
            homeController.getHeaderLayout().onHeaderEmpty();
        }
    }

    /**
     * 6人单身份视频引导
     */
    private void showIdentityVideoGuide() {
        // Answering yes plays the stored video item. Answering no goes to help guide 3 and records
        // updateProgress(3, 0).
        DialogUtils.showSelectDialog(activity, false, "观看6人单身份视频教学", "是", "否", new DialogInterface
                .OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                NewsResult.NewsItem item = ProfileStorageUtil.getVideoItem();
                // When storage holds no video item, a default item with a fixed image, title and
                // video address is built instead.
                if (item == null) {
                    item = new NewsResult.NewsItem();
                    item.headImage = "http://cdn.example/lrs/guide/lrs16/sign.png";
                    item.title = "六人单身份局";
                    item.url = "http://cdn.example/lrs/guide/lrs16/video.mp4";
                }

                VideoActivity.start(activity, item, true);
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showHelpGuide(3);
                ((MainContract.MainPresenter) presenter).updateProgress(3, 0);
            }
        });
    }

    /**
     * 玩过狼人吗？ 是否新玩家选择
     */
    private void showNewPlayerChoice() {
        // Choosing 萌新 records updateProgress(2, 1), shows the identity video guide and tracks
        // new_player. Choosing 玩过 records updateProgress(2, 0), tracks old_player and ends the
        // chain.
        DialogUtils.showSelectDialog(activity, false, "完全没接触过狼人游戏吗", "萌新", "玩过", new DialogInterface
                .OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((MainContract.MainPresenter) presenter).updateProgress(2, 1);
                showIdentityVideoGuide();
                AnalyticsEvents.trackFirstInPlayerType("new_player");
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((MainContract.MainPresenter) presenter).updateProgress(2, 0);
                AnalyticsEvents.trackFirstInPlayerType("old_player");
            }
        });
    }

    /**
     * 6人单身份明牌局问答引导
     */
    private void showHelpGuide(final int guide) {
        // The new-guide-match flag is set before the dialog appears, whatever the answer.
        ProfileStorageUtil.setNewGuideMatch(true);
        DialogUtils.showSelectDialog(activity, false, "观看6人单身份明牌局问答引导", "是", "否", new DialogInterface
                .OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                WFKillMainHelpActivity.start(activity);
                // Guide 4 skips the progress update on accept, while any other value records
                // updateProgress(4, 1). Declining always records updateProgress(4, 0).
                if (guide != 4) {
                    ((MainContract.MainPresenter) presenter).updateProgress(4, 1);
                }
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((MainContract.MainPresenter) presenter).updateProgress(4, 0);
            }
        });
    }

    @Override
    public Unit invoke(Integer page, HomeLimits.HomeLimitConfig config) {
        // This is the Function2 entry: it hands the page and limit config to the header's
        // setRewardInfo when both the controller and the header layout exist.
        if (homeController != null && homeController.getHeaderLayout() != null) {
            homeController.getHeaderLayout().setRewardInfo(page, config);
        }
        return null;
    }
}
