package com.zenmelin.share.board

/**
 * For app items, returning true still dismisses the board and reports Success.
 */
interface MenuClickListener {
  /**
   * 拦截默认的菜单点击，默认内部会使用umeng api进行分享
   * Return true to stop internal process for sharing
   * Otherwise, return false to let internal process work
   */
  fun onMenuClick(menu: ShareItem): Boolean
}
