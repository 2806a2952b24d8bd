/*
 * Turns an HttpResponse into a BackendTaskResponse: the response's own task parses the content. A
 * non-null result that came from the internet is saved to the cache of the constructor's task when
 * that task allows caching. The cache validity comes from a Cache-Control max-age value converted
 * to milliseconds, falling back to one minute.
 */
package hu.gallaren.mind.domainhandler.backend;

import com.google.gson.Gson;

import hu.gallaren.mind.utils.GsonInjector;

import java.util.List;
import java.util.Map;

public class SyncResultTransformator {
    
    public static final String HEADER_CACHE_CONTROL = "Cache-Control";
    public static final String HEADER_MAX_AGE = "max-age=";
    public static final long SECOND_IN_MILIS = 1000;
    /**
     * 1 * 60 * 1000 = 60000 ms, used when there are no headers, no Cache-Control values or no
     * usable max-age.
     */
    public static final long VALIDITY_LENGTH_DEFAULT = 1 * 60 * SECOND_IN_MILIS;

    private final HttpResponse mResponse;
    private final SingleBackendTask mTask;

    public SyncResultTransformator(HttpResponse response, SingleBackendTask task) {
        mResponse = response;
        mTask = task;
    }
    
    public BackendTaskResponse transformResult() {

        final SingleBackendTask backendTask = mResponse.getBackendTask();
        final Map<String, List<String>> responseHeaders = mResponse.getHeaders();

        Object result = backendTask.processResponse(mResponse.getContent());

        if (result != null && backendTask.saveResponseToCache()) {
            if (mResponse.getDataSource() == BackendTask.DataSource.INTERNET) {

                long validityLength = VALIDITY_LENGTH_DEFAULT;

                if (responseHeaders != null) {
                    validityLength = getValidityLength(responseHeaders.get(HEADER_CACHE_CONTROL));
                }

                mTask.getCacheHandler().saveResultToCache(mResponse, validityLength);
            }
        }
        return new BackendTaskResponse(result, mResponse.getDataSource(), mResponse.getStatusCode());
    }
    
    private long getValidityLength(List<String> cacheHeaders) {
        
        if (cacheHeaders == null) {
            return VALIDITY_LENGTH_DEFAULT;
        }
        
        long validTime = VALIDITY_LENGTH_DEFAULT;
        
        // Each value that starts exactly with "max-age=" overwrites the result, so the last one
        // wins; "max-age=300" gives 300 * 1000 = 300000 ms. A value such as "no-cache,
        // max-age=300" does not start with the prefix and leaves the default, and a number that
        // cannot be parsed is logged and ignored.
        for (String header : cacheHeaders) {
            if (header.startsWith(HEADER_MAX_AGE)) {
                try {
                    validTime = Long.parseLong(header.substring(HEADER_MAX_AGE.length()).trim()) * SECOND_IN_MILIS;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return validTime;
    }
    
    /**
     * The response must be non-empty and begin directly with its JSON. A top-level array is
     * wrapped as the "list" field of an object, so "[1,2]" is parsed as {"list":[1,2]} into the
     * result class.
     */
    public static Object defaultProcessResponse(String response, SingleBackendTask backendTask) {
        
        Gson gson = GsonInjector.getInstance().getGson();
        
        Object theObject = null;
        
        if (response.charAt(0) == '[') {
            theObject = gson.fromJson("{\"list\":" + response + "}", backendTask.getResultClass());
        } else {
            theObject = gson.fromJson(response, backendTask.getResultClass());
        }

        backendTask.onProcessResponseFinished(theObject);
        
        return theObject;
    }
    
    public Object execute() {
        return transformResult();
    }
}
