/*
 * Builds one shared Room database for the app, opens it on the file named by ImDatabaseName, and
 * hands it out to callers. The nested Migration subclasses use raw SQL to move an older file's
 * schema toward version 10. getInstance creates the database lazily under a class lock and
 * registers those migrations in version order. It also enables fallbackToDestructiveMigration, so
 * Room rebuilds the tables whenever no registered chain of steps reaches the target version. The
 * abstract DAO getters are filled in by the generated subclass, which caches one DAO per getter.
 */
package com.zenmelin.lrs.manager.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.db.util.ImDatabaseName;
import com.zenmelin.lrs.manager.db.dao.AppEmailDao;
import com.zenmelin.lrs.manager.db.dao.DynamicItemDao;
import com.zenmelin.lrs.manager.db.dao.PersonalDynamicDao;
import com.zenmelin.lrs.manager.db.dao.SongHistoryDao;
import com.zenmelin.lrs.manager.db.dao.UserCellDao;

/**
 * Abstract so Room can supply the generated subclass: Room.databaseBuilder finds DBCenter_Impl by
 * adding the _Impl suffix to this class's name.
 */
public abstract class DBCenter extends RoomDatabase {

    /**
     * Volatile so a thread reading it outside the lock sees a fully built database, never a partly
     * constructed one.
     */
    private static volatile DBCenter instance;

