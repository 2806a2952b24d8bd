/*
 * Supplies a fresh OkHttpClient.Builder, with no settings applied, on every call.
 */
package hu.gallaren.mind.utils;

import okhttp3.OkHttpClient;

public class DefaultHttpClientCreator implements HttpClientCreator {

    @Override
    public OkHttpClient.Builder getOkHttpClient() {
        return new OkHttpClient.Builder();
    }
}
