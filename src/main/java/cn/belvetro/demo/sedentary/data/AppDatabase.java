/*
 * Gives the process one lazily built database in the file sedentary.db. Its three DAOs come from
 * abstract methods that AppDatabase_Impl implements.
 */
package cn.belvetro.demo.sedentary.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.belvetro.demo.sedentary.data.dao.BreakRecordDao;
import cn.belvetro.demo.sedentary.data.dao.CalendarEventDao;
import cn.belvetro.demo.sedentary.data.dao.ReminderSettingsDao;

/**
 * The app's one Room database. Room loads its implementation, AppDatabase_Impl, by name.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * volatile so that a thread skipping the lock in double-checked locking sees a fully built
     * instance.
     */
    private static volatile AppDatabase instance;

    public static AppDatabase get(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Built from the application context, so the cached database does not keep the
                    // first caller's activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            "sedentary.db").build();
                }
            }
        }
        return instance;
    }

    public abstract BreakRecordDao breakRecordDao();

    public abstract CalendarEventDao calendarEventDao();

    public abstract ReminderSettingsDao reminderSettingsDao();
}
