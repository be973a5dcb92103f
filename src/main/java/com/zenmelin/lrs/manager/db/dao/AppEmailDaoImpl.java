/*
 * Persists AppEmail objects in the app_email table through Room's RoomDatabase. The constructor
 * builds three statement adapters (insert, delete, update) that bind an AppEmail's fields to
 * column placeholders. Each write method wraps one adapter call in a transaction on the shared
 * __db. Reads return RxJava types: getRecentEmails queries when subscribed, and countUnread
 * re-runs whenever Room reports that app_email changed. Fields are paired with columns by
 * position, not by name: sender, count, starred and content go to email_content,
 * email_delete_type, email_received and email_extra.
 */
package com.zenmelin.lrs.manager.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.zenmelin.lrs.manager.db.pojo.AppEmail;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AppEmailDaoImpl implements AppEmailDao {
  /**
   * Single database handle shared by all adapters and queries; the transactions opened on it cover
   * the adapter calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppEmail;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAppEmail;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAppEmail;

  public AppEmailDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a new row that clashes with a stored row's unique key is written over that
    // row instead of raising an error, so re-inserting an email with a known email_id overwrites
    // it.
    this.__insertionAdapterOfAppEmail = new EntityInsertionAdapter<AppEmail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_email`(`email_id`,`email_type`,`email_title`,`email_content`,`email_timestamp`,`email_expired`,`email_delete_type`,`email_read`,`email_received`,`email_extra`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEmail value) {
        // Placeholders 1 to 10 follow the column order in the INSERT text, so reordering columns
        // means reordering these binds. Null strings must go through bindNull.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.type);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.sender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sender);
        }
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.expireTime);
        stmt.bindLong(7, value.count);
        final int _tmp;
        // Booleans are stored as 1 or 0. getRecentEmails reads them back as true for any nonzero
        // value.
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.starred ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.content == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.content);
        }
      }
    };
    // Deletion matches on email_id only, and the other fields are ignored. A null id binds NULL,
    // and email_id = NULL matches no row, so that item adds 0 to the total.
    this.__deletionAdapterOfAppEmail = new EntityDeletionOrUpdateAdapter<AppEmail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_email` WHERE `email_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEmail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfAppEmail = new EntityDeletionOrUpdateAdapter<AppEmail>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all ten columns of the row whose email_id equals placeholder 11. OR REPLACE
        // lets the new values displace another row they collide with on a unique key.
        return "UPDATE OR REPLACE `app_email` SET `email_id` = ?,`email_type` = ?,`email_title` = ?,`email_content` = ?,`email_timestamp` = ?,`email_expired` = ?,`email_delete_type` = ?,`email_read` = ?,`email_received` = ?,`email_extra` = ? WHERE `email_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEmail value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.type);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.sender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sender);
        }
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.expireTime);
        stmt.bindLong(7, value.count);
        final int _tmp;
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.starred ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.content == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.content);
        }
        // Placeholder 11 is the WHERE key. It comes from the same value.id as placeholder 1, so an
        // update never moves a row to a new key.
        if (value.id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.id);
        }
      }
    };
  }

  @Override
  public void insert(final List<AppEmail> events) {
    // The batch is all-or-nothing. If any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppEmail.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AppEmail... appEmails) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppEmail.insert(appEmails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final AppEmail... appEmails) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per item and sums the affected rows. For example,
      // deleting three emails when one is not stored returns 2. The finally block ends (commits)
      // the transaction before the value reaches the caller.
      _total +=__deletionAdapterOfAppEmail.handleMultiple(appEmails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<AppEmail> emails) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfAppEmail.handleMultiple(emails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AppEmail... appEmails) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Items whose id matches no stored row add 0, so the total counts only rows actually
      // rewritten.
      _total +=__updateAdapterOfAppEmail.handleMultiple(appEmails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<AppEmail> emails) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfAppEmail.handleMultiple(emails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<AppEmail>> getRecentEmails(final long effectTime) {
    // Keeps emails whose email_expired is at or after effectTime. With effectTime 1000, a row
    // expiring at 1000 is kept and one at 999 is dropped. Results are ordered newest
    // email_timestamp first.
    final String _sql = "SELECT * FROM app_email WHERE email_expired >=? ORDER BY email_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, effectTime);
    return Maybe.fromCallable(new Callable<List<AppEmail>>() {
      @Override
      public List<AppEmail> call() throws Exception {
          final Cursor _cursor = __db.query(_statement);
          try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("email_id");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("email_type");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("email_title");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("email_content");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("email_timestamp");
            final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("email_expired");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("email_delete_type");
            final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("email_read");
            final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("email_received");
            final int _cursorIndexOfContent_1 = _cursor.getColumnIndexOrThrow("email_extra");
            // The list is presized from the row count. It is never null, so the Maybe always emits
            // a list, which is empty when nothing matches, rather than completing without a value.
            final List<AppEmail> _result = new ArrayList<AppEmail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AppEmail _item;
              _item = new AppEmail();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.id = _tmpId;
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _item.type = _tmpType;
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.title = _tmpTitle;
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              // The email_content column is read into sender, mirroring the insert binding. Read
              // and write mappings must be changed together.
              _item.sender = _tmpContent;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              _item.createTime = _tmpCreateTime;
              final long _tmpExpireTime;
              _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
              _item.expireTime = _tmpExpireTime;
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _item.count = _tmpCount;
              final boolean _tmpRead;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfRead);
              // Any nonzero stored integer becomes true, e.g. 1 or 2.
              _tmpRead = _tmp != 0;
              _item.read = _tmpRead;
              final boolean _tmpStarred;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStarred);
              _tmpStarred = _tmp_1 != 0;
              _item.starred = _tmpStarred;
              final String _tmpContent_1;
              _tmpContent_1 = _cursor.getString(_cursorIndexOfContent_1);
              _item.content = _tmpContent_1;
              _result.add(_item);
            }
            return _result;
          } finally {
            _cursor.close();
          }
      }

      // The statement is released only when this callable is garbage-collected, not at the end of
      // call(). Each subscription reuses the bound statement, and releasing it after the first run
      // would break later ones.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> countUnread(final long effectTime) {
    // count(*) with no GROUP BY always yields exactly one row. It counts rows with email_read 0
    // and email_expired at or after effectTime.
    final String _sql = "SELECT count(*) FROM app_email WHERE email_read=0 AND email_expired >=? LIMIT 60";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, effectTime);
    // The Flowable runs the count at subscription and again each time Room marks app_email
    // invalidated, so writes made through this DAO push a fresh count to subscribers.
    return RxRoom.createFlowable(__db, new String[]{"app_email"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
          final Cursor _cursor = __db.query(_statement);
          try {
            final Integer _result;
            // The null result covers a missing row or a NULL first column, neither of which a
            // count(*) row produces.
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
          }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
