/*
 * Hosts four pages (home, stats, settings and profile) in a ViewPager driven by the bottom bar,
 * after asking the repository to seed sample data. The page fragments are created once per
 * activity, and the adapter only hands them out by position.
 */
package cn.belvetro.demo.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.sedentary.store.SedentaryRepository;

import cn.belvetro.demo.databinding.GuideBind;
import cn.belvetro.demo.ui.fragment.HomeFragment;
import cn.belvetro.demo.ui.fragment.ProfileFragment;
import cn.belvetro.demo.ui.fragment.SettingsFragment;
import cn.belvetro.demo.ui.fragment.StatsFragment;
import cn.belvetro.demo.viewmodel.GuideViewModel;
import cn.lorvinix.library.base.BaseActivity;

import com.esdkuebu.gatoo.R;

/**
 * The main screen: four pages in a ViewPager, switched by the bottom navigation bar.
 */
public class GuideActivity extends BaseActivity<GuideBind, GuideViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // The repository runs its work in order on one thread, so the seed lands before any page
        // reads the settings.
        SedentaryRepository.get(this).initializeSampleData(seeded -> { });
        // The order here is the tab order, from index 0 for home to 3 for profile, and it matches
        // the titles below.
        final Fragment[] pages = {HomeFragment.newInstance(), StatsFragment.newInstance(),
                SettingsFragment.newInstance(), ProfileFragment.newInstance()};
        // Only the page on screen is resumed; the other pages go no further than started.
        binding.vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // A tab's position indexes straight into pages, and passing false to setCurrentItem
        // switches pages without the scroll animation.
        binding.bottomNav.titleItems(new String[]{"首页", "统计", "设置", "我的"})
                .setOnTabClickListener((view, position) -> binding.vpContent.setCurrentItem(position, false))
                .build();
    }

    @Override
    public void onClick(View v) {
    }
}
