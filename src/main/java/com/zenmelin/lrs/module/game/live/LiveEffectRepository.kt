/*
 * Keeps four in-memory catalogues of live-room effects (sound, DouYiDou, bottom emoji and bottom
 * menu), each loaded from a JSON asset under "vr/" and keyed by id. Each observe method returns
 * the cached values at once when its map already has entries; otherwise it loads the asset on the
 * io scheduler, refills the map, and delivers the list on the main thread. The find methods only
 * read the maps, so they return null for every id until the matching observe call has emitted.
 */
package com.zenmelin.lrs.module.game.live

import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.module.game.live.data.SelectionBottomEmoji
import com.zenmelin.lrs.module.game.live.data.SelectionBottomMenu
import com.zenmelin.lrs.module.game.live.data.SelectionDouYiDou
import com.zenmelin.lrs.module.game.live.data.SelectionSoundEffects
import com.zenmelin.lrs.util.AssetJsonLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object LiveEffectRepository {

    /**
     * Created on first access; mutableMapOf keeps insertion order, so cached emissions come out in
     * asset order.
     */
    private val soundEffectsMap by lazy { mutableMapOf<String, SelectionSoundEffects>() }

    private val douYiDouEffectsMap by lazy { mutableMapOf<String, SelectionDouYiDou>() }

    private val emojiEffectsMap by lazy { mutableMapOf<String, SelectionBottomEmoji>() }

    private val menuEffectsMap by lazy { mutableMapOf<String, SelectionBottomMenu>() }

    /**
     * Subscribes with no consumer purely so that the emoji map gets filled and findEmojiEffect can
     * answer later.
     */
    fun preloadEmojiEffects() {
        observeEmojiEffects().subscribe()
    }

    fun findEmojiEffect(id: String) = emojiEffectsMap[id]

    fun findMenuEffect(id: String) = menuEffectsMap[id]

    fun observeSoundEffects(): Observable<ArrayList<SelectionSoundEffects>> {
        // The cache is checked when the method is called, not on subscribe, and an asset that
        // yields an empty list leaves the map empty, so the next call loads the file again.
        return if (soundEffectsMap.isNotEmpty()) {
            Observable.just(ArrayList(soundEffectsMap.values))
        } else {
            AssetJsonLoader.loadAssetList(AppController.getContext(), Array<SelectionSoundEffects>::class.java, "vr/", "liveSound.json")
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        // Clearing first makes a reload replace the map rather than merge with it;
                        // this runs before observeOn, so the map is filled on the io scheduler
                        // before the main thread gets the list.
                        soundEffectsMap.clear()
                        // A repeated id overwrites the earlier entry, so this first emission can
                        // hold more items than later cached ones: ids a, b, a emit three items now
                        // but two from the map afterwards.
                        it.forEach { soundEffect ->
                            soundEffectsMap[soundEffect.id] = soundEffect
                        }
                    }
                    .map { ArrayList(it) }
                    .observeOn(AndroidSchedulers.mainThread())
        }

    }

    fun observeDouYiDouEffects(): Observable<ArrayList<SelectionDouYiDou>> {
        return if (douYiDouEffectsMap.isNotEmpty()) {
            Observable.just(ArrayList(douYiDouEffectsMap.values))
        } else {
            AssetJsonLoader.loadAssetList(AppController.getContext(), Array<SelectionDouYiDou>::class.java, "vr/", "liveAmuse.json")
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        douYiDouEffectsMap.clear()
                        it.forEach { douYiDou ->
                            douYiDouEffectsMap[douYiDou.id] = douYiDou
                        }
                    }
                    .map { ArrayList(it) }
                    .observeOn(AndroidSchedulers.mainThread())

        }
    }

    fun observeEmojiEffects(): Observable<ArrayList<SelectionBottomEmoji>> {
        return if (emojiEffectsMap.isNotEmpty()) {
            Observable.just(ArrayList(emojiEffectsMap.values))
        } else {
            AssetJsonLoader.loadAssetList(AppController.getContext(), Array<SelectionBottomEmoji>::class.java, "vr/", "liveEmoji.json")
                    .subscribeOn(Schedulers.io())
                    .doOnNext { list ->
                        emojiEffectsMap.clear()
                        list.forEach { emoji ->
                            emojiEffectsMap[emoji.id] = emoji
                        }
                    }
                    .map { ArrayList(it) }
                    .observeOn(AndroidSchedulers.mainThread())

        }
    }

    fun observeMenuEffects(): Observable<ArrayList<SelectionBottomMenu>> {
        return if (menuEffectsMap.isNotEmpty()) {
            Observable.just(ArrayList(menuEffectsMap.values))
        } else {
            AssetJsonLoader.loadAssetList(AppController.getContext(), Array<SelectionBottomMenu>::class.java, "vr/", "liveMenu.json")
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        menuEffectsMap.clear()
                        it.forEach { menu ->
                            menuEffectsMap[menu.id] = menu
                        }
                    }
                    .map { ArrayList(it) }
                    .observeOn(AndroidSchedulers.mainThread())

        }
    }
}
