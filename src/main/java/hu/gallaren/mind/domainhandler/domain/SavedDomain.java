/*
 * Immutable holder for a downloaded response, its url and post-params key, and its validity
 * length, passed to DomainHandler.addDomain.
 */
package hu.gallaren.mind.domainhandler.domain;

/**
 * Temporary holds the data until we store it in the DB
 */
public class SavedDomain {
    private final String mUrl;
    private final String mResponse;
    private final String mPostParams;
    /**
     * Milliseconds after the refresh time during which the stored entry counts as valid.
     */
    private final long mValidityLength;

    public SavedDomain(String url, String postParams, String response, long validityLength) {
        mUrl = url;
        mResponse = response;
        mPostParams = postParams;
        mValidityLength = validityLength;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getResponse() {
        return mResponse;
    }

    public String getPostParams() {
        return mPostParams;
    }

    public long getValidityLength() {
        return mValidityLength;
    }
}
