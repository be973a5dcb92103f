/*
 * Handles the home screen's room and game requests. Room create, match, search and join messages
 * go out over the Netty socket as protobuf messages, while user detail, ad reward and locked-room
 * lookups go through the HTTP API client. Socket sends are subscribed here on the IO scheduler and
 * report to the given observer on the main thread; HTTP methods return observables for the caller
 * to subscribe. requestSelfDetail and observeStatus also write their results into the user session
 * and the schedule manager as side effects.
 */
package com.zenmelin.lrs.module.home.model;

import android.support.annotation.NonNull;

import com.zenmelin.lrs.event.CreateRoomEvent;
import com.zenmelin.lrs.event.GameStateEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.AdRewardResponse;
import com.zenmelin.lrs.http.result.ListResponse;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.ScheduleManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.reward.RewardVideoDTO;
import com.zenmelin.lrs.manager.db.pojo.ActivityConfig;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.game.create.RoomCreateHelper;
import com.zenmelin.lrs.module.game.create.settings.RoomSettings;
import com.zenmelin.lrs.module.home.contract.MainContract;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class RoomModel implements MainContract.MainModel {
    @Override
    public void sendCreateRoom(int gameType, int maxCount, String password, ResultObserver<Boolean> observer) {
        // A null password becomes an empty string because protobuf setters throw on null.
        Room.CCreateRoom.Builder builder = Room.CCreateRoom.newBuilder()
                .setPasswd(password == null ? "" : password)
                .setGameType(Defined.GameType.valueOf(gameType));
        // A maxCount of 0 or less leaves the player-count field unset.
        if (maxCount > 0) {
            builder.setNumType(Defined.NumType.valueOf(maxCount));
        }

        // When RoomCreateHelper holds a selected RoomSettings, its values replace the arguments.
        // getStep becomes the game type, getMaxPlayers the player count, getMaxSize the credit
        // limit and getMinSize the level limit.
        RoomSettings settings = RoomCreateHelper.getSelectedRoom();
        if (settings != null) {
            builder.setAllowCredit(settings.getMaxSize());
            builder.setAllowLvl(settings.getMinSize());
            builder.setGameType(Defined.GameType.forNumber(settings.getStep()));
            builder.setNumType(Defined.NumType.forNumber(settings.getMaxPlayers()));
            if (settings.getTitle() != null) {
                builder.setName(settings.getTitle());
            }
            // The password flag is the inverse of getEnabled, so enabled settings send hasPass as
            // false.
            builder.setHasPass(!settings.getEnabled());
        }
        NettyManager.send(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The selection is cleared right after sending, so a later create without new settings
        // uses the plain arguments. Analytics records the arguments, not any overriding settings.
        RoomCreateHelper.setSelectedRoom(null);
        AnalyticsEvents.trackGameCreate(gameType, maxCount);
    }

    @Override
    public void sendAction(GameStateEvent event, ResultObserver<Boolean> observer) {
        // Only the event's game type and room type go into the join message.
        Home.CJoinGame message = Home.CJoinGame.newBuilder()
                .setGameType(event.gameType)
                .setRoomType(event.roomType).build();
        NettyManager.send(message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public Observable<ApiResult<AdRewardResponse>> requestGameInfo(RewardVideoDTO dto) {
        // Only the DTO's scene name is sent, and the observable is returned unsubscribed.
        return ApiClient.getApi().getAdReward(dto.getSceneName());
    }

    @Override
    public Observable<ApiResult<UserResponse.DetailResponse>> requestSelfDetail() {
        return ApiClient.getApi().userDetail(UserSession.getInstance().getSessionKey())
                .doOnNext(new Consumer<ApiResult<UserResponse.DetailResponse>>() {
                    @Override
                    public void accept(@NonNull ApiResult<UserResponse.DetailResponse> result) throws Exception {
                        // Runs only on success with a user present. The fetched user then replaces
                        // the session's user.
                        if (result.isSuccess() && result.data.user != null) {
                            User local = UserSession.getInstance().getUser();
                            // If the response lacks userStat, the stats, bag, family id and rank
                            // are first copied from the stored user so those fields survive the
                            // replacement.
                            if (result.data.user.userStat == null) {
                                result.data.user.userStat = local.userStat;
                                result.data.user.bagPack = local.bagPack;
                                result.data.user.familyId = local.familyId;
                                result.data.user.uRank = local.uRank;
                            }
                            UserSession.getInstance().setUser(result.data.user);
                            // The receiveCreateRoom flag is persisted on every successful fetch.
                            ProfileStorageUtil.setCreateRoom(result.data.user.receiveCreateRoom);
                        }
                    }
                });
    }

    @Override
    public Flowable<Boolean> observeStatus() {
        // Each response goes through three steps: extract the config list, save it through
        // ScheduleManager, then reduce the returned ids to a boolean. The result is converted to a
        // Flowable that buffers under backpressure.
        return ApiClient.getApi().lockRooms()
                .map(new Function<ApiResult<ListResponse.ListHolder>, List<ActivityConfig>>() {
                    @Override
                    public List<ActivityConfig> apply(ApiResult<ListResponse.ListHolder> apiResult) throws Exception {
                        // Both a failed result and a missing list become an empty list, so the
                        // save step always receives a non-null list.
                        if (apiResult.isSuccess()) {
                            return apiResult.data != null && apiResult.data.list != null
                                    ? apiResult.data.list
                                    : Collections.<ActivityConfig>emptyList();
                        } else {
                            return Collections.emptyList();
                        }
                    }
                })
                .flatMap(new Function<List<ActivityConfig>, ObservableSource<List<Long>>>() {
                    @Override
                    public ObservableSource<List<Long>> apply(List<ActivityConfig> configs) throws Exception {
                        // The saveSchedules result is converted to an observable so it fits the
                        // chain.
                        return ScheduleManager.getInstance().saveSchedules(configs).toObservable();
                    }
                })
                .map(new Function<List<Long>, Boolean>() {
                    @Override
                    public Boolean apply(List<Long> ids) throws Exception {
                        // Three ids give true, while an empty or null list gives false.
                        return ids != null && ids.size() > 0;
                    }
                }).toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public void sendMatchRoom(int gameType, int maxCount, final ResultObserver<Boolean> observer) {
        Room.CMatchRoom.Builder builder = Room.CMatchRoom.newBuilder();
        builder.setGameType(Defined.GameType.valueOf(gameType));
        // This follows the same rule as sendCreateRoom: a maxCount of 0 or less sends no player
        // count.
        if (maxCount > 0) {
            builder.setNumType(Defined.NumType.valueOf(maxCount));
        }
        NettyManager.send(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void sendSearchRoom(int gameType, String roomId, String password, final ResultObserver<Boolean> observer) {
        // forNumber returns null for a number with no enum constant. The type is then left unset
        // instead of throwing.
        Defined.GameType gameTypeDefined = Defined.GameType.forNumber(gameType);
        Room.CSearchRoom.Builder builder = Room.CSearchRoom.newBuilder();
        builder.setRoomNo(roomId).setPwd(password);
        if (gameTypeDefined != null) {
            builder.setType(gameTypeDefined);
        }
        NettyManager.send(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendCommand(CreateRoomEvent event, ResultObserver<Boolean> observer) {
        Room.CCreateRoom.Builder builder = Room.CCreateRoom.newBuilder()
                .setPasswd("")
                .setName(event.name)
                .setCover(event.cover)
                .setTag(event.tag)
                .setPush(event.push)
                .setLiveSubType(Defined.LiveSubType.forNumber(event.liveSubType))
                .setGameType(Defined.GameType.valueOf(event.gameType));
        // Rooms created from a CreateRoomEvent are always sent with a player count of 6, and the
        // analytics call records the same 6.
        builder.setNumType(Defined.NumType.valueOf(6));
        NettyManager.send(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        AnalyticsEvents.trackGameCreate(event.gameType, 6);
    }
}
