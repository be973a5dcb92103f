/*
 * Runs the launch screen. initToolbar binds the views and fades in the logo, repair and login
 * views. initViews starts a login through the presenter and reads the push type that opened the
 * screen, and the presenter answers through the IndexView methods below. A successful login routes
 * to HomeActivity, binds push, and replays the notification click once; a failure, a retry or code
 * 6 from UnionSdkManager brings the login button back. Lifecycle, result and permission callbacks
 * are forwarded to UnionSdkManager, and PushController tracks this activity from onCreate until
 * release.
 */
package com.zenmelin.lrs.module.splash

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.app.push.PushController
import com.zenmelin.app.push.PushVendorHelper
import com.zenmelin.lrs.base.BaseMvpActivity
import com.zenmelin.lrs.http.result.NoticeBundle
import com.zenmelin.lrs.http.result.UpdateResponse
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.routeTo
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.c.LoginCallback
import com.zenmelin.lrs.manager.c.SdkUserInfo
import com.zenmelin.lrs.manager.c.UnionSdkManager
import com.zenmelin.lrs.manager.music.MusicManager
import com.zenmelin.lrs.module.index.HomeActivity
import com.zenmelin.lrs.module.index.contract.IndexContract
import com.zenmelin.lrs.module.index.presenter.IndexPresenterImpl
import com.zenmelin.lrs.util.Analytics
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.ChannelUtil
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.DeviceInfo
import com.zenmelin.wolf.common.util.AppLogger
import com.xiaomi.mipush.sdk.MiPushMessage

class LauncherActivity : BaseMvpActivity<IndexPresenterImpl>(), IndexContract.IndexView {

    companion object {

        private var currentActivity: Activity? = null

        fun getActivity(): Activity? {
            return currentActivity
        }

        /**
         * Starts LauncherActivity from the given context and stores newTask as an intent extra.
         */
        @JvmStatic
        fun startLauncher(context: Context, newTask: Boolean) {
            with(Intent(context, LauncherActivity::class.java)) {
                putExtra("newTask", newTask)
                context.startActivity(this)
            }
        }
    }

    /**
     * Registered with UnionSdkManager in every onResume and dropped in onDestroy through
     * clearAllCallbacks.
     */
    private val stateListener = object : LoginCallback {
        override fun onLogin(code: Int, message: String?, userInfo: SdkUserInfo?) {
            // Code 6 brings the login button back
            if (code == 6) {
                btnLogin.setVisible()
            }
        }
    }

    private lateinit var logoView: ImageView
    private lateinit var repairView: ImageView
    private lateinit var btnLogin: View

    /**
     * Guards presenter.clickNotify so that a notification is replayed at most once per instance,
     * even if a later login also succeeds.
     */
    private var pushHandled: Boolean = false

    /**
     * Filled by initViews from the launching intent and stays null when the intent carries no push
     * type.
     */
    private var pushType: String? = null

