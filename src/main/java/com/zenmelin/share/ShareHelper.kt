/*
 * Sets up third-party share platforms and shows share boards as RxJava Observables. initPlatforms
 * registers WeChat and QQ credentials, read from app config, with UMeng. Hosting activities must
 * forward onActivityResult so UMeng receives platform replies. showShareBoard wraps a
 * UMShareBoardLayer: subscribing shows the board, and the first finished share event arrives as
 * one ShareResult. showGridShareBoard only preselects a grid style and delegates.
 */
package com.zenmelin.share

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import com.zenmelin.share.board.LayoutType
import com.zenmelin.share.board.MenuClickListener
import com.zenmelin.share.board.ShareChannel
import com.zenmelin.share.board.ShareConfig
import com.zenmelin.share.board.ShareConfig2
import com.zenmelin.share.board.ShareContent
import com.zenmelin.share.board.ShareEvent
import com.zenmelin.share.board.ShareEventListener
import com.zenmelin.share.board.ShareItem
import com.zenmelin.share.board.ShareMenus
import com.zenmelin.share.board.UMShareBoardLayer
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.ConfigUtil
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Cancellable

object ShareHelper {

    fun initPlatforms(context: Context) {
        val ctx = context.applicationContext
        val wx = getWeixinConfig(ctx)
        PlatformConfig.setWeixin(wx.first, wx.second)
        val qq = getQqConfig(ctx)
        PlatformConfig.setQQZone(qq.first, qq.second)
    }

    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Callable statically from Java activities. It uses ResourceHelper's global context, not
        // the caller's.
        UMShareAPI.get(ResourceHelper.getContext()).onActivityResult(requestCode, resultCode, data)
    }

    private fun getWeixinConfig(context: Context): Pair<String, String> {
        var id = ConfigUtil.get(context, "wx_app_id")
        val key = ConfigUtil.get(context, "wx_secret_key")
        // An empty configured id is replaced with a fixed value, while an empty key is passed on
        // unchanged.
        if (id.isEmpty()) {
            id = "YOUR_WX_APP_ID"
        }
        return Pair<String, String>(id, key)
    }

    private fun getQqConfig(context: Context): Pair<String, String> {
        var id = ConfigUtil.get(context, "qq_app_id")
        val key = ConfigUtil.get(context, "qq_secret_key")
        if (id.isEmpty()) {
            id = "YOUR_QQ_APP_ID"
        }
        return Pair<String, String>(id, key)
    }

    @JvmStatic
    fun showShareBoard(
            activity: AppCompatActivity,
            content: ShareContent,
            style: ShareConfig2 = ShareConfig2(),
            topDisplayMenus: List<ShareItem> = ShareMenus.thirdMenus,
            bottomDisplayMenus: List<ShareItem>? = ShareMenus.appMenus,
            listener: MenuClickListener? = null
    ): Observable<ShareResult> {
        // Built once per call, so every subscription to the returned Observable shares this
        // config.
        val shareConfig = ShareConfig(content, style, topDisplayMenus, bottomDisplayMenus, listener)
        // Cold: nothing is shown until someone subscribes, and each subscriber gets its own board.
        return Observable.create(object : ObservableOnSubscribe<ShareResult> {
            override fun subscribe(emitter: ObservableEmitter<ShareResult>) {
                val boardLayer = UMShareBoardLayer(activity, shareConfig, object : ShareEventListener {
                    override fun onShareEvent(channel: ShareChannel?, status: ShareEvent) {
                        // Start only tells that sharing began. The first outcome after it emits one
                        // result and completes. Later events, or events after disposal, are dropped.
                        if (status !is ShareEvent.Start && !emitter.isDisposed) {
                            emitter.onNext(ShareResult(channel, status))
                            emitter.onComplete()
                        }
                    }
                })

                // Runs on dispose and also right after onComplete, closing the board if it is
                // still on screen.
                emitter.setCancellable(object : Cancellable {
                    override fun cancel() {
                        if (boardLayer.isShowing) {
                            boardLayer.dismiss()
                        }
                    }
                })

                // Shown last, once the cancel hook is set, so disposing at any later point closes
                // it.
                boardLayer.showBoard()
            }
        })
    }

    /**
     * 格子的分享面板
     */
    @JvmStatic
    fun showGridShareBoard(
            activity: AppCompatActivity,
            content: ShareContent,
            list: List<ShareItem>? = ShareMenus.appMenus,
            listener: MenuClickListener? = null
    ): Observable<ShareResult> {
        // Grid panel anchored bottom-center with a circular item background. The top row stays the
        // third-party menus, and list fills the bottom.
        val style = ShareConfig2()
                .setPanelGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .setAppIcon(ContextCompat.getDrawable(activity,
                        ResourceHelper.getDrawableId("umeng_socialize_share_item_board_circle_bg2")))
                .setGravity(Gravity.CENTER)
                .setLayoutStyle(LayoutType.Grid)
        return showShareBoard(activity, content, style, ShareMenus.thirdMenus, list, listener)
    }

    /**
     * platform is null when the event carries no channel.
     */
    data class ShareResult(
            val platform: ShareChannel?,
            val status: ShareEvent
    )
}
