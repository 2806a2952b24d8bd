/*
 * Holds one process-wide Gson behind a double-checked singleton; injectGson may replace it before
 * or after first use.
 */
package hu.gallaren.mind.utils;

import com.google.gson.Gson;

public final class GsonInjector {

    /**
     * volatile makes the fully constructed instance visible to threads that skip the synchronized
     * block.
     */
    private static volatile GsonInjector sInstance;

    private Gson mGson;

    private GsonInjector() {
    }

    public static GsonInjector getInstance() {
        if (sInstance == null) {
            synchronized (GsonInjector.class) {
                if (sInstance == null) {
                    sInstance = new GsonInjector();
                }
            }
        }
        return sInstance;
    }

    /**
     * Allow changing Gson instance to inject custom styling
     *
     * @param gson Gson
     */
    public void injectGson(Gson gson) {
        mGson = gson;
    }

    public Gson getGson() {
        // With nothing injected, a default Gson is created on the first request.
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
