/*
 * Collects a real name and ID card number, sends them to the certification API, and on an accepted
 * result marks the current user certified and moves on to creating a voice room. initToolbar looks
 * up the views and creates the disposable container. initData wires the click handlers.
 * requestCertification runs the call on an IO thread and handles the result on the main thread,
 * and onDestroy disposes any pending request.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.game.live.data.RealNameRequest
import com.zenmelin.lrs.module.game.live.data.ResponseWrapper
import com.zenmelin.lrs.util.DebouncedClickListener
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AuthenticationActivity : LrsCommonMVCActivity() {

    private var guideView: View? = null
    private var realNameEditText: EditText? = null
    private var idCardNumEditText: EditText? = null
    private var certificationInfoView: TextView? = null
    /**
     * Created in initToolbar and disposed in onDestroy; each certification request is added here,
     * so a response arriving after destruction never touches the views.
     */
    private var disposables: CompositeDisposable? = null

    private var scrollView: ScrollView? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AuthenticationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initArgs() {
        super.initArgs()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("layout_base_page")

    override fun initToolbar() {
        super.initToolbar()
        setTitle("实名认证", -1)
        // Must exist before any request, since requestCertification adds to it with a safe call
        // and a null container would leave the request untracked.
        disposables = CompositeDisposable()
        guideView = findViewById(ResourceHelper.getIdId("authentication_guide_tv"))
        realNameEditText = findViewById(ResourceHelper.getIdId("real_name_et"))
        idCardNumEditText = findViewById(ResourceHelper.getIdId("id_card_num_et"))
        certificationInfoView = findViewById(ResourceHelper.getIdId("apply_certification_info_tv"))
        scrollView = findViewById(ResourceHelper.getIdId("scroll_view"))
    }

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("activity_authentication")

    override fun initViews() {

    }

    override fun initData() {
        // Opens the guide screen on top of this one; the guide's button only finishes, returning
        // here.
        guideView?.setOnClickListener {
            activity?.let { AuthenticationGuideActivity.start(it) }
        }

        // onRapidClick is left empty, so taps the listener treats as rapid do nothing; only
        // onDebouncedClick validates and submits.
        certificationInfoView?.setOnClickListener(object : DebouncedClickListener() {
            override fun onRapidClick() {}
            override fun onDebouncedClick() {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so
                // input of only whitespace counts as empty and is rejected below.
                val realName = realNameEditText?.text.toString().trim { it <= ' ' }
                val idCardNum = idCardNumEditText?.text.toString().trim { it <= ' ' }
                // The name is checked before the ID number, so with both empty only the name
                // prompt appears and no request is sent.
                if (realName.isEmpty()) {
                    ToastUtil.show3("请先输入姓名")
                    return
                }
                if (idCardNum.isEmpty()) {
                    ToastUtil.show3("请先输入身份证号码")
                    return
                }
                showLoading("正在验证...")
                requestCertification(realName, idCardNum)
            }
        })

    }

    private fun requestCertification(realName: String, cardNo: String) {
        // RealNameRequest takes the card number first and the name second, the reverse of this
        // method's parameters.
        val disposable = ApiClient.getApi().doCertification(RealNameRequest(cardNo, realName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it: ApiResult<ResponseWrapper.ResultCode> ->
                hideLoading()
                // A failed ApiResult shows the server message; a successful one with null data
                // hides the loading indicator and does nothing else.
                if (it.isSuccess) {
                    if (it.data != null) {
                        // Only code 0 counts as certified; any other code keeps the user on this
                        // form with a toast asking them to check the input.
                        if (it.data?.code == 0) {
                            // The user object is flagged and then assigned back through
                            // UserManager's user property, so that property's setter runs as well.
                            UserManager.get().user = UserManager.get().user.apply {
                                certification = true
                            }
                            ToastUtil.show3("实名认证成功")
                            // The room screen is started before finish, so going back from it
                            // skips this form.
                            activity?.let { CreateVoiceRoomActivity.launch(it) }
                            finish()
                        } else {
                            ToastUtil.show3("实名认证失败,请检查输入是否正确")
                        }
                    }
                } else {
                    ToastUtil.show3(it.message)
                }
            }, {
                // Request or parsing errors land here; the loading indicator is cleared and a
                // generic failure toast is shown.
                hideLoading()
                ToastUtil.show3("实名认证失败")
            })
        disposables?.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels an in-flight request, so neither callback runs after destruction.
        disposables?.dispose()
    }
}
