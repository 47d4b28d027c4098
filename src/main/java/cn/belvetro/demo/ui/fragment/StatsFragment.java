/*
 * Shows cumulative totals from SedentaryRepository's dashboard, plus an average over the latest
 * break records. Loading happens when the view is set up and again when the refresh button is
 * pressed. The trend query is issued only after the dashboard result arrives.
 */
package cn.belvetro.demo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lorvinix.library.base.BaseFragment;
import cn.belvetro.demo.viewmodel.PageViewModel;

import core.base.widget.loading.LoadingDialogs;
import app.ui.binding.StatsFragmentBinding;
import app.sedentary.store.DashboardStats;
import app.sedentary.store.SedentaryRepository;
import app.reminder.data.BreakRecord;

import java.util.List;

public class StatsFragment extends BaseFragment<StatsFragmentBinding, PageViewModel> {

    private SedentaryRepository repository;

    public static StatsFragment newInstance() {
        return new StatsFragment();
    }

    @Override
    public void initView() {
        repository = SedentaryRepository.get(requireContext());
        binding.btnRefreshStats.setOnClickListener(v -> loadStats());
        loadStats();
    }

    private void loadStats() {
        LoadingDialogs.show(requireContext());
        repository.getDashboard(stats -> {
            render(stats);
            // Requests at most the 7 latest records, whatever their dates, and draws the trend
            // text from them when they arrive.
            repository.getLatestBreakRecords(7, this::renderTrend);
            LoadingDialogs.dismiss();
        });
    }

    private void render(DashboardStats stats) {
        binding.tvTotalSedentary.setText("累计久坐：" + stats.totalSedentaryMinutes + " 分钟");
        binding.tvBreakCount.setText("累计起身：" + stats.totalBreakCount + " 次");
        binding.tvReminderCount.setText("累计提醒：" + stats.totalReminderCount + " 次");
        // Values above these caps are clamped; for example, 750 total minutes sets the progress to
        // 600.
        binding.pbSedentary.setProgress(Math.min(stats.totalSedentaryMinutes, 600));
        binding.pbBreak.setProgress(Math.min(stats.totalBreakCount, 40));
        binding.pbReminder.setProgress(Math.min(stats.totalReminderCount, 80));
    }

    private void renderTrend(List<BreakRecord> records) {
        if (records == null || records.isEmpty()) {
            binding.tvWeekTrend.setText("近7日趋势：暂无记录");
            return;
        }
        int total = 0;
        for (BreakRecord record : records) {
            total += record.sedentaryMinutes;
        }
        // Integer division truncates. For example, records of 100, 95 and 40 minutes total 235,
        // which averages to 78 and reads as well controlled.
        int avg = total / records.size();
        // An average above 180 is high, an average from 91 to 180 is medium, and 90 or below is
        // well controlled.
        String trend = avg > 180 ? "久坐偏高" : (avg > 90 ? "中等久坐" : "久坐控制良好");
        binding.tvWeekTrend.setText("近7日趋势：平均 " + avg + " 分钟/次（" + trend + "）");
    }

    @Override
    public StatsFragmentBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return StatsFragmentBinding.inflate(inflater, container, false);
    }
}
