/*
 * Declares the wolf-game MVP roles. The repository sends room and game commands over the socket or
 * calls the HTTP API. The presenter type is empty. The view gets callbacks for the results of
 * ready, seat change, game start, item use and goods lookup. Methods that take a ResultObserver
 * report back through it, and the ones that return an Observable leave subscribing to the caller.
 */
package com.zenmelin.lrs.module.game.wolf.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.Observable;

import java.util.List;

public interface WolfGameContract {

    interface GameRepository extends BaseModel {

        Observable<ApiResult<Object>> uploadGameType(Defined.GameType type);

        /**
         * Runs an election for one actor with a save flag. startElectWithActors sends a list of
         * actor numbers instead.
         */
        void startElect(long gameId, String roomNo, int type, int electType, int actorNum, boolean save);

        void startElectWithActors(long gameId, String roomNo, int type, int electType, List<Integer> actorNums);

        void startAction(long gameId, String roomNo, Game.CActionStart.ActType type, int num);

        /**
         * roomInfo supplies the game id and room number for the item use.
         */
        void useItem(Room.SRoomInfo roomInfo, int userNum, String itemId, ResultObserver<Boolean> observer);

        void sendWelcome(String roomNo);

        void changePosition(String roomNo, int toNum, ResultObserver<Boolean> observer);

        void ready(String roomNo, Room.CReadyOne action, ResultObserver<Boolean> resultObserver);

        void changeRoomPassword(String roomNo, String pwd);

        void startGame(String roomNo, ResultObserver<Boolean> observer);

        /**
         * 获取商品详细信息
         */
        io.reactivex.Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> fetchGoodsInfo(String goodsId);
    }

    interface GamePresenter extends Presenter {

    }

    interface GameView extends BaseView {
        void onReadyResult(boolean isSuccess, String message);

        void onPositionResult(boolean success, String message);

        void onStartGameResult(boolean isSuccess);

        void onItemUseResult(boolean success, int userNum, String msg);

        void showGoodsInfo(GoodsDetailResult.GoodsDetail data);
    }
}
