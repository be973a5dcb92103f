/*
 * Fetches ranking lists for the home screen and voice rooms and hands them to callback interfaces.
 * Each load method builds a request from the model (cast to HomeContract.HomeModel) or from
 * ApiClient, subscribes on the io scheduler and runs a private mapper object before switching to
 * the main thread. It then reports a success flag, data and a message. Most mappers reshape a list
 * into three top slots plus a tail list. LiveMapper and WeddingMapper throw on a failed response
 * so it reaches handleError, while the others return an empty result that carries the failure
 * flag. Results go to listener, except for the two room-week loads, which report to infoListener.
 */
package com.zenmelin.lrs.module.home.presenter

import com.zenmelin.lrs.base.BasePresenter
import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.http.ApiClient
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.result.RankData
import com.zenmelin.lrs.http.result.RankResults
import com.zenmelin.lrs.http.result.RankingResult
import com.zenmelin.lrs.http.result.ResultConverters
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.module.game.live.data.RoomRanking
import com.zenmelin.lrs.module.home.contract.HomeContract
import com.zenmelin.lrs.module.home.model.HomeRemoteModel
import com.zenmelin.lrs.module.wedding.data.GuardListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * listener receives the results of the model-based loads, and infoListener those of
 * loadRoomUserWeek and loadRoomWeek. Both callbacks are nullable and called with ?., so when one
 * is null its results are dropped without an error. view is passed on to BasePresenter.
 */
