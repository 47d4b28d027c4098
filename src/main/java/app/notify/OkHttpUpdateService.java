/*
 * Implements the update library's GET request with OkHttp. It adds each parameter to the URL as a
 * query entry, enqueues the request on the HTTP helper's shared client, and turns the reply into
 * the library's success or error callback. Both callbacks run on OkHttp's dispatcher thread, not
 * on the main thread.
 */
package app.notify;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The update checker's network requests, sent through the HTTP helper's shared client.
 */
public class OkHttpUpdateService implements IUpdateHttpService {

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before any
        // request is sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values pass through String.valueOf, so a null value is sent as the text "null".
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(builder.build()).build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // try-with-resources closes the response on every path, even when
                        // onSuccess or onError throws.
                        try (Response body = response) {
                            if (body.isSuccessful()) {
                                callBack.onSuccess(body.body().string());
                            } else {
                                callBack.onError(new IOException("HTTP " + body.code()));
                            }
                        }
                    }
                });
    }
}
