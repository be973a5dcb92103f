/*
 * Builds and shows share boards for song, werewolf-room, live and wedding invitations and for
 * plain web content, then reports each outcome with toasts. Most entry points go through
 * shareGameInvite, which loads a share configuration (cached for five minutes in the object's two
 * fields), downloads the poster image for the requested kind, renders a QR code from the
 * configured download text, and composes these in an off-screen QRCodeView. That view is captured
 * as a bitmap and shown on the platform grid board next to the chosen in-app menu items. Callers
 * pass a MenuClickListener that handles the in-app items (square, game friends, family, online
 * players), subscribe to the resulting Observable, and ignore results that carry no platform.
 * isShareExcluded decides whether third-party platforms may be used: when it returns false, clicks
 * on and results from those platforms are intercepted.
 */
package com.zenmelin.lrs.util.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.zenmelin.lrs.BuildConfig
import com.zenmelin.lrs.event.ShareSuccessEvent
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.SongDetail
import com.zenmelin.lrs.manager.OnlineConfigManager
import com.zenmelin.lrs.manager.ServerAddressManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.family.FamilyMessageSender
import com.zenmelin.lrs.module.friend.InviteOnlineFriendActivity
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo
import com.zenmelin.lrs.module.wedding.data.WeddingInviteRequest
import com.zenmelin.lrs.module.wedding.ui.InviteFriendListActivity
import com.zenmelin.lrs.util.AnalyticsEvents
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.widget.dialog.OnlineUserDialog
import com.zenmelin.share.ShareHelper as PlatformShareHelper
import com.zenmelin.share.board.LayoutType
import com.zenmelin.share.board.MenuClickListener
import com.zenmelin.share.board.ShareConfig2
import com.zenmelin.share.board.ShareContent
import com.zenmelin.share.board.ShareException
import com.zenmelin.share.board.ShareItem
import com.zenmelin.share.board.ShareEvent
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DateUtils2
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.GlideUtils
import com.zenmelin.wolf.common.util.HSON
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Stateless apart from the share-config cache; every public entry point shows UI, so all of them
 * expect to be called on the main thread with a live activity.
 */
object ShareHelper {

    /**
     * Last parsed share configuration, written on the io scheduler inside shareGameInvite; null
     * until the first successful download.
     */
    private var cachedShareInfo: ShareConfig? = null
    /**
     * Uptime in milliseconds of the last download; uptime keeps counting forward even if the wall
     * clock is changed.
     */
    private var cacheTime: Long = 0

    /**
     * In-app menu items keyed by the same id that is stored as their type: 0 square, 1 game
     * friends, 2 my family, 3 online players. The menu listeners switch on that type. The map is
     * lazy, so the drawable ids are only resolved on first use.
     */
    private val appMenus: Map<Int, ShareItem> by lazy {
        mapOf(
                0 to ShareItem.AppMenuItem(0, ResourceHelper.getDrawableId("ui_icon_socialize_guangchang"), "广场"),
                1 to ShareItem.AppMenuItem(1, ResourceHelper.getDrawableId("ui_icon_socialize_youxihaoyou"), "游戏好友"),
                2 to ShareItem.AppMenuItem(2, ResourceHelper.getDrawableId("ui_icon_socialize_jiazuhaoyou"), "我的家族"),
                3 to ShareItem.AppMenuItem(3, ResourceHelper.getDrawableId("ui_icon_socialize_haoyou"), "在线玩家")
        )
    }

    // 当前渠道未被排除时返回 true
    @JvmStatic
    fun isShareExcluded(): Boolean {
        // The default "none" means that, unless the online config says otherwise, third-party
        // sharing is allowed on every channel.
        val allowStr = OnlineConfigManager.getInstance().getString("exclude_share", "none")
        // "all" blocks every channel and "none" allows every channel. Any other value is read as a
        // comma list of channel names compared exactly, with no trimming. With "chanA,chanB" and
        // the channel "chanB", none() is false, so sharing is refused.
        return when {
            "all" == allowStr -> false
            "none" == allowStr -> true
            else -> allowStr.split(",").none {
                it == AppUtils.getChannelName()
            }
        }
    }

