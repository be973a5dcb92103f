/*
 * Implements the wolf-game repository by building protobuf command messages and sending them
 * through NettyManager. Each socket send subscribes on the IO scheduler and delivers its result on
 * the Android main thread. ready, startGame, changePosition and useItem pass that result to the
 * caller's ResultObserver, and changeRoomPassword handles it itself. The elect, action and welcome
 * sends subscribe with no observer and ignore the result. The two HTTP calls return the API's
 * Observable as is, so nothing is requested until the caller subscribes.
 */
package com.zenmelin.lrs.module.game.wolf.model;

import android.text.TextUtils;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.game.wolf.contract.WolfGameContract;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

public class GameRepositoryImpl implements WolfGameContract.GameRepository {

    @Override
    public void ready(String roomNo, Room.CReadyOne action, ResultObserver<Boolean> resultObserver) {
        // Only the action is copied from the passed message. The room number always comes from
        // roomNo and overrides whatever the message carried.
        Room.CReadyOne cReadyOne = Room.CReadyOne.newBuilder()
                .setRoomNo(roomNo)
                .setAction(action.getAction())
                .build();
        NettyManager.send(cReadyOne)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resultObserver);
    }

    @Override
    public void startGame(String roomNo, ResultObserver<Boolean> observer) {

        Room.CGameStart gameStart = Room.CGameStart.newBuilder()
                .setRoomNo(roomNo)
                .build();
        NettyManager.send(gameStart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void changeRoomPassword(String roomNo, String pwd) {
        // A null password is sent as an empty string, because generated protobuf setters reject
        // null.
        Room.CRoomPwd getPwd = Room.CRoomPwd.newBuilder()
                .setRoomNo(roomNo)
                .setPwd(pwd == null ? "" : pwd)
                .build();

        NettyManager.send(getPwd)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    // The user sees the same failure toast whether the server answers false or the
                    // send fails. Success shows nothing.
                    @Override
                    public void handleData(Boolean success) {
                        if (!success) {
                            ToastUtil.showCenter(null, "密码修改失败");
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        ToastUtil.showCenter(null, "密码修改失败");
                    }
                });
    }

    @Override
    public void startElect(long gameId, String roomNo, int type, int electType, int actorNum, boolean save) {
        Game.CGameElect cGameElect = Game.CGameElect.newBuilder()
                .setGameId(gameId)
                .setRoomNo(roomNo)
                .setType(type)
                .setElectType(electType)
                .setActorNum(actorNum)
                .setSave(save)
                .build();
        // No observer is attached, so the caller learns nothing about the outcome.
        NettyManager.send(cGameElect)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void startElectWithActors(long gameId, String roomNo, int type, int electType, List<Integer> actorNums) {
        // Unlike startElect, this sets a list of actor numbers and never sets save or a single
        // actor number.
        Game.CGameElect cGameElect = Game.CGameElect.newBuilder()
                .setGameId(gameId)
                .setRoomNo(roomNo)
                .setType(type)
                .setElectType(electType)
                .addAllActorNums(actorNums)
                .build();
        NettyManager.send(cGameElect)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void startAction(long gameId, String roomNo, Game.CActionStart.ActType type, int num) {
        // The num argument goes into the message's cat field. Like the election sends, the result
        // is ignored.
        Game.CActionStart actionStart = Game.CActionStart.newBuilder()
                .setGameId(gameId)
                .setRoomNo(roomNo)
                .setActType(type)
                .setCat(num)
                .build();

        NettyManager.send(actionStart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void changePosition(String roomNo, int toNum, ResultObserver<Boolean> observer) {
        Room.CChangePosition changePosition = Room.CChangePosition.newBuilder()
                .setRoomNo(roomNo)
                .setToNum(toNum)
                .build();

        NettyManager.send(changePosition)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void useItem(Room.SRoomInfo roomInfo, int userNum, String itemId, ResultObserver<Boolean> observer) {
        // roomInfo must not be null, because its game id and room number are read straight into
        // the message.
        Item.CGameItemUse.Builder builder = Item.CGameItemUse.newBuilder()
                .setGameId(roomInfo.getGameId())
                .setRoomNo(roomInfo.getRoomNo());
        // Optional fields: an empty or null itemId and a userNum of 0 leave the matching field
        // unset instead of sending "" or 0. For example, useItem(info, 0, "x", obs) sends only the
        // item id.
        if (!TextUtils.isEmpty(itemId)) {
            builder.setItemId(itemId);
        }
        if (userNum != 0) {
            builder.setUserNum(userNum);
        }
        Item.CGameItemUse gameItemUse = builder.build();
        NettyManager.send(gameItemUse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendWelcome(String roomNo) {
        Room.CWelcome welcome = Room.CWelcome.newBuilder()
                .setRoomNo(roomNo)
                .build();
        NettyManager.send(welcome)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public Observable<ApiResult<Object>> uploadGameType(Defined.GameType type) {
        // The server gets the enum's protocol number, not its name.
        return ApiClient.getApi().uploadFirstGameType(type.getNumber());
    }

    @Override
    public Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> fetchGoodsInfo(String goodsId) {
        // Returns the call without subscribing, so subscribing and error handling are up to the
        // caller.
        return ApiClient.getApi().getGoodsInfo(goodsId);
    }


}
