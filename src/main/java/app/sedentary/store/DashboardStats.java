/*
 * Plain holder for the three totals that the dashboard query fills in.
 */
package app.sedentary.store;

public class DashboardStats {
    public int totalSedentaryMinutes;
    public int totalBreakCount;
    public int totalReminderCount;
}
