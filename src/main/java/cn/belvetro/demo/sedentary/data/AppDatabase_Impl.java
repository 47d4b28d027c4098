/*
 * Supplies the open helper, the invalidation tracker and the DAO factories Room needs for
 * AppDatabase. When the file is new, RoomOpenHelper runs createAllTables; on every open, onOpen
 * hands the database to the base class and starts invalidation tracking. The four names in TABLES
 * drive dropping, clearing and change tracking, so a new table must be added there as well as in
 * createAllTables. Each DAO is built on first use and reused afterwards.
 */
package cn.belvetro.demo.sedentary.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sedentary.store.dao.BreakRecordDaoImpl;
import app.sedentary.store.dao.CalendarEventDaoImpl;
import app.sedentary.store.dao.ReminderSettingsDaoImpl;

import cn.belvetro.demo.sedentary.data.dao.BreakRecordDao;
import cn.belvetro.demo.sedentary.data.dao.CalendarEventDao;
import cn.belvetro.demo.sedentary.data.dao.ReminderSettingsDao;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, in the form its annotation processor gives: the schema of
 * version 1 and the DAO implementations of app.sedentary.store.dao. The task_record table belongs
 * to the download-task records, whose TaskDaoImpl callers build on this database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
    // both the current and the legacy hash to compare with the stored value on open.
    private static final String IDENTITY_HASH = "6c1f0b3e2a7d4c5e9f8a1b2c3d4e5f60";

    private static final String[] TABLES = {"break_records", "calendar_events", "reminder_settings", "task_record"};

    // Built lazily by the matching accessor below; volatile because that accessor uses
    // double-checked locking.
    private volatile BreakRecordDao _breakRecordDao;

    private volatile CalendarEventDao _calendarEventDao;

    private volatile ReminderSettingsDao _reminderSettingsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version Room records for this file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT gives each inserted break record a fresh id that is never reused;
                // suggestion is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `break_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTimeMillis` INTEGER NOT NULL, `endTimeMillis` INTEGER NOT NULL, `sedentaryMinutes` INTEGER NOT NULL, `reminderCount` INTEGER NOT NULL, `breakCount` INTEGER NOT NULL, `suggestion` TEXT, `skippedByDoNotDisturb` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `startHour` INTEGER NOT NULL, `endHour` INTEGER NOT NULL)");
                // No AUTOINCREMENT here: the caller supplies id, and the tests keep a single row
                // by always saving id 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder_settings` (`id` INTEGER NOT NULL, `reminderIntervalMinutes` INTEGER NOT NULL, `breakDurationMinutes` INTEGER NOT NULL, `minReminderGapMinutes` INTEGER NOT NULL, `activeStartHour` INTEGER NOT NULL, `activeEndHour` INTEGER NOT NULL, `quietStartHour` INTEGER NOT NULL, `quietEndHour` INTEGER NOT NULL, `smartDoNotDisturbEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Only the text and size columns accept NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `task_record` (`id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `abnormalExit` INTEGER NOT NULL, `url` TEXT, `taskName` TEXT, `saveName` TEXT, `savePath` TEXT, `extraInfo` TEXT, `downloadSize` INTEGER, `totalSize` INTEGER, `isChunked` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash that later opens compare with IDENTITY_HASH.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four app tables and leaves room_master_table in place.
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened database in RoomDatabase's field, then starts invalidation
                // tracking on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from configuration.name, which AppDatabase.get sets to sedentary.db.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so only the four tables are watched
        // for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so a failure part-way through leaves every table
            // as it was.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so that the checkpoint and VACUUM see the committed
            // deletes; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was made
            // within an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BreakRecordDao breakRecordDao() {
        // Double-checked locking on this instance: the lock is taken only while the DAO is still
        // null.
        if (_breakRecordDao == null) {
            synchronized (this) {
                if (_breakRecordDao == null) {
                    _breakRecordDao = new BreakRecordDaoImpl(this);
                }
            }
        }
        return _breakRecordDao;
    }

    @Override
    public CalendarEventDao calendarEventDao() {
        if (_calendarEventDao == null) {
            synchronized (this) {
                if (_calendarEventDao == null) {
                    _calendarEventDao = new CalendarEventDaoImpl(this);
                }
            }
        }
        return _calendarEventDao;
    }

    @Override
    public ReminderSettingsDao reminderSettingsDao() {
        if (_reminderSettingsDao == null) {
            synchronized (this) {
                if (_reminderSettingsDao == null) {
                    _reminderSettingsDao = new ReminderSettingsDaoImpl(this);
                }
            }
        }
        return _reminderSettingsDao;
    }
}
