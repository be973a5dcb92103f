/*
 * Defines the draw game's MVP contract: the view and model add nothing to their base types, and
 * the presenter sends the player's vote choice and chat text.
 */
package com.zenmelin.lrs.module.game.draw;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;

public interface DrawContract {

    interface DrawModel extends BaseModel {

    }

    interface DrawPresenter extends Presenter {

        /**
         * 玩家投票
         * @param voteChoice
         * 选择调查类型 0 继续玩  1 结束当前调查
         */
        void sendVoteChoice(int voteChoice);

        /**
         * 发送聊天讯息
         * @param text
         */
        void sendChatMessage(String text);
    }

    interface DrawView extends ExtendedView<DrawPresenter> {
    }
}
