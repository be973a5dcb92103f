/*
 * Implements the express model by handing each call straight to one endpoint from
 * ApiClient.getApi(), with no threading, caching or mapping; the presenter adds schedulers and
 * result handling.
 */
package com.zenmelin.lrs.module.lovers.model

import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.BagpackResponse
import com.zenmelin.lrs.http.result.CpUserInfo
import com.zenmelin.lrs.http.result.NestResponse
import com.zenmelin.lrs.manager.UserSession
import com.zenmelin.lrs.module.lovers.contract.LoversContract
import io.reactivex.Observable

class ExpressModelImpl: LoversContract.ExpressModel {
    override fun fetchExpressContent(expressId: String): Observable<ApiResult<NestResponse.NestMessageItem>> {
        return ApiClient.getApi().queryExpressContentById(expressId)
    }

    override fun fetchCoupleInfo(): Observable<ApiResult<CpUserInfo>> {
        // The session key is read when fetchCoupleInfo is called, so the request is keyed to
        // whoever is signed in at that moment.
        return ApiClient.getApi().getUserCoupleInfo(UserSession.getInstance().sessionKey)
    }

    override fun fetchBagpack(): Observable<ApiResult<BagpackResponse.BackpackWrapper>> {
        // The presenter reads only bagPack.weddingRings from this wrapper.
        return ApiClient.getApi().bagpack
    }

    override fun fetchExpressUsers(): Observable<ApiResult<NestResponse.NestGuard>> {
        return ApiClient.getApi().listOfExpressUsers()
    }

    override fun replyExpress(expressId: String, status: Int): Observable<ApiResult<Any>> {
        return ApiClient.getApi().replyExpressById(expressId, status)
    }

}
