/*
 * Groups the three roles of the crime-game screen. CrimeRepository fetches goods details as an
 * Observable of ApiResult. CrimeMainView, which extends Presenter, takes the user's actions such
 * as seating, readying, card and clue choices and room management. CrimeDataView receives
 * location, name and goods results for display, and CrimeRepositoryImpl supplies the repository.
 */
package com.zenmelin.lrs.module.game.crime;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;

import java.util.List;

import io.reactivex.Observable;

public interface CrimeContract {
    interface CrimeRepository extends BaseModel {
        Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> fetchGoodsInfo(String goodsId);
    }

    interface CrimeMainView extends Presenter{

        void endAction();

        void startGame();

        void viewClues();

        /**
         * Returns a boolean, as does provideClues; the other actions here return nothing.
         */
        boolean selectAction(Csi.ACT_TYPE actType, int blueCard, int redCard);

        boolean provideClues(Csi.Clue... clues);

        void uploadGameType(Defined.GameType gameType);

        void selectCard(int color, int cardId, int type);

        void changeRoomPassword(String roomNo, String password);

        void selectActionOnSeat(Csi.ACT_TYPE actType, int blueCard, int redCard, int toNumber);

        void showLocation(LocationTheme location);

        void submitFeedback(int feedbackType, String content);

        void changeSeat(int toNum);

        void showClues(Csi.SViewClues viewClues);

        void sendRoomWelcome(String roomNo);

        void useItem(int targetNumber, String itemId);

        void selectClue(int clueId, int selectIndex, int replaceId);

        void kickPlayer(String userId);

        void snipe(int toNumber, String userId);

        void loadGoodsInfo(String goodsId);

        void readyUp(boolean ready);

        void leaveRoom();
    }

    interface CrimeDataView extends BaseView {

        /**
         * LocationTheme is the same type that CrimeDataCache loads from assets and keys by place
         * name.
         */
        void showLocationInfo(LocationTheme themeInfo);

        void showNames(List<String> result);

        void showResult(GoodsDetailResult.GoodsDetail result);
    }
}
