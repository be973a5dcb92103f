/*
 * Chat presenter for the wolf game. The base class obtains its model through createModel, which
 * here returns whatever createChatModel supplies, and start does nothing, so a subclass can change
 * the model without touching the base wiring.
 */
package com.zenmelin.lrs.module.game.wolf.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.module.game.wolf.contract.WolfChatContract;
import com.zenmelin.lrs.module.game.wolf.model.EmptyChatModel;

/**
 * Chat presenter whose model defaults to an EmptyChatModel. Subclasses can override createChatModel
 * to supply another.
 */
public class WolfPresenter extends BasePresenter implements WolfChatContract.ChatPresenter {

    @Override
    protected BaseModel createModel() {
        return createChatModel();
    }

    public WolfPresenter(WolfChatContract.ChatPresenterView view) {
        super(view);
    }

    @Override
    public void start() {

    }

    /**
     * Overriding this is how a subclass supplies a working chat model to the base presenter.
     */
    protected WolfChatContract.ChatModel createChatModel() {
        return new EmptyChatModel();
    }

}
