/*
 * Robolectric tests that drive GuideActivity's pages and SedentaryRepository over the real Room
 * database. setUp resets the singletons before fetching the database and the repository. Helpers
 * turn repository callbacks into return values by polling await, store settings, events and
 * records, switch tabs, and advance the main looper's clock, so minutes of timer and reminder
 * behaviour run in moments. The checks cover the sitting timer and saved breaks, reminder timing
 * and notifications, half-open do-not-disturb hours, one-time seeding, stats bars and ratings, the
 * settings row, and the loading dialog.
 */
package app.sedentary.store;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.reminder.data.BreakRecord;
import app.reminder.data.CalendarEvent;
import app.reminder.data.ReminderSettings;
import app.support.TestSupport;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.StatsFragmentBinding;

import cn.belvetro.demo.sedentary.data.AppDatabase;
import cn.belvetro.demo.ui.activity.GuideActivity;
import cn.belvetro.demo.ui.fragment.HomeFragment;
import cn.belvetro.demo.ui.fragment.ProfileFragment;
import cn.belvetro.demo.ui.fragment.SettingsFragment;
import cn.belvetro.demo.ui.fragment.StatsFragment;
import cn.lorvinix.library.util.LVCircularRing;
import core.base.widget.loading.LoadingDialogs;

import com.esdkuebu.gatoo.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static app.support.TestSupport.await;
import static app.support.TestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's clock is Robolectric's, so that the tests can let minutes pass. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.belvetro.demo.ui.fragment")
public class SedentaryScreensTest {
    private Context context;
    private AppDatabase db;
    private SedentaryRepository repository;

    @Before
    public void setUp() throws Exception {
        // Runs before the get calls below; AppDatabase.get returns whatever its static field
        // already holds.
        TestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        db = AppDatabase.get(context);
        repository = SedentaryRepository.get(context);
    }

