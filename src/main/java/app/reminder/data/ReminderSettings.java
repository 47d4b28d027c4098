/*
 * Room's mapping of the single reminder_settings row; id is the primary key, and this class does
 * not range-check the hour and minute fields.
 */
package app.reminder.data;

/**
 * The single reminder settings row of reminder_settings.
 */
public class ReminderSettings {
    public int id;
    public int reminderIntervalMinutes;
    public int breakDurationMinutes;
    public int minReminderGapMinutes;
    public int activeStartHour;
    public int activeEndHour;
    public int quietStartHour;
    public int quietEndHour;
    public boolean smartDoNotDisturbEnabled;
}
