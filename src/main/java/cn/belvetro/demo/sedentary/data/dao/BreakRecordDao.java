package cn.belvetro.demo.sedentary.data.dao;

import app.reminder.data.BreakRecord;

import java.util.List;

/**
 * Room DAO for break_records: one insert, a list query bounded by a limit, and three totals of
 * counter columns over the whole table.
 */
public interface BreakRecordDao {
    void insert(BreakRecord record);

    List<BreakRecord> getLatest(int limit);

    int getAllSedentaryMinutes();

    int getAllBreakCount();

    int getAllReminderCount();
}
