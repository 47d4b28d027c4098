package app.task.room;

import app.task.core.status.TaskStatus;

/**
 * Stores a TaskStatus as an integer code and reads it back.
 */
public class StatusConverter {
    public int toInt(TaskStatus status) {
        return status.ordinal();
    }

    public TaskStatus toStatus(int code) {
        // A code outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return TaskStatus.values()[code];
    }
}
