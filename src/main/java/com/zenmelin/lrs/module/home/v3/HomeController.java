/*
 * Drives the home screen's game grid and header. It builds a RecyclerView whose span sizes come
 * from the adapter, sends grid and header clicks to room joining, dialogs or other screens, and
 * reacts to results handed in from outside. A grid click passes a permission check, then the level
 * and lock checks in canEnterRoom, then opens a GuideCompatDialog that works with the presenter.
 * Match results are dispatched by protobuf room-info class to the matching game singleton and
 * activity, and afterwards the activity stack is trimmed. A private Handler carries a 30-second
 * request timeout and room-create messages through weak references. setupRecyclerView must run
 * before setupListeners, which uses the adapter and header it creates.
 */
package com.zenmelin.lrs.module.home.v3;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.protobuf.MessageLite;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.CreateRoomEvent;
import com.zenmelin.lrs.event.GameStateEvent;
import com.zenmelin.lrs.event.GuideFinishEvent;
import com.zenmelin.lrs.event.PermissionDeniedEvent;
import com.zenmelin.lrs.event.RejectInviteEvent;
import com.zenmelin.lrs.event.ToggleState;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.http.result.MissionResult;
import com.zenmelin.lrs.http.result.NoticeBundle;
import com.zenmelin.lrs.listener.PositionCallback;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.BannerNoticeManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.ScheduleManager;
import com.zenmelin.lrs.manager.reward.AdState;
import com.zenmelin.lrs.manager.reward.RewardVideoDTO;
import com.zenmelin.lrs.manager.reward.RewardVideoManager;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.create.RoomCreateHelper;
import com.zenmelin.lrs.module.game.create.settings.RoomSettings;
import com.zenmelin.lrs.module.game.crime.CrimeDataCache;
import com.zenmelin.lrs.module.game.crime.CrimeGame;
import com.zenmelin.lrs.module.game.crime.CrimeMainActivity;
import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.module.game.draw.DrawMainActivity;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.live.LiveMainActivity;
import com.zenmelin.lrs.module.game.live.LiveMusicController;
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomListActivity;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.silent.SilentWolfMainActivity;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.home.DiscoverActivity;
import com.zenmelin.lrs.module.home.HomeFragment;
import com.zenmelin.lrs.module.home.RoomEntry;
import com.zenmelin.lrs.module.home.RoomListActivity;
import com.zenmelin.lrs.module.home.contract.MainContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.lrs.module.home.model.RewardItem;
import com.zenmelin.lrs.module.home.rank.RankListActivity;
import com.zenmelin.lrs.module.index.HomeActivity;
import com.zenmelin.lrs.module.main.SettingsActivity;
import com.zenmelin.lrs.module.store.ui.RechargeActivity;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.util.WatermarkCleaner;
import com.zenmelin.lrs.widget.dialog.DayTaskDialog;
import com.zenmelin.lrs.widget.dialog.FirstEnterDialog;
import com.zenmelin.lrs.widget.dialog.GuideCompatDialog;
import com.zenmelin.lrs.widget.dialog.HomeGameAnimationDialog;
import com.zenmelin.lrs.widget.dialog.WeeklyCheckInDialog;
import com.zenmelin.lrs.widget.dialog.checkin.WeeklyCheckInManager;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.PathUtil;
import com.zenmelin.wolf.common.util.ToastUtil;
import com.zenmelin.wolf.common.util.background.BackgroundHelper;
import com.zenmelin.wolf.common.util.background.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionUtils;

public class HomeController implements PositionCallback, HomeHeaderLayout.HeaderListener {

    /**
     * Fragment used for toasts, loading indicators and the empty-room hint; most callbacks reach
     * the UI through it.
     */
    private final HomeFragment homeView;
    /**
     * Host activity used to launch screens and dialogs, and as the fallback when the activity
     * stack has no top activity.
     */
    private AppCompatActivity activity;
    private final MainContract.MainPresenter presenter;
    private HomeHeaderLayout headerLayout;
    private HomeGameAdapter gameAdapter;
    /**
     * Kept when grid entries with category 0 or 1 open them, so dismissAnimationDialogs can close
     * them before a guide dialog appears.
     */
    private HomeGameAnimationDialog firstAnimationDialog;
    private HomeGameAnimationDialog secondAnimationDialog;
    private HomeGameAnimationDialog matchDialog;
    /**
     * Kept after onTaskClick shows it, so dismissDayTask can refresh it while it is still on
     * screen.
     */
    private DayTaskDialog dayTaskDialog;
    /**
     * The same throttled listener is handed to both animation dialogs, so their item clicks take
     * the same path as grid clicks.
     */
    private ThrottledItemClickListener itemClickListener;
    private final Context context;
    /**
     * Message code 10000 is the request timeout; other codes are room types posted by
     * onMessageEvent.
     */
    private final HomeHandler handler;

