/*
 * Room's generated implementation of DBCenter, which connects the version-10 schema to the SQLite
 * open helper and hands out DAO objects. createOpenHelper wraps a RoomOpenHelper whose delegate
 * does three jobs: it builds all five entity tables on a new file, drops them for a destructive
 * rebuild, and, after creation or migration, checks each table on disk against its expected
 * columns. clearAllTables and createInvalidationTracker name the same five tables. Each DAO getter
 * builds its implementation once under a lock on this database and caches it in a volatile field.
 */
package com.zenmelin.lrs.manager.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.zenmelin.lrs.manager.db.dao.AppEmailDao;
import com.zenmelin.lrs.manager.db.dao.AppEmailDaoImpl;
import com.zenmelin.lrs.manager.db.dao.DynamicItemDao;
import com.zenmelin.lrs.manager.db.dao.LockListDaoImpl;
import com.zenmelin.lrs.manager.db.dao.PersonalDynamicDao;
import com.zenmelin.lrs.manager.db.dao.PersonalDynamicDaoImpl;
import com.zenmelin.lrs.manager.db.dao.SongHistoryDao;
import com.zenmelin.lrs.manager.db.dao.SongHistoryDaoImpl;
import com.zenmelin.lrs.manager.db.dao.UserCellDao;
import com.zenmelin.lrs.manager.db.dao.UserCellDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room.databaseBuilder in DBCenter.getInstance creates this class by reflection, since DBCenter
 * itself is abstract.
 */
public class DBCenter_Impl extends DBCenter {
  /**
   * These cached DAO instances stay null until their getter first runs. They are volatile so the
   * unlocked first read in each getter sees a fully constructed object.
   */
  private volatile AppEmailDao _appEmailDao;

  private volatile DynamicItemDao _roomLockDao;

  private volatile UserCellDao _userCellDao;

  private volatile PersonalDynamicDao _personalDynamicDao;

