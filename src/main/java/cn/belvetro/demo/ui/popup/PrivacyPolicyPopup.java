/*
 * Centered popup that shows the privacy notice with two tappable policy titles and agree/reject
 * buttons. Tapping a title starts WebPolicyActivity with that title and an HTML asset path as
 * extras. Tapping either button dismisses the popup and then, if a listener is set, calls onAgree
 * or onReject.
 */
package cn.belvetro.demo.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.belvetro.demo.ui.activity.WebPolicyActivity;

import com.esdkuebu.gatoo.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @Description 隐私协议部分内容
 */
public class PrivacyPolicyPopup extends CenterPopupView {

    public interface PrivacyPolicyListener {
        void onAgree();
        void onReject();
    }

    /**
     * Optional; if it is left null, the buttons only dismiss the popup.
     */
    public PrivacyPolicyListener listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_privacy_policy;
    }

    @Override
    public int getMaxWidth() {
        // With a default maximum of 1000 px this gives 920 px; the cast drops any fraction.
        return (int) (super.getMaxWidth() * 0.92f); // 最大宽度为默认最大宽度的92%
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 内容TextView和两个按钮
        TextView tvContent = findViewById(R.id.tvPopupContent);
        TextView tvAgree = findViewById(R.id.tvAgree);
        TextView tvReject = findViewById(R.id.tvReject);

        // 构建带链接的 SpannableString
        SpannableString spannable = new SpannableString(
                "《隐私政策》中关于个人设备用户信息的收集和使用的说明。\n\n" +
                        "用户协议和隐私政策说明：\n\n" +
                        "阅读完整的《用户协议》和《隐私政策》了解详细内容。"
        );

        // 位置计算：[48, 54) 为《用户协议》   [55, 61) 为《隐私政策》
        spannable.setSpan(new PolicyLinkSpan("用户协议", "user_agreement.html"), 48, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PolicyLinkSpan("隐私政策", "privacy_policy.html"), 55, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannable);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans draw
        // but never fire.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT); // 去除点击后的背景色

        tvAgree.setOnClickListener(v -> {
            // Dismiss runs before the callback, so the listener sees the popup already closing.
            dismiss();
            if (listener != null) listener.onAgree();
        });

        tvReject.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onReject();
        });
    }

    public PrivacyPolicyPopup(Context context) {
        super(context);
    }

    // 内部点击事件，用于点击跳转至 WebPolicyActivity
    public class PolicyLinkSpan extends ClickableSpan {
        public final String title;
        public final String assetPath;

        public PolicyLinkSpan(String title, String assetPath) {
            this.title = title;
            this.assetPath = assetPath;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(getContext(), WebPolicyActivity.class);
            // The keys extra_title and extra_asset_path are the contract with the receiving
            // activity.
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_asset_path", assetPath);
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies default link styling first; the color and underline set next
            // override it.
            super.updateDrawState(ds);
            ds.setColor(0xFF108EE9); // 蓝色链接文字
            ds.setUnderlineText(true); // 设置下划线
        }
    }

}
