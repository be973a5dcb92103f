/*
 * Shows one song's detail page: cover, name, singer, description, length, gift and like counts,
 * and a grid of liker avatars. The detail comes either parceled in the intent or from the
 * presenter, which answers through onSongDetailResult, onLikeResult and onSignStatusResult.
 * Playback goes through SongNavigation's floating player, and its progress comes back through
 * onMixPositionChanged from the Agora event dispatcher, which is registered only between onStart
 * and onStop. The flags playing, pendingPlay and valid are shared across these callbacks to drive
 * the disc and handle animations and to decide whether the layout must be rebuilt. On back press,
 * the like and gift state is posted on EventBus as a MusicInfoChangedEvent.
 */
package com.zenmelin.lrs.module.singer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.support.constraint.Group
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.event.MusicInfoChangedEvent
import com.zenmelin.lrs.event.NullableStringHolder
import com.zenmelin.lrs.http.result.SignStatus
import com.zenmelin.lrs.http.result.SongDetail
import com.zenmelin.lrs.http.result.SongSimpleUser
import com.zenmelin.lrs.ktx.findChildByName
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.hide
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.AdvancedRtcEventListener
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.basic.EffectController
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.home.model.ChatOne
import com.zenmelin.lrs.module.music.AlbumActivity
import com.zenmelin.lrs.module.music.MusicGuardShareActivity
import com.zenmelin.lrs.module.music.song.AlbumMusicItem
import com.zenmelin.lrs.module.present.EasyPresentDialog
import com.zenmelin.lrs.module.present.PersonPopItem
import com.zenmelin.lrs.module.present.PresentActionListener
import com.zenmelin.lrs.module.present.PresentMessage
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.module.singer.data.IssueData
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2
import com.zenmelin.lrs.util.DialogUtils
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.RoomEffectLayout
import com.zenmelin.lrs.widget.gifteffects.PresentEffectLayout
import com.zenmelin.share.ShareHelper
import com.zenmelin.share.board.MenuClickListener
import com.zenmelin.share.board.ShareItem
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import com.zenmelin.wolf.common.util.NetworkUtils
import com.zenmelin.wolf.common.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SongDetailActivity : LrsCommonMVPActivity<Presenter>(), AdvancedRtcEventListener,
        PresentActionListener, UploadAuditionContract.View2, MenuClickListener {

    /**
     * One bounce animator shared by the like, gift, share and record buttons; it is built on a
     * throwaway View, and each caller calls setTarget before start so the same instance animates
     * whichever button was tapped.
     */
    private val btnAnim by lazy {
        val s = View(this)
        ObjectAnimator.ofPropertyValuesHolder(
                s, PropertyValuesHolder.ofFloat("scaleX", 1.5f, 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.5f, 0.8f, 1.0f)
        ).apply {
            duration = 600
            interpolator = OvershootInterpolator()
        }
    }

    private val userAdapter by lazy { UserAdapter(this@SongDetailActivity) }

    private var dishView: View? = null

    private var gridView: GridView? = null

    private var coverView: ImageView? = null

    private var handleView: ImageView? = null

    private var songNameView: TextView? = null

    private var singerNameView: TextView? = null

    private var induceView: TextView? = null

    private var playButton: ImageButton? = null

    private var progressBar: ProgressBar? = null

    private var timeView: TextView? = null

    private var giftView: ImageView? = null

    private var giftCountView: TextView? = null

    private var zanView: ImageView? = null

    private var zanCountView: TextView? = null

    private var shareView: ImageView? = null

    private var viewGroup: Group? = null

    private var effectController: EffectController? = null

    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Read from the "id" extra; it is matched against floating-removal events and posted back in
     * MusicInfoChangedEvent.
     */
    private var songId = ""

    /**
     * Defaults to -1 when the caller passes no position; it is only echoed back in
     * MusicInfoChangedEvent.
     */
    private var position: Int = -1

    private var songDetail: SongDetail? = null

    private var playing = false

    /**
     * Tri-state: null means play was never touched on this page, true means play was requested,
     * false means stop was requested or cleaned up on back press.
     */
    private var pendingPlay: Boolean? = null // 记录是否操作过播放

    /**
     * Shared debounce stamp for the play button and the gift popup, e.g. a play tap at 1000 ms
     * followed by a gift tap at 1300 ms gives 300 <= 500, so the popup is skipped.
     */
    private var lastClickTime: Long = 0

    private var liked = false

    /**
     * Local like and gift counters, seeded from the detail in bindSongDetail and changed in place
     * by likes and sent presents.
     */
    private var zanCount = 0

    private var giftCount = 0

    /**
     * Becomes false once an empty view replaces the content; refreshLayout then re-sets the
     * content layout before binding again.
     */
    private var valid = true // ui 是否有效

    /**
     * Chooses between the album and recording branches in onSignStatusResult.
     */
    private var fromAlbum = false

    private var recordView: ImageView? = null

    override fun createPresenter(): Presenter {
        // Every presenter call below goes through a cast to UploadAuditionContract.Presenter.
        return createSongPresenter()
    }

    override fun initArgs() {
        super.initArgs()
        ImmersionBar.with(this).titleBar(ResourceHelper.viewId("btn_back")).init()
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("", ResourceHelper.drawableId("ui_btn_chakan"))
        // Views are found by resource name; because refreshLayout calls initToolbar again after
        // re-setting the layout, these fields are rebound to the new view instances.
        dishView = findViewByName<View>("dishLayout")
        coverView = findViewByName<ImageView>("coverView")
        handleView = findViewByName<ImageView>("handleView")
        songNameView = findViewByName<TextView>("songName")
        singerNameView = findViewByName<TextView>("singerName")
        induceView = findViewByName<TextView>("induceView")
        playButton = findViewByName<ImageButton>("btnPlay")
        progressBar = findViewByName<ProgressBar>("progressbar")
        timeView = findViewByName<TextView>("timeView")
        giftView = findViewByName<ImageView>("giftView")
        giftCountView = findViewByName<TextView>("text1")
        zanView = findViewByName<ImageView>("zanView")
        zanCountView = findViewByName<TextView>("text2")
        shareView = findViewByName<ImageView>("shareView")
        recordView = findViewByName<ImageView>("recordView")
        gridView = findViewByName<GridView>("gridView")
        viewGroup = findViewByName<Group>("groupViews")
        // The detail group stays hidden until bindSongDetail has data to show.
        viewGroup?.setVisible(false)
        // The handle pivots at a point 9.31 dp from its top-left and rests at -30 degrees;
        // startPlayAnimation turns it to 0 and stopPlayback turns it back to -30.
        handleView?.apply {
            pivotX = DensityUtil.dp2px(context, 9.31f).toFloat()
            pivotY = DensityUtil.dp2px(context, 9.31f).toFloat()
            rotation = -30f
        }
        gridView?.adapter = userAdapter
        // Present and room effects are played through this controller; as a lifecycle observer it
        // follows the activity and is removed again in release().
        val controller = EffectController(
                findViewByName<PresentEffectLayout>("presentLayout"),
                findViewByName<RoomEffectLayout>("effectLayout"),
                null
        )
        lifecycle.addObserver(controller)
        effectController = controller
        // Resets state for a freshly found layout; stopPlayback(false) shows the stopped look
        // without clearing the global floating song, which may belong to another song.
        valid = true
        pendingPlay = null
        stopPlayback(false)
    }

    override fun initListeners() {
        playButton?.setOnClickListener {
            // Taps within 500 ms of the last accepted tap only show a toast.
            val now = SystemClock.uptimeMillis()
            if (now - lastClickTime > 500) {
                if (playing) {
                    // Only requests the stop; the UI changes once onMixPositionChanged reports a
                    // stop status.
                    pendingPlay = false
                    SongNavigation.stopFloating()
                } else {
                    // Playback is refused while the user is in an Agora channel.
                    val channel = AgoraManager.getInstance().channelInfo
                    if (channel != null) {
                        showToast("当前正在房间内，无法播放")
                    } else {
                        if (songDetail == null) {
                            showToast("正在获取歌曲详情,请稍候！")
                        } else {
                            songDetail?.let {
                                // The spinner replaces the button until a status callback arrives;
                                // if playFloating returns false, the stopped look is restored at
                                // once.
                                progressBar?.setVisible(true)
                                playButton?.hide()
                                pendingPlay = true
                                val ok = SongNavigation.playFloating(it.url)
                                if (ok) {
                                    // playing stays false here and becomes true only in
                                    // startPlayAnimation.
                                    playing = false
                                } else {
                                    stopPlayback(false)
                                }
                            }
                        }
                    }
                }
                // The stamp moves only on accepted taps, so repeated fast taps keep being refused
                // until 500 ms after the last accepted one.
                lastClickTime = SystemClock.uptimeMillis()
            } else {
                showToast("操作过于频繁")
            }
        }
        zanView?.setOnClickListener { toggleLike(it) }
        // The count labels forward to the icon handlers and pass the icon view, so the icon is the
        // one that bounces.
        zanCountView?.setOnClickListener { toggleLike(zanView) }
        giftView?.setOnClickListener { showPresentPopup(it) }
        giftCountView?.setOnClickListener { showPresentPopup(giftView) }
        shareView?.setOnClickListener {
            btnAnim.apply {
                setTarget(it)
            }.start()
            // Sharing needs a loaded detail; this activity is passed as the MenuClickListener, so
            // menu taps land in onMenuClick.
            songDetail?.let {
                (presenter as UploadAuditionContract.Presenter).shareSong(this@SongDetailActivity, it, this@SongDetailActivity)
            }
        }
        // Each avatar in the grid opens that liker's user page with chat.
        gridView?.setOnItemClickListener { _, _, position, _ ->
            val user = userAdapter.getItem(position)
            if (user != null) {
                UserDetailActivityV2.startWithChat(
                        this, ChatOne.create(user.avatar, user.nickname, user.id)
                )
            }
        }
        recordView?.setOnClickListener { confirmRecord(it) }
        // The cover and the singer name both open the singer's user page, but only once the detail
        // has a singer.
        coverView?.setOnClickListener {
            songDetail?.singer?.let {u ->
                UserDetailActivityV2.startWithChat(this, ChatOne.create(u.avatar, u.nickname, u.id))
            }
        }
        singerNameView?.setOnClickListener {
            songDetail?.singer?.let { u->
                UserDetailActivityV2.startWithChat(this, ChatOne.create(u.avatar, u.nickname, u.id))
            }
        }
    }

    override fun initViews() {
        // start() stores the detail's id here when a detail is given, so songId matches the
        // parceled detail.
        songId = intent.getStringExtra("id")
        val detail = intent.getParcelableExtra<SongDetail?>("detail")
        songDetail = detail
        position = intent.getIntExtra("position", -1)
        // A parceled detail is bound right away with loadSuccess = false, so no empty view can
        // result from this path.
        songDetail?.let {
            bindSongDetail(loadSuccess = false, songData = it)
        }
        // The network request is made only when no detail came in the intent; its answer arrives
        // in onSongDetailResult.
        val id = if (songDetail == null) songId else null
        id?.let {
            (presenter as UploadAuditionContract.Presenter).requestSongDetail(it)
        }
    }

    /**
     * After an empty view replaced the content (valid false), the real layout and its views are
     * restored first; initViews then reads the current intent.
     */
    private fun refreshLayout() {
        if (!valid) {
            setContentLayout(ResourceHelper.layoutId("activity_song_detail"))
            initToolbar()
            valid = true
        }
        initViews()
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before refreshLayout so initViews reads the new extras rather than
        // the old ones.
        setIntent(intent)
        refreshLayout()
    }

    /**
     * Asks for the singer's sign status; the answer is routed to the album branch of
     * onSignStatusResult through fromAlbum.
     */
    override fun onSubmitClicked() {
        super.onSubmitClicked()
        if (valid) {
            when (songDetail) {
                null -> showToast("正在获取歌曲详情,请稍候！")
                else -> {
                    // fromAlbum picks the album branch in onSignStatusResult and is reset there at
                    // the end of every result.
                    fromAlbum = true
                    songDetail?.singer?.id?.let {
                        (presenter as UploadAuditionContract.Presenter).fetchSignStatus(it)
                    }
                }
            }
        } else {
            showToast("歌曲数据不存在")
        }
    }

    /**
     * 播放中动画
     */
    private fun startPlayAnimation() {
        // The animator is created lazily on the disc: one turn every 24 s, linear and repeating
        // forever; setAutoCancel needs API 18.
        playing = true
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(
                    dishView!!,
                    "rotation", 0f, 360f)
            rotateAnimator?.apply {
                duration = 24 * 1000
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    this.setAutoCancel(true)
                }
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        }
        handleView?.animate()?.rotation(0f)?.setDuration(300)?.start()
        // A paused animator is resumed (API 19+) so the disc keeps its angle; otherwise it is
        // started only when not already running, which avoids jumping back to 0 degrees.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && rotateAnimator?.isPaused == true) {
            rotateAnimator?.resume()
        } else {
            rotateAnimator?.takeIf { !(it.isRunning && it.isStarted) }?.start()
        }
        progressBar?.setVisible(false)
        playButton?.setVisible(true)
        playButton?.setImageResource(ResourceHelper.drawableId("ui_btn_zanting2"))
    }

    /**
     * 停止播放或播放失败动画
     */
    private fun stopPlayback(resetFloating: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rotateAnimator?.takeIf { it.isRunning }?.pause()
        } else {
            rotateAnimator?.takeIf { it.isRunning }?.end()
        }
        progressBar?.setVisible(false)
        handleView?.animate()?.rotation(-30f)?.setDuration(300)?.start()
        playButton?.setVisible(true)
        playButton?.setImageResource(ResourceHelper.drawableId("ui_btn_kaishi"))
        if (resetFloating) {
            AppController.get().setFloatingSongData(null)
        }
        playing = false
    }

    /**
     * The empty "removed" view is shown only for a successful load with no data, e.g. (true,
     * null); (false, null) does nothing, and any non-null data is bound.
     */
    private fun bindSongDetail(loadSuccess: Boolean, songData: SongDetail?) {
        when (loadSuccess && songData == null) {
            true -> {
                setContentLayout(ResourceHelper.layoutId("layout_empty_view"))
                findViewByName<TextView>("textView").apply {
                    text = "歌曲已下架"
                    setTextColor(Color.WHITE)
                    setCompoundDrawablesWithIntrinsicBounds(
                            0, ResourceHelper.drawableId("ui_picture_luyin2"), 0, 0
                    )
                }
                viewGroup?.setVisible(false)
                // Marks the layout as replaced, so onSubmitClicked refuses and the next
                // onNewIntent rebuilds the layout.
                valid = false
            }
            else -> {
                songData?.let {
                    songDetail = it
                    ImageLoader2.loadUrlIntoView(this, coverView, it.singer?.avatar)
                    songNameView?.text = it.name
                    singerNameView?.text = it.singer?.nickname
                    induceView?.text = it.desc
                    // Length is shown as whole seconds with an "s" suffix, e.g. 95 becomes "95s".
                    timeView?.text = it.length.toString() + "s"
                    giftCountView?.text = it.giftNum.toString()
                    zanCountView?.text = it.likeNum.toString()
                    viewGroup?.setVisible(true)
                    // The record button is shown only when the presenter reports that this song
                    // can be shared.
                    val signed = (presenter as UploadAuditionContract.Presenter).canShareSong(it)
                    recordView?.setVisible(signed)
                    // 点赞用户
                    liked = it.isLiked
                    zanView?.setImageResource(
                            if (liked) ResourceHelper.drawableId("ui_icon_dianzan2") else ResourceHelper.drawableId("ui_icon_zan_03")
                    )
                    // The list is cleared first so rebinding, e.g. after onNewIntent, does not
                    // duplicate likers.
                    userAdapter.clear()
                    it.likes?.also { users ->
                        userAdapter.addAll(users)
                    }
                    zanCount = songDetail?.likeNum ?: 0
                    giftCount = songDetail?.giftNum ?: 0

                    // Brings the disc and button in line with whatever the floating player is
                    // already playing.
                    songDetail?.also { detail ->
                        syncFloatingState(detail)
                    }
                }
            }
        }
    }

    /**
     * 同步浮窗播放状态
     */
    private fun syncFloatingState(detail: SongDetail) {
        // Does nothing when no floating song exists; when one exists, the same id shows the
        // playing look and a different id shows the stopped look while keeping the other song's
        // floating data.
        detail.let {
            AppController.get().floatingSongData?.also { fData ->
                if (fData.id == detail.id) {
                    startPlayAnimation()
                } else {
                    stopPlayback(resetFloating = false)
                }
            }
        }
    }

    /**
     * On failure the content is swapped for an error view and valid turns false, the same as when
     * a removed song is reported.
     */
    override fun onSongDetailResult(succeed: Boolean, songData: SongDetail?, msg: String?) {
        if (succeed) {
            bindSongDetail(true, songData)
        } else {
            setContentLayout(ResourceHelper.layoutId("layout_empty_view"))
            findViewByName<TextView>("textView").apply {
                text = "歌曲数据获取失败"
                setCompoundDrawablesWithIntrinsicBounds(
                        0, ResourceHelper.drawableId("ui_picture_luyin2"), 0, 0
                )
                setTextColor(Color.WHITE)
            }
            viewGroup?.setVisible(false)
            showToast(msg ?: "歌曲详情数据获取失败，请稍后重试")
            valid = false
        }
    }

    override fun onResume() {
        super.onResume()
        // When nothing is floating on return to the page, the stopped look is restored.
        if (AppController.get().floatingSongData == null) {
            stopPlayback()
        }
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.layoutId("layout_base_page_song_detail")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.layoutId("activity_song_detail")
    }

    /**
     * Required for the onMusicFloatingRemoveEvent subscription to receive events.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * likeSong returns whether a request went out; only then is the UI flipped ahead of the reply,
     * which onLikeResult later reconciles.
     */
    private fun toggleLike(view: View?) {
        btnAnim.apply {
            setTarget(view)
        }.start()
        if ((presenter as UploadAuditionContract.Presenter).likeSong(songDetail)) {
            updateLikeState()
        }
    }

    /**
     * Flips liked and updates the counter, icon and avatar list; unliking removes an entry equal
     * to a newly built SongSimpleUser for the current user, and the count is floored at 0 (0 -> -1
     * -> 0), while liking puts the user first and increments the count.
     */
    private fun updateLikeState() {
        liked = if (liked) {
            val user = UserManager.get().user
            userAdapter.remove(
                    SongSimpleUser(user.id, user.nickname, user.avatar)
            )
            zanCount--
            zanCount = if (zanCount < 0) 0 else zanCount
            zanCountView?.text = "$zanCount"
            zanView?.setImageResource(ResourceHelper.drawableId("ui_icon_zan_03"))
            false
        } else {
            zanView?.setImageResource(ResourceHelper.drawableId("ui_icon_dianzan2"))
            zanCountView?.text = "${++zanCount}"
            // 刷新用户
            val user = UserManager.get().user
            userAdapter.insert(
                    SongSimpleUser(user.id, user.nickname, user.avatar), 0
            )
            true
        }
    }

    /**
     * remote is the server's like state; if it differs from the local state, liked is set to its
     * opposite so that the flip in updateLikeState lands on remote (local true, remote false:
     * liked stays true, then flips to false). On failure, the early flip is undone.
     */
    override fun onLikeResult(succeed: Boolean, remote: Boolean, msg: String?) {
        if (succeed) {
            if (liked != remote) {
                liked = !remote
                updateLikeState()
            }
        } else {
            updateLikeState()
            showToast(msg ?: "操作失败")
        }
    }

    override fun onSignStatusResult(succeed: Boolean, signStatus: SignStatus?, msg: String?) {
        // Also closes the loading shown by confirmRecord. fromAlbum picks the path. signState 2
        // opens the singer's album, or opens recording with the song's issue data. States 0 and 3
        // only toast for 3 on the album path, and open ExamineTipsActivity otherwise. State 1
        // shows a dialog, and any other state shows a toast.
        hideLoading()
        if (succeed) {
            when {
                signStatus != null && signStatus.signState == 2 -> {
                    if (fromAlbum) {
                        AlbumActivity.start(this, songDetail?.singer?.id)
                    } else {
                        songDetail?.also {
                            SongRecordActivity.start(this, true,
                                    AuditionData(0, name = "录制歌曲"),
                                    IssueData(it.issueId, it.issueTitle ?: "", it.issueStartTime, it.issueEndTime))
                        }
                    }
                }
                (signStatus != null && signStatus.signState == 0)
                        || (signStatus != null && signStatus.signState == 3) -> {
                    if (fromAlbum) {
                        if (signStatus.signState == 3) {
                            showToast("因该歌手有违规行为，专辑被限制访问")
                        }
                    } else {
                        ExamineTipsActivity.start(this, 0)
                    }
                }
                signStatus != null && signStatus.signState == 1 -> {
                    DialogUtils.showCustomConfirmDialog(this,
                            "提示", "你已提交审核!\n（当前正在审核中）", "确定",
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    )
                }
                else -> showToast("未知类型")
            }
        } else {
            showToast(msg ?: "请求异常，请稍后！")
        }
        fromAlbum = false
    }

    /**
     * Status values come from the RTC dispatcher: 710 starts the disc and shows the global
     * floating entry, 711 and 713 stop, and 714 shows a toast and stops.
     */
    override fun onMixPositionChanged(status: Int, position: Int) {
        super.onMixPositionChanged(status, position)
        when (status) {
            710 -> {
                startPlayAnimation()
                // 启动全局浮窗
                songDetail?.let {
                    SongNavigation.showFloating(
                            it.id,
                            it.name,
                            it.cover,
                            false
                    )
                }
            }
            711, 713 -> {
                stopPlayback()
            }
            714 -> {
                showToast("播放失败")
                stopPlayback()
            }
        }
    }

    override fun onStart() {
        // The RTC listener is registered only between onStart and onStop, so playback statuses
        // reach this page only while it is visible.
        val dispatcher = AgoraManager.getInstance().eventHandler
        dispatcher?.registerHandler(this)
        super.onStart()
    }

    override fun onStop() {
        val dispatcher = AgoraManager.getInstance().eventHandler
        dispatcher?.unregisterHandler(this)
        super.onStop()
    }

    override fun onBackPressed() {
        // If play was requested but never reached the playing state, the floating player is
        // stopped so nothing starts after this page closes; the event then reports the final
        // pendingPlay, like and count state.
        if (pendingPlay == true && !playing) {
            SongNavigation.stopFloating()
            pendingPlay = false
        }
        EventBus.getDefault().post(MusicInfoChangedEvent(songId, position, pendingPlay, liked, zanCount, giftCount))
        super.onBackPressed()
    }

    override fun release() {
        // The effect controller is both released and removed as an observer before the base
        // release.
        effectController?.also {
            it.release()
            lifecycle.removeObserver(it)
        }
        super.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results from other activities are forwarded to ShareHelper.
        ShareHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Confirms re-recording, then checks the network, shows loading and stops any playback. It
     * then fetches the sign status of the current user, not the singer; fromAlbum is false here,
     * so the recording branch handles the result.
     */
    private fun confirmRecord(view: View) {
        btnAnim.apply {
            setTarget(view)
        }.start()
        songDetail?.also {
            DialogUtils.showCustomConfirmDialog(this, "提示", "重录后当前歌曲数据清空，是否继续？",
                    "是的",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, id: Int) {
                            di.dismiss()
                            songDetail?.also {
                                if (!NetworkUtils.isNetworkAvailable(this@SongDetailActivity)) {
                                    ToastUtil.show3("网络连接异常")
                                } else {
                                    showLoading("加载中...")
                                    if (playing) {
                                        SongNavigation.stopFloating()
                                        stopPlayback()
                                    }
                                    (presenter as UploadAuditionContract.Presenter).fetchSignStatus(UserManager.get().userId)
                                }
                            }
                        }
                    })
        }
    }

    fun createSongPresenter(): SongPresenter {
        return SongPresenter(this)
    }

    /**
     * Only AppMenuItem is consumed, and every AppMenuItem returns true even if its type is not 0;
     * type 0 opens MusicGuardShareActivity with the song packed as an AlbumMusicItem, and other
     * menu kinds return false.
     */
    override fun onMenuClick(menu: ShareItem): Boolean {
        var handled = false
        when (menu) {
            is ShareItem.AppMenuItem -> {
                when (menu.type) {
                    0 -> {
                        activity?.also {
                            MusicGuardShareActivity.start(it,
                                    AlbumMusicItem(songDetail?.id, songDetail?.name, songDetail?.author, songDetail?.url,
                                            AlbumMusicItem.CoverInfo(songDetail?.singer?.id, songDetail?.singer?.avatar, songDetail?.singer?.nickname))
                            )
                        }
                    }
                }
                handled = true
            }
            else -> {}
        }
        return handled
    }

    /**
     * A removal event stops this page's UI only when it carries this page's song id; an empty
     * songId never matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicFloatingRemoveEvent(event: NullableStringHolder) {
        if (songId.isNotEmpty() && event.value == songId) {
            stopPlayback()
        }
    }

    /**
     * Resource id 0 is passed because getView inflates item_song_zan_user itself.
     */
    class UserAdapter(context: Context, list: MutableList<SongSimpleUser> = mutableListOf())
        : ArrayAdapter<SongSimpleUser>(context, 0, list) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            // Recycled rows reuse the ViewHolder stored in the view's tag, so the avatar lookup
            // runs once per inflated row.
            when (convertView) {
                null -> {
                    val v = LayoutInflater.from(context).inflate(ResourceHelper.layoutId("item_song_zan_user"), parent, false)
                    holder = ViewHolder(v)
                    v.tag = holder
                }
                else -> {
                    holder = convertView.tag as ViewHolder
                }
            }
            holder.bindAvatar(getItem(position)?.avatar)
            return holder.itemView
        }

        class ViewHolder(val itemView: View) {

            private val avatarView = itemView.findChildByName<ImageView>("imageView")

            fun bindAvatar(url: String?) {
                ImageLoader2.loadUrlIntoView(itemView.context, avatarView, url)
            }
        }
    }

    /**
     * The quantity is added to the local counter and written back to giftNum, so a later bind
     * shows the new total (5 + 3 gives 8); the effect plays even without a detail.
     */
    override fun onPresentSend(ps: PresentMessage) {
        giftCount += ps.quantity
        songDetail?.also {
            giftCountView?.text = giftCount.toString()
            it.giftNum = giftCount
        }
        effectController?.showPresentEffect(ps)
    }

    /**
     * The bounce runs even for debounced taps. The dialog needs a loaded singer, and the fragment
     * tag keeps a second dialog from opening while one is attached. The stamp moves whenever the
     * singer is present.
     */
    private fun showPresentPopup(view: View?) {
        btnAnim.apply {
            setTarget(view)
        }.start()
        val now = SystemClock.uptimeMillis()
        if (now - lastClickTime > 500) {
            if (songDetail?.singer == null) {
                showToast("正在获取歌曲详情，请稍候")
            } else {
                val tag = "song_detail_present"
                val presentDialog = supportFragmentManager.findFragmentByTag(tag)
                if (presentDialog == null || !presentDialog.isAdded) {
                    EasyPresentDialog.newInstance(9, null,
                            arrayListOf(
                                    PersonPopItem.create(
                                            songDetail!!.singer!!.id,
                                            songDetail!!.singer!!.nickname,
                                            songDetail!!.singer!!.avatar
                                    ).setTag(songDetail?.id)
                            ),
                            false
                    ).show(supportFragmentManager, tag)
                }
                lastClickTime = SystemClock.uptimeMillis()
            }
        }
    }

    companion object {
        /**
         * The detail's id takes precedence over id; a given detail is parceled so the page shows
         * it without a network request.
         */
        fun start(context: Context, id: String, detail: SongDetail? = null, position: Int = -1) {
            context.startActivity(Intent(context, SongDetailActivity::class.java).apply {
                putExtra("id", detail?.id ?: id)
                detail?.also {
                    putExtra("detail", it)
                }
                putExtra("position", position)
            })
        }
    }
}
