/*
 * Stores and reads SongInfo history rows in the song_history table through the RoomDatabase
 * supplied at construction. The constructor prepares an insertion adapter, delete and update
 * adapters keyed on song_id, and two reusable delete statements. insert, count and deleteById each
 * wrap one statement in a transaction: count clears the whole table and reports how many rows it
 * removed, and deleteById removes a single song_id. getByListType returns a Maybe that, on
 * subscription, queries one list_type newest first and copies each column into a fresh SongInfo.
 */
package com.zenmelin.lrs.manager.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zenmelin.lrs.module.game.live.event.SongInfo;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SongHistoryDaoImpl implements SongHistoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SongInfo> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<SongInfo> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<SongInfo> updateAdapter;
    /**
     * Shared compiled statements: acquire hands out the cached one, and each caller must release
     * it afterwards so the next call can reuse it.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByIdStatement;

    public SongHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SongInfo>(database) {
            @Override
            public String createQuery() {
                // Eleven columns. OR REPLACE means a row that conflicts with an existing key is
                // replaced by this one, for example carrying the new timestamp, instead of the
                // insert failing.
                return "INSERT OR REPLACE INTO `song_history`(`song_id`,`song_name`,`singer_name`,`uploader_name`,`song_path`,`lrc_path`,`timestamp`,`list_type`,`song_type`,`duration`,`source_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongInfo value) {
                if (value.songId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.songId);
                }
                if (value.songName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.songName);
                }
                if (value.singer == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.singer);
                }
                if (value.uploader == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.uploader);
                }
                if (value.songUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.songUrl);
                }
                if (value.lyricUrl == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.lyricUrl);
                }
                // Numeric fields have no null case and widen to long for bindLong.
                stmt.bindLong(7, value.timestamp);
                stmt.bindLong(8, value.index);
                stmt.bindLong(9, value.songType);
                stmt.bindLong(10, value.duration);
                if (value.sourceId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.sourceId);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SongInfo>(database) {
            @Override
            public String createQuery() {
                // Matches only on song_id, so every other field of the SongInfo passed in is
                // ignored.
                return "DELETE FROM `song_history` WHERE `song_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongInfo value) {
                // A null songId binds NULL, which equals nothing in SQL, so no row is deleted.
                if (value.songId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.songId);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SongInfo>(database) {
            @Override
            public String createQuery() {
                // Twelve parameters: the first eleven set every column and the twelfth picks the
                // row by song_id. OR REPLACE settles a key clash by dropping the conflicting row.
                return "UPDATE OR REPLACE `song_history` SET `song_id` = ?,`song_name` = ?,`singer_name` = ?,`uploader_name` = ?,`song_path` = ?,`lrc_path` = ?,`timestamp` = ?,`list_type` = ?,`song_type` = ?,`duration` = ?,`source_id` = ? WHERE `song_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongInfo value) {
                if (value.songId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.songId);
                }
                if (value.songName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.songName);
                }
                if (value.singer == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.singer);
                }
                if (value.uploader == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.uploader);
                }
                if (value.songUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.songUrl);
                }
                if (value.lyricUrl == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.lyricUrl);
                }
                stmt.bindLong(7, value.timestamp);
                stmt.bindLong(8, value.index);
                stmt.bindLong(9, value.songType);
                stmt.bindLong(10, value.duration);
                if (value.sourceId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.sourceId);
                }
                // Parameter 12 repeats songId, the same value bound to parameter 1, so this update
                // rewrites a row's other columns but never moves it to a different song_id.
                if (value.songId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.songId);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no parameters, so the shared statement is executed as is on every count
                // call.
                return "DELETE FROM song_history";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single parameter is bound on each call in deleteById.
                return "DELETE FROM song_history WHERE song_id=?";
            }
        };
    }

    @Override
    public long insert(SongInfo song) {
        // If the insert throws, the transaction ends without being marked successful and is rolled
        // back.
        this.database.beginTransaction();
        try {
            // This is the SQLite rowid of the new row and becomes the method's return value.
            long id = this.insertionAdapter.insertAndReturnId(song);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int count() {
        // Acquired before the transaction opens and released in finally after it ends, so the
        // shared statement goes back even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete reports the rows removed, for example 5 for a table of five
            // songs or 0 for an empty one, and that number is the method's result.
            int executeUpdateDelete = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteById(String id) {
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        this.database.beginTransaction();
        try {
            // A null id binds NULL. song_id=NULL is never true in SQL, so the call then deletes
            // nothing instead of throwing.
            if (id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, id);
            }
            // The affected-row count is dropped, so a caller cannot tell whether a row existed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public Maybe<List<SongInfo>> getByListType(int listType) {
        // listType is bound when the Maybe is built, so every later subscription queries the value
        // passed here. DESC puts the newest first: timestamps 100, 300, 200 come back as 300, 200,
        // 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM song_history WHERE list_type=? ORDER BY timestamp DESC", 1);
        _statement.bindLong(1, listType);
        return Maybe.fromCallable(new Callable<List<SongInfo>>() {
            @Override
            protected void finalize() {
                // The bound query returns to its pool only when this Callable is
                // garbage-collected.
                _statement.release();
            }

            @Override
            public List<SongInfo> call() throws Exception {
                // Runs on the subscribing thread, once per subscription.
                Cursor _cursor = SongHistoryDaoImpl.this.database.query(_statement);
                try {
                    // Indices are resolved by name, so a renamed column fails here with
                    // IllegalArgumentException before any data is read.
                    int _cursorIndexOfSongId = _cursor.getColumnIndexOrThrow("song_id");
                    int _cursorIndexOfSongName = _cursor.getColumnIndexOrThrow("song_name");
                    int _cursorIndexOfSingerName = _cursor.getColumnIndexOrThrow("singer_name");
                    int _cursorIndexOfUploaderName = _cursor.getColumnIndexOrThrow("uploader_name");
                    int _cursorIndexOfSongPath = _cursor.getColumnIndexOrThrow("song_path");
                    int _cursorIndexOfLrcPath = _cursor.getColumnIndexOrThrow("lrc_path");
                    int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
                    int _cursorIndexOfListType = _cursor.getColumnIndexOrThrow("list_type");
                    int _cursorIndexOfSongType = _cursor.getColumnIndexOrThrow("song_type");
                    int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("source_id");
                    // Never null: a list_type with no rows gives an empty list, which the Maybe
                    // emits instead of completing empty.
                    List<SongInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SongInfo _item = new SongInfo();
                        _item.songId = _cursor.getString(_cursorIndexOfSongId);
                        _item.songName = _cursor.getString(_cursorIndexOfSongName);
                        _item.singer = _cursor.getString(_cursorIndexOfSingerName);
                        _item.uploader = _cursor.getString(_cursorIndexOfUploaderName);
                        _item.songUrl = _cursor.getString(_cursorIndexOfSongPath);
                        _item.lyricUrl = _cursor.getString(_cursorIndexOfLrcPath);
                        // timestamp and duration are read as long, while the other numeric columns
                        // are read as int.
                        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        // list_type goes back into index, the same field insert writes it from.
                        _item.index = _cursor.getInt(_cursorIndexOfListType);
                        _item.songType = _cursor.getInt(_cursorIndexOfSongType);
                        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                        _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);

                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed on both the normal and the
                    // throwing path.
                    _cursor.close();
                }
            }
        });
    }
}
