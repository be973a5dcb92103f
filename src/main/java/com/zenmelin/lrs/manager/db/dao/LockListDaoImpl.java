/*
 * Reads and writes ActivityConfig rows in the room_lock_list table through the RoomDatabase handed
 * in by the caller. The constructor builds one insertion adapter that maps an entity's ten fields
 * onto the INSERT OR REPLACE parameters, and insertItems runs it over a whole list inside one
 * transaction. Each read method acquires its query up front and returns a Maybe. The Maybe's
 * Callable runs that query on subscription, walks the cursor and copies every column back into a
 * new ActivityConfig, using the same columns the insert writes.
 */
package com.zenmelin.lrs.manager.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zenmelin.lrs.manager.db.pojo.ActivityConfig;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LockListDaoImpl implements DynamicItemDao {
    private final RoomDatabase database;
    /**
     * Shared by every insertItems call: createQuery supplies the SQL and bind fills one row's
     * parameters from one entity.
     */
    private final EntityInsertionAdapter<ActivityConfig> insertionAdapter;

    public LockListDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ActivityConfig>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts with an existing key replaces the stored
                // one instead of making the insert fail.
                return "INSERT OR REPLACE INTO `room_lock_list`(`lock_id`,`lock_game_type`,`lock_num_type`,`lock_status`,`lock_open_msg`,`lock_start_time`,`lock_end_time`,`lock_repeat`,`low_level`,`high_level`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActivityConfig entity) {
                // Nullable String fields bind SQL NULL rather than throwing, and the readers below
                // get that NULL back as a null String.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                // The int fields widen to long for bindLong and have no null case.
                statement.bindLong(2, entity.gameType);
                statement.bindLong(3, entity.numType);
                statement.bindLong(4, entity.status);
                if (entity.openMsg == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.openMsg);
                }
                if (entity.startTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.startTime);
                }
                if (entity.endTime == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.endTime);
                }
                if (entity.repeatDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.repeatDate);
                }
                statement.bindLong(9, entity.lowLevel);
                statement.bindLong(10, entity.highLevel);
            }
        };
    }

    @Override
    public List<Long> insertItems(List<ActivityConfig> items) {
        // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this call.
        this.database.beginTransaction();
        try {
            // Holds one rowid per item in input order, so three items give a three-element list.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(items);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Maybe<List<ActivityConfig>> observeItems() {
        // Acquired once when observeItems is called, not once per subscription; with zero
        // arguments it carries only the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_lock_list", 0);
        return Maybe.fromCallable(new Callable<List<ActivityConfig>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<ActivityConfig> call() throws Exception {
                // Runs synchronously on whatever thread subscribes, because the Maybe applies no
                // scheduler of its own.
                Cursor _cursor = LockListDaoImpl.this.database.query(_statement);
                try {
                    // Column positions are looked up by name once per query, so the table's
                    // physical column order does not matter. A missing column throws
                    // IllegalArgumentException before any row is read.
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("lock_id");
                    int _cursorIndexOfGameType = _cursor.getColumnIndexOrThrow("lock_game_type");
                    int _cursorIndexOfNumType = _cursor.getColumnIndexOrThrow("lock_num_type");
                    int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("lock_status");
                    int _cursorIndexOfOpenMsg = _cursor.getColumnIndexOrThrow("lock_open_msg");
                    int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("lock_start_time");
                    int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("lock_end_time");
                    int _cursorIndexOfRepeatDate = _cursor.getColumnIndexOrThrow("lock_repeat");
                    int _cursorIndexOfLowLevel = _cursor.getColumnIndexOrThrow("low_level");
                    int _cursorIndexOfHighLevel = _cursor.getColumnIndexOrThrow("high_level");
                    // Sized to the row count. With no rows the empty list is still returned, so
                    // the Maybe emits a value and never completes empty.
                    List<ActivityConfig> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ActivityConfig _item = new ActivityConfig();
                        _item.id = _cursor.getString(_cursorIndexOfId);
                        _item.gameType = _cursor.getInt(_cursorIndexOfGameType);
                        _item.numType = _cursor.getInt(_cursorIndexOfNumType);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.openMsg = _cursor.getString(_cursorIndexOfOpenMsg);
                        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                        _item.repeatDate = _cursor.getString(_cursorIndexOfRepeatDate);
                        _item.lowLevel = _cursor.getInt(_cursorIndexOfLowLevel);
                        _item.highLevel = _cursor.getInt(_cursorIndexOfHighLevel);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or read
                    // throws; the query itself stays acquired.
                    _cursor.close();
                }
            }
        });
    }

    // Only the rows whose lock_status is -1.
    @Override
    public Maybe<List<ActivityConfig>> observeItemsCopy() {
        // The row mapping is the same as in observeItems and only the filter differs. A change to
        // the column set must therefore be made in both readers and in the insertion adapter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM room_lock_list WHERE lock_status=-1", 0);
        return Maybe.fromCallable(new Callable<List<ActivityConfig>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<ActivityConfig> call() throws Exception {
                Cursor _cursor = LockListDaoImpl.this.database.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("lock_id");
                    int _cursorIndexOfGameType = _cursor.getColumnIndexOrThrow("lock_game_type");
                    int _cursorIndexOfNumType = _cursor.getColumnIndexOrThrow("lock_num_type");
                    int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("lock_status");
                    int _cursorIndexOfOpenMsg = _cursor.getColumnIndexOrThrow("lock_open_msg");
                    int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("lock_start_time");
                    int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("lock_end_time");
                    int _cursorIndexOfRepeatDate = _cursor.getColumnIndexOrThrow("lock_repeat");
                    int _cursorIndexOfLowLevel = _cursor.getColumnIndexOrThrow("low_level");
                    int _cursorIndexOfHighLevel = _cursor.getColumnIndexOrThrow("high_level");
                    List<ActivityConfig> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ActivityConfig _item = new ActivityConfig();
                        _item.id = _cursor.getString(_cursorIndexOfId);
                        _item.gameType = _cursor.getInt(_cursorIndexOfGameType);
                        _item.numType = _cursor.getInt(_cursorIndexOfNumType);
                        _item.status = _cursor.getInt(_cursorIndexOfStatus);
                        _item.openMsg = _cursor.getString(_cursorIndexOfOpenMsg);
                        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                        _item.repeatDate = _cursor.getString(_cursorIndexOfRepeatDate);
                        _item.lowLevel = _cursor.getInt(_cursorIndexOfLowLevel);
                        _item.highLevel = _cursor.getInt(_cursorIndexOfHighLevel);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