    override fun createPresenter(): IndexPresenterImpl {
        return IndexPresenterImpl(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.logFormattedInfo("Launcher", "Launcher Activity is new Start")
        // LauncherProxyActivity asks PushController whether any activity is registered, so this
        // registration is what makes it skip starting a second launcher; release removes it again.
        PushController.getInstance().addActivity(this)
    }

    override fun onResume() {
        super.onResume()
        UnionSdkManager.getInstance().forwardResume()
        UnionSdkManager.getInstance().attachActivity(this)
        UnionSdkManager.getInstance().addLoginCallback(stateListener)
    }

    override fun onPause() {
        UnionSdkManager.getInstance().forwardPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        UnionSdkManager.getInstance().forwardStart()
    }

    override fun onStop() {
        super.onStop()
        UnionSdkManager.getInstance().forwardStop()
    }

    override fun release() {
        PushController.getInstance().removeActivity(this)
        super.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        UnionSdkManager.getInstance().clearAllCallbacks()
        UnionSdkManager.getInstance().forwardDestroy()
    }

    /**
     * setIntent must come before initViews, because initViews reads its extras through intent;
     * without it the old push type would be kept and the login would rerun against the old extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        UnionSdkManager.getInstance().forwardNewIntent(intent)
        setIntent(intent)
        initViews()
    }

    override fun onBackPressed() {
        // The launcher ignores the back key
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        UnionSdkManager.getInstance().forwardConfigurationChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        UnionSdkManager.getInstance().forwardSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        UnionSdkManager.getInstance().forwardRestoreInstanceState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UnionSdkManager.getInstance().forwardActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        UnionSdkManager.getInstance().forwardPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        UnionSdkManager.getInstance().forwardRestart()
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayout("activity_launcher")
    }

    override fun initArgs() {
        super.initArgs()
        // Makes the repair_app view the ImmersionBar title bar, so that it is laid out below the
        // status bar.
        ImmersionBar.with(this).titleBar(ResourceHelper.getId("repair_app")).init()
    }

    /**
     * The lateinit views are bound here, so fadeInLogos, initViews and initData need this method
     * to have run first.
     */
    override fun initToolbar() {
        super.initToolbar()
        logoView = findViewByName("logoView")
        repairView = this.findViewByName("repair_app")
        btnLogin = findViewByName("btn_login")
        fadeInLogos()
        // On Huawei and Vivo channels the button becomes visible at alpha 0 and then fades to 1
        // over 1000 ms after a 2000 ms delay, so it is fully shown about 3 s after this call.
        if (ChannelUtil.isHuawei() || ChannelUtil.isVivo()) {
            btnLogin.setVisible(true)
            btnLogin.alpha = 0f
            btnLogin.animate()
                .alpha(1f)
                .setDuration(1000)
                .setStartDelay(2000)
                .start()
        }
    }

    /**
     * A single animator drives both views from alpha 0 to 1 over 2000 ms, so each frame gives them
     * the same alpha.
     */
    private fun fadeInLogos() {
        val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
        fadeInAnimator.duration = 2000
        fadeInAnimator.addUpdateListener {
            val alpha = it.animatedValue as Float
            logoView.alpha = alpha
            repairView.alpha = alpha
        }
        fadeInAnimator.start()
    }

    /**
     * Starts a login at once, without waiting for a tap, and fades the login button in over 2000
     * ms after a 1500 ms delay, so it is fully opaque about 3.5 s after this call; onNewIntent
     * runs all of this again.
     */
    override fun initViews() {
        intent.getBooleanExtra("newTask", false)
        presenter.onClickLogin(this)
        btnLogin.setVisible(true)
        btnLogin.alpha = 0f
        btnLogin.animate()
            .alpha(1f)
            .setDuration(2000)
            .setStartDelay(1500)
            .start()
        MusicManager.getInstance().updateMusic()
        Analytics.setupContext(this)
        val deviceInfo = DeviceInfo.create(this)
        // The device UUID is printed only when DeviceInfo returns one.
        deviceInfo.getDeviceUuid()?.let {
            val message = String.format("UNIQUE->device identification id is <%s> use for mttq", it.toString())
            println(message)
        }
        // Push type of the notification that opened the launcher
        if ("xiaomi" == PushVendorHelper.getVendorName(activity, ChannelUtil.getChannel())) {
            // For the Xiaomi vendor the payload comes as a MiPushMessage under key_message and
            // pushType is read from its extra map; if that extra is missing or of another type,
            // pushType keeps its previous value.
            val miPushMessage = intent.getSerializableExtra("key_message") as? MiPushMessage
            miPushMessage?.run {
                pushType = extra["pushType"]
            }
        } else {
            // Other vendors put pushType directly in the intent, and when it is absent the field
            // becomes null.
            pushType = intent.getStringExtra("pushType")
        }
    }

    override fun initData() {
        repairView.setOnClickListener {
            AppUtils.scheduleKillSelf(this)
        }
        // A tap on the button runs the same presenter login that initViews starts on its own.
        btnLogin.setOnClickListener {
            presenter.onClickLogin(this)
        }
    }

    override fun setRetryCount(retryCount: Int) {
        // The UI work goes through runOnUiThread, so the presenter may call this method from any
        // thread; with retryCount 2 the toast reports the second retry.
        runOnUiThread {
            showToast("正在进行第${retryCount}次重试，请检查网络连接")
            btnLogin.setVisible()
        }
    }

    override fun showLoginLoading() {
        showLoadingDialog("正在登录...", true)
    }

    override fun hideLoginLoading() {
        hideLoading()
    }

    override fun showMessage(msg: String) {
        // The dialog's only button dismisses it and exits the app, so an announcement ends the
        // session.
        DialogUtils.showSingleButtonDialog(this, "公告", msg, "知道了", AnnouncementDismissListener)
    }

    override fun showForceUpdate(update: UpdateResponse.Update) {
        DialogUtils.showUpdateDialog(this, update)
    }

    override fun showMaintain(maintain: NoticeBundle.NoticeContent) {
        // The maintenance title and content come from the presenter, and the button exits the
        // client.
        DialogUtils.showCustomConfirmDialog(this, maintain.title, maintain.content, "退出客户端", ExitClientDismissListener)
    }

    override fun showLoginResult(success: Boolean, message: String?) {
        if (success) {
            // After HomeActivity is routed to, OPPO devices bind an alias before the push channel
            // is bound on all vendors.
            routeTo(this, HomeActivity::class.java)

            if (PushVendorHelper.isOppo()) {
                presenter.bindAlias()
            }
            presenter.bindPushChannel()
            // The push type is replayed only when it is non-empty and not yet handled; pushType!!
            // holds because TextUtils.isEmpty has already excluded null.
            if (!TextUtils.isEmpty(pushType) && !pushHandled) {
                presenter.clickNotify(pushType!!)
                pushHandled = true
            }
        } else {
            btnLogin.setVisible()
            // When the presenter sends no message, the toast falls back to a generic login-error
            // text.
            showToast(message ?: "登录异常，请稍后重试")
        }
    }
}
