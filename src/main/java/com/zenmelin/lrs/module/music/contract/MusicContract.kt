/*
 * Declares the view and presenter contracts for the music screen and for liking songs. The
 * presenters call back into the views with banner data, an upload flag or an audit state, and the
 * two model interfaces add no members.
 */
package com.zenmelin.lrs.module.music.contract

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.module.music.song.AlbumInfo
import com.zenmelin.lrs.module.music.song.AlbumMusicItem

interface MusicContract {
    interface MusicView : BaseView {
        fun showBanner(info: AlbumInfo)

        fun showFlag(flag: Boolean?)

        fun showUnreviewed(type: Int)

        fun showApproved(type: Int)

        fun showRejected(type: Int)
    }

    interface MusicModel : BaseModel
    interface MusicPresenter : Presenter {
        fun loadBanner()
        fun checkAuditStatus(type: Int)
    }

    interface PraiseView : BaseView
    interface PraiseModel : BaseModel
    interface PraisePresenter : Presenter {
        fun praiseSong(item: AlbumMusicItem)
    }
}
