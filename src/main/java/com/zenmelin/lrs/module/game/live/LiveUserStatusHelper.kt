/*
 * Maps a room role to a drawable id for its badge, and groups roles into ranks. Both mappings look
 * up the drawable by resource name through ResourceHelper. They return 0 for a null role or for
 * any role without a picture. The badge variant adds owner and manager pictures, and it turns off
 * every badge in CP live rooms by asking LiveGame. The rank checks build on each other:
 * isPrivileged is the union of isOwnerOrCouple and isManagerOrCompere.
 */
package com.zenmelin.lrs.module.game.live

import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined

/**
 * The badges and rank checks of the room roles.
 */
object LiveUserStatusHelper {

    @JvmStatic
    fun getStatusIconResId(status: Defined.LiveUserStatus?): Int {
        return if (status != null) {
            when (status) {
                Defined.LiveUserStatus.PRIEST -> // 牧师
                    ResourceHelper.getDrawableId("ui_icon_vr_mushi")
                Defined.LiveUserStatus.COMPERE -> // 司仪
                    ResourceHelper.getDrawableId("ui_icon_vr_siyi")
                Defined.LiveUserStatus.GROOM -> // 新郎
                    ResourceHelper.getDrawableId("ui_icon_vr_xinlang")
                Defined.LiveUserStatus.BRIDE -> // 新娘
                    ResourceHelper.getDrawableId("ui_icon_vr_xinniang")
                Defined.LiveUserStatus.BRIDESMAID -> // 伴娘
                    ResourceHelper.getDrawableId("ui_icon_vr_banniang")
                Defined.LiveUserStatus.GROOMSMAN -> // 伴郎
                    ResourceHelper.getDrawableId("ui_icon_vr_banlang")
                else -> 0
            }
        } else {
            0
        }
    }

    /**
     * 根据 [Defined.LiveUserStatus] & [LiveGame.isCpLiveGame()] 提供不同的资源
     */
    @JvmStatic
    fun getStatusBadgeResId(status: Defined.LiveUserStatus?): Int {
        // Reads the global room type, so the same role can get a badge in a wedding room but 0 in
        // a CP live room.
        return if (LiveGame.isCpLiveGame() || status == null) {
            0
        } else {
            when (status) {
                Defined.LiveUserStatus.PRIEST -> // 牧师
                    ResourceHelper.getDrawableId("ui_icon_vr_mushi")
                Defined.LiveUserStatus.COMPERE -> // 司仪
                    ResourceHelper.getDrawableId("ui_icon_vr_siyi")
                Defined.LiveUserStatus.GROOM -> // 新郎
                    ResourceHelper.getDrawableId("ui_icon_vr_xinlang")
                Defined.LiveUserStatus.BRIDE -> // 新娘
                    ResourceHelper.getDrawableId("ui_icon_vr_xinniang")
                Defined.LiveUserStatus.BRIDESMAID -> // 伴娘
                    ResourceHelper.getDrawableId("ui_icon_vr_banniang")
                Defined.LiveUserStatus.GROOMSMAN -> // 伴郎
                    ResourceHelper.getDrawableId("ui_icon_vr_banlang")
                Defined.LiveUserStatus.OWNER -> // 房主
                    ResourceHelper.getDrawableId("ui_icon_vr_fangzhu")
                Defined.LiveUserStatus.MANAGER -> // 房管
                    ResourceHelper.getDrawableId("ui_icon_vr_guanli")
                else -> 0
            }
        }
    }

    @JvmStatic
    fun isOwnerOrCouple(status: Defined.LiveUserStatus): Boolean {
        return status == Defined.LiveUserStatus.OWNER ||
                status == Defined.LiveUserStatus.GROOM ||
                status == Defined.LiveUserStatus.BRIDE
    }

    @JvmStatic
    fun isManagerOrCompere(status: Defined.LiveUserStatus): Boolean {
        return status == Defined.LiveUserStatus.MANAGER || status == Defined.LiveUserStatus.COMPERE
    }

    @JvmStatic
    fun isPrivileged(status: Defined.LiveUserStatus): Boolean {
        return isOwnerOrCouple(status) || isManagerOrCompere(status)
    }
}
