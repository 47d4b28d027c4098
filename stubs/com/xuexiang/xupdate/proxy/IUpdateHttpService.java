package com.xuexiang.xupdate.proxy;

import java.util.Map;

/**
 * Stand-in for XUpdate's network service type (library not served): the request an update check
 * sends, implemented by the app.
 */
public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }
}
