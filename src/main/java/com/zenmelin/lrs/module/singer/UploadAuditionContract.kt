/*
 * Declares the MVP contract for the singer screens. `View2` receives results, each as a success
 * flag with an optional payload and message. Every `View2` method has an empty default body, so a
 * view overrides only the callbacks it needs.
 */
package com.zenmelin.lrs.module.singer

import android.support.v7.app.AppCompatActivity

import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.http.result.SignStatus
import com.zenmelin.lrs.http.result.SongDetail
import com.zenmelin.lrs.module.singer.data.AuditionData
import com.zenmelin.lrs.module.singer.data.IssueData
import com.zenmelin.share.board.MenuClickListener

interface UploadAuditionContract {

    interface View2 : BaseView {

        fun onSongDetailResult(success: Boolean, detail: SongDetail?, msg: String?) {

        }

        fun onSignStatusResult(success: Boolean, status: SignStatus?, msg: String?) {

        }

        fun onUploadFinished(success: Boolean, msg: String?) {

        }

        fun onLikeResult(success: Boolean, liked: Boolean, msg: String?) {

        }

        fun onAuditionUpdated(success: Boolean, msg: String?) {

        }

    }

    /**
     * `uploadAuditions` takes the whole slot array. `issueAudition` and `likeSong` return a
     * `Boolean` and accept null arguments, while the share calls need a non-null `SongDetail`.
     */
    interface Presenter : com.zenmelin.lrs.base.mvp.Presenter {

        fun shareSong(activity: AppCompatActivity, detail: SongDetail, listener: MenuClickListener?)

        fun requestSongDetail(songId: String)

        fun uploadAuditions(auditions: Array<AuditionData>)

        fun canShareSong(detail: SongDetail): Boolean

        fun issueAudition(audition: AuditionData?, issue: IssueData?): Boolean

        fun fetchSignStatus(userId: String)

        fun likeSong(detail: SongDetail?): Boolean

    }

}
