/*
 * Immutable name and value pair used for request parameters. The value may be any object, but
 * DataDownloader's name-value post mode accepts only String values.
 */
package hu.gallaren.mind.domainhandler.backend;

/**
 * Bármilyen típusú értéket reprezentál
 */
public class BasicNameValuePair {

	private final String mName;
	private final Object mValue;

	public BasicNameValuePair(String name, Object actualValue) {
		mName = name;
		mValue = actualValue;
	}
	
	public Object getValue() {
		return mValue;
	}
	
	public String getName() {
		return mName;
	}

}
