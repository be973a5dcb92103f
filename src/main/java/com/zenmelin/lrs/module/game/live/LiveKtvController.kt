/*
 * Connects the room's KTV (karaoke) on/off state to the KTV button, the music console dialog and
 * the floating lyric panel. Server messages arrive through onKtvState, onPlayProgress and
 * onSongList, and the ktv setter spreads the state to LiveMusicController, button visibility, the
 * console and the lyric panel. While KTV is on, this controller is registered as a playback
 * callback and forwards state and progress to the console. The console is created on first use and
 * reused, and release should be called when the room is torn down.
 */
package com.zenmelin.lrs.module.game.live

import android.view.View
import android.widget.ImageView
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.ktx.showToastIfNoNetwork
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomListener
import com.zenmelin.lrs.module.game.live.dialog.LiveMusicConsoleView
import com.zenmelin.lrs.module.game.live.event.Music
import com.zenmelin.lrs.module.game.live.event.PlayState
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.lrs.module.game.live.event.SongQueueItem
import com.zenmelin.lrs.module.game.live.ui.voice.SongListActivity
import com.zenmelin.lrs.module.game.live.ui.voice.VoiceLivePresenter
import com.zenmelin.lrs.util.AnalyticsEvents
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.AppLogger

class LiveKtvController(val activity: LiveMainActivity): LiveBottomListener, LiveMusicController.PlaybackCallback {

    /**
     * Declared non-null, so the view must be in the activity's layout when the controller is
     * constructed.
     */
    private val ktvButton: ImageView = activity.findViewById(ResourceHelper.getIdId("btn_ktv"))
    private var karaokePanel: VoiceLivePresenter? = null
    private var ktvOpen: Boolean = false
    private var musicConsole: LiveMusicConsoleView? = null

    init {
        // The console opens only when the network check lets the click through and KTV is on;
        // otherwise the user just gets a "not open" toast.
        ktvButton.setOnClickListener {
            if (!showToastIfNoNetwork()) {
                if (ktvOpen) {
                    showMusicConsole()
                } else {
                    activity.showToast("未开启")
                }
            }
        }
        karaokePanel = VoiceLivePresenter(activity)
    }

    /**
     * The flag is written first so that toggleKtvMode and later reads see the new value; turning
     * KTV off also unregisters the playback callback and closes a showing console.
     */
    var ktv: Boolean
        get() = ktvOpen
        set(value) {
            ktvOpen = value
            LiveMusicController.isActive = value
            ktvButton.setVisible(value)
            toggleKtvMode(ktvOpen)
            if (!value) {
                musicConsole?.takeIf { it.isShowing }?.dismiss()
            }
            karaokePanel?.setListening(value)
        }

    /**
     * 重新应用当前的伴唱音量和耳返音量
     */
    fun adjustVolumes() {
        // Asks for play progress only while KTV is on, then reads each current volume back and
        // reapplies it; both volume steps are skipped when there is no room controller.
        if (ktvOpen) {
            activity.presenter.requestPlayProgress()
        }
        AgoraManager.instance.roomController?.let {
            val earUpVolume = it.getVolume()
            AgoraManager.instance.roomController?.adjustVolume(earUpVolume)
        }
        AgoraManager.instance.roomController?.let {
            val mixVolume = it.getMixVolume()
            AgoraManager.instance.roomController?.setMixVolume(mixVolume)
        }
    }

    /**
     * 展示KTV控制台
     */
    private fun showMusicConsole() {
        (musicConsole ?: LiveMusicConsoleView(activity, this).also {
            musicConsole = it
        }).apply {
            // Reuses one console instance, and the song list is requested on every call even when
            // the console was already showing.
            if (!this.isShowing) {
                show()
            }
        }
        // 请求歌曲列表
        activity.presenter.requestSongList()
    }

    /**
     * 关闭KTV控制台
     */
    private fun dismissMusicConsole() {
        musicConsole?.dismiss()
    }

    private fun toggleKtvMode(open: Boolean) {
        AppLogger.logDefault("toggleKTVModel $open")
        if (open) {
            LiveMusicController.addCallback(this)
        } else {
            LiveMusicController.removeCallback(this)
        }
    }

    /**
     * Reached only while this controller is registered, which is while KTV is on.
     */
    override fun onStateChanged(music: Music, state: PlayState) {
        musicConsole?.onPlayStateChanged(music, state)
    }

    override fun onProgress(music: Music, progress: Int, mixingState: PlayState) {
        musicConsole?.onPlayProgress(music, progress, mixingState)
    }

    /**
     * 服务器同步 KTV 播放进度
     */
    fun onPlayProgress(msg: Live.SPlayProgress) {
        // Progress is dropped when KTV is off or the message carries no song.
        if (msg.hasSong() && msg.song != null && ktvOpen) {
            LiveMusicController.updateCurrentSong(msg.song, msg.progress, msg.song.state)
        }
    }

    /**
     * KTV开关状态
     * @param msg SKtvState
     */
    fun onKtvState(msg: Live.SKtvState) {
        ktv = msg.isOpen
        // Writes the new KTV flag into a copy of the room info; when there is no room info,
        // nothing is updated.
        LiveGame.getRoomInfo()
                ?.toBuilder()
                ?.setIsKtv(msg.isOpen)
                ?.build()
                ?.let {
                    LiveGame.updateRoomInfo(it)
                }

        if (msg.isOpen) {
            // Only the anchor or a pending user gets the console opened automatically.
            if (LiveGame.isCurrentUserAnchor() || LiveGame.isPending()) {
                showMusicConsole()
            }
        }
        karaokePanel?.setListening(msg.isOpen)
    }

    /**
     * 点歌列表
     * @param msg SGetSongList
     */
    fun onSongList(msg: Live.SGetSongList) {
        // Each protocol song becomes a queue item that keeps the state sent by the server.
        val list = msg.songsList.map {
            SongQueueItem.create(it.id, SongInfo.fromSongItem(it)).apply {
                setState(it.state)
            }
        }
        musicConsole?.setSongs(list)
    }

    fun release() {
        karaokePanel?.release()
        dismissMusicConsole()
    }

    // ---------------------- KTV panel -----------------------

    override fun onViewToggle(view: View, isChecked: Boolean, item: SongQueueItem?) {
        // Checking starts the lyrics; unchecking hides the floating view and logs an analytics
        // label that tells ordinary users apart from anchor or pending users.
        if (isChecked) {
            playSong(item)
        } else {
            karaokePanel?.removeFloatingView()
            if (!LiveGame.isPending() && !LiveGame.isCurrentUserAnchor())
                AnalyticsEvents.trackKtvClick("用户关闭歌词")
            else
                AnalyticsEvents.trackKtvClick("房主关闭歌词")

        }
    }

    private fun playSong(item: SongQueueItem?) {
        // Lyrics load only for a real item while the music controller reports PLAY; the panel is
        // set in init, so the non-null assertions hold.
        if (item == null || LiveMusicController.playState != PlayState.PLAY) {
            return
        }
        karaokePanel!!.showFloatingView()
        karaokePanel!!.loadLyric(item.song.songType.toString(), item.song.songId)
    }

    /**
     * Opens the song request screen and records the click.
     */
    override fun onViewClick(view: View) {
        SongListActivity.start(activity)
        AnalyticsEvents.trackKtvClick("点歌按钮点击")
    }
}
