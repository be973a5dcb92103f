/*
 * Lists voice rooms in a ViewPager that holds a single VoiceRoomListFragment, offers a button into
 * the voice room ranking list, and gates room creation on the signed-in user's real-name
 * certification. initToolbar binds the views and sets the pager adapter, and initData wires the
 * ranking button. onSubmitClicked either prompts for certification or launches room creation.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.ui.action.EmptyContracts.EmptyView2
import com.zenmelin.lrs.module.game.live.ui.adapter.FragmentListAdapter
import com.zenmelin.lrs.module.game.live.ui.presenter.SearchPresenter
import com.zenmelin.lrs.module.home.rank.VoiceRoomRankListActivity
import com.zenmelin.lrs.util.AnalyticsEvents
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.widget.WolfImageView
import com.zenmelin.wolf.common.ResourceHelper

class VoiceRoomListActivity : LrsCommonMVPActivity<SearchPresenter>(), EmptyView2 {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VoiceRoomListActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var viewPager: ViewPager? = null
    /**
     * Nullable rather than lateinit, so initData's ?. skips the click wiring if the view is not
     * found.
     */
    private var rankButton : WolfImageView? = null
    override fun createPresenter() = SearchPresenter(this)

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_base_page_voice_room_list")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_voice_room_list")
    }

    override fun initToolbar() {
        super.initToolbar()
        // The second argument is a drawable id here, where the other screens pass -1 or 0.
        setTitle("语音房列表", ResourceHelper.getDrawableId("ui_btn_voice_chuangjian"))

        rankButton = findViewById(ResourceHelper.getIdId("btn_rank"))

        viewPager = findViewById(ResourceHelper.getIdId("view_pager"))
        val data = ArrayList<Fragment>().apply {
            add(VoiceRoomListFragment.newInstance(1))
        }
        val adapter = FragmentListAdapter(supportFragmentManager, data)
        viewPager?.adapter = adapter
    }

    override fun initData() {
        rankButton?.setOnClickListener {
            activity?.let { VoiceRoomRankListActivity.start(it) }
        }
    }

    override fun initViews() {
    }


    override fun onSubmitClicked() {
        val user = UserSession.getInstance().user
        // Uncertified users get a two-button alert. The positive button opens
        // AuthenticationActivity, and both buttons dismiss the dialog, so no room is created on
        // this path.
        if (!user.certification) {
            DialogUtils.showCommonAlertDialog(activity,
                    true, null, "实名认证后才能直播哦！\n快去认证吧，很快呢~", "确定",
                    "取消", DialogInterface.OnClickListener { dialog, _ ->
                AuthenticationActivity.start(activity!!)
                dialog.dismiss()
                        }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        } else {
            // Only certified users reach room creation, and the analytics click is recorded right
            // after launching it.
            CreateVoiceRoomActivity.launch(activity!!)
            AnalyticsEvents.trackVoiceRoomClick("创建语音房")
        }
    }

}
