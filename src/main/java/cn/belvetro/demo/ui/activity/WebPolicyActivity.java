package cn.belvetro.demo.ui.activity;

import android.view.View;

import cn.belvetro.demo.databinding.WebPolicyBind;
import cn.belvetro.demo.viewmodel.PolicyViewModel;
import cn.lorvinix.library.base.BaseActivity;

import com.esdkuebu.gatoo.R;

/**
 * Shows one of the policy pages shipped in assets. Without an asset path, to_type picks it: 1 the
 * privacy policy, 2 the user agreement.
 */
public class WebPolicyActivity extends BaseActivity<WebPolicyBind, PolicyViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_policy;
    }

    @Override
    public void initView() {
        // An explicit asset path wins over to_type.
        String assetPath = getIntent().getStringExtra("extra_asset_path");
        if (assetPath == null) {
            // Any to_type other than 2, including none, gives the privacy policy.
            assetPath = getIntent().getIntExtra("to_type", 1) == 2 ? "user_agreement.html" : "privacy_policy.html";
        }
        // A missing extra_title sets a null title.
        binding.titleView.setTitle(getIntent().getStringExtra("extra_title"));
        binding.webView.loadUrl("file:///android_asset/" + assetPath);
    }

    @Override
    public void onClick(View v) {
    }
}
