/*
 * Binds live room users into rows whose action buttons depend on mode and roomType, both fixed at
 * construction. Mode 1 is the online list, where each row's userStatus and roomType decide whether
 * the mic toggle, the kick button and the role badge show. Mode 2 is the add-manager list, which
 * offers add_admin_tv only to non-managers. Any other mode leaves button visibility untouched. All
 * three buttons are registered as child clicks, so the hosting screen's listener tells them apart
 * by view id.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.basic.bean.User
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.ResourceHelper.getDrawableId
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId
import com.zenmelin.wolf.common.protocol.Defined.LiveUserStatus
import com.zenmelin.wolf.common.protocol.Live
import de.hdodenhof.circleimageview.CircleImageView

class OnlineUserListAdapter(private val mode: Int, private val roomType: Int) : BaseQuickAdapter<Live.User, BaseViewHolder>(getLayoutId("layout_item_online")) {


    /**
     * This is read once when the adapter is built and is compared with item.userId to find the
     * viewer's own row.
     */
    private val currentUser: User = UserSession.getInstance().user

    override fun convert(helper: BaseViewHolder, item: Live.User) {
        bindOnlineUser(helper, item)
    }

    protected fun bindOnlineUser(helper: BaseViewHolder, item: Live.User) {
        val avatar = helper.getView<CircleImageView>(getIdId("avatar"))
        helper.setText(getIdId("nickname"), item.nickName)
        ImageLoader2.loadUrlIntoView(mContext, avatar, item.avatar)

        val nickName = helper.getView<TextView>(getIdId("nickname"))
        val mikeOperate = helper.getView<TextView>(getIdId("mike_operate_tv"))
        val kickOutMan = helper.getView<TextView>(getIdId("kick_out_tv"))
        val addManager = helper.getView<TextView>(getIdId("add_admin_tv"))
        val status = helper.getView<TextView>(getIdId("status_tv"))
        val role = helper.getView<TextView>(getIdId("role_tv"))
        val decorIv = helper.getView<ImageView>(getIdId("decoration_head_iv"))
        ImageLoader2.loadUrlPlaceholder(mContext, decorIv, item.head)

        // Mode 1 first shows all its controls and hides add_admin_tv, then the status branches
        // below narrow them down.
        if (mode == 1) {
            //在线列表
            mikeOperate.visibility = View.VISIBLE
            kickOutMan.visibility = View.VISIBLE
            addManager.visibility = View.GONE
            status.visibility = View.VISIBLE //麦上
            role.visibility = View.VISIBLE //是否房主或管理员
            //在线成员
            if (item.userStatus == LiveUserStatus.MEMBER) {
                // Members get no badge. In room types 1 and 2 they get a mic toggle, labelled 下麦
                // while on the microphone and 上麦 otherwise, plus the kick button; other room types
                // hide both.
                role.visibility = View.GONE
                when {
                    roomType == 1 || roomType == 2 -> {
                        if (item.microphone) {
                            mikeOperate.text = "下麦"
                            mikeOperate.visibility = View.VISIBLE
                            kickOutMan.visibility = View.VISIBLE
                        } else {
                            mikeOperate.text = "上麦"
                            mikeOperate.visibility = View.VISIBLE
                            kickOutMan.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        mikeOperate.visibility = View.GONE
                        kickOutMan.visibility = View.GONE
                    }
                }
            }
            //在线管理
            else if (item.userStatus == LiveUserStatus.MANAGER) {
                // Managers get the ui_icon_vr_guanli badge with empty text. Room type 1 treats
                // them the same way as members.
                role.visibility = View.VISIBLE
                role.text = ""
                role.background = mContext.resources.getDrawable(getDrawableId("ui_icon_vr_guanli"))
                when {
                    roomType == 1 -> {
                        if (item.microphone) {
                            mikeOperate.text = "下麦"
                            mikeOperate.visibility = View.VISIBLE
                            kickOutMan.visibility = View.VISIBLE
                        } else {
                            mikeOperate.text = "上麦"
                            mikeOperate.visibility = View.VISIBLE
                            kickOutMan.visibility = View.VISIBLE
                        }
                    }
                    roomType == 2 -> {
                        // In room type 2, only the viewer's own manager row gets a mic toggle, and
                        // no manager row gets kick. For example, a manager whose userId equals
                        // currentUser.id and who is on the microphone sees 下麦 without kick.
                        if (item.userId == currentUser.id) {
                            if (item.microphone) {
                                mikeOperate.text = "下麦"
                                mikeOperate.visibility = View.VISIBLE
                                kickOutMan.visibility = View.GONE
                            } else {
                                mikeOperate.text = "上麦"
                                mikeOperate.visibility = View.VISIBLE
                                kickOutMan.visibility = View.GONE
                            }
                        } else {
                            mikeOperate.visibility = View.GONE
                            kickOutMan.visibility = View.GONE
                        }
                    }
                    else -> {
                        mikeOperate.visibility = View.GONE
                        kickOutMan.visibility = View.GONE
                    }
                }
            }
            //房主
            else {
                // Any status other than MEMBER or MANAGER, including null, is shown as the owner
                // with the 房主 badge and no controls.
                role.visibility = View.VISIBLE
                role.text = "房主"
                role.background = mContext.resources.getDrawable(getDrawableId("ui_icon_vr_fangzhu"))
                kickOutMan.visibility = View.GONE
                mikeOperate.visibility = View.GONE
            }
            // The status view, shown at the start of mode 1, ends up visible only for users on the
            // microphone.
            if (item.microphone) {
                status.visibility = View.VISIBLE
            } else {
                status.visibility = View.GONE
            }
        } else if (mode == 2) {
            //加管理员的列表
            mikeOperate.visibility = View.GONE
            kickOutMan.visibility = View.GONE
            // In mode 2, managers show the badge instead of the add button and everyone else shows
            // add_admin_tv. Mic status is always hidden here.
            if (item.userStatus == LiveUserStatus.MANAGER) {
                addManager.visibility = View.GONE
                role.visibility = View.VISIBLE
                role.background = mContext.resources.getDrawable(getDrawableId("ui_icon_vr_guanli"))
            } else {
                addManager.visibility = View.VISIBLE
                role.visibility = View.GONE
            }
            status.visibility = View.GONE
        }
        // Listeners are registered even for hidden buttons, but a view set to GONE receives no
        // taps.
        helper.addOnClickListener(getIdId("mike_operate_tv"))
        helper.addOnClickListener(getIdId("kick_out_tv"))
        helper.addOnClickListener(getIdId("add_admin_tv"))

        // Sex 0 picks ui_icon_nan_sm and 1 picks ui_icon_nv_sm; anything else picks
        // ui_icon_nannv_sm, drawn to the right of the nickname.
        nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.resources.getDrawable(when {
            item.sex == 0 -> getDrawableId("ui_icon_nan_sm")
            item.sex == 1 -> getDrawableId("ui_icon_nv_sm")
            else -> getDrawableId("ui_icon_nannv_sm")
        }), null)
    }
}
