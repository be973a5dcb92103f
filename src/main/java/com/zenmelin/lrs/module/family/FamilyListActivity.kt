/*
 * Shows the list of families and lets the user create a family, search by key, reload the list or
 * open a family's detail screen. Views and the adapter are looked up and wired in initToolbar, and
 * initData attaches the click listeners to them. Loading and searching go through the presenter,
 * which is cast to FamilyContract.FamilyDissolveView. showFamilyList and showSearchResult take
 * either data or an error text and update the adapter, navigate or show a toast.
 */
package com.zenmelin.lrs.module.family

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.http.result.ClanResults
import com.zenmelin.lrs.http.result.FamilyResponse
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.family.contract.FamilyContract
import com.zenmelin.lrs.module.family.adapter.FamilyListAdapter
import com.zenmelin.lrs.module.family.dialog.SearchFamilyDialog
import com.zenmelin.lrs.module.family.presenter.FamilySearchPresenter
import com.zenmelin.lrs.widget.LrsRecyclerView

/**
 * 家族列表
 */
class FamilyListActivity : LrsCommonMVPActivity<FamilyContract.FamilyDissolveView>(), FamilyContract.FamilyListView {

    /**
     * All view fields stay null until initToolbar looks them up by resource name; the ?. calls in
     * initData do nothing for a view that was not found.
     */
    private var createFamilyButton: ImageView? = null
    private var searchButton: ImageView? = null
    private var familyList: LrsRecyclerView? = null
    private var refreshButton: TextView? = null

    /**
     * Created in initToolbar and shared by showFamilyList, which fills it, and the item click
     * listener, which reads from it.
     */
    private var familyAdapter: FamilyListAdapter? = null

    override fun getContentLayoutId(): Int {
        return getLayoutIdByName("activity_family_list")
    }

    override fun createPresenter(): FamilySearchPresenter {
        return FamilySearchPresenter(this)
    }

    override fun initToolbar() {
        super.initToolbar()

        setTitle("家族", 0)

        createFamilyButton = findViewByName("create_family")
        searchButton = findViewByName("search_family")
        familyList = findViewByName("family_list")
        refreshButton = findViewByName("refresh_btn")

        familyList?.layoutManager = LinearLayoutManager(activity)
        familyAdapter = FamilyListAdapter()
        familyList?.adapter = familyAdapter
        familyList?.setEmptyText("还没有家族，快去创建第一个家族吧~")
    }

    override fun initViews() {
        (presenter as FamilyContract.FamilyDissolveView).loadFamilyList("10")
    }

    override fun initData() {
        createFamilyButton?.setOnClickListener {
            // The !! throws if activity is null when the button is tapped.
            CreateFamilyActivity.startActivity(activity!!, false)
        }

        searchButton?.setOnClickListener {
            // A fresh dialog is built on every tap, and the search key reaches findFamily
            // unchanged, even when it is null.
            SearchFamilyDialog(activity).let {
                it.setListener(object : SearchFamilyDialog.SearchListener {
                    override fun onSearch(key: String?) {
                        (presenter as FamilyContract.FamilyDissolveView).findFamily(key)
                    }
                })
                it.show()
            }
        }

        refreshButton?.setOnClickListener {
            (presenter as FamilyContract.FamilyDissolveView).loadFamilyList("10")
        }

        // The as? cast means a row whose item is not a FamilyResponse is ignored on tap.
        familyAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? FamilyResponse)?.let {
                FamilyDetailActivity.start(activity!!, it.id)
            }
        }
    }

    /**
     * A non-null list, even an empty one, replaces every row; a null list is treated as failure
     * and only the error text is shown.
     */
    override fun showFamilyList(list: List<FamilyResponse>?, error: String?) {
        if (list != null) {
            familyAdapter?.replaceData(list)
        }else {
            showToast(error)
        }
    }

    /**
     * On success the toast is shown first, and the detail screen is opened with clanId only if
     * activity is non-null.
     */
    override fun showSearchResult(data: ClanResults.ClanResult?, error: String?) {
        if (data != null) {
            showToast("查找成功")
            activity?.let {
                FamilyDetailActivity.start(it, data.clanId)
            }
        }else {
            showToast(error)
        }
    }

    companion object {
        /**
         * Lets Java callers write FamilyListActivity.start(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FamilyListActivity::class.java)
            context.startActivity(intent)
        }
    }

}
