/*
 * Declares the contracts for the drawing-game screen. GameDrawCallback is what the screen exposes
 * so results can be shown: the exhibition dialog, the review forward and goods details.
 * GoodsInfoModel fetches goods details as an RxJava Observable. GameDrawView is the set of actions
 * the screen invokes, from stroke input and room commands to review, image and feedback
 * operations. GameDrawPresenter implements GameDrawView and calls back into GameDrawCallback, and
 * GoodsInfoRepository implements GoodsInfoModel.
 */
package com.zenmelin.lrs.module.game.draw;

import android.graphics.Bitmap;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;

import io.reactivex.Observable;

public interface GameDrawContract {

  interface GameDrawCallback extends BaseView {

    void showExhibitionDialog(RoomPlayer player, String imagePath);

    void showReviewForward(Draw.SGameReview review,
        Defined.Picture picture, String imagePath);

    void showGoodsInfo(GoodsDetailResult.GoodsDetail goods);
  }

  interface GoodsInfoModel extends BaseModel {

    Observable<ApiResult<GoodsDetailResult.GoodsDetailWrapper>> fetchGoodsInfo(String goodsId);
  }

  interface GameDrawView extends Presenter {

    void useItem(String itemId, int targetPlayerNum);

    void drawStart(float x, float y);

    void drawMove(float x, float y);

    void drawEnd(float x, float y);

    /**
     * Should run before the first stroke or clear is sent, because the presenter puts the canvas
     * size recorded here into those messages.
     */
    void initCanvasSize(WriteBoardView boardView);

    void clearBoard();

    void readyUp(boolean ready);

    void changeSeat(int seatNum);

    void leaveRoom();

    void skipRound();

    void forwardReview(Draw.SGameReview review, Defined.Picture picture, String imagePath);

    void praisePicture(Draw.SGameReview review, Defined.Picture picture, boolean praised);

    void selectWord(Draw.SWordSelect.Word word);

    void saveDrawImage(long gameId, int authorNum,
        Bitmap reviewBitmap, RoomPlayer player, String title);

    void saveImage(String imagePath);

    void loadDrawPath(long gameId, RoomPlayer player);

    void deleteRoomFiles();

    void submitFeedback(int feedbackType, String content);

    void changeRoomPassword(String roomId, String password);

    void sendRoomWelcome(String roomId);

    void uploadGameType(Defined.GameType gameType);

    void loadGoodsInfo(String goodsId);
  }
}
