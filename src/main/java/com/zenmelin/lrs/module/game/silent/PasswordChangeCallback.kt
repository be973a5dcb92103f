/*
 * Shows a failure toast when the password change request errors or the server answers false; a
 * true or null answer shows nothing.
 */
package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.wolf.common.util.ToastUtil

class PasswordChangeCallback: ResultObserver<Boolean>() {

    override fun handleError(e: Throwable) {
        ToastUtil.showCenter(null, "密码修改失败")
    }

    override fun handleData(success: Boolean?) {
        if (success == false) ToastUtil.showCenter(null, "密码修改失败")
    }

}
