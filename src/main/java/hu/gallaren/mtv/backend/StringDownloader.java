/*
 * Runs one HTTP request as an AsyncTask. doInBackground opens the URL a subclass supplies and, for
 * POST, writes the getHeaders pairs as a JSON body. It then reads the reply as UTF-8 text and
 * hands it to processResponse, and onPostExecute reports the outcome to the listener on the UI
 * thread. A null result means failure and sends mErrorMessage to onBackendError; anything else
 * goes to onBackendSuccess with the request code. mErrorMessage starts as a resource string and is
 * replaced only on an HTTP status of 400 or more, so exceptions and a null from processResponse
 * report the default text.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import hu.gallaren.mtv.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class StringDownloader extends AsyncTask<String, Void, Object> {


    private static final String CHARACTER_CODE = "UTF-8";

    /**
     * onPostExecute calls one of these two methods, and does so only when a listener was given.
     */
    public interface DownloadListener {

        void onBackendSuccess(int requestCode, Object result);

        void onBackendError(String errorMessage);

    }


    private static final String TAG = "StringDownloader";
    /**
     * Status codes at or above this value are treated as errors. Any code below it, including a
     * 3xx the connection returns, has its body read and parsed.
     */
    private static final int HTTP_ERROR_CODES = 400;

    public static final int REQUEST_CODE_LOGIN = 100;


    /**
     * Used for both the connect and the read timeout, in milliseconds: 8 * 1000 gives 8 seconds
     * each.
     */
    private static final int TIMEOUT = 8 * 1000;

    public enum HttpMethod {
        POST("POST"), GET("GET");

        private final String mName;

        HttpMethod(final String name) {
            mName = name;
        }

        private String getName() {
            return mName;
        }
    }

    private DownloadListener mListener;

    private final Context mContext;

    private final int mRequestCode;

    private String mErrorMessage;

    public StringDownloader(final int requestCode, final Context context, final DownloadListener listener) {
        mRequestCode = requestCode;
        mContext = context;
        // The resource string is read at once, so the context must be non-null when the task is
        // constructed.
        mErrorMessage = mContext.getString(R.string.default_backend_error_message);
        mListener = listener;
    }

    @Override
    protected Object doInBackground(final String... params) {
        try {

            Log.i(TAG, "open connection");

            final URL urlToRequest = new URL(getUrl());
            final HttpURLConnection connection = (HttpURLConnection) urlToRequest.openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            final HttpMethod method = getHttpMethodName();
            connection.setRequestMethod(method.getName());
            connection.setDoInput(true);
            // getHeaders supplies the body pairs. A body is written only for POST with a non-null
            // list, so a GET, or a POST whose list is null, sends no body.
            final ArrayList<BasicNameValuePair> postParameters = getHeaders();
            if (method == HttpMethod.POST && postParameters != null) {
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                final OutputStream out = connection.getOutputStream();
                final BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(out, "UTF-8"));
                // The JSON body is built twice, once for this log line and once for the write
                // below.
                Log.i(TAG, "Setting POST headers " + getJSONPostHeader(postParameters));
                try {
                    writer.write(getJSONPostHeader(postParameters));
                    writer.flush();
                } catch (IOException e) {
                    connection.disconnect();
                    throw e;
                } finally {
                    writer.close();
                    out.close();
                }
            }

            // Reading the status sends the request if it has not gone out yet.
            final int responseCode = connection.getResponseCode();

            Log.i(TAG, "" + connection.getResponseCode() + connection.getResponseMessage());

            if (responseCode < HTTP_ERROR_CODES) {
                final InputStream in = connection.getInputStream();
                return processResponse(getContent(in));
            } else {
                // For example, a 404 reply with message "Not Found" sets the text "Http 404, Not
                // Found", which onPostExecute then passes to onBackendError.
                mErrorMessage = "Http " + connection.getResponseCode() + ", " + connection.getResponseMessage();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Object object) {
        // With a null listener, both the result and the error are dropped.
        if (mListener != null) {
            if (object == null) {
                mListener.onBackendError(mErrorMessage);
            } else {
                mListener.onBackendSuccess(mRequestCode, object);
            }
        }
    }

    private String getJSONPostHeader(final ArrayList<BasicNameValuePair> postParameters) {
        final JSONObject object = new JSONObject();
        // Each pair becomes one key of the object, and a later pair with the same name replaces an
        // earlier one. For example, "[1,2]" is stored as a real array, while "[a" throws and is
        // stored as the string "[a".
        for (final BasicNameValuePair postParameter : postParameters) {
            try {
                // A value beginning with "[" is parsed as a JSON array; if parsing fails, the value
                // goes out as plain text.
                if (postParameter.getValue().startsWith("[")) {
                    object.put(postParameter.getName(), new JSONArray(postParameter.getValue()));
                }
                else {
                    object.put(postParameter.getName(), postParameter.getValue());
                }

            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    object.put(postParameter.getName(), postParameter.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        return object.toString();
    }

    /**
     * Builds a form-encoded string. The pairs (a,"1") and (b,"x y") give "a=1&b=x+y", and the
     * first flag keeps an "&" off the front.
     */
    private String getNamePostHeader(final ArrayList<BasicNameValuePair> postParameters)
            throws UnsupportedEncodingException {

        final StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (final BasicNameValuePair pair : postParameters) {
            if (first) {
                first = false;
            } else {
                builder.append('&');
            }

            builder.append(URLEncoder.encode(pair.getName(), CHARACTER_CODE));
            builder.append('=');
            builder.append(URLEncoder.encode(pair.getValue(), CHARACTER_CODE));
        }

        return builder.toString();
    }

    /**
     * Each line gets a "\n" appended, so the input "a\r\nb" comes back as "a\nb\n". Read errors
     * are printed and rethrown; errors on close are only printed.
     */
    private String getContent(final InputStream in) throws IOException {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName(CHARACTER_CODE)));
        final StringBuilder builder = new StringBuilder();
        String line;
        try {
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append('\n');
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG, "response: " + builder.toString());
        return builder.toString();
    }

    public abstract String getUrl();

    public abstract HttpMethod getHttpMethodName();

    public abstract ArrayList<BasicNameValuePair> getHeaders();

    /**
     * Returning null here is reported to the listener as an error, carrying whatever mErrorMessage
     * holds at that point.
     */
    public abstract Object processResponse(final String response);

}
