/*
 * Performs a blocking HTTP download with OkHttp and wraps the result in an HttpResponse, so it has
 * to run on a worker thread because call.execute blocks. downloadData retries downloadDataOnce up
 * to the configured count. Each attempt builds the request from the task and setup values,
 * executes it, and passes the response to getHttpResponse or getErrorResponse depending on the
 * status code. Bodies are read line by line in fetchContent, which reports progress through
 * reportDownloadState to either the parameters' downloader or the task's listener handler. A
 * socket timeout ends the retries at once, while any other failure yields null and starts another
 * attempt.
 */
package hu.gallaren.mind.domainhandler.backend;

import hu.gallaren.mind.log.ILog;
import hu.gallaren.mind.utils.DomainHandlerSetup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Szálból hívandó, szinkron letöltés implementáció
 * 
 */
public class StringDownloader {
	
    private final static String TAG = StringDownloader.class.getSimpleName();
    
    /**
     * Used both to decode the body and to count each line's bytes for progress.
     */
    private static final String UTF8 = "UTF-8";
    
    private final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private final static MediaType MEDIA_TYPE_NAME_VALUE_PAIR = MediaType.parse("application/x-www-form-urlencoded");
    
    private final static int HTTP_ERROR_CODE = 400;

    private final DownloadParameters mParameters;
    private final SingleBackendTask mSingleBackendTask;
    /**
     * Taken from the task once in the constructor; reportDownloadState checks its progress
     * listener on every progress step.
     */
    private final ListenerHandler mListenerHandler;
    
    /**
     * Konstruktor
     * 
     * @param downloadParameters    a letöltés paraméterei {@link DownloadParameters}
     */
    protected StringDownloader(DownloadParameters downloadParameters, SingleBackendTask singleBackendTask) {
        mParameters = downloadParameters;
        mSingleBackendTask = singleBackendTask;
        mListenerHandler = singleBackendTask.getListenerHandler();
    }

    /**
     * Only delegates to downloadData.
     */
    public HttpResponse execute() {
        return downloadData();
    }
    
