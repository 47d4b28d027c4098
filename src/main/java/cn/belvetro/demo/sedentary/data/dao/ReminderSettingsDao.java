package cn.belvetro.demo.sedentary.data.dao;

import app.reminder.data.ReminderSettings;

/**
 * Room DAO for the reminder_settings row: it writes the row or reads it back.
 */
public interface ReminderSettingsDao {
    void upsert(ReminderSettings settings);

    ReminderSettings getSettings();
}
