package app.reminder.data;

/**
 * One finished sitting session, a row of break_records.
 */
public class BreakRecord {
    public long id;
    public long startTimeMillis;
    public long endTimeMillis;
    public int sedentaryMinutes;
    public int reminderCount;
    public int breakCount;
    public String suggestion;
    /**
     * Stored in an INTEGER NOT NULL column. suggestion is the only nullable column of the row.
     */
    public boolean skippedByDoNotDisturb;
}
