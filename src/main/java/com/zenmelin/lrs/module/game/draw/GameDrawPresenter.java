/*
 * Turns drawing-game screen actions into outgoing messages and background work. Stroke, room,
 * word, item and praise actions build protobuf messages from the shared DrawGameState and
 * DrawPenState values and send them through NettyManager on the io scheduler, without waiting for
 * a reply. Image, file and HTTP operations run as RxJava chains that return to the main thread and
 * report through toasts or the GameDrawCallback view. Chains passed to addDisposable are tracked
 * by the base presenter; the plain sends are not. initCanvasSize must run before strokes, or each
 * DrawPaint carries a zero canvas size.
 */
package com.zenmelin.lrs.module.game.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.DeviceReportBody;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.util.GameStateCache;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class GameDrawPresenter extends BasePresenter
    implements GameDrawContract.GameDrawView {

  /**
   * Delegates to createGoodsInfoModel so a subclass can supply its own model. loadGoodsInfo casts
   * getModel() to GoodsInfoModel, so any override must return that type.
   */
  @Override
  protected BaseModel createModel() {
    return createGoodsInfoModel();
  }

  public GameDrawPresenter(GameDrawContract.GameDrawCallback view) {
    super(view);
  }

  protected GameDrawContract.GoodsInfoModel createGoodsInfoModel() {
    return new GoodsInfoRepository();
  }

  /**
   * Nothing to set up here; each action starts its own work when the view calls it.
   */
  @Override public void start() {

  }

  @Override public void loadGoodsInfo(String goodsId) {
    // The cast holds because createModel returns createGoodsInfoModel's result. No subscribeOn is
    // set here, so the request's thread comes from the model's Observable; only result handling
    // moves to the main thread.
    GameDrawContract.GoodsInfoModel model = (GameDrawContract.GoodsInfoModel) getModel();
    addDisposable(model.fetchGoodsInfo(goodsId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ResultObserver<ApiResult<GoodsDetailResult.GoodsDetailWrapper>>() {
          @Override public void handleData(ApiResult<GoodsDetailResult.GoodsDetailWrapper> result) {
            // The view is updated only for a successful result with non-null data and goods. Any
            // other result, and any error, leaves the screen unchanged apart from the printed
            // stack trace.
            if (result.isSuccess()) {
              if (result.data != null && result.data.goods != null) {
                ((GameDrawContract.GameDrawCallback) getView()).showGoodsInfo(result.data.goods);
              }
            }
          }

          @Override public void handleError(Throwable e) {
            e.printStackTrace();
          }
        })
    );
  }

  @Override
  public void drawStart(float x, float y) {
    sendDrawPaint(x, y, Defined.FingerStatus.START);
  }

  @Override
  public void drawMove(float x, float y) {
    sendDrawPaint(x, y, Defined.FingerStatus.MOVE);
  }

  @Override
  public void drawEnd(float x, float y) {
    sendDrawPaint(x, y, Defined.FingerStatus.UP);
  }

  /**
   * Shared builder for the three finger phases. Game id and seat number come from DrawGameState.
   * Canvas size, pen mode, command and colour index are read from the static DrawPenState at send
   * time, so they are the current pen settings when the message is sent. The float canvas size is
   * truncated, e.g. 1079.6 becomes 1079.
   */
  private void sendDrawPaint(float x, float y, Defined.FingerStatus status) {
    Draw.DrawPaint paint = Draw.DrawPaint.newBuilder()
        .setGameId(DrawGameState.getInstance().getNumericGameId())
        .setPlayNum(DrawGameState.getInstance().getYourNumber())
        .setPointX(x)
        .setPointY(y)
        .setCanvasW((int) DrawPenState.lastX)
        .setCanvasH((int) DrawPenState.lastY)
        .setPenMode(DrawPenState.penMode.getNumber())
        .setCmd(DrawPenState.penCmd)
        .setColor(DrawPenState.colorIndex)
        .setFinger(status)
        .build();
    // The subscription is not kept, so send failures are not observed here and nothing cancels the
    // send.
    NettyManager.send(paint).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override
  public void initCanvasSize(WriteBoardView boardView) {
    // Fills the size only while either dimension is still zero; once both are set, later layout
    // changes are not picked up.
    if (DrawPenState.lastX == 0 || DrawPenState.lastY == 0) {
      DrawPenState.lastX = boardView.getWidth();
      DrawPenState.lastY = boardView.getHeight();
      // Before the first layout pass getWidth returns 0, so the measured size is used instead. If
      // that is also 0, the next call tries again.
      if (DrawPenState.lastX == 0) {
        DrawPenState.lastX = boardView.getMeasuredWidth();
        DrawPenState.lastY = boardView.getMeasuredHeight();
      }
    }
  }

  @Override
  public void clearBoard() {
    // Only the ids, canvas size and the CLEAR command are set. Point, pen mode, colour and finger
    // keep their protobuf defaults.
    Draw.DrawPaint clearDrawPaint = Draw.DrawPaint.newBuilder()
        .setGameId(DrawGameState.getInstance().getNumericGameId())
        .setPlayNum(DrawGameState.getInstance().getYourNumber())
        .setCanvasW((int) DrawPenState.lastX)
        .setCanvasH((int) DrawPenState.lastY)
        .setCmd(Defined.PenCmd.CLEAR)
        .build();
    NettyManager.send(clearDrawPaint).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void readyUp(boolean ready) {
    NettyManager.send(Room.CReadyOne.newBuilder()
        .setAction(ready)
        .setRoomNo(DrawGameState.getInstance().getRoomNo())
        .build()).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void changeSeat(int seatNum) {
    NettyManager.send(Room.CChangePosition.newBuilder()
        .setRoomNo(DrawGameState.getInstance().getRoomNo())
        .setToNum(seatNum)
        .build()).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void leaveRoom() {
    NettyManager.send(Room.CLeaveRoom.newBuilder()
        .setRoomNo(DrawGameState.getInstance().getRoomNo())
        .build()).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void skipRound() {
    NettyManager.send(Draw.CDrawAction.newBuilder()
        .setGameId(DrawGameState.getInstance().getNumericGameId())
        .setRoomNo(DrawGameState.getInstance().getRoomNo())
        .setAct(2)
        .build()).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void praisePicture(Draw.SGameReview review, Defined.Picture picture, boolean praised) {
    // Sends the review's game id and the picture's number.
    NettyManager.send(Draw.CDrawPraise.newBuilder()
        .setGameId(review.getGameId())
        .setNumber(picture.getNumber())
        .build()).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void useItem(String itemId, int targetPlayerNum) {
    Item.CGameItemUse.Builder builder = Item.CGameItemUse.newBuilder()
        .setGameId(DrawGameState.getInstance().getNumericGameId())
        .setRoomNo(DrawGameState.getInstance().getRoomNo());
    // An empty item id and a target of 0 both mean "not given". The field stays unset and goes out
    // as its protobuf default.
    if (!TextUtils.isEmpty(itemId)) {
      builder.setItemId(itemId);
    }
    if (targetPlayerNum != 0) {
      builder.setUserNum(targetPlayerNum);
    }
    NettyManager.send(builder.build())
        .subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void selectWord(Draw.SWordSelect.Word word) {
    NettyManager.send(Draw.CWordSelect.newBuilder()
        .setSelect(word.getNumber())
        .setGameId(DrawGameState.getInstance().getNumericGameId())
        .build()).subscribeOn(Schedulers.io()).subscribe();
  }

  @Override public void saveDrawImage(long gameId, final int authorNum,
      Bitmap reviewBitmap, final RoomPlayer player, final String title) {
    int width = reviewBitmap.getWidth();
    int height = reviewBitmap.getHeight();
    // Composes the drawing onto a fresh ARGB_8888 bitmap of the same size, pre-filled with the
    // opaque colour 0xFFFFFEEF. Transparent pixels of the stroke bitmap therefore end up on that
    // background in the saved file.
    final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xFFFFFEEF);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    canvas.drawBitmap(reviewBitmap, 0, 0, paint);
    // The save runs on io and its path is delivered on the main thread; a failure only shows a
    // toast.
    addDisposable(
        DrawRecordStore.saveDrawImageAsync(gameId, bitmap, player.userId, player.avatar,
            player.nickName, player.number, title)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<String>() {
                  @Override
                  public void accept(String imagePath) throws Exception {
                    // && binds tighter than ||, so there are two ways the dialog opens. First, the
                    // saved player is the local player and either authorNum is 1 with a player
                    // other than number 4, or authorNum is 2 with a player other than number 1.
                    // Second, the local number is 0 and the view is attached. Example: authorNum 2
                    // with local and saved player both 3 gives true; saved player 1 with authorNum
                    // 2 gives false.
                    if (player.number == DrawGameState.getInstance().getYourNumber()
                        && (authorNum == 1 && player.number != 4 || authorNum == 2 && player.number != 1)
                        || DrawGameState.getInstance().getYourNumber() == 0 && !isViewDetached()) {
                      ((GameDrawContract.GameDrawCallback) getView()).showExhibitionDialog(player, imagePath);
                    }
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    ToastUtil.show3("信息获取失败");
                  }
                }
            ));
  }

  @Override public void loadDrawPath(long gameId, final RoomPlayer player) {
    // A null player means nothing is loaded and no callback follows.
    if (player != null) {
      addDisposable(
          DrawRecordStore.getDrawPathAsync(gameId, player.userId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<String>() {
                @Override public void accept(String imagePath) throws Exception {
                  // Checks that the view is still attached, because the path can arrive after the
                  // screen has gone.
                  if (!isViewDetached() && player != null) {
                    ((GameDrawContract.GameDrawCallback) getView()).showExhibitionDialog(player, imagePath);
                  }
                }
              }, new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                  ToastUtil.show3("信息获取失败");
                }
              })
      );
    }
  }

  /**
   * Does no work itself; the view decides how the review is forwarded.
   */
  @Override public void forwardReview(Draw.SGameReview review, Defined.Picture picture, String imagePath) {
    ((GameDrawContract.GameDrawCallback) getView()).showReviewForward(review, picture, imagePath);
  }

  @Override public void saveImage(String imagePath) {
    addDisposable(
        DrawRecordStore.saveImageToGallery(AppController.getContext(), new File(imagePath))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
              @Override public void accept(String galleryPath) throws Exception {
                // The gallery copy counts as saved only when a non-empty path comes back.
                ToastUtil.showUpper(!TextUtils.isEmpty(galleryPath) ? "已保存到手机相册" : "保存失败");
              }
            }, new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {
                ToastUtil.show3("信息获取失败");
              }
            })
    );
  }

  @Override public void deleteRoomFiles() {
    // Removes stored files for the current room number on io. The subscription is not passed to
    // addDisposable.
    DrawRecordStore.deleteRoomFilesAsync(DrawGameState.getInstance().getRoomNo())
        .subscribeOn(Schedulers.io())
        .subscribe();
  }

  @Override public void submitFeedback(int feedbackType, String feedback) {
    DeviceReportBody body;
    // When the save-status flag is set, the report goes out without room details; otherwise the
    // current draw room info is attached. A delivered result clears the flag, so the next report
    // includes room info unless the flag is set again.
    if (GameStateCache.getInstance().isSaveStatus()) {
      body = DeviceReportBody.create(feedbackType, feedback);
    } else {
      Draw.SRoomInfo roomInfo = DrawGameState.getInstance().getRoomInfo();
      body = DeviceReportBody.createWithDraw(feedbackType, feedback, roomInfo);
    }
    addDisposable(ApiClient.getApi()
        .feedback(body)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new ResultObserver<ApiResult<Object>>() {
          @Override public void handleData(ApiResult<Object> result) {
            ToastUtil.show("反馈成功");
            GameStateCache.getInstance().setSaveStatus(false);
          }

          @Override public void handleError(Throwable e) {
            ToastUtil.show("反馈失败");
          }
        })
    );
  }

  @Override public void changeRoomPassword(String roomId, String password) {
    // A null password is sent as an empty string, since protobuf setters reject null.
    Room.CRoomPwd roomPwd = Room.CRoomPwd.newBuilder()
        .setRoomNo(roomId)
        .setPwd(password == null ? "" : password)
        .build();
    NettyManager.send(roomPwd)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new ResultObserver<Boolean>() {
              @Override public void handleData(Boolean success) {
                // Only a false result or an error shows the failure toast; success is silent. This
                // subscription is not kept.
                if (!success) {
                  ToastUtil.show("密码修改失败");
                }
              }

              @Override public void handleError(Throwable e) {
                ToastUtil.show("密码修改失败");
              }
            });
  }

  @Override public void sendRoomWelcome(String roomId) {
    NettyManager.send(Room.CWelcome.newBuilder().setRoomNo(roomId).build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe();
  }

  @Override public void uploadGameType(Defined.GameType gameType) {
    // The game-choose flag is stored for any delivered response, whatever its success field.
    // Errors are ignored and leave the flag as it was.
    addDisposable(ApiClient.getApi().uploadFirstGameType(gameType.getNumber())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<ApiResult<Object>>() {
              @Override public void accept(ApiResult<Object> result) throws Exception {
                ProfileStorageUtil.setGameChooseFlag(true);
              }
            },
            new Consumer<Throwable>() {
              @Override public void accept(Throwable throwable) throws Exception {

              }
            }));
  }
}
