/*
 * A bottom-anchored dialog that lets a live room control its song queue: it lists the queue held
 * by LiveMusicController, and lets permitted users play or pause, skip, pin or delete songs, open
 * the song list, adjust volume and toggle the lock state. Taps only act when checkPermission
 * passes; otherwise a toast is shown. The dialog subscribes to EventBus between onShow and
 * onDismiss, so song-count events refresh the list only while it is visible. Playback callbacks
 * from outside (onPlayProgress, onPlayStateChanged) and setSongs all end by re-reading the
 * controller's shared state for the title, play icon and lock checkbox.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.ktx.showToastIfNoNetwork
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.LiveMusicController
import com.zenmelin.lrs.module.game.live.event.Music
import com.zenmelin.lrs.module.game.live.event.PlayState
import com.zenmelin.lrs.module.game.live.event.SongQueueItem
import com.zenmelin.lrs.module.game.live.event.SongSizeChangeEvent
import com.zenmelin.lrs.widget.LrsRecyclerView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The listener may be null; it receives clicks on the list button and lock toggles.
 */
class LiveMusicConsoleView(context: Context, val listener: LiveBottomListener?): CompatDialog(context) {

    companion object

    private var songList: LrsRecyclerView? = null
    private var titleView: TextView? = null
    private var playButton: ImageView? = null
    private var timeView: TextView? = null
    private var nextButton: ImageView? = null
    private var listButton: ImageView? = null
    private var adjustButton: ImageView? = null
    private var lrcCheckBox: CheckBox? = null

    /**
     * Created on first use and reused on later taps.
     */
    private var volumeDialog: LiveVolumeAdjustDialog? = null

    /**
     * The adapter starts on the controller's song list; setSongs later replaces its data.
     */
    private val adapter = SongListAdapter2(LiveMusicController.songList)

