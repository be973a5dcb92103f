/*
 * Binds each album track into a list row, showing a one-based position number beside the track's
 * name, description and upload date.
 */
package com.zenmelin.lrs.module.music.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.lrs.module.music.song.AlbumMusicItem
import com.zenmelin.wolf.common.ResourceHelper.getIdId
import com.zenmelin.wolf.common.ResourceHelper.getLayoutId

class AlbumMusicListAdapter : BaseQuickAdapter<AlbumMusicItem, BaseViewHolder>(
        getLayoutId("item_album_music_list")
) {

    override fun convert(helper: BaseViewHolder, item: AlbumMusicItem) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: AlbumMusicItem) {
        // layoutPosition counts from zero, so the first row shows 1 and the fifth row shows 5.
        helper.setText(getIdId("number"), (helper.layoutPosition + 1).toString())
        helper.setText(getIdId("song_name"), item.name)
        helper.setText(getIdId("desc"), item.desc)
        helper.setText(getIdId("date"), item.uploadDate)
    }
}
