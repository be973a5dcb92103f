/*
 * Wraps a SongInfo with its queue position and a play state. Equality and hashing depend only on
 * position, so two items at the same position are equal even when they hold different songs.
 * setState also writes the state into the wrapped song, and create always starts an item at INIT.
 */
package com.zenmelin.lrs.module.game.live.event;

import android.support.v4.util.ObjectsCompat;

import com.zenmelin.wolf.common.protocol.Live;

public class SongQueueItem {

    public int position;

    public SongInfo song;

    /**
     * Kept separately from song.state, so it still holds a value when song is null.
     */
    private Live.SongState state = Live.SongState.INIT;

    public Live.SongState getState() {
        return state;
    }

    /**
     * The two copies stay in sync only through this setter; assigning song later does not copy the
     * current state into it.
     */
    public void setState(Live.SongState state) {
        if (song != null) {
            song.state = state;
        }
        this.state = state;
    }

    public static SongQueueItem create(int position, SongInfo song) {
        SongQueueItem item = new SongQueueItem();
        item.position = position;
        item.song = song;
        item.state = Live.SongState.INIT;
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SongQueueItem item = (SongQueueItem) o;
        // Only position is compared, which makes lookups and removals in collections match by
        // queue slot rather than by song.
        return position == item.position;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(position);
    }
}
