/*
 * Declares the MVP contract for room chat: MessageSender sends texts to the room, MessageView is
 * the screen it serves, and MessageModel is the model type.
 */
package com.zenmelin.lrs.module.game.crime;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;

public interface CrimeContract2 {

    interface MessageView extends ExtendedView<MessageSender> {

    }

    interface MessageSender extends Presenter {

        void sendRoomMessages(String... texts);

    }

    interface MessageModel extends BaseModel {

    }
}
