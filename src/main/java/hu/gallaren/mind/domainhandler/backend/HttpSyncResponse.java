/*
 * Pairs the result object of a blocking task run with the response headers, so a synchronous
 * caller gets both without listener callbacks.
 */
package hu.gallaren.mind.domainhandler.backend;

import java.util.List;
import java.util.Map;

public class HttpSyncResponse {

	private final Object mResult;
	
	/** The headers of the HTTP response, if available */
	private final Map<String,List<String>> mHeaders;

	
	public HttpSyncResponse(Object result, Map<String,List<String>> headers) {
		mResult = result;
		mHeaders = headers;
	}
	
	public Object getResult() {
		return mResult;
	}
	
	public Map<String,List<String>> getHeaders() {
		return mHeaders;
	}
}
