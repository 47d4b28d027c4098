/*
 * Immutable task_record row that combines an id, a TaskInfo, a status, a TaskSize and an
 * abnormal-exit flag; the getters return the held objects themselves.
 */
package app.task.room;

import app.task.core.TaskSize;
import app.task.core.info.TaskInfo;
import app.task.core.status.TaskStatus;

/**
 * A download task as stored in task_record.
 */
public class TaskRecord {
    /**
     * Primary key of the task_record row.
     */
    private final int id;
    private final TaskInfo taskInfo;
    /**
     * Stored as its ordinal through StatusConverter, so reordering the TaskStatus constants
     * changes what existing stored codes read back as.
     */
    private final TaskStatus status;
    private final TaskSize taskSize;
    private final boolean abnormalExit;

    public TaskRecord(int id, TaskInfo taskInfo, TaskStatus status, TaskSize taskSize, boolean abnormalExit) {
        this.id = id;
        this.taskInfo = taskInfo;
        this.status = status;
        this.taskSize = taskSize;
        this.abnormalExit = abnormalExit;
    }

    public int getId() {
        return id;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public TaskSize getTaskSize() {
        return taskSize;
    }

    public boolean isAbnormalExit() {
        return abnormalExit;
    }
}