    // 缓存当前需要切换分区视图
    private MutableHomeItem zoneItem;

    /**
     * The context is read from the fragment once here and reused for the grid layout, the
     * animation dialogs and reconnects.
     */
    public HomeController(HomeFragment homeFragment, AppCompatActivity activity, MainContract.MainPresenter presenter) {
        this.homeView = homeFragment;
        this.activity = activity;
        this.presenter = presenter;
        this.context = homeView.getContext();
        this.handler = new HomeHandler(homeFragment, this);
        // Background work for the current session key: when the cache path is over its limit it is
        // cleared first, and createDirs runs afterwards either way.
        BackgroundHelper.register(new Task() {
            @Override
            public void execute() {
                if (PathUtil.getInstance().isOverLimit(AppController.getContext(), UserSession.getInstance().getSessionKey())) {
                    // 缓存超出限制时先清空
                    PathUtil.getInstance().clearCache(AppController.getContext(), UserSession.getInstance().getSessionKey());
                }
                PathUtil.getInstance().createDirs(false, AppController.getContext(), UserSession.getInstance().getSessionKey());
            }
        });
    }

    /**
     * Creates the adapter and header that setupListeners and every header method dereference, so
     * it has to run first.
     */
    public void setupRecyclerView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ResourceHelper.getIdId("recyclerView"));
        gameAdapter = new HomeGameAdapter();
        // The grid has 374 columns and each item's width is its span from itemLayoutAt; an item
        // spanning 374 fills a row and two items spanning 187 share one.
        GridLayoutManager topLayoutManager = new GridLayoutManager(context, 374);
        gameAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return gameAdapter.itemLayoutAt(position);
            }
        });
        recyclerView.setLayoutManager(topLayoutManager);
        recyclerView.setAdapter(gameAdapter);
        // The header is added as an adapter header view, which shifts every data position by
        // getHeaderLayoutCount, as onZoneSwitchResult has to account for.
        headerLayout = new HomeHeaderLayout(view.getContext());
        gameAdapter.addHeaderView(headerLayout);
    }

    /**
     * Dereferences gameAdapter and headerLayout, so setupRecyclerView must have run.
     */
    public void setupListeners() {
        itemClickListener = new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // All four permissions must already be granted; if any is missing, only a
                // PermissionDeniedEvent is posted and the click is dropped.
                if (!PermissionUtils.hasSelfPermissions(activity, new String[]{
                        "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})) {
                    EventBus.getDefault().post(new PermissionDeniedEvent());
                    return;
                }
                // Dispatches by item class: game tiles, category tiles, the zone toggle tile, and
                // anything else goes to onMenuItemClicked, which casts it to MenuEntry.
                Object object = adapter.getItem(position);
                if (object instanceof HomeGameItem) {
                    handleHomeEntryClick(view, (HomeItem) object);
                } else if (object instanceof HomeItemData) {
                    HomeItemData homeItemData = (HomeItemData) object;
                    joinRoomByType(homeItemData.getCategory());
                } else if (object instanceof MutableHomeItem) {
                    MutableHomeItem zoneItem = (MutableHomeItem) object;
                    showZoneSwitchDialog(zoneItem);
                } else {
                    onMenuItemClicked(adapter, position);
                }
            }
        };
        gameAdapter.setOnItemClickListener(itemClickListener);
        headerLayout.setHomeHeadLayoutListener(this);
    }

    /**
     * Caches the tile so onZoneSwitchResult can update it later. The prompt and the requested zone
     * both depend on the stored zone: a stored 1 requests 2, and any other value requests 1.
     */
    private void showZoneSwitchDialog(MutableHomeItem zoneItem) {
        this.zoneItem = zoneItem;
        String content = ProfileStorageUtil.getZone() == 1 ? "是否切换至【少年】区" : "是否切换至【普通】区";
        DialogUtils.showCustomConfirmDialog(activity, "切换分区", content, "是的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The zone is read again at confirm time, so the request uses the value stored
                // when the button is pressed.
                int zone = ProfileStorageUtil.getZone() == 1 ? 2 : 1;
                // The loading indicator shown here is hidden in onZoneSwitchResult.
                homeView.showLoading("正在切换...");
                presenter.selectTab(zone);
            }
        });
    }

    /**
     * A null or failed response, missing data or no cached tile shows the failure toast. A
     * successful response without a "zone" key only hides loading and changes nothing.
     */
    public void onZoneSwitchResult(ApiResult<Map<String, Integer>> response) {
        homeView.hideLoading();
        if (response == null || !response.isSuccess() || response.data == null || zoneItem == null) {
            homeView.showToast("切换失败，请稍候重试");
            return;
        }
        Integer zone = response.data.get("zone");
        if (zone != null) {
            // 2=少年区，其余为普通区
            ProfileStorageUtil.setZone(zone);
            if (zone == 2) {
                ToastUtil.show3("已成功切换到少年区");
                // Each branch gives the tile a different category and icon, so the next tap on it
                // offers the opposite switch.
                zoneItem.setCategory(3);
                zoneItem.setIconId(ResourceHelper.getDrawableId("ui_icon_putong"));
            } else {
                ToastUtil.show3("已成功切换到普通区");
                zoneItem.setCategory(4);
                zoneItem.setIconId(ResourceHelper.getDrawableId("ui_icon_shaonian"));
            }
            // The zone tile is taken to sit at data position 2; adding the header count gives its
            // adapter position, for example 2 + 1 = 3 with one header.
            gameAdapter.notifyItemChanged(2 + gameAdapter.getHeaderLayoutCount());
        }
    }

    public HomeHeaderLayout getHeaderLayout() {
        return headerLayout;
    }

    /**
     * Asks ScheduleManager to refresh a single entry built from the type, keeps only the first
     * emission and checks it on the main thread, while presenter.attach holds the subscription.
     */
    private void joinRoomByType(final int type) {
        ArrayList<MenuEntry> arrayList = CollectionsKt.arrayListOf(new MenuEntry(0, type, -1));
        presenter.attach(
            ScheduleManager.getInstance()
                           .refreshHomeItems(arrayList)
                           .take(1)
                           .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                           .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                           .subscribe(new io.reactivex.functions.Consumer<List<MenuEntry>>() {
                               @Override
                               public void accept(List<MenuEntry> entrys) throws Exception {
                                   // An empty result skips the entry checks and falls through to
                                   // the type handling; a non-empty one stops here when
                                   // canEnterRoom reports a block, after it has shown its toast.
                                   if (!entrys.isEmpty()) {
                                       MenuEntry entry = entrys.get(0);
                                       if (canEnterRoom(entry)) {
                                           return;
                                       }
                                   }
                                   // Type 8 always opens the voice room list and skips the guide
                                   // check.
                                   if (8 == type) {
                                       // 语音匹配特殊处理
                                       VoiceRoomListActivity.start(activity);
                                   } else {
                                       // canApplyGameType decides between the guide dialog and the
                                       // empty-room hint.
                                       if (presenter.canApplyGameType(type, 1)) {
                                           // The top activity is preferred so the dialog appears
                                           // over whichever screen is in front, falling back to
                                           // the host activity.
                                           AppCompatActivity target = ActivityStack.getInstance().getTopBaseActivity();
                                           if (target == null) {
                                               target = activity;
                                           }
                                           AnalyticsEvents.trackGameGuide(String.valueOf(type));
                                           GuideCompatDialog dialog = new GuideCompatDialog(type, target, presenter, 1);
                                           dialog.show();
                                       } else {
                                           homeView.showEmptyRoomHint();
                                       }
                                   }
                               }
                           }, new io.reactivex.functions.Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // The error toast and hide only happen while the activity is
                                   // alive, so a late failure doesn't touch a finishing screen.
                                   if (activity != null && !activity.isFinishing()) {
                                       ToastUtil.show3("房间类型未找到");
                                       homeView.hideLoading();
                                   }
                               }
                           }));
    }

    // 返回 true 表示不能进入（已提示原因）
    private boolean canEnterRoom(MenuEntry entry) {
        // A null entry or a gameType of -1 counts as blocked without any toast.
        if (entry == null || entry.gameType == -1) {
            return true;
        }
        int level = UserSession.getInstance().getUser().level;
        // The checks run in order: badgeCount is an upper level cap, order is a lower level floor,
        // then selected marks a locked room whose opening time is in title. For example,
        // badgeCount 10 blocks a level-11 player and order 5 blocks a level-4 player. A value of 0
        // or less turns that bound off.
        if (entry.badgeCount > 0 && level > entry.badgeCount) {
            homeView.showToast("LV." + entry.badgeCount + "级以下玩家可玩");
            return true;
        } else if (entry.order > 0 && level < entry.order) {
            homeView.showToast("LV." + entry.order + "级以上玩家可玩");
            return true;
        } else if (entry.selected) {
            homeView.showToast("房间已锁，开放时间：" + entry.title);
            return true;
        }
        return false;
    }

    /**
     * Only an entry that passes canEnterRoom goes on. The animation dialogs are closed before the
     * guide dialog opens, and canApply then chooses between the guide and the empty-room hint.
     */
    private void onMenuItemClicked(BaseQuickAdapter adapter, int position) {
        MenuEntry item = (MenuEntry) adapter.getItem(position);
        if (!canEnterRoom(item)) {
            dismissAnimationDialogs();
            if (presenter.canApply(item, 1)) {
                AppCompatActivity target = ActivityStack.getInstance().getTopBaseActivity();
                if (target == null) {
                    target = activity;
                }
                GuideCompatDialog dialog = new GuideCompatDialog(target, presenter, item, 1);
                dialog.show();
                // The analytics label joins game type and player count with no separator. For
                // example, game type 5 and player count 12 give "512".
                AnalyticsEvents.trackGameGuide(String.valueOf(item.gameType) + String.valueOf(item.playerCount));
            } else {
                homeView.showEmptyRoomHint();
            }
        }
    }

    /**
     * Code 0 with category 0 or 1 opens one of the two animation dialogs. Code 0 with category 12
     * or 8 joins by type, and code 3 joins by the tile's category. Any other code or category does
     * nothing.
     */
    private void handleHomeEntryClick(View view, HomeItem item) {
        int code = item.getCode();
        if (code == 0) {
            if (item.getCategory() == 0) {
                firstAnimationDialog = DialogUtils.showHomeGameAnimation(context, itemClickListener);
            } else if (item.getCategory() == 1) {
                secondAnimationDialog = DialogUtils.showHomeGameAnimationAlt(context, itemClickListener);
            } else if (item.getCategory() == 12) {
                joinRoomByType(item.getCategory());
            } else if (item.getCategory() == 8) {
                joinRoomByType(8);
            }
        } else if (code == 3) {
            joinRoomByType(item.getCategory());
        }
    }

    /**
     * Closes only dialogs that are still showing; the references stay set.
     */
    private void dismissAnimationDialogs() {
        if (firstAnimationDialog != null && firstAnimationDialog.isShowing()) {
            firstAnimationDialog.closeDialog();
        }
        if (secondAnimationDialog != null && secondAnimationDialog.isShowing()) {
            secondAnimationDialog.closeDialog();
        }
    }

    /**
     * Listeners are registered and the room info stored before the cached data loads; the crime
     * activity starts only when the load emits true. With no presenter, the state is set but
     * nothing is launched.
     */
    public void onRoomInfo(Csi.SRoomInfo roomInfo) {
        CrimeGame.getInstance().registerListeners();
        CrimeGame.getInstance().setRoomInfo(roomInfo);
        if (presenter != null) {
            presenter.attach(
                CrimeDataCache.getInstance().loadAll()
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                  @Override
                                  public void accept(Boolean success) throws Exception {
                                      if (success) {
                                          CrimeMainActivity.start(activity);
                                      } else {
                                          homeView.showToast("匹配失败，请重试");
                                      }
                                  }
                              }, new io.reactivex.functions.Consumer<Throwable>() {
                                  @Override
                                  public void accept(Throwable throwable) throws Exception {
                                      homeView.showToast("匹配失败，请重试");
                                  }
                              })
            );
        }
    }

    /**
     * The search dialog hides on every result, but a result that arrives while a game is running
     * is ignored after that.
     */
    public void onMatchResult(MessageLite info, boolean matched) {
        homeView.hideSearchDialog();
        if (GameState.getInstance().isRunning()) {
            return;
        }
        // Failure and success both post ToggleState; failure returns before any invite or game
        // state is touched.
        if (!matched || info == null) {
            homeView.showToast("匹配失败");
            EventBus.getDefault().post(new ToggleState());
            return;
        }
        EventBus.getDefault().post(new ToggleState());
        // The invite popup on the top activity is hidden and pending invites are rejected before
        // the new game opens.
        closeCurrentGame(info);
        // Each protobuf room-info class maps to one game. An unknown class only shows a toast, but
        // finishMatch still runs.
        if (info instanceof Room.SRoomInfo) {
            Room.SRoomInfo rInfo = (Room.SRoomInfo) info;
            startWolfGame(rInfo);
        } else if (info instanceof Draw.SRoomInfo) {
            Draw.SRoomInfo roomInfo = (Draw.SRoomInfo) info;
            startDrawGame(roomInfo);
        } else if (info instanceof Csi.SRoomInfo) {
            Csi.SRoomInfo roomInfo = (Csi.SRoomInfo) info;
            onRoomInfo(roomInfo);
        } else if (info instanceof Avalon.SRoomInfo) {
            Avalon.SRoomInfo roomInfo = (Avalon.SRoomInfo) info;
            startSilentGame(roomInfo);
        } else if (info instanceof Live.SRoomInfo) {
            Live.SRoomInfo roomInfo = (Live.SRoomInfo) info;
            startLiveGame(roomInfo);
        } else {
            homeView.showToast("未找到的游戏类型");
        }
        // Clears temporary files, closes the match dialog and finishes every activity except the
        // main one.
        finishMatch(info);
    }

    /**
     * The music controller and live state are reset before the new room info is applied, so
     * nothing from an earlier room carries over.
     */
    private void startLiveGame(Live.SRoomInfo roomInfo) {
        LiveMusicController.reset();
        LiveGame.reset();
        LiveGame.INSTANCE.applyRoomInfo(roomInfo);
        LiveMainActivity.launch(activity);
    }

    /**
     * The shared store is reset before the new room info is set, as in the live path.
     */
    private void startSilentGame(Avalon.SRoomInfo roomInfo) {
        RoomInfoStore.INSTANCE.reset();
        RoomInfoStore.INSTANCE.setRoomInfo(roomInfo);
        SilentWolfMainActivity.Launcher.start(activity);
    }

    private void finishMatch(MessageLite info) {
        WatermarkCleaner.clearTempFiles();
        dismissMatchDialog();
        ActivityStack.getInstance().finishAllExceptMain();
    }

    private void closeCurrentGame(MessageLite info) {
        ActivityStack.getInstance().getTopBaseActivity().hideInvitePopup();
        EventBus.getDefault().post(new RejectInviteEvent());
    }

    /**
     * Listeners are registered before the room info is set, in the same order as the draw and
     * crime paths.
     */
    private void startWolfGame(Room.SRoomInfo roomInfo) {
        WolfGameRoom.getInstance().registerListeners();
        WolfGameRoom.getInstance().setRoomInfo(roomInfo);
        WFKillMainActivity.start(activity);
    }

    private void startDrawGame(Draw.SRoomInfo roomInfo) {
        DrawGameState.getInstance().registerListeners();
        DrawGameState.getInstance().setRoomInfo(roomInfo);
        DrawMainActivity.launch(activity);
    }

    /**
     * A positive loot amount shows the first-enter dialog with this controller as its position
     * callback. Otherwise a new user's fragment is told the step was skipped, and an existing user
     * gets nothing.
     */
    public void onFirstEnterReward(LootDrawResult lootDrawResult) {
        if (lootDrawResult != null && lootDrawResult.loot.amount > 0) {
            FirstEnterDialog firstEnterDialog = new FirstEnterDialog(activity, this, 1, lootDrawResult);
            firstEnterDialog.show();
        } else {
            if (homeView != null && ProfileStorageUtil.isUserStateNew()) {
                homeView.onFirstEnterSkipped();
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // 0 opens the guide dialog; 1 (the first-enter reward taken) and -1001 (the guide read)
        // claim the new-user gift; other positions are ignored.
        if (position == 0) {
            // Unlike the menu paths, this guide dialog takes this controller rather than the
            // presenter.
            AppCompatActivity target = ActivityStack.getInstance().getTopBaseActivity();
            if (target == null) {
                target = activity;
            }
            GuideCompatDialog dialog = new GuideCompatDialog(target, this, true);
            dialog.show();
        } else if (position == 1) {
            if (presenter != null) {
                presenter.claimNewGift();
            }
        } else if (position == -1001) {
            presenter.claimNewGift();
        }
    }

    /**
     * Handled by RoomEntry with the fragment; this controller only passes the event on.
     */
    public void onSeatEvent(GameStateEvent gameStateEvent) {
        RoomEntry.onSeatEvent(homeView, gameStateEvent);
    }

    public void onRoomEvent(GuideFinishEvent guideFinishEvent) {
        RoomEntry.onRoomEvent(homeView, guideFinishEvent);
    }

    /**
     * Removes any pending timeout and posts a new one 30 seconds out, so repeated calls push the
     * deadline back instead of stacking timers. When it fires, HomeHandler shows a timeout toast,
     * hides loading and reconnects.
     */
    public void resetScheduleTimeout() {
        if (handler != null && handler.hasMessages(10000)) {
            handler.removeMessages(10000);
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(10000, 30000L);
        }
    }

    /**
     * Drops a pending timeout without scheduling another.
     */
    public void cancelTimeout() {
        if (handler != null && handler.hasMessages(10000)) {
            handler.removeMessages(10000);
        }
    }

    /**
     * Clears every pending message on the handler, which covers both the timeout and queued
     * room-create messages.
     */
    public void removeAllCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRoomClick(View view) {
        RoomListActivity.start(activity);
        AnalyticsEvents.trackHomeButtonClick("房间");
    }

    /**
     * The result depends on the channel. On the Dy channel, a reward video plays when a pending
     * count remains and the ad is ready, and the presenter handles the reward when the video
     * completes. The Ali channel reports that recharge is unavailable, and every other channel
     * opens the recharge screen.
     */
    @Override
    public void onWalletClick(View view) {
        if (ChannelUtil.isDy()) {
            if (AdState.INSTANCE.getPendingCount() > 0) {
                if (AdState.INSTANCE.isReady()) {
                    // The Function0 callback returns null because only its side effect, the reward
                    // call, is used.
                    RewardVideoManager.obtain().show(activity, false, RewardVideoDTO.DEFAULT, new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            presenter.handleRewardVideo(RewardVideoDTO.DEFAULT);
                            return null;
                        }
                    });
                } else {
                    ToastUtil.show3("不要着急马上就可以了哦～");
                }
            } else {
                ToastUtil.show3("今日可领取0次，明天等你哦～");
            }
        } else if (ChannelUtil.isAli()) {
            ToastUtil.show3("充值功能暂未开放");
        } else {
            RechargeActivity.start(activity);
        }
    }

    @Override
    public void onCoinClick(View view) {
        // Matches the wallet's non-Dy channels: the Ali channel gets a toast and every other
        // channel opens recharge.
        if (ChannelUtil.isAli()) {
            ToastUtil.show3("充值功能暂未开放");
        } else {
            RechargeActivity.start(activity);
        }
    }

    @Override
    public void onAvatarClick(View view) {
        // Opens the current user's own detail page from the top activity, and does nothing when no
        // user is stored.
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            return;
        }
        ChatOne chatOne = ChatOne.create(user.avatar, user.nickname, user.id);
        UserDetailLauncher.openUserDetail(ActivityStack.getInstance().getTopBaseActivity(), chatOne, true);
    }

    @Override
    public void onMoreClick(View view) {
        // Without a network connection the discover screen isn't opened; the configured no-network
        // text is shown instead.
        if (!NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            homeView.showToast(AppConfig.getNoNetworkText());
            return;
        }
        DiscoverActivity.start(activity);
        AnalyticsEvents.trackHomeButtonClick("发现");
    }

    @Override
    public void onSettingsClick(View view) {
        SettingsActivity.start(activity);
        AnalyticsEvents.trackHomeButtonClick("设置");
    }

    @Override
    public void onNoticeClick(View view) {
        // Only a HomeActivity host can load notices. The badge is cleared as soon as loading
        // starts, not when it succeeds.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).loadNotices();
            headerLayout.setNoticeBadge(false);
        }
    }

    @Override
    public void onTaskClick(View view) {
        // 获取任务列表
        if (!NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            homeView.showToast(AppConfig.getNoNetworkText());
            return;
        }
        if (homeView != null) {
            homeView.showLoading("正在加载...");
            // A response code of 0 counts as success. The dialog is kept in dayTaskDialog for
            // dismissDayTask, and any other code hides loading and shows the server's message.
            io.reactivex.disposables.Disposable disposable = ApiClient.getApi().getTaskList()
                                             .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                             .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                             .subscribe(new io.reactivex.functions.Consumer<ApiResult<MissionResult.MissionData>>() {
                                                 @Override
                                                 public void accept(ApiResult<MissionResult.MissionData> task) throws Exception {
                                                     if (task.code == 0) {
                                                         // If the activity is already finishing, the success
                                                         // path leaves the loading indicator as it is and
                                                         // shows no dialog.
                                                         if (!activity.isFinishing()) {
                                                             homeView.hideLoading();
                                                             dayTaskDialog = DayTaskDialog.newInstance(task.data);
                                                             DayTaskDialog.showDialog(activity, dayTaskDialog, "daytask");
                                                         }
                                                     } else {
                                                         homeView.hideLoading();
                                                         ToastUtil.showCenter(null, task.message);
                                                     }
                                                 }
                                             }, new io.reactivex.functions.Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable throwable) throws Exception {
                                                     if (!activity.isFinishing()) {
                                                         homeView.hideLoading();
                                                     }
                                                 }
                                             });
            // Attached to the presenter like the other subscriptions; the analytics click is
            // logged before the request finishes.
            presenter.attach(disposable);
            AnalyticsEvents.trackHomeButtonClick("任务");
        }
    }

    @Override
    public void onRewardClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            homeView.showToast(AppConfig.getNoNetworkText());
            return;
        }
        homeView.showLoading("正在加载...");
        // Loads the weekly reward items and shows the check-in dialog, or hides loading and shows
        // a failure toast, in both cases only while the activity is alive.
        presenter.attach(WeeklyCheckInManager.getInstance()
                                                    .loadRewardItems()
                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                    .subscribe(new io.reactivex.functions.Consumer<List<RewardItem>>() {
                                                        @Override
                                                        public void accept(List<RewardItem> rewardItems) throws Exception {
                                                            if (homeView != null && !activity.isFinishing()) {
                                                                homeView.hideLoading();
                                                                WeeklyCheckInDialog weeklyCheckInDialog = WeeklyCheckInDialog
                                                                                                                  .newInstance((ArrayList<RewardItem>) rewardItems);
                                                                WeeklyCheckInDialog.showDialog(activity, weeklyCheckInDialog, "shhs");
                                                            }
                                                        }
                                                    }, new io.reactivex.functions.Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                            if (homeView != null && !activity.isFinishing()) {
                                                                homeView.hideLoading();
                                                                homeView.showToast("每日奖励打开失败");
                                                            }
                                                        }
                                                    }));
        // Logged whether the load later succeeds or not.
        AnalyticsEvents.trackHomeButtonClick("奖励");
    }

    @Override
    public void onRankClick(View view) {
        // Network guard, as in onMoreClick, before the rank list opens.
        if (!NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            homeView.showToast(AppConfig.getNoNetworkText());
            return;
        }
        RankListActivity.start(activity);
        AnalyticsEvents.trackHomeButtonClick("榜单");
    }

    public void showHeaderMessage(String message) {
        headerLayout.setHeadWear(message);
    }

    /**
     * Delegates to the header's refreshDiamond.
     */
    public void hideHeaderBadge() {
        headerLayout.refreshDiamond();
    }

    /**
     * Delegates to the header's refreshCoin.
     */
    public void showHeaderBadge() {
        headerLayout.refreshCoin();
    }

    @Override
    public void onDiscoverItemClick(FollowHelper.FollowUser data) {
        ChatOne chatOne = ChatOne.create(data.avatar, data.nickname, data.uid);
        // Opens from the host activity, whereas onAvatarClick uses the top activity.
        UserDetailLauncher.openUserDetail(activity, chatOne, null, null);
    }

    public void resetHeader() {
        headerLayout.reloadUserInfo();
    }

    public void updateHeaderEntry(HomeBadge type, boolean enabled) {
        headerLayout.setBadge(type, enabled);
    }

    /**
     * Caches the event's room data, then posts event.type as the handler's message code. Types 5,
     * 6 and 8 finish the guide for that type, and any other type goes to selectRoomCreate; the
     * value 10000 is the timeout code.
     */
    public void onMessageEvent(CreateRoomEvent event) {
        RoomEntry.INSTANCE.setCachedRoomData(event);
        handler.sendEmptyMessage(event.type);
    }

    private void selectRoomCreate() {
        // Needs a top activity. It then checks the network, the selected room settings and the
        // socket state in that order. When authenticated, it builds an entry from the room's step
        // and max players and shows the guide if the presenter allows it. While connecting it only
        // shows a toast; otherwise it starts a reconnect.
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity != null) {
            RoomSettings selected = RoomCreateHelper.getSelectedRoom();
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // not connected
                homeView.showToast(ResourceHelper.getString("no_network"));
                return;
            }
            if (selected == null) {
                homeView.showToast("创建房间失败，请重试");
            } else {
                if (NettyManager.isAuthenticated()) {
                    MenuEntry roomEntry = new MenuEntry(0, selected.getStep(), selected.getMaxPlayers());
                    if (presenter.canApply(roomEntry, 0)) {
                        GuideCompatDialog dialog = new GuideCompatDialog(activity, presenter, roomEntry, 0);
                        dialog.show();
                        AnalyticsEvents.trackGameGuide(roomEntry.gameType + String.valueOf(roomEntry.playerCount));
                    } else {
                        homeView.showEmptyRoomHint();
                    }
                } else if (NettyManager.isConnecting()) {
                    ToastUtil.showCenter(null, "正在连接...");
                } else {
                    SocketManager.connectHome(context);
                    ToastUtil.showCenter(null, "正在重新连接...");
                }
            }
        }
    }

    /**
     * Holds the fragment and the controller only weakly, so queued or delayed messages don't keep
     * them alive. Once the fragment is gone every message is dropped, and once only the controller
     * is gone a message can still reconnect but takes no room action.
     */
    private static class HomeHandler extends Handler {
        private WeakReference<HomeFragment> homeViewRef;
        private WeakReference<HomeController> controllerRef;

        HomeHandler(HomeFragment wolfHomeFragment, HomeController homeController) {
            this.homeViewRef = new WeakReference<HomeFragment>(wolfHomeFragment);
            this.controllerRef = new WeakReference<HomeController>(homeController);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment wolfHomeFragment = homeViewRef.get();
            if (wolfHomeFragment != null) {
                Context context = wolfHomeFragment.getContext();
                // Timeout: show a toast, hide loading and force a reconnect whatever the socket
                // state.
                if (msg.what == 10000) {
                    wolfHomeFragment.showToast("请求超时，稍后再试");
                    wolfHomeFragment.hideLoading();
                    SocketManager.connectHome(context);
                } else {
                    // Every other message first starts a reconnect when the socket is neither
                    // authenticated nor connecting.
                    if (!NettyManager.isAuthenticated() && !NettyManager.isConnecting()) {
                        SocketManager.connectHome(context);
                    }
                    HomeController controller = controllerRef.get();

                    // Codes 5 and 6 pass 4 as the third MenuEntry argument and code 8 passes 6,
                    // each finishing the guide through onRoomEvent; any other code creates a room
                    // from the selected settings.
                    if (msg.what == 5) {
                        if (controller != null) {
                            controller.onRoomEvent(new GuideFinishEvent(new MenuEntry(0, msg.what, 4), 0));
                        }
                    } else if (msg.what == 6) {
                        if (controller != null) {
                            controller.onRoomEvent(new GuideFinishEvent(new MenuEntry(0, msg.what, 4), 0));
                        }
                    } else if (msg.what == 8) {
                        if (controller != null) {
                            controller.onRoomEvent(new GuideFinishEvent(new MenuEntry(0, msg.what, 6), 0));
                        }
                    } else {
                        if (controller != null) {
                            controller.selectRoomCreate();
                        }
                    }
                }
            }
        }
    }

    /**
     * The reference is cleared even when the dialog isn't showing, so a second call does nothing.
     */
    public void dismissMatchDialog() {
        if (matchDialog != null && matchDialog.isShowing()) {
            matchDialog.closeDialog();
        }
        matchDialog = null;
    }

    /**
     * The notice badge follows isBannerShown. The notice popup opens automatically only when
     * banners exist, popups are enabled, either it hasn't shown today or the banner version
     * changed, and the network is up.
     */
    public void refreshHeaderTasks() {
        headerLayout.setNoticeBadge(BannerNoticeManager.getInstance().isBannerShown());

        List<NoticeBundle.Banner2> banners = BannerNoticeManager.getInstance().getBanners();
        boolean showBanner = BannerNoticeManager.getInstance().isBannerPopup() && (BannerNoticeManager.getInstance().shouldShowToday() || BannerNoticeManager.getInstance().isBannerVersionChanged());
        if (banners != null && banners.size() > 0 && showBanner && NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
            if (headerLayout != null) {
                headerLayout.triggerNoticeClick();
            }
        }
    }

    /**
     * Shows at most once a day, because the day is marked as shown right after triggering the
     * reward click.
     */
    public void showRewardDialogIfNeeded() {
        // Does nothing before setupRecyclerView has created the header.
        if (headerLayout != null) {
            if (WeeklyCheckInManager.getInstance().needsShowToday() && NetworkUtils.isNetworkAvailable(ResourceHelper.getContext())) {
                headerLayout.triggerRewardClick();
                WeeklyCheckInManager.getInstance().markShownToday();
            }
        }
    }

    /**
     * Triggers the same reward click as showRewardDialogIfNeeded but doesn't mark the day as
     * shown, so the daily check still fires later.
     */
    public void hideHeaderNotice() {
        if (headerLayout != null) {
            headerLayout.triggerRewardClick();
        }
    }

    /**
     * Refreshes the dialog rather than closing it, and only while it is showing.
     */
    public void dismissDayTask() {
        if (dayTaskDialog != null && dayTaskDialog.isDialogShowing()) {
            dayTaskDialog.refresh();
        }
    }

    public void refreshDailyEntry() {
        // The daily badge stays on until today's reward has been received.
        headerLayout.setBadge(HomeBadge.DAYLIY, !WeeklyCheckInManager.getInstance().hasReceivedToday());
    }

    public void updateTaskEntry(boolean isCompleted) {
        // The task badge shows when the caller reports completion or the current reward hasn't
        // been received; refreshTaskEntry gives the same result as passing false here.
        headerLayout.setBadge(HomeBadge.TASK, isCompleted || !WeeklyCheckInManager.getInstance().isCurrentReceived());
    }

    public void refreshTaskEntry() {
        headerLayout.setBadge(HomeBadge.TASK, !WeeklyCheckInManager.getInstance().isCurrentReceived());
    }
}
