package com.zenmelin.lrs.module.game.live

import com.zenmelin.lrs.module.game.live.data.SelectionDouYiDou
import com.zenmelin.wolf.common.protocol.Live
import io.reactivex.disposables.Disposable

/**
 * The live room's requests to the room server, beyond the ones of [LiveContract.LivePresenter].
 * The room screen's presenter ([LiveMainBase]) carries them out.
 */
interface LiveMainContract {

    interface Presenter : LiveContract.LivePresenter {

        /**
         * Sends the leave request; false when offline, and then nothing is sent.
         */
        fun exitRoom(): Boolean

        fun loadNotice()

        fun setKtvOpen(open: Boolean)

        fun requestSongList()

        fun requestPlayProgress()

        /**
         * Loads the wedding of the room and opens its share board.
         */
        fun shareWedding(roomId: String)

        /**
         * Asks for the user's CP; the answer goes to the room's CP invite.
         */
        fun requestCpInfo()

        fun takePosition(position: Live.Position)

        fun downPosition(position: Live.Position, user: Live.User)

        fun openPosition(position: Live.Position, user: Live.User?)

        fun closePosition(position: Live.Position, user: Live.User?)

        fun openMicrophone(position: Live.Position, user: Live.User?)

        fun closeMicrophone(position: Live.Position, user: Live.User?)

        fun setManager(userId: String, manager: Boolean)

        fun addToBlacklist(userId: String)

        fun sendMakefun(item: SelectionDouYiDou, targetUid: String)

        fun addDisposable(disposable: Disposable)
    }
}
