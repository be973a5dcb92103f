/*
 * Renders guard-ranking rows: each item is bound through the RankItemView found inside the
 * item_rank_user layout.
 */
package com.zenmelin.lrs.module.wedding.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import com.zenmelin.wolf.common.ResourceHelper

class GuardRankUserAdapter: BaseQuickAdapter<Any, BaseViewHolder>(ResourceHelper.getLayoutId("item_rank_user")) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The list is typed Any, so an item that is not a GuardMember throws ClassCastException
        // here.
        bindUser(helper, item as GuardListResponse.GuardMember)
    }

    protected fun bindUser(helper: BaseViewHolder, user: GuardListResponse.GuardMember) {
        val view = helper.getView<RankItemView>(ResourceHelper.getIdId("rankItemView"))
        view.bindWeddingUser(user)
    }
}
