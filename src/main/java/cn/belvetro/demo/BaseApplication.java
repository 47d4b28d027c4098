/*
 * Application subclass that sets up global libraries when the app process starts. Its static block
 * registers default SmartRefreshLayout header and footer factories before any refresh layout is
 * built. onCreate first runs the parent setup and stores the instance in a static field. It then
 * installs an RxJava error handler and initialises routing, the shared OkHttp client, the XUpdate
 * checker and a notification channel, in that order. onTerminate tears down the router.
 */
package cn.belvetro.demo;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import app.notify.NotificationHelper;
import app.notify.OkHttpUpdateService;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends app.base.application.BaseApplication {

    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    public static BaseApplication instance2;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each refresh layout without its own header gets a classic header with time text
                // size 12 and title text size 14.
                return new ClassicsHeader(context).setTextSizeTime(12).setTextSizeTitle(14);
            }
        });


        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer counterpart uses a 20-unit icon and title text size 14.
                return new ClassicsFooter(context).setDrawableSize(20).setTextSizeTitle(14);
            }
        });
    }

    @Override
    public String getBaseUrl() {
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        // Replacing the global handler keeps errors that cannot reach a subscriber from going to
        // the thread's uncaught-exception handler. UndeliverableException is dropped silently, and
        // every other error is only logged at debug level.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // log every error except the ignored type
                if (!(throwable instanceof UndeliverableException)) {
                    Log.d("1111", throwable.toString());
                }
            }
        });
        initRouter();
        initHttpClient();
        initUpdate();
        NotificationHelper.createChannel(this);
    }

    public final void initRouter() {
        // ARouter applies debug and log mode only if they are switched on before init.
        ARouter.openDebug();
        ARouter.openLog();
        ARouter.init(this);
    }

    public final void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both the connect and the read timeout are 20 seconds (20000 ms).
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        // hand the configured client over to the HTTP helper
        OkHttpUtils.initClient(builder.build());
    }

    public final void initUpdate() {
        // Checks run only on Wi-Fi, by GET and in non-automatic mode. Every check request carries
        // the version code and package name as parameters, and update errors go to an empty
        // listener.
        XUpdate.get()
                .debug(true)    // 开启debug，会输出日志
                .isWifiOnly(true)                // 默认设置只在wifi下检查版本更新
                .isGet(true)                      // 默认设置使用get请求检查版本更新
                .isAutoMode(false)                // 默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))//设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {//设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {

                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OkHttpUpdateService())//设置版本更新的网络请求服务
                .init(this);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments.
        ARouter.getInstance().destroy();
    }
}
