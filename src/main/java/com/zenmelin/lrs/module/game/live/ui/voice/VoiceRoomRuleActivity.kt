/*
 * Shows one of three rule pages, chosen by the type extra. Types 1, 2 and 3 each set their own
 * title and fragment tag and pass the type on to VoiceRoomRuleDetailFragment.newInstance.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.wolf.common.ResourceHelper

class VoiceRoomRuleActivity : LrsCommonMVCActivity() {
    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, VoiceRoomRuleActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_base_page")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_administrator_rule")
    }

    override fun initToolbar() {
        super.initToolbar()
        // A missing extra reads as 0, and any value other than 1, 2 or 3 leaves the title unset
        // and the content area empty.
        val type = intent.getIntExtra("type", 0)
        if (type == 1){
            setTitle("管理员说明", -1)
            val fragment = VoiceRoomRuleDetailFragment.newInstance(type)
            // replace swaps out whatever fragment contentView holds, including one restored after
            // recreation, so these calls leave at most one rule fragment there.
            supportFragmentManager.beginTransaction().replace(ResourceHelper.getIdId("contentView")
                    , fragment, "AdminRule").commit()
        }else if (type == 2){
            setTitle("排行榜规则", -1)
            val fragment = VoiceRoomRuleDetailFragment.newInstance(type)
            supportFragmentManager.beginTransaction().replace(ResourceHelper.getIdId("contentView")
                    , fragment, "RankingRule").commit()
        }else if (type == 3){
            setTitle("直播时长说明", -1)
            val fragment = VoiceRoomRuleDetailFragment.newInstance(type)
            supportFragmentManager.beginTransaction().replace(ResourceHelper.getIdId("contentView")
                    , fragment, "LiveDataRule").commit()
        }
    }

    override fun initData() {

    }

    override fun initViews() {

    }
}
