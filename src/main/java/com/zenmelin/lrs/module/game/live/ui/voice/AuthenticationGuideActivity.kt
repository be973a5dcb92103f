/*
 * Shows a static real-name certification guide page whose only action, the authenticaton_now
 * button, closes it and returns to the screen that started it.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.wolf.common.ResourceHelper

class AuthenticationGuideActivity: LrsCommonMVCActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AuthenticationGuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("layout_base_page")

    override fun initToolbar() {
        super.initToolbar()
        setTitle("实名认证指导", -1)
        // The looked-up view is not null-checked, so the content layout must contain this id or
        // initToolbar throws.
        findViewById<TextView>(ResourceHelper.getIdId("authenticaton_now")).setOnClickListener {
            finish()
        }
    }

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("activity_authentication_guide")

    override fun initViews() {

    }

    override fun initData() {

    }


}
