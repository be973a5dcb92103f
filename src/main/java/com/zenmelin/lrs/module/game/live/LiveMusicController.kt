/*
 * Keeps a live room's song queue and accompaniment playback in step with the server, as one shared
 * object. User actions such as adding, deleting, topping, toggling or skipping songs go out as
 * song-list or media-player protocol messages. The server's replies come back through onResponse
 * and update songList, currentSong and the shared Music snapshot, then set playState, which
 * notifies every registered PlaybackCallback. For the anchor, media replies also drive the RTC
 * engine's audio mixing, and the engine's mixing events come back through handleEngineEvent as
 * further media messages. Setting isActive to true registers the listeners; release and reset
 * clear the shared state.
 */
package com.zenmelin.lrs.module.game.live

import android.os.CountDownTimer
import android.support.annotation.WorkerThread
import android.text.TextUtils
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.http.support.ResponseUtil
import com.zenmelin.lrs.ktx.showToastIfNoNetwork
import com.zenmelin.lrs.manager.AdvancedRtcEventListener
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.GameState
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.manager.db.DBCenter
import com.zenmelin.lrs.module.game.live.event.Music
import com.zenmelin.lrs.module.game.live.event.PlayState
import com.zenmelin.lrs.module.game.live.event.RefreshSongListEvent
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.lrs.module.game.live.event.SongQueueItem
import com.zenmelin.lrs.module.game.live.event.SongSizeChangeEvent
import com.zenmelin.wolf.common.communication.netty.LrsRemoteProxy
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.ToastUtil
import com.zenmelin.wolf.common.util.task.Task
import com.zenmelin.wolf.common.util.task.TaskExecutor
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection
import java.net.URL

/**
 * 直播间点歌与伴奏播放控制
 */
object LiveMusicController : ResponseCallback, AdvancedRtcEventListener {

    /**
     * Single mutable Music instance, exposed as playbackState. Handlers overwrite its fields in
     * place and never replace it, so a callback holding the reference sees later changes. It
     * starts with a null song, zero duration and zero position.
     */
    private val mCurrentMusic by lazy { Music(null, 0, 0) }
    /**
     * Listeners for progress and state changes. addCallback skips duplicates, and reset empties
     * the list.
     */
    private val mCallbacks by lazy { mutableListOf<PlaybackCallback>() }
    /**
     * Collects the subscriptions from addSong, deleteSong and loadAndPlay through addDisposable.
     */
    private val dispose by lazy { CompositeDisposable() }

    private var active = false

    /**
     * Every assignment notifies all callbacks, even when the value is unchanged. Handlers
     * therefore fill playbackState first and set this last, so listeners receive the updated
     * snapshot.
     */
    var playState: PlayState = PlayState.NONE
        set(value) {
            field = value
            dispatchStateChange(playbackState, value)
        }

    var isActive: Boolean
        get() = active
        set(value) {
            active = value
            // On deactivation, local mixing is paused only if the current song is PLAYING or
            // READY_TO_PLAY. No server message is sent, so the room's song state stays as it is.
            // pauseMusic repeats the anchor check, so a pending non-anchor passes this test but
            // nothing is paused.
            if (!active) {
                currentSong?.let {
                    if ((it.state == Live.SongState.PLAYING || it.state == Live.SongState.READY_TO_PLAY) &&
                        (LiveGame.instance.isPending || LiveGame.instance.isCurrentUserAnchor())) {
                        pauseMusic()
                    }
                }
                cancelCountdown()
                playState = PlayState.PAUSED
            }

            // Listener registration follows the flag, so responses and engine events reach this
            // object only while it is active.
            if (active) register() else unregister()

            // 设置低延迟模式
            if (LiveGame.instance.isPending || LiveGame.instance.isCurrentUserAnchor()) {
                // The low-latency switch is applied only for the anchor or a pending user, in the
                // same way as media ops.
                setLowLatency(active)
            }
        }

    /**
     * Position and duration are read live from the room controller's mixer, and both fall back to
     * 0 when no controller exists. sendMediaOp attaches these values to every op.
     */
    val playerPosition get() = AgoraManager.instance.roomController?.getMixPosition() ?: 0 // 播放进度

