/*
 * Binds RoomRanking.RankItem rows into the RankItemView of each item_rank_user row.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.game.live.data.RoomRanking.RankItem
import com.zenmelin.lrs.module.home.rank.RankItemView
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId

class VoiceRoomRankAdapter(private val showRank: Boolean) :
        BaseQuickAdapter<RankItem, BaseViewHolder>(getLayoutId("item_rank_user")) {

    override fun convert(helper: BaseViewHolder, item: RankItem) {
        bindRank(helper, item)
    }

    protected fun bindRank(helper: BaseViewHolder, user: RankItem) {
        val view = helper.getView<RankItemView>(getIdId("rankItemView"))
        // With showRank true, the view gets the longer bindRoomItem call, which also passes
        // user.subScore and the flag. Otherwise the single-argument overload is used.
        if(showRank) {
            view.bindRoomItem(user, false, null, true, user.subScore, showRank)
        } else {
            view.bindRoomItem(user)
        }
    }
}
