/*
 * Turns an uploaded image string into the request that saves it as the album cover, wrapped in a
 * ProfileBody.
 */
package com.zenmelin.lrs.module.music

import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.body.ProfileBody
import io.reactivex.Observable
import io.reactivex.functions.Function

object AlbumCoverUpdater: Function<String, Observable<ApiResult<Any>>> {
    override fun apply(t: String): Observable<ApiResult<Any>> {
        return ApiClient.getApi().updateAlbumCoverInfo(ProfileBody(t))
    }
}
