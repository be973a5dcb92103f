/*
 * Activity helpers that resolve view and layout ids from resource names through ResourceHelper,
 * and start an activity by class from the given context rather than the receiver.
 */
package com.zenmelin.lrs.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.zenmelin.wolf.common.ResourceHelper

fun <T : View> Activity.findViewByName(name: String): T = findViewById<T>(ResourceHelper.getIdId(name))

fun Activity.getLayoutIdByName(name: String) = ResourceHelper.getLayoutId(name)

fun Activity.routeTo(context: Context, clazz: Class<*>) {
    context.startActivity(Intent(context, clazz))
}
