/*
 * Declares the song and singer HTTP endpoints as a Retrofit interface; each call returns an RxJava
 * Observable of the shared ApiResult wrapper, and path parameters are filled from the id
 * arguments.
 */
package com.zenmelin.lrs.http.service

import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.SignStatus
import com.zenmelin.lrs.http.result.SongDetail

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SongApi {

    @GET("/v1/song/{id}")
    fun getSongDetail(@Path(value = "id") id: String): Observable<ApiResult<SongDetail>>

    /**
     * Sent as a form body; Retrofit leaves out a null hold field, so the default call posts no
     * field at all.
     */
    @FormUrlEncoded
    @POST("v1/song/{id}/like")
    fun likeSong(@Path(value = "id") id: String, @Field("hold") hold: String? = null): Observable<ApiResult<Boolean>>

    @POST("/v1/singer")
    fun createSinger(@Body body: @JvmSuppressWildcards Map<String, List<Map<String, Any?>>>): Observable<ApiResult<Any>>

    @POST("/v1/song")
    fun createSong(@Body body: @JvmSuppressWildcards Map<String, Any?>): Observable<ApiResult<Any>>

    @GET("/v1/singer/{id}")
    fun getSinger(@Path("id") id: String): Observable<ApiResult<SignStatus>>

}
