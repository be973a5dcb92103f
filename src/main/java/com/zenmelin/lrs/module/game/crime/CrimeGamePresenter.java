/*
 * Turns crime-room view actions into protobuf requests and sends them through NettyManager on the
 * io scheduler. Room ids and game ids are read from the CrimeGame singleton at each call, so that
 * singleton must already hold the current room. Most sends subscribe with no observer, so nothing
 * here reacts to their result. The exceptions are changeRoomPassword, which toasts on failure, and
 * three HTTP calls (submitFeedback, uploadGameType, loadGoodsInfo), which register their
 * subscriptions through addDisposable. showClues, showLocation and loadGoodsInfo push results back
 * to the view by casting getView() to CrimeDataView.
 */
package com.zenmelin.lrs.module.game.crime;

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
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter for the crime game room. Each view callback builds one protobuf request and sends it
 * over the Netty connection. Room-level requests carry getGameId() as the room number, and
 * game-level requests carry getNumericGameId().
 */
public class CrimeGamePresenter extends BasePresenter implements CrimeContract.CrimeMainView {

    @Override
    protected BaseModel createModel() {
        return createRepository();
    }

    /**
     * The view handed to BasePresenter here is the one later cast to CrimeDataView in showClues,
     * showLocation and loadGoodsInfo.
     */
    public CrimeGamePresenter(CrimeContract.CrimeDataView view) {
        super(view);
    }

