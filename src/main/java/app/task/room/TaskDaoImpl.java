/*
 * Stores and loads download task records in the task_record table of a Room database, implementing
 * the TaskDao interface with RxJava Maybe results. Each TaskRecord is flattened into eleven
 * columns: id, status (turned into an int by the shared StatusConverter), an abnormal-exit flag,
 * five TaskInfo text columns and three TaskSize columns. The read methods rebuild the same objects
 * from a cursor. Every write runs inside a database transaction, so an exception rolls it back,
 * and every method defers its database work until the returned Maybe is subscribed. Read methods
 * bind their query arguments when called, but the SQL itself only runs inside the Callable.
 */
package app.task.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.task.core.TaskSize;
import app.task.core.status.TaskStatus;
import app.task.core.info.TaskInfo;

import zlc.season.rxdownload4.recorder.TaskDao;

public final class TaskDaoImpl implements TaskDao {
    /**
     * Database that owns the connection; all adapters, the shared statement and every transaction
     * in this class go through it.
     */
    private final RoomDatabase __db;

    /**
     * One converter instance shared by the write binders, the read loops and the status filters,
     * so a status is written and read back with the same int mapping.
     */
    private final StatusConverter __statusConverter = new StatusConverter();

    /**
     * Builds and binds the INSERT OR IGNORE statement used by insert; it binds all eleven columns
     * in the order of the column list in its SQL.
     */
    private final EntityInsertionAdapter<TaskRecord> __insertionAdapterOfTaskRecord;

    /**
     * Binds only the id, so a delete matches by primary key alone and ignores every other field of
     * the passed record.
     */
    private final EntityDeletionOrUpdateAdapter<TaskRecord> __deletionAdapterOfTaskRecord;

    /**
     * Binds all eleven columns and then the id a second time for the WHERE clause, giving twelve
     * parameters in all.
     */
    private final EntityDeletionOrUpdateAdapter<TaskRecord> __updateAdapterOfTaskRecord;

