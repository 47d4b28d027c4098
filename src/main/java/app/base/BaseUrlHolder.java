/*
 * Static slot for the base URL that BaseApplication sets and NetworkClient reads.
 */
package app.base;

public class BaseUrlHolder {
    public static String baseUrl;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