    public static DBCenter getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (DBCenter.class) {
                if (instance == null) {
                    try {
                        // Room chains the registered steps by start and end version; for example,
                        // a file at version 2 runs CreateRoomLockList, DropAgoraTables and
                        // CreateUserCellEmail in that order to reach 5. A file at a version with
                        // no step leading onward, such as 5 or 7, has no path to 10, so
                        // fallbackToDestructiveMigration drops and recreates every table and the
                        // stored rows are lost.
                        instance = Room.databaseBuilder(AppController.getContext(), DBCenter.class, ImDatabaseName.getDatabaseFileName())
                                .addMigrations(
                                        CreateAppEmail.create(),
                                        CreateRoomLockList.create(),
                                        DropAgoraTables.create(),
                                        CreateUserCellEmail.create(),
                                        CreatePersonalDynamic.create(),
                                        AddLockLevelColumns.create(),
                                        Migration9To10.create())
                                .fallbackToDestructiveMigration()
                                .build();
                    } catch (Exception e) {
                        // A failed build is only printed: instance stays null, this caller
                        // receives null, and the next call tries the build again.
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    public abstract AppEmailDao getEmailDao();

    public abstract DynamicItemDao getRoomLockDao();

    public abstract UserCellDao getSongHistoryDao();

    public abstract PersonalDynamicDao getPersonalDynamicDao();

    public abstract SongHistoryDao getUserCellDao();

    /**
     * Creates app_email for a version-1 file; IF NOT EXISTS makes the step harmless when the table
     * is already there.
     */
    private static class CreateAppEmail extends Migration {

        public static CreateAppEmail create(){
            return new CreateAppEmail();
        }

        public CreateAppEmail() {
            // The Migration arguments are start and end version, so this step applies when
            // upgrading from 1 to 2.
            super(1, 2);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // When the database is not open, no SQL runs and the step does nothing, the same as in
            // every migration below.
            if (database.isOpen()) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_email` " +
                        "(`email_id` TEXT NOT NULL, " +
                        "`email_type` INTEGER NOT NULL, " +
                        "`email_title` TEXT, " +
                        "`email_content` TEXT, " +
                        "`email_timestamp` INTEGER NOT NULL, " +
                        "`email_expired` INTEGER NOT NULL, " +
                        "`email_delete_type` INTEGER NOT NULL, " +
                        "`email_read` INTEGER NOT NULL, " +
                        "`email_received` INTEGER NOT NULL, " +
                        "`email_extra` TEXT, " +
                        "PRIMARY KEY(`email_id`))");
            }
        }
    }

    /**
     * Creates room_lock_list at 2→3 without low_level or high_level, which the version-10 shape in
     * DBCenter_Impl expects as NOT NULL columns.
     */
    private static class CreateRoomLockList extends Migration {

        public static CreateRoomLockList create(){
            return new CreateRoomLockList();
        }

        public CreateRoomLockList() {
            super(2, 3);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (database.isOpen()) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `room_lock_list` " +
                        "(`lock_id` TEXT NOT NULL, " +
                        "`lock_game_type` INTEGER NOT NULL," +
                        "`lock_num_type` INTEGER NOT NULL," +
                        "`lock_status` INTEGER NOT NULL, " +
                        "`lock_open_msg` TEXT, " +
                        "`lock_start_time` TEXT," +
                        "`lock_end_time` TEXT, " +
                        "`lock_repeat` TEXT, " +
                        "PRIMARY KEY(`lock_id`))");
            }
        }
    }

    private static class DropAgoraTables extends Migration {

        public static DropAgoraTables create(){
            return new DropAgoraTables();
        }

        public DropAgoraTables() {
            super(3, 4);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (database.isOpen()) {
                // None of the three DROPs uses IF EXISTS, so SQLite raises an error if any of
                // these tables is absent and the 3→4 step fails at that statement.
                database.execSQL("DROP TABLE agora_message");
                database.execSQL("DROP TABLE agora_black");
                database.execSQL("DROP TABLE agora_conversation");
            }
        }
    }

    private static class CreateUserCellEmail extends Migration {

        public static CreateUserCellEmail create(){
            return new CreateUserCellEmail();
        }

        public CreateUserCellEmail() {
            super(4, 5);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (database.isOpen()) {
                // Creates app_user_cell_email at 4→5; family_rank is NOT NULL with no default, so
                // every insert must supply it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_user_cell_email` " +
                        "(`user_id` TEXT NOT NULL, " +
                        "`user_nickname` TEXT ," +
                        "`user_avatar` TEXT," +
                        "`user_head_wear` TEXT, " +
                        "`user_bubble` TEXT, " +
                        "`family_rank` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`user_id`))");
            }
        }
    }

    private static class CreatePersonalDynamic extends Migration {

        public static CreatePersonalDynamic create(){
            return new CreatePersonalDynamic();
        }

        public CreatePersonalDynamic() {
            super(6, 7);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (database.isOpen()) {
                // dynamic_timestamp gets DEFAULT 0, so inserts that omit it still satisfy NOT
                // NULL. send_server and finished have no default and must always be supplied.
                database.execSQL("CREATE TABLE IF NOT EXISTS `personal_dynamic` " +
                        "(`id` TEXT NOT NULL, " +
                        "`user_id` TEXT ," +
                        "`dynamic_content` TEXT," +
                        "`path_extra` TEXT," +
                        "`avatar` TEXT," +
                        "`nickname` TEXT, " +
                        "`dynamic_timestamp` INTEGER NOT NULL DEFAULT 0, " +
                        "`send_server` INTEGER NOT NULL," +
                        "`finished` INTEGER NOT NULL, " +
                        "PRIMARY KEY (`id`))");
            }
        }
    }

    /**
     * migrate adds low_level and high_level to room_lock_list as INTEGER columns with neither NOT
     * NULL nor a default, so rows already present get NULL in both.
     */
    private static class AddLockLevelColumns extends Migration {

        // Hands out the 6 -> 7 migration; this 0 -> 0 migration itself is never registered.
        public static CreatePersonalDynamic create(){
            return new CreatePersonalDynamic();
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (database.isOpen()) {
                database.execSQL("ALTER TABLE room_lock_list ADD COLUMN low_level INTEGER ");
                database.execSQL("ALTER TABLE room_lock_list ADD COLUMN high_level INTEGER ");
            }
        }

        protected AddLockLevelColumns() {
            super(0, 0);
        }
    }

    private static class Migration9To10 extends Migration {

        public static Migration9To10 create(){
            return new Migration9To10();
        }

        public Migration9To10() {
            super(9, 10);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            if (database.isOpen()) {
                // Ends at 10, the schema version DBCenter_Impl gives RoomOpenHelper. When an
                // insert omits them, the defaults set timestamp, duration and song_type to 0 and
                // list_type to 1.
                database.execSQL("CREATE TABLE IF NOT EXISTS `song_history` (`song_id` TEXT NOT NULL, `song_name` TEXT ," +
                        "`singer_name` TEXT,`uploader_name` TEXT,`song_path` TEXT,`lrc_path` TEXT , `timestamp` INTEGER NOT NULL DEFAULT 0," +
                        " `list_type` INTEGER NOT NULL DEFAULT 1, `source_id` TEXT, `duration` INTEGER NOT NULL DEFAULT 0," +
                        "`song_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (`song_id`))");
            }
        }
    }

}
