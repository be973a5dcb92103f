/*
 * Callback contract for plain view clicks and for checked-state toggles that may carry a
 * song-queue entry.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.view.View
import com.zenmelin.lrs.module.game.live.event.SongQueueItem

interface LiveBottomListener {

    fun onViewClick(view: View)

    fun onViewToggle(view: View, isChecked: Boolean, item: SongQueueItem?)

}
