/*
 * Binds SongInfo entries to song list rows showing the song name, the trimmed singer and the
 * uploader, and registers btn_add as a child click.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId

class SongListAdapter : BaseQuickAdapter<SongInfo, BaseViewHolder>(getLayoutId("item_song_list")) {


    override fun convert(helper: BaseViewHolder, item: SongInfo) {
        bindSong(helper, item)
    }

    protected fun bindSong(helper: BaseViewHolder, item: SongInfo) {
        helper.setText(getIdId("songName"), item.songName)
        val singerId = getIdId("singerName")
        helper.setText(singerId, item.singer.trim())
        val uploaderId = getIdId("uploaderName")
        // setGone shows the uploader view only when uploader is non-empty. The text is still set
        // while the view is hidden, so an empty uploader yields just the prefix.
        helper.setGone(uploaderId, !TextUtils.isEmpty(item.uploader))
        helper.setText(uploaderId, "上传者:"+item.uploader)
        helper.addOnClickListener(getIdId("btn_add"))
    }
}