    /**
     * Shares a web page through the platform grid board, with no in-app menu items and no menu
     * listener. Only results that name a platform produce a toast.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun shareContent(activity: AppCompatActivity, content: ShareContent.WebContent) {
        // A false result means this channel may not share to third parties, so no board is shown.
        if (!isShareExcluded()) {
            ToastUtil.show3("暂不支持分享")
            return
        }
        // The board's Observable is subscribed right away, and the Disposable is not kept.
        com.zenmelin.share.ShareHelper.showGridShareBoard(activity, content, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results without a platform carry nothing to report, so they are dropped
                    // silently.
                    it.platform ?: return@subscribe
                    when (val status = it.status) {
                        is ShareEvent.Success -> ToastUtil.show3("分享成功")
                        is ShareEvent.Failure -> {
                            val msg = if (status.cause != null) status.cause?.message else null
                            ToastUtil.show3(msg ?: "分享失败")
                        }
                        else -> {
                        }
                    }
                }, {
                    // Only a ShareException's message is shown; any other error falls back to the
                    // generic failure text.
                    it.printStackTrace()
                    val msg = if (it is ShareException) it.message else null
                    ToastUtil.show3(msg ?: "分享失败")
                })
    }

    /**
     * Returns a cold Observable that renders the invite poster and opens the share board for the
     * kind named by game. The processing dialog is shown at call time, before anyone subscribes.
     * It is dismissed after the capture, when the board emits, and on error. shareMenus ids are
     * looked up in appMenus, and unknown ids are dropped.
     */
    @JvmStatic
    fun shareGameInvite(
            activity: AppCompatActivity,
            game: String,
            data: ShareRoomData,
            shareMenus: Array<Int>,
            menuClickListener: MenuClickListener?
    ): Observable<PlatformShareHelper.ShareResult> {
        // Shown immediately because building the poster involves network and image loading on the
        // io scheduler.
        val dialog = DialogUtils.showProcessingDialog(activity, "邀请中...", true)

        // This text serves two purposes: it is encoded into the QR code, and it is the download
        // line of the fallback caption.
        val desc = OnlineConfigManager.getInstance().getString("share_content", "share kxlrs")
        val configUrl = ServerAddressManager.getInstance().buildStaticUrl("share_json.txt")
        return Observable.just(1)
                .flatMap {
                    // 1000 * 60 * 5 gives a 300000 ms lifetime. With cacheTime at 100000, a call
                    // at uptime 350000 uses the cache (250000 elapsed), while one at 420000
                    // downloads again (320000 elapsed). A null cache always triggers a download.
                    if (SystemClock.uptimeMillis() - cacheTime > 1000 * 60 * 5 || cachedShareInfo == null) {
                        val response = ApiClient.getApi().obtainShareFile(configUrl)
                                .map {
                                    val json = it.string()
                                    // If the result's data is null, the cache becomes null and the
                                    // !! below throws, which ends the chain in the error path.
                                    cachedShareInfo = HSON.parseType<ApiResult<ShareConfig>>(json, object : TypeToken<ApiResult<ShareConfig>>() {}).data

                                    cacheTime = SystemClock.uptimeMillis()

                                    // cacheTime is updated only after a successful parse, so a
                                    // failed download is retried on the next call.
                                    return@map cachedShareInfo!!
                                }

                        return@flatMap response
                    } else {
                        return@flatMap Observable.just(cachedShareInfo!!)
                    }
                }
                .map { info ->
                    val imgUrl = info.getGameImageUrl(game) ?: throw ShareException(msg = "不支持的类型")
                    // get() blocks this io thread until Glide delivers the bitmap or the timeout
                    // throws. Debug builds use a bundled drawable instead of the remote poster.
                    val bitmap: Bitmap = if (BuildConfig.BUILD_TYPE == "debug") {
                        GlideUtils.with(activity).asBitmap().load(ResourceHelper.getDrawableId("jz_share_normal")).submit()
                                .get(20, TimeUnit.SECONDS)
                    } else {
                        // Appending the config's md5 means a new md5 gives a new URL, so Glide
                        // does not reuse a bitmap cached for the old one.
                        GlideUtils.with(activity).asBitmap().load(imgUrl + "?md5=${info.md5}").submit()
                                .get(30, TimeUnit.SECONDS)
                    }

                    return@map Pair(info.textInfos, bitmap)
                }
                .map {
                    // The QR code is 80 dp square and holds the share_content text, not a
                    // room-specific link.
                    val size = DensityUtil.dp2px(activity, 80f)
                    val qrBitmap = BitmapUtils.createQrBitmap(desc, size, size, "UTF-8", "H", "0", Color.BLACK, Color.WHITE)
                    return@map Triple(it.first, it.second, qrBitmap)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // From here the chain runs on the main thread because it touches views. A
                    // finishing activity aborts the share with a user-visible message.
                    if (activity.isFinishing) {
                        throw ShareException(msg = "页面不存在")
                    }
                    val rootView = activity.window.decorView
                    val viewGroup = rootView as ViewGroup
                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val qrView = QRCodeView(activity)
                    qrView.visibility = View.INVISIBLE
                    // The poster view is attached to the decor view invisibly, only for the
                    // duration of the capture, and removed right after.
                    viewGroup.addView(qrView, layoutParams)
                    val textInfos = it.first
                    if (textInfos.isNotEmpty()) {
                        // Only the first two config texts are used: index 0 becomes the label and
                        // index 1 the content. Further entries are ignored, and an empty list
                        // leaves the view's own texts.
                        textInfos.forEachIndexed { index, s ->
                            when (index) {
                                0 -> {
                                    qrView.setLabelTextInfo(s)
                                }
                                1 -> {
                                    qrView.setContentTextInfo(s)
                                }
                            }
                        }
                    }
                    // pwd may be null here; the caption below replaces a null pwd with a
                    // placeholder.
                    qrView.setRoomPwd(data.pwd).setRoomNo(data.roomNo).setQrCodeImage(it.third).setSnapshotBackground(it.second).setInviteDesc(data.subtitle)
                    // The captured bitmap is fixed at 300 x 326 dp, independent of how the view
                    // would wrap its content.
                    val qrBitmap = BitmapUtils.captureView(qrView, DensityUtil.dp2px(activity, 300f), DensityUtil.dp2px(activity, 326f))
                    viewGroup.removeView(qrView)
                    DialogUtils.dismissDialog(dialog)
                    return@map qrBitmap
                }
                .flatMap {
                    // Fallback caption: room number, password (or the "none" placeholder when pwd
                    // is null) and the download text.
                    val title = StringBuilder("来自开心狼人的房间邀请 \n房间号：【${data.roomNo}】 密码：【")
                    title.append(data.pwd ?: "无")
                    title.append("】\n下载地址：$desc")

                    // A non-empty subtitle from the caller (a song line, for example) takes the
                    // place of the whole room caption.
                    val subtitle = data.subtitle.ifEmpty { title.toString() }
                    val imageContent = ShareContent.ImageContent(
                            "开心狼人",
                            subtitle,
                            ResourceHelper.getDrawableId("icon_app"),
                            it
                    )

                    // Menu order follows shareMenus, so arrayOf(3, 1, 2) lists online players,
                    // then game friends, then family.
                    val shareBitmap: MutableList<ShareItem?> = ArrayList()
                    shareMenus.forEach {
                        shareBitmap.add(appMenus[it])

                    }
                    // The board's Observable replaces the poster pipeline. It emits as the user
                    // acts on the board.
                    return@flatMap PlatformShareHelper.showGridShareBoard(activity, imageContent, shareBitmap.filterNotNull(), object : MenuClickListener {
                        override fun onMenuClick(menu: ShareItem): Boolean {
                            // Third-party items on a channel that may not share return true
                            // without reaching the caller's listener. Every other item gets the
                            // caller's answer, or false when there is no listener.
                            return (menu is ShareItem.ThirdMenuItem
                                    && !isShareExcluded())
                                    || menuClickListener?.onMenuClick(menu) ?: false
                        }
                    })
                }
                .doOnNext {
                    // Dismissing again covers the case where the board emits; the dialog was
                    // already dismissed after the capture.
                    DialogUtils.dismissDialog(dialog)
                }
                .flatMap {
                    // A result from a third-party platform on a blocked channel becomes an error,
                    // so callers show the "not supported" message instead of success.
                    if (it.platform == null || isShareExcluded()) {
                        return@flatMap Observable.just(it)
                    } else {
                        throw ShareException(msg = "暂不支持第三方分享")
                    }
                }
                .doOnError { DialogUtils.dismissDialog(dialog) }
    }


