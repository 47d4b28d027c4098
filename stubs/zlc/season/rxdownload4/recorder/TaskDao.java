/*
 * Each call returns an RxJava Maybe emitting at most one id, count, record or list.
 */
package zlc.season.rxdownload4.recorder;

import app.task.core.status.TaskStatus;
import app.task.room.TaskRecord;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Stand-in for RxDownload4's recorder DAO (not served): the download-task record calls that the
 * app's TaskDaoImpl implements.
 */
public interface TaskDao {
    Maybe<Long> insert(TaskRecord task);

    Maybe<Integer> update(TaskRecord task);

    Maybe<Integer> update(List<TaskRecord> tasks);

    Maybe<Integer> update(int id, String extraInfo);

    Maybe<Integer> delete(TaskRecord task);

    Maybe<TaskRecord> get(int id);

    Maybe<List<TaskRecord>> get(int... ids);

    Maybe<List<TaskRecord>> getAll();

    Maybe<List<TaskRecord>> getAllWithStatus(TaskStatus... states);

    Maybe<List<TaskRecord>> page(int offset, int limit);

    Maybe<List<TaskRecord>> pageWithStatus(int offset, int limit, TaskStatus... states);
}
