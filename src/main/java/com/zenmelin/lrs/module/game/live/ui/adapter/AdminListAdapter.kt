/*
 * Binds SelectableUser rows of the admin list, showing avatar, nickname with a sex icon, and
 * whether the user is in the room. For users outside the room it shows a summon button whose
 * enabled state and label follow item.isChecked. It registers that button as a child click, so the
 * hosting screen's item child click listener handles the tap.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.game.live.data.SelectableUser
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.ResourceHelper.getDrawableId
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId
import de.hdodenhof.circleimageview.CircleImageView

class AdminListAdapter : BaseQuickAdapter<SelectableUser, BaseViewHolder>(getLayoutId("layout_item_admin")) {

    override fun convert(holder: BaseViewHolder, item: SelectableUser) {
        bindAdmin(holder, item)
    }

    protected fun bindAdmin(holder: BaseViewHolder, item: SelectableUser) {
        val avatar = holder.getView<CircleImageView>(getIdId("avatar"))
        holder.setText(getIdId("nickname"), item.user?.nickName)
        ImageLoader2.loadUrlIntoView(mContext, avatar, item.user?.avatar)

        val nicknameId = getIdId("nickname")
        val nickName = holder.getView<TextView>(nicknameId)
        val status = holder.getView<TextView>(getIdId("is_in_room"))
        val callBack = holder.getView<TextView>(getIdId("call_back"))
        // Sex 0 picks ui_icon_nan_sm and 1 picks ui_icon_nv_sm; any other value, including a null
        // user, picks ui_icon_nannv_sm.
        val drawable = mContext.resources.getDrawable(when {
            item.user?.sex == 0 -> getDrawableId("ui_icon_nan_sm")
            item.user?.sex == 1 -> getDrawableId("ui_icon_nv_sm")
            else -> getDrawableId("ui_icon_nannv_sm")
        })
        nickName?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // A null user counts as not in the room. Both branches set call_back visibility because
        // recycled holders keep the previous row's state.
        if (item.user?.inRoom == true) {
            status?.text = "在房间内"
            callBack?.visibility = View.GONE
        } else {
            status?.text = "不在房间内"
            // A checked item is shown disabled with the 已召唤 label, so it stops responding to taps.
            if (item.isChecked) {
                callBack?.isEnabled = false
                callBack?.text = "已召唤"
            } else {
                callBack?.isEnabled = true
                callBack?.text = "召唤"
            }
            callBack?.visibility = View.VISIBLE
        }
        holder.addOnClickListener(getIdId("call_back"))
    }
}
