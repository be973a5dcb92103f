/*
 * Implements HomeContract.HomeModel by passing each argument unchanged to the endpoint of similar
 * name on ApiClient.getApi() and returning that Observable directly. No state is held between
 * calls, so every method is a single pass-through. Sort, range, type and id strings reach the
 * endpoint exactly as given.
 */
package com.zenmelin.lrs.module.home.model

import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import io.reactivex.Observable

class HomeRemoteModel : HomeContract.HomeModel{

    override fun getTopList(sort: String, range: String): Observable<ApiResult<RankData.RankResult>> {
        return ApiClient.getApi().topList(sort, range)
    }

    override fun getTopCoupleList(type: String): Observable<ApiResult<RankResults.RankResult>> {
        return ApiClient.getApi().topCoupleList(type)
    }

    override fun getUserGuardianList(userId: String): Observable<ApiResult<GuardListResponse>> {
        return ApiClient.getApi().getUserGuardianList(userId)
    }

    override fun getVoiceRoomRankList(type: String): Observable<ApiResult<RoomRanking>> {
        return ApiClient.getApi().getVoiceRoomRankList(type)
    }

    /**
     * roomId is the only difference from getVoiceRoomAllUserRankList below, which takes the same
     * sort and range without it.
     */
    override fun getVoiceRoomUserRankList(sort: String, range: String, roomId: String): Observable<ApiResult<RankData.RankResult>> {
        return ApiClient.getApi().getVoiceRoomUserRankList(sort, range, roomId)
    }

    override fun getVoiceRoomAllUserRankList(sort: String, range: String): Observable<ApiResult<RankData.RankResult>> {
        return ApiClient.getApi().getVoiceRoomAllUserRankList(sort, range)
    }

}
