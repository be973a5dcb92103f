/*
 * Builds and shows the room's bottom pop-up menus, choosing items from the live game type and the
 * current user's role. Every show method acts only when no dialog is tracked or the tracked one is
 * hidden. This keeps at most one menu from this object on screen, and each new dialog replaces
 * currentDialog. Item ids stay tied to one action across menus, for example 2 is always sharing
 * and 12 is taking or changing a seat. Context such as the target user or seat travels to the
 * dialog as a parameter map. dismissMenu hides the tracked dialog and clears it.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.content.Context
import com.zenmelin.lrs.ktx.select
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.lrs.module.game.live.ui.SpouseSettingsActivity
import com.zenmelin.wolf.common.protocol.Defined

/**
 * Live相关底部弹出菜单
 *
 */
object LiveBottomMenus {

    /**
     * Shared by every show method. It keeps pointing at a dialog after that dialog hides, until a
     * later show call replaces it or dismissMenu clears it.
     */
    private var currentDialog: LiveBottomCommonDialog? = null

    //房间菜单
    fun showMenu(context: Context) {
        // The wedding check comes first, so it wins if several type checks would hold. When none
        // matches, nothing is shown.
        if (LiveGame.isWeddingGame()) {
            showRoomMenu(context)
        } else if (LiveGame.isLiveGame()) {
            showPlayerRoomMenu(context)
        } else if (LiveGame.isCpLiveGame()) {
            openSpouseSettings(context)
        }
    }

    private fun openSpouseSettings(context: Context) = SpouseSettingsActivity.start(context)


    //房间设置
    private fun showRoomMenu(context: Context) {
        // Skips the call while a menu is on screen, so repeated taps do not stack dialogs.
        if (currentDialog == null || currentDialog?.isShowing == false) {
            // Pending users and the compere get room settings (1), and everyone else gets report
            // (4). Share (2) is offered in both cases.
            currentDialog = if (LiveGame.instance.isPending() || LiveGame.instance.getUserStatus() == Defined.LiveUserStatus.COMPERE) {
                LiveBottomCommonDialog(context, true, listOf(
                        LiveBottomItem(1, "房间设置"),
                        LiveBottomItem(2, "分享房间")
                ))
            } else {
                LiveBottomCommonDialog(context, true, listOf(
                        LiveBottomItem(4, "举报房间"),
                        LiveBottomItem(2, "分享房间")
                ))
            }
            currentDialog?.show()
        }
    }

    private fun showPlayerRoomMenu(context: Context) {
        if (currentDialog == null || currentDialog?.isShowing == false) {
            // The anchor or a pending user gets settings and share, plus seat settings (3) only in
            // a common live. Others get report and share.
            val dialog = if (LiveGame.instance.isPending() || LiveGame.instance.isCurrentUserAnchor()) {
                val list = if (LiveGame.isCommonLive()) listOf(
                        LiveBottomItem(1, "房间设置"),
                        LiveBottomItem(3, "位置设置"),
                        LiveBottomItem(2, "分享房间")
                ) else listOf(
                        LiveBottomItem(1, "房间设置"),
                        LiveBottomItem(2, "分享房间")
                )
                LiveBottomCommonDialog(context, true, list)
            } else {
                LiveBottomCommonDialog(context, true, listOf(
                        LiveBottomItem(4, "举报房间"),
                        LiveBottomItem(2, "分享房间")
                ))
            }
            currentDialog = dialog
            currentDialog?.show()
        }
    }


    fun showManageMenu(context: Context, id: String, name: String) {
        if (currentDialog == null || currentDialog?.isShowing == false) {
            // The manager flag picks the label of item 5 (revoke vs. grant) and is also passed in
            // the params with userId and name. This way the dialog receives the same state the
            // label was built from.
            val manager = LiveGame.instance.isManager(id)
            currentDialog = LiveBottomCommonDialog(context, false, listOf(
                    LiveBottomItem(5, if (manager) "取消管理员" else "设置管理"),
                    LiveBottomItem(6, "加入黑名单")
            ), mapOf("userId" to id, "name" to name, "manager" to manager))
            currentDialog?.show()
        }
    }


