package app.lib.base.network.cookie;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies that responses set, for the life of the process, and sends the unexpired ones
 * that match a request's URL.
 */
public class AppCookieJar implements CookieJar {
    /**
     * Guarded by this object's lock: both CookieJar methods are synchronized, and loading also
     * removes entries.
     */
    private final List<Cookie> cookies = new ArrayList<>();

    public AppCookieJar(Context context) {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            // A cookie with the same name, domain and path replaces the stored one.
            Iterator<Cookie> iterator = cookies.iterator();
            // Removing before adding keeps at most one stored cookie per name, domain and path. A
            // later cookie in the same response wins.
            while (iterator.hasNext()) {
                Cookie stored = iterator.next();
                if (stored.name().equals(cookie.name()) && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Expired cookies are dropped only while loading, so the list shrinks only when a
            // request asks. A cookie expiring this very millisecond is still sent.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
