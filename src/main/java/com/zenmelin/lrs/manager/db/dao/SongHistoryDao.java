package com.zenmelin.lrs.manager.db.dao;

import com.zenmelin.lrs.module.game.live.event.SongInfo;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Song history rows; getByListType returns them newest first by timestamp.
 */
public interface SongHistoryDao {

    long insert(SongInfo song);

    Maybe<List<SongInfo>> getByListType(int listType);

    // Deletes every song history row and returns how many were removed.
    int count();

    void deleteById(String id);
}
