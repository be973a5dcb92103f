/*
 * Fills each friend row with the avatar, nickname and guardian value, plus a proposal button
 * driven by canExpress. That value sets the button's label, whether it is visible, and whether it
 * can be tapped. Taps on the button and the avatar are registered as child clicks, so handling
 * them is left to whoever attaches the adapter's child-click listener.
 */
package com.zenmelin.lrs.module.lovers

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.http.result.NestResponse
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import android.widget.TextView

class LoversFriendAdapter : BaseQuickAdapter<NestResponse.NestMember, BaseViewHolder>(ResourceHelper.getLayoutId("layout_item_lovers_friend")) {

    override fun convert(helper: BaseViewHolder, item: NestResponse.NestMember) {
        // 头像
        val avatarView = helper.getView<SimpleAvatarView>(ResourceHelper.getResourceId("avatarView"))
        // 昵称
        helper.setText(ResourceHelper.getResourceId("nickname"), item.nickname)
        // 守护值
        helper.setText(ResourceHelper.getResourceId("guardian"), "守护值：${item.guardian}")
        // 求婚状态
        val replyView = helper.getView<TextView>(ResourceHelper.getResourceId("btn_reply"))
        // Example: canExpress 2 gives the label 等待 ("waiting").
        replyView.text = getStatusText(item.canExpress)

        ImageLoader2.loadAvatarUrl(mContext, avatarView, item.avatar)

        // Only status 1 is tappable; a disabled view delivers no click to the child listener.
        replyView.isEnabled = item.canExpress == 1
        // Status 0 hides the button; 2, 3 or any other value shows it, but disabled.
        replyView.setVisible(item.canExpress != 0)

        helper.addOnClickListener(ResourceHelper.getResourceId("btn_reply"), ResourceHelper.getResourceId("avatarView"))
    }

    private fun getStatusText(status: Int): String {
        return when (status) {
            0 -> "无法求婚"
            1 -> "求婚"
            2 -> "等待"
            3 -> "已脱单"
            else -> "求婚"
        }
    }
}
