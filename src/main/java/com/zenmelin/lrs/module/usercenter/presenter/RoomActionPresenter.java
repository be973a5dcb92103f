/*
 * Turns a room action into one protocol packet sent through NettyManager, chosen by actionType
 * and, for kicks, also by gameType. Each send is subscribed on the io scheduler, is not attached,
 * and has its result ignored, so the caller gets no feedback. Only the elect send also observes on
 * the main thread. The TagRemote model built by buildModel is not used by performAction.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.module.usercenter.contract.UserAuthContract;
import com.zenmelin.lrs.module.usercenter.model.TagRemote;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Room;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RoomActionPresenter extends BasePresenter implements UserAuthContract.View2 {

    public RoomActionPresenter(UserAuthContract.Presenter view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return buildModel();
    }

    protected UserAuthContract.Model buildModel() {
        return new TagRemote();
    }

    @Override
    public void start() {

    }

    @Override
    public void performAction(Integer gameType, int actionType, String roomNo, long gameNo, int num, String userId) {
        // actionType picks the packet: 0 kicks a player, 1 sends a game elect and 2 sends a
        // snipe action. Any other value sends nothing.
        if (actionType == 0) {
            // gameType 1 or 4 kicks by seat number and 3 kicks by userId. Any
            // other gameType sends nothing.
            if (gameType == 1 || gameType == 4) {
                // gameType is an Integer compared with int literals, so it is unboxed here and a
                // null gameType throws before any packet is built.
                NettyManager.send(Room.CRoomKick.newBuilder().setRoomNo(roomNo).setNumber(num).build()).subscribeOn(Schedulers.io()).subscribe();
            } else if (gameType == 3) {
                NettyManager.send(Csi.CKickPlayer.newBuilder().setRoomNo(roomNo).setUserId(userId).build()).subscribeOn(Schedulers.io()).subscribe();
            }
        } else if (actionType == 1) {
            // The elect packet always carries type 16, elect type 0 and save false; only gameNo,
            // roomNo and num, used as the actor seat, vary between calls.
            NettyManager.send(Game.CGameElect.newBuilder().setGameId(gameNo).setRoomNo(roomNo).setType(16).setElectType(0).setActorNum(num).setSave(false).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        } else if (actionType == 2) {
            // The snipe targets seat num in game gameNo; userId is read only by the gameType 3
            // kick.
            NettyManager.send(Csi.CSelectAction.newBuilder().setRoomNo(roomNo).setGameId(gameNo).setToNumber(num).setActType(Csi.ACT_TYPE.SNIPE).build()).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
