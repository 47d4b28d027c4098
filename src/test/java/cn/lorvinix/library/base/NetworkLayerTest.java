/*
 * Exercises the Retrofit and RxJava network layer against a local MockWebServer, whose URL becomes
 * the base URL before each test after the singletons are reset. TokenModel reaches the shared
 * Retrofit through BaseModel and hands the call and a BaseObserver to addDisposable. Capture
 * records the success value, the looper it arrived on and the error message. Results are checked
 * on the main looper, so fetchToken waits with await, which idles that looper until either field
 * is set. The tests cover bean parsing, the message for each failure kind and cookies carried
 * between calls.
 */
package cn.lorvinix.library.base;

import android.os.Looper;

import app.base.BaseUrlHolder;
import app.base.network.NetworkClient;
import app.support.TestSupport;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.GET;

import static app.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private final MockWebServer server = new MockWebServer();

    public interface Api {
        @GET("oauth/token")
        Observable<BlaBaseBean> token();

        @GET("hello")
        Observable<String> hello();
    }

    public static class TokenModel extends BaseModel {
        void token(BaseObserver<BlaBaseBean> observer) {
            addDisposable(retrofitService.retrofit.create(Api.class).token(), observer);
        }
    }

    /**
     * Only onError(String) is overridden; the tests call the Throwable overload from BaseObserver,
     * which is expected to turn each failure into one of these messages.
     */
    static class Capture<T> extends BaseObserver<T> {
        T value;
        String error;
        Looper looper;

        @Override
        public void onSuccess(T t) {
            value = t;
            // Recorded to show that onSuccess ran on the main thread.
            looper = Looper.myLooper();
        }

        @Override
        public void onError(String errorMsg) {
            error = errorMsg;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server.start();
        BaseUrlHolder.setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Capture<BlaBaseBean> fetchToken() throws InterruptedException {
        Capture<BlaBaseBean> observer = new Capture<>();
        new TokenModel().token(observer);
        // await idles the main looper every 10 ms for up to 500 rounds, so a result that never
        // arrives fails the test after about five seconds.
        await(() -> observer.value != null || observer.error != null);
        return observer;
    }

    @Test
    public void beanArrivesOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"abc\",\"token_type\":\"bearer\",\"user_name\":\"li\"}"));
        Capture<BlaBaseBean> observer = fetchToken();
        assertEquals("abc", observer.value.getAccess_token());
        assertEquals("bearer", observer.value.getToken_type());
        assertEquals("li", observer.value.getUser_name());
        assertSame(Looper.getMainLooper(), observer.looper);
        assertEquals("/oauth/token", server.takeRequest().getPath());
    }

    @Test
    public void serverFailuresBecomeMessages() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"error_description\":\"invalid token\",\"msg\":\"no\"}"));
        // A 401 body carrying both error_description and msg is expected to give the
        // error_description text.
        assertEquals("invalid token", fetchToken().error);
        server.enqueue(new MockResponse().setBody("{\"access_token\":[1]}"));
        // An array where access_token should be fails bean parsing.
        assertEquals("Parsing failure", fetchToken().error);
        server.shutdown();
        // With the server shut down the connection fails, which maps to "Connection error".
        assertEquals("Connection error", fetchToken().error);
    }

    @Test
    public void everyFailureKindHasItsMessage() {
        // Each row pairs a failure with its expected message: HTTP errors use the body's msg and
        // fall back to "Network error" when it is missing or the body is not JSON; unknown hosts
        // and timeouts get connection messages; the three parse exception kinds give "Parsing
        // failure"; a BaseException keeps its own message; anything else, and null, give "Unknown
        // error".
        Object[][] cases = {
                {httpError("{\"msg\":\"busy\"}"), "busy"},
                {httpError("{\"code\":1}"), "Network error"},
                {httpError("<html>"), "Network error"},
                {new UnknownHostException(), "Connection error"},
                {new SocketTimeoutException(), "Connection timeout"},
                {new JsonSyntaxException("x"), "Parsing failure"},
                {new JSONException("x"), "Parsing failure"},
                {new ParseException("x", 0), "Parsing failure"},
                {new BaseException("own message"), "own message"},
                {new IllegalStateException(), "Unknown error"},
                {null, "Unknown error"},
        };
        for (Object[] failure : cases) {
            Capture<Object> observer = new Capture<>();
            observer.onError((Throwable) failure[0]);
            assertEquals(failure[1], observer.error);
        }
    }

    private static HttpException httpError(String body) {
        // Builds a 500 error response in the form Retrofit reports it.
        return new HttpException(Response.error(500, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void cookiesSetByOneResponseGoWithTheNext() throws Exception {
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "sid=abc; Path=/").setBody("one"));
        server.enqueue(new MockResponse().setBody("two"));
        // Calls go through the shared client directly, and each blocks until its body arrives.
        Api api = NetworkClient.getInstance().retrofit.create(Api.class);
        assertEquals("one", api.hello().blockingFirst());
        assertEquals("two", api.hello().blockingFirst());
        // Requests are taken in arrival order: the first carried no cookie, and the second carries
        // the one the first response set.
        assertNull(server.takeRequest().getHeader("Cookie"));
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"));
    }
}
