/*
 * Shows a titled list of explanation entries. start packs the title and an ArrayList of
 * ExplainItem into Intent extras. initToolbar binds the recycler view to an ExplainAdapter, and
 * initViews reads both extras back into the title and the adapter.
 */
package com.zenmelin.lrs.module.basic

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import java.io.Serializable
import java.util.ArrayList

class ExplainActivity : LrsCommonMVCActivity() {

    companion object {
        fun start(context: Context, title: String, items: ArrayList<ExplainItem>) {
            val intent = Intent(context, ExplainActivity::class.java)
            intent.putExtra("title", title)
            // The cast selects the Serializable putExtra overload; each ExplainItem is
            // Serializable as well.
            intent.putExtra("items", items as Serializable)
            context.startActivity(intent)
        }
    }

    private lateinit var recyclerView: LrsRecyclerView

    private val adapter = ExplainAdapter()

    override fun initData() {}

    override fun initToolbar() {
        super.initToolbar()
        recyclerView = findViewByName("recyclerView")
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.setUseEmptyViewImm(false)
    }

    override fun initViews() {
        setTitle(intent.getStringExtra("title"), 0)
        // The safe cast yields null if the extra is missing or is not a list.
        adapter.setNewData(intent.getSerializableExtra("items") as? List<ExplainItem>)
    }

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("layout_recycler_view_only")
}