class HomePresenter2(view: HomeContract.CoupleRankView?,
                     private val router: HomeContract.UserRankView? = null,
                     val listener: HomeContract.RankResultCallback? = null,
                     val infoListener: HomeContract.HomeResultCallback? = null) : BasePresenter<BaseView, BaseModel>(view),
                                                                                HomeContract.HomeView {


    /**
     * Nothing is loaded here. Each request starts only when one of the load methods is called.
     */
    override fun start() {

    }

    /**
     * Maps the two indexes to request words. sortIndex 0 gives "fascin" and any other value gives
     * "wealth". rangeIndex 0 gives "week" and any other value gives "all", so (1, 0) requests
     * "wealth"/"week". RankMapper runs before observeOn, so sorting and splitting happen off the
     * main thread.
     */
    override fun loadTopList(sortIndex: Int, rangeIndex: Int) {
        val sort = if (sortIndex == 0) "fascin" else "wealth"
        val range = if (rangeIndex == 0) "week" else "all"
        (model as HomeContract.HomeModel).getTopList(sort, range).subscribeOn(Schedulers.io())
            .map(RankMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<RankData.RankDataResult>() {
                // The success flag and message come from the mapped result, so an empty or failed
                // response still arrives here, with null top slots.
                override fun handleData(t: RankData.RankDataResult) {
                    listener?.onCoupleListLoaded(t.isSuccess, t, t.msg)
                }

                // Network, mapping or cast errors all end here with a fixed failure message and no
                // data.
                override fun handleError(e: Throwable) {
                    listener?.onCoupleListLoaded(false, null, "数据加载失败")
                }
            })
    }

    /**
     * Only index 1 selects "love". Every other value, including 0 and negatives, selects "bless".
     */
    override fun loadTopCoupleList(index: Int) {
        var type = if (index == 1) "love" else "bless"
        (model as HomeContract.HomeModel).getTopCoupleList(type).subscribeOn(Schedulers.io())
            .map(BlessMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<RankResults.DataResult>() {
                override fun handleData(t: RankResults.DataResult) {
                    listener?.onRankResultsLoaded(t.success, t, t.msg)
                }

                override fun handleError(e: Throwable) {
                    listener?.onRankResultsLoaded(false, null, "数据加载失败")
                }
            })
    }

    override fun loadUserGuardianList(userId: String) {
        (model as HomeContract.HomeModel).getUserGuardianList(userId).subscribeOn(Schedulers.io())
                .map(WeddingMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<GuardListResponse.GuardRanking>() {
                    override fun handleData(t: GuardListResponse.GuardRanking) {
                        // Reports success once mapping returns. WeddingMapper throws for a failed
                        // response, so that case ends in handleError.
                        listener?.onGuardListLoaded(true, t, "数据加载成功")
                    }

                    override fun handleError(e: Throwable) {
                        listener?.onGuardListLoaded(false, null, "数据加载失败")
                    }
                })
    }

    /**
     * sortIndex 2 selects "contrib" and every other value selects "fascin". rangeIndex 0 selects
     * "day" and anything else selects "week". For example, (2, 1, roomId) requests
     * "contrib"/"week" for that room.
     */
    override fun loadVoiceRoomUserRankList(sortIndex: Int, rangeIndex: Int, roomId: String) {
        val sort = if (sortIndex == 2) "contrib" else "fascin"
        val range = if (rangeIndex == 0) "day" else "week"
        (model as HomeContract.HomeModel).getVoiceRoomUserRankList(sort, range, roomId).subscribeOn(Schedulers.io())
            .map(RoomRankMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<RankData.RankDataResult>() {
                // Reports through the same onCoupleListLoaded callback as loadTopList, so the
                // listener cannot tell from the call which of the two requests produced the
                // result.
                override fun handleData(t: RankData.RankDataResult) { listener?.onCoupleListLoaded(t.isSuccess, t, t.msg) }
                override fun handleError(e: Throwable) { listener?.onCoupleListLoaded(false, null, "数据加载失败") }
            })
    }

    /**
     * Same sort rule as loadVoiceRoomUserRankList, but the ranges here are "week" and "month".
     */
    override fun loadVoiceRoomAllUserRankList(sortIndex: Int, rangeIndex: Int) {
        val sort = if (sortIndex == 2) "contrib" else "fascin"
        val range = if (rangeIndex == 0) "week" else "month"
        (model as HomeContract.HomeModel).getVoiceRoomAllUserRankList(sort, range).subscribeOn(Schedulers.io())
            .map(ContribRankMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<RankData.RankDataResult>() {
                override fun handleData(t: RankData.RankDataResult) { listener?.onCoupleListLoaded(t.isSuccess, t, t.msg) }
                override fun handleError(e: Throwable) { listener?.onCoupleListLoaded(false, null, "数据加载失败") }
            })
    }

    /**
     * type is passed to the model as given, with no index mapping.
     */
    override fun loadVoiceRoomRankList(type: String) {
        (model as HomeContract.HomeModel).getVoiceRoomRankList(type).subscribeOn(Schedulers.io())
            .map(LiveMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<RoomRanking.RankingSnapshot>() {
                override fun handleData(t: RoomRanking.RankingSnapshot) {
                    // Reports success here as well. LiveMapper throws for a failed response, so
                    // that case ends in handleError.
                    listener?.onRoomRankingLoaded(true, t, "数据加载成功")
                }

                override fun handleError(e: Throwable) {
                    listener?.onRoomRankingLoaded(false, null, "数据加载失败")
                }
            })
    }

    /**
     * Converts a room ranking response into a snapshot of three top entries and a tail, annotating
     * each entry with the score gap to the one above it.
     */
    private object LiveMapper : Function<ApiResult<RoomRanking>, RoomRanking.RankingSnapshot> {

        override fun apply(it: ApiResult<RoomRanking>): RoomRanking.RankingSnapshot {
            if (!it.isSuccess) {
                // A failed response is passed on as an error.
                throw IllegalStateException(it.message)
            }

            // When data or its items are null, the empty check below is false and the code goes on
            // to read data.items.
            val data = it.data
            // only a present but empty list counts as "no entries"
            if (data?.items?.isEmpty() == true) {
                // The empty snapshot still carries myRoom, the time window and lastTop, so the
                // screen can show the caller's own room with an empty board.
                return RoomRanking.RankingSnapshot(null, null, null, null, data.myRoom,
                        data.startTime, data.endTime, data.lastTop)
            }
            val userCards = data.items
            // each entry stores its score gap to the entry ranked above it
            for (i in userCards.indices) {
                if (i == 0) {
                    userCards[i].subScore = userCards[i].score
                } else {
                    userCards[i].subScore = userCards[i-1].score - userCards[i].score
                }
            }
            // With more than three entries the tail is subList(3, size), a view over the same
            // list. Five entries give three top slots and a tail of two.
            val ranking = if (userCards.size > 3) {
                RoomRanking.RankingSnapshot(userCards[0], userCards[1], userCards[2],
                        userCards.subList(3, userCards.size), data.myRoom,
                        data.startTime, data.endTime, data.lastTop)
            } else {
                // getOrNull fills missing top slots with null. Two entries give a null third slot
                // and a null tail.
                RoomRanking.RankingSnapshot(userCards.getOrNull(0), userCards.getOrNull(1),
                        userCards.getOrNull(2), null, data.myRoom, data.startTime, data.endTime, data.lastTop)
            }
            return ranking
        }

    }

    /**
     * Splits the guardian list into a top three and a tail. A failed response is passed on as an
     * error.
     */
    private object WeddingMapper : Function<ApiResult<GuardListResponse>, GuardListResponse.GuardRanking> {
        /**
         * Unlike LiveMapper, this mapper keeps server order and computes no score gaps.
         */
        override fun apply(it: ApiResult<GuardListResponse>): GuardListResponse.GuardRanking {
            if (!it.isSuccess) {
                throw IllegalStateException(it.message)
            }
            // only a present but empty list counts as "no entries"
            if (it.isSuccess && it.data?.items?.isEmpty() != true) {
                val data = it.data
                val items = data.items!!
                // Four or more items are split into three top slots plus a tail from index 3. One
                // to three items fill slots through getOrNull, with a null tail.
                return if (items.size > 3) {
                    GuardListResponse.GuardRanking(items[0], items[1], items[2],
                            items.subList(3, items.size), data.myGuard)
                } else {
                    GuardListResponse.GuardRanking(items.getOrNull(0), items.getOrNull(1),
                            items.getOrNull(2), null, data.myGuard)
                }
            }
            // Only an empty item list reaches this line. Here myGuard is not carried over, so the
            // caller receives a ranking with all five fields null.
            return GuardListResponse.GuardRanking(null, null, null, null, null)
        }

    }

    /**
     * Passes type before roomId to getRoomUserWeek, the reverse of this method's own parameter
     * order. The Disposable from subscribe is handed to attach.
     */
    override fun loadRoomUserWeek(roomId: String, type: String) {
        // A null message from the server is replaced by the fixed failure text, even when
        // isSuccess is true.
        attach(ApiClient.getAccountApi().getRoomUserWeek(type, roomId).subscribeOn(Schedulers.io())
                .map(RoomInfoMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    infoListener?.onRankDetailLoaded(result.isSuccess, result.data, result.message ?: "数据加载失败")
                },
                { infoListener?.onRankDetailLoaded(false, null, "数据加载失败") }))
    }

    /**
     * Follows the same flow as loadRoomUserWeek, but with no parameters and with HomeInfoMapper
     * converting the payload.
     */
    override fun loadRoomWeek() {
        attach(ApiClient.getAccountApi().getRoomWeek().subscribeOn(Schedulers.io())
                .map(HomeInfoMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    infoListener?.onRankListLoaded(result.isSuccess, result.data, result.message ?: "数据加载失败")
                },
                { infoListener?.onRankListLoaded(false, null, "数据加载失败") }))
    }

    /**
     * Sorts items by range in ascending order before splitting. Ranges [3, 1, 2] come out as [1,
     * 2, 3], so the top slots hold ranges 1, 2 and 3.
     */
    private object RoomRankMapper : Function<ApiResult<RankData.RankResult>, RankData.RankDataResult> {
        override fun apply(it: ApiResult<RankData.RankResult>): RankData.RankDataResult {
            // only a present but empty list counts as "no entries"
            if (it.isSuccess && it.data?.items?.isEmpty() != true) {
                val userCards = it.data.items!!
                // sortedWith returns a new list and is stable, so entries with equal range keep
                // their server order.
                val sortedUserCards = userCards.sortedWith(RankComparator())
                val dataResult = if (sortedUserCards.size > 3) {
                    RankData.RankDataResult(sortedUserCards[0], sortedUserCards[1], sortedUserCards[2],
                            sortedUserCards.subList(3, sortedUserCards.size), it.data.myRange, it.data.myScore)
                } else {
                    RankData.RankDataResult(sortedUserCards.getOrNull(0), sortedUserCards.getOrNull(1),
                            sortedUserCards.getOrNull(2), null, it.data.myRange, it.data.myScore)
                }
                return dataResult
            }
            // A failed response and a successful one with an empty list both land here. Only this
            // path passes isSuccess and message explicitly, so an empty success still carries a
            // true flag.
            return RankData.RankDataResult(null, null, null, null, it.data.myRange, it.data.myScore,
                    it.isSuccess, it.message)
        }

        /**
         * compareValues orders by range's natural order and places a null before any non-null
         * value.
         */
        class RankComparator : Comparator<RankData.RankUser> {
            override fun compare(o1: RankData.RankUser, o2: RankData.RankUser): Int {
                return compareValues(o1.range, o2.range)
            }

        }
    }

    /**
     * Behaves like RoomRankMapper, except that both split branches also carry lastTop. The empty
     * or failed path does not pass lastTop.
     */
    private object ContribRankMapper : Function<ApiResult<RankData.RankResult>, RankData.RankDataResult> {
        override fun apply(it: ApiResult<RankData.RankResult>): RankData.RankDataResult {
            // only a present but empty list counts as "no entries"
            if (it.isSuccess && it.data?.items?.isEmpty() != true) {
                val userCards = it.data.items!!
                val sortedUserCards = userCards.sortedWith(ContribRankComparator())
                val dataResult = if (sortedUserCards.size > 3) {
                    RankData.RankDataResult(sortedUserCards[0], sortedUserCards[1], sortedUserCards[2],
                            sortedUserCards.subList(3, sortedUserCards.size), it.data.myRange, it.data.myScore,
                            lastTop = it.data.lastTop)
                } else {
                    RankData.RankDataResult(sortedUserCards.getOrNull(0), sortedUserCards.getOrNull(1),
                            sortedUserCards.getOrNull(2), null, it.data.myRange, it.data.myScore,
                            lastTop = it.data.lastTop)
                }
                return dataResult
            }
            return RankData.RankDataResult(null, null, null, null, it.data.myRange, it.data.myScore,
                    it.isSuccess, it.message)
        }

        class ContribRankComparator : Comparator<RankData.RankUser> {
            override fun compare(o1: RankData.RankUser, o2: RankData.RankUser): Int {
                return compareValues(o1.range, o2.range)
            }

        }
    }

    /**
     * Uses the same range sort and top-three split as RoomRankMapper, for the home top list
     * requested by loadTopList.
     */
    private object RankMapper : Function<ApiResult<RankData.RankResult>, RankData.RankDataResult> {
        override fun apply(it: ApiResult<RankData.RankResult>): RankData.RankDataResult {
            // only a present but empty list counts as "no entries"
            if (it.isSuccess && it.data?.items?.isEmpty() != true) {
                val userCards = it.data.items!!
                val sortedUserCards = userCards.sortedWith(RankComparator())
                val dataResult = if (sortedUserCards.size > 3) {
                    RankData.RankDataResult(sortedUserCards[0], sortedUserCards[1], sortedUserCards[2],
                            sortedUserCards.subList(3, sortedUserCards.size), it.data.myRange, it.data.myScore)
                } else {
                    RankData.RankDataResult(sortedUserCards.getOrNull(0), sortedUserCards.getOrNull(1),
                            sortedUserCards.getOrNull(2), null, it.data.myRange, it.data.myScore)
                }
                return dataResult
            }
            return RankData.RankDataResult(null, null, null, null, it.data.myRange, it.data.myScore,
                    it.isSuccess, it.message)
        }

        class RankComparator : Comparator<RankData.RankUser> {
            override fun compare(o1: RankData.RankUser, o2: RankData.RankUser): Int {
                return compareValues(o1.range, o2.range)
            }

        }
    }

    /**
     * Keeps server order, with no sort. Five items give three top slots and a tail of two, and an
     * empty or failed response gives four nulls plus the flag and message.
     */
    private object BlessMapper : Function<ApiResult<RankResults.RankResult>, RankResults.DataResult> {
        override fun apply(it: ApiResult<RankResults.RankResult>): RankResults.DataResult {
            // only a present but empty list counts as "no entries"
            if (it.isSuccess && it.data?.items?.isEmpty() != true) {
                val items = it.data.items!!
                val dataResult = if (items.size > 3) {
                    RankResults.DataResult(items[0], items[1], items[2], items.subList(3, items.size))
                } else { RankResults.DataResult(items.getOrNull(0), items.getOrNull(1), items.getOrNull(2), null) }
                return dataResult
            }
            return RankResults.DataResult(null, null, null, null, it.isSuccess, it.message)
        }
    }

    /**
     * Replaces data in place with its converted form and returns the same ApiResult, so isSuccess
     * and message pass through unchanged. Null data stays null.
     */
    private object RoomInfoMapper : Function<ApiResult<RankingResult.UserRankingResult>, ApiResult<RankingResult.UserRankingResult>> {
        override fun apply(it: ApiResult<RankingResult.UserRankingResult>): ApiResult<RankingResult.UserRankingResult> {
            val data = it.data
            it.data = if (data != null) {
                ResultConverters.toAppUserDataResult(data)
            } else { null }

            return it
        }

    }


    /**
     * Works like RoomInfoMapper, but converts room ranking data through toAppRoomDataResult.
     */
    private object HomeInfoMapper : Function<ApiResult<RankingResult.RoomRankingResult>, ApiResult<RankingResult.RoomRankingResult>> {
        override fun apply(it: ApiResult<RankingResult.RoomRankingResult>): ApiResult<RankingResult.RoomRankingResult> {
            val data = it.data
            it.data = if (data != null) {
                ResultConverters.toAppRoomDataResult(data)
            } else { null }
            return it
        }

    }

    /**
     * The load methods cast model to HomeContract.HomeModel, so the object returned here must
     * implement that interface or those casts throw ClassCastException.
     */
    override fun createModel(): HomeRemoteModel {
        return HomeRemoteModel()
    }


}
