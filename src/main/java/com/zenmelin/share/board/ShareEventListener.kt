/*
 * Receives each share outcome with its channel, which may be null.
 */
package com.zenmelin.share.board

interface ShareEventListener {
  /**
   * app 菜单点击回调channel是null<br/>
   * 第三方分享菜单点击会回调事件<br/>
   */
  fun onShareEvent(channel: ShareChannel?, event: ShareEvent)
}
