/*
 * Edits the reminder settings through SedentaryRepository. When the view is set up, it loads the
 * stored settings into the text fields and checkbox. On save, it builds a new ReminderSettings
 * from those fields and writes it back. A loading dialog covers each asynchronous repository call.
 */
package cn.belvetro.demo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.lorvinix.library.base.BaseFragment;
import cn.belvetro.demo.viewmodel.PageViewModel;

import core.base.widget.loading.LoadingDialogs;
import app.ui.binding.SettingsFragmentBinding;
import app.sedentary.store.SedentaryRepository;
import app.reminder.data.ReminderSettings;

public class SettingsFragment extends BaseFragment<SettingsFragmentBinding, PageViewModel> {

    private SedentaryRepository repository;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void initView() {
        repository = SedentaryRepository.get(requireContext());
        loadSettings();
        binding.btnSaveSettings.setOnClickListener(v -> saveSettings());
    }

    private void loadSettings() {
        LoadingDialogs.show(requireContext());
        repository.getSettings(settings -> {
            LoadingDialogs.dismiss();
            // When nothing is stored, the fields keep whatever the layout provides.
            if (settings == null) {
                return;
            }
            binding.etInterval.setText(String.valueOf(settings.reminderIntervalMinutes));
            binding.etBreakMinutes.setText(String.valueOf(settings.breakDurationMinutes));
            binding.etActiveStart.setText(String.valueOf(settings.activeStartHour));
            binding.etActiveEnd.setText(String.valueOf(settings.activeEndHour));
            binding.etQuietStart.setText(String.valueOf(settings.quietStartHour));
            binding.etQuietEnd.setText(String.valueOf(settings.quietEndHour));
            binding.cbSmartDnd.setChecked(settings.smartDoNotDisturbEnabled);
        });
    }

    private void saveSettings() {
        // Only the interval and break fields must be filled in; the four hour fields can be empty
        // and then fall back to defaults in safeInt.
        if (TextUtils.isEmpty(binding.etInterval.getText()) || TextUtils.isEmpty(binding.etBreakMinutes.getText())) {
            Toast.makeText(requireContext(), "请先填写完整配置", Toast.LENGTH_SHORT).show();
            return;
        }

        ReminderSettings settings = new ReminderSettings();
        // The id is always 1, and the minimum gap is fixed at 30 minutes because no field on this
        // screen edits it.
        settings.id = 1;
        // For example, an interval entered as "abc" is saved as 45, and an empty quiet-start field
        // is saved as 12.
        settings.reminderIntervalMinutes = safeInt(binding.etInterval.getText().toString(), 45);
        settings.breakDurationMinutes = safeInt(binding.etBreakMinutes.getText().toString(), 5);
        settings.activeStartHour = safeInt(binding.etActiveStart.getText().toString(), 9);
        settings.activeEndHour = safeInt(binding.etActiveEnd.getText().toString(), 20);
        settings.quietStartHour = safeInt(binding.etQuietStart.getText().toString(), 12);
        settings.quietEndHour = safeInt(binding.etQuietEnd.getText().toString(), 14);
        settings.minReminderGapMinutes = 30;
        settings.smartDoNotDisturbEnabled = binding.cbSmartDnd.isChecked();

        LoadingDialogs.show(requireContext());
        repository.saveSettings(settings, saved -> {
            LoadingDialogs.dismiss();
            Toast.makeText(requireContext(), "设置已保存", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Any parse failure, including empty text, non-numeric text or a value too large for int such
     * as "99999999999", returns the fallback. Negative and zero values parse and are kept as
     * entered.
     */
    private int safeInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception exception) {
            return fallback;
        }
    }

    @Override
    public SettingsFragmentBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return SettingsFragmentBinding.inflate(inflater, container, false);
    }
}