    /**
     * Reusable statement for changing only extraInfo; acquire and release must be paired around
     * each use so it can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateExtraInfo;

    /**
     * Creates the three entity adapters and the shared statement once; each one reads column
     * values from a TaskRecord only when it is bound, not here.
     */
    public TaskDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaskRecord = new EntityInsertionAdapter<TaskRecord>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means an insert whose id already exists leaves the stored row
                // unchanged instead of failing.
                return "INSERT OR IGNORE INTO `task_record` (`id`,`status`,`abnormalExit`,`url`,`taskName`,`saveName`,`savePath`,`extraInfo`,`downloadSize`,`totalSize`,`isChunked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
                // Parameter positions follow the column list above: 1 id, 2 status, 3
                // abnormalExit, 4 to 8 the TaskInfo strings, 9 to 11 the TaskSize values.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, __statusConverter.toInt(value.getStatus()));
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the readers treat any nonzero value as true.
                final int _tmp = value.isAbnormalExit() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final TaskInfo _tmpTaskInfo = value.getTaskInfo();
                // A null TaskInfo writes NULL into all five of its columns; a present TaskInfo
                // still writes NULL for each individual field that is null.
                if (_tmpTaskInfo != null) {
                    if (_tmpTaskInfo.getUrl() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpTaskInfo.getUrl());
                    }
                    if (_tmpTaskInfo.getTaskName() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpTaskInfo.getTaskName());
                    }
                    if (_tmpTaskInfo.getSaveName() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpTaskInfo.getSaveName());
                    }
                    if (_tmpTaskInfo.getSavePath() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpTaskInfo.getSavePath());
                    }
                    if (_tmpTaskInfo.getExtraInfo() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpTaskInfo.getExtraInfo());
                    }
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
                // The same pattern for TaskSize: a null object leaves downloadSize, totalSize and
                // isChunked all NULL, which the readers later turn back into a null TaskSize.
                final TaskSize _tmpTaskSize = value.getTaskSize();
                if (_tmpTaskSize != null) {
                    stmt.bindLong(9, _tmpTaskSize.getDownloadSize());
                    stmt.bindLong(10, _tmpTaskSize.getTotalSize());
                    final int _tmp_1 = _tmpTaskSize.isChunked() ? 1 : 0;
                    stmt.bindLong(11, _tmp_1);
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
            }
        };
        // Used by delete; the statement affects at most one row because it filters on the primary
        // key.
        this.__deletionAdapterOfTaskRecord = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `task_record` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
                // Only the id is read from the record, so a record with stale field values still
                // deletes the row with that id.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTaskRecord = new EntityDeletionOrUpdateAdapter<TaskRecord>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and throw, which the
                // surrounding transaction then rolls back.
                return "UPDATE OR ABORT `task_record` SET `id` = ?,`status` = ?,`abnormalExit` = ?,`url` = ?,`taskName` = ?,`saveName` = ?,`savePath` = ?,`extraInfo` = ?,`downloadSize` = ?,`totalSize` = ?,`isChunked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
                // Positions 1 to 11 mirror the insert binder exactly; keep both binders in step if
                // a column is added or reordered.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, __statusConverter.toInt(value.getStatus()));
                final int _tmp = value.isAbnormalExit() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final TaskInfo _tmpTaskInfo = value.getTaskInfo();
                if (_tmpTaskInfo != null) {
                    if (_tmpTaskInfo.getUrl() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpTaskInfo.getUrl());
                    }
                    if (_tmpTaskInfo.getTaskName() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpTaskInfo.getTaskName());
                    }
                    if (_tmpTaskInfo.getSaveName() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpTaskInfo.getSaveName());
                    }
                    if (_tmpTaskInfo.getSavePath() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpTaskInfo.getSavePath());
                    }
                    if (_tmpTaskInfo.getExtraInfo() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpTaskInfo.getExtraInfo());
                    }
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
                final TaskSize _tmpTaskSize = value.getTaskSize();
                if (_tmpTaskSize != null) {
                    stmt.bindLong(9, _tmpTaskSize.getDownloadSize());
                    stmt.bindLong(10, _tmpTaskSize.getTotalSize());
                    final int _tmp_1 = _tmpTaskSize.isChunked() ? 1 : 0;
                    stmt.bindLong(11, _tmp_1);
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
                // Parameter 12 is the WHERE id; together with position 1 the row keeps its id. For
                // id 7 both positions get 7, so only row 7 is rewritten.
                stmt.bindLong(12, value.getId());
            }
        };
        // The SQL sets extraInfo from parameter 1 and filters by id from parameter 2, leaving all
        // other columns untouched.
        this.__preparedStmtOfUpdateExtraInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE task_record SET extraInfo = ? WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts one record and emits the id returned by the insertion adapter; with OR IGNORE an
     * existing id causes no insert, and the adapter then reports -1 rather than a row id.
     */
    @Override
    public Maybe<Long> insert(final TaskRecord task) {
        // Nothing touches the database until the Maybe is subscribed, and each subscription runs
        // the insert again.
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // The commit only happens if setTransactionSuccessful is reached; an exception
                // from the insert skips it, so endTransaction rolls back and the Maybe emits the
                // error.
                __db.beginTransaction();
                try {
                    final long _result = __insertionAdapterOfTaskRecord.insertAndReturnId(task);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on both success and failure, ending the transaction so the connection
                    // is never left inside an open one.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Rewrites the whole row whose id matches the record and emits the number of rows changed,
     * which is 0 when no row has that id and 1 otherwise.
     */
    @Override
    public Maybe<Integer> update(final TaskRecord task) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // handle binds the record into the update statement and executes it, returning
                    // how many rows it changed.
                    final int _total = __updateAdapterOfTaskRecord.handle(task);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Updates several records in one transaction: if any single update throws, every earlier
     * update in the list is rolled back too.
     */
    @Override
    public Maybe<Integer> update(final List<TaskRecord> tasks) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the update once per record and adds up the changed-row
                    // counts; for three records of which two exist the total is 2, and an empty
                    // list gives 0.
                    final int _total = __updateAdapterOfTaskRecord.handleMultiple(tasks);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Changes only the extraInfo column of the row with the given id and emits the changed-row
     * count, 0 when the id is absent; a null extraInfo stores NULL.
     */
    @Override
    public Maybe<Integer> update(final int id, final String extraInfo) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // The shared statement is acquired inside call, so binding happens at subscription
                // time and each run gets its arguments bound afresh.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExtraInfo.acquire();
                int _argIndex = 1;
                if (extraInfo == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, extraInfo);
                }
                _argIndex = 2;
                // The id goes to position 2 because the SQL puts the SET value before the WHERE
                // id.
                _stmt.bindLong(_argIndex, id);
                // Arguments are bound before the transaction starts; only the execution itself is
                // covered by the commit or rollback.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows the UPDATE changed, which
                    // becomes the emitted value.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, on success or failure, so the next
                    // caller of this method can acquire the statement again.
                    __preparedStmtOfUpdateExtraInfo.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes by the record's id and emits how many rows were removed, 0 if the id was not stored
     * and at most 1 otherwise.
     */
    @Override
    public Maybe<Integer> delete(final TaskRecord task) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                __db.beginTransaction();
                try {
                    // A failure inside handle skips setTransactionSuccessful, so the delete is
                    // rolled back and the error reaches the subscriber.
                    final int _total = __deletionAdapterOfTaskRecord.handle(task);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Looks up one row by id; when a row is found it emits the rebuilt TaskRecord, and when none
     * is found the callable returns null, which makes the Maybe complete without a value.
     */
    @Override
    public Maybe<TaskRecord> get(int id) {
        final String _sql = "SELECT * FROM task_record WHERE id = ?";
        // The query is taken from Room's pool and bound with the id now, at call time, while it is
        // executed only later inside call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The same bound query object is used by this Callable for each run of call.
        return Maybe.fromCallable(new Callable<TaskRecord>() {
            @Override
            public TaskRecord call() {
                // Runs the query directly; the false argument asks for no copy of the cursor and
                // null supplies no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run; a missing column makes
                    // getColumnIndexOrThrow throw, which the Maybe reports as an error.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
                    final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
                    final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
                    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
                    final TaskRecord _result;
                    // Only the first row is read; because id is the key filter there is at most
                    // one.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final TaskStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __statusConverter.toStatus(_tmp);
                        final boolean _tmpAbnormalExit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
                        // Any nonzero stored value reads back as true, matching the 1 and 0 the
                        // binders write.
                        _tmpAbnormalExit = _tmp_1 != 0;
                        final TaskInfo _tmpTaskInfo;
                        // TaskInfo is rebuilt unless all five of its columns are NULL; if even one
                        // has a value, a TaskInfo is built and the NULL columns become null
                        // fields.
                        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo))) {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final String _tmpTaskName;
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                            final String _tmpSaveName;
                            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
                            final String _tmpSavePath;
                            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
                            final String _tmpExtraInfo;
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                            _tmpTaskInfo = new TaskInfo(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo);
                        }  else  {
                            _tmpTaskInfo = null;
                        }
                        final TaskSize _tmpTaskSize;
                        // TaskSize is treated as absent only when downloadSize, totalSize and
                        // isChunked are all NULL, mirroring how the binders store a null TaskSize.
                        if (!(_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
                            final long _tmpDownloadSize;
                            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                            final long _tmpTotalSize;
                            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                            final boolean _tmpIsChunked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
                            _tmpIsChunked = _tmp_2 != 0;
                            _tmpTaskSize = new TaskSize(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
                        }  else  {
                            _tmpTaskSize = null;
                        }
                        // The constructor takes id, info, status, size and the abnormal-exit flag
                        // in that order, which differs from the column order of the table.
                        _result = new TaskRecord(_tmpId,_tmpTaskInfo,_tmpStatus,_tmpTaskSize,_tmpAbnormalExit);
                    }  else  {
                        // A null result is not emitted as a value; Maybe.fromCallable turns it
                        // into an empty completion, so callers see onComplete without onSuccess.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when reading a column or
                    // converting a status throws.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when this Callable object is garbage collected, not
            // when the Maybe finishes.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads every row whose id is in the given array and emits them as a list, possibly empty;
     * duplicate ids still match each row once, and with no ORDER BY the list order is whatever the
     * database returns, not the order of ids.
     */
    @Override
    public Maybe<List<TaskRecord>> get(int... ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM task_record WHERE id IN(");
        final int _inputSize = ids.length;
        // Appends one comma-separated placeholder per id; for ids {3, 8, 9} the SQL becomes SELECT
        // * FROM task_record WHERE id IN(?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of ids, since the IN list holds the only
        // parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in array order to positions 1, 2, 3 and so on, matching the placeholders
        // built above.
        for (int _item: ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        return Maybe.fromCallable(new Callable<List<TaskRecord>>() {
            @Override
            public List<TaskRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
                    final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
                    final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
                    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
                    // The list is presized to the row count so adding rows does not need to regrow
                    // it.
                    final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
                    // Each row is rebuilt with the same rules as the single-row lookup: NULL-only
                    // TaskInfo or TaskSize columns give null parts, and nonzero flags read as
                    // true.
                    while(_cursor.moveToNext()) {
                        final TaskRecord _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final TaskStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __statusConverter.toStatus(_tmp);
                        final boolean _tmpAbnormalExit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
                        _tmpAbnormalExit = _tmp_1 != 0;
                        final TaskInfo _tmpTaskInfo;
                        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo))) {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final String _tmpTaskName;
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                            final String _tmpSaveName;
                            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
                            final String _tmpSavePath;
                            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
                            final String _tmpExtraInfo;
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                            _tmpTaskInfo = new TaskInfo(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo);
                        }  else  {
                            _tmpTaskInfo = null;
                        }
                        final TaskSize _tmpTaskSize;
                        if (!(_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
                            final long _tmpDownloadSize;
                            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                            final long _tmpTotalSize;
                            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                            final boolean _tmpIsChunked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
                            _tmpIsChunked = _tmp_2 != 0;
                            _tmpTaskSize = new TaskSize(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
                        }  else  {
                            _tmpTaskSize = null;
                        }
                        _item = new TaskRecord(_tmpId,_tmpTaskInfo,_tmpStatus,_tmpTaskSize,_tmpAbnormalExit);
                        _result.add(_item);
                    }
                    // A query that matches no row emits an empty list rather than completing
                    // empty, because the list itself is never null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same pooled-query release as the other readers, tied to garbage collection of this
            // Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads every stored record with no filter or ordering and emits them as one list, which is
     * empty when the table has no rows.
     */
    @Override
    public Maybe<List<TaskRecord>> getAll() {
        final String _sql = "SELECT * FROM task_record";
        // The zero argument count matches the SQL, which has no parameters to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<TaskRecord>>() {
            @Override
            public List<TaskRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
                    final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
                    final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
                    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
                    final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
                    // Rows are converted one by one in cursor order; an exception in any row
                    // abandons the whole list and the cursor is still closed by finally.
                    while(_cursor.moveToNext()) {
                        final TaskRecord _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final TaskStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __statusConverter.toStatus(_tmp);
                        final boolean _tmpAbnormalExit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
                        _tmpAbnormalExit = _tmp_1 != 0;
                        final TaskInfo _tmpTaskInfo;
                        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo))) {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final String _tmpTaskName;
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                            final String _tmpSaveName;
                            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
                            final String _tmpSavePath;
                            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
                            final String _tmpExtraInfo;
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                            _tmpTaskInfo = new TaskInfo(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo);
                        }  else  {
                            _tmpTaskInfo = null;
                        }
                        final TaskSize _tmpTaskSize;
                        if (!(_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
                            final long _tmpDownloadSize;
                            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                            final long _tmpTotalSize;
                            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                            final boolean _tmpIsChunked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
                            _tmpIsChunked = _tmp_2 != 0;
                            _tmpTaskSize = new TaskSize(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
                        }  else  {
                            _tmpTaskSize = null;
                        }
                        _item = new TaskRecord(_tmpId,_tmpTaskInfo,_tmpStatus,_tmpTaskSize,_tmpAbnormalExit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query holds no bound arguments, but it is still returned to the pool when this
            // Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits all records whose stored status matches any of the given states; each state is
     * converted to its int with the shared converter before being bound.
     */
    @Override
    public Maybe<List<TaskRecord>> getAllWithStatus(TaskStatus... states) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM task_record WHERE status IN(");
        final int _inputSize = states.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (TaskStatus _item: states) {
            // Statuses are bound as their converted ints, because the status column stores ints;
            // for states {A, B} positions 1 and 2 get toInt(A) and toInt(B).
            _statement.bindLong(_argIndex, __statusConverter.toInt(_item));
            _argIndex ++;
        }
        return Maybe.fromCallable(new Callable<List<TaskRecord>>() {
            @Override
            public List<TaskRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
                    final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
                    final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
                    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
                    // Rows come back with their status converted back from its int, so every
                    // emitted record has a status among the requested states.
                    final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TaskRecord _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final TaskStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __statusConverter.toStatus(_tmp);
                        final boolean _tmpAbnormalExit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
                        _tmpAbnormalExit = _tmp_1 != 0;
                        final TaskInfo _tmpTaskInfo;
                        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo))) {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final String _tmpTaskName;
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                            final String _tmpSaveName;
                            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
                            final String _tmpSavePath;
                            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
                            final String _tmpExtraInfo;
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                            _tmpTaskInfo = new TaskInfo(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo);
                        }  else  {
                            _tmpTaskInfo = null;
                        }
                        final TaskSize _tmpTaskSize;
                        if (!(_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
                            final long _tmpDownloadSize;
                            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                            final long _tmpTotalSize;
                            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                            final boolean _tmpIsChunked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
                            _tmpIsChunked = _tmp_2 != 0;
                            _tmpTaskSize = new TaskSize(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
                        }  else  {
                            _tmpTaskSize = null;
                        }
                        _item = new TaskRecord(_tmpId,_tmpTaskInfo,_tmpStatus,_tmpTaskSize,_tmpAbnormalExit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits at most limit records after skipping offset rows; with no ORDER BY the database
     * decides which rows fall into each page.
     */
    @Override
    public Maybe<List<TaskRecord>> page(int offset, int limit) {
        final String _sql = "SELECT * FROM task_record LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // LIMIT comes first in the SQL, so limit is bound to position 1 and offset to position 2,
        // the reverse of the parameter order of this method; for offset 20 and limit 10 the query
        // skips 20 rows and returns up to 10.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        return Maybe.fromCallable(new Callable<List<TaskRecord>>() {
            @Override
            public List<TaskRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
                    final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
                    final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
                    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
                    final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TaskRecord _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final TaskStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __statusConverter.toStatus(_tmp);
                        final boolean _tmpAbnormalExit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
                        _tmpAbnormalExit = _tmp_1 != 0;
                        final TaskInfo _tmpTaskInfo;
                        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo))) {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final String _tmpTaskName;
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                            final String _tmpSaveName;
                            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
                            final String _tmpSavePath;
                            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
                            final String _tmpExtraInfo;
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                            _tmpTaskInfo = new TaskInfo(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo);
                        }  else  {
                            _tmpTaskInfo = null;
                        }
                        final TaskSize _tmpTaskSize;
                        if (!(_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
                            final long _tmpDownloadSize;
                            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                            final long _tmpTotalSize;
                            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                            final boolean _tmpIsChunked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
                            _tmpIsChunked = _tmp_2 != 0;
                            _tmpTaskSize = new TaskSize(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
                        }  else  {
                            _tmpTaskSize = null;
                        }
                        _item = new TaskRecord(_tmpId,_tmpTaskInfo,_tmpStatus,_tmpTaskSize,_tmpAbnormalExit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Combines the status filter and paging: rows whose status is in states, at most limit of
     * them, after skipping offset matching rows.
     */
    @Override
    public Maybe<List<TaskRecord>> pageWithStatus(int offset, int limit,
            TaskStatus... states) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM task_record WHERE status IN(");
        final int _inputSize = states.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OFFSET ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One parameter per state plus one each for LIMIT and OFFSET; with two states the SQL is
        // SELECT * FROM task_record WHERE status IN(?,?) LIMIT ? OFFSET ? and the count is 4.
        final int _argCount = 0 + _inputSize + 1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (TaskStatus _item: states) {
            _statement.bindLong(_argIndex, __statusConverter.toInt(_item));
            _argIndex ++;
        }
        // Limit and offset follow the status placeholders, so they take positions inputSize + 1
        // and inputSize + 2; with two states that is positions 3 and 4.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2 + _inputSize;
        _statement.bindLong(_argIndex, offset);
        return Maybe.fromCallable(new Callable<List<TaskRecord>>() {
            @Override
            public List<TaskRecord> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAbnormalExit = CursorUtil.getColumnIndexOrThrow(_cursor, "abnormalExit");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
                    final int _cursorIndexOfSaveName = CursorUtil.getColumnIndexOrThrow(_cursor, "saveName");
                    final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
                    final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
                    final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfIsChunked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunked");
                    final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
                    // Each matching row is rebuilt into a TaskRecord with the same null and flag
                    // rules as the other readers and added in cursor order.
                    while(_cursor.moveToNext()) {
                        final TaskRecord _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final TaskStatus _tmpStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        _tmpStatus = __statusConverter.toStatus(_tmp);
                        final boolean _tmpAbnormalExit;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAbnormalExit);
                        _tmpAbnormalExit = _tmp_1 != 0;
                        final TaskInfo _tmpTaskInfo;
                        if (!(_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfSaveName) && _cursor.isNull(_cursorIndexOfSavePath) && _cursor.isNull(_cursorIndexOfExtraInfo))) {
                            final String _tmpUrl;
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            final String _tmpTaskName;
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                            final String _tmpSaveName;
                            _tmpSaveName = _cursor.getString(_cursorIndexOfSaveName);
                            final String _tmpSavePath;
                            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
                            final String _tmpExtraInfo;
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                            _tmpTaskInfo = new TaskInfo(_tmpUrl,_tmpTaskName,_tmpSaveName,_tmpSavePath,_tmpExtraInfo);
                        }  else  {
                            _tmpTaskInfo = null;
                        }
                        final TaskSize _tmpTaskSize;
                        if (!(_cursor.isNull(_cursorIndexOfDownloadSize) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfIsChunked))) {
                            final long _tmpDownloadSize;
                            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                            final long _tmpTotalSize;
                            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                            final boolean _tmpIsChunked;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChunked);
                            _tmpIsChunked = _tmp_2 != 0;
                            _tmpTaskSize = new TaskSize(_tmpDownloadSize,_tmpTotalSize,_tmpIsChunked);
                        }  else  {
                            _tmpTaskSize = null;
                        }
                        _item = new TaskRecord(_tmpId,_tmpTaskInfo,_tmpStatus,_tmpTaskSize,_tmpAbnormalExit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Frees the pooled query holding the status, limit and offset arguments once this
            // Callable is garbage collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
