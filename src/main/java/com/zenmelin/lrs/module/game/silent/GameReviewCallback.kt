/*
 * Observer for the game review request; it does nothing with either the result or an error.
 */
package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.http.support.ResultObserver

class GameReviewCallback: ResultObserver<Boolean>() {

    override fun handleError(e: Throwable) {

    }

    override fun handleData(success: Boolean?) {

    }
}
