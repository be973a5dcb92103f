/*
 * Second stage of family creation: it takes the uploaded avatar path, which is empty when no file
 * was chosen, and sends it with the stored name to the create-family API.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.FamilyResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The name may be null, and it is put into the request map as is.
 */
internal class CreateFamilyMapper(private val name: String?): Function<String, Observable<ApiResult<FamilyResponse>>> {
    override fun apply(avatar: String): Observable<ApiResult<FamilyResponse>> {
        val map = mapOf("avatar" to avatar, "name" to name)
        return ApiClient.getApi().createFamily(map)
    }
}
