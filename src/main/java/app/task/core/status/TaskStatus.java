package app.task.core.status;

/**
 * The states of a download task; StatusConverter stores each as its ordinal.
 */
public enum TaskStatus {
    /**
     * Stored by ordinal: add new states only at the end, and never reorder or remove them.
     */
    NORMAL, STARTED, DOWNLOADING, PAUSED, COMPLETED, FAILED, DELETED
}
