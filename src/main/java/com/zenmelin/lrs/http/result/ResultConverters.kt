/*
 * Reshapes ranking results in place for display: the first three entries move into podium fields,
 * the list keeps the rest, and title and subtitle come from the star gift's icon and name. The
 * user variant also builds a top entry for the signed-in user from the session plus their own
 * score and range.
 */
package com.zenmelin.lrs.http.result

import com.zenmelin.lrs.manager.UserSession

fun RankingResult.RoomRankingResult.toAppRoomDataResult(): RankingResult.RoomRankingResult {
    items = items.orEmpty()
    localRoomA = items.getOrNull(0)
    localRoomB = items.getOrNull(1)
    localRoomC = items.getOrNull(2)
    // Each call shifts the list: with five items the three slots take the first three and two
    // remain, so a second call would promote those two.
    items = items.drop(3)
    localTitle = starGift?.icon
    localSubtitle = starGift?.giftName
    return this
}

fun RankingResult.UserRankingResult.toAppUserDataResult(): RankingResult.UserRankingResult {
    items = items.orEmpty()
    localRankA = items.getOrNull(0)
    localRankB = items.getOrNull(1)
    localRankC = items.getOrNull(2)
    items = items.drop(3)

    val rankUser = RankingResult.RankUser()
    val user = UserSession.getInstance().user
    rankUser.id = user?.id
    rankUser.nickname = user?.nickname
    rankUser.avatar = user?.avatar
    rankUser.head = user?.headWear
    // With no signed-in user sex falls back to 0 while the other user fields stay null.
    rankUser.sex = user?.sex ?: 0
    rankUser.icon = starGift?.icon
    rankUser.score = myScore
    rankUser.range = myRange
    localTop = rankUser

    localTitle = starGift?.icon
    localSubtitle = starGift?.giftName
    return this
}

/** The converters above under the object name the presenters call them by. */
object ResultConverters {
    fun toAppRoomDataResult(result: RankingResult.RoomRankingResult) = result.toAppRoomDataResult()

    fun toAppUserDataResult(result: RankingResult.UserRankingResult) = result.toAppUserDataResult()
}
