/*
 * Reads and writes cached responses for a SingleBackendTask through the DomainHandler singleton.
 * execute looks up a cached string only when the task opts into caching. saveResultToCache stores
 * downloaded content together with the task's URL and encoded post data, then tells the task that
 * its transformation finished.
 */
package hu.gallaren.mind.domainhandler.backend;

import android.content.Context;

import hu.gallaren.mind.domainhandler.domain.DomainHandler;
import hu.gallaren.mind.domainhandler.domain.RequestedDomain;
import hu.gallaren.mind.domainhandler.domain.SavedDomain;

public class CacheHandler {

    private final SingleBackendTask mTask;

    private final Context mContext;

    public CacheHandler(SingleBackendTask task, Context context) {
        mTask = task;
        mContext = context;
    }

    /**
     * Returns null when the task does not save responses to cache; otherwise the lookup is
     * described by the task's result class, the task itself and its user-set validity.
     */
    public String execute() {
        if (mTask.saveResponseToCache()) {
            return DomainHandler.getInstance().getCachedResponse(new RequestedDomain(mTask.getResultClass(), mTask, mTask.getUserSetValidity(mContext)), false);
        } else {
            return null;
        }
    }

    public void saveResultToCache(HttpResponse result, long validityLength) {
        String content = null;
        // A top-level JSON array is wrapped as an object under "list", for example [1,2] is stored
        // as {"list":[1,2]}. An empty content is stored as it is.
        if (result.getContent().startsWith("[")) {
            content = "{\"list\":" + result.getContent() + "}";
        } else {
            content = result.getContent();
        }
        // The entry records the URL, the post data string built by getPostHeaders, the possibly
        // wrapped content and the validity length.
        SavedDomain savedDomain = new SavedDomain(mTask.getUrl(), DataDownloader.getPostHeaders(mTask), content, validityLength);
        DomainHandler.getInstance().addDomain(savedDomain);
        // Called only after the domain has been added, with true.
        mTask.onTransformationFinished(true);
    }

}
