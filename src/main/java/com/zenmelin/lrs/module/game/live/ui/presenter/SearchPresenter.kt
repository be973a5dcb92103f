/*
 * Presenter for EmptyView2: it builds a SearchModel and its start does nothing, so it only hands
 * the view to BasePresenter.
 */
package com.zenmelin.lrs.module.game.live.ui.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.module.game.live.ui.action.EmptyContracts
import com.zenmelin.lrs.module.game.live.ui.model.SearchModel

class SearchPresenter(view: EmptyContracts.EmptyView2) : BasePresenter<EmptyContracts.EmptyView2, EmptyContracts.EmptyPresenter>(view) {

    override fun createModel(): EmptyContracts.EmptyPresenter = SearchModel()

    override fun start() {

    }

}
