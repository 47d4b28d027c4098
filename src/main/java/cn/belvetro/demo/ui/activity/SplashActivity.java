/*
 * Shows the consent popup from initView and handles its two answers. Both answers finish this
 * activity, so the splash never stays behind in the back stack.
 */
package cn.belvetro.demo.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.belvetro.demo.databinding.SplashBind;
import cn.belvetro.demo.ui.popup.PrivacyPolicyPopup;
import cn.belvetro.demo.viewmodel.SplashViewModel;
import cn.lorvinix.library.base.BaseActivity;

import com.esdkuebu.gatoo.R;

/**
 * Launcher: the splash screen with the consent popup over it. Agreeing opens the main screen,
 * rejecting closes the app.
 */
public class SplashActivity extends BaseActivity<SplashBind, SplashViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        PrivacyPolicyPopup popup = new PrivacyPolicyPopup(this);
        popup.listener = new PrivacyPolicyPopup.PrivacyPolicyListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                // Finishing after startActivity removes the splash, so pressing back on the main
                // screen does not return here.
                finish();
            }

            @Override
            public void onReject() {
                finish();
            }
        };
        popup.show();
    }

    @Override
    public void onClick(View v) {
    }
}
