/*
 * Runs the home screen for a logged-in user. start() registers with SocketManager, opens the
 * socket and fires one-off uploads and preloads. onLoginValidated and onResponse then turn server
 * pushes into protobuf objects and pass them to MainContract.MainView, EventBus or app singletons.
 * Most other methods start one HTTP or model request through RxJava on the io scheduler, deliver
 * the reply on the main thread, and often hand the Disposable to attach. State is shared through
 * ProfileStorageUtil flags, the UserSession user, GameState and LiveGame: applyCard writes the
 * guide flags that canApply and canApplyGameType read, and refreshRedDot merges stored flags with
 * live chat and mail counts.
 */
package com.zenmelin.lrs.module.home.presenter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import kotlin.Pair;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.event.CreateRoomEvent;
import com.zenmelin.lrs.event.DynamicUnReadEvent;
import com.zenmelin.lrs.event.FamilyStateEvent;
import com.zenmelin.lrs.event.GameStateEvent;
import com.zenmelin.lrs.event.GuideFinishEvent;
import com.zenmelin.lrs.event.NewMomentEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.LrsHttpClient;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.http.body.AttachmentBody;
import com.zenmelin.lrs.http.body.GuideBody;
import com.zenmelin.lrs.http.body.NoteBody;
import com.zenmelin.lrs.http.body.UserProfileBody;
import com.zenmelin.lrs.http.result.AdRewardResponse;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.BalanceResult;
import com.zenmelin.lrs.http.result.BubbleConfigResult;
import com.zenmelin.lrs.http.result.FamilyResponse;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LuckyWheelConfig;
import com.zenmelin.lrs.http.result.MissionStatusResult;
import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.http.support.LoginCallback;
import com.zenmelin.lrs.http.support.ResponseUtil;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.AudioMixManager;
import com.zenmelin.lrs.manager.BackpackManager;
import com.zenmelin.lrs.manager.BannerNoticeManager;
import com.zenmelin.lrs.manager.Channel;
import com.zenmelin.lrs.manager.ChatBubbleCache;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.OnlineConfigManager;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.manager.SessionCounter;
import com.zenmelin.lrs.manager.UpdateManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.reward.AdState;
import com.zenmelin.lrs.manager.reward.RewardVideoDTO;
import com.zenmelin.lrs.module.basic.Marker;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.help.WolfQuestionBank;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.live.LiveMainActivity;
import com.zenmelin.lrs.module.game.live.data.LiveFinishWrap;
import com.zenmelin.lrs.module.game.live.data.LiveRoomList;
import com.zenmelin.lrs.module.game.live.dialog.LiveRecommendDialog;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomFinishActivity;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.module.home.contract.MainContract;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.lrs.module.home.model.RewardItem;
import com.zenmelin.lrs.module.home.model.RoomModel;
import com.zenmelin.lrs.module.present.EasyPresentManager;
import com.zenmelin.lrs.service.LiveController;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DeviceInfoUtil;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.JsonPreloader;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.dialog.checkin.WeeklyCheckInManager;
import com.zenmelin.lrs.widget.floatingview.FloatingViewManager;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.task.TaskScheduler;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.ListUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the home screen. It opens the home socket, handles push codes from the channel,
 * and drives the view through MainContract.MainView. Many callbacks return early when
 * isViewDetached() is true, that is when no view is attached.
 */
public class HomePresenter extends BasePresenter implements LoginCallback, ResponseCallback, MainContract.MainPresenter {

    /**
     * Wall-clock millis of the last five-minute refresh in onResume. It starts at 0, so the first
     * onResume always refreshes, because the current time is far past 300000 ms.
     */
    private long lastRefreshTime = 0;

    @Override
    protected BaseModel createModel() {
        // Delegates to createMainModel. Every getModel() cast to MainContract.MainModel in this
        // class depends on that method returning a MainModel.
        return createMainModel();
    }

    public HomePresenter(MainContract.MainView view) {
        super(view);
    }

    @Override
    public void start() {
        // Both listeners are added before connect is called, so this presenter is already
        // registered when the new connection starts sending. detach removes the same two
        // listeners.
        SocketManager.getInstance().addHttpStatusListener(this);
        SocketManager.getInstance().addHttpListener(this);

        // The socket URL and the logic port are read fresh on each start, so values changed in
        // ServerAddressManager or stored settings take effect on the next start.
        String socketUrl = ServerAddressManager.getInstance().getSocketUrl();
        int appSettingsPort = ProfileStorageUtil.getAppSettingsLogicPort();

        // The session token and the stored user secret key are passed on each connect. The second
        // argument is passed as null.
        SocketManager.getInstance().connect(
                AppController.getContext(),
                null,
                UserSession.getInstance().getToken(),
                ProfileStorageUtil.getUserSecretKey(),
                socketUrl,
                appSettingsPort);

        // uploadLocation on the view returns a subscription that is handed to attach, so its
        // lifetime is tied to this presenter.
        if (null != getView()) {
            attach(((MainContract.MainView) getView()).uploadLocation());
        }
        // Notices and the update check are fetched here. loadDeviceData later reads
        // UpdateManager's force-update flag to show the update dot.
        BannerNoticeManager.getInstance().fetchNotices();
        UpdateManager.getInstance().checkUpdate();
        // A new user gets onNewUser, and the relogin check is then skipped. Only a user who is not
        // new and has the relogin flag set gets showNewPlayerGuide at this point.
        if (ProfileStorageUtil.isUserStateNew()) {
            ((MainContract.MainView) getView()).onNewUser();
        } else {
            if (ProfileStorageUtil.isReloginFlag()) {
                ((MainContract.MainView) getView()).showNewPlayerGuide();
            }
        }
        // Runs once per start. uploadAvatar itself decides whether there is anything to upload.
        uploadAvatar();
        preloadData();
        // The IM client logs in with the session key prefixed by AppConfig.prefixWithEnv, not with
        // the raw key.
        ChatManager.getInstance().getImClient().login(
                AppConfig.prefixWithEnv(UserSession.getInstance().getSessionKey())
        );
    }

    @SuppressLint("CheckResult")
    private static void preloadData() {
        // Static and keeps no presenter state, so it can run before or without an attached view.
        // Each preload is started and not awaited here.
        JsonPreloader.preloadMissions();
        JsonPreloader.preloadMissionRefresh();
        JsonPreloader.preloadProvinces();
        EasyPresentManager.getInstance().refreshGifts();
    }

