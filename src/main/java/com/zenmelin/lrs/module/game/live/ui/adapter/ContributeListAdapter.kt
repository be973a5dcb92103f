/*
 * Binds Live.User contributors into the RankItemView of each item_rank_user row, passing a rank
 * number derived from the row position.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId
import com.zenmelin.wolf.common.protocol.Live

class ContributeListAdapter : BaseQuickAdapter<Live.User, BaseViewHolder>(getLayoutId("item_rank_user")) {

    override fun convert(helper: BaseViewHolder, item: Live.User) {
        bindContributor(helper, item)
    }

    protected fun bindContributor(helper: BaseViewHolder, item: Live.User) {
        val view = helper.getView<RankItemView>(getIdId("rankItemView"))
        // The rank passed is layoutPosition + 3, so the first row gets 3, the second gets 4, and
        // so on.
        view.bindLiveUser(item, helper.layoutPosition + 3)
    }
}
