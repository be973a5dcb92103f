/*
 * Lists families and lets the user jump to one by a typed ID. The list is requested from the
 * presenter with page size "10" on data load and again from the footer refresh button, and
 * showFamilyList replaces the adapter data and scrolls to the top. A search is length-checked,
 * then shown with a loading dialog and sent to the presenter. showSearchResult closes the dialog
 * and opens the family detail screen on success, as tapping a list item also does.
 */
package com.zenmelin.lrs.module.family

import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.zenmelin.lrs.base.BaseLazyMvpFragment
import com.zenmelin.lrs.http.result.ClanResults
import com.zenmelin.lrs.http.result.FamilyResponse
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.module.family.adapter.FamilyListAdapter
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.presenter.FamilySearchPresenter
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper

class FamilyListFragment : BaseLazyMvpFragment<FamilyContract.FamilyDissolveView>(), FamilyContract.FamilyListView {

    companion object {
        fun newInstance(): FamilyListFragment {
            return FamilyListFragment()
        }
    }

    private var familyList: LrsRecyclerView? = null
    private var searchInput: AppCompatEditText? = null
    private var adapter: FamilyListAdapter? = null

    /**
     * Passed as text. The initial load and the refresh button both send this same value, so a
     * refresh reloads the list rather than fetching a next page.
     */
    private val pageSize = "10"

    override fun getPageName(): String {
        return "FamilyListFragment"
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.layout("fragment_family_list")
    }

    override fun initViews(view: View?) {
        super.initViews(view)

        familyList = findViewByName("family_list")
        searchInput = findViewByName("inputView")

        val manager = LinearLayoutManager(activity)
        familyList?.setLayoutManager(manager)
        adapter = FamilyListAdapter()
        familyList?.adapter = adapter
        familyList?.setEmptyText("还没有家族，快去创建第一个家族吧~")

        val footerView = LayoutInflater.from(requireContext())
                .inflate(ResourceHelper.layout("layout_btn_refresh"), null)
        adapter?.addFooterView(footerView)
        footerView.findViewById<View>(ResourceHelper.id("refresh_btn")).setOnClickListener {
            presenter.loadFamilyList(pageSize)
        }
    }

    override fun loadData() {
        presenter.loadFamilyList(pageSize)
    }

    override fun initData() {

    }

    override fun initListeners() {
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is FamilyResponse) {
                FamilyDetailActivity.start(activity!!, item.id)
            }
        }

        // Returning true only for IME_ACTION_SEARCH consumes that action. Any other editor action
        // returns false and keeps the keyboard's default handling.
        searchInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFamily(v.text.toString())
                handled = true
            }
            handled
        })
        findViewByName<View>("btn_search").setOnClickListener {
            val input = searchInput
            if (input != null) {
                searchFamily(input.text.toString())
            }
        }
    }

    private fun searchFamily(input: String) {
        // Input shorter than four characters only gets the toast and sends no request. For
        // example, "123" is rejected, while "1234" shows the loading dialog and calls findFamily.
        if (!TextUtils.isEmpty(input) && input.length >= 4) {
            showLoadingDialog("正在查找...", true)
            presenter.findFamily(input)
        } else {
            showToast("请输入正确的家族ID")
        }
    }

    override fun showFamilyList(list: List<FamilyResponse>?, msg: String?) {
        if (list != null) {
            // A null list counts as failure, so its message is toasted and the current items stay.
            // An empty but non-null list still replaces them.
            adapter?.replaceData(list)
            scrollToTop()
        } else {
            showToast(msg)
        }
    }

    private fun scrollToTop() {
        // Posted to run 200 ms later rather than at once. The layout manager is re-read inside the
        // runnable, so nothing happens if it is not a LinearLayoutManager.
        familyList?.postDelayed({
            val layoutManager = familyList?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        }, 200)
    }

    override fun showSearchResult(clan: ClanResults.ClanResult?, msg: String?) {
        // Hidden before branching, so the dialog opened by searchFamily closes on both success and
        // failure.
        hideLoading()
        if (clan != null) {
            showToast("查找成功")
            searchInput?.text = null
            val host = activity
            if (host != null) {
                FamilyDetailActivity.start(host, clan.clanId)
            }
        } else {
            showToast(msg)
        }
    }

    override fun createPresenter(): FamilyContract.FamilyDissolveView? {
        return FamilySearchPresenter(this)
    }
}
