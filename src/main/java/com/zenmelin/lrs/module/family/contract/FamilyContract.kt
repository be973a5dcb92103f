/*
 * Declares the family module's contracts: the network API, the presenter call sets and the view
 * callbacks that receive results. Presenter interfaces take user input such as family IDs and
 * text, and FamilyApi turns those into Observables of ApiResult. View interfaces are handed either
 * a result or null, together with a message. Names ending in View are used on both sides, so which
 * side an interface belongs to shows only in whether it extends Presenter or BaseView. Two
 * interfaces share the name loadMembers but differ in whether the family ID may be null.
 */
package com.zenmelin.lrs.module.family.contract

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.body.TextBody
import com.zenmelin.lrs.http.result.ClanResults
import com.zenmelin.lrs.http.result.FamilyResponse
import com.zenmelin.lrs.http.result.FollowHelper
import com.zenmelin.lrs.http.result.RewardEntry
import io.reactivex.Observable
import java.io.File

interface FamilyContract {

    /**
     * Every call returns an Observable wrapping ApiResult. Nullable family IDs are passed on as given.
     */
    interface FamilyApi : BaseModel {

        /**
         * 获取家族列表
         */
        fun getFamilyList(num: String): Observable<ApiResult<List<FamilyResponse>>>

        /**
         * 获取家族详情
         */
        fun getFamilyDetail(familyId: String?): Observable<ApiResult<ClanResults.ClanResult>>

        /**
         * 获取家族成员列表
         */
        fun getFamilyMembers(familyId: String?): Observable<ApiResult<List<FollowHelper.FollowUser>>>

        /**
         * 更新家族简介
         */
        fun updateFamilyDesc(familyId: String?, text: String): Observable<ApiResult<Any?>>

        /**
         * 更新家族公告
         */
        fun updateFamilyNotice(familyId: String?, text: String): Observable<ApiResult<Any?>>

        /**
         * 解散家族
         */
        fun dissolveFamily(familyId: String?): Observable<ApiResult<Any?>>

        /**
         * 退出家族
         */
        fun exitFamily(familyId: String?, list: List<String>): Observable<ApiResult<Any?>>

        /**
         * 家族报名申请
         */
        fun sendFamilyApply(familyId: String?, familyApplyBody: TextBody): Observable<ApiResult<Any?>>

        /**
         * 更新家族基本信息
         */
        fun updateFamilyBaseInfo(familyId: String?, clanAvatar: String?, name: String): Observable<ApiResult<Any?>>

        /**
         * Takes a bizId instead of a family ID and returns RewardEntry values keyed by String.
         * AdvanceBizView.showAdvanceBiz receives a single entry, not the map.
         */
        fun getAdvanceBiz(bizId: String): Observable<ApiResult<Map<String, RewardEntry>>>
    }

    /**
     * 简单结果View接口
     */
    interface SimpleResultView : BaseView {
        fun showDissolveResult(success: Boolean, msg: String?)

        fun showExitResult(success: Boolean, msg: String?)
    }

    interface FamilyListView : BaseView {
        fun showSearchResult(clan: ClanResults.ClanResult?, msg: String?)

        fun showFamilyList(list: List<FamilyResponse>?, msg: String?)
    }

    interface FamilyApplyView : Presenter {
        fun loadFamilyDetail(familyId: String)

        fun loadMembers(familyId: String?)

        fun applyToFamily(familyId: String?, text: String?)
    }

    /**
     * FamilyListFragment calls loadFamilyList with the page size to load the list. It calls
     * findFamily with the typed family ID to search.
     */
    interface FamilyDissolveView : Presenter {
        fun loadFamilyList(num: String)

        fun findFamily(familyId: String?)
    }

    interface FamilyApplicationView : Presenter {
        fun loadMembers(familyId: String)

        /**
         * Takes member IDs and names as two separate lists. MemberListView.showRemoveResult gets
         * only the ID list back.
         */
        fun removeMembers(familyId: String?, list: List<String>, nameList: List<String>)
    }

    interface FamilyEditView : Presenter {
        fun loadCreateCost()

        fun createFamily(file: File?, name: String)

        fun updateFamilyInfo(familyId: String?, avatarUrl: String?, name: String)

        /**
         * Takes the avatar as a File, whereas updateFamilyInfo takes it as a URL string.
         * AdvanceBizView.showUpdateResult carries both an avatarUrl and a file.
         */
        fun uploadAvatarAndUpdateFamily(familyId: String?, file: File?, name: String)
    }

    interface MemberListView : BaseView {
        fun showMembers(list: List<FollowHelper.FollowUser>?, msg: String?)

        /**
         * Carries the removed IDs alongside the success flag.
         */
        fun showRemoveResult(success: Boolean, removeList: List<String>, msg: String?)
    }

    interface FamilyDetailView : BaseView {
        fun showFamilyDetail(result: ClanResults.ClanResult?, msg: String?)

        fun showActionResult(any: Any?, msg: String?)

        fun showMemberList(list: List<FollowHelper.FollowUser>?, msg: String?)
    }

    interface FamilyTextView : Presenter {
        fun updateDesc(familyId: String?, text: String)

        fun updateNotice(familyId: String?, text: String)
    }

    interface FamilyMemberView : Presenter {
        fun dissolveFamily(familyId: String?)

        /**
         * Takes a MutableList, while FamilyApi.exitFamily accepts a read-only List.
         */
        fun exitFamily(familyId: String?, userNoList: MutableList<String>)
    }

    interface FamilyOperationView : BaseView {
        /**
         * Both callbacks pass back the submitted text alongside the success flag, matching the
         * text parameter of FamilyTextView's updateDesc and updateNotice.
         */
        fun showDescResult(success: Boolean, text: String, msg: String?)

        fun showNoticeResult(success: Boolean, text: String, msg: String?)
    }

    interface AdvanceBizView : BaseView {
        fun showAdvanceBiz(entry: RewardEntry?, msg: String?)

        fun showUpdateResult(success: Boolean, avatarUrl: String?, file: File?, name: String?, msg: String)

        fun showCreateResult(family: FamilyResponse?, msg: String)
    }

}
