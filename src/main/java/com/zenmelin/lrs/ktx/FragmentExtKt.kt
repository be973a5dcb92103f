/*
 * Finds a child by resource name in the fragment's root view, throwing while that view is null.
 */
package com.zenmelin.lrs.ktx

import android.support.v4.app.Fragment
import android.view.View
import com.zenmelin.wolf.common.ResourceHelper

fun <T : View> Fragment.findViewByName(name: String): T = view!!.findViewById<T>(ResourceHelper.getIdId(name))
