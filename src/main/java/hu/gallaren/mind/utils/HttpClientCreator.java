/*
 * Contract for a factory method that returns an OkHttpClient.Builder rather than a built client.
 */
package hu.gallaren.mind.utils;

import okhttp3.OkHttpClient;

public interface HttpClientCreator {
    OkHttpClient.Builder getOkHttpClient();
}
