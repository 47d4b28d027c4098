/*
 * Runs every database read and write on one background thread and hands each result back on the
 * main thread through a callback. A single shared instance owns the database handle, the executor,
 * the main-looper handler and a random source. The executor has only one thread, so queued tasks
 * run one at a time in the order they were submitted. A write queued before a read is therefore
 * visible to that read. Sample data is added only to tables that are still empty.
 */
package app.sedentary.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.belvetro.demo.sedentary.data.AppDatabase;

import app.reminder.data.BreakRecord;
import app.reminder.data.CalendarEvent;
import app.reminder.data.ReminderSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SedentaryRepository {
    /**
     * Volatile so the double-checked lock in get publishes a fully built instance to other
     * threads.
     */
    private static volatile SedentaryRepository instance;

    private final AppDatabase db;
    /**
     * One worker thread keeps every database task in submission order, so two writes never
     * overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    private SedentaryRepository(Context context) {
        db = AppDatabase.get(context);
    }

    public static SedentaryRepository get(Context context) {
        if (instance == null) {
            synchronized (SedentaryRepository.class) {
                if (instance == null) {
                    // Only the first caller's context is used. Later calls ignore their argument
                    // and return the same instance.
                    instance = new SedentaryRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void initializeSampleData(Callback<Boolean> callback) {
        executor.execute(() -> {
            // Seeds defaults only when no settings row exists. The id must be 1 because
            // getSettings reads only the row with id 1.
            if (db.reminderSettingsDao().getSettings() == null) {
                ReminderSettings settings = new ReminderSettings();
                settings.id = 1;
                settings.reminderIntervalMinutes = 45;
                settings.breakDurationMinutes = 5;
                settings.minReminderGapMinutes = 30;
                settings.activeStartHour = 9;
                settings.activeEndHour = 20;
                settings.quietStartHour = 12;
                settings.quietEndHour = 14;
                settings.smartDoNotDisturbEnabled = true;
                db.reminderSettingsDao().upsert(settings);
            }
            // Events are seeded only into an empty table, so repeated calls do not duplicate them.
            if (db.calendarEventDao().count() == 0) {
                List<CalendarEvent> events = new ArrayList<>();
                CalendarEvent e1 = new CalendarEvent();
                e1.title = "产品周会";
                e1.startHour = 10;
                e1.endHour = 11;
                events.add(e1);
                CalendarEvent e2 = new CalendarEvent();
                e2.title = "客户沟通";
                e2.startHour = 15;
                e2.endHour = 16;
                events.add(e2);
                db.calendarEventDao().insertAll(events);
            }
            // Reports true once both checks have run, whether or not anything was inserted.
            mainHandler.post(() -> callback.onResult(true));
        });
    }

    public void getSettings(Callback<ReminderSettings> callback) {
        executor.execute(() -> {
            ReminderSettings settings = db.reminderSettingsDao().getSettings();
            mainHandler.post(() -> callback.onResult(settings));
        });
    }

    public void saveSettings(ReminderSettings settings, Callback<Boolean> callback) {
        executor.execute(() -> {
            db.reminderSettingsDao().upsert(settings);
            mainHandler.post(() -> callback.onResult(true));
        });
    }

    // The hour is blocked by the quiet hours (if smart mode is on) or by any calendar event covering it.
    public void isInDoNotDisturbWindow(int hourOfDay, Callback<Boolean> callback) {
        executor.execute(() -> {
            ReminderSettings settings = db.reminderSettingsDao().getSettings();
            // The quiet window includes its start hour and excludes its end hour. With the
            // defaults 12 and 14, hours 12 and 13 are blocked and 14 is not. A start at or after
            // the end never matches, so the window cannot wrap past midnight. Missing settings
            // count as not quiet.
            boolean inQuietHours = settings != null
                    && settings.smartDoNotDisturbEnabled
                    && hourOfDay >= settings.quietStartHour
                    && hourOfDay < settings.quietEndHour;
            // Calendar events are read only when quiet hours have not already decided the answer.
            // Event ranges are also half-open, so an event from 10 to 11 blocks hour 10 only.
            if (!inQuietHours) {
                List<CalendarEvent> events = db.calendarEventDao().getAll();
                for (CalendarEvent event : events) {
                    if (hourOfDay >= event.startHour && hourOfDay < event.endHour) {
                        inQuietHours = true;
                        break;
                    }
                }
            }
            // Copied into a final local so the main-thread lambda can capture it.
            final boolean result = inQuietHours;
            mainHandler.post(() -> callback.onResult(result));
        });
    }

    public void saveBreakRecord(BreakRecord record, Callback<Boolean> callback) {
        executor.execute(() -> {
            db.breakRecordDao().insert(record);
            mainHandler.post(() -> callback.onResult(true));
        });
    }

    public void getDashboard(Callback<DashboardStats> callback) {
        executor.execute(() -> {
            DashboardStats stats = new DashboardStats();
            // Each total sums over every stored record. An empty table yields 0 for each.
            stats.totalSedentaryMinutes = db.breakRecordDao().getAllSedentaryMinutes();
            stats.totalBreakCount = db.breakRecordDao().getAllBreakCount();
            stats.totalReminderCount = db.breakRecordDao().getAllReminderCount();
            mainHandler.post(() -> callback.onResult(stats));
        });
    }

    public void getLatestBreakRecords(int limit, Callback<List<BreakRecord>> callback) {
        executor.execute(() -> {
            List<BreakRecord> records = db.breakRecordDao().getLatest(limit);
            mainHandler.post(() -> callback.onResult(records));
        });
    }

    /**
     * Runs on the calling thread, not the executor, because it touches no database.
     */
    public String randomSuggestion() {
        String[] values = new String[]{
                "站立喝水并走动1分钟，放松下肢循环",
                "肩颈绕环20秒，配合深呼吸缓解僵硬",
                "离屏远眺20秒，减轻眼部疲劳",
                "原地提踵30次，激活小腿肌群",
                "靠墙拉伸胸背30秒，改善坐姿压力"
        };
        // nextInt(5) gives 0 to 4 with equal chance, so each suggestion is equally likely.
        return values[random.nextInt(values.length)];
    }

    /**
     * Every method above delivers its value on the main thread, after the background work has
     * finished.
     */
    public interface Callback<T> {
        void onResult(T value);
    }
}
