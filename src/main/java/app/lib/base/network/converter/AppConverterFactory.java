package app.lib.base.network.converter;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converts JSON response bodies into beans (and beans into request bodies) with Gson.
 */
public final class AppConverterFactory {
    private AppConverterFactory() {
    }

    public static GsonConverterFactory create() {
        return GsonConverterFactory.create();
    }
}