    /**
     * Turns a callback-style repository call into a blocking one: the callback stores the value
     * and raises a flag, and await polls that flag. The one-element array gives the lambda a flag
     * it can write, because captured locals must be effectively final.
     */
    private <T> T result(Consumer<SedentaryRepository.Callback<T>> call) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        boolean[] done = {false};
        call.accept(v -> {
            value.set(v);
            done[0] = true;
        });
        await(() -> done[0]);
        return value.get();
    }

    /**
     * Saves the settings as row 1 with a 5-minute break and smart do-not-disturb on, leaving the
     * active hours at 0. A quiet range from 0 to 0 covers no hour, because ranges exclude their
     * end.
     */
    private void store(int interval, int gap, int quietStart, int quietEnd) throws Exception {
        ReminderSettings settings = new ReminderSettings();
        settings.id = 1;
        settings.reminderIntervalMinutes = interval;
        settings.breakDurationMinutes = 5;
        settings.minReminderGapMinutes = gap;
        settings.quietStartHour = quietStart;
        settings.quietEndHour = quietEnd;
        settings.smartDoNotDisturbEnabled = true;
        // T cannot be inferred from an implicitly typed lambda, so Boolean is given explicitly to
        // match the callback of saveSettings.
        this.<Boolean>result(callback -> repository.saveSettings(settings, callback));
    }

    /**
     * Writes the event straight through the DAO instead of the repository; an event from hour h to
     * hour h covers no hour.
     */
    private void storeEvent(int startHour, int endHour) throws Exception {
        CalendarEvent event = new CalendarEvent();
        event.startHour = startHour;
        event.endHour = endHour;
        inBackground(() -> {
            db.calendarEventDao().insertAll(Collections.singletonList(event));
            return null;
        });
    }

    /**
     * Only the three counters are set; the times stay 0 and suggestion stays null.
     */
    private void storeRecord(int minutes, int breaks, int reminders) throws Exception {
        BreakRecord record = new BreakRecord();
        record.sedentaryMinutes = minutes;
        record.breakCount = breaks;
        record.reminderCount = reminders;
        this.<Boolean>result(callback -> repository.saveBreakRecord(record, callback));
    }

    /**
     * Clicks the tab at position, then idles the main looper so the page switch and its fragment
     * work finish before the fragment list is searched. Fails if no fragment of the type is
     * attached.
     */
    private static <F extends Fragment> F page(GuideActivity guide, int position, Class<F> type) throws Exception {
        guide.binding.bottomNav.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : guide.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Opens a new GuideActivity on the home tab and waits until the hint shows the expected
     * interval, which confirms the settings have loaded, before it starts the session.
     */
    private HomeFragmentBinding startedHome(String hint) throws Exception {
        HomeFragmentBinding home = page(Robolectric.setupActivity(GuideActivity.class), 0, HomeFragment.class).binding;
        await(() -> home.tvReminderHint.getText().toString().equals(hint));
        home.btnStartFocus.performClick();
        return home;
    }

    /**
     * idleFor moves Robolectric's main-looper clock forward and runs each task that falls due, so
     * the home timer ticks as if that many seconds had passed.
     */
    private static void passSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Counts the notifications the shadow NotificationManager currently holds as posted.
     */
    private int notifications() {
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size();
    }

    @Test
    public void sittingSessionTicksAndABreakIsSaved() throws Exception {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        HomeFragmentBinding home = page(guide, 0, HomeFragment.class).binding;
        // Before the session starts, a break is refused with a toast.
        home.btnTakeBreak.performClick();
        assertEquals("请先开始计时", ShadowToast.getTextOfLatestToast());
        // The 45-minute hint appears once the seeded settings are loaded.
        await(() -> home.tvReminderHint.getText().toString().equals("提醒策略：每45分钟提示一次"));

        home.btnStartFocus.performClick();
        assertEquals("专注中，请保持正确坐姿", home.tvSessionState.getText().toString());
        assertTrue(home.tvSuggestion.getText().toString().startsWith("微运动建议："));
        passSeconds(61);
        assertEquals("已久坐：01:01", home.tvElapsed.getText().toString());
        home.btnStartFocus.performClick();
        assertEquals("当前已在计时中", ShadowToast.getTextOfLatestToast());

        // Taking a break shows the loading dialog while the record is saved; the dialog is gone by
        // the time the finished-session text appears and the timer reads 00:00.
        home.btnTakeBreak.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> home.tvSessionState.getText().toString().equals("本次专注结束，做得不错"));
        assertFalse(loading.isShowing());
        assertEquals("已久坐：00:00", home.tvElapsed.getText().toString());
        BreakRecord saved = inBackground(() -> db.breakRecordDao().getLatest(1)).get(0);
        // 61 seconds is saved as 1 minute, and no reminder was counted because 45 minutes had not
        // passed.
        assertEquals(1, saved.sedentaryMinutes);
        assertEquals(1, saved.breakCount);
        assertEquals(0, saved.reminderCount);

        StatsFragmentBinding stats = page(guide, 1, StatsFragment.class).binding;
        stats.btnRefreshStats.performClick();
        // One record of 1 minute averages 1 minute per session, which gets the best rating.
        await(() -> stats.tvWeekTrend.getText().toString().equals("近7日趋势：平均 1 分钟/次（久坐控制良好）"));
        assertEquals("累计久坐：1 分钟", stats.tvTotalSedentary.getText().toString());

        // Leaving for a far tab destroys the home view; the running session ticks on in the new one.
        page(guide, 0, HomeFragment.class).binding.btnStartFocus.performClick();
        page(guide, 3, ProfileFragment.class);
        HomeFragmentBinding back = page(guide, 0, HomeFragment.class).binding;
        passSeconds(61);
        assertEquals("已久坐：01:01", back.tvElapsed.getText().toString());
    }

    @Test
    public void reminderPostsANotificationOutsideQuietHoursAndEvents() throws Exception {
        // The interval is 1 minute with no gap, and both the quiet range and the event cover no
        // hour.
        store(1, 0, 0, 0);
        storeEvent(0, 0);
        HomeFragmentBinding home = startedHome("提醒策略：每1分钟提示一次");
        // Exactly one interval, 60 seconds, is enough to bring the reminder.
        passSeconds(60);
        await(() -> home.tvSessionState.getText().toString().equals("提醒：请起身活动5分钟"));
        assertTrue(notifications() > 0);
        // The notification text carries the 5-minute break length stored above.
        assertEquals("请起身活动5分钟，保护颈肩和腰背", shadowOf(shadowOf(context.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void quietHoursShowTheDoNotDisturbTextInstead() throws Exception {
        // Quiet hours from 0 to 24 cover every hour from 0 through 23, so the reminder becomes the
        // do-not-disturb text and nothing is posted.
        store(1, 0, 0, 24);
        HomeFragmentBinding home = startedHome("提醒策略：每1分钟提示一次");
        passSeconds(60);
        await(() -> home.tvSessionState.getText().toString().equals("检测到日程忙碌，已智能避打扰"));
        assertEquals(0, notifications());
    }

    @Test
    public void remindersWaitForAWholeIntervalAndTheGap() throws Exception {
        store(2, 0, 0, 0);
        storeEvent(0, 0);
        HomeFragmentBinding home = startedHome("提醒策略：每2分钟提示一次");
        // After 61 seconds the 2-minute interval has not passed, so the session text is unchanged;
        // 121 seconds in total brings the reminder.
        passSeconds(61);
        assertEquals("专注中，请保持正确坐姿", home.tvSessionState.getText().toString());
        passSeconds(60);
        await(() -> home.tvSessionState.getText().toString().equals("提醒：请起身活动5分钟"));

        // The second part fetches the repository again after the reset, as setUp does.
        TestSupport.resetSingletons();
        repository = SedentaryRepository.get(context);
        store(1, 30, 0, 0);
        HomeFragmentBinding gapped = startedHome("提醒策略：每1分钟提示一次");
        // With a 30-minute gap, 61 seconds bring no reminder, even though the 1-minute interval
        // has passed.
        passSeconds(61);
        assertEquals("专注中，请保持正确坐姿", gapped.tvSessionState.getText().toString());
    }

    @Test
    public void doNotDisturbRangesAreHalfOpen() throws Exception {
        store(45, 30, 12, 14);
        storeEvent(10, 11);
        // Each pair is an hour and whether it is in a window: 10, 12 and 13 are inside, 11 and 14
        // are the excluded ends, and 9 comes before both ranges.
        int[][] expected = {{9, 0}, {10, 1}, {11, 0}, {12, 1}, {13, 1}, {14, 0}};
        for (int[] hour : expected) {
            assertEquals("hour " + hour[0], hour[1] == 1, this.<Boolean>result(callback -> repository.isInDoNotDisturbWindow(hour[0], callback)));
        }
        ReminderSettings off = result(repository::getSettings);
        off.smartDoNotDisturbEnabled = false;
        this.<Boolean>result(callback -> repository.saveSettings(off, callback));
        // With smart do-not-disturb off, even hour 12 of the quiet range does not count.
        assertFalse(this.<Boolean>result(callback -> repository.isInDoNotDisturbWindow(12, callback)));
    }

    @Test
    public void seedingRunsOnlyOnce() throws Exception {
        // The first seed leaves the default 45-minute interval.
        this.<Boolean>result(repository::initializeSampleData);
        ReminderSettings changed = result(repository::getSettings);
        assertEquals(45, changed.reminderIntervalMinutes);
        changed.reminderIntervalMinutes = 20;
        this.<Boolean>result(callback -> repository.saveSettings(changed, callback));
        // A second seed keeps the changed interval of 20 and adds no events, so two remain.
        this.<Boolean>result(repository::initializeSampleData);
        assertEquals(20, result(repository::getSettings).reminderIntervalMinutes);
        assertEquals(2, (int) inBackground(() -> db.calendarEventDao().count()));
    }

    @Test
    public void statsCapTheBarsAndRateTheSevenLatestRecords() throws Exception {
        StatsFragmentBinding stats = page(Robolectric.setupActivity(GuideActivity.class), 1, StatsFragment.class).binding;
        await(() -> stats.tvWeekTrend.getText().toString().equals("近7日趋势：暂无记录"));

        storeRecord(700, 50, 90);
        stats.btnRefreshStats.performClick();
        await(() -> stats.tvWeekTrend.getText().toString().equals("近7日趋势：平均 700 分钟/次（久坐偏高）"));
        assertEquals("累计久坐：700 分钟", stats.tvTotalSedentary.getText().toString());
        assertEquals("累计起身：50 次", stats.tvBreakCount.getText().toString());
        assertEquals("累计提醒：90 次", stats.tvReminderCount.getText().toString());
        // The totals 700, 50 and 90 show as 600, 40 and 80, with each bar stopping at its upper
        // limit.
        assertEquals(600, stats.pbSedentary.getProgress());
        assertEquals(40, stats.pbBreak.getProgress());
        assertEquals(80, stats.pbReminder.getProgress());

        // Six 10-minute records join the 700: the seven latest average (700 + 60) / 7 = 108.57,
        // which shows as 108 and gets the middle rating.
        for (int i = 0; i < 6; i++) {
            storeRecord(10, 1, 0);
        }
        stats.btnRefreshStats.performClick();
        await(() -> stats.tvWeekTrend.getText().toString().equals("近7日趋势：平均 108 分钟/次（中等久坐）"));
        // A seventh 10-minute record pushes the 700 out of the seven latest, so the average falls
        // to 10.
        storeRecord(10, 1, 0);
        stats.btnRefreshStats.performClick();
        await(() -> stats.tvWeekTrend.getText().toString().equals("近7日趋势：平均 10 分钟/次（久坐控制良好）"));
    }

    @Test
    public void settingsSaveOverwritesTheSingleRow() throws Exception {
        SettingsFragmentBinding settings = page(Robolectric.setupActivity(GuideActivity.class), 2, SettingsFragment.class).binding;
        await(() -> settings.etInterval.getText().toString().equals("45"));
        assertEquals("12", settings.etQuietStart.getText().toString());
        assertTrue(settings.cbSmartDnd.isChecked());

        // An empty field stops the save with a toast.
        settings.etInterval.setText("");
        settings.btnSaveSettings.performClick();
        assertEquals("请先填写完整配置", ShadowToast.getTextOfLatestToast());

        settings.etInterval.setText("20");
        // 99999999999 does not fit in an int; after the save the active start hour is still 9,
        // while the other edits take effect.
        settings.etActiveStart.setText("99999999999");
        settings.cbSmartDnd.setChecked(false);
        settings.btnSaveSettings.performClick();
        await(() -> "设置已保存".equals(ShadowToast.getTextOfLatestToast()));
        ReminderSettings stored = result(repository::getSettings);
        assertEquals(1, stored.id);
        assertEquals(20, stored.reminderIntervalMinutes);
        assertEquals(9, stored.activeStartHour);
        assertEquals(30, stored.minReminderGapMinutes);
        assertFalse(stored.smartDoNotDisturbEnabled);
        // Counts rows with raw SQL to show that the save replaced the single row instead of adding
        // a second one.
        assertEquals(1, (int) inBackground(() -> {
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM reminder_settings", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }));

        SettingsFragmentBinding reopened = page(Robolectric.setupActivity(GuideActivity.class), 2, SettingsFragment.class).binding;
        await(() -> reopened.etInterval.getText().toString().equals("20"));
    }

    @Test
    public void loadingDialogShowsTheSpinnerAndGoes() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        // A second show on the same activity must close the first dialog.
        LoadingDialogs.show(guide);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.findViewById(R.id.lvCircularRing) instanceof LVCircularRing);
        LoadingDialogs.show(guide);
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        LoadingDialogs.dismiss();
        assertFalse(second.isShowing());
        assertNotNull(second);
    }
}
