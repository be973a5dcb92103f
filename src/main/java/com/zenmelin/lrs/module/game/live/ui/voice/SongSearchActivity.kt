/*
 * Runs a two-part song search screen. A query from the keyboard's search action or the search
 * button is stored in keyWords and sent to the presenter's server search. Its callback,
 * showServerItems, fills the server list and then starts the presenter's second search with the
 * same keyword. That second callback, showItems, fills the 163 list and only then calls
 * updateResultVisibility, so the screen updates only after both chained calls have set their
 * flags. Each list shows at most four songs under a header, with a footer that opens
 * SongSearchMoreActivity. Tapping an item's add button queues that song through
 * LiveMusicController.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.LiveMusicController
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.lrs.module.game.live.ui.action.LiveListContracts
import com.zenmelin.lrs.module.game.live.ui.adapter.SongListAdapter
import com.zenmelin.lrs.module.game.live.ui.presenter.MusicListPresenter
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.KeyboardUtils

class SongSearchActivity : LrsCommonMVPActivity<Presenter>(), LiveListContracts.ListView {

    override fun createPresenter(): Presenter {
        return createMusicListPresenter()

    }

    /**
     * The presenter gets this activity as its ListView. Later calls cast presenter to
     * LiveListContracts.ListActions, so the created presenter must implement that interface or
     * those casts throw.
     */
    fun createMusicListPresenter() = MusicListPresenter(null, null, this)

    override fun getLayoutId() = ResourceHelper.getLayoutId("layout_base_page")

    override fun getContentLayoutId() = ResourceHelper.getLayoutId("activity_song_search")

    override fun initArgs() {
    }

    private lateinit var music163List: LrsRecyclerView
    private lateinit var serverMusicList: LrsRecyclerView
    private lateinit var inputView: EditText
    private lateinit var emptyRoot: ConstraintLayout
    private lateinit var divider: View
    private lateinit var searchResultScroll: NestedScrollView
    private lateinit var searchButton: Button

    private lateinit var music163Adapter: SongListAdapter
    private lateinit var serverMusicAdapter: SongListAdapter

    /**
     * Reading this lateinit before any search throws, so both search entry points assign it before
     * calling the presenter. Footer clicks read it at click time, so they always use the latest
     * query.
     */
    private lateinit var keyWords: String
    /**
     * Both flags persist between searches and are read together by updateResultVisibility, which
     * runs only from showItems.
     */
    private var hasServerResults = false
    private var has163Results = false

    override fun initToolbar() {
        super.initToolbar()
        setTitle("搜索歌曲", -1)

        music163List = findViewById(ResourceHelper.getIdId("music_list_163"))
        serverMusicList = findViewById(ResourceHelper.getIdId("server_music_list"))
        inputView = findViewById(ResourceHelper.getIdId("inputView"))
        emptyRoot = findViewById(ResourceHelper.getIdId("empty_root"))
        divider = findViewById(ResourceHelper.getIdId("line"))
        searchResultScroll = findViewById(ResourceHelper.getIdId("search_result_ns"))
        searchButton = findViewById(ResourceHelper.getIdId("btn_search"))

        // Both lists have fixed size and nested scrolling turned off, so neither RecyclerView runs
        // its own nested scroll.
        music163List.setHasFixedSize(true)
        music163List.isNestedScrollingEnabled = false
        serverMusicList.setHasFixedSize(true)
        serverMusicList.isNestedScrollingEnabled = false

        val music163LayoutManager = LinearLayoutManager(activity)
        val serverLayoutManager = LinearLayoutManager(activity)

        music163LayoutManager.isSmoothScrollbarEnabled = true
        music163LayoutManager.isAutoMeasureEnabled = true
        serverLayoutManager.isSmoothScrollbarEnabled = true
        serverLayoutManager.isAutoMeasureEnabled = true

        music163List.layoutManager = music163LayoutManager
        serverMusicList.layoutManager = serverLayoutManager


        // Only IME_ACTION_SEARCH is consumed by returning true. Other editor actions return false,
        // so their default handling still runs.
        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // keyWords must be assigned before the presenter call, because showServerItems and
                // the footer click read it and it is lateinit.
                keyWords = inputView.text.toString().trim()
                (presenter as LiveListContracts.ListActions).searchServerMusic(keyWords)
                true
            } else {
                false
            }
        }
    }

    override fun initViews() {
    }

    override fun initData() {
        // Repeats the keyboard search steps, so both entry points start the same chained search.
        searchButton.setOnClickListener {
            keyWords = inputView.text.toString().trim()
            (presenter as LiveListContracts.ListActions).searchServerMusic(keyWords)
        }

        music163List.setUseEmptyViewImm(false)
        serverMusicList.setUseEmptyViewImm(false)

        music163Adapter = SongListAdapter()
        music163List.layoutManager = LinearLayoutManager(activity)
        music163List.adapter = music163Adapter
        serverMusicAdapter = SongListAdapter()
        serverMusicList.layoutManager = LinearLayoutManager(activity)
        serverMusicList.adapter = serverMusicAdapter

        // Only clicks on the btn_add child are handled. A null item from getItem is ignored
        // without a toast, and otherwise the song is added with the argument 1.
        serverMusicAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                ResourceHelper.getIdId("btn_add") -> {
                    val item = serverMusicAdapter.getItem(position)
                    if (item != null) {
                        showToast("点歌成功")
                        LiveMusicController.addSong(item, 1)
                    }
                }
            }
        }

        // Same handling as the server list, reading from this list's own adapter.
        music163Adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                ResourceHelper.getIdId("btn_add") -> {
                    val item = music163Adapter.getItem(position)
                    if (item != null) {
                        showToast("点歌成功")
                        LiveMusicController.addSong(item, 1)
                    }
                }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Posting defers showing the keyboard until the input view has been processed by its
        // message queue after creation finishes.
        inputView.post {
            KeyboardUtils.showKeyboard(inputView.context, inputView)
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * The header is added only while the adapter has none, so repeated searches do not stack
     * headers. With 7 songs the list shows the header, the first 4 (subList(0, 4)) and a footer
     * with position 0. With 3 songs it shows all 3 and no footer. A null or empty list only sets
     * the flag to false and leaves the adapter's data as it was. In every case it then starts the
     * presenter's second search, so visibility changes later, in showItems.
     */
    override fun showServerItems(list: List<SongInfo>?) {
        hasServerResults = if (list.isNullOrEmpty()) false else {
            if (serverMusicAdapter.headerLayoutCount == 0) {
                serverMusicAdapter.addHeaderView(createHeaderView(1))
            }
            if (list.size > 4) {
                if (serverMusicAdapter.footerLayoutCount == 0) {
                    val footView = createFooterView(0)
                    serverMusicAdapter.addFooterView(footView)
                }
                serverMusicAdapter.setNewData(list.subList(0, 4))
            } else serverMusicAdapter.setNewData(list)
            true
        }
        (presenter as LiveListContracts.ListActions).search(keyWords)
    }

    /**
     * Mirrors showServerItems using header type 2 and footer position 1, then ends the chain by
     * refreshing visibility.
     */
    override fun showItems(list: List<SongInfo>?) {
        has163Results = if (list.isNullOrEmpty()) false else {
            if (music163Adapter.headerLayoutCount == 0) {
                music163Adapter.addHeaderView(createHeaderView(2))
            }
            if (list.size > 4) {
                if (music163Adapter.footerLayoutCount == 0) {
                    music163Adapter.addFooterView(createFooterView(1))
                }
                music163Adapter.setNewData(list.subList(0, 4))
            } else music163Adapter.setNewData(list)
            true
        }
        updateResultVisibility()
    }

    /**
     * Type 1 gives the server list's title and icon, and any other value gives the 163 list's. The
     * `activity!!` throws if activity is null.
     */
    private fun createHeaderView(type: Int): View {
        val headView = LayoutInflater.from(activity)
                .inflate(ResourceHelper.getLayoutId("layout_search_song_head"), null)
        val titleView = headView.findViewById<TextView>(ResourceHelper.getIdId("text"))
        if (type == 1) {
            titleView.text = "玩家分享"
            titleView.setCompoundDrawablesWithIntrinsicBounds(activity!!.resources
                    .getDrawable(ResourceHelper.getDrawableId("icon_wanjiafenxiang"))
            , null, null, null)
        } else {
            titleView.text = "为你推荐"
            titleView.setCompoundDrawablesWithIntrinsicBounds(activity!!.resources
                    .getDrawable(ResourceHelper.getDrawableId("icon_weinituijian"))
                    , null, null, null)
        }
        return headView
    }

    /**
     * Position is passed to SongSearchMoreActivity.start: 0 comes from the server list and 1 from
     * the 163 list.
     */
    private fun createFooterView(position: Int): View {
        val footView = LayoutInflater.from(activity)
                .inflate(ResourceHelper.getLayoutId("layout_search_song_footer"), null)
        footView.setOnClickListener {
            SongSearchMoreActivity.start(activity!!, position, keyWords)
        }
        return footView
    }

    /**
     * 根据 [has163Results] 和 [hasServerResults] 来更新搜索结果的可见性。
     */
    private fun updateResultVisibility() {
        // The divider is shown only when both lists have results.
        if (has163Results && hasServerResults) {
            emptyRoot.visibility = View.GONE
            searchResultScroll.visibility = View.VISIBLE
            music163List.visibility = View.VISIBLE
            serverMusicList.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        } else if (has163Results) {
            emptyRoot.visibility = View.GONE
            searchResultScroll.visibility = View.VISIBLE
            music163List.visibility = View.VISIBLE
            serverMusicList.visibility = View.GONE
            divider.visibility = View.GONE
        } else if (hasServerResults) {
            emptyRoot.visibility = View.GONE
            searchResultScroll.visibility = View.VISIBLE
            music163List.visibility = View.GONE
            serverMusicList.visibility = View.VISIBLE
            divider.visibility = View.GONE
        } else {
            // With no results, only the empty view and the scroll container change. The child
            // lists keep their last visibility, and the other branches set it again on a later
            // successful search.
            emptyRoot.visibility = View.VISIBLE
            searchResultScroll.visibility = View.GONE
        }

        // The keyboard is hidden after every result update, including empty ones.
        DensityUtil.hideKeyboard(activity)
    }

    companion object {
        fun launch(context: Context) {
            val i = Intent(context, SongSearchActivity::class.java)
            // NO_ANIMATION suppresses the transition when this screen opens.
            i.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            context.startActivity(i)
        }
    }
}
