package cn.belvetro.demo.sedentary.data.dao;

import app.reminder.data.CalendarEvent;

import java.util.List;

/**
 * Room DAO for calendar_events: a bulk insert, a read of every row, and a row count.
 */
public interface CalendarEventDao {
    void insertAll(List<CalendarEvent> events);

    List<CalendarEvent> getAll();

    int count();
}
