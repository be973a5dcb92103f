/*
 * Shows one of three rule lists in a RecyclerView, chosen by an integer "type" argument that
 * newInstance stores. onAttach builds the divider decoration, initViews finds the views, and
 * initData calls setupContent, which reads the type, sets up a clickable protocol link, fills the
 * shared items list from GuideItem and refreshes the adapter. onAttach runs before initData, so
 * decor is always ready when setupContent uses it. Some types also reveal the protocol link or the
 * tips text.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.base.BaseFragment
import com.zenmelin.lrs.manager.ServerAddressManager
import com.zenmelin.lrs.module.basic.WebViewActivity
import com.zenmelin.lrs.module.main.help.HelpAdapter
import com.zenmelin.lrs.module.main.help.GuideItem
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.util.DensityUtil

class VoiceRoomRuleDetailFragment : BaseFragment() {

    companion object {

        /**
         * Type 1 selects the admin rules, 2 the rank rules and 3 the live duration stats; any
         * other value leaves the list empty.
         */
        fun newInstance(type: Int): VoiceRoomRuleDetailFragment {
            val fragment = VoiceRoomRuleDetailFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var decor: DividerItemDecoration
    private lateinit var userProtocolText: TextView
    private lateinit var tipsText: TextView
    /**
     * The HelpAdapter holds this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private val items = mutableListOf<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A vertical divider is built for each attach, and the custom drawable is applied only if
        // it resolves.
        decor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(context, AppContext.getDrawableId("divider_game_help"))?.let { drawable ->
            decor.setDrawable(drawable)
        }
    }

    override fun getPageName(): String = VoiceRoomRuleDetailFragment::class.java.name

    override fun getLayoutId(): Int = AppContext.getLayoutId("fragment_admin_rule_detail")

    override fun initViews(view: View) {
        super.initViews(view)
        recyclerView = view.findViewById(AppContext.getResourceId("recyclerView"))
        userProtocolText = view.findViewById(AppContext.getResourceId("user_protocol"))
        tipsText = view.findViewById(AppContext.getResourceId("tips"))
    }

    override fun initListeners() {
    }

    override fun initData() {
        setupContent()
    }

    private fun setupContent() {
        // This throws if the fragment was created without arguments, that is, not through
        // newInstance.
        val args = arguments!!
        // If "type" is missing, getInt returns 0, no branch below matches, and the list stays
        // empty.
        val type = args.getInt("type")

        // LinkMovementMethod is needed for the clickable span to receive taps.
        userProtocolText.movementMethod = LinkMovementMethod.getInstance()
        userProtocolText.setHintTextColor(resources.getColor(android.R.color.transparent))
        // Tapping the link text opens WebViewActivity on the protocol page, whose URL
        // ServerAddressManager builds.
        userProtocolText.text = AppUtils.buildClickableText("用户协议及隐私保护政策", "用户协议及隐私保护政策", AppContext.getColorId("voice_normal_color"), View.OnClickListener {
            WebViewActivity.start(activity, "用户协议", ServerAddressManager.getInstance().buildApiUrl("user_protocol.html"))
        })

        recyclerView.layoutManager = LinearLayoutManager(context)
        // Removing the decoration before adding it stops repeated calls from stacking duplicate
        // dividers.
        recyclerView.removeItemDecoration(decor)
        recyclerView.addItemDecoration(decor)
        // Clearing first stops a second call from listing every rule twice.
        items.clear()
        val adapter = HelpAdapter(items)
        recyclerView.adapter = adapter
        // Adds 10 dp of top padding, converted to pixels for the current screen density.
        recyclerView.setPadding(0, DensityUtil.dp2px(context, 10f), 0, 0)
        // 房管规则
        if (type == 1) {
            // Type 1 fills the list only and changes no other view's visibility.
            GuideItem.getAdminRules().let { adminItems ->
                items.addAll(adminItems)
                adapter.notifyDataSetChanged()
            }
        } else if (type == 2) {
            GuideItem.getRankRules().let { rankItems ->
                items.addAll(rankItems)
                adapter.notifyDataSetChanged()
                // The protocol link is made visible only for type 2; for the other types it keeps
                // its layout visibility.
                userProtocolText.visibility = View.VISIBLE
            }
            // 直播数据规则
        } else if (type == 3) {
            GuideItem.getLiveDurationStats().let { statsItems ->
                items.addAll(statsItems)
                adapter.notifyDataSetChanged()
                // The tips text is made visible only for type 3.
                tipsText.visibility = View.VISIBLE
            }
        }
    }


}
