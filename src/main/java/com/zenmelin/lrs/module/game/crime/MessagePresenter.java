/*
 * Sends chat texts to the current room, one CRoomMessage per text over Netty, with the room number
 * taken from CrimeGame. The model comes from the overridable createMessageModel.
 */
package com.zenmelin.lrs.module.game.crime;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter implements CrimeContract2.MessageSender{

    @Override
    protected BaseModel createModel() {
        return createMessageModel();
    }

    public MessagePresenter(CrimeContract2.MessageView view) {
        super(view);
    }

    protected CrimeContract2.MessageModel createMessageModel() {
        return new MessageModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void sendRoomMessages(String... contents) {
        // Null or empty input sends nothing.
        if (contents == null) {
            return;
        }

        if (contents.length <= 0) {
            return;
        }

        for (String text : contents) {
            // Each text is a separate request, with the room number read from CrimeGame per
            // message. The send is subscribed without an observer, so the result is ignored.
            Room.CRoomMessage message = Room.CRoomMessage.newBuilder()
                    .setRoomNo(CrimeGame.getInstance().getGameId()).setText(text).build();
            NettyManager.send(message).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
