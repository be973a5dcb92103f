/*
 * Feeds couple-ranking items to BaseQuickAdapter rows, passing each row's CoupleRankItemView the
 * item together with the rankType fixed at construction.
 */
package com.zenmelin.lrs.module.home.rank

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.wolf.common.ResourceHelper

class CoupleRankUserAdapter(private val rankType: Int): BaseQuickAdapter<RankResults.RankItem, BaseViewHolder>(ResourceHelper.getLayoutId("item_couple_rank_user")) {

    /**
     * The cast requires rankItemView in item_couple_rank_user to be a CoupleRankItemView.
     */
    override fun convert(helper: BaseViewHolder, item: RankResults.RankItem) {
        (helper.getView<View>(ResourceHelper.getIdId("rankItemView")) as CoupleRankItemView).bind(item, rankType)
    }

}
