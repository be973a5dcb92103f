/*
 * Binds each ExplainItem to a row, with the title in text1 and the content in text2. The content
 * is parsed as legacy-mode HTML only when the item's html flag is set.
 */
package com.zenmelin.lrs.module.basic

import android.support.v4.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.wolf.common.ResourceHelper

internal class ExplainAdapter : BaseQuickAdapter<ExplainItem, BaseViewHolder>(ResourceHelper.getLayoutId("item_explain_view")) {

    override fun convert(holder: BaseViewHolder, item: ExplainItem) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: ExplainItem) {
        helper.setText(ResourceHelper.getIdId("text1"), item.title)
        helper.setText(ResourceHelper.getIdId("text2"),
                if (item.html) HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY) else item.content)
    }
}
