/*
 * Lists ranked users, and each row binds its RankItemView through bindUser using the adapter's
 * constructor settings.
 */
package com.zenmelin.lrs.module.home.rank

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.wolf.common.AppContext

class RankUserAdapter(private val keyword: String = "", private val highlight: Boolean = false) : BaseQuickAdapter<RankData.RankUser, BaseViewHolder>(AppContext.getLayoutResId("item_rank_user")) {

    override fun convert(helper: BaseViewHolder, item: RankData.RankUser) {
        convertUser(helper, item)
    }

    protected fun convertUser(helper: BaseViewHolder, user: RankData.RankUser) {
        // highlight becomes showScore and keyword becomes scoreLabel, the same for every row.
        helper.getView<RankItemView>(AppContext.getResourceId("rankItemView")).bindUser(user, showScore = highlight, scoreLabel = keyword)
    }
}
