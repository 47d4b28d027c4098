/*
 * Shows two links that each open WebPolicyActivity with a title, an HTML asset path and a numeric
 * type passed as intent extras.
 */
package cn.belvetro.demo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lorvinix.library.base.BaseFragment;
import cn.belvetro.demo.ui.activity.WebPolicyActivity;
import cn.belvetro.demo.viewmodel.PageViewModel;

import app.ui.binding.ProfileFragmentBinding;

public class ProfileFragment extends BaseFragment<ProfileFragmentBinding, PageViewModel> {

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void initView() {
        binding.tvPrivacyPolicy.setOnClickListener(v -> openPolicy("隐私政策", "privacy_policy.html", 1));
        binding.tvUserAgreement.setOnClickListener(v -> openPolicy("用户协议", "user_agreement.html", 2));
    }

    @Override
    public ProfileFragmentBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ProfileFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * The extra keys must match the ones WebPolicyActivity reads. The privacy policy uses type 1
     * and the user agreement uses type 2.
     */
    private void openPolicy(String title, String assetPath, int type) {
        Intent intent = new Intent(requireContext(), WebPolicyActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_asset_path", assetPath);
        intent.putExtra("to_type", type);
        startActivity(intent);
    }
}
