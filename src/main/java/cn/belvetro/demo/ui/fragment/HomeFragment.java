/*
 * Runs a timed sitting session: a once-per-second ticker on the main thread shows the elapsed time
 * and checks whether a reminder is due. Starting a session sets sessionStartTime, and the ticker
 * and the reminder callback both stop acting once it is back to 0. The reminder interval, minimum
 * gap and break length come from settings that SedentaryRepository loads asynchronously. Ending a
 * session saves a BreakRecord through the repository, and the session is cleared only when that
 * save reports back.
 */
package cn.belvetro.demo.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.lorvinix.library.base.BaseFragment;
import cn.belvetro.demo.viewmodel.PageViewModel;

import core.base.widget.loading.LoadingDialogs;
import app.ui.binding.HomeFragmentBinding;
import app.sedentary.store.SedentaryRepository;
import app.reminder.data.BreakRecord;
import app.reminder.data.ReminderSettings;
import app.notify.NotificationHelper;

import java.util.Calendar;
import java.util.Locale;

public class HomeFragment extends BaseFragment<HomeFragmentBinding, PageViewModel> {

    private SedentaryRepository repository;
    private ReminderSettings settings;

    /**
     * Acts as the session flag: 0 means no session is running, and any positive value is the
     * wall-clock start in milliseconds.
     */
    private long sessionStartTime = 0;
    /**
     * Holds the time of the last reminder check that went past the gap test, whether it notified
     * or was suppressed.
     */
    private long lastReminderTime = 0;
    /**
     * Counts reminders actually shown during the current session and is copied into the saved
     * record.
     */
    private int reminderCount = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every second until sessionStartTime drops to 0 or its callbacks are
     * removed.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (sessionStartTime <= 0) {
                return;
            }
            long now = System.currentTimeMillis();
            long duration = now - sessionStartTime;
            // For example, a duration of 125000 ms gives 2 minutes and 5 seconds, shown as 02:05;
            // the minutes are not wrapped at 60.
            int minutes = (int) (duration / 60000);
            int seconds = (int) ((duration / 1000) % 60);
            binding.tvElapsed.setText(String.format(Locale.getDefault(), "已久坐：%02d:%02d", minutes, seconds));
            maybeTriggerReminder(minutes);
            handler.postDelayed(this, 1000);
        }
    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initView() {
        repository = SedentaryRepository.get(requireContext());
        // The settings arrive later through this callback, so settings may still be null during
        // the first ticks, and maybeTriggerReminder returns early until then.
        repository.getSettings(s -> {
            settings = s;
            if (settings != null) {
                binding.tvReminderHint.setText("提醒策略：每" + settings.reminderIntervalMinutes + "分钟提示一次");
            }
        });

        binding.btnStartFocus.setOnClickListener(v -> startSession());
        binding.btnTakeBreak.setOnClickListener(v -> stopSession(true));
        // A session outlives its view: onDestroyView removed the ticker, so a new view resumes it.
        if (sessionStartTime > 0) {
            handler.post(ticker);
        }
    }

    private void startSession() {
        if (sessionStartTime > 0) {
            Toast.makeText(requireContext(), "当前已在计时中", Toast.LENGTH_SHORT).show();
            return;
        }
        sessionStartTime = System.currentTimeMillis();
        // Setting this to the start time makes the minimum-gap check measure from the start, so
        // the first reminder also has to respect the gap.
        lastReminderTime = sessionStartTime;
        reminderCount = 0;
        binding.tvSessionState.setText("专注中，请保持正确坐姿");
        binding.tvSuggestion.setText("微运动建议：" + repository.randomSuggestion());
        handler.post(ticker);
    }

    private void stopSession(boolean isBreak) {
        if (sessionStartTime <= 0) {
            Toast.makeText(requireContext(), "请先开始计时", Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDialogs.show(requireContext());
        long now = System.currentTimeMillis();
        int minutes = (int) ((now - sessionStartTime) / 60000);
        BreakRecord record = new BreakRecord();
        record.startTimeMillis = sessionStartTime;
        record.endTimeMillis = now;
        // A session shorter than a minute rounds down to 0 and is stored as 1; for example, 40
        // seconds gives 0 and is recorded as 1.
        record.sedentaryMinutes = Math.max(minutes, 1);
        record.reminderCount = reminderCount;
        record.breakCount = isBreak ? 1 : 0;
        record.suggestion = repository.randomSuggestion();
        record.skippedByDoNotDisturb = false;

        // The session stays active, and the ticker keeps running, until the save callback clears
        // sessionStartTime and removes the ticker.
        repository.saveBreakRecord(record, saved -> {
            LoadingDialogs.dismiss();
            sessionStartTime = 0;
            handler.removeCallbacks(ticker);
            binding.tvSessionState.setText("本次专注结束，做得不错");
            binding.tvElapsed.setText("已久坐：00:00");
            binding.tvSuggestion.setText("微运动建议：" + record.suggestion);
        });
    }

    private void maybeTriggerReminder(int currentMinutes) {
        if (settings == null || sessionStartTime <= 0 || currentMinutes <= 0) {
            return;
        }
        int interval = settings.reminderIntervalMinutes;
        // Only ticks that fall on a whole multiple of the interval pass. With an interval of 45,
        // minutes 45 and 90 qualify, and every tick within those minutes reaches the gap check.
        if (interval <= 0 || currentMinutes % interval != 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Once a callback stores now in lastReminderTime, later ticks in the same qualifying
        // minute fall inside this gap and return early.
        long minGapMillis = settings.minReminderGapMinutes * 60L * 1000L;
        if (now - lastReminderTime < minGapMillis) {
            return;
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        repository.isInDoNotDisturbWindow(hour, isDnd -> {
            // The session may have ended while the lookup was pending, so a late answer is dropped
            // here.
            if (sessionStartTime <= 0) {
                return;
            }
            if (isDnd) {
                binding.tvSessionState.setText("检测到日程忙碌，已智能避打扰");
            } else {
                reminderCount++;
                binding.tvSessionState.setText("提醒：请起身活动" + settings.breakDurationMinutes + "分钟");
                binding.tvSuggestion.setText("微运动建议：" + repository.randomSuggestion());
                NotificationHelper.showNotification(requireContext(), "请起身活动" + settings.breakDurationMinutes + "分钟，保护颈肩和腰背");
            }
            // Both branches update this time, so a reminder slot suppressed by do-not-disturb
            // still counts toward the gap.
            lastReminderTime = now;
        });
    }

    @Override
    public HomeFragmentBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return HomeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler belongs to the fragment and not to the view, so the callbacks are removed
        // here to stop the ticker from writing to a destroyed binding.
        handler.removeCallbacks(ticker);
    }
}