    override fun initListeners() {
        // Row child clicks are told apart by view id: one id pins the song, another deletes it,
        // and any matched item then refreshes the count in the title.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val song = adapter.getItem(position) as? SongQueueItem
            song?.let {
                if (view.id == ResourceHelper.getIdId("btnTop")) {
                    LiveMusicController.topSong(it)
                } else if (view.id == ResourceHelper.getIdId("btnDelete")) {
                    LiveMusicController.deleteSong(it)
                }
                refreshTitle()
            }
        }
        adjustButton?.setOnClickListener {
            if (checkPermission()) {
                // This guard keeps a second tap from calling show on a volume dialog that is
                // already showing.
                if (volumeDialog == null || !volumeDialog!!.isShowing) {
                    volumeDialog = volumeDialog ?: LiveVolumeAdjustDialog(context)
                    volumeDialog?.show()
                }
            } else {
                ToastUtil.showBottom("暂未对房员开放")
            }
        }
        lrcCheckBox?.setOnClickListener {
            if (LiveMusicController.isActive) {
                // The checkbox has already flipped when the click arrives, so its new checked
                // state becomes the lock, and the listener is given the lock as re-read from
                // LiveGame.
                LiveGame.instance.setLocked(lrcCheckBox?.isChecked ?: false)
                listener?.onViewToggle(it, LiveGame.instance.isLocked(), LiveMusicController.currentSong)
            } else {
                ToastUtil.showBottom("点歌模式未打开")
            }
        }
        listButton?.setOnClickListener {
            // The click goes on only when showToastIfNoNetwork returns false; the permission check
            // comes after that.
            if (!showToastIfNoNetwork()) {
                if (checkPermission()) {
                    listener?.onViewClick(it)
                } else {
                    ToastUtil.showBottom("暂未对房员开放")
                }
            }
        }
        playButton?.setOnClickListener {
            if (checkPermission()) {
                playMusic(it)
            } else {
                ToastUtil.showBottom("暂未对房员开放")
            }
        }
        nextButton?.setOnClickListener {
            if (checkPermission()) {
                nextMusic()
            } else {
                ToastUtil.showBottom("暂未对房员开放")
            }
        }
    }

    /**
     * Music mode must be active, and the room must be pending or the current user must be the
     * anchor.
     */
    private fun checkPermission(): Boolean {
        return LiveMusicController.isActive && (LiveGame.instance.isPending || LiveGame.instance.isCurrentUserAnchor())
    }

    override fun initData() {
        val state = LiveMusicController.playbackState
        // A position above zero is formatted; zero or less shows 00:00.
        if (state.position > 0) {
            updateTime(state)
        } else {
            timeView?.text = "00:00"
        }
    }

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("layout_live_music_console")

    override fun bindViews(view: View?) {
        songList = findViewById(ResourceHelper.getIdId("recyclerView"))

        titleView = findViewById(ResourceHelper.getIdId("titleView"))
        playButton = findViewById(ResourceHelper.getIdId("btnPlay"))
        timeView = findViewById(ResourceHelper.getIdId("timeView"))
        nextButton = findViewById(ResourceHelper.getIdId("btnNext"))
        listButton = findViewById(ResourceHelper.getIdId("btnList"))
        adjustButton = findViewById(ResourceHelper.getIdId("btnAdjust"))
        lrcCheckBox = findViewById(ResourceHelper.getIdId("btnLrc"))

        songList?.apply {
            layoutManager = LinearLayoutManager(this.context)
            setUseEmptyViewImm(true)
            setEmptyImage(ResourceHelper.getDrawableId("ui_icon_wuyinyue"))
            setEmptyText("还没有点过歌呢！")
            setEmptyViewColor(0xFF8E4647.toInt())
            adapter = this@LiveMusicConsoleView.adapter
        }
    }

    /**
     * Dim 0.3, full width, wrapped height and pinned to the bottom, with a push animation, so it
     * opens as a bottom sheet.
     */
    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)
        window.setDimAmount(0.3f)
        val attr = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            windowAnimations = ResourceHelper.getStyleId("BottomPushAnimation")
        }
        window.attributes = attr

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onShow(dialog: DialogInterface?) {
        super.onShow(dialog)
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // 反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun updateTime(state: Music) {
        // Position is in milliseconds. For example, 125500 gives mm = 2 and ss = 5500 / 1000 = 5,
        // shown as "02:05". Minutes are not capped, so 6000000 shows "100:00".
        val mm = state.position / 60000
        val ss = (state.position % 60000) / 1000
        timeView?.text = "%02d:%02d".format(mm, ss)
    }

    /**
     * Only the position is used; code and playState are ignored, and a null state leaves the time
     * as it is.
     */
    fun onPlayProgress(state: Music?, code: Int, playState: PlayState) {
        state?.let { updateTime(it) }
    }

    fun onPlayStateChanged(music: Music?, playState: PlayState) {
        // 播放时更新第一条数据, 停止或结束时重置时间
        when(playState) {
            // On stop or end the time resets and rows redraw, but row state is not changed.
            PlayState.STOP, PlayState.OVER -> {
                timeView?.text = "00:00"
                adapter.notifyDataSetChanged()
            }
            else -> {
                // For other states the first row is taken as the current song and gets the playing
                // song's state; the safe call skips the assignment when no item is returned.
                val item = adapter.getItem(0)
                item?.state = music?.song?.state
                adapter.notifyDataSetChanged()
            }
        }
        refreshTitle()
        updatePlayState()
    }

    /**
     * Delivered on the main thread, and only while the dialog is registered between onShow and
     * onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainThreadSongCountChanged(event: SongSizeChangeEvent) {
        adapter.notifyDataSetChanged()
        refreshTitle()
        updatePlayState()
    }

    fun setSongs(data: List<SongQueueItem>) {
        adapter.replaceData(data)
        refreshTitle()
        updatePlayState()
    }


    /**
     * The count comes from LiveMusicController.songCount, not from the adapter's size.
     */
    fun refreshTitle() {
        titleView?.text = "播放列表(${LiveMusicController.songCount})"
    }

    fun updatePlayState() {
        AppLogger.logFormattedInfo("LiveMusicConsole", "on update play state")
        // The icon depends only on whether the controller's state is exactly PLAY; every other
        // state gets the second drawable.
        playButton?.setImageResource(
                if (LiveMusicController.playState == PlayState.PLAY)
                    ResourceHelper.getDrawableId("ui_btn_bofang3")
                else
                    ResourceHelper.getDrawableId("ui_btn_xiayishou")
        )
        lrcCheckBox?.isChecked = LiveGame.instance.isLocked()
    }

    fun playMusic(view: View) {
        AppLogger.logFormattedInfo("LiveMusicConsole", "on play music")
        LiveMusicController.togglePlayback()
    }

    private fun nextMusic() {
        AppLogger.logFormattedInfo("LiveMusicConsole", "on next music")
        LiveMusicController.playNextSong()
    }
}