    /**
     * This is an overridable factory. createModel() returns its result, which is why
     * loadGoodsInfo can cast getModel() to CrimeRepository.
     */
    protected CrimeContract.CrimeRepository createRepository() {
        return new CrimeRepositoryImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void changeSeat(int toNum) {
        String roomNo = CrimeGame.getInstance().getGameId();
        Room.CChangePosition message = Room.CChangePosition.newBuilder().setRoomNo(roomNo).setToNum(toNum).build();
        // subscribeOn(io) moves the send off the calling thread; the no-argument subscribe means
        // the reply is ignored.
        NettyManager.send(message).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void readyUp(boolean ready) {
        String roomNo = CrimeGame.getInstance().getGameId();
        // The ready flag is sent unchanged as the action field, so the same request covers both
        // readying and cancelling.
        Room.CReadyOne  message = Room.CReadyOne.newBuilder().setAction(ready).setRoomNo(roomNo).build();
        NettyManager.send(message).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void leaveRoom() {
        String roomNo = CrimeGame.getInstance().getGameId();
        Room.CLeaveRoom leave = Room.CLeaveRoom.newBuilder().setRoomNo(roomNo).build();
        NettyManager.send(leave).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void startGame() {
        Csi.CGameStart cGameStart = Csi.CGameStart.newBuilder().setRoomNo(CrimeGame.getInstance().getGameId()).build();
        NettyManager.send(cGameStart).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * type is never sent. color goes out as the card type and cardId as the card index.
     */
    @Override
    public void selectCard(int color, int cardId, int type) {
        Csi.SelectCard message = Csi.SelectCard.newBuilder()
                .setGameId(CrimeGame.getInstance().getNumericGameId()).setCardIndex(cardId).setCardType(color).build();
        NettyManager.send(message).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public boolean selectAction(Csi.ACT_TYPE type, int blue, int red) {
        // -1 marks a card that was not chosen; the method then returns false without sending, e.g.
        // blue 3 and red -1 returns false and sends nothing.
        if (blue == -1 || red == -1) {
            return false;
        }
        // This request carries both the numeric game id and the string room id.
        Csi.CSelectAction cSelectAction = Csi.CSelectAction.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId())
                .setRoomNo(CrimeGame.getInstance().getGameId())
                .setActType(type)
                .setBlueCard(blue)
                .setRedCard(red).build();
        NettyManager.send(cSelectAction).subscribeOn(Schedulers.io()).subscribe();
        return true;
    }

    @Override
    public void selectClue(int id, int selection, int id2) {
        Csi.SelectClue.Builder builder = Csi.SelectClue.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId())
                .setClueId(id).setSelectIndex(selection);
        // -1 means there is nothing to replace, so replaceId is left unset in the message rather
        // than sent as -1.
        if (id2 != -1) {
            builder.setReplaceId(id2);
        }
        Csi.SelectClue selectClue = builder.build();
        NettyManager.send(selectClue).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public boolean provideClues(Csi.Clue... clues) {
        // A null or empty varargs array returns false and sends nothing; e.g. provideClues() with
        // no arguments returns false.
        if (clues == null || clues.length == 0) {
            return false;
        }

        Csi.CProvideClues.Builder builder = Csi.CProvideClues.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId());
        // The clue array is added to the builder as one list, in the order given.
        builder.addAllClueList(Arrays.asList(clues));
        Csi.CProvideClues cProvideClues = builder.build();
        NettyManager.send(cProvideClues).subscribeOn(Schedulers.io()).subscribe();
        return true;
    }

    @Override
    public void endAction() {
        Csi.CCSIActionEnd action = Csi.CCSIActionEnd.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId()).build();
        NettyManager.send(action).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Builds the same request as selectAction plus a target seat, but without the -1 check on the
     * cards.
     */
    @Override
    public void selectActionOnSeat(Csi.ACT_TYPE type, int blue, int red, int toNumber) {
        // toNumber is the target seat; blue and red are sent as given, -1 included.
        Csi.CSelectAction action = Csi.CSelectAction.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId())
                .setRoomNo(CrimeGame.getInstance().getGameId()).setActType(type).setToNumber(toNumber).setBlueCard(blue)
                .setRedCard(red).build();
        NettyManager.send(action).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void viewClues() {
        Csi.CViewClues cViewClues = Csi.CViewClues.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId()).build();
        NettyManager.send(cViewClues).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void snipe(int toNumber, String category) {
        // Only the SNIPE type and target seat are set; no cards are filled in, and the category
        // argument is not sent.
        Csi.CSelectAction action = Csi.CSelectAction.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId())
                .setRoomNo(CrimeGame.getInstance().getGameId()).setActType(Csi.ACT_TYPE.SNIPE)
                .setToNumber(toNumber).build();
        NettyManager.send(action).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void kickPlayer(String userId) {
        Csi.CKickPlayer message = Csi.CKickPlayer.newBuilder()
                .setRoomNo(CrimeGame.getInstance().getGameId()).setUserId(userId).build();
        NettyManager.send(message).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void useItem(int number, String extra) {
        // extra is sent as the item id and number as the user's seat number.
        Item.CGameItemUse cGameItemUse = Item.CGameItemUse.newBuilder().setGameId(CrimeGame.getInstance().getNumericGameId())
                .setRoomNo(CrimeGame.getInstance().getGameId()).setItemId(extra).setUserNum(number).build();
        NettyManager.send(cGameItemUse).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void submitFeedback(int status, String contract) {
        DeviceReportBody deviceReportBody;
        // While the save flag is set, the report goes out without room info; otherwise
        // createWithCsi attaches the current CrimeGame room info.
        if (GameStateCache.getInstance().isSaveStatus()) {
            deviceReportBody = DeviceReportBody.create(status, contract);
        } else {
            deviceReportBody = DeviceReportBody.createWithCsi(status, contract, CrimeGame.getInstance().getRoomInfo());
        }

        // The result is observed on the main thread because both callbacks show toasts.
        addDisposable(ApiClient.getApi().feedback(deviceReportBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        ToastUtil.showCenter(null, "反馈成功");
                        // The save flag is cleared only after a successful send, so a failed
                        // feedback leaves it set for the next attempt.
                        GameStateCache.getInstance().setSaveStatus(false);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ToastUtil.showCenter(null, "反馈失败");
                    }
                }));
    }

    @Override
    public void changeRoomPassword(String roomNo, String content) {
        // A null password is sent as an empty string, since protobuf string setters reject null.
        Room.CRoomPwd message = Room.CRoomPwd.newBuilder().setRoomNo(roomNo).setPwd(content == null ? "" : content)
                .build();

        NettyManager.send(message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void handleData(Boolean aBoolean) {
                        // Only a false result shows the failure toast; true shows nothing.
                        if (!aBoolean) {
                            ToastUtil.showCenter(null, "密码修改失败");
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        ToastUtil.showCenter(null, "密码修改失败");
                    }
                });
    }

    /**
     * Collects display names in this order: death clue, location clue, then every type-2 clue.
     * Each name is the CrimeDataCache clue option at the clue's selectIndex.
     */
    @Override
    public void showClues(Csi.SViewClues clues) {
        // The capacity of 4 matches the minimum count that is shown below.
        List<String> names = new ArrayList<>(4);

        Csi.Clue death = clues.getDeath();
        CrimeCategory deathClue = CrimeDataCache.getInstance().getClue(death.getClueId());
        // A clue id unknown to CrimeDataCache contributes no name.
        if (deathClue != null) {
            // selectIndex must lie within the clue's detail list, because it is used directly as
            // the list index.
            String name = deathClue.getDetailList().get(death.getSelectIndex());
            names.add(name);
        }

        Csi.Clue location = clues.getLocation();
        CrimeCategory locationClue = CrimeDataCache.getInstance().getClue(location.getClueId());
        if (locationClue != null) {
            String name = locationClue.getDetailList().get(location.getSelectIndex());
            names.add(name);
        }

        // only clues of type 2 are added to the shown names
        List<Csi.Clue> checked = clues.getClueListList();
        for (Csi.Clue clue : checked) {
            if (clue.getClueType() == 2) {
                CrimeCategory clueConfig = CrimeDataCache.getInstance().getClue(clue.getClueId());
                // Unlike the death and location clues, a type-2 clue is also skipped when its
                // detail list is null.
                if (clueConfig == null || clueConfig.getDetailList() == null) {
                    continue;
                }
                String name = clueConfig.getDetailList().get(clue.getSelectIndex());
                names.add(name);
            }
        }

        // Names reach the view only while it is attached and at least four were collected; e.g.
        // death, location and one type-2 clue give 3, so nothing is shown, while a second type-2
        // clue makes 4 and the list is shown.
        if (!isViewDetached() && names.size() >= 4) {
            ((CrimeContract.CrimeDataView) getView()).showNames(names);
        }
    }

    /**
     * The location is forwarded as is, with no detached-view check, unlike showClues.
     */
    @Override
    public void showLocation(LocationTheme clueInfo) {
        ((CrimeContract.CrimeDataView) getView()).showLocationInfo(clueInfo);
    }

    @Override
    public void sendRoomWelcome(String roomNo) {
        Room.CWelcome welcome = Room.CWelcome.newBuilder().setRoomNo(roomNo).build();

        // The welcome is observed on the main thread but has no observer, so its result is
        // ignored.
        NettyManager.send(welcome).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public void uploadGameType(Defined.GameType gameType) {
        // The game type goes out as its protobuf enum number; on success the profile's game-choose
        // flag is set to true.
        addDisposable(ApiClient.getApi().uploadFirstGameType(gameType.getNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> apiResult) throws Exception {
                        ProfileStorageUtil.setGameChooseFlag(true);
                    }
                }, new Consumer<Throwable>() {
                    // An error is swallowed, leaving the game-choose flag unchanged and showing
                    // nothing.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    public void loadGoodsInfo(String id) {
        // The goods reach the view only when the result succeeds and both data and data.goods are
        // non-null; errors are only printed.
        addDisposable(((CrimeContract.CrimeRepository) getModel()).fetchGoodsInfo(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<ApiResult<GoodsDetailResult.GoodsDetailWrapper>>() {
                    @Override
                    public void handleData(ApiResult<GoodsDetailResult.GoodsDetailWrapper> result) {
                        if (result.isSuccess() && result.data != null && result.data.goods != null) {
                            ((CrimeContract.CrimeDataView) CrimeGamePresenter.this.getView()).showResult(result.data.goods);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }
}
