/*
 * Binds each song-queue entry to a row of the music console list, showing song name, singer,
 * uploader and a 1-based queue number. The row's look follows the entry's song state. Idle or
 * stopped rows show the number, and ready, playing or paused rows show the playing icon and a
 * highlighted title. Only PLAYING runs the icon's frame animation. Delete and move-to-top buttons
 * appear only for a pending user or the anchor, and both are registered as child clicks for the
 * adapter's item-child listener.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.event.SongQueueItem
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live

class SongListAdapter2(data: MutableList<SongQueueItem>) : BaseQuickAdapter<SongQueueItem, BaseViewHolder>(ResourceHelper.getLayoutId("item_live_music_console"), data) {

    override fun convert(helper: BaseViewHolder, item: SongQueueItem) {
        convertSong(helper, item)
    }

    protected fun convertSong(helper: BaseViewHolder, item: SongQueueItem) {
        val song = item.song
        helper.setText(ResourceHelper.getIdId("songName"), song.songName)
        helper.setText(ResourceHelper.getIdId("singerName"), song.singer.trim())
        // setGone with true means visible, so the uploader line shows only when the uploader text
        // is non-empty.
        helper.setGone(ResourceHelper.getIdId("uploaderName"), !TextUtils.isEmpty(song.uploader))
        helper.setText(ResourceHelper.getIdId("uploaderName"), "上传者:${song.uploader}")
        // adapterPosition is 0-based, so the first row shows 1.
        helper.setText(ResourceHelper.getIdId("numberView"), (helper.adapterPosition + 1).toString())
        // setVisible hides without collapsing, so the number keeps its space while the playing
        // icon is shown.
        helper.setVisible(ResourceHelper.getIdId("numberView"), item.state == Live.SongState.INIT || item.state == Live.SongState.STOP)
        val isPlaying = item.state == Live.SongState.READY_TO_PLAY || item.state == Live.SongState.PLAYING || item.state == Live.SongState.PAUSE
        helper.setGone(ResourceHelper.getIdId("playingView"), isPlaying)
        updatePlayingAnimation(helper, item)
        helper.setTextColor(ResourceHelper.getIdId("songName"), if (isPlaying) 0xFFEF465F.toInt() else 0xFF252525.toInt())

        // The first row never offers delete, and the first two rows never offer move-to-top, so
        // row index 2 is the first one that can be moved up.
        val isDeleteVisible = helper.adapterPosition != 0 && (LiveGame.instance.isPending() || LiveGame.instance.isCurrentUserAnchor())
        helper.setVisible(ResourceHelper.getIdId("btnDelete"), isDeleteVisible)

        val isTopVisible = helper.adapterPosition > 1 && (LiveGame.instance.isPending() || LiveGame.instance.isCurrentUserAnchor())
        helper.setVisible(ResourceHelper.getIdId("btnTop"), isTopVisible)

        helper.addOnClickListener(ResourceHelper.getIdId("btnDelete"), ResourceHelper.getIdId("btnTop"))
    }

    private fun updatePlayingAnimation(holder: BaseViewHolder, item: SongQueueItem) {
        val view = holder.getView<ImageView>(ResourceHelper.getIdId("playingView"))
        val background = view.drawable
        // Stopping the animation in every other state keeps a recycled row from animating after
        // its song leaves PLAYING.
        if (item.state == Live.SongState.PLAYING) {
            if (background is AnimationDrawable) {
                background.start()
            }
        } else {
            if (background is AnimationDrawable) {
                background.stop()
            }
        }
    }

}
