/*
 * Data access for the break_records table: a transactional insert, a newest-first read capped by a
 * limit, and three whole-table sums. Each query takes a pooled RoomSQLiteQuery, runs it through
 * DBUtil, then closes the cursor and releases the statement in a finally block, so both are freed
 * even when mapping throws. The insertion adapter is built once in the constructor and reused for
 * every insert.
 */
package app.sedentary.store.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.reminder.data.BreakRecord;

import cn.belvetro.demo.sedentary.data.dao.BreakRecordDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BreakRecordDaoImpl implements BreakRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BreakRecord> __insertionAdapterOfBreakRecordEntity;

  public BreakRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreakRecordEntity = new EntityInsertionAdapter<BreakRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid. OR ABORT makes a
        // nonzero id that already exists fail the insert.
        return "INSERT OR ABORT INTO `break_records` (`id`,`startTimeMillis`,`endTimeMillis`,`sedentaryMinutes`,`reminderCount`,`breakCount`,`suggestion`,`skippedByDoNotDisturb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BreakRecord entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.startTimeMillis);
        statement.bindLong(3, entity.endTimeMillis);
        statement.bindLong(4, entity.sedentaryMinutes);
        statement.bindLong(5, entity.reminderCount);
        statement.bindLong(6, entity.breakCount);
        if (entity.suggestion == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.suggestion);
        }
        // The boolean is stored as 1 or 0 and read back as nonzero meaning true.
        final int _tmp = entity.skippedByDoNotDisturb ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
  }

  // No type converters are needed because every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BreakRecord record) {
    // Room's guard against blocking calls made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBreakRecordEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BreakRecord> getLatest(final int limit) {
    // Highest ids come first, which are the most recently auto-assigned rows. SQLite treats a
    // negative limit as no limit.
    final String _sql = "SELECT * FROM break_records ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The lookup throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
      final int _cursorIndexOfSedentaryMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "sedentaryMinutes");
      final int _cursorIndexOfReminderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCount");
      final int _cursorIndexOfBreakCount = CursorUtil.getColumnIndexOrThrow(_cursor, "breakCount");
      final int _cursorIndexOfSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestion");
      final int _cursorIndexOfSkippedByDoNotDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "skippedByDoNotDisturb");
      // getCount sizes the list up front to the number of rows returned.
      final List<BreakRecord> _result = new ArrayList<BreakRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreakRecord _item = new BreakRecord();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.startTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
        _item.endTimeMillis = _cursor.getLong(_cursorIndexOfEndTimeMillis);
        _item.sedentaryMinutes = _cursor.getInt(_cursorIndexOfSedentaryMinutes);
        _item.reminderCount = _cursor.getInt(_cursorIndexOfReminderCount);
        _item.breakCount = _cursor.getInt(_cursorIndexOfBreakCount);
        // A NULL suggestion stays null rather than becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfSuggestion)) {
          _item.suggestion = null;
        } else {
          _item.suggestion = _cursor.getString(_cursorIndexOfSuggestion);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSkippedByDoNotDisturb);
        _item.skippedByDoNotDisturb = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllSedentaryMinutes() {
    // SUM over an empty table yields NULL, so COALESCE turns that into 0. The else branch is a
    // further fallback if no row comes back.
    final String _sql = "SELECT COALESCE(SUM(sedentaryMinutes), 0) FROM break_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllBreakCount() {
    // Same pattern as the minutes total, applied to the breakCount column.
    final String _sql = "SELECT COALESCE(SUM(breakCount), 0) FROM break_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllReminderCount() {
    // Same pattern again, summing reminderCount, so the dashboard always gets three numbers.
    final String _sql = "SELECT COALESCE(SUM(reminderCount), 0) FROM break_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
