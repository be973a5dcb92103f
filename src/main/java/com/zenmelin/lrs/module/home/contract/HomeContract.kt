/*
 * Declares the MVP contract for the ranking screens: the load requests, the view callbacks that
 * receive results, and a model whose getters return network results as RxJava Observables wrapped
 * in ApiResult. The load methods take Int indices where the matching model getters take String
 * sort, range and type values. Each callback reports one outcome as a success flag plus nullable
 * data and message.
 */
package com.zenmelin.lrs.module.home.contract

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.http.result.RankingResult
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import io.reactivex.Observable

interface HomeContract {

    /**
     * Although named a view, it extends Presenter, and its load methods form the request side that
     * lines up with the HomeModel getters below.
     */
    interface HomeView: Presenter {
        fun loadRoomWeek()

        fun loadTopCoupleList(index:Int)

        fun loadTopList(sortIndex: Int, rangeIndex: Int)

        fun loadVoiceRoomUserRankList(sortIndex: Int, rangeIndex: Int, roomId:String)

        fun loadUserGuardianList(userId: String)

        fun loadRoomUserWeek(roomId: String, type: String)

        fun loadVoiceRoomRankList(type: String)

        fun loadVoiceRoomAllUserRankList(sortIndex: Int, rangeIndex: Int)

    }

    /**
     * Adds nothing beyond BaseView, and neither does UserRankView.
     */
    interface CoupleRankView : BaseView {

    }

    interface UserRankView : BaseView {

    }

    /**
     * Data and message are both nullable, so a receiver cannot rely on either being set, whatever
     * the success flag says.
     */
    interface HomeResultCallback: BaseView {
        fun onRankListLoaded(success: Boolean, data: RankingResult.RoomRankingResult?, msg: String?)

        fun onRankDetailLoaded(success: Boolean, data: RankingResult.UserRankingResult?, msg: String?)
    }

    interface RankResultCallback: BaseView {
        fun onCoupleListLoaded(success: Boolean, data: RankData.RankDataResult?, msg:String?)

        fun onRankResultsLoaded(success: Boolean, data: RankResults.DataResult?, msg: String?)

        fun onRoomRankingLoaded(success: Boolean, data: RoomRanking.RankingSnapshot?, msg: String?)

        fun onGuardListLoaded(success: Boolean, data: GuardListResponse.GuardRanking?, msg: String?)
    }

    /**
     * Each getter returns an Observable and leaves subscribing to the caller.
     */
    interface HomeModel: BaseModel {
        fun getTopCoupleList(type: String): Observable<ApiResult<RankResults.RankResult>>

        fun getTopList(sort: String, range: String): Observable<ApiResult<RankData.RankResult>>

        fun getVoiceRoomUserRankList(sort: String, range: String, roomId: String): Observable<ApiResult<RankData.RankResult>>

        fun getUserGuardianList(userId : String): Observable<ApiResult<GuardListResponse>>

        fun getVoiceRoomAllUserRankList(sort : String, range : String): Observable<ApiResult<RankData.RankResult>>

        fun getVoiceRoomRankList(type : String): Observable<ApiResult<RoomRanking>>
    }

}
