/*
 * Binds blacklisted Live.User rows, showing each user's avatar and nickname.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId
import com.zenmelin.wolf.common.protocol.Live
import de.hdodenhof.circleimageview.CircleImageView

class VoiceRoomBlackListAdapter : BaseQuickAdapter<Live.User, BaseViewHolder>(getLayoutId("item_black_man")) {

    override fun convert(helper: BaseViewHolder, item: Live.User) {
        bindBlackUser(helper, item)
    }

    protected fun bindBlackUser(helper: BaseViewHolder, item: Live.User) {
        val avatar = helper.getView<CircleImageView>(getIdId("avatar"))
        helper.setText(getIdId("nickname"), item.nickName)
        ImageLoader2.loadUrlIntoView(mContext, avatar, item.avatar)
        // Only btn_save is registered as a child click. The hosting screen's item child click
        // listener receives taps on it and identifies the row by its position.
        helper.addOnClickListener(getIdId("btn_save"))
    }
}
