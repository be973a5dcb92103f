/*
 * Links the chat screen's model, presenter and view through the base MVP interfaces. None of the
 * three adds any methods.
 */
package com.zenmelin.lrs.module.game.wolf.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;

public interface WolfChatContract {

    interface ChatModel extends BaseModel {
    }

    interface ChatPresenter extends Presenter {
    }

    interface ChatPresenterView extends ExtendedView<ChatPresenter> {
    }
}