    /**
     * Returns the first non-null attempt, or null when every attempt fails, the retry count is
     * zero or less, or a timeout occurs. With a count of 3, two failed attempts and then a
     * success, downloadDataOnce runs three times.
     */
    public HttpResponse downloadData() {

        HttpResponse response = null;

        try {
            final int tryCount = DomainHandlerSetup.getRetryCounter();
            int cnt = 0;
            while (cnt < tryCount && response == null) {
                response = downloadDataOnce();
                cnt++;
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        }
        
        return response;
    }
    
    
    
    private HttpResponse downloadDataOnce() throws SocketTimeoutException {

        try {
            String url = mParameters.getUrl();
            ILog.i(TAG, "Downloading from " + url);

            // A new client builder is obtained on every attempt, and the same millisecond value is
            // applied to the connect, read and write timeouts.
            OkHttpClient.Builder httpClient = DomainHandlerSetup.getHttpClientCreator().getOkHttpClient();
            httpClient.connectTimeout(DomainHandlerSetup.getTimeout(), TimeUnit.MILLISECONDS);
            httpClient.readTimeout(DomainHandlerSetup.getTimeout(), TimeUnit.MILLISECONDS);
            httpClient.writeTimeout(DomainHandlerSetup.getTimeout(), TimeUnit.MILLISECONDS);

            String httpMethod = mParameters.getBackendTask().getHttpMethodName();

            Request.Builder builder = new Request.Builder().url(url);

            mSingleBackendTask.manipulateOkHttpRequest(builder);

            // setUserAgent uses addHeader, so a User-Agent already added by the hook above is kept
            // and a second one is appended.
            setUserAgent(builder);

            mParameters.getBackendTask().setRequestProperties(builder);

            // Any method other than GET goes through setPostHeaders. That method sends an empty
            // body when there are no headers and the mode is not RAW_STRING, so the method is
            // still set.
            if (httpMethod.equals(BackendTask.METHOD_GET)) {
                builder.get();
            } else  {
                setPostHeaders(builder);
            }

            Call call = httpClient.build().newCall(builder.build());

            // Blocks until response headers arrive or one of the timeouts fires.
            Response response = call.execute();

            final int statusCode = response.code();

            // Statuses below 400 go to getHttpResponse with headers kept; 400 and above go to
            // getErrorResponse.
            if (statusCode < HTTP_ERROR_CODE) {
                return getHttpResponse(response, httpMethod);
            } else {
                return getErrorResponse(response);
            }
        } catch (SocketTimeoutException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private HttpResponse getHttpResponse(Response response, String httpMethod) throws IOException {

        Headers responseHeaders = response.headers();

        // toMultimap keeps every value of a repeated header in that header's list.
        Map<String, List<String>> headerMap = responseHeaders.toMultimap();

        logHeaders(headerMap.entrySet());

        // A DELETE response body is closed unread and the content is an empty string. For other
        // methods the body is read fully into memory.
        if (httpMethod.equals(BackendTask.METHOD_DELETE)) {
            response.close();
            return new HttpResponse(mParameters.getBackendTask(), BackendTask.DataSource.INTERNET, "",
                    headerMap, response.code());
        } else {
            // fetchContent may return null on a read error or out-of-memory, and that null then
            // becomes the response content.
            String content = fetchContent(response.body().byteStream(), response.body().contentLength());

            logContent(content);

            return new HttpResponse(mParameters.getBackendTask(), BackendTask.DataSource.INTERNET, content,
                    headerMap, response.code());
        }
    }

    /**
     * Error responses are built from the body text and status code only; the response headers are
     * not passed on.
     */
    private HttpResponse getErrorResponse(Response response) throws IOException {

        String content = fetchContent(response.body().byteStream(), response.body().contentLength());

        int statusCode = response.code();

        return new HttpResponse(mParameters.getBackendTask(), BackendTask.DataSource.INTERNET,
                content, statusCode);
    }

    /**
     * Decodes the stream as UTF-8 line by line and appends '\n' after each line, so "a\r\nb"
     * becomes "a\nb\n", with a trailing newline even when the body had none. It reports an initial
     * state, one state per line and a final state. On an I/O error or out-of-memory it returns
     * null; once reading starts, closing the reader also closes the stream.
     */
    public String fetchContent(InputStream inputStream, long fileLength) {
        
        InputStreamReader isr;
        try {
            isr = new InputStreamReader(inputStream, UTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        BufferedReader reader = new BufferedReader(isr);
        StringBuilder builder = new StringBuilder();
        // contentLength is -1 when the length is unknown, and the int cast keeps that -1 as the
        // total.
        int totalSize = (int) fileLength;
        int currSize = 0;

        String line = null;

        DownloadState state = new DownloadState(currSize, totalSize);

        reportDownloadState(state);
        
        try {
            while ((line = reader.readLine()) != null) {
                // Counts two bytes per line ending, so a "\n"-terminated body is overestimated.
                // For example, a line of 10 bytes adds 12. The clamp below keeps current from
                // passing total; with an unknown length (-1) current stays 0 until the end.
                currSize += line.getBytes(UTF8).length + 2; // plus the newline
                                                            // character
                state.setCurrent(totalSize == -1 ? 0 : currSize > totalSize ? totalSize : currSize);
                reportDownloadState(state);
                builder.append(line).append('\n');
            }
            
            // The final report marks completion: the full total, or 1 when the length was unknown.
            // reportDownloadState also turns a total of -1 into 1, so that case is reported as 1
            // of 1.
            state.setCurrent(totalSize == -1 ? 1 : totalSize);
            reportDownloadState(state);
            
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return null;
    }
    
    /**
     * The header is added only when the setup provides a user agent.
     */
    private void setUserAgent(Request.Builder builder) {
        String userAgent = DomainHandlerSetup.getUserAgent();

        if (userAgent != null) {
            ILog.i(TAG, "Set user agent to: " + userAgent);
            builder.addHeader("User-Agent", userAgent);
        }
    }
    
    /**
     * Beállítja a kérés törzsét a POST paraméterekből (POST, DELETE vagy PUT kérésnél).
     */
    private void setPostHeaders(Request.Builder builder) throws IOException {
        // Builds a body only when the task has headers or sends a raw string; otherwise the method
        // is sent with an empty body. With a raw string and null headers, the post string comes
        // from DataDownloader.getPostHeaders.
        if (mSingleBackendTask.getHeaders() != null
                || mSingleBackendTask.getPostMode() == BackendTask.PostMode.RAW_STRING) {

            String postParameters = DataDownloader.getPostHeaders(mSingleBackendTask);

            MediaType mediaType;

            // Only NAME_VALUE_PAIR is sent as form-encoded; every other post mode, RAW_STRING
            // included, is labelled as UTF-8 JSON.
            if (mSingleBackendTask.getPostMode().equals(BackendTask.PostMode.NAME_VALUE_PAIR)) {
                mediaType = MEDIA_TYPE_NAME_VALUE_PAIR;
            } else {
                mediaType = MEDIA_TYPE_JSON;
            }

            if (mSingleBackendTask.getHttpMethodName().equals(BackendTask.METHOD_POST)) {
                RequestBody body = RequestBody.create(mediaType, postParameters);
                builder.post(body);
            } else if (mSingleBackendTask.getHttpMethodName().equals(BackendTask.METHOD_DELETE)) {
                RequestBody body = RequestBody.create(mediaType, postParameters);
                builder.delete(body);
            } else {
                // Any method other than POST or DELETE is sent as PUT with the built body.
                RequestBody body = RequestBody.create(mediaType, postParameters);
                builder.put(body);
            }
        } else {
            // An empty body with no media type is passed because OkHttp's method() rejects a null
            // body for methods such as POST and PUT.
            builder.method(mSingleBackendTask.getHttpMethodName(), RequestBody.create(null, ""));
        }
    }
    
    private void logContent(String content) {
        if (content != null) {
            ILog.i(TAG, "Response: " + content);
        }
    }
    
    /**
     * Logged at verbose level: one line for each header name, then one line for each of its
     * values.
     */
    private void logHeaders(Set<Map.Entry<String, List<String>>> headers) {
        for (Map.Entry<String, List<String>> entry : headers) {
            ILog.v(TAG, "Header " + entry.getKey());
            for (String s : entry.getValue()) {
                ILog.v(TAG, " value " + s);
            }
        }
    }
    
    /**
     * Nothing is reported without a progress listener, even when a downloader hook is set.
     * Otherwise progress goes to the downloader's publishProgressHook when one exists, or is
     * broadcast with the request code; in both cases an unknown total of -1 is sent as 1.
     */
    private void reportDownloadState(DownloadState state) {
        if (mListenerHandler.getProgressListener() == null) {
            return;
        }
        
        if (mParameters.getDownloader() == null) {
            mListenerHandler.broadcastProgressUpdate(mParameters.getRequestCode(), -state.getCurrent(),
                    state.getTotal() != -1 ? state.getTotal() : 1);
        } else {
            mParameters.getDownloader().publishProgressHook(state.getCurrent(),
                    state.getTotal() != -1 ? state.getTotal() : 1);
        }
    }

    /**
     * Mutable progress pair that is reused for every report within one fetchContent call; the
     * total is -1 when the length is unknown.
     */
    private static class DownloadState {
        private int mCurrent;

        private int mTotal;

        public DownloadState(int current, int total) {
            mCurrent = current;
            mTotal = total;
        }

        public int getCurrent() {
            return mCurrent;
        }

        public int getTotal() {
            return mTotal;
        }

        public void setCurrent(int current) {
            mCurrent = current;
        }

        public void setTotal(int total) {
            mTotal = total;
        }
    }

}
