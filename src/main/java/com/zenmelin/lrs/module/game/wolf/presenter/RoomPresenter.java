/*
 * Presenter between the wolf game-room view and the room repository. Most actions delegate to the
 * repository and report back through ResultObserver callbacks, which reach the view only while it
 * is still attached. HTTP requests for feedback, game type and goods are attached to a
 * CompositeDisposable that exists only after initRoom, and clearDisposables cancels them. The
 * roomNo stored by initRoom feeds setReady's message and the two perform-action methods, while the
 * other methods take the room number as an argument.
 */
package com.zenmelin.lrs.module.game.wolf.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.DeviceReportBody;
import com.zenmelin.lrs.http.result.GoodsDetailResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.contract.WolfGameContract;
import com.zenmelin.lrs.module.game.wolf.model.GameRepositoryImpl;
import com.zenmelin.lrs.util.GameStateCache;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RoomPresenter extends BasePresenter
        implements WolfGameContract.GamePresenter {

    private static final String TAG = RoomPresenter.class.getSimpleName();

    // 记录上次请求时间，限制请求频率
    private long lastRequestTime;

    private boolean closed;

    private String roomNo;

    @Override
    protected BaseModel createModel() {
        // Base-class model creation goes through createRoomModel so a subclass can supply another
        // repository. Every action casts getModel() to GameRepository, so that replacement must
        // implement it.
        return createRoomModel();
    }

    protected WolfGameContract.GameRepository createRoomModel() {
        return new GameRepositoryImpl();
    }

    public RoomPresenter(WolfGameContract.GameView view) {
        super(view);
    }

    @Override
    public void start() {}

    private CompositeDisposable roomDisposables;

    /**
     * Must run before attach has any effect. Until then attach ignores the disposable, and
     * setReady, performAction and performActionWithActors send a null roomNo.
     */
    public void initRoom(String roomNo) {
        this.roomNo = roomNo;

        // A repeated call keeps the existing container and only replaces roomNo, so disposables
        // already attached survive.
        if (roomDisposables == null) {
            roomDisposables = new CompositeDisposable();
        }
    }


    @Override
    public void attach(Disposable disposable) {
        if (roomDisposables != null) {
            roomDisposables.add(disposable);
        }
    }

    public void clearDisposables() {
        if (roomDisposables != null) {
            // clear disposes every attached request but leaves the container usable, so later
            // attach calls still work.
            roomDisposables.clear();
        }
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void useItem(Room.SRoomInfo roomInfo,
                        final int userNum,
                        String itemId) {

        // A call within 1000 ms of the last accepted one is dropped without any callback. For
        // example, after a request at t=5000, a call at 5600 is ignored and one at 6000 goes
        // through. A null roomInfo is also ignored and does not move the timestamp.
        if (System.currentTimeMillis() - lastRequestTime >= 1000L && roomInfo != null) {
            ((WolfGameContract.GameRepository) getModel()).useItem(roomInfo, userNum, itemId, new ResultObserver<Boolean>() {
                @Override
                public void handleData(Boolean data) {
                    if (!isViewDetached()) {
                        ((WolfGameContract.GameView) getView()).onItemUseResult(data, userNum, null);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    if (!isViewDetached()) {
                        ((WolfGameContract.GameView) getView()).onItemUseResult(false, userNum, "使用失败");
                    }
                }
            });
            // The time is stored only when a request was actually issued.
            lastRequestTime = System.currentTimeMillis();
        }
    }

    public void sendFeedback(int feedbackType, String content) {
        DeviceReportBody body;
        // With the save status set, the body carries only feedbackType and content. Otherwise the
        // current room info from WolfGameRoom is added.
        if (GameStateCache.getInstance().isSaveStatus()) {
            body = DeviceReportBody.create(feedbackType, content);
        } else {
            Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
            body = DeviceReportBody.createWithRoom(feedbackType, content, roomInfo);
        }
        attach(ApiClient.getApi()
                .feedback(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> data) {
                        ToastUtil.showCenter(null, "反馈成功");
                        GameStateCache.getInstance().setSaveStatus(false);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ToastUtil.showCenter(null, "反馈失败");
                    }
                }));
    }

    public void sendRoomWelcome(String roomNo) {
        ((WolfGameContract.GameRepository) getModel()).sendWelcome(roomNo);
    }

    public void close() {
        closed = true;
    }

    public void onPause() {
    }

    public void switchSeat(String roomNo, int toNum) {
        ((WolfGameContract.GameRepository) getModel()).changePosition(roomNo, toNum, new ResultObserver<Boolean>() {

            @Override
            public void handleData(Boolean data) {
                if (!isViewDetached()) {
                    ((WolfGameContract.GameView) getView()).onPositionResult(data, null);
                }
            }

            @Override
            public void handleError(Throwable e) {
                // The exception's message goes to the view as the failure reason, and it may be
                // null.
                if (!isViewDetached()) {
                    ((WolfGameContract.GameView) getView()).onPositionResult(false, e.getMessage());
                }
            }
        });
    }

    public void leaveRoom(String roomNo) {
        Room.CLeaveRoom leaveRoom = Room.CLeaveRoom.newBuilder().setRoomNo(roomNo).build();
        // Sent on an IO thread with an empty subscribe: no result reaches the view, and the
        // request is not attached to roomDisposables.
        NettyManager.send(leaveRoom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void setReady(String roomNo, final int ready) {
        // The message takes its room from the field set by initRoom, while the roomNo argument
        // goes to the repository call. Action is true for ready values 2, 3 and 4, and false for
        // any other, e.g. 0 or 1.
        Room.CReadyOne readyOne = Room.CReadyOne.newBuilder()
                .setRoomNo(this.roomNo)
                .setAction((ready == 2 || ready == 3 || ready == 4))
                .build();
        ((WolfGameContract.GameRepository) getModel()).ready(roomNo, readyOne, new ResultObserver<Boolean>() {
            @Override
            public void handleData(Boolean data) {
                if (!isViewDetached()) {
                    ((WolfGameContract.GameView) getView()).onReadyResult(data, null);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (!isViewDetached()) {
                    ((WolfGameContract.GameView) getView()).onReadyResult(false, "操作失败");
                }
            }
        });
    }

    public void startGame(String roomNo) {
        ((WolfGameContract.GameRepository) getModel()).startGame(roomNo, new ResultObserver<Boolean>() {
            @Override
            public void handleData(Boolean data) {
                if (!isViewDetached()) {
                    ((WolfGameContract.GameView) getView()).onStartGameResult(data);
                }
            }

            @Override
            public void handleError(Throwable e) {
                if (!isViewDetached()) {
                    ((WolfGameContract.GameView) getView()).onStartGameResult(false);
                }
            }
        });
    }

    public void changeRoomPassword(String roomNo, String password) {
        ((WolfGameContract.GameRepository) getModel()).changeRoomPassword(roomNo, password);
    }

    public void performAction(long gameId, int actionType, int electType, int actorNum , boolean save) {
        ((WolfGameContract.GameRepository) getModel()).startElect(gameId, roomNo, actionType, electType, actorNum, save);
    }

    public void performActionWithActors(long gameId, int actionType, int electType, List<Integer> actorNums) {
        ((WolfGameContract.GameRepository) getModel()).startElectWithActors(gameId, roomNo, actionType, electType, actorNums);
    }

    public void startAction(long gameId, String roomNo, Game.CActionStart.ActType actionType, int cat) {
        ((WolfGameContract.GameRepository) getModel()).startAction(gameId, roomNo, actionType, cat);
    }

    public void confirmGameType(Defined.GameType type) {
        // On success the choice is marked in the profile so it is not asked again. Errors are
        // ignored.
        attach(((WolfGameContract.GameRepository) getModel()).uploadGameType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> data) {
                        if (data.isSuccess()) {
                            ProfileStorageUtil.setGameChooseFlag(true);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                }));
    }

    public void loadGoodsInfo(String goodsId) {
        attach(((WolfGameContract.GameRepository) getModel())
                .fetchGoodsInfo(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<ApiResult<GoodsDetailResult.GoodsDetailWrapper>>() {
                    @Override
                    public void handleData(ApiResult<GoodsDetailResult.GoodsDetailWrapper> data) {
                        // The view is called only when the request succeeded and both the wrapper
                        // and its goods are present; errors are only printed.
                        if (data.isSuccess()) {
                            if (data.data != null && data.data.goods != null) {
                                ((WolfGameContract.GameView) getView()).showGoodsInfo(data.data.goods);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }
}
