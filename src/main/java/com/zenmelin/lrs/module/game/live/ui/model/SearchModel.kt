/*
 * Empty model returned by SearchPresenter.createModel; it adds nothing to
 * EmptyContracts.EmptyPresenter.
 */
package com.zenmelin.lrs.module.game.live.ui.model

import com.zenmelin.lrs.module.game.live.ui.action.EmptyContracts

class SearchModel : EmptyContracts.EmptyPresenter {


}