    @Override
    public void onResume() {
        // Throttles device data and lock info to one load per 300000 ms, which is 5 * 60 * 1000.
        // For example, a resume 120000 ms after the last refresh skips both loads, and one 300000
        // ms later runs them and resets lastRefreshTime.
        if (System.currentTimeMillis() - lastRefreshTime >= 5 * 60 * 1000) {
            loadDeviceData();
            loadLockInfo();
            lastRefreshTime = System.currentTimeMillis();
        }
        // refreshDailyEntry runs 200 ms later on the main handler. The view is checked again inside
        // the Runnable because it may be gone by then.
        TaskScheduler.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    ((MainContract.MainView) getView()).refreshDailyEntry();
                }
            }
        }, 200);
        // The red dot is recomputed on every resume, unlike the throttled loads above.
        if (!isViewDetached()) {
            refreshRedDot();
        }
    }

    private void loadLockInfo() {
        // There is no observeOn, so both consumers run on an io thread. The boolean result is only
        // logged and does not reach the view.
        attach(((MainContract.MainModel) getModel()).observeStatus()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        AppLogger.logTagged("HomePresenter", "锁场信息获取成功：" + aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLogger.logTagged("HomePresenter", "锁场信息获取异常:" + throwable);
                    }
                }));
    }

    /**
     * Protected, so a subclass can return another MainContract.MainModel. This class builds a
     * RoomModel.
     */
    protected MainContract.MainModel createMainModel() {
        return new RoomModel();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onLoginValidated(Auth.SValidateLogin validateLogin) {
        // A null validation or a detached view ends the call before any GameState or LiveGame
        // state is read or changed.
        if (isViewDetached() || null == validateLogin) {
            return;
        }

        // A positive room id while no game is running sends the view to showReconnectDialog, and
        // nothing else happens. The mail flag and red dot are not updated on this path.
        if (validateLogin.hasRoomId() && validateLogin.getRoomId() > 0 && !GameState.getInstance().isRunning()) {
            AppLogger.logTagged("LRSRemoteClient", "has room id " + validateLogin.getRoomId());
            ((MainContract.MainView) getView()).showReconnectDialog();
        } else {
            // The skip-animation flag is consumed here. matchRoom runs once with the selected
            // frame's game type and player count, and then the flag is cleared.
            if (GameState.getInstance().isSkipAnimation()) {
                // The selected frame can be null. In that case no match request is sent, but the
                // skip flag is still cleared, so the flag is consumed only once either way.
                MenuEntry entry = GameState.getInstance().getSelectedFrame();
                if (null != entry) {
                    matchRoom(entry.gameType, entry.playerCount);
                }
                GameState.getInstance().setSkipAnimation(false);
            } else if (LiveGame.cache != null && !GameState.getInstance().isRunning()) {
                // A pending room (game type, room number) is joined once the login is validated
                Pair<Integer, String> cache = LiveGame.cache;
                // The cache is cleared only after a join. A cache with game type -1 or an empty
                // room number stays set and is checked again on the next validated login.
                if (cache.getFirst() != -1 && !TextUtils.isEmpty(cache.getSecond())) {
                    // forNumber returns null for an unknown number, and the join then falls back
                    // to Defined.GameType.LIVE.
                    Defined.GameType type = Defined.GameType.forNumber(cache.getFirst());
                    RoomEntry.joinRoom(type == null ? Defined.GameType.LIVE : type, cache.getSecond());
                    LiveGame.cache = null;
                }
            }
            ((MainContract.MainView) getView()).onLoginValidated(validateLogin);
            // The mail flag is written before refreshRedDot runs. A true newMail value therefore
            // forces the message dot on through the stored-flag check in refreshRedDot.
            ProfileStorageUtil.setHasNewEmail(validateLogin.getNewMail());
            refreshRedDot();
        }
    }

    @Override
    public void detach() {
        super.detach();
        AppLogger.logTagged("HomePresenter", "detach");
        // The connect listener and the push listener are removed here. super.detach runs first.
        SocketManager.getInstance().removeHttpStatusListener(this);
        SocketManager.getInstance().removeHttpListener(this);
    }

    @Override
    public void onResponse(int code, Resp.SResponse response) throws Exception {
        // Dispatches on the push code. Most branches need ResponseUtil.isOk and an attached view
        // before parsing response.getData() with the protobuf type for that code and passing the
        // result to the view. The mail, social and family codes skip the isOk check. A parse
        // failure throws out of this method, as its signature allows.
        if (code == ParseRegistryMap.ROOM_SROOM_INFO) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Room.SRoomInfo roomInfo = Room.SRoomInfo.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onMessage(roomInfo, true);
                }
            }
        } else if (code == ParseRegistryMap.AWL_ROOM_INFO) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Avalon.SRoomInfo roomInfo = Avalon.SRoomInfo.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onMessage(roomInfo, true);
                }
            }
        } else if (code == 6102) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    // Code 6102 is parsed as Draw.SRoomInfo and goes to the same onMessage
                    // overload family as the other room-info codes, each with true as the second
                    // argument.
                    Draw.SRoomInfo roomInfo = Draw.SRoomInfo.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onMessage(roomInfo, true);
                }
            }
        } else if (code == 2101) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    // Code 2101 carries a Csi.SRoomInfo.
                    Csi.SRoomInfo info = Csi.SRoomInfo.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onMessage(info, true);
                }
            }
        } else if (code == ParseRegistryMap.LIVE_ROOM_INFO) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Live.SRoomInfo info = Live.SRoomInfo.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onMessage(info, true);
                }
            }
        } else if (code == ParseRegistryMap.ROOM_SROOM_SEARCH) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Room.SRoomSearch search = Room.SRoomSearch.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onRoomSearch(search);
                }
            }
        } else if (code == ParseRegistryMap.HOME_SROOM_SERVER) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Home.SRoomServer server = Home.SRoomServer.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onRoomServer(server);
                }
            }
        } else if (code == ParseRegistryMap.HOME_SINVITE_MSG) {
            if (ResponseUtil.isOk(response)) {
                // The invite is posted on the EventBus regardless of isViewDetached(). It is
                // dropped only when WolfHelper rejects its game type and number type.
                Home.SInviteMsg msg = Home.SInviteMsg.parseFrom(response.getData());
                if (!WolfHelper.isInvalidRoomType(msg.getGameType(), msg.getNumType())) {
                    EventBus.getDefault().postSticky(msg);
                }
            }
        } else if (code == ParseRegistryMap.HOME_SDiamondRecharge) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Home.SDiamondRecharge dr = Home.SDiamondRecharge.parseFrom(response.getData());
                    // The currency becomes a string key and the balance is cast to int before
                    // AppUtils.dispatchUpdate. A balance above Integer.MAX_VALUE would wrap in
                    // that cast.
                    AppUtils.dispatchUpdate(String.valueOf(dr.getCurrency()), (int) dr.getBlance());
                }
            }
        } else if (code == ParseRegistryMap.HOME_SMailNotify) {
            // No payload is read. The stored mail flag alone makes refreshRedDot show the dot.
            ProfileStorageUtil.setHasNewEmail(true);
            refreshRedDot();
        } else if (code == ParseRegistryMap.SSocialMsg) {
            // Adds one to the stored unread count, for example 2 becomes 3. The two events are
            // posted on every push, whether or not a view is attached.
            ProfileStorageUtil.setDynamicUnreadMessage(ProfileStorageUtil.getDynamicUnreadMessage() + 1);
            refreshRedDot();
            EventBus.getDefault().post(new NewMomentEvent());
            EventBus.getDefault().post(new DynamicUnReadEvent());
        } else if (code == ParseRegistryMap.HOME_SFAMILY_INFO) {
            ((MainContract.MainView) getView()).onFamilyInfoChanged();
        } else if (code == ParseRegistryMap.ROOM_SScorePunish) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Home.SScorePunish sp = Home.SScorePunish.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onScorePunish(sp);
                }
            }
        } else if (code == 5107) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    // Code 5107 is parsed as Home.SScoreChange and forwarded to onScoreChange.
                    Home.SScoreChange sc = Home.SScoreChange.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onScoreChange(sc);
                }
            }
        } else if (code == 6216) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    // Code 6216 is parsed as Live.SLeaveRoom.
                    Live.SLeaveRoom sLeaveRoom = Live.SLeaveRoom.parseFrom(response.getData());
                    // The kick is handled only when both the room number matches the current
                    // LiveGame id and the user id equals this session's key. A leave event for
                    // another user or another room is ignored.
                    if (sLeaveRoom.getRoomNo().equals(LiveGame.instance.getGameId()) &&
                            sLeaveRoom.getUserId().equals(UserSession.getInstance().getSessionKey())) {
                        handleKickedFromRoom();
                    }
                }
            }
        } else if (code == 6200) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    // Code 6200 is parsed as Live.SLiveFinish.
                    Live.SLiveFinish sLiveFinish = Live.SLiveFinish.parseFrom(response.getData());
                    // Only the room number is compared, so any finish for the current room ends it
                    // for this user.
                    if (sLiveFinish.getRoomNo().equals(LiveGame.instance.getGameId())) {
                        handleLiveFinish(sLiveFinish);
                    }
                }
            }
        } else if (code == ParseRegistryMap.APP_SBroadcast) {
            if (ResponseUtil.isOk(response)) {
                if (!isViewDetached()) {
                    Home.SBroadcast sBroadcast = Home.SBroadcast.parseFrom(response.getData());
                    ((MainContract.MainView) getView()).onBroadcast(sBroadcast);
                }
            }
        }
    }

    /**
     * Tears down the current live room after this user is removed. The top activity and the voice
     * channel's published state choose how activities and the floating view are closed. With no
     * channel and no LiveMainActivity on top, none of the three branches runs, but the shared
     * cleanup below still runs.
     */
    private void handleKickedFromRoom() {
        Channel channelInfo = AgoraManager.obtain().getChannelInfo();
        if (ActivityStack.getInstance().getTopBaseActivity() instanceof LiveMainActivity) {
            AgoraManager.obtain().leaveChannel(true);
            ActivityStack.getInstance().finishAllExceptHome();
            // The floating view is detached from whatever activity is on top after
            // finishAllExceptHome has run.
            FloatingViewManager.getInstance().detachFromActivity(ActivityStack.getInstance().getTopBaseActivity());
        } else if (channelInfo != null && channelInfo.isPublished()) {
            // A published channel leaves the activity stack as it is. Only the floating view and
            // the channel are closed.
            FloatingViewManager.getInstance().detachFromActivity(ActivityStack.getInstance().getTopBaseActivity());
            AgoraManager.obtain().leaveChannel(true);
        } else if (channelInfo != null && !channelInfo.isPublished()) {
            // An unpublished channel detaches the floating view first, then leaves and finishes
            // every activity except home.
            FloatingViewManager.getInstance().detachFromActivity(ActivityStack.getInstance().getTopBaseActivity());
            AgoraManager.obtain().leaveChannel(true);
            ActivityStack.getInstance().finishAllExceptHome();
        }
        // The in-room check runs before LiveGame.reset, so it reads the room state from before the
        // reset.
        if (LiveGame.instance.isInRoom()) {
            ToastUtil.show("你已被踢出房间");
        }
        // The room controller can be null, for example when no room audio was ever set up, so the
        // check is needed before stopping mixed audio.
        final AudioMixManager mixManager = AgoraManager.obtain().getRoomController();
        if (mixManager != null) {
            mixManager.stopAll();
        }
        // The order is reset the live game, reconnect the home socket, then stop the live service.
        // handleLiveFinish ends with the same three steps.
        LiveGame.reset();
        SocketManager.connectHome(AppController.getContext());
        LiveController.getInstance().stopLive(AppController.getContext());
    }

    /**
     * Ends the current live room after a finish push. It first leaves the channel in every branch,
     * then picks the next screen from the user's role and the room kind.
     */
    private void handleLiveFinish(Live.SLiveFinish sLiveFinish) {
        Channel channelInfo = AgoraManager.obtain().getChannelInfo();
        if (ActivityStack.getInstance().getTopBaseActivity() instanceof LiveMainActivity) {
            // With LiveMainActivity on top, only the channel is left here. Closing activities
            // happens further down.
            AgoraManager.obtain().leaveChannel(true);
        } else if (channelInfo != null && channelInfo.isPublished()) {
            AgoraManager.obtain().leaveChannel(true);
            FloatingViewManager.getInstance().detachFromActivity(ActivityStack.getInstance().getTopBaseActivity());
        } else if (channelInfo != null && !channelInfo.isPublished()) {
            AgoraManager.obtain().leaveChannel(true);
            FloatingViewManager.getInstance().detachFromActivity(ActivityStack.getInstance().getTopBaseActivity());
            ActivityStack.getInstance().finishAllExceptHome();
        } else {
            // With no channel info and no LiveMainActivity on top, the channel is still left and
            // the floating view detached.
            AgoraManager.obtain().leaveChannel(true);
            FloatingViewManager.getInstance().detachFromActivity(ActivityStack.getInstance().getTopBaseActivity());
        }
        final AudioMixManager mixManager = AgoraManager.obtain().getRoomController();
        if (mixManager != null) {
            mixManager.stopAll();
        }
        // Live room and a viewer who is neither pending nor anchor leads to recommendations. Live
        // room and a pending or anchor user leads to the finish screen. A room that is not live
        // takes the first branch too, but only the wedding case acts there. For example, a live
        // anchor gets VoiceRoomFinishActivity, while a live viewer gets loadLiveRecommend.
        if ((!LiveGame.instance.isPending() && !LiveGame.instance.isCurrentUserAnchor()) || !LiveGame.isLiveGame()) {
            if (LiveGame.isLiveGame()) {
                loadLiveRecommend();
            } else if (LiveGame.isWeddingGame()) {
                // In a wedding room, a pending user gets a one-button dialog that closes all but
                // home on tap. Anyone else gets a toast and the activities close at once.
                if (LiveGame.instance.isPending()) {
                    DialogUtils.showSingleButtonDialog(ActivityStack.getInstance().getTopBaseActivity(),
                            "", "恭喜你们完成了这场难忘的婚礼！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityStack.getInstance().finishAllExceptHome();
                                }
                            });
                } else {
                    ToastUtil.showShort("当前房间已结束！");
                    ActivityStack.getInstance().finishAllExceptHome();
                }
            }
        } else {
            // Activities above home are closed first, so the finish screen starts from the home
            // activity that is now on top.
            ActivityStack.getInstance().finishAllExceptHome();
            // getLiveTime is multiplied by 1000L, so the product is a long. For example, 90
            // becomes 90000.
            VoiceRoomFinishActivity.start(ActivityStack.getInstance().getTopBaseActivity(), sLiveFinish.getLiveTime() * 1000L,
                    new LiveFinishWrap(sLiveFinish));
        }
        LiveGame.reset();
        SocketManager.connectHome(AppController.getContext());
        LiveController.getInstance().stopLive(AppController.getContext());
    }

    /**
     * Asks the server for 4 recommended live rooms. This subscription is not handed to attach.
     */
    private void loadLiveRecommend() {
        ApiClient.getApi().queryLiveRecommendList(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<LiveRoomList.RoomList>>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        // An error and an empty result both close any leftover room screen and
                        // show the same toast.
                        throwable.printStackTrace();
                        closeDialogIfNeeded();
                        ToastUtil.showShort("直播结束");
                    }

                    @Override
                    public void handleData(ApiResult<LiveRoomList.RoomList> response) {
                        // The list is treated as empty when the count is 0 or less or the rooms
                        // list is empty. A positive count with an empty list still counts as
                        // empty.
                        if (response.data.getCount() <= 0 || ListUtils.isEmpty(response.data.getRooms())) {
                            AppLogger.logDefault("没有找到更多的直播房间！");
                            closeDialogIfNeeded();
                            ToastUtil.showShort("直播结束");
                        } else {
                            // The dialog is built on the current top activity with the returned
                            // rooms.
                            LiveRecommendDialog dialog = new LiveRecommendDialog(
                                    ActivityStack.getInstance().getTopBaseActivity(), response.data.getRooms());
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Finishes every activity except home when the top activity implements Marker or when an
     * unpublished channel is still present. Otherwise it does nothing.
     */
    private void closeDialogIfNeeded() {
        Channel channelInfo = AgoraManager.obtain().getChannelInfo();
        boolean i = ActivityStack.getInstance().getTopBaseActivity() instanceof Marker
                || (channelInfo != null && !channelInfo.isPublished());
        if (i) {
            ActivityStack.getInstance().finishAllExceptHome();
        }
    }

    @Override
    public void refreshRedDot() {
        // combineLatest emits only after both the chat unread count and the email count have
        // emitted once, then recomputes on each new value from either source. With DROP, chat
        // counts that arrive faster than they are consumed are discarded.
        Flowable<Boolean> flowable = Flowable.combineLatest(
                ChatManager.getInstance().getMessenger().getUnreadCount().toFlowable(BackpressureStrategy.DROP),
                EmailManager.getInstance().countEmails(),
                new BiFunction<Integer, Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer chatUnread, Integer emailCount) throws Exception {
                        // SessionCounter is read at each combine rather than observed. For
                        // example, chat 0, email 0 and session 1 gives true, while all three at 0
                        // gives false.
                        return (chatUnread + emailCount + SessionCounter.getCount()) > 0;
                    }
                }
        );
        attach(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (isViewDetached()) {
                            return;
                        }
                        // A stored new-mail flag or a positive dynamic unread count forces the dot
                        // on, whatever the combined count says. Only when both are clear does the
                        // combined boolean decide.
                        if (ProfileStorageUtil.hasNewEmail() || ProfileStorageUtil.getDynamicUnreadMessage() > 0) {
                            ((MainContract.MainView) getView()).showMessageDot(true);
                        } else {
                            ((MainContract.MainView) getView()).showMessageDot(aBoolean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from either source are dropped, so the dot keeps its last shown
                    // state.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void checkTaskReward() {
        // Asks the server whether a task reward can be claimed and shows or hides the task entry.
        attach(ApiClient.getApi().getHasTaskReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<MissionStatusResult.MissionStatus>>() {
                    @Override
                    public void accept(ApiResult<MissionStatusResult.MissionStatus> missionStatusApiResult) throws Exception {
                        if (isViewDetached() || getView() == null) {
                            return;
                        }
                        // Null data and a false mission flag both hide the entry. Only data whose
                        // mission field is true shows it.
                        if (missionStatusApiResult.data == null) {
                            ((MainContract.MainView) getView()).updateTaskEntry(false);
                        } else if (missionStatusApiResult.data.mission) {
                            ((MainContract.MainView) getView()).updateTaskEntry(true);
                        } else {
                            ((MainContract.MainView) getView()).updateTaskEntry(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void clearExpiredHeadWear() {
        // 头像框过期检测
        List<BagpackResponse.ItemsSimple> itemsList = BackpackManager.getInstance().getItems();
        // Only the first item with inUse set is checked. The break at the end of the loop body
        // stops after it, whether or not it expired.
        for (BagpackResponse.ItemsSimple item : itemsList) {
            if (!item.inUse) {
                continue;
            }
            // An expireTime of "-1" skips the check, and the item is never cleared here.
            if (!("-1").equals(String.valueOf(item.expireTime))) {
                // expireTime is parsed as seconds and multiplied by 1000 to compare with the app's
                // millisecond clock. For example, "100" becomes 100000, and against a system time
                // of 150000 the difference is -50000, so the head wear is cleared. A non-numeric
                // value throws NumberFormatException here.
                long expiredTime = Long.parseLong(item.expireTime) * 1000;
                long systemTime = AppController.get().getSystemCurrentTime();
                long time = expiredTime - systemTime;
                if (time < 0) {
                    setHeadWear("");
                }
            }
            break;
        }
    }

    private void setHeadWear(String headWearId) {
        // Writes the new head wear id into the session user and stores it back before telling the
        // view to redraw. An empty string is used to clear it.
        User user = UserSession.getInstance().getUser();
        user.headWear = headWearId;
        UserSession.getInstance().setUser(user);
        ((MainContract.MainView) getView()).showHeadWear();
    }

    @Override
    public void updateProgress(int guideType, int currentStep) {
        // Builds a one-element list, so each call reports exactly one guide step.
        List<WolfQuestionBank.GuideStep> reqBeanList = new ArrayList<>();
        reqBeanList.add(WolfQuestionBank.GuideStep.of(guideType, currentStep));
        Log.d("ssssssssssss", guideType + "--------" + currentStep);
        // The reply is received but not read. There is no error consumer on this subscription.
        attach(ApiClient.getApi().commitGameGuideStep(reqBeanList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<BalanceResult.BalanceChange>>() {
                    @Override
                    public void accept(ApiResult<BalanceResult.BalanceChange> newInfoApiResult) throws Exception {

                    }
                }));
    }

    @Override
    public void loadHelpVideo() {
        // Stores the first help video from the list. Nothing is shown to the view.
        attach(ApiClient.getApi().getHelpVideoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<NewsResult.NewsItem>>>() {
                    @Override
                    public void accept(ApiResult<List<NewsResult.NewsItem>> listApiResult) throws Exception {
                        // A failed reply, null data or an empty list leaves the stored video item
                        // unchanged. A null first item is skipped too.
                        if (listApiResult.isSuccess() && null != listApiResult.data && listApiResult.data.size() > 0) {
                            NewsResult.NewsItem item = listApiResult.data.get(0);
                            if (null != item) {
                                ProfileStorageUtil.setVideoItem(item);
                            }
                        }
                    }
                }));
    }

    /**
     * Asks for 10 home users. A failed reply and an empty page both end in onListEmpty.
     */
    @Override
    public void loadHomeUsers() {
        attach(ApiClient.getApi().getHomeUserList(10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<PageResult<FollowHelper.FollowUser>>>() {
                    @Override
                    public void accept(ApiResult<PageResult<FollowHelper.FollowUser>> pageResultApiResult) throws Exception {
                        if (pageResultApiResult.isSuccess()) {
                            if (null != pageResultApiResult.data && pageResultApiResult.data.items.size() > 0) {
                                ((MainContract.MainView) getView()).onListLoaded(pageResultApiResult.data.items);
                            } else {
                                ((MainContract.MainView) getView()).onListEmpty();
                            }
                        } else {
                            ((MainContract.MainView) getView()).onListEmpty();
                        }
                    }
                }));
    }

    @Override
    public void loadLuckyConfig() {
        // Loads the lucky wheel config and reports the outcome to the view through onLuckyWheel.
        attach(ApiClient.getApi().getLuckyConfigResp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LuckyWheelConfig>>() {
                    @Override
                    public void accept(ApiResult<LuckyWheelConfig> luckyWheelConfigApiResult) throws Exception {
                        if (isViewDetached()) {
                            return;
                        }
                        // A reply that is not a success is silently ignored. Only a thrown error
                        // reports false, with a fixed message and null data.
                        if (luckyWheelConfigApiResult.isSuccess()) {
                            ((MainContract.MainView) getView()).onLuckyWheel(true, luckyWheelConfigApiResult.message, luckyWheelConfigApiResult.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((MainContract.MainView) getView()).onLuckyWheel(false, "获取失败", null);
                    }
                }));
    }

    @Override
    public void loadNewUserReward() {
        // Asks for the new-user reward. Only a successful reply reaches onApResult, and errors are
        // ignored.
        attach(ApiClient.getApi().getNewUserReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootDrawResult>>() {
                    @Override
                    public void accept(ApiResult<LootDrawResult> lootDrawResultApiResult) throws Exception {
                        if (isViewDetached()) {
                            return;
                        }
                        if (lootDrawResultApiResult.isSuccess()) {
                            ((MainContract.MainView) getView()).onApResult(lootDrawResultApiResult.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void selectTab(int position) {
        // The tab position is sent as the single "zone" parameter.
        Map<String, Object> params = Collections.<String, Object>singletonMap("zone", position);
        ApiClient.getApi().updateMatchZone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Map<String, Integer>>>() {
                    @Override
                    public void handleData(ApiResult<Map<String, Integer>> mapApiResult) {
                        if (!isViewDetached()) {
                            ((MainContract.MainView) getView()).onMapResult(mapApiResult);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // On error the view gets null instead of a result, so onMapResult must
                        // treat null as failure.
                        if (!isViewDetached()) {
                            ((MainContract.MainView) getView()).onMapResult(null);
                        }
                    }
                });
    }

    @Override
    public void loadChatBubbles() {
        // Requests bubble configs for the "android" platform and loads them into ChatBubbleCache.
        attach(ApiClient.getApi().getChatBubbleList("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<BubbleConfigResult.BubbleConfig>>>() {
                    @Override
                    public void accept(ApiResult<List<BubbleConfigResult.BubbleConfig>> apiResult) throws Exception {
                        // The cache is filled only when the code is 0 and the list is non-empty. A
                        // failure or empty list leaves the cached bubbles as they were.
                        if (apiResult != null && apiResult.code == 0) {
                            if (apiResult.data != null && apiResult.data.size() > 0) {
                                ChatBubbleCache.getInstance().loadBubbles(apiResult.data);
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadRewardItems() {
        // Starts WeeklyCheckInManager's reward item load. Both the items and any error are dropped
        // in this method.
        attach(WeeklyCheckInManager.getInstance().loadRewardItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RewardItem>>() {
                    @Override
                    public void accept(List<RewardItem> rewardItems) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void loadFamilyInfo() {
        // Looks up the family of the current session user.
        attach(ApiClient.getApi().getUserFamilyInfo(UserSession.getInstance().getSessionKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<FamilyResponse>>() {
                    @Override
                    public void accept(ApiResult<FamilyResponse> familyResult) throws Exception {
                        if (null == familyResult || familyResult.code != 0) {
                            return;
                        }
                        // Data present copies the family id and rank into the session user. No
                        // event is posted on this path.
                        if (null != familyResult.data) {
                            User user = UserSession.getInstance().getUser();
                            user.familyId = familyResult.data.getId();
                            user.uRank = familyResult.data.getURank();
                            UserSession.getInstance().setUser(user);
                        } else {
                            // No family clears the id, sets uRank to 127 and posts
                            // FamilyStateEvent, which is the only event this method posts.
                            User user = UserSession.getInstance().getUser();
                            user.familyId = "";
                            user.uRank = 127;
                            UserSession.getInstance().setUser(user);
                            EventBus.getDefault().post(new FamilyStateEvent());
                        }
                    }
                }));
    }

    @Override
    public void reportDevice() {
        // Sends device details wrapped in a NoteBody.
        attach(ApiClient.getApi().reportDeviceInfo(new NoteBody(DeviceInfoUtil.getDeviceDetails()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {
                        // A failed reply returns early, but nothing follows in either case, so the
                        // result has no effect.
                        if (null == objectApiResult || objectApiResult.code != 0) {
                            return;
                        }
                    }
                }));
    }

    @Override
    public void handleCommand(CreateRoomEvent command) {
        // Forwards a create-room command to the model. Only a false result or an error is
        // reported, as a toast, and success is silent here.
        MainContract.MainModel model = (MainContract.MainModel) getModel();
        model.sendCommand(command, new ResultObserver<Boolean>() {
            @Override
            public void handleData(Boolean success) {
                if (!isViewDetached()) {
                    if (!success) {
                        ToastUtil.show("房间创建失败");
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (!isViewDetached()) {
                    ToastUtil.show("房间创建失败");
                }
            }
        });
    }

    @Override
    public void handleGameType(Defined.GameType gameType, String roomId) {
        // Sends a join-room request over the Netty channel. The subscription is neither attached
        // nor observed, and any reply arrives through onResponse.
        NettyManager.send(Live.CJoinRoom.newBuilder()
                .setGameType(gameType)
                .setRoomNo(roomId)
                .build()).subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void loadBagpack() {
        // Loads the backpack and passes its bag pack to the view.
        attach(ApiClient.getApi().getBagpack()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<BagpackResponse.BackpackWrapper>>() {
                    @Override
                    public void accept(ApiResult<BagpackResponse.BackpackWrapper> backpackResponseApiResult) throws Exception {
                        if (null != backpackResponseApiResult
                                && backpackResponseApiResult.code == 0
                                && null != backpackResponseApiResult.data) {
                            // Reaching onBackpackLoaded needs code 0, non-null data and a non-null
                            // bagPack.
                            if (null != backpackResponseApiResult.data.bagPack) {
                                ((MainContract.MainView) getView()).onBackpackLoaded(backpackResponseApiResult.data.bagPack);
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadUnreadDynamic() {

        // The stored record id is sent, so the server counts unread social items relative to it.
        int recordId = ProfileStorageUtil.getDynamicRecordId();
        attach(ApiClient.getApi().getHasUnReadDynamicRecord(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<MissionStatusResult.MissionStatus>>() {
                    @Override
                    public void accept(ApiResult<MissionStatusResult.MissionStatus> statusResult) throws Exception {
                        if (isViewDetached() || getView() == null) {
                            return;
                        }

                        // Every path stores an unread count and calls refreshRedDot. Null data or
                        // a social value of 0 or less stores 0, and a positive value such as 4 is
                        // stored as is and turns the dot on.
                        if (statusResult.data == null) {
                            ProfileStorageUtil.setDynamicUnreadMessage(0);
                            refreshRedDot();
                        } else {
                            if (statusResult.data.social > 0) {
                                ProfileStorageUtil.setDynamicUnreadMessage(statusResult.data.social);
                                refreshRedDot();
                            } else {
                                ProfileStorageUtil.setDynamicUnreadMessage(0);
                                refreshRedDot();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void handleRewardVideo(RewardVideoDTO dto) {
        ((MainContract.MainModel) getModel()).requestGameInfo(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<AdRewardResponse>>() {

                    @Override
                    public void handleData(ApiResult<AdRewardResponse> response) {
                        // A successful reply grants the loot item. For either reply outcome, the
                        // "reward_home" scene records the show time, resets AdState and notifies
                        // the view. A thrown error only shows a toast and leaves AdState
                        // unchanged.
                        if (response.isSuccess()) {
                            LootItem item = response.data.getLoot();
                            // Only these two item ids get a toast with the amount. Any other id is
                            // still applied below, but without a toast.
                            if ("10001".equals(item.id)) {
                                ToastUtil.show("恭喜你获得了" + item.amount + "个钻石");
                            } else if ("10002".equals(item.id)) {
                                ToastUtil.show("恭喜你获得了" + item.amount + "个金币");
                            }
                            // Sound 23 plays on every successful claim.
                            GameSoundManager.playSoundDefault(23);
                            // The item is applied through the same bulk path as lists of items,
                            // wrapped in a one-element list.
                            AppUtils.applyAllUpdates(Collections.singletonList(item));
                            if ("reward_home".equals(dto.getSceneName())) {
                                AdState.INSTANCE.setLastShownTime(AppController.get().getSystemCurrentTime());
                                AdState.INSTANCE.reset();
                                if (!isViewDetached()) {
                                    ((MainContract.MainView) getView()).onAdStateReset();
                                }
                            }
                        } else {
                            // A reply that is not a success still resets the home ad state, so the
                            // ad timer restarts even when no reward was granted.
                            if ("reward_home".equals(dto.getSceneName())) {
                                AdState.INSTANCE.setLastShownTime(AppController.get().getSystemCurrentTime());
                                AdState.INSTANCE.reset();
                                if (!isViewDetached()) {
                                    ((MainContract.MainView) getView()).onAdStateReset();
                                }
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        // A detached view gets no toast.
                        if (isViewDetached()) {
                            return;
                        }
                        ToastUtil.show("奖励获取失败");
                    }
                });
    }

    /**
     * Sends a match request for the game type and player count. Success and errors both report
     * through onStatus. Errors carry the exception message.
     */
    @Override
    public void matchRoom(int gameType, int maxCount) {
        MainContract.MainModel model = (MainContract.MainModel) getModel();
        model.sendMatchRoom(gameType, maxCount, new ResultObserver<Boolean>() {
            @Override
            public void handleData(Boolean success) {
                if (!isViewDetached()) {
                    ((MainContract.MainView) getView()).onStatus(success, null);
                }
            }

            @Override
            public void handleError(Throwable e) {
                ((MainContract.MainView) getView()).onStatus(false, e.getMessage());
            }
        });
    }

    @Override
    public void createRoom(int gameType, int maxCount, String password) {
        MainContract.MainModel model = (MainContract.MainModel) getModel();
        // Sends a create-room request to the model. A false result and an error show the same
        // toast, and true is silent here.
        model.sendCreateRoom(gameType, maxCount, password, new ResultObserver<Boolean>() {
            @Override
            public void handleData(Boolean success) {
                if (!isViewDetached()) {
                    if (!success) {
                        ToastUtil.show("房间创建失败");
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (!isViewDetached()) {
                    ToastUtil.show("房间创建失败");
                }
            }
        });
    }

    @Override
    public void searchRoom(int gameType, String roomNo, String password) {
        ((MainContract.MainModel) getModel()).sendSearchRoom(gameType, roomNo, password, new ResultObserver<Boolean>() {
            @Override
            public void handleData(Boolean success) {
                // Only failure reaches the view here. Search results arrive separately as a
                // ROOM_SROOM_SEARCH push, which onResponse passes to onRoomSearch.
                if (!isViewDetached()) {
                    if (!success) {
                        ((MainContract.MainView) getView()).onRoomSearchFailed();
                    }
                }
            }

            @Override
            public void handleError(Throwable e) {
                ((MainContract.MainView) getView()).onRoomSearchFailed();
            }
        });
    }

    @Override
    public void refreshState() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadUserDetail() {
        ((MainContract.MainModel) getModel()).requestSelfDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<UserResponse.DetailResponse>>() {
                    @Override
                    public void handleData(ApiResult<UserResponse.DetailResponse> response) {
                        // Loads the current user's details from the model. The subscription is not
                        // handed to attach.
                        if (isViewDetached()) {
                            return;
                        }
                        // The user reaches the view only when the reply succeeds and both data and
                        // data.user are non-null. Errors are ignored.
                        if (response.isSuccess() && null != response.data && null != response.data.user) {
                            ((MainContract.MainView) getView()).onUserLoaded(response.data.user);
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * The update dot follows the force-update flag from UpdateManager.
     */
    @Override
    public void loadDeviceData() {
        ((MainContract.MainView) getView()).showUpdateDot(UpdateManager.getInstance().isForceUpdate());
    }

    /**
     * Returns true only when the guide for this entry has not been marked done. In every other
     * case it posts GuideFinishEvent and returns false. A game type of 12 on row 0 always counts as
     * done. applyCard writes the same flags that this method reads.
     */
    @Override
    public boolean canApply(MenuEntry entry, int row) {
        // Game type 2 with 3 or 6 players shares the double-three flag. For example, entry (2, 6)
        // returns true until applyCard with start position 0 sets that flag, and after that it
        // posts GuideFinishEvent and returns false.
        if (entry.gameType == 2 && (entry.playerCount == 3 || entry.playerCount == 6)) {
            if (!ProfileStorageUtil.hasFunDoubleThree()) {
                return true;
            }
            EventBus.getDefault().post(new GuideFinishEvent(entry, row));
        } else if (entry.gameType == 4 && entry.playerCount == 9) {
            if (!ProfileStorageUtil.hasFunNineRd()) {
                return true;
            }
            EventBus.getDefault().post(new GuideFinishEvent(entry, row));
        } else if (entry.gameType == 3 && entry.playerCount == 9) {
            if (!ProfileStorageUtil.hasFunNineWh()) {
                return true;
            }
            EventBus.getDefault().post(new GuideFinishEvent(entry, row));
        } else if (entry.gameType == 12) {
            // Row 0 skips the Avalon flag and posts GuideFinishEvent at once. Other rows follow
            // the same flag check as the other game types.
            if (row == 0) {
                EventBus.getDefault().post(new GuideFinishEvent(entry, row));
            } else {
                if (!ProfileStorageUtil.isAvlonGameShowGuide()) {
                    return true;
                }
                EventBus.getDefault().post(new GuideFinishEvent(entry, row));
            }
        } else {
            // Any other game type and player count pair counts as done, posts GuideFinishEvent and
            // returns false.
            EventBus.getDefault().post(new GuideFinishEvent(entry, row));
        }
        return false;
    }

    /**
     * Same pattern as canApply, but for a game type only. Game type 5 always counts as
     * done. Any other game type not listed returns false without posting an event.
     */
    @Override
    public boolean canApplyGameType(int gameType, int row) {
        // Game type 6 returns the inverse of the draw flag and posts the event only when that flag
        // is set. For example, with the flag unset it returns true and posts nothing.
        if (gameType == 6) {
            boolean hasDraw = ProfileStorageUtil.hasFunDraw();
            if (hasDraw) {
                EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, 6, 4), row));
            }
            return !hasDraw;
        }
        if (gameType == 5) {
            EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, 5, 4), row));
            return false;
        }
        if (gameType == 12) {
            // Game type 12 uses the same Avalon flag as canApply, so applyCard with start position
            // 12 turns both checks to done.
            boolean originCond = ProfileStorageUtil.isAvlonGameShowGuide();
            if (originCond) {
                EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, 12, 5), row));
                return false;
            }
            return true;
        }
        // Any game type other than 5, 6 or 12 reaches this line and returns false without posting
        // an event.
        return false;
    }

    @Override
    public void handleAction(GameStateEvent event) {
        MainContract.MainModel model = (MainContract.MainModel) getModel();
        // Sends a game state action through the model. Both the result and the error message go to
        // the view's onStatus, as in matchRoom.
        model.sendAction(event, new ResultObserver<Boolean>() {
            @Override
            public void handleData(Boolean success) {
                if (!isViewDetached()) {
                    ((MainContract.MainView) getView()).onStatus(success, null);
                }
            }

            @Override
            public void handleError(Throwable e) {
                ((MainContract.MainView) getView()).onStatus(false, e.getMessage());
            }
        });
    }

    /**
     * Marks a guide as done once the server answers. The startPosition and entry size choose the
     * flag, matching the checks in canApply and canApplyGameType. The flag is set for any reply
     * that arrives, whatever its content.
     */
    @Override
    public void applyCard(final int startPosition, final MenuEntry entry) {
        // The request body comes from GuideBody.fromHomeTask with the same start position and
        // entry.
        attach(ApiClient.getApi().update(GuideBody.fromHomeTask(startPosition, entry))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {
                        // doOnNext runs on the io thread for each reply before subscribe sees it.
                        // Start position 0 uses the entry's game type and player count, and a pair
                        // not listed there sets no flag.
                        if (startPosition == 0) {
                            if (entry.gameType == 2 && (entry.playerCount == 3 || entry.playerCount == 6)) {
                                ProfileStorageUtil.setHasFunDoubleThree(true);
                            } else if (entry.gameType == 4 && entry.playerCount == 9) {
                                ProfileStorageUtil.setHasFunNineRd(true);
                            } else if (entry.gameType == 3 && entry.playerCount == 9) {
                                ProfileStorageUtil.setHasFunNineWh(true);
                            }
                        } else if (startPosition == 6) {
                            // Start position 6 sets the draw flag that canApplyGameType reads for
                            // game type 6.
                            ProfileStorageUtil.setHasFunDraw(true);
                        } else if (startPosition == 5) {
                            // Start position 5 sets a flag that neither canApply nor
                            // canApplyGameType reads, since game type 5 always counts as done
                            // there.
                            ProfileStorageUtil.setHasFunCrime(true);
                        } else if (startPosition == 12) {
                            ProfileStorageUtil.setAvlonGameShowGuide(true);
                        }
                    }
                })
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error skips doOnNext, so no flag is set and the matching canApply
                        // check keeps returning true.
                        AppLogger.logTagged("HomePresenter", "guide update error:" + throwable);
                    }
                }));

    }

    @Override
    public void claimNewGift() {
        // The gift identifier comes from the online config key "newGift". A null or empty value
        // means no request is made at all.
        final String identifier = OnlineConfigManager.getInstance().getString("newGift", null);
        if (!TextUtils.isEmpty(identifier)) {
            attach(ApiClient.getApi().newUser(new AttachmentBody(identifier))
                    .subscribeOn(Schedulers.io()).doOnNext(new Consumer<ApiResult<Object>>() {
                        @Override
                        public void accept(ApiResult<Object> objectApiResult) throws Exception {
                            // Any reply clears the stored new-user state on the io thread before
                            // the main-thread handler runs, so the next start no longer calls
                            // onNewUser.
                            ProfileStorageUtil.setUserStateIsNew(false);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResult<Object>>() {
                        @Override
                        public void accept(ApiResult<Object> objectApiResult) throws Exception {
                            // Any reply, success or failure, ends with showNewPlayerGuide. A thrown
                            // error only shows a toast.
                            if (objectApiResult.isSuccess()) {
                                ToastUtil.show("领取成功");
                            } else {
                                ToastUtil.show("领取失败");
                            }
                            ((MainContract.MainView) getView()).showNewPlayerGuide();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A thrown error skips doOnNext, so the user stays marked as new and
                            // showNewPlayerGuide is not called.
                            ToastUtil.show("领取失败");
                        }
                    }));
        }
    }

    @Override
    public void refreshLocalData() {
        // Reconnects the home socket. The view is not updated directly, and fresh data arrives
        // through the socket pushes.
        SocketManager.connectHome(AppController.getContext());
    }

    private void uploadAvatar() {
        // The avatar is read before the login check, and an empty value takes the else branch and
        // only logs.
        String raw = UserSession.getInstance().getUser().avatar;
        if (UserSession.getInstance().isLoggedIn()
                && !TextUtils.isEmpty(raw)) {
            // Uploads the avatar with the session token. flatMap then sends the returned URL in a
            // profile update, so the update runs only after the upload emits a URL.
            attach(LrsHttpClient.uploadToQiniu(raw, "avatar", UserSession.getInstance().getToken(), false).flatMap(new Function<String, ObservableSource<ApiResult<Object>>>() {
                @Override
                public ObservableSource<ApiResult<Object>> apply(final String url) throws Exception {
                    return ApiClient.getApi().update(new UserProfileBody(url));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<Object>>() {
                @Override
                public void accept(ApiResult<Object> userApiResult) throws Exception {
                    // The outcome is only logged. Neither the session user nor the view is changed
                    // here.
                    AppLogger.logTagged("HomePresenter", userApiResult.isSuccess() ? "第三方头像上传七牛成功"
                            : "第三方头像上传七牛失败:" + userApiResult.message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    AppLogger.logTagged("HomePresenter", "第三方头像上传七牛发生异常:" + throwable.getMessage());
                }
            }));
        } else {
            // Reached when the user is not logged in or the avatar field is empty.
            AppLogger.logTagged("HomePresenter", "七牛头像不需要上传或者已经上传过了！");
        }
    }
}
