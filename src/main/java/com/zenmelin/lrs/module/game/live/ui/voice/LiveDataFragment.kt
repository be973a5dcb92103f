/*
 * Shows live-streaming statistics for one period, picked by an int argument: type 0 shows
 * yesterday's figures and type 1 the month's. newInstance stores the type in the arguments, and
 * initViews reads it back and wires up the views and a vertical list adapter. initData then sets
 * the period labels. bindData fills in the date, room number, both durations and six list rows
 * from a LiveStatistics. bindData must run after initViews, because the lateinit views are only
 * assigned there.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.base.BaseFragment
import com.zenmelin.lrs.module.game.live.data.LiveDataItem
import com.zenmelin.lrs.module.game.live.data.LiveStatistics
import com.zenmelin.lrs.module.game.live.ui.adapter.LiveDataListAdapter
import com.zenmelin.wolf.common.ResourceHelper

class LiveDataFragment : BaseFragment() {

    private lateinit var roomNoText: TextView

    private lateinit var liveTimeText: TextView
    private lateinit var liveTimeView: TextView
    private lateinit var liveValidTimeText: TextView
    private lateinit var liveValidTimeView: TextView

    private lateinit var dateText: TextView
    private var type = 0
    private var adapter: LiveDataListAdapter? = null

    companion object {
        /**
         * The type travels in the arguments bundle rather than a constructor, so the framework can
         * restore it when it recreates the fragment.
         */
        fun newInstance(type: Int) : LiveDataFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = LiveDataFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The type must be read here, before initData's updateLabels and any bindData call;
        // otherwise both see the default 0.
        readArguments()

        roomNoText = view.findViewById(ResourceHelper.getIdId("roomNo"))

        liveTimeText = view.findViewById(ResourceHelper.getIdId("live_time_text"))
        liveTimeView = view.findViewById(ResourceHelper.getIdId("live_time"))
        liveValidTimeText = view.findViewById(ResourceHelper.getIdId("live_valid_time_text"))
        liveValidTimeView = view.findViewById(ResourceHelper.getIdId("live_valid_time"))

        dateText = view.findViewById(ResourceHelper.getIdId("date"))

        val recyclerView: RecyclerView = view.findViewById(ResourceHelper.getIdId("live_data_rv"))
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off and auto-measure on, the list takes its height from its rows
        // instead of scrolling on its own.
        recyclerView.isNestedScrollingEnabled = false
        val manager = LinearLayoutManager(activity)
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = manager
        adapter = LiveDataListAdapter()
        recyclerView.adapter = adapter
    }

    private fun updateLabels() {
        // Any type other than 0 or 1 leaves the label text that the layout already has.
        if (type == 0) {
            liveTimeText.text = "昨日直播时长"
            liveValidTimeText.text = "昨日有效直播时长"
        } else if(type == 1) {
            liveTimeText.text = "月直播时长"
            liveValidTimeText.text = "月有效直播时长"
        }
    }

    private fun readArguments() {
        // Without arguments, type stays 0, so the fragment shows the yesterday view.
        if (arguments != null) {
            type = arguments!!.getInt("type")
        }
    }

    override fun initListeners() {
    }

    override fun initData() {
        updateLabels()
    }

    override fun getLayoutId() = ResourceHelper.getLayoutId("fragment_live_data")

    override fun getPageName(): String = "LiveDataFragment"

    @SuppressLint("SetTextI18n")
    fun bindData(data: LiveStatistics) {
        // Only types 0 and 1 bind anything. For those, the date is always updated, but if that
        // period's data is null, the durations, room number and list keep whatever they showed
        // before.
        if (type == 0) {
            dateText.text = data.yesterday

            if (data.yesterdayData != null) {
                liveTimeView.text = data.yesterdayData!!.onlineMin.toString()
                liveValidTimeView.text = data.yesterdayData!!.validMin.toString()

                roomNoText.text = "房间号：${data.yesterdayData!!.roomNo}"

                // The rows always come in this order: room entries, gift senders, room diamond
                // gifts, room gold gifts, then the user's own gold and diamond gifts.
                val liveDataList = mutableListOf<LiveDataItem>()
                liveDataList.add(LiveDataItem("昨日房间进入人次", data.yesterdayData!!.entryTimes))
                liveDataList.add(LiveDataItem("昨日房间送礼人次", data.yesterdayData!!.giftTimes))
                liveDataList.add(LiveDataItem("昨日房间钻石礼物", data.yesterdayData!!.giftDiamond))
                liveDataList.add(LiveDataItem("昨日房间金币礼物", data.yesterdayData!!.giftGold))
                liveDataList.add(LiveDataItem("昨日你的金币礼物", data.yesterdayData!!.receiveGold))
                liveDataList.add(LiveDataItem("昨日你的钻石礼物", data.yesterdayData!!.receiveDiamond))
                // The whole list is replaced and fully redrawn, because no per-row change is
                // reported.
                adapter?.replaceData(liveDataList)
                adapter?.notifyDataSetChanged()
            }
        } else if (type == 1){
            // The month view shows its range as first day, a tilde, then last day.
            dateText.text = data.firstDay + "~" + data.lastDay

            if (data.monthData != null) {
                roomNoText.text = "房间号：${data.monthData!!.roomNo}"

                liveTimeView.text = data.monthData!!.onlineMin.toString()
                liveValidTimeView.text = data.monthData!!.validMin.toString()

                val liveDataList = mutableListOf<LiveDataItem>()
                liveDataList.add(LiveDataItem("月房间进入人次", data.monthData!!.entryTimes))
                liveDataList.add(LiveDataItem("月房间送礼人次", data.monthData!!.giftTimes))
                liveDataList.add(LiveDataItem("月房间钻石礼物", data.monthData!!.giftDiamond))
                liveDataList.add(LiveDataItem("月房间金币礼物", data.monthData!!.giftGold))
                liveDataList.add(LiveDataItem("你的月入金币礼物", data.monthData!!.receiveGold))
                liveDataList.add(LiveDataItem("你的月入钻石礼物", data.monthData!!.receiveDiamond))
                adapter?.replaceData(liveDataList)
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
