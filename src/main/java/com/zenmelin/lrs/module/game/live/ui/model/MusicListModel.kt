/*
 * Supplies the music list for MusicListPresenter by calling refreshMusicList on the shared HTTP
 * client and returning the stream without subscribing.
 */
package com.zenmelin.lrs.module.game.live.ui.model

import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.module.game.live.event.SongInfo
import com.zenmelin.lrs.module.game.live.ui.action.LiveListContracts
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MusicListModel : LiveListContracts.ListRepository {

    override fun fetchItems(): Observable<ApiResult<List<SongInfo>>> {
        // The request is subscribed on the io scheduler here, before the presenter adds its own
        // schedulers.
        return LrsHttpClient.rx().refreshMusicList()
                .subscribeOn(Schedulers.io())
    }

}