    val playerDuration get() = AgoraManager.instance.roomController?.getMixDuration() ?: 0  // 歌曲时长

    val playbackState get() = mCurrentMusic

    /**
     * Local copy of the room queue. Only server messages (add, delete, top, stop) and reset change
     * it, and the outgoing requests never edit it directly. Index 0 is the fallback song when
     * nothing is current.
     */
    val songList = mutableListOf<SongQueueItem>()

    val songCount get() = songList.size

    /**
     * Set from server media messages and from updateCurrentSong, and cleared by handleSongOver.
     * Its position field is the id sent in media ops and matched against queue entries.
     */
    var currentSong: SongQueueItem? = null
        private set

    /**
     * Set by stopMusic just before it asks the engine to stop. Engine event 713 then skips sending
     * its own MEDIA_STOP. Events 713 and 714 both clear the flag.
     */
    private var stopping = false

    /**
     * True only in PLAY. After handleMediaResume the state is RESUME, so this reads false.
     */
    private val isPlaying: Boolean
        get() = playState == PlayState.PLAY

    /**
     * This and the following engine overrides only call the interface defaults;
     * onMixPositionChanged is the only one that adds handling.
     */
    override fun onAudioMixingStateChanged(state: Int, flag: Boolean) {
        super.onAudioMixingStateChanged(state, flag)
    }

