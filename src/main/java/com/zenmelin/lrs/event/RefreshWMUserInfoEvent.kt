/*
 * Holds a witch code, an optional RankData.RankUser and a fromPage number.
 */
package com.zenmelin.lrs.event

import com.zenmelin.lrs.http.result.RankData

data class RefreshWMUserInfoEvent(val witch: Int, val user: RankData.RankUser?, val fromPage: Int)