    /**
     * Unlike showMenu, the live check comes first here, and a CP live game gets no seat menu at
     * all.
     */
    fun showSeatActions(context: Context, position: SeatSlot, youOnSite: Boolean) {
        if (LiveGame.isLiveGame()) {
            showSeatMenu(context, position, youOnSite)
        } else if (LiveGame.isWeddingGame()) {
            showHostSeatMenu(context, position, youOnSite)
        }
    }


    private fun showSeatMenu(context: Context, position: SeatSlot, youOnSite: Boolean) {
        if (currentDialog == null || currentDialog?.isShowing == false) {
            val list = mutableListOf<LiveBottomItem>()
            // Only an empty seat offers taking it (12) and pulling a user up (7).
            if (position.isEmpty()) {
                // Item 12 needs an open seat and a user who is not the anchor and is a manager,
                // compere or pending user. youOnSite switches its label to change seat (换坐)
                // instead of take seat (上座).
                if (!LiveGame.instance.isCurrentUserAnchor() &&
                        (LiveUserStatusHelper.isManagerOrCompere(LiveGame.instance.getUserStatus()) ||
                                LiveGame.instance.isPending())) {
                    if (position.position.open) {
                        val changeText = select(youOnSite, "换坐", "上座")
                        list.add(LiveBottomItem(12, changeText))
                    }
                }
                list.add(LiveBottomItem(7, "抱人上麦"))
            }
            // Seat open/close (8) and mic toggle (9) are always added, labelled with the action
            // opposite to the current state. For example, an open seat shows 关闭位置 and an open mic
            // shows 禁麦.
            val openSeatText = if (position.position.open) "关闭位置" else "开启位置"
            list.add(LiveBottomItem(8, openSeatText))
            val openMicText = if (position.position.microphoneOpen) "禁麦" else "开麦"
            list.add(LiveBottomItem(9, openMicText))
            currentDialog = LiveBottomCommonDialog(context, false, list, mapOf("position" to position, "youOnSite" to youOnSite))
            currentDialog?.show()
        }
    }

    /**
     * Same as showSeatMenu, except item 12 needs only manager or compere status, with no anchor or
     * pending check.
     */
    private fun showHostSeatMenu(context: Context, position: SeatSlot, youOnSite: Boolean) {
        if (currentDialog == null || currentDialog?.isShowing == false) {
            val list = mutableListOf<LiveBottomItem>()
            if (position.isEmpty()) {
                if (LiveUserStatusHelper.isManagerOrCompere(LiveGame.instance.getUserStatus())) {
                    if (position.position.open) {
                        val changeText = select(youOnSite, "换坐", "上座")
                        list.add(LiveBottomItem(12, changeText))
                    }
                }
                list.add(LiveBottomItem(7, "抱人上麦"))
            }
            val openSeatText = if (position.position.open) "关闭位置" else "开启位置"
            list.add(LiveBottomItem(8, openSeatText))
            val openMicText = if (position.position.microphoneOpen) "禁麦" else "开麦"
            list.add(LiveBottomItem(9, openMicText))
            currentDialog = LiveBottomCommonDialog(context, false, list, mapOf("position" to position, "youOnSite" to youOnSite))
            currentDialog?.show()
        }
    }


    /**
     * Wedding end menu: end wedding (10) or leave room (11), with no extra params.
     */
    fun showWeddingEndMenu(context: Context) {
        if (currentDialog == null || currentDialog?.isShowing == false) {
            val list = mutableListOf<LiveBottomItem>()
            list.add(LiveBottomItem(10, "结束婚礼"))
            list.add(LiveBottomItem(11, "退出房间"))
            currentDialog = LiveBottomCommonDialog(context, false, list)
            currentDialog?.show()
        }
    }

    /**
     * Mirrors the wedding end menu for a live, using ids 13 and 14.
     */
    fun showLiveEndMenu(context: Context) {
        if (currentDialog == null || currentDialog?.isShowing == false) {
            val list = mutableListOf<LiveBottomItem>()
            list.add(LiveBottomItem(13, "结束直播"))
            list.add(LiveBottomItem(14, "退出房间"))
            currentDialog = LiveBottomCommonDialog(context, false, list)
            currentDialog?.show()
        }
    }

    /**
     * Hides the tracked dialog if it is on screen and always drops the reference, so the next show
     * call builds a fresh dialog.
     */
    fun dismissMenu() {
        currentDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        currentDialog = null
    }
}
