/*
 * Stores UserProfile objects in the personal_dynamic table through Room's RoomDatabase. Insert and
 * delete use adapters built in the constructor, each inside its own transaction. Three lookups run
 * synchronously on the calling thread and return one UserProfile or null. getAllByServer returns a
 * Maybe that queries on subscription. Columns pair with fields by position, not name: name fills
 * id, id fills user_id, sign dynamic_content, lastActive dynamic_timestamp, online send_server,
 * remark path_extra and muted finished. Every reader must map columns the same way the binders
 * write them.
 */
package com.zenmelin.lrs.manager.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zenmelin.lrs.manager.db.pojo.UserProfile;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PersonalDynamicDaoImpl implements PersonalDynamicDao {
  /**
   * Single database handle used by every adapter and query here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserProfile;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserProfile;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserProfile;

  public PersonalDynamicDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes an insert that clashes with a stored row's unique key throw instead of
    // replacing it. The transaction in insert then rolls back, and nothing is written.
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `personal_dynamic`(`id`,`user_id`,`dynamic_content`,`dynamic_timestamp`,`send_server`,`path_extra`,`finished`,`avatar`,`nickname`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        // name is bound to placeholder 1, the id column, which is also the key the delete adapter
        // matches on.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.sign == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sign);
        }
        stmt.bindLong(4, value.lastActive);
        final int _tmp;
        // online is stored in send_server as 1 or 0. The server lookups compare send_server with
        // an int, so a profile saved with online true is found with sendServer 1.
        _tmp = value.online ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.remark == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.remark);
        }
        final int _tmp_1;
        // muted is stored in finished as 1 or 0. getUnfinishedByUser matches its finished argument
        // against this column, e.g. 0 finds rows saved with muted false.
        _tmp_1 = value.muted ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.avatar == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.avatar);
        }
        if (value.nickname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nickname);
        }
      }
    };
    // Deletes the row whose id column equals name. A null name binds NULL, which matches no row,
    // so delete returns 0.
    this.__deletionAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `personal_dynamic` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
      }
    };
    // Rewrites all nine columns of the row whose id equals name. Placeholder 10 repeats name as
    // the WHERE key.
    this.__updateAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `personal_dynamic` SET `id` = ?,`user_id` = ?,`dynamic_content` = ?,`dynamic_timestamp` = ?,`send_server` = ?,`path_extra` = ?,`finished` = ?,`avatar` = ?,`nickname` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.sign == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sign);
        }
        stmt.bindLong(4, value.lastActive);
        final int _tmp;
        _tmp = value.online ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.remark == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.remark);
        }
        final int _tmp_1;
        _tmp_1 = value.muted ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.avatar == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.avatar);
        }
        if (value.nickname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nickname);
        }
        // The key placeholder comes from the same name as placeholder 1, so the row keeps its id.
        if (value.name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.name);
        }
      }
    };
  }

  @Override
  public void insert(final UserProfile user) {
    // If the insert throws, for example on an OR ABORT key clash, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfile.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final UserProfile user) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed: 0 when no row has that id.
      _total +=__deletionAdapterOfUserProfile.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserProfile getLatestByUser(final String myId) {
    // Picks the highest dynamic_timestamp: with rows at 5 and 9, the row at 9 is returned. A null
    // myId binds NULL, and user_id = NULL is never true, so the result is null.
    final String _sql = "SELECT * FROM personal_dynamic WHERE user_id=? ORDER BY dynamic_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (myId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myId);
    }
    // The statement is used only once, so the finally block closes the cursor and releases the
    // statement whether mapping succeeds or throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a table that lacks any of these
      // nine columns fails here rather than yielding partial objects.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("dynamic_content");
      final int _cursorIndexOfLastActive = _cursor.getColumnIndexOrThrow("dynamic_timestamp");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("send_server");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("path_extra");
      final int _cursorIndexOfMuted = _cursor.getColumnIndexOrThrow("finished");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final UserProfile _result;
      // No matching row gives null, which callers must check.
      if(_cursor.moveToFirst()) {
        _result = new UserProfile();
        final String _tmpName;
        // The id column goes back into name, matching the insert binding.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.name = _tmpName;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _result.sign = _tmpSign;
        final long _tmpLastActive;
        _tmpLastActive = _cursor.getLong(_cursorIndexOfLastActive);
        _result.lastActive = _tmpLastActive;
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        // Any nonzero stored value becomes true.
        _tmpOnline = _tmp != 0;
        _result.online = _tmpOnline;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.remark = _tmpRemark;
        final boolean _tmpMuted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp_1 != 0;
        _result.muted = _tmpMuted;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.avatar = _tmpAvatar;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.nickname = _tmpNickname;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserProfile getLatestByServer(final String myId, final int sendServer) {
    final String _sql = "SELECT * FROM personal_dynamic WHERE send_server=? AND user_id =? ORDER BY dynamic_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sendServer fills placeholder 1 and myId placeholder 2, the order in which they appear in the
    // SQL text.
    _statement.bindLong(_argIndex, sendServer);
    _argIndex = 2;
    if (myId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("dynamic_content");
      final int _cursorIndexOfLastActive = _cursor.getColumnIndexOrThrow("dynamic_timestamp");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("send_server");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("path_extra");
      final int _cursorIndexOfMuted = _cursor.getColumnIndexOrThrow("finished");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final UserProfile _result;
      if(_cursor.moveToFirst()) {
        _result = new UserProfile();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.name = _tmpName;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _result.sign = _tmpSign;
        final long _tmpLastActive;
        _tmpLastActive = _cursor.getLong(_cursorIndexOfLastActive);
        _result.lastActive = _tmpLastActive;
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp != 0;
        _result.online = _tmpOnline;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.remark = _tmpRemark;
        final boolean _tmpMuted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp_1 != 0;
        _result.muted = _tmpMuted;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.avatar = _tmpAvatar;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.nickname = _tmpNickname;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<UserProfile>> getAllByServer(final String myId, final int sendServer) {
    final String _sql = "SELECT * FROM personal_dynamic WHERE send_server=? AND user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sendServer);
    _argIndex = 2;
    if (myId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myId);
    }
    // The query runs only on subscription. The list is never null, so the Maybe emits a list,
    // which is empty when no row matches.
    return Maybe.fromCallable(new Callable<List<UserProfile>>() {
      @Override
      public List<UserProfile> call() throws Exception {
          final Cursor _cursor = __db.query(_statement);
          try {
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("dynamic_content");
            final int _cursorIndexOfLastActive = _cursor.getColumnIndexOrThrow("dynamic_timestamp");
            final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("send_server");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("path_extra");
            final int _cursorIndexOfMuted = _cursor.getColumnIndexOrThrow("finished");
            final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
            final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
            // Presized from the cursor's row count. Each row becomes a new UserProfile mapped
            // exactly as in the single-row lookups.
            final List<UserProfile> _result = new ArrayList<UserProfile>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserProfile _item;
              _item = new UserProfile();
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.name = _tmpName;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.id = _tmpId;
              final String _tmpSign;
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
              _item.sign = _tmpSign;
              final long _tmpLastActive;
              _tmpLastActive = _cursor.getLong(_cursorIndexOfLastActive);
              _item.lastActive = _tmpLastActive;
              final boolean _tmpOnline;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOnline);
              _tmpOnline = _tmp != 0;
              _item.online = _tmpOnline;
              final String _tmpRemark;
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              _item.remark = _tmpRemark;
              final boolean _tmpMuted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfMuted);
              _tmpMuted = _tmp_1 != 0;
              _item.muted = _tmpMuted;
              final String _tmpAvatar;
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              _item.avatar = _tmpAvatar;
              final String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              _item.nickname = _tmpNickname;
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
      }

      // The release waits for garbage collection because each subscription calls call() again on
      // the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserProfile getUnfinishedByUser(final String myId, final int finished) {
    final String _sql = "SELECT * FROM personal_dynamic WHERE finished=? AND user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The finished argument is compared with the column that holds muted as 1 or 0, and myId fills
    // placeholder 2.
    _statement.bindLong(_argIndex, finished);
    _argIndex = 2;
    if (myId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("dynamic_content");
      final int _cursorIndexOfLastActive = _cursor.getColumnIndexOrThrow("dynamic_timestamp");
      final int _cursorIndexOfOnline = _cursor.getColumnIndexOrThrow("send_server");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("path_extra");
      final int _cursorIndexOfMuted = _cursor.getColumnIndexOrThrow("finished");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final UserProfile _result;
      if(_cursor.moveToFirst()) {
        _result = new UserProfile();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.name = _tmpName;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        _result.sign = _tmpSign;
        final long _tmpLastActive;
        _tmpLastActive = _cursor.getLong(_cursorIndexOfLastActive);
        _result.lastActive = _tmpLastActive;
        final boolean _tmpOnline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp != 0;
        _result.online = _tmpOnline;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.remark = _tmpRemark;
        final boolean _tmpMuted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp_1 != 0;
        _result.muted = _tmpMuted;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.avatar = _tmpAvatar;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.nickname = _tmpNickname;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once, so it is released here together with the cursor.
      _statement.release();
    }
  }
}
