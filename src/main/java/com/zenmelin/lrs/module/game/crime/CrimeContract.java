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

/**
 * MVP contract grouping the crime game's repository and its two view interfaces.
 */
public interface CrimeContract {
    interface CrimeRepository extends BaseModel {
        /**
         * Looks up goods detail on the server. The implementation passes the argument through
         * unchanged and names it goodsName.
         */
        Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> fetchGoodsInfo(String goodsId);
    }

    interface CrimeMainView extends Presenter{

        void dismissDialog();

        void onEnterRoom();

        void onExitRoom();

        boolean canAct(Csi.ACT_TYPE act_type, int number, int clueRedPoint);

        boolean checkClues(Csi.Clue... clues);

        void showGameType(Defined.GameType gameType);

        void showCountdown(int countdown, int countdownTotal, int actionType);

        void showDialog(String title, String message);

        void showAction(Csi.ACT_TYPE actType, int actNumber, int number, int vCount);

        void showLocation(LocationTheme location);

        void showPlayerStatus(int number, String status);

        void showNumber(int number);

        void showClues(Csi.SViewClues viewClues);

        void showError(String message);

        void showSpeech(int actNumber, String message);

        void showVote(int actNumber, int number, int index);

        void showMessage(String message);

        void showPlayerInfo(int number, String name);

        void showTip(String tip);

        void setLoading(boolean loading);

        void onReset();
    }

    /**
     * View for the location and goods detail screens. Location themes come from CrimeDataCache,
     * and goods details come from the repository.
     */
    interface CrimeDataView extends BaseView {

        void showLocationInfo(LocationTheme themeInfo);

        void showNames(List<String> result);

        void showResult(GoodsDetailResult.GoodsDetail result);
    }
}
