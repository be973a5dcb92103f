/*
 * Second stage of a family update: it wraps the avatar path from the upload stage and the stored
 * name in a ProfileBody, then sends it for the given family id.
 */
package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.body.ProfileBody
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class UpdateFamilyMapper(private val familyId: String?, private val name: String?): Function<String, Observable<ApiResult<Any>>> {
    override fun apply(avatar: String): Observable<ApiResult<Any>> {
        return ApiClient.getApi().updateFamilyBaseInfo(familyId, ProfileBody(avatar, name))
    }
}
