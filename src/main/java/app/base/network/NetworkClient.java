/*
 * Lazily builds one shared Retrofit setup on an OkHttp client that logs full bodies, times out
 * connects after 15 seconds and stores cookies through AppCookieJar. Retrofit gets scalar and Gson
 * converters and an RxJava2 call adapter. The base URL is read from BaseUrlHolder only once, at
 * construction, so BaseApplication.init must have set it before the first getInstance call.
 */
package app.base.network;

import app.base.BaseUrlHolder;
import app.lib.base.network.cookie.AppCookieJar;
import app.lib.base.util.AppContextHolder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkClient {
    public static volatile NetworkClient instance;
    public Retrofit retrofit;

    public NetworkClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //获取retrofit的实例
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new AppCookieJar(AppContextHolder.getContext()))
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BaseUrlHolder.getBaseUrl())
                .build();
    }

    public static NetworkClient getInstance() {
        // Double-checked locking: the volatile field lets the inner check see a fully built
        // instance.
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }
}
