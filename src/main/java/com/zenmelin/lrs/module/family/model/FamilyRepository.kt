/*
 * Implements FamilyApi by forwarding every call to the Observable returned from
 * LrsHttpClient.rx(), with no caching, threading or error handling of its own. Arguments pass
 * through unchanged, nullable family IDs included. The exception is free text and profile fields,
 * which are first wrapped in request body objects.
 */
package com.zenmelin.lrs.module.family.model

import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.body.NoteBody
import com.zenmelin.lrs.http.body.ProfileBody
import com.zenmelin.lrs.http.body.TextBody
import com.zenmelin.lrs.http.result.ClanResults
import com.zenmelin.lrs.http.result.FamilyResponse
import com.zenmelin.lrs.http.result.FollowHelper
import com.zenmelin.lrs.http.result.RewardEntry
import com.zenmelin.lrs.module.family.contract.FamilyContract
import io.reactivex.Observable

class FamilyRepository : FamilyContract.FamilyApi {

    override fun getAdvanceBiz(bizId: String): Observable<ApiResult<Map<String, RewardEntry>>> {
        return LrsHttpClient.rx().getAdvanceBiz(bizId)
    }

    override fun getFamilyList(num: String): Observable<ApiResult<List<FamilyResponse>>> {
        return LrsHttpClient.rx().getFamilyList(num)
    }

    override fun getFamilyDetail(familyId: String?): Observable<ApiResult<ClanResults.ClanResult>> {
        return LrsHttpClient.rx().getFamilyDetail(familyId)
    }

    override fun getFamilyMembers(familyId: String?): Observable<ApiResult<List<FollowHelper.FollowUser>>> {
        // Forwards to getFamilyMemberList, a differently named client call.
        return LrsHttpClient.rx().getFamilyMemberList(familyId)
    }

    override fun updateFamilyDesc(familyId: String?, text: String): Observable<ApiResult<Any?>> {
        // The text is wrapped in a NoteBody. updateFamilyNotice below does the same, so both
        // updates share one body shape.
        return LrsHttpClient.rx().updateFamilyDesc(familyId, NoteBody(text))
    }

    override fun updateFamilyNotice(familyId: String?, text: String): Observable<ApiResult<Any?>> {
        return LrsHttpClient.rx().updateFamilyNotice(familyId, NoteBody(text))
    }

    override fun dissolveFamily(familyId: String?): Observable<ApiResult<Any?>> {
        return LrsHttpClient.rx().dissolveFamily(familyId)
    }

    override fun exitFamily(familyId: String?, list: List<String>): Observable<ApiResult<Any?>> {
        return LrsHttpClient.rx().exitFamily(familyId, list)
    }

    override fun sendFamilyApply(familyId: String?, familyApplyBody: TextBody): Observable<ApiResult<Any?>> {
        // Maps to sendFamilyRequest and passes the caller's TextBody as it is, unlike the text
        // updates, which build their body here.
        return LrsHttpClient.rx().sendFamilyRequest(familyId, familyApplyBody)
    }

    override fun updateFamilyBaseInfo(familyId: String?, clanAvatar: String?, name: String): Observable<ApiResult<Any?>> {
        // Avatar and name go into one ProfileBody, and a null clanAvatar is passed into it
        // unchanged.
        return LrsHttpClient.rx().updateFamilyBaseInfo(familyId, ProfileBody(clanAvatar, name))
    }

}
