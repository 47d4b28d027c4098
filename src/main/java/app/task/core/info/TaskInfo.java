/*
 * Immutable description of one download: the source URL, a task name, the name and path to save
 * under, and a free-form extra string. The constructor checks none of them, and each maps to a
 * nullable TEXT column of task_record.
 */
package app.task.core.info;

/**
 * What a download task fetches and where it saves it.
 */
public class TaskInfo {
    private final String url;
    private final String taskName;
    private final String saveName;
    private final String savePath;
    private final String extraInfo;

    public TaskInfo(String url, String taskName, String saveName, String savePath, String extraInfo) {
        this.url = url;
        this.taskName = taskName;
        this.saveName = saveName;
        this.savePath = savePath;
        this.extraInfo = extraInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
