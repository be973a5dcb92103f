/*
 * Reads connectivity through the app-wide context and, when offline, shows the no_network string
 * as a bottom toast.
 */
package com.zenmelin.lrs.ktx

import com.zenmelin.lrs.AppController
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.NetworkUtils
import com.zenmelin.wolf.common.util.ToastUtil

val isNetworkUnavailable get() = !isNetworkAvailable

val isNetworkAvailable get() = NetworkUtils.isNetworkAvailable(AppController.getContext())

/**
 * Returns true when it showed the toast, so a caller can return early before making a request.
 */
fun showToastIfNoNetwork(): Boolean {
    if (isNetworkUnavailable) {
        ToastUtil.showBottom(AppController.getContext().getString(ResourceHelper.getStringId("no_network")))
        return true
    }
    return false
}
