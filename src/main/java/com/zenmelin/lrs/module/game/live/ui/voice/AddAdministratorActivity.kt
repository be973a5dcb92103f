/*
 * Lets the user look up someone by id and show that person in an add-administrator list.
 * initToolbar sets up the views, the list fragment and the keyboard search action, and initData
 * wires the submit button to the same lookup. shortenTitle checks the network and calls
 * userDetail. It turns the reply into a one-item page of Live.User with an OWNER, MANAGER or
 * MEMBER status and hands that page to the fragment. The lookup's disposable lives in a
 * CompositeDisposable created in initToolbar and disposed in onDestroy. The activity also closes
 * itself on FinishLiveRoomEvent.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.support.v7.widget.AppCompatEditText
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import com.zenmelin.lrs.event.FinishLiveRoomEvent
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.PageResult
import com.zenmelin.lrs.manager.AppConfig
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.NetworkUtils
import com.zenmelin.wolf.common.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description : 添加管理员
 */
class AddAdministratorActivity : LrsCommonMVCActivity() {

    companion object {

        /**
         * Opens this screen with no extras; the lookup needs only the typed id and LiveGame.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AddAdministratorActivity::class.java))
        }

    }

    private var administratorFragment: AddAdministratorListFragment? = null
    private var userEdit: AppCompatEditText? = null
    private var submitButton: Button? = null
    /**
     * Created in initToolbar; shortenTitle adds to it with ?., so a lookup before that point would
     * not be tracked.
     */
    private var disposables: CompositeDisposable? = null

    override fun getLayoutId() = ResourceHelper.getLayoutId("layout_base_page")

    override fun getContentLayoutId() = ResourceHelper.getLayoutId("activity_add_administrator")

    override fun initToolbar() {
        super.initToolbar()
        disposables = CompositeDisposable()
        submitButton = findViewById(ResourceHelper.getViewId("btnSubmit"))
        setTitle("添加管理员", ResourceHelper.getDrawableId("ui_icon_bangz1"))
        userEdit = findViewById(ResourceHelper.getViewId("user_edit"))
        // The fragment is put under tag AddAdmin, in place of one restored with a recreated
        // activity. shortenTitle reuses this reference to clear and refill its list.
        administratorFragment = AddAdministratorListFragment.newInstance(6)
        supportFragmentManager.beginTransaction().replace(ResourceHelper.getViewId("content_view1"), administratorFragment!!, "AddAdmin").commit()
        userEdit?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field shows a toast and returns false, leaving the action to
                    // default handling; a non-empty field starts the lookup and consumes the
                    // action by returning true.
                    if (TextUtils.isEmpty(userEdit?.text)) {
                        ToastUtil.showCenter(null, "请输入ID")
                        return false
                    } else {
                        shortenTitle(userEdit?.text.toString())
                    }
                    return true
                }
                return false
            }
        })
    }

    override fun onBtnSubmitClicked(v: View) {
        // Opens VoiceRoomRuleActivity, passing 1 as given.
        VoiceRoomRuleActivity.start(activity!!, 1)
    }


    override fun initData() {
        // The btnSubmit button runs the same empty check and lookup as the keyboard search action.
        submitButton?.setOnClickListener ({
            if (TextUtils.isEmpty(userEdit?.text)) {
                ToastUtil.showCenter(null, "请输入ID")
            } else {
                shortenTitle(userEdit?.text.toString())
            }
        })
    }


    fun shortenTitle(s: String) {
        // Without a network the lookup stops before showLoading, so there is no loading view to
        // hide.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showToast(AppConfig.getNoNetworkText())
            return
        }
        showLoading("正在搜索...")
        disposables?.add(LrsHttpClient.rx()
                .userDetail(s)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both subscriber paths call hideLoading first, which pairs with the
                    // showLoading above.
                    hideLoading()
                    if (it.isSuccess && it.data != null) {
                        val args1: MutableList<Live.User?> = ArrayList()
                        // manager is a nullable Boolean. It is null when the reply has no user id,
                        // and the status choice below treats null like false.
                        val manager = it.data?.user?.id?.let { id -> LiveGame.isManager(id) }
                        // The found user is the owner when the room number is the user's id (as in
                        // LiveGame.isPending); this takes precedence over the manager check.
                        // Otherwise the status is MANAGER or MEMBER.
                        val owner = it.data?.user?.id == LiveGame.getGameId()
                        // If data is present but data.user is null, null is added and
                        // filterNotNull leaves an empty page: args1 = [null] gives items = [].
                        args1.add(if (it.data != null && it.data?.user != null) {
                            val sex = it.data.user.sex
                            Live.User.newBuilder().setAvatar(it.data?.user?.avatar)
                                    .setNickName(it.data?.user?.nickname)
                                    .setUserId(it.data?.user?.id)
                                    .setSex(sex)
                                    .setUserStatus(
                                            if (owner) Defined.LiveUserStatus.OWNER else if (manager == true) Defined.LiveUserStatus.MANAGER else Defined.LiveUserStatus.MEMBER)
                                    .build()
                        } else {
                            null
                        })
                        // The page has no next cursor and a count of 10, whatever number of items
                        // it holds.
                        val pageResult = PageResult<Live.User>()
                        pageResult.nextCursor = null
                        pageResult.items = args1.filterNotNull()
                        pageResult.count = 10
                        administratorFragment?.resetCursor()
                        administratorFragment?.onPageLoaded(pageResult)
                    } else {
                        // An unsuccessful reply shows the server's message as a toast and leaves
                        // the fragment untouched.
                        showToast(it.message)
                    }
                }, {
                    hideLoading()
                    // Any request error shows a fixed failure toast.
                    showToast("搜索失败")
                })
        )
    }

    override fun isEventBusEnabled() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLiveRoomEvent(event: FinishLiveRoomEvent) {
        if (!isFinishing) {
            finish()
        }
    }

    override fun initViews() {

    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a pending lookup from reaching the fragment or
        // the loading view after teardown.
        disposables?.dispose()
        super.onDestroy()
    }
}
