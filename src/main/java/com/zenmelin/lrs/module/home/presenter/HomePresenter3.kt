/*
 * A presenter over GameContract.GameView that does nothing in start and, when BasePresenter asks
 * for a model, builds an EmptyHomeModel typed as BaseModel.
 */
package com.zenmelin.lrs.module.home.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.module.home.contract.GameContract
import com.zenmelin.lrs.module.home.model.EmptyHomeModel

class HomePresenter3(view: GameContract.GameView?): BasePresenter<GameContract.GameView, BaseModel>(view), GameContract.GamePresenter {

    override fun createModel(): BaseModel {
        return emptyModel()
    }

    override fun start() {
    }

    protected fun emptyModel(): EmptyHomeModel = EmptyHomeModel()

}
