/*
 * Declares Retrofit endpoints for voice-star weekly rankings, lucky and exclusive gift lists and
 * voice expression strings, each wrapped in an RxJava Observable of ApiResult.
 */
package com.zenmelin.lrs.http.service

import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.RankingResult
import com.zenmelin.lrs.module.present.GiftInfo
import com.zenmelin.lrs.module.present.GiftItem

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VoiceStarApi {

    @GET("/v1/voice_star/room/week")
    fun getRoomWeek(): Observable<ApiResult<RankingResult.RoomRankingResult>>

    /**
     * Both arguments become path segments, so neither may be null.
     */
    @GET("/v1/voice_star/room_user/{typ}/week/{roomId}")
    fun getRoomUserWeek(@Path("typ") typ: String, @Path("roomId") roomId: String):
        Observable<ApiResult<RankingResult.UserRankingResult>>

    @GET("/v1/luckyGift")
    fun getLuckyGifts(): Observable<ApiResult<List<GiftItem>>>

    /**
     * Retrofit omits a null query parameter, so a null roomId requests the list without it.
     */
    @GET("/v1/voice/exclusive_gift")
    fun getExclusiveGifts(@Query("roomId") roomId: String?): Observable<ApiResult<List<GiftInfo>>>

    @GET("v1/voice/express")
    fun getVoiceExpress(@Query("type") type: String?): Observable<ApiResult<List<String>>>

}
