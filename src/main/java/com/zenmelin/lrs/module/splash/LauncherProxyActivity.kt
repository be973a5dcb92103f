/*
 * Acts as an entry trampoline and always finishes itself. It exits at once when the intent has
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT or when PushController already tracks an activity; otherwise it
 * first starts LauncherActivity with newTask false.
 */
package com.zenmelin.lrs.module.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenmelin.app.push.PushController

class LauncherProxyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        // 已有任务被带到前台，无需处理启动逻辑，直接finish。
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        val pushController = PushController.getInstance()
        if (pushController.hasActivities()) {
            // 已有任一Activity启动，finish并恢复到原Activity。
            finish()
            return
        } else {
            // 当前无任何Activity启动，打开启动页。
            LauncherActivity.startLauncher(this, false)
            finish()
        }
    }
}
