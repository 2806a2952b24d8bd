/*
 * Describes one cache lookup. The url and post params taken from the task form the key, the type
 * names the expected result, and the task later turns the cached string into that result.
 */
package hu.gallaren.mind.domainhandler.domain;

import hu.gallaren.mind.domainhandler.backend.DataDownloader;
import hu.gallaren.mind.domainhandler.backend.SingleBackendTask;

/**
 * Querying a Json Object from the cache, or the online database
 */
public class RequestedDomain<T> {
    private final String mUrl;
    private final String mParams;
    private final Class<T> mType;
    /**
     * Extra time after the last refresh during which DomainHandler still accepts an entry whose
     * own validity has run out; 0 adds none.
     */
    private final long mUserValidity;
    private final SingleBackendTask mTask;

    public RequestedDomain(Class<T> type, SingleBackendTask task, long userValidity) {
        mUrl = task.getUrl();
        mParams = DataDownloader.getPostHeaders(task);
        mType = type;
        mUserValidity = userValidity;
        mTask = task;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getParams() {
        return mParams;
    }

    public Class<T> getType() {
        return mType;
    }

    public long getUserValidity() {
        return mUserValidity;
    }

    public SingleBackendTask getTask() {
        return mTask;
    }
}
