package hu.gallaren.mtv.backend;

/**
 * A name and a String value, as StringDownloader posts them.
 */
public class BasicNameValuePair {

    private final String mName;
    private final String mValue;

    /**
     * Both values are kept as given; null is not rejected here.
     */
    public BasicNameValuePair(final String name, final String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
