/*
 * Immutable download progress: the downloaded size, the total size and a chunked flag. TaskRecord
 * carries one, and task_record stores it in the nullable downloadSize, totalSize and isChunked
 * columns.
 */
package app.task.core;

/**
 * How much of a download is done.
 */
public class TaskSize {
    private final long downloadSize;
    private final long totalSize;
    private final boolean isChunked;

    public TaskSize(long downloadSize, long totalSize, boolean isChunked) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        this.isChunked = isChunked;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isChunked() {
        return isChunked;
    }
}
