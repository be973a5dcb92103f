/*
 * Lets the user pick background music for the current live room from a list whose first row turns
 * music off, followed by local songs loaded through the presenter. Tapping a row previews it
 * through the room's audio mix controller and records selectedIndex. onSongsLoaded sets both
 * selectedIndex and initialIndex from the room's current bgm. On submit, a changed selection is
 * sent with presenter.changeRoom. On back, a changed preview is stopped and the room's saved song
 * is replayed when seats are shown.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.data.SongInfo
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live

class LiveBGMSettingActivity : LrsCommonMVPActivity<LiveRoomActionPresenter>(), LiveActionContracts.SongListCallback {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LiveBGMSettingActivity::class.java))
        }

    }

    private var recyclerView: LrsRecyclerView? = null
    /**
     * This is the last tapped real song. It stays set after a tap on the off row, so submit relies
     * on selectedIndex rather than on this field.
     */
    private var selectedSong: SongInfo? = null
    private val bgmAdapter by lazy { BgmAdapter() }
    /**
     * This is the row position of the current choice. 0 is the off row, positive values are songs,
     * and -1 means nothing is chosen or loading failed.
     */
    private var selectedIndex = -1
    /**
     * Holds the selection as loaded from the room. Submit and back compare it with selectedIndex
     * to tell whether the user changed anything.
     */
    private var initialIndex = -1

    override fun createPresenter(): LiveRoomActionPresenter {

        return LiveRoomActionPresenter(null, this)
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("设置背景音乐", ResourceHelper.getDrawableId("ui_btn_queding"))
        recyclerView = findViewByName("recyclerView") as LrsRecyclerView
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LiveBGMSettingActivity)
            adapter = bgmAdapter
            setEmptyText("没有发现背景音乐")
            setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wuyinyue"))
            setUseEmptyViewImm(false)
        }
        // Seeds the list with a placeholder row whose id "-1" marks the off choice. Loaded songs
        // are appended after it, so song rows start at position 1.
        bgmAdapter.setNewData(mutableListOf(
                SongInfo().apply {
                    id = "-1"
                    songName = "关闭背景音乐"

                }
        ))
    }

    override fun initViews() {
        presenter.loadLocalSongs()
    }

    override fun onSubmitClicked() {
        // When the selection is unchanged, nothing is sent and the activity just closes.
        if (initialIndex != selectedIndex) {
            AgoraManager.instance.roomController?.stopAudioMix()
            val chosen = selectedSong
            // A positive index means a song row. The room's existing bgm is copied with only the
            // song id, name, url and sourceId (the session key) replaced, then sent as a
            // WEDDING_BGM room change.
            if(selectedIndex > 0 && chosen != null) {
                LiveGame.getRoomInfo()?.room?.let {
                    val song = it.bgm.toBuilder().apply {
                        songId = chosen.id
                        songName = chosen.songName
                        songUrl = chosen.songUrl
                        sourceId = UserManager.get().sessionKey
                    }.build()
                    presenter.changeRoom(Live.RoomChangeType.WEDDING_BGM,
                            it.toBuilder().apply {
                                bgm = song
                            }.build())
                }
            } else if(selectedIndex == 0) {
                LiveGame.getRoomInfo()?.room?.let {
                    val song = Live.SongItem.getDefaultInstance()
                    presenter.changeRoom(Live.RoomChangeType.WEDDING_BGM,
                            it.toBuilder().apply {
                                bgm = song
                            }.build())
                }
            }
        }
        finish()
    }

    override fun onBackPressed() {
        // Undoes a preview. It stops the mix and, when seats are shown, replays the room's saved
        // song if it has a url.
        if (initialIndex != selectedIndex) {
            AgoraManager.instance.roomController?.stopAudioMix()
            if (!LiveGame.isHideSeats()) { // 座位显示
                LiveGame.getRoomInfo()?.room?.bgm?.let { songItem ->
                    if (!songItem.songUrl.isNullOrEmpty()) {
                        AgoraManager.instance.roomController?.playAudioMix(songItem.songUrl, true, false, true)
                    }
                }
            }
        }
        super.onBackPressed()
    }

    override fun initData() {
        bgmAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as SongInfo
                // The "-1" row stops playback instead of previewing. Either way the tapped row
                // becomes the selection, and the whole list is redrawn to move the highlight.
                if (item.id != "-1") {
                    selectedSong = item
                    AgoraManager.instance.roomController?.playAudioMix(item.songUrl, true, false, false)
                } else {
                    AgoraManager.instance.roomController?.stopAudioMix()
                }
                selectedIndex = position
                bgmAdapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getContentLayoutId(): Int = getLayoutIdByName("layout_recycler_view_only")

    override fun onSongsLoaded(success: Boolean, songs: List<SongInfo>?, msg: String?) {
        recyclerView?.setUseEmptyViewImm(true)
        if (success) {
            val bgm = LiveGame.getRoomInfo()?.room?.bgm
            // If the room's songId matches the loaded song at index 2, selectedIndex becomes 3. If
            // no song matches or songs is null, the -1 from the lookup plus 1 gives 0, the off
            // row.
            if (bgm != null && !bgm.songId.isNullOrEmpty()) {
                // 位置0是“关闭背景音乐”项，所以歌曲位置加1
                selectedIndex = (songs?.indexOfFirst { song ->
                    song.id == bgm.songId
                } ?: -1) + 1
                recyclerView?.let {
                    bgmAdapter.selectedPosition = selectedIndex
                    songs?.let { songList ->
                        bgmAdapter.addData(songList)
                    }
                    it.adapter = bgmAdapter
                }
            } else {
                // 使用无背景音乐
                selectedIndex = 0
                recyclerView?.let {
                    bgmAdapter.selectedPosition = selectedIndex
                    songs?.let { songList ->
                        bgmAdapter.addData(songList)
                    }
                    it.adapter = bgmAdapter
                }
            }
        } else {
            // On failure nothing is selected, and the message is shown if there is one.
            selectedIndex = -1
            msg?.let { showToast(it) }
        }
        // The loaded selection becomes the baseline that submit and back compare against.
        initialIndex = selectedIndex
    }

    private class BgmAdapter(): BaseQuickAdapter<SongInfo, BaseViewHolder>(ResourceHelper.getLayoutId("item_live_bgm_setting")){

        var selectedPosition: Int = -1

        override fun setNewData(data: List<SongInfo>?) {
            // Passing null clears the highlight. Any other list keeps the current
            // selectedPosition.
            selectedPosition = if (data == null) -1 else selectedPosition
            super.setNewData(data)
        }


        override fun convert(helper: BaseViewHolder, item: SongInfo) {
            helper.setText(ResourceHelper.getIdId("nameView"), item.songName)
            helper.getView<View>(ResourceHelper.getIdId("switchView")).apply {
                // Highlights the switch only on the row at selectedPosition. Each click refreshes
                // every row, so the previously highlighted row is cleared.
                isSelected = helper.adapterPosition == selectedPosition
            }
        }

    }



}
