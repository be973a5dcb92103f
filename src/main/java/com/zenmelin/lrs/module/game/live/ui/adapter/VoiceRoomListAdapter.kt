/*
 * Binds RoomListData.RoomInfo into voice room list cards: a rounded cover image, the tag, the room
 * name, the online count, and the owner's avatar and nickname with a sex icon. A single
 * RequestOptions carrying the rounded-corner transform is built once and reused for every cover
 * load.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.game.live.data.RoomListData
import com.zenmelin.lrs.util.RoundedCornerTransform
import com.zenmelin.wolf.common.ResourceHelper.getDrawableId
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId
import com.zenmelin.wolf.common.util.GlideUtils

class VoiceRoomListAdapter : BaseQuickAdapter<RoomListData.RoomInfo, BaseViewHolder>(getLayoutId("layout_item_voice_room_list")) {

    private var roundCornersOpts = RequestOptions()

    init {
        // RequestOptions.transform returns an options object, so the result is reassigned to keep
        // the RoundedCornerTransform(8) transform.
        roundCornersOpts = roundCornersOpts.transform(RoundedCornerTransform(8))
    }

    override fun convert(helper: BaseViewHolder, item: RoomListData.RoomInfo) {
        bindRoom(helper, item)
    }

    protected fun bindRoom(helper: BaseViewHolder, item: RoomListData.RoomInfo) {
        // bg_photo_add serves as both the placeholder while the cover loads and the fallback when
        // the cover URL fails.
        GlideUtils.with(mContext)
                .load(item.coverUrl)
                .setPlaceholderRes(getDrawableId("bg_photo_add"))
                .setErrorRes(getDrawableId("bg_photo_add"))
                .applyOptions(roundCornersOpts)
                .into(helper.getView<View>(getIdId("room_theme_image")) as ImageView)
        helper.setText(getIdId("voice_room_type"), item.tag)
        helper.setText(getIdId("short_description"), item.roomName)
        // The online count gets the 人 suffix; for example, an onlineNum of 12 shows 12人.
        helper.setText(getIdId("current_person_num"), "${item.onlineNum}人")
        val nickname = helper.getView<TextView>(getIdId("nickname"))
        // The owner avatar loads without the rounded options or a placeholder.
        GlideUtils.with(mContext).load(item.userBrief.avatar).into(helper.getView<View>(getIdId("room_owner_avatar")) as ImageView)
        helper.setText(getIdId("nickname"), item.userBrief.nickname)
        // Sex 0 picks ui_icon_nan_sm and 1 picks ui_icon_nv_sm; any other value picks
        // ui_icon_nannv_sm.
        nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.resources.getDrawable(when {
            item.userBrief.sex == 0 ->getDrawableId("ui_icon_nan_sm")
            item.userBrief.sex == 1 -> getDrawableId("ui_icon_nv_sm")
            else -> getDrawableId("ui_icon_nannv_sm")
        }), null)
    }
}