    /**
     * 分享歌曲
     */
    fun shareSong(
            activity: AppCompatActivity,
            detail: SongDetail,
            menuClickListener: MenuClickListener?
    ): Disposable? {
        // A song share has no room number or password; only the subtitle is filled, and it becomes
        // the board caption.
        val ex = ShareRoomData().apply {
            subtitle = "《${detail.name}》-${detail.singer?.nickname},一首好听的歌,一起来听吧。"
        }
        // Only the square item (id 0) is offered, and clicks on it go to the caller's listener.
        return shareGameInvite(activity, "song", ex, arrayOf(0), menuClickListener)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Result handling is the same as in shareContent; in-app item clicks yield no
                    // platform and so show nothing.
                    it.platform ?: return@subscribe
                    when (val status = it.status) {
                        is ShareEvent.Success -> ToastUtil.show3("分享成功")
                        is ShareEvent.Failure -> {
                            val msg = if (status.cause != null) status.cause?.message else null
                            ToastUtil.show3(msg ?: "分享失败")
                        }
                        else -> {
                        }
                    }
                }, {
                    it.printStackTrace()
                    val msg = if (it is ShareException) it.message else null
                    ToastUtil.show3(msg ?: "分享失败")
                })
    }

    /**
     * 分享狼人杀邀请
     */
    @JvmStatic
    fun shareLrsInvite(activity: AppCompatActivity, data: ShareRoomData, sharePlatform: Boolean = true): Disposable? {
        // Handles the in-app items itself: family (2) needs a family id, online players (3) opens
        // a dialog, and game friends (1) opens the friend invite screen. It always returns false.
        val menuClickListener = object : MenuClickListener {
            override fun onMenuClick(menu: ShareItem): Boolean {
                if (menu is ShareItem.AppMenuItem) {
                    /* 家族邀请 */
                    if (2 == menu.type) {
                        // Without a family the user only gets a toast; otherwise the invite is
                        // sent with the room size so the family message can show it.
                        if (TextUtils.isEmpty(UserManager.get().user.familyId)) {
                            ToastUtil.showShort("你还没加入任何家族，无法进行家族邀请")
                        } else {
                            FamilyMessageSender.sendGameInvite(
                                    UserManager.get().sessionKey,
                                    UserManager.get().user.familyId,
                                    data.roomNo,
                                    data.width,
                                    data.height
                            )
                            ToastUtil.showShort("邀请成功")
                        }

                        /* 在线玩家 */
                    } else if (3 == menu.type) {
                        OnlineUserDialog(activity).show()
                        AnalyticsEvents.trackRoomInvited("online")

                    } else if (1 == menu.type) {
                        InviteOnlineFriendActivity.launch(activity,
                                data.roomNo,
                                UserManager.get().user.nickname,
                                data.pwd,
                                data.width,
                                data.height,
                                false)
                        AnalyticsEvents.trackRoomInvited("friend")
                    }
                }
                // False for every item, so the listener never claims a click itself; what false
                // means to the board is decided by the share library.
                return false
            }
        }

        // With no title, all three in-app items are offered; with a title, only game friends. With
        // sharePlatform false, no in-app items are passed at all. Whichever Observable the branch
        // produces is then subscribed.
        return if (sharePlatform) {
            if (data.title.isEmpty()) {
                shareGameInvite(activity, "lrs", data, arrayOf(3, 1, 2), menuClickListener)
            } else {
                shareGameInvite(activity, "lrs", data, arrayOf(1), menuClickListener)
            }
        } else {
            shareGameInvite(activity, "lrs", data, arrayOf(), menuClickListener)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same result handling as the other entry points, but with invite-specific
                    // success and failure texts.
                    it.platform ?: return@subscribe
                    when (val status = it.status) {
                        is ShareEvent.Success -> ToastUtil.show3("邀请成功")
                        is ShareEvent.Failure -> {
                            val msg = if (status.cause != null) status.cause?.message else null
                            ToastUtil.show3(msg ?: "邀请失败")
                        }
                        else -> {
                        }
                    }
                }, {
                    it.printStackTrace()
                    val msg = if (it is ShareException) it.message else null
                    ToastUtil.show3(msg ?: "邀请失败")
                })
    }

    /**
     * 分享直播邀请
     */
    fun shareLiveInvite(
            activity: AppCompatActivity,
            data: ShareRoomData): Disposable? {
        // Same menu set and click handling as a title-less shareLrsInvite, with the "live" poster
        // kind.
        return shareGameInvite(activity, "live", data, arrayOf(3, 1, 2), object : MenuClickListener {
            override fun onMenuClick(menu: ShareItem): Boolean {
                if (menu is ShareItem.AppMenuItem) {
                    /* 家族邀请 */
                    if (2 == menu.type) {
                        if (TextUtils.isEmpty(UserManager.get().user.familyId)) {
                            ToastUtil.showShort("你还没加入任何家族，无法进行家族邀请")
                        } else {
                            FamilyMessageSender.sendGameInvite(
                                    UserManager.get().sessionKey,
                                    UserManager.get().user.familyId,
                                    data.roomNo,
                                    data.width,
                                    data.height
                            )
                            ToastUtil.showShort("邀请成功")
                        }

                        /* 在线玩家 */
                    } else if (3 == menu.type) {
                        OnlineUserDialog(activity).show()
                        AnalyticsEvents.trackRoomInvited("online")

                    } else if (1 == menu.type) {
                        InviteOnlineFriendActivity.launch(activity,
                                data.roomNo,
                                UserManager.get().user.nickname,
                                data.pwd,
                                data.width,
                                data.height,
                                false)
                        AnalyticsEvents.trackRoomInvited("friend")
                    }
                }
                // As in shareLrsInvite, every item returns false after its side effect.
                return false
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.platform ?: return@subscribe
                    when (val status = it.status) {
                        is ShareEvent.Success -> ToastUtil.show3("分享成功")
                        is ShareEvent.Failure -> {
                            val msg = if (status.cause != null) status.cause?.message else null
                            ToastUtil.show3(msg ?: "邀请失败")
                        }
                        else -> {
                        }
                    }
                }, {
                    it.printStackTrace()
                    val msg = if (it is ShareException) it.message else null
                    ToastUtil.show3(msg ?: "邀请失败")
                })
    }

    /**
     * 分享婚礼邀请
     */
    @JvmStatic
    fun shareWeddingInvite(activity: AppCompatActivity,
                           wedding: WeddingInviteInfo,
                           data: ShareRoomData,
                           sharePlat: Boolean): Disposable? {
        // The family item (2) is only offered when platform sharing is on.
        val shareMenus = if (sharePlat) {
            arrayOf(0, 1, 2)
        } else {
            arrayOf(0, 1)
        }

        // Unlike the room invites, this listener returns true for every in-app item and false for
        // third-party ones.
        val menuClickListener = object : MenuClickListener {
            override fun onMenuClick(menu: ShareItem): Boolean {
                return if (menu is ShareItem.AppMenuItem) {
                    when (menu.type) {
                        0 -> {
                            val friendShareRequest = WeddingInviteRequest(null, 1, wedding.weddingId)
                            // Posts the invite to the square through the API; the Disposable of
                            // this request is not kept.
                            ApiClient.getApi().shareWeddingInvite(friendShareRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                                if (it.isSuccess) {
                                    ToastUtil.show3("分享成功")
                                    // The event is posted only when the server reports success;
                                    // failures show the server's message.
                                    EventBus.getDefault().post(ShareSuccessEvent())
                                } else {
                                    ToastUtil.show3(it.message)
                                }
                            }, {
                                it.printStackTrace()
                                val msg = if (it is ShareException) it.message else null
                                ToastUtil.show3(msg ?: "邀请失败")
                            })
                        }
                        1 -> {
                            // The sharePlat flag is passed on to the friend list screen.
                            InviteFriendListActivity.start(activity, wedding, sharePlat)
                        }
                        2 -> {
                            if (TextUtils.isEmpty(UserManager.get().user.familyId)) {
                                ToastUtil.showShort("你还没加入任何家族，无法进行家族邀请")
                            } else {
                                // Family message text built from both partners' nicknames and the
                                // wedding time, formatted to the minute.
                                val title = "${wedding.user1.nickname}&${wedding.user2.nickname}邀请您${DateUtils2.formatDate(wedding.timestamp, "yyyy年MM月dd日 HH:mm")}见证我们的婚礼~"
                                FamilyMessageSender.sendWeddingInviteAsUser(
                                        UserManager.get().sessionKey,
                                        UserManager.get().user.familyId,
                                        title,
                                        wedding.weddingId)
                                ToastUtil.show3("邀请成功")
                            }
                        }
                        else -> {
                        }
                    }
                    // true is returned for every in-app type, including unknown ones, after the
                    // side effect above.
                    true
                } else {
                    false
                }
            }
        }
        // Without platform sharing, a plain board with an empty web content and bottom-centred
        // grid panel is shown: no processing dialog, no poster and no config download. With
        // platform sharing, the full poster path is used.
        val flat: Observable<PlatformShareHelper.ShareResult> = if (!sharePlat) {
            val shareBitmap: MutableList<ShareItem?> = ArrayList()
            shareMenus.forEach {
                shareBitmap.add(appMenus[it])
            }
            // The first list is empty and the second holds only the wedding's in-app items.
            com.zenmelin.share.ShareHelper.showShareBoard(
                    activity,
                    ShareContent.WebContent("", "", ResourceHelper.getDrawableId("ic_launcher")),
                    ShareConfig2().setPanelGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                            .setAppIcon(ContextCompat.getDrawable(activity, ResourceHelper.getDrawableId("umeng_socialize_share_item_board_circle_bg2")))
                            .setGravity(Gravity.CENTER).setLayoutStyle(LayoutType.Grid),
                    listOf(),
                    shareBitmap.filterNotNull(),
                    object : MenuClickListener {
                        override fun onMenuClick(menu: ShareItem): Boolean {
                            // Same gate as in shareGameInvite: blocked third-party items stop
                            // here, and everything else goes to the wedding listener.
                            return (menu is ShareItem.ThirdMenuItem && !isShareExcluded()) || menuClickListener.onMenuClick(menu)
                        }
                    }
            )
        } else {
            // shareGameInvite wraps this listener with its own third-party gate, so the raw
            // listener is passed here.
            shareGameInvite(activity, "wedding", data, shareMenus, menuClickListener)
        }

        // Applies the third-party check to both branches; for the poster branch it repeats the
        // check shareGameInvite already made.
        return flat.observeOn(AndroidSchedulers.mainThread()).flatMap {
            if (it.platform == null || isShareExcluded()) {
                Observable.just(it)
            } else {
                throw ShareException(msg = "暂不支持第三方分享")
            }
        }.subscribe({
            it.platform ?: return@subscribe
            when (val status = it.status) {
                is ShareEvent.Success -> ToastUtil.show3("分享成功")
                is ShareEvent.Failure -> {
                    val msg = if (status.cause != null) status.cause?.message else null
                    ToastUtil.show3(msg ?: "邀请失败")
                }
                else -> {
                }
            }
        }, {
            it.printStackTrace()
            val msg = if (it is ShareException) it.message else null
            ToastUtil.show3(msg ?: "邀请失败")
        })
    }
}
