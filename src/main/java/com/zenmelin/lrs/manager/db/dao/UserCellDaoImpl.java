/*
 * Persists RankMember rows in the app_user_cell_email table through the RoomDatabase passed to the
 * constructor. An insertion adapter maps six fields onto an INSERT OR REPLACE, and a deletion
 * adapter binds only user_id. insert, insertAll and delete each run one adapter call inside its
 * own transaction. The two lookups run on the caller's thread without Rx wrapping: getById returns
 * one member or null, and getByIds builds an IN list sized to its argument and returns every
 * matching row.
 */
package com.zenmelin.lrs.manager.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.zenmelin.lrs.manager.db.pojo.RankMember;

import java.util.ArrayList;
import java.util.List;

public class UserCellDaoImpl implements UserCellDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<RankMember> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<RankMember> deleteAdapter;

    public UserCellDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RankMember>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means re-inserting a member whose key already exists overwrites the
                // stored nickname, avatar and rank instead of failing.
                return "INSERT OR REPLACE INTO `app_user_cell_email`(`user_id`,`user_nickname`,`user_avatar`,`user_head_wear`,`user_bubble`,`family_rank`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RankMember value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.nickname == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.nickname);
                }
                if (value.avatar == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.avatar);
                }
                if (value.head == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.head);
                }
                if (value.chatBubbleId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.chatBubbleId);
                }
                stmt.bindLong(6, value.rank);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RankMember>(database) {
            @Override
            public String createQuery() {
                // Only user_id is matched and the member's other fields are ignored. A null id
                // deletes nothing, because NULL equals no value in SQL.
                return "DELETE FROM `app_user_cell_email` WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RankMember value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
    }

    @Override
    public void insert(RankMember userCell) {
        // A throw before setTransactionSuccessful makes endTransaction roll the insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(userCell);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<RankMember> users) {
        this.database.beginTransaction();
        try {
            // All members go in under one transaction, so a throw partway through rolls back the
            // whole list.
            this.insertionAdapter.insert(users);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(RankMember userCell) {
        this.database.beginTransaction();
        try {
            // handle runs the delete for this one member, and its affected-row count is not passed
            // back to the caller.
            this.deleteAdapter.handle(userCell);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public RankMember getById(String id) {
        RankMember _result;
        // LIMIT 1 stops at the first match, so at most one row is mapped. A null id binds NULL and
        // matches no row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app_user_cell_email WHERE user_id =? LIMIT 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Runs synchronously on the calling thread.
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("user_nickname");
            int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("user_avatar");
            int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("user_head_wear");
            int _cursorIndexOfChatBubbleId = _cursor.getColumnIndexOrThrow("user_bubble");
            int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("family_rank");
            // moveToFirst is false when no row matched, which makes the result null rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                _result = new RankMember();
                _result.id = _cursor.getString(_cursorIndexOfId);
                _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
                _result.head = _cursor.getString(_cursorIndexOfHead);
                _result.chatBubbleId = _cursor.getString(_cursorIndexOfChatBubbleId);
                _result.rank = _cursor.getInt(_cursorIndexOfRank);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the normal and the
            // throwing path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RankMember> getByIds(List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built to the exact argument count: for ids a, b, c the SQL ends IN(?,?,?)
        // and three arguments are bound, while an empty list gives IN() with none. ids must not be
        // null, since size is called on it.
        _stringBuilder.append("SELECT * FROM app_user_cell_email WHERE user_id IN(");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        int _argIndex = 1;
        // Arguments bind in list order starting at 1. A null entry binds NULL and matches nothing.
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("user_id");
            int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("user_nickname");
            int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("user_avatar");
            int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("user_head_wear");
            int _cursorIndexOfChatBubbleId = _cursor.getColumnIndexOrThrow("user_bubble");
            int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("family_rank");
            // There is no ORDER BY, so rows do not follow the order of ids. A duplicate id still
            // yields its row once, and ids with no row are simply absent.
            List<RankMember> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RankMember _item2 = new RankMember();
                _item2.id = _cursor.getString(_cursorIndexOfId);
                _item2.nickname = _cursor.getString(_cursorIndexOfNickname);
                _item2.avatar = _cursor.getString(_cursorIndexOfAvatar);
                _item2.head = _cursor.getString(_cursorIndexOfHead);
                _item2.chatBubbleId = _cursor.getString(_cursorIndexOfChatBubbleId);
                _item2.rank = _cursor.getInt(_cursorIndexOfRank);
                _result.add(_item2);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released only after the cursor has closed.
            _statement.release();
        }
    }
}