    override fun onJoinChannelSuccess(success: Boolean, channel: String, uid: Int) {
        super.onJoinChannelSuccess(success, channel, uid)
    }

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        super.onAudioVolumeIndication(speakers)
    }

    override fun onUserJoined(uid: Int) {
        super.onUserJoined(uid)
    }

    override fun onUserOffline(uid: Int) {
        super.onUserOffline(uid)
    }

    override fun onError(error: Int) {
        super.onError(error)
    }

    override fun onNetworkStateChanged(state: Int) {
        super.onNetworkStateChanged(state)
    }

    override fun onMixPositionChanged(event: Int, arg: Int) {
        super.onMixPositionChanged(event, arg)
        // Engine mixing events are ignored while GameState reports a running game, the same gate
        // that onResponse uses.
        if (!GameState.getInstance().isRunning) {
            handleEngineEvent(event, arg)
        }
    }

    /**
     * 注册消息与音频事件监听
     */
    fun register() {
        AppController.get().registerChannelResponseHandler(this)
        AgoraManager.instance.eventHandler?.registerHandler(this)
    }

    /**
     * 注销消息与音频事件监听
     */
    private fun unregister() {
        AppController.get().unregisterChannelResponseHandler(this)
        AgoraManager.instance.eventHandler?.unregisterHandler(this)
    }

    /**
     * 添加到队列
     */
    fun addDisposable(disposable: Disposable) {
        dispose.add(disposable)
    }

    /**
     * 告诉房主,我要点歌了
     */
    fun addSong(song: SongInfo, id: Int?) {
        // showToastIfNoNetwork returns true when offline. Every outgoing request here proceeds
        // only when it returns false.
        if (!showToastIfNoNetwork()) {
            val b = Live.CSongListManage.newBuilder()
            b.roomNo = LiveGame.instance.gameId
            b.op = Live.SongListOp.SONG_ADD
            // Writes the current user's session key into the caller's SongInfo. saveSong later
            // stores only songs whose sourceId matches, so only this user's requests reach
            // history.
            song.sourceId = UserManager.get().sessionKey
            b.song = song.toSongItem()
            val msg = b.build()
            val dis = LrsRemoteProxy.send(msg)
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        // Runs on the io thread after the send emits. It deletes the stored record
                        // with this songId from the local dao.
                        if (!TextUtils.isEmpty(song.songId)) {
                            DBCenter.getInstance().getUserCellDao().deleteById(song.songId)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The optional caller id is echoed on the main thread. The queue itself
                        // only changes when the server's SONG_ADD arrives.
                        id?.run {
                            EventBus.getDefault().post(RefreshSongListEvent(this))
                        }
                    }, { t ->
                        t.printStackTrace()
                    })
            addDisposable(dis)
        }
    }

    /**
     * 通知服务器删除歌曲
     */
    fun deleteSong(song: SongQueueItem) {
        // Fire-and-forget request; songList loses the entry only when the server's SONG_DELETE
        // comes back.
        if (!showToastIfNoNetwork()) {
            val b = Live.CSongListManage.newBuilder()
            b.roomNo = LiveGame.instance.gameId
            b.op = Live.SongListOp.SONG_DELETE
            b.song = song.song.toSongItem()
            val msg = b.build()
            val dis = LrsRemoteProxy.send(msg)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            addDisposable(dis)
        }
    }

    /**
     * 通知服务器置顶歌曲
     */
    fun topSong(song: SongQueueItem) {
        // Same request pattern as deleteSong. The new order appears locally only through the
        // server's SONG_TOP.
        if (!showToastIfNoNetwork()) {
            song.run {
                val songInfo = this.song
                val b = Live.CSongListManage.newBuilder()
                b.roomNo = LiveGame.instance.gameId
                b.op = Live.SongListOp.SONG_TOP
                b.song = songInfo.toSongItem()
                val msg = b.build()
                LrsRemoteProxy.send(msg)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
            }
        }
    }

    /**
     * 停止当前歌曲并返回下一首
     */
    fun playNextSong(): SongQueueItem? {
        // Sends MEDIA_STOP for the current song, or for the queue head when nothing is current. It
        // then returns the item at index 0 as the list stands at that moment. Removal happens
        // later in handleMediaStop, so the returned item may be the song just stopped. Returns
        // null while offline.
        if (showToastIfNoNetwork()) return null
        val prevSong = currentSong ?: songList.getOrNull(0)
        prevSong?.run {
            sendMediaOp(position, Live.MediaPlayerOp.MEDIA_STOP)
            return songList.getOrNull(0)
        }
        return songList.getOrNull(0)
    }

    /**
     * 播放/暂停歌曲
     */
    fun togglePlayback() {
        if (!showToastIfNoNetwork()) {
            // The op follows the song's state: READY_TO_PLAY or INIT sends READY, PLAYING sends
            // PAUSE, and PAUSE sends RESUME. Any other state, such as STOP, sends READY unless
            // playState is OVER, in which case nothing is sent.
            val song = currentSong ?: songList.getOrNull(0)
            if (song == null) {
                ToastUtil.showBottom("没有更多歌曲")
            } else if (song.state == Live.SongState.READY_TO_PLAY ||
                    song.state == Live.SongState.INIT) {
                sendMediaOp(song.position, Live.MediaPlayerOp.MEDIA_READY)
            } else if (song.state == Live.SongState.PLAYING) {
                sendMediaOp(song.position, Live.MediaPlayerOp.MEDIA_PAUSE)
            } else if (song.state == Live.SongState.PAUSE) {
                sendMediaOp(song.position, Live.MediaPlayerOp.MEDIA_RESUME)
            } else if (playState != PlayState.OVER) {
                sendMediaOp(song.position, Live.MediaPlayerOp.MEDIA_READY)
            }
        }
    }

    /**
     * 查询历史歌曲
     */
    fun queryHistorySongs() = DBCenter.getInstance().getUserCellDao().getByListType(2)

    /**
     * 同步服务端当前歌曲信息
     */
    fun updateCurrentSong(song: Live.SongItem, playbackMills: Long, state: Live.SongState) {
        // Rebuilds currentSong from a server snapshot, for example when joining a room where a
        // song is already in progress.
        val info = SongInfo.fromSongItem(song)
        val queue = SongQueueItem.create(song.id, info).apply { this.state = state }
        currentSong = queue
        // An active anchor whose player is not in PLAY asks for MEDIA_READY, which leads through
        // handleMediaReady to loadAndPlay. This path uses info.itemId as the id, while other paths
        // use the queue item's position.
        if (state == Live.SongState.PLAYING) {
            if (!isPlaying && isActive && LiveGame.instance.isCurrentUserAnchor()) {
                sendMediaOp(info.itemId, Live.MediaPlayerOp.MEDIA_READY)
            }
        } else if (state == Live.SongState.PAUSE && LiveGame.instance.isCurrentUserAnchor()) {
            currentSong?.state = Live.SongState.READY_TO_PLAY
            playbackState.run {
                duration = song.duration
                position = playbackMills
                // currentSong was assigned just above, so the non-null assertion holds here.
                this.song = currentSong!!.song
            }
        } else {
            currentSong?.state = state
            playbackState.run {
                duration = song.duration
                position = playbackMills
                this.song = currentSong!!.song
            }
        }
    }

    /**
     * Duration and position are read from the mixer at send time; they are 0 without a room
     * controller.
     */
    private fun sendMediaOp(id: Int, op: Live.MediaPlayerOp) {
        sendMediaOpFull(id, op, playerDuration.toLong(), playerPosition.toLong())
    }

    /**
     * 房主加载并播放音乐
     */
    private fun loadAndPlay(song: SongInfo, floatVolume: Int? = null) {
        // Only the anchor loads audio. Everyone else only tracks state and progress from server
        // messages.
        if (!showToastIfNoNetwork() && (LiveGame.instance.isCurrentUserAnchor())) {
            val b = Observable.just(song)
                    .flatMap { s ->
                        if (s.songType != 0) {
                            resolveRedirect(s.songUrl)
                                    .subscribeOn(Schedulers.io())
                        } else {
                            Observable.just(s.songUrl)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ songUrl ->
                        AgoraManager.instance.roomController?.playAudioMix(songUrl, false)
                        // The optional volume is applied after playback starts. handleMediaReady,
                        // the caller here, passes none.
                        floatVolume?.let {
                            setMusicVolume(it)
                        }
                    }, {
                        it.printStackTrace()
                        // 音乐下载/播放等故障，播放下一首
                        ToastUtil.showBottom("播放失败")
                        // On a load or redirect failure, playNextSong reports MEDIA_STOP for the
                        // current song, so the server can move the queue on.
                        playNextSong()
                    })
            addDisposable(b)
        }
    }

    /**
     * Acts only on the local engine and sends no message. It is called from handleMediaPause and
     * from the isActive setter.
     */
    fun pauseMusic() {
        if (!showToastIfNoNetwork() && (LiveGame.instance.isCurrentUserAnchor())) {
            AgoraManager.instance.roomController?.pauseAudioMix()
        }
    }

    /**
     * Asks the server to pause. The server's MEDIA_PAUSE reply then reaches pauseMusic through
     * handleMediaPause.
     */
    fun pausePlayback() {
        if (!showToastIfNoNetwork() && (LiveGame.instance.isCurrentUserAnchor())) {
            currentSong?.run {
                sendMediaOp(position, Live.MediaPlayerOp.MEDIA_PAUSE)
            }
        }
    }

    /**
     * 房主执行
     */
    private fun resumeMusic() {
        // Called from handleMediaResume after the server confirms a resume.
        if (!showToastIfNoNetwork() && (LiveGame.instance.isCurrentUserAnchor())) {
            AgoraManager.instance.roomController?.resumeAudioMix()
        }
    }

    /**
     * 房主执行
     */
    fun stopMusic() {
        if (!showToastIfNoNetwork() && (LiveGame.instance.isCurrentUserAnchor())) {
            // The flag is set before stopAudioMix so that the engine's resulting 713 event does
            // not send a second MEDIA_STOP. It is set only when this guard passes.
            stopping = true
            AgoraManager.instance.roomController?.stopAudioMix()
        }
    }

    /**
     * Returns null when there is no room controller.
     */
    fun setMusicVolume(volumeInt: Int) = AgoraManager.instance.roomController?.setMixVolume(volumeInt)

    /**
     * 阻塞网络
     * 静默处理音乐播放链接跳转
     */
    private fun resolveRedirect(url: String): Observable<String> {
        // Makes one blocking request with 5 s connect and read timeouts and does not follow
        // redirects. For 301 or 302 it emits the Location header; for any other status it emits
        // the original URL. Only one hop is resolved. Exceptions thrown inside create reach the
        // subscriber as onError, which is loadAndPlay's failure branch.
        return Observable.create {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            conn.connectTimeout = 5 * 1000
            conn.readTimeout = 5 * 1000
            var statusCode = conn.responseCode
            var location = url
            if (statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                // A missing Location header yields null here, which fails when assigned to the
                // non-null String and so ends up in onError.
                location = conn.getHeaderField("Location")
            }
            it.onNext(location)
            it.onComplete()
        }
    }

    /**
     * 资源释放
     */
    @JvmStatic
    fun release() {
        // 清空本地数据库记录
        TaskExecutor.execute(Task { DBCenter.getInstance().getUserCellDao().count() })
        // Set before reset clears the callbacks, so listeners still receive NONE.
        playState = PlayState.NONE
        // 回调清理，列表清理
        reset()
        // stopMusic 内部有对anchor 拦截
        if (currentSong != null) stopMusic()
        // Unregisters even if isActive was never set; the active flag itself is left unchanged.
        unregister()
    }

    /**
     * Clears the queue and the callbacks, zeroes the shared snapshot, cancels the timer, unlocks
     * the game and announces the change. currentSong and playState are left as they are.
     */
    @JvmStatic
    fun reset() {
        songList.clear()
        mCallbacks.clear()
        val playbackState = playbackState
        playbackState.position = 0
        playbackState.duration = 0
        playbackState.song = null
        timer?.cancel()
        LiveGame.instance.setLocked(false)
        // 本地歌曲列表变化
        EventBus.getDefault().post(SongSizeChangeEvent(false))
    }

    /**
     * 发送播放器操作
     */
    private fun sendMediaOpFull(id: Int, op: Live.MediaPlayerOp, duration: Long, progress: Long) {
        // Only the anchor or a pending user sends media ops; for anyone else this does nothing.
        // The send is fire-and-forget.
        if (LiveGame.instance.isCurrentUserAnchor() || LiveGame.instance.isPending) {
            val b = Live.CMediaPlayerManage.newBuilder()
            b.op = op
            b.id = id
            b.duration = duration
            b.progress = progress
            b.roomNo = LiveGame.instance.gameId
            val rawB = b.build()
            LrsRemoteProxy.send(rawB)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }
    }

    /**
     * At most one timer runs at a time, because startCountdown cancels the previous one before
     * creating another.
     */
    private var timer: ProgressTimer? = null

    /**
     * 歌曲计时信息(参考服务端提供信息进行进度同步)
     */
    class ProgressTimer(
            private val song: SongInfo,
            private val time: Long,
            private var position: Long) : CountDownTimer(time - position, 1000) {

        /**
         * On completion the position is set equal to the duration, and 0 is passed as the time
         * remaining. ProgressTimer is a nested class but can reach playbackState and
         * dispatchProgress because they belong to the enclosing object.
         */
        override fun onFinish() {
            playbackState.run {
                duration = time
                this.position = time
                this.song = this@ProgressTimer.song
                dispatchProgress(this, 0)
            }
        }

        /**
         * The position is derived from the remaining time. Example: time 180000 and a start at
         * 60000 give a 120000 ms countdown; a tick with 119000 left sets position to 61000.
         */
        override fun onTick(millisUntilFinished: Long) {
            position = time - millisUntilFinished
            playbackState.run {
                duration = time
                this.position = this@ProgressTimer.position
                this.song = this@ProgressTimer.song
                dispatchProgress(this, millisUntilFinished.toInt())
            }
        }
    }

    private fun startCountdown(song: SongInfo, duration: Long, position: Long) {
        timer?.cancel() // 避免重复调用
        // A timer starts only when more than 1000 ms remain. Example: duration 200000 at position
        // 199500 leaves 500, so the old timer is cancelled and none replaces it.
        if ((duration - position) > 1000) {
            timer = ProgressTimer(song, duration, position)
            timer!!.start()
        }
    }

    /**
     * 歌曲取消计时
     */
    private fun cancelCountdown() {
        timer?.cancel()
    }

    /**
     * 进度分发
     */
    fun dispatchProgress(actualPlaybackState: Music, timeMillis: Int) {
        // Sends the shared snapshot, the milliseconds remaining and the current playState to each
        // listener. The timer calls this about once a second.
        for (callback in mCallbacks) {
            callback.onProgress(actualPlaybackState, timeMillis, playState)
        }
    }

    /**
     * 播放状态分发
     */
    private fun dispatchStateChange(actualPlaybackState: Music, state: PlayState) {
        // Invoked only from the playState setter.
        for (callback in mCallbacks) {
            callback.onStateChanged(actualPlaybackState, state)
        }
    }

    fun addCallback(callback: PlaybackCallback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback)
        }
    }

    fun removeCallback(callback: PlaybackCallback) {
        if (mCallbacks.contains(callback)) {
            mCallbacks.remove(callback)
        }
    }

    /**
     * 处理混音状态事件
     */
    fun handleEngineEvent(event: Int, arg: Int) {
        // Codes from onMixPositionChanged are compared as raw numbers. 710 reports MEDIA_START,
        // which comes back as handleMediaStart. 713 reports MEDIA_STOP unless stopMusic set
        // stopping. 714 with arg 701, 702 or 703 shows a toast and reports MEDIA_STOP; other args
        // are ignored.
        when (event) {
            710 -> {
                currentSong?.run {
                    // The toast is only a warning: MEDIA_START is still sent when the anchor's
                    // isEnabled check fails.
                    if (LiveGame.instance.isCurrentUserAnchor() && !LiveGame.instance.isEnabled()) {
                        ToastUtil.show("麦克风未开启")
                    }
                    sendMediaOp(position, Live.MediaPlayerOp.MEDIA_START)
                }
            }
            713 -> {
                if (!stopping) {
                    currentSong?.run {
                        sendMediaOp(position, Live.MediaPlayerOp.MEDIA_STOP)
                    }
                }
                // Cleared after every 713 event, so only the one stop that follows stopMusic is
                // suppressed.
                stopping = false
            }
            714 -> {
                // Cleared on every 714 event, whatever its arg.
                stopping = false
                when (arg) {
                    701 -> {
                        ToastUtil.showBottom("音乐文件播放出错")
                        currentSong?.run {
                            sendMediaOp(position, Live.MediaPlayerOp.MEDIA_STOP)
                        }
                    }
                    702 -> {
                        ToastUtil.showBottom("操作太频繁")
                        currentSong?.run {
                            sendMediaOp(position, Live.MediaPlayerOp.MEDIA_STOP)
                        }
                    }
                    703 -> {
                        ToastUtil.showBottom("音乐文件播放出错")
                        currentSong?.run {
                            sendMediaOp(position, Live.MediaPlayerOp.MEDIA_STOP)
                        }
                    }
                }
            }
        }
    }

    /**
     * Response 6224 is parsed as a media-player message and 6228 as a song-list message. Messages
     * whose roomNo differs from the current gameId are dropped, and responses failing
     * ResponseUtil.isOk are ignored.
     */
    override fun onResponse(id: Int, rsp: Resp.SResponse?) {
        if (!GameState.getInstance().isRunning) {
            when (id) {
                6224 -> {
                    if (ResponseUtil.isOk(rsp)) {
                        rsp?.data?.let {
                            val msg = Live.SMediaPlayerManage.parseFrom(it)
                            if (LiveGame.instance.gameId == msg.roomNo) {
                                (msg)
                                        .apply(::onMediaPlayerMessage)
                            }

                        }
                    }
                }
                6228 -> {
                    if (ResponseUtil.isOk(rsp)) {
                        rsp?.data?.let {
                            val msg = Live.SSongListManage.parseFrom(it)
                            if (LiveGame.instance.gameId == msg.roomNo) {
                                (msg)
                                        .apply(::onSongListMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onSongListMessage(msg: Live.SSongListManage) {
        when (msg.op) {
            Live.SongListOp.SONG_ADD -> handleSongAdd(msg)
            Live.SongListOp.SONG_DELETE -> handleSongDelete(msg)
            Live.SongListOp.SONG_TOP -> handleSongTop(msg)
            Live.SongListOp.SONG_OVER -> {
                handleSongOver()
            }
            else -> {
            }
        }
    }

    /**
     * Appends to the end of the queue with no duplicate check. The server's song id becomes the
     * item's position.
     */
    private fun handleSongAdd(msg: Live.SSongListManage) {
        val songInfo = SongInfo.fromSongItem(msg.song)
        val sqi = SongQueueItem.create(msg.song.id, songInfo).apply {
            this.state = msg.song.state
        }
        songList.add(sqi)
        EventBus.getDefault().post(SongSizeChangeEvent(true))
    }

    /**
     * Removes only the first entry whose position matches the id. That song is offered to saveSong
     * in the background, which keeps it only if this user requested it. No event is posted when
     * nothing matches.
     */
    private fun handleSongDelete(msg: Live.SSongListManage) {
        val sqi = songList.listIterator()
        for (item in sqi) {
            if (item.position == msg.song.id) {
                sqi.remove()
                EventBus.getDefault().post(SongSizeChangeEvent(false))
                TaskExecutor.execute(Task { saveSong(item.song) })
                break
            }
        }
    }

    /**
     * Moves the matched song to index 1 and leaves the head in place. Example: [A,B,C,D] with D
     * topped becomes [A,B,C], then [A,D,B,C]. If the list is empty after removal, the song goes to
     * index 0.
     */
    private fun handleSongTop(msg: Live.SSongListManage) {
        var sqi: SongQueueItem? = null
        val list = songList.listIterator()
        for (item in list) {
            if (item.position == msg.song.id) {
                sqi = item.apply { list.remove() }
                break
            }
        }

        sqi?.run {
            songList.add(minOf(1, songList.size), this)
            if (songList.size > 2) {
            }
        }
        // Posted even when no entry matched, in which case the list is unchanged.
        EventBus.getDefault().post(SongSizeChangeEvent(false))
    }

    private fun handleSongOver() {
        // Local mixing stops only in PLAY, and stopMusic adds its own anchor check.
        if (isPlaying) {
            stopMusic()
        }

        // 存歌到数据库
        currentSong?.let { TaskExecutor.execute(Task { saveSong(it.song) }) }
        // 标记为歌曲播放完成状态
        playState = PlayState.OVER
        // playState was set to OVER above, so listeners received OVER with the old snapshot before
        // these fields were cleared.
        currentSong = null
        mCurrentMusic.run {
            this.song = null
            this.duration = 0
            this.position = 0
        }
    }

    fun onMediaPlayerMessage(msg: Live.SMediaPlayerManage) {
        when (msg.op) {
            Live.MediaPlayerOp.MEDIA_READY -> handleMediaReady(msg)
            Live.MediaPlayerOp.MEDIA_START -> handleMediaStart(msg.song, msg.progress)
            Live.MediaPlayerOp.MEDIA_PAUSE -> handleMediaPause(msg)
            Live.MediaPlayerOp.MEDIA_RESUME -> handleMediaResume(msg)
            Live.MediaPlayerOp.MEDIA_STOP -> handleMediaStop(msg)
            else -> {
            }
        }
    }

    /**
     * Starts the anchor's chain: READY leads to loadAndPlay, the engine raises 710, MEDIA_START is
     * sent, and the server's START reaches handleMediaStart, which sets PLAY and starts the
     * countdown. Each READY builds a fresh currentSong.
     */
    private fun handleMediaReady(msg: Live.SMediaPlayerManage) {
        val song = SongQueueItem.create(msg.song.id, SongInfo.fromSongItem(msg.song))
        currentSong = song.apply {
            this.state = Live.SongState.READY_TO_PLAY
        }
        playbackState.run {
            duration = msg.song.duration
            position = msg.progress
            this.song = song.song
        }
        playState = PlayState.READY
        loadAndPlay(SongInfo.fromSongItem(msg.song))
    }

    /**
     * Keeps the existing currentSong object and only changes its state. It requires currentSong to
     * be set, normally by a prior READY; otherwise the non-null assertion throws.
     */
    private fun handleMediaStart(song: Live.SongItem, progress: Long) {
        currentSong?.apply { this.state = Live.SongState.PLAYING }
        playbackState.run {
            duration = song.duration
            position = progress
            this.song = currentSong!!.song
        }
        playState = PlayState.PLAY
        val info = SongInfo.fromSongItem(song)
        startCountdown(info, song.duration, progress)
    }

    /**
     * Rebuilds currentSong and restarts the countdown from the server's progress, then the
     * anchor's mixer resumes. The state becomes RESUME, not PLAY.
     */
    private fun handleMediaResume(msg: Live.SMediaPlayerManage) {
        val song = SongQueueItem.create(msg.song.id, SongInfo.fromSongItem(msg.song))
        currentSong = song.apply { this.state = Live.SongState.PLAYING }
        playbackState.run {
            duration = msg.song.duration
            position = msg.progress
            this.song = song.song
        }
        playState = PlayState.RESUME
        val info = SongInfo.fromSongItem(msg.song)
        startCountdown(info, msg.song.duration, msg.progress)

        // 房主执行
        resumeMusic()
    }

    /**
     * Also requires currentSong to be set, for the non-null assertion. The countdown stops, and
     * the anchor's mixer pauses.
     */
    private fun handleMediaPause(msg: Live.SMediaPlayerManage) {
        currentSong?.apply { this.state = Live.SongState.PAUSE }
        playbackState.run {
            duration = msg.song.duration
            position = msg.progress
            song = currentSong!!.song
        }
        playState = PlayState.PAUSED

        cancelCountdown()
        // 房主执行
        pauseMusic()
    }

    /**
     * Uses safe calls, so it also works with no current song. currentSong stays set, with state
     * STOP.
     */
    private fun handleMediaStop(msg: Live.SMediaPlayerManage) {
        currentSong?.apply { this.state = Live.SongState.STOP }
        playbackState.run {
            duration = msg.song.duration
            position = msg.progress
            this.song = currentSong?.song
        }

        // 存歌到数据库
        currentSong?.let { TaskExecutor.execute(Task { saveSong(it.song) }) }
        // Removes the queue entry by the message's id; stopMusic below sets stopping, so the
        // engine's stop event is not reported back.
        removeSongById(msg.song.id)
        EventBus.getDefault().post(SongSizeChangeEvent(false))
        // 标记为歌曲停止状态
        playState = PlayState.STOP
        cancelCountdown()
        // 房主执行
        stopMusic()
    }

    /**
     * Removes only the first matching entry.
     */
    private fun removeSongById(id: Int) {
        val sqi = songList.iterator()
        for (item in sqi) {
            if (item.position == id) {
                sqi.remove()
                break
            }
        }
    }

    /**
     * Keeps only songs requested by this user that have a non-empty name. Before inserting, it
     * stamps the shared SongInfo with the time and index 2, the same number queryHistorySongs
     * reads by. It runs through TaskExecutor.
     */
    @WorkerThread
    private fun saveSong(song: SongInfo) {
        // 1.点歌人
        // 2.必须拥有 songName
        if ((song.sourceId == UserManager.get().sessionKey) && !TextUtils.isEmpty(song.songName)) {
            song.run {
                timestamp = AppController.get().getSystemCurrentTime()
                index = 2
            }
            DBCenter.getInstance().getUserCellDao().insert(song)
        }
    }

    /**
     * Passes JSON parameter strings to the RTC engine, and does nothing when rtcEngine is null.
     */
    private fun setLowLatency(open: Boolean) {
        // 开启/关闭低延迟模式
        if (open) {
            AgoraManager.instance.rtcEngine?.setParameters("{\"che.audio.enable.androidlowlatencymode\": true}")
            AgoraManager.instance.rtcEngine?.setParameters("{\"che.audio.lowlatency\":true}")
            AgoraManager.instance.rtcEngine?.setParameters("{\"rtc.lowlatency\":1}");
        } else {
            AgoraManager.instance.rtcEngine?.setParameters("{\"che.audio.enable.androidlowlatencymode\": false}")
            AgoraManager.instance.rtcEngine?.setParameters("{\"che.audio.lowlatency\":false}")
            AgoraManager.instance.rtcEngine?.setParameters("{\"rtc.lowlatency\":1}");
        }
    }

    /**
     * onProgress receives the shared snapshot, the milliseconds remaining (0 at finish) and the
     * current playState. onStateChanged is called on every playState assignment, and its second
     * argument is the new state.
     */
    interface PlaybackCallback {
        // 状态 & 进度 双回调接口
        // 音乐播放进度
        fun onProgress(actualPlaybackState: Music, i: Int, actualPlaybackState2: PlayState)

        // 音乐播放状态
        fun onStateChanged(actualPlaybackState: Music, timeMillis: PlayState)
    }
}
