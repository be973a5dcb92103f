/*
 * Declares the view, model and presenter interfaces for the express and couple screens. Each
 * presenter load method calls one model fetch and reports the outcome through the matching view
 * callback. Model methods return ApiResult observables, and view callbacks take the payload or
 * null together with a message.
 */
package com.zenmelin.lrs.module.lovers.contract

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.BagpackResponse
import com.zenmelin.lrs.http.result.CpUserInfo
import com.zenmelin.lrs.http.result.NestResponse
import io.reactivex.Observable

interface LoversContract {
    interface ExpressView : BaseView {
        fun showExpressContent(item: NestResponse.NestMessageItem?, error: String?)
        fun showExpressUsers(guard: NestResponse.NestGuard?, error: String?)
        /**
         * status repeats the value passed to replyExpress when the server answers; when the
         * request itself fails, the presenter sends -1.
         */
        fun showReplyResult(success: Boolean, error: String?, status: Int)
        fun showCoupleInfo(coupleInfo: CpUserInfo?, error: String?)
        fun showBagpack(items: List<BagpackResponse.ItemsSimple>?, success: Boolean, error: String?)
    }

    interface ExpressModel : BaseModel {
        fun fetchExpressUsers(): Observable<ApiResult<NestResponse.NestGuard>>
        fun fetchExpressContent(expressId: String): Observable<ApiResult<NestResponse.NestMessageItem>>
        fun replyExpress(expressId: String, status: Int): Observable<ApiResult<Any>>
        fun fetchCoupleInfo(): Observable<ApiResult<CpUserInfo>>
        fun fetchBagpack(): Observable<ApiResult<BagpackResponse.BackpackWrapper>>
    }

    interface ExpressPresenter : Presenter {
        fun loadExpressUsers()
        fun loadExpressContent(expressId: String)
        fun replyExpress(expressId: String, status: Int)
        fun loadCoupleInfo()
        fun loadBagpack()
    }
}
