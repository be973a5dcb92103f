/*
 * Declares the model, presenter and view roles of one MVP contract. The model answers HTTP
 * requests with Observables of ApiResult. It handles room actions (match, create, search, state
 * events and commands) through ResultObserver callbacks that carry a Boolean, and it exposes a
 * Flowable of Boolean status. The presenter takes user actions and load or refresh requests. The
 * view receives results, from protocol messages such as SBroadcast and SRoomSearch to loaded
 * users, the backpack, the lucky wheel config and dot flags. MainView is tied to MainPresenter
 * through ExtendedView.
 */
package com.zenmelin.lrs.module.home.contract;

import com.google.protobuf.MessageLite;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.CreateRoomEvent;
import com.zenmelin.lrs.event.GameStateEvent;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.http.result.AdRewardResponse;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.LootDrawResult;
import com.zenmelin.lrs.http.result.LuckyWheelConfig;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.reward.RewardVideoDTO;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MainContract {
    interface MainModel extends BaseModel {

        Observable<ApiResult<UserResponse.DetailResponse>> requestSelfDetail();

        Observable<ApiResult<AdRewardResponse>> requestGameInfo(RewardVideoDTO dto);

        /**
         * Room requests report through the observer rather than returning a stream. Match and
         * create both carry gameType and maxCount; create adds a password, and search takes a room
         * id and password instead of a count.
         */
        void sendMatchRoom(int gameType, int maxCount, ResultObserver<Boolean> observer);

        void sendCreateRoom(int gameType, int maxCount, String password, ResultObserver<Boolean> observer);

        void sendSearchRoom(int gameType, String roomId, String password, ResultObserver<Boolean> observer);

        void sendAction(GameStateEvent event, ResultObserver<Boolean> observer);

        void sendCommand(CreateRoomEvent event, ResultObserver<Boolean> observer);

        /**
         * The only Flowable in the model: its Boolean values arrive over time rather than once per
         * request.
         */
        Flowable<Boolean> observeStatus();
    }

    interface MainPresenter extends Presenter {

        /**
         * Takes a current value together with its maximum.
         */
        void updateProgress(int progress, int max);

        void loadHelpVideo();

        void loadHomeUsers();

        void loadLuckyConfig();

        void loadNewUserReward();

        void loadChatBubbles();

        void loadRewardItems();

        void loadFamilyInfo();

        void reportDevice();

        void loadBagpack();

        void loadUnreadDynamic();

        void loadUserDetail();

        void loadDeviceData();

        void claimNewGift();

        void refreshLocalData();

        void refreshRedDot();

        void checkTaskReward();

        void clearExpiredHeadWear();

        /**
         * canApply reads the guide flags for an entry on a row, and applyCard sets them for a start
         * position and entry.
         */
        boolean canApply(MenuEntry entry, int row);

        void applyCard(int startPosition, MenuEntry entry);

        /**
         * matchRoom, searchRoom and createRoom take the same arguments as sendMatchRoom,
         * sendSearchRoom and sendCreateRoom in the model.
         */
        void matchRoom(int gameType, int maxCount);

        void onRefresh();

        void onResume();

        void refreshState();

        void searchRoom(int gameType, String roomNo, String password);

        /**
         * Like canApply, but for a game type alone: true while that game's guide is not
         * marked done.
         */
        boolean canApplyGameType(int gameType, int row);

        void selectTab(int position);

        void createRoom(int gameType, int maxCount, String password);

        void handleAction(GameStateEvent event);

        void handleCommand(CreateRoomEvent event);

        void handleRewardVideo(RewardVideoDTO dto);

        /**
         * Takes the protocol's GameType enum together with a room id, unlike the int game types
         * used elsewhere in this contract.
         */
        void handleGameType(Defined.GameType gameType, String roomId);
    }

    interface MainView extends ExtendedView<MainPresenter> {

        void showHeadWear();

        void showNewPlayerGuide();

        void onAdStateReset();

        void onListEmpty();

        /**
         * Each room message arrives with a flag that says whether the match succeeded.
         */
        void onMessage(MessageLite message, boolean match);

        /**
         * Unlike most callbacks here, this one receives the whole ApiResult rather than unwrapped
         * data.
         */
        void onMapResult(ApiResult<Map<String, Integer>> result);

        void onBackpackLoaded(BagpackResponse.Backpack result);

        void onUserLoaded(UserResponse.UserDetail result);

        void onApResult(LootDrawResult result);

        void onLoginValidated(Auth.SValidateLogin msg);

        void onBroadcast(Home.SBroadcast broadcast);

        void onRoomServer(Home.SRoomServer roomServer);

        void onScoreChange(Home.SScoreChange change);

        void onScorePunish(Home.SScorePunish punish);

        void onRoomSearch(Room.SRoomSearch msg);

        void onListLoaded(List<FollowHelper.FollowUser> users);

        void showMessageDot(boolean show);

        void onStatus(boolean success, String msg);

        void onLuckyWheel(boolean success, String message, LuckyWheelConfig config);

        void showUpdateDot(boolean show);

        void updateTaskEntry(boolean hasReward);

        void onRoomSearchFailed();

        /**
         * The only view method with a return value: a Disposable the caller can keep to cancel the
         * location upload.
         */
        io.reactivex.disposables.Disposable uploadLocation();

        void onNewUser();

        void onFamilyInfoChanged();

        void showReconnectDialog();

        void refreshDailyEntry();
    }
}
