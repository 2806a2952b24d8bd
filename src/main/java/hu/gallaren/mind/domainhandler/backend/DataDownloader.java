/*
 * Builds and launches downloads for a SingleBackendTask. The constructor creates an
 * AsyncStringDownloader and a StringDownloader over the same parameters; executeSync runs the
 * blocking one and execute starts the async one. The static getPostHeaders turns the task's
 * name-value pairs into the request body string according to its post mode. Results from the async
 * path reach the OnStringDownloadListener held in the DownloadParameters.
 */
package hu.gallaren.mind.domainhandler.backend;

import android.os.AsyncTask;
import android.os.Build;

import hu.gallaren.mind.utils.DomainHandlerSetup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataDownloader {

    /**
     * On success the listener gets the whole response. On error it gets the request code, a
     * message that may be null, and a status code that may be one of BackendTask's negative codes.
     */
    public interface OnStringDownloadListener {

        void onDownloadSuccess(HttpResponse result);

        void onDownloadError(int requestCode, String errorMessage, int statusCode);

    }

    private final StringDownloader mSyncDownloader;
    private final AsyncStringDownloader mAsyncDownloader;

    private static final String UTF8 = "UTF-8";

    public DataDownloader(DownloadParameters downloadParameters, SingleBackendTask scheduler) {
        mAsyncDownloader = new AsyncStringDownloader(downloadParameters, scheduler);
        mSyncDownloader = new StringDownloader(downloadParameters, scheduler);
    }

    public AsyncStringDownloader getAsyncDownloader() {
        return mAsyncDownloader;
    }

    /**
     * Returns an empty string whenever getHeaders returns null, in every mode including
     * RAW_STRING, because the raw data is read only when pairs exist. An encoding failure also
     * leaves the empty string.
     */
    public static String getPostHeaders(BackendTask scheduler) {
        String headers = "";

        try {

            ArrayList<BasicNameValuePair> basicNameValuePairs = scheduler.getHeaders();
            if (basicNameValuePairs != null) {
                if (scheduler.getPostMode() == BackendTask.PostMode.JSON) {
                    headers = getJSONPostHeaders(basicNameValuePairs);
                } else if (scheduler.getPostMode() == BackendTask.PostMode.RAW_STRING) {
                    headers = scheduler.getRawPostData();
                } else {//ANyName-Value pairs
                    headers = getNameValuePostHeaders(basicNameValuePairs);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return headers;

    }

    /**
     * Example: the pairs (a, "x y") and (b, "1&2") give "a=x+y&b=1%262". A value that is not a
     * String, including null, throws a RuntimeException.
     */
    private static String getNameValuePostHeaders(ArrayList<BasicNameValuePair> basicNameValuePairs) throws UnsupportedEncodingException {
        StringBuilder headers = new StringBuilder();

        boolean first = true;

        for (BasicNameValuePair b : basicNameValuePairs) {

            if (first) {
                first = !first;
            } else {
                //All but the first header is preceded by '&'
                headers.append('&');
            }

            String encodedName = URLEncoder.encode(b.getName(), UTF8);
            String encodedValue;
            if (b.getValue() instanceof String) {
                encodedValue = URLEncoder.encode(b.getValue().toString(), UTF8);
            } else {
                throw new RuntimeException("Only string allowed to basic value when post mode is name-value-pair");
            }

            headers.append(encodedName + "=" + encodedValue);

        }

        return headers.toString();

    }

    /**
     * Collection values become JSON arrays and other values are put as they are; for example (ids,
     * [1,2]) and (q, "x") give {"ids":[1,2],"q":"x"}, although JSONObject does not fix the key
     * order. A pair whose put throws JSONException is printed and skipped.
     */
    private static String getJSONPostHeaders(ArrayList<BasicNameValuePair> nameValuePairs) {
        JSONObject jsonObject = new JSONObject();

        for (BasicNameValuePair pair : nameValuePairs) {
            JSONArray jArray;
            try {
                if (pair.getValue() instanceof Collection) {
                    jArray = new JSONArray((Collection<?>) pair.getValue());
                    jsonObject.put(pair.getName(), jArray);
                } else {
                    jsonObject.put(pair.getName(), pair.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return jsonObject.toString();

    }

    /**
     * Must be called after this class is instantiated
     */
    public HttpResponse executeSync() {
        return mSyncDownloader.execute();
    }

    /**
     * Must be called after this class is instantiated
     */
    public void execute() {
        // On Honeycomb and later, when the setup selects THREAD_POOL, the task runs on AsyncTask's
        // shared pool; otherwise plain execute is used, which from Honeycomb on runs tasks one at
        // a time. An AsyncTask runs only once, so a second call on the same instance throws
        // IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && DomainHandlerSetup.getExecutorType() == DomainHandlerSetup.ExecutorType.THREAD_POOL) {
            mAsyncDownloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            mAsyncDownloader.execute();
        }
    }

}
