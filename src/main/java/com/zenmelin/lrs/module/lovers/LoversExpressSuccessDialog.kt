/*
 * Announces a newly formed CP link in a centered dialog that cannot be cancelled, showing both
 * avatars and the formation time over a congratulation animation. The animator is created in
 * initListeners, starts in onShow and is cancelled in onDismiss, so it runs only while the dialog
 * is visible. The confirm button is the only way out: it dismisses the dialog, optionally opens a
 * profile screen, then finishes the owning activity.
 */
package com.zenmelin.lrs.module.lovers

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.zenmelin.lrs.AppInitializer
import com.zenmelin.lrs.http.result.NestResponse
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.wedding.ui.UserXiaoWoActivity
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A null successInfo leaves the partner avatar unloaded, a null timestamp falls back to the app
 * clock, and showProfile decides whether confirming navigates on.
 */
class LoversExpressSuccessDialog(context: Context?, private val successInfo: NestResponse.NestMember?, private val timestamp: Long?, private val showProfile: Boolean) : CompatDialog(context) {

    private lateinit var btnSure: View
    private lateinit var animView: View
    private lateinit var textView: TextView
    private lateinit var avStart: SimpleAvatarView
    private lateinit var avEnd: SimpleAvatarView
    /**
     * Stays null until initListeners loads it; the null-safe calls in onShow and onDismiss then do
     * nothing.
     */
    private var animator: Animator? = null

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_lovers_linked_enjoy")

    override fun bindViews(view: View) {
        btnSure = view.findViewById(ResourceHelper.getResourceId("btn_sure"))
        textView = view.findViewById(ResourceHelper.getResourceId("text"))
        animView = view.findViewById(ResourceHelper.getResourceId("animView"))
        avStart = view.findViewById(ResourceHelper.getResourceId("av_start"))
        avEnd = view.findViewById(ResourceHelper.getResourceId("av_end"))
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        successInfo?.apply {
            // The end avatar is the partner; the start avatar below is the logged-in user, skipped
            // when the session has no user.
            ImageLoader2.loadAvatarUrl(context, avEnd, this.avatar)
        }
        UserSession.getInstance().user?.let {
            ImageLoader2.loadAvatarUrl(context, avStart, it.avatar)
        }
        // Date(long) takes epoch milliseconds, so timestamp must be in milliseconds; 0 would
        // format as the 1970 epoch shifted into the device time zone.
        val time = timestamp ?: AppInitializer.getAppController().systemCurrentTime
        val timeString = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
        // The message reads "formed a CP relationship with you on <time>", with the time on the
        // first line.
        textView.text = "已于$timeString\n和你结成CP关系"
    }

    override fun initListeners() {
        btnSure.setOnClickListener {
            // Dismissing first triggers onDismiss, which cancels the animation before navigation
            // begins.
            dismiss()
            if (showProfile) {
                UserXiaoWoActivity.start(context, 2, true, UserSession.getInstance().sessionKey)
            }
            // Runs whether or not the profile opened; when no owner activity is set, nothing is
            // finished.
            ownerActivity?.finish()
        }

        animator = AnimatorInflater.loadAnimator(context, ResourceHelper.getAnimatorId("lovers_congratulation_anim"))
        // Binding the target lets the inflated animation drive animView's properties.
        animator!!.setTarget(animView)

    }

    override fun onShow(di: DialogInterface?) {
        super.onShow(di)
        // The animation starts only after the dialog is shown, so it is not missed while the
        // window is still appearing.
        animator?.start()
    }

    override fun onDismiss(di: DialogInterface?) {
        // Cancelling before super stops the animation from running on a view that is leaving the
        // screen.
        animator?.cancel()
        super.onDismiss(di)
    }

    override fun applyWindowStyle(dialog: Dialog?, window: Window?) {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(ResourceHelper.getStyleId("NoneDialogStyle"))
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // Dims the activity behind to 80% on the 0–1 scale so the celebration stands out.
                dimAmount = 0.8f
            }
        }
        // Neither back nor outside taps close it, leaving btnSure as the only exit.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
