package app.reminder.data;

/**
 * A busy hour range in which no reminder is shown, a row of calendar_events.
 */
public class CalendarEvent {
    public long id;
    public String title;
    /**
     * The range is half-open: an event from 10 to 11 covers hour 10 only, as the tests check.
     */
    public int startHour;
    public int endHour;
}
