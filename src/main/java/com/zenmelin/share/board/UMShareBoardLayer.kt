/*
 * Shows a share board as a dialog. onCreate inflates a layout found by name, places the window
 * according to the style, and binds the header, title, lists and cancel button. It then attaches
 * adapters that route item clicks back into onMenuClick. onMenuClick first lets the configured
 * MenuClickListener handle the item. Third-party items it leaves unhandled go through share(),
 * which checks install and support state before starting a umeng ShareAction. Every outcome
 * reaches the caller's ShareEventListener as a ShareChannel plus a ShareEvent, and the dialog
 * dismisses itself after any menu click.
 */
package com.zenmelin.share.board

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.zenmelin.share.R
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import com.umeng.socialize.media.UMusic

import java.lang.ref.WeakReference

/**
 * cancelable drives both back-key and touch-outside cancelling. outsideClickListener becomes the
 * base dialog's cancel listener.
 */
class UMShareBoardLayer(
    context: Activity,
    private val config: ShareConfig,
    private val umShareListener: ShareEventListener,
    private val cancelable: Boolean = true,
    outsideClickListener: DialogInterface.OnCancelListener? = null
) : AppCompatDialog(context, cancelable, outsideClickListener), MenuClickListener {

    private var titleView: TextView? = null

    private var thirdRecyclerView: RecyclerView? = null

    private var appRecyclerView: RecyclerView? = null

    private var backgroundView: View? = null

    private var customView: ViewGroup? = null

    private var cancelButton: Button? = null

    /**
     * share() shares only while this activity is non-null and not finishing.
     */
    private val activity: Activity? = WeakReference(context).get()

    /**
     * Bridges umeng callbacks to the caller's listener by mapping each SHARE_MEDIA back to a
     * ShareChannel. Errors are wrapped in ShareException before being reported as Failure.
     */
    private val shareListener = object : UMShareListener {
        override fun onResult(media: SHARE_MEDIA?) {
            umShareListener.onShareEvent(ShareMapper.fromShareMedia(media), ShareEvent.Success)
        }

        override fun onCancel(media: SHARE_MEDIA?) {
            umShareListener.onShareEvent(ShareMapper.fromShareMedia(media), ShareEvent.Cancel)
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
            umShareListener.onShareEvent(ShareMapper.fromShareMedia(media), ShareEvent.Failure(ShareException(throwable)))
        }

        override fun onStart(media: SHARE_MEDIA?) {
            umShareListener.onShareEvent(ShareMapper.fromShareMedia(media), ShareEvent.Start)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every lookup below must follow setContentView, since it searches that layout. An id the
        // layout lacks leaves its field null, and the matching bind step is then skipped.
        // bindContent installs layout managers before bindAdapters sets the adapters.
        setContentView(ResourceHelper.getLayoutId("umeng_socialize_share_borad"))
        backgroundView = findViewById(ResourceHelper.getIdId("backgroundView"))
        customView = findViewById(ResourceHelper.getIdId("customView"))
        titleView = findViewById(ResourceHelper.getIdId("titleView"))
        thirdRecyclerView = findViewById(ResourceHelper.getIdId("third_recyclerview"))
        appRecyclerView = findViewById(ResourceHelper.getIdId("app_recyclerview"))
        cancelButton = findViewById(ResourceHelper.getIdId("btnCancel"))
        setupWindow()
        bindContent()
        bindAdapters()
        bindCancelClick()
    }

    private fun setupWindow() {
        window?.run {
            // This is a bit test. BOTTOM or CENTER_HORIZONTAL (0x50 or 0x01 = 0x51) masked with
            // BOTTOM gives 0x50, so it takes the bottom-sheet branch. CENTER (0x11) gives 0x10 and
            // falls through to the centered branch.
            if (config.style.getPanelGravity() and Gravity.BOTTOM == Gravity.BOTTOM) {
                setGravity(Gravity.CENTER or Gravity.BOTTOM)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // A transparent window background leaves the visible panel background to
                // backgroundView.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
            } else {
                setGravity(Gravity.CENTER)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The centered panel takes 80% of the screen width, for example 864 px on a 1080
                // px screen. Reassigning attributes makes the window apply the new width.
                attributes = attributes.apply {
                    width = (DensityUtil.getScreenWidth(context)*0.8f).toInt()
                }
                setWindowAnimations(R.style.Theme_AppCompat_Dialog)
            }
        }
        // Both touch-outside and back-key cancelling follow the constructor flag.
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    /** 绑定配置项（样式、内容等） */
    private fun bindContent() = config.style.run {
        // Cleared first, so after binding the header is the only child customView holds.
        customView?.removeAllViews()
        headerView?.let {
            customView?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        background?.let {
            backgroundView?.background = it
        }

        // The title is shown only when isVisible is set. Its gravity goes through
        // LinearLayout.LayoutParams, so the title's parent must be a LinearLayout or the cast
        // throws.
        titleView?.run {
            if (config.style.isVisible) {
                visibility = View.VISIBLE
                val lp = layoutParams as LinearLayout.LayoutParams
                lp.gravity = config.style.getGravity()
                layoutParams = lp
                config.style.titleColor?.let {
                    setTextColor(it)
                }
                // This value is applied as a raw pixel top margin.
                titleMarginTop?.let {
                    lp.topMargin = it.toInt()
                    layoutParams = lp
                }
            } else {
                visibility = View.GONE
            }
        }

        thirdRecyclerView?.run {
            // Linear mode scrolls items in one horizontal row, spaced by itemHorizontalSpacing or
            // 20 dp. Grid mode uses four columns, so four third-party items fill exactly one row.
            if (getLayoutStyle() == LayoutType.Linear) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val itemSpacing = itemHorizontalSpacing ?: DensityUtil.dp2px(context, 20.0f)
                addItemDecoration(SpacingItemDecoration(0, itemSpacing))
            } else {
                layoutManager = GridLayoutManager(context, 4)
            }
        }

        appRecyclerView?.run {
            if (getLayoutStyle() == LayoutType.Linear) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The bottom list always uses a fixed 20 dp spacing in linear mode and ignores
                // itemHorizontalSpacing.
                addItemDecoration(SpacingItemDecoration(0, DensityUtil.dp2px(context, 20.0f)))
            } else {
                layoutManager = GridLayoutManager(context, 4)
            }
        }

        cancelButton?.run {
            // The button is hidden entirely when isCancelable is false. A custom text size is
            // applied in raw pixels.
            if (config.style.isCancelable) {
                visibility = View.VISIBLE
                cancelTextSize?.let {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                }
                cancelColor?.let {
                    setTextColor(it)
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /** 绑定数据（主要是adapter） */
    private fun bindAdapters() {
        // Texts are assigned even when bindContent has hidden these views.
        titleView?.text = config.style.shareTitle
        cancelButton?.text = config.style.cancelText
        thirdRecyclerView?.run {
            // The top list is hidden when empty, and the bottom list when null or empty. The
            // adapter's boolean argument is true for the top list and false for the bottom one.
            // Both adapters receive this dialog as their MenuClickListener.
            visibility = if (config.topDisplayMenus.isEmpty()) View.GONE else View.VISIBLE
            adapter = ShareBoardAdapter(true, config, this@UMShareBoardLayer)
        }
        appRecyclerView?.run {
            visibility = if (config.bottomDisplayMenus.isNullOrEmpty()) View.GONE else View.VISIBLE
            adapter = ShareBoardAdapter(false, config, this@UMShareBoardLayer)
        }
    }

    /** 绑定 cancel 按钮 */
    private fun bindCancelClick() {
        // Dismissing here does not report any ShareEvent.
        cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A missing configured listener counts as not handled. App items always report Success with a
     * null channel, whatever the listener returned. Third-party items are shared internally only
     * when the listener returned false; otherwise Cancel is reported for that channel.
     */
    override fun onMenuClick(menu: ShareItem): Boolean {
        val outer = config.menuClickListener?.onMenuClick(menu) ?: false
        when(menu) {
            is ShareItem.AppMenuItem -> {
                umShareListener.onShareEvent(null, ShareEvent.Success)
            }
            is ShareItem.ThirdMenuItem -> {
                if (!outer) {
                    // 内部自动处理分享...使用umeng api进行分享
                    val mediaObject = ShareMapper.buildMediaObject(context, config.content)
                    share(mediaObject, ShareMapper.toShareMedia(menu.type), config.content)
                } else {
                    // outer已处理，回调取消事件
                    umShareListener.onShareEvent(menu.type, ShareEvent.Cancel)
                }
            }
        }
        // Runs for every item type, after share() has issued its request, and the listener's
        // answer is then returned.
        dismiss()
        return outer
    }

    private fun share(mediaObject: UMediaObject?, media: SHARE_MEDIA, content: ShareContent) {
        // Install and support checks run against the parent app: QZONE checks QQ and WEIXIN_CIRCLE
        // checks WEIXIN. setPlatform below still receives the original media.
        val actualMedia = when (media) {
            SHARE_MEDIA.QZONE -> SHARE_MEDIA.QQ
            SHARE_MEDIA.WEIXIN_CIRCLE -> SHARE_MEDIA.WEIXIN
            else -> media
        }
        val activity = activity
        // When the activity is gone or finishing, nothing is shared and no event is sent.
        if (activity is Activity && !activity.isFinishing) {
            val isInstall = UMShareAPI.get(context).isInstall(activity, actualMedia)
            // MORE never fails here, even when the install check returns false.
            if (!isInstall && media != SHARE_MEDIA.MORE) {
                // The message is the platform label, or the fallback label, followed by the
                // not-installed suffix.
                val label = ShareMapper.getMediaLabel(actualMedia) ?: "分享组件"
                umShareListener.onShareEvent(ShareMapper.fromShareMedia(media), ShareEvent.Failure(ShareException(
                    msg = "$label${"未安装"}"
                )))
            } else {
                val isSupport = UMShareAPI.get(context).isSupport(activity, actualMedia)
                // Same pattern as the install check, but with the not-supported suffix.
                if (!isSupport && media != SHARE_MEDIA.MORE) {
                    val label = ShareMapper.getMediaLabel(actualMedia) ?: "分享组件"
                    umShareListener.onShareEvent(ShareMapper.fromShareMedia(media), ShareEvent.Failure(ShareException(
                        msg = "$label${"不支持"}"
                    )))
                } else {
                    val action = ShareAction(activity)
                    // Only UMWeb, UMusic and UMImage are attached. Any other type, or null, leaves
                    // the action without media.
                    if (media != SHARE_MEDIA.MORE) {
                        when (mediaObject) {
                            is UMWeb -> {
                                action.withMedia(mediaObject)
                            }
                            is UMusic -> {
                                action.withMedia(mediaObject)
                            }
                            is UMImage -> {
                                action.withMedia(mediaObject)
                            }
                        }
                    } else {
                        // MORE sends plain text instead. Web content titled T with description D
                        // and URL U becomes 【T】D, a newline, then U. Image content has no URL
                        // line.
                        val withText = when (content) {
                            is ShareContent.ImageContent -> "【${content.title}】${content.content}"
                            is ShareContent.MusicContent -> "【${content.title}】${content.description}\n${content.targetUrl}"
                            is ShareContent.WebContent -> "【${content.title}】${content.description}\n${content.destUrl}"
                        }
                        action.withText(withText)
                    }
                    // Results come back through shareListener and reach the caller as ShareEvents.
                    action.setPlatform(media)
                        .setCallback(shareListener)
                        .share()
                }
            }
        }
    }

    /**
     * This is the public entry point, and the dialog's onCreate runs on the first show.
     */
    fun showBoard() {
        show()
    }
}
