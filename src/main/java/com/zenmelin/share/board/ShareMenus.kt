/*
 * Holds the default menu sets: four third-party channel items and two app items. Each set is built
 * lazily on first access, so drawable ids are resolved by name only then.
 */
package com.zenmelin.share.board

import com.zenmelin.wolf.common.ResourceHelper

object ShareMenus {

  /**
   * Each entry pairs a ShareChannel with a named drawable and a display label.
   */
  @JvmStatic
  val thirdMenus by lazy {
    listOf<ShareItem.ThirdMenuItem>(
      ShareItem.ThirdMenuItem(ShareChannel.WX, ResourceHelper.getDrawableId("umeng_socialize_wechat"), "微信"),
      ShareItem.ThirdMenuItem(ShareChannel.Circle, ResourceHelper.getDrawableId("umeng_socialize_wxcircle"), "朋友圈"),
      ShareItem.ThirdMenuItem(ShareChannel.QQ, ResourceHelper.getDrawableId("umeng_socialize_qq"), "QQ"),
      ShareItem.ThirdMenuItem(ShareChannel.QZone, ResourceHelper.getDrawableId("umeng_socialize_qzone"), "QQ空间")
    )
  }

  /**
   * App items carry the numeric ids 0 and 1 instead of a channel.
   */
  @JvmStatic
  val appMenus by lazy {
    listOf(
      ShareItem.AppMenuItem(0, ResourceHelper.getDrawableId("umeng_socialize_copy"), "复制文本"),
      ShareItem.AppMenuItem(1, ResourceHelper.getDrawableId("umeng_socialize_copyurl"), "复制链接")
    )
  }
}
