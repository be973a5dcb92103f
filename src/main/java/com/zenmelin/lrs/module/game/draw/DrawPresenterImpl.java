/*
 * Turns the chat view's vote choices and chat text into protocol messages and sends them through
 * NettyManager, taking the game id and room number from the shared DrawGameState. The model is an
 * empty DrawModelImpl, and start does nothing.
 */
package com.zenmelin.lrs.module.game.draw;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.schedulers.Schedulers;

public class DrawPresenterImpl extends BasePresenter implements DrawContract.DrawPresenter {

    @Override
    protected BaseModel createModel() {
        return createDrawModel();
    }

    public DrawPresenterImpl(DrawContract.DrawView drawView) {
        super(drawView);
    }

    protected DrawContract.DrawModel createDrawModel() {
        return new DrawModelImpl();
    }

    @Override
    public void start() {
    }

    @Override
    public void sendVoteChoice(int voteChoice) {
        // voteChoice is sent unchanged as the vote type, so 0 and 1 keep their meanings from
        // DrawContract.
        Draw.CVoteEnd build = Draw.CVoteEnd.newBuilder()
                .setGameId(DrawGameState.getInstance().getNumericGameId())
                .setVoteType(voteChoice)
                .build();
        // Subscribed on the io scheduler with no consumers, so the caller neither waits for nor
        // sees the outcome.
        NettyManager.send(build).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void sendChatMessage(String text) {
        // The message is addressed by DrawGameState's current room number.
        Room.CRoomMessage build = Room.CRoomMessage.newBuilder()
                .setRoomNo(DrawGameState.getInstance().getRoomNo())
                .setText(text)
                .build();
        NettyManager.send(build).subscribeOn(Schedulers.io()).subscribe();
    }
}