  private volatile SongHistoryDao _songHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the version recorded for a fresh file. The two strings passed after the delegate are
    // the identity hash and a legacy hash, and the first must equal the value createAllTables
    // writes into room_master_table, because RoomOpenHelper reads the stored hash on open and
    // throws if it matches neither.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // createAllTables builds a brand-new file directly in its version-10 shape, so no migration
      // runs on it. Each CREATE must yield exactly what validateMigration expects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_email` (`email_id` TEXT NOT NULL, `email_type` INTEGER NOT NULL, `email_title` TEXT, `email_content` TEXT, `email_timestamp` INTEGER NOT NULL, `email_expired` INTEGER NOT NULL, `email_delete_type` INTEGER NOT NULL, `email_read` INTEGER NOT NULL, `email_received` INTEGER NOT NULL, `email_extra` TEXT, PRIMARY KEY(`email_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_lock_list` (`lock_id` TEXT NOT NULL, `lock_game_type` INTEGER NOT NULL, `lock_num_type` INTEGER NOT NULL, `lock_status` INTEGER NOT NULL, `lock_open_msg` TEXT, `lock_start_time` TEXT, `lock_end_time` TEXT, `lock_repeat` TEXT, `low_level` INTEGER NOT NULL, `high_level` INTEGER NOT NULL, PRIMARY KEY(`lock_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_user_cell_email` (`user_id` TEXT NOT NULL, `user_nickname` TEXT, `user_avatar` TEXT, `user_head_wear` TEXT, `user_bubble` TEXT, `family_rank` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // This column order differs from the migration SQL, which does no harm because
        // validateMigration keys columns by name in a map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `personal_dynamic` (`id` TEXT NOT NULL, `user_id` TEXT, `dynamic_content` TEXT, `dynamic_timestamp` INTEGER NOT NULL, `send_server` INTEGER NOT NULL, `path_extra` TEXT, `finished` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_history` (`song_id` TEXT NOT NULL, `song_name` TEXT, `singer_name` TEXT, `uploader_name` TEXT, `song_path` TEXT, `lrc_path` TEXT, `timestamp` INTEGER NOT NULL, `list_type` INTEGER NOT NULL, `song_type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `source_id` TEXT, PRIMARY KEY(`song_id`))");
        // room_master_table holds one row under a fixed id; INSERT OR REPLACE overwrites that row
        // instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"88ddd301050c23eae1be162dc1e033d5\")");
      }

      // dropAllTables drops every entity table. Its list must cover the same tables that
      // createAllTables creates.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop run even on a file where some of these tables were never
        // created.
        _db.execSQL("DROP TABLE IF EXISTS `app_email`");
        _db.execSQL("DROP TABLE IF EXISTS `room_lock_list`");
        _db.execSQL("DROP TABLE IF EXISTS `app_user_cell_email`");
        _db.execSQL("DROP TABLE IF EXISTS `personal_dynamic`");
        _db.execSQL("DROP TABLE IF EXISTS `song_history`");
      }

      // onCreate forwards to each registered callback's onCreate. The list may be null when no callbacks were
      // added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so that the tracker setup and callbacks below run with
        // RoomDatabase already holding this connection.
        mDatabase = _db;
        // The invalidation tracker is set up on this connection before any callback's onOpen runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // validateMigration compares each table on disk with the expected shape after creation or migration. On any
      // mismatch it throws IllegalStateException naming the table and showing both shapes.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes a name, a type, a NOT NULL flag and a primary-key position;
        // 1 marks the first key column and 0 a column outside the key. The capacity of 10 equals
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsAppEmail = new HashMap<String, TableInfo.Column>(10);
        _columnsAppEmail.put("email_id", new TableInfo.Column("email_id", "TEXT", true, 1));
        _columnsAppEmail.put("email_type", new TableInfo.Column("email_type", "INTEGER", true, 0));
        _columnsAppEmail.put("email_title", new TableInfo.Column("email_title", "TEXT", false, 0));
        _columnsAppEmail.put("email_content", new TableInfo.Column("email_content", "TEXT", false, 0));
        _columnsAppEmail.put("email_timestamp", new TableInfo.Column("email_timestamp", "INTEGER", true, 0));
        _columnsAppEmail.put("email_expired", new TableInfo.Column("email_expired", "INTEGER", true, 0));
        _columnsAppEmail.put("email_delete_type", new TableInfo.Column("email_delete_type", "INTEGER", true, 0));
        _columnsAppEmail.put("email_read", new TableInfo.Column("email_read", "INTEGER", true, 0));
        _columnsAppEmail.put("email_received", new TableInfo.Column("email_received", "INTEGER", true, 0));
        _columnsAppEmail.put("email_extra", new TableInfo.Column("email_extra", "TEXT", false, 0));
        // No foreign keys or indices are expected, so empty sets take part in the comparison; an
        // index present on disk would make it fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppEmail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppEmail = new TableInfo("app_email", _columnsAppEmail, _foreignKeysAppEmail, _indicesAppEmail);
        // read reports the table as it actually exists in the file, whether it came from createAllTables or from
        // migrations.
        final TableInfo _existingAppEmail = TableInfo.read(_db, "app_email");
        // Validation stops at the first table that differs, so the tables after it are not checked
        // in that run.
        if (! _infoAppEmail.equals(_existingAppEmail)) {
          throw new IllegalStateException("Migration didn't properly handle app_email(com.zenmelin.lrs.manager.db.pojo.AppEmail).\n"
                  + " Expected:\n" + _infoAppEmail + "\n"
                  + " Found:\n" + _existingAppEmail);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomLockList = new HashMap<String, TableInfo.Column>(10);
        _columnsRoomLockList.put("lock_id", new TableInfo.Column("lock_id", "TEXT", true, 1));
        _columnsRoomLockList.put("lock_game_type", new TableInfo.Column("lock_game_type", "INTEGER", true, 0));
        _columnsRoomLockList.put("lock_num_type", new TableInfo.Column("lock_num_type", "INTEGER", true, 0));
        _columnsRoomLockList.put("lock_status", new TableInfo.Column("lock_status", "INTEGER", true, 0));
        _columnsRoomLockList.put("lock_open_msg", new TableInfo.Column("lock_open_msg", "TEXT", false, 0));
        _columnsRoomLockList.put("lock_start_time", new TableInfo.Column("lock_start_time", "TEXT", false, 0));
        _columnsRoomLockList.put("lock_end_time", new TableInfo.Column("lock_end_time", "TEXT", false, 0));
        _columnsRoomLockList.put("lock_repeat", new TableInfo.Column("lock_repeat", "TEXT", false, 0));
        // Both level columns are expected to be NOT NULL, which is what the third argument true
        // means; the nullable INTEGER columns that AddLockLevelColumns.migrate adds would not
        // match.
        _columnsRoomLockList.put("low_level", new TableInfo.Column("low_level", "INTEGER", true, 0));
        _columnsRoomLockList.put("high_level", new TableInfo.Column("high_level", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomLockList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomLockList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomLockList = new TableInfo("room_lock_list", _columnsRoomLockList, _foreignKeysRoomLockList, _indicesRoomLockList);
        final TableInfo _existingRoomLockList = TableInfo.read(_db, "room_lock_list");
        // For example, a file whose room_lock_list lacks high_level fails here and throws before
        // any DAO touches the table.
        if (! _infoRoomLockList.equals(_existingRoomLockList)) {
          throw new IllegalStateException("Migration didn't properly handle room_lock_list(com.zenmelin.lrs.manager.db.pojo.RoomLock).\n"
                  + " Expected:\n" + _infoRoomLockList + "\n"
                  + " Found:\n" + _existingRoomLockList);
        }
        final HashMap<String, TableInfo.Column> _columnsAppUserCellEmail = new HashMap<String, TableInfo.Column>(6);
        _columnsAppUserCellEmail.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        _columnsAppUserCellEmail.put("user_nickname", new TableInfo.Column("user_nickname", "TEXT", false, 0));
        _columnsAppUserCellEmail.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", false, 0));
        _columnsAppUserCellEmail.put("user_head_wear", new TableInfo.Column("user_head_wear", "TEXT", false, 0));
        _columnsAppUserCellEmail.put("user_bubble", new TableInfo.Column("user_bubble", "TEXT", false, 0));
        _columnsAppUserCellEmail.put("family_rank", new TableInfo.Column("family_rank", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUserCellEmail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUserCellEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUserCellEmail = new TableInfo("app_user_cell_email", _columnsAppUserCellEmail, _foreignKeysAppUserCellEmail, _indicesAppUserCellEmail);
        final TableInfo _existingAppUserCellEmail = TableInfo.read(_db, "app_user_cell_email");
        if (! _infoAppUserCellEmail.equals(_existingAppUserCellEmail)) {
          throw new IllegalStateException("Migration didn't properly handle app_user_cell_email(com.zenmelin.lrs.manager.db.pojo.UserCell).\n"
                  + " Expected:\n" + _infoAppUserCellEmail + "\n"
                  + " Found:\n" + _existingAppUserCellEmail);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalDynamic = new HashMap<String, TableInfo.Column>(9);
        _columnsPersonalDynamic.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPersonalDynamic.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsPersonalDynamic.put("dynamic_content", new TableInfo.Column("dynamic_content", "TEXT", false, 0));
        _columnsPersonalDynamic.put("dynamic_timestamp", new TableInfo.Column("dynamic_timestamp", "INTEGER", true, 0));
        _columnsPersonalDynamic.put("send_server", new TableInfo.Column("send_server", "INTEGER", true, 0));
        _columnsPersonalDynamic.put("path_extra", new TableInfo.Column("path_extra", "TEXT", false, 0));
        _columnsPersonalDynamic.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0));
        _columnsPersonalDynamic.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsPersonalDynamic.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalDynamic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonalDynamic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonalDynamic = new TableInfo("personal_dynamic", _columnsPersonalDynamic, _foreignKeysPersonalDynamic, _indicesPersonalDynamic);
        final TableInfo _existingPersonalDynamic = TableInfo.read(_db, "personal_dynamic");
        if (! _infoPersonalDynamic.equals(_existingPersonalDynamic)) {
          throw new IllegalStateException("Migration didn't properly handle personal_dynamic(com.zenmelin.lrs.manager.db.pojo.PersonalDynamic).\n"
                  + " Expected:\n" + _infoPersonalDynamic + "\n"
                  + " Found:\n" + _existingPersonalDynamic);
        }
        // song_history has 11 columns with song_id as its only key column; every INTEGER column is
        // expected to be NOT NULL, as the 9→10 SQL creates them.
        final HashMap<String, TableInfo.Column> _columnsSongHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsSongHistory.put("song_id", new TableInfo.Column("song_id", "TEXT", true, 1));
        _columnsSongHistory.put("song_name", new TableInfo.Column("song_name", "TEXT", false, 0));
        _columnsSongHistory.put("singer_name", new TableInfo.Column("singer_name", "TEXT", false, 0));
        _columnsSongHistory.put("uploader_name", new TableInfo.Column("uploader_name", "TEXT", false, 0));
        _columnsSongHistory.put("song_path", new TableInfo.Column("song_path", "TEXT", false, 0));
        _columnsSongHistory.put("lrc_path", new TableInfo.Column("lrc_path", "TEXT", false, 0));
        _columnsSongHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsSongHistory.put("list_type", new TableInfo.Column("list_type", "INTEGER", true, 0));
        _columnsSongHistory.put("song_type", new TableInfo.Column("song_type", "INTEGER", true, 0));
        _columnsSongHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsSongHistory.put("source_id", new TableInfo.Column("source_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongHistory = new TableInfo("song_history", _columnsSongHistory, _foreignKeysSongHistory, _indicesSongHistory);
        final TableInfo _existingSongHistory = TableInfo.read(_db, "song_history");
        if (! _infoSongHistory.equals(_existingSongHistory)) {
          throw new IllegalStateException("Migration didn't properly handle song_history(com.zenmelin.lrs.module.game.live.musicconsole.Song).\n"
                  + " Expected:\n" + _infoSongHistory + "\n"
                  + " Found:\n" + _existingSongHistory);
        }
      }
    }, "88ddd301050c23eae1be162dc1e033d5", "2a12f618f3b219c7a77325220d262958");
    // The helper factory taken from the builder configuration creates the real SQLite helper with
    // the RoomOpenHelper as its callback, so create, upgrade and open events reach the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Tables observed for change notifications. A new entity table must be added here as well as in
   * createAllTables, dropAllTables, validateMigration and clearAllTables.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless main-thread queries were allowed on
    // the builder, which DBCenter.getInstance does not do.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction. setTransactionSuccessful is reached only if every
      // statement succeeds, and endTransaction in finally then commits or rolls back, so the
      // tables are either all cleared or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_email`");
      _db.execSQL("DELETE FROM `room_lock_list`");
      _db.execSQL("DELETE FROM `app_user_cell_email`");
      _db.execSQL("DELETE FROM `personal_dynamic`");
      _db.execSQL("DELETE FROM `song_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to any of these five tables are reported to observers registered on the tracker; each
    // name must match its table name exactly.
    return new InvalidationTracker(this, "app_email","room_lock_list","app_user_cell_email","personal_dynamic","song_history");
  }

  @Override
  public AppEmailDao getEmailDao() {
    // Double-checked lazy creation: the unlocked read returns the cached DAO quickly, and the
    // synchronized block builds at most one AppEmailDaoImpl per database object. All five getters
    // lock on this same object.
    if (_appEmailDao != null) {
      return _appEmailDao;
    } else {
      synchronized(this) {
        if(_appEmailDao == null) {
          _appEmailDao = new AppEmailDaoImpl(this);
        }
        return _appEmailDao;
      }
    }
  }

  @Override
  public DynamicItemDao getRoomLockDao() {
    if (_roomLockDao != null) {
      return _roomLockDao;
    } else {
      synchronized(this) {
        if(_roomLockDao == null) {
          _roomLockDao = new LockListDaoImpl(this);
        }
        return _roomLockDao;
      }
    }
  }

  @Override
  public UserCellDao getSongHistoryDao() {
    if (_userCellDao != null) {
      return _userCellDao;
    } else {
      synchronized(this) {
        if(_userCellDao == null) {
          _userCellDao = new UserCellDaoImpl(this);
        }
        return _userCellDao;
      }
    }
  }

  @Override
  public PersonalDynamicDao getPersonalDynamicDao() {
    if (_personalDynamicDao != null) {
      return _personalDynamicDao;
    } else {
      synchronized(this) {
        if(_personalDynamicDao == null) {
          _personalDynamicDao = new PersonalDynamicDaoImpl(this);
        }
        return _personalDynamicDao;
      }
    }
  }

  @Override
  public SongHistoryDao getUserCellDao() {
    if (_songHistoryDao != null) {
      return _songHistoryDao;
    } else {
      synchronized(this) {
        if(_songHistoryDao == null) {
          _songHistoryDao = new SongHistoryDaoImpl(this);
        }
        return _songHistoryDao;
      }
    }
  }
}
