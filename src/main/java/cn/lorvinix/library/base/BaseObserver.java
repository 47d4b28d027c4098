/*
 * Rx observer that forwards each emitted item to onSuccess and turns any error into one readable
 * message for onError(String). onError(Throwable) sorts the failure by type. A BaseException
 * passes through unchanged, and an HTTP error takes its message from the JSON error body.
 * Connection, timeout and parsing failures get fixed messages, and the chosen BaseException's
 * getMsg is what subclasses receive.
 */
package cn.lorvinix.library.base;

import android.util.Log;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {

        BaseException baseException;
        if (e != null) {
            // Checked first so a BaseException raised upstream keeps its own message instead of a
            // generic one.
            if (e instanceof BaseException) {
                Log.e("convert", "自定义异常");
                baseException = (BaseException) e;

            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                try {
                    String json = httpException.response().errorBody().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // Matched on the raw text, so a body of {"msg":"Token expired"} yields "Token
                    // expired"; if the word appears but not as a key, getString throws and the
                    // catch falls back to "Network error".
                    if (json.contains("error_description")) {
                        baseException = new BaseException(jsonObject.getString("error_description"), e);
                    } else if (json.contains("msg")) {
                        baseException = new BaseException(jsonObject.getString("msg"), e);
                    } else {
                        baseException = new BaseException("Network error", e);
                    }
                } catch (Exception e1) {
                    // Error body missing or not JSON
                    baseException = new BaseException("Network error", e);
                }
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {
                baseException = new BaseException("Connection error", e);
            } else if (e instanceof InterruptedIOException) {
                // InterruptedIOException also covers SocketTimeoutException, which extends it.
                baseException = new BaseException("Connection timeout", e);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                baseException = new BaseException("Parsing failure", e);
            } else {
                baseException = new BaseException("Unknown error", e);
            }
        } else {
            baseException = new BaseException("Unknown error");
        }
        onError(baseException.getMsg());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String errorMsg);
}
