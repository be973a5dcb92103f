/*
 * Declares empty model, presenter and view types, with the view bound to GamePresenter through
 * ExtendedView.
 */
package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;

public interface GameContract {

    interface GameModel extends BaseModel {

    }

    interface GamePresenter extends Presenter {

    }

    interface GameView extends ExtendedView<GamePresenter> {

    }
}
