/*
 * Groups two member-less marker interfaces, one extending BaseModel and one extending BaseView.
 */
package com.zenmelin.lrs.module.game.live.ui.action

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView

interface EmptyContracts {
    interface EmptyPresenter : BaseModel {

    }

    interface EmptyView2: BaseView {

    }
}
