/*
 * Drives the app's screens under Robolectric: startup side effects, the splash consent dialog, the
 * guide screen's bottom navigation and pages, the policy web page, the custom title bar, the home
 * module screen and the data binding mapper. Singletons are reset before each test so state from
 * one test does not leak into the next. Navigation is checked through the next started intent that
 * Robolectric records, and a target screen is built from that intent only where its content is
 * checked.
 */
package cn.belvetro.demo;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.notify.NotificationHelper;
import app.notify.OkHttpUpdateService;
import app.support.TestSupport;

import cn.belvetro.demo.databinding.GuideBind;
import cn.belvetro.demo.ui.activity.GuideActivity;
import cn.belvetro.demo.ui.activity.SplashActivity;
import cn.belvetro.demo.ui.activity.WebPolicyActivity;
import cn.belvetro.demo.ui.fragment.ProfileFragment;
import cn.lorvinix.library.customView.TitleCustomView;
import cn.talrolor.lib_home.HomeActivity;

import com.esdkuebu.gatoo.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xupdate.XUpdate;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void appStartRunsTheWholeInitChain() {
        // Robolectric creates the application before the test, so every check here reads state its
        // startup has already set: the context holders, an RxJava error handler, a 20000 ms OkHttp
        // read timeout, the update library's parameters and service, and the notification channel.
        BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(application, app.base.application.BaseApplication.getInstance());
        assertSame(application, app.lib.base.util.AppContextHolder.getContext());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        assertEquals(20000, OkHttpUtils.getInstance().getOkHttpClient().readTimeoutMillis());
        assertEquals(1, XUpdate.get().params.get("versionCode"));
        assertEquals("com.esdkuebu.gatoo", XUpdate.get().params.get("appKey"));
        assertTrue(XUpdate.get().httpService instanceof OkHttpUpdateService);
        assertNotNull(application.getSystemService(NotificationManager.class)
                .getNotificationChannel(NotificationHelper.CHANNEL_ID));
        // The layout is set as the content of a started screen, and its default header and footer
        // are checked only after that attach.
        SmartRefreshLayout refresh = new SmartRefreshLayout(application);
        Robolectric.setupActivity(HomeActivity.class).setContentView(refresh);
        assertTrue(refresh.getRefreshHeader() instanceof ClassicsHeader);
        assertTrue(refresh.getRefreshFooter() instanceof ClassicsFooter);
    }

    @Test
    public void splashAgreeOpensTheMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Agreeing must open the guide screen, finish the splash and take the dialog down, so
        // tvAgree is no longer found in the decor view.
        splash.getWindow().getDecorView().findViewById(R.id.tvAgree).performClick();
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(splash.getWindow().getDecorView().findViewById(R.id.tvAgree));
    }

    @Test
    public void splashRejectCloses() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.getWindow().getDecorView().findViewById(R.id.tvReject).performClick();
        assertTrue(splash.isFinishing());
        // Rejecting finishes the splash without starting any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void popupLinksOpenTheirPolicyPages() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TextView content = splash.getWindow().getDecorView().findViewById(R.id.tvPopupContent);
        Spanned text = (Spanned) content.getText();
        for (String[] link : new String[][]{{"《用户协议》", "user_agreement.html"}, {"《隐私政策》", "privacy_policy.html"}}) {
            // Finds the last occurrence of each link text, and exactly one clickable span must
            // start and end on it.
            int start = text.toString().lastIndexOf(link[0]);
            ClickableSpan[] spans = text.getSpans(start, start + link[0].length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            assertEquals(start, text.getSpanStart(spans[0]));
            assertEquals(start + link[0].length(), text.getSpanEnd(spans[0]));
            spans[0].onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebPolicyActivity.class.getName(), intent.getComponent().getClassName());
            // The expected title is the link text without its first and last characters:
            // substring(1, 5) of a six-character link keeps the four characters between the
            // enclosing marks.
            assertEquals(link[0].substring(1, 5), intent.getStringExtra("extra_title"));
            assertEquals(link[1], intent.getStringExtra("extra_asset_path"));
        }
    }

    @Test
    public void bottomNavSwitchesPagesAndProfileOpensThePolicyPage() throws Exception {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        GuideBind binding = guide.binding;
        assertEquals("久坐提醒", binding.titleView.titleView.getText().toString());
        // The adapter holds four pages; clicking the fourth bottom nav child must select index 3
        // once the main looper has run the posted change.
        assertEquals(4, binding.vpContent.getAdapter().getCount());
        binding.bottomNav.getChildAt(3).performClick();
        shadowOf(guide.getMainLooper()).idle();
        assertEquals(3, binding.vpContent.getCurrentItem());
        // Gets the fragment at position 3 from the adapter to reach the profile page's views.
        Fragment page = (Fragment) binding.vpContent.getAdapter().instantiateItem(binding.vpContent, 3);
        assertTrue(page instanceof ProfileFragment);

        page.requireView().findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        // Builds the policy screen from the recorded intent, so it loads with the extras that the
        // profile page chose.
        WebPolicyActivity policy = Robolectric.buildActivity(WebPolicyActivity.class, intent).setup().get();
        assertEquals("隐私政策", policy.binding.titleView.titleView.getText().toString());
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(policy.binding.webView).getLastLoadedUrl());
        // Opening the asset shows that the file the web view was pointed at exists in the assets.
        policy.getAssets().open("privacy_policy.html").close();
        policy.binding.titleView.backButton.performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void policyPageFallsBackToItsTypeWithoutAnAssetPath() throws Exception {
        // With no asset path given, to_type 2 is expected to select the user agreement page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPolicyActivity.class).putExtra("to_type", 2);
        WebPolicyActivity policy = Robolectric.buildActivity(WebPolicyActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(policy.binding.webView).getLastLoadedUrl());
        policy.getAssets().open("user_agreement.html").close();
    }

    @Test
    public void titleBarAppliesItsAttributesAndCallsTheRightTextListener() {
        Activity activity = Robolectric.setupActivity(HomeActivity.class);
        // The attributes set the title and the right text and turn the back and collect flags; the
        // assertions below pin the visibility each view ends up with.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tTitle, "标题")
                .addAttribute(R.attr.tRightText, "保存")
                .addAttribute(R.attr.tShowBack, "false")
                .addAttribute(R.attr.tShowCollect, "true")
                .build();
        TitleCustomView bar = new TitleCustomView(activity, attrs);
        // A one-element array lets the listener lambda record the click.
        boolean[] clicked = {false};
        bar.setOnRightClickListener(() -> clicked[0] = true);
        assertEquals("标题", bar.titleView.getText().toString());
        assertEquals(View.INVISIBLE, bar.backButton.getVisibility());
        assertEquals(View.GONE, bar.collectView.getVisibility());
        assertEquals(-1, bar.titleView.getCurrentTextColor());
        bar.rightTextView.performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void homeModuleScreenShowsItsLayout() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The first child of the content frame is the inflated layout root, and its first child is
        // expected to show the home_module string.
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.layout.activity_home, app.res.ids.HomeLayouts.homeActivity);
        assertEquals(home.getString(R.string.home_module), ((TextView) root.getChildAt(0)).getText().toString());
    }

    @Test
    public void binderMapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A view with no tag is expected to throw a RuntimeException, and a tag naming a layout
        // other than the requested id an IllegalArgumentException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_guide));
        view.setTag("layout/activity_splash_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_guide));
        // For fragment_home the mapper is expected to return null, even with a tag for another
        // layout.
        assertNull(mapper.getDataBinder(null, view, R.layout.fragment_home));
        assertEquals(R.layout.activity_splash, mapper.getLayoutId("layout/activity_splash_0"));
        // A tag the mapper does not know gives 0.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
