/*
 * Data access for the single-row reminder_settings table: a replacing upsert and a lookup of the
 * row with id 1. The upsert runs in a transaction. The lookup maps the one row to a
 * ReminderSettings object, or returns null when it is absent. Both the cursor and the statement
 * are released in a finally block.
 */
package app.sedentary.store.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.reminder.data.ReminderSettings;

import cn.belvetro.demo.sedentary.data.dao.ReminderSettingsDao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderSettingsDaoImpl implements ReminderSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReminderSettings> __insertionAdapterOfReminderSettingsEntity;

  public ReminderSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderSettingsEntity = new EntityInsertionAdapter<ReminderSettings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same id and writes the new one, so saving with id 1
        // overwrites the settings. Unlike the other tables, the id is bound directly with no
        // nullif, so an id of 0 is stored as 0 and getSettings will not see it.
        return "INSERT OR REPLACE INTO `reminder_settings` (`id`,`reminderIntervalMinutes`,`breakDurationMinutes`,`minReminderGapMinutes`,`activeStartHour`,`activeEndHour`,`quietStartHour`,`quietEndHour`,`smartDoNotDisturbEnabled`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReminderSettings entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.reminderIntervalMinutes);
        statement.bindLong(3, entity.breakDurationMinutes);
        statement.bindLong(4, entity.minReminderGapMinutes);
        statement.bindLong(5, entity.activeStartHour);
        statement.bindLong(6, entity.activeEndHour);
        statement.bindLong(7, entity.quietStartHour);
        statement.bindLong(8, entity.quietEndHour);
        // The flag is stored as 1 or 0, and getSettings maps any nonzero value back to true.
        final int _tmp = entity.smartDoNotDisturbEnabled ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void upsert(final ReminderSettings settings) {
    __db.assertNotSuspendingTransaction();
    // If the replace throws, the transaction ends without being marked successful and nothing is
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminderSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ReminderSettings getSettings() {
    // Only the row with id 1 is ever read, which is why the seeded and saved settings use id 1.
    final String _sql = "SELECT * FROM reminder_settings WHERE id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReminderIntervalMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderIntervalMinutes");
      final int _cursorIndexOfBreakDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "breakDurationMinutes");
      final int _cursorIndexOfMinReminderGapMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minReminderGapMinutes");
      final int _cursorIndexOfActiveStartHour = CursorUtil.getColumnIndexOrThrow(_cursor, "activeStartHour");
      final int _cursorIndexOfActiveEndHour = CursorUtil.getColumnIndexOrThrow(_cursor, "activeEndHour");
      final int _cursorIndexOfQuietStartHour = CursorUtil.getColumnIndexOrThrow(_cursor, "quietStartHour");
      final int _cursorIndexOfQuietEndHour = CursorUtil.getColumnIndexOrThrow(_cursor, "quietEndHour");
      final int _cursorIndexOfSmartDoNotDisturbEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "smartDoNotDisturbEnabled");
      final ReminderSettings _result;
      // With no row, the result is null. The repository uses that null to decide whether to seed
      // defaults, and it treats null as no quiet hours.
      if (_cursor.moveToFirst()) {
        _result = new ReminderSettings();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.reminderIntervalMinutes = _cursor.getInt(_cursorIndexOfReminderIntervalMinutes);
        _result.breakDurationMinutes = _cursor.getInt(_cursorIndexOfBreakDurationMinutes);
        _result.minReminderGapMinutes = _cursor.getInt(_cursorIndexOfMinReminderGapMinutes);
        _result.activeStartHour = _cursor.getInt(_cursorIndexOfActiveStartHour);
        _result.activeEndHour = _cursor.getInt(_cursorIndexOfActiveEndHour);
        _result.quietStartHour = _cursor.getInt(_cursorIndexOfQuietStartHour);
        _result.quietEndHour = _cursor.getInt(_cursorIndexOfQuietEndHour);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSmartDoNotDisturbEnabled);
        _result.smartDoNotDisturbEnabled = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
