package hu.gallaren.mind.domainhandler.backend;

import java.util.List;
import java.util.Map;

/** Data wrapper class to store and transfer relevant information about an
 * HTTP response.
 * Also defines level of abstraction between specific network access
 * technologies (eg. OkHttp) and other components of this framework.
 */
public class HttpResponse {

	/** The BackendTask which this HttpResponse was created for */
	private final SingleBackendTask mBackendTask;
	
	/** The source from where the information was obtained */
	private final BackendTask.DataSource mDataSource;
	
	/** The content of the HTTP response */
	private final String mContent;
	
	/** The headers of the HTTP response, if available */
	private final Map<String,List<String>> mHeaders;
	
	/** The status code returned by the HTTP call */
	private final int mStatusCode;

	/** The error message in case of a failed HTTP call */
	private final String mErrorMessage;
	
	
	/**
	 * Constructor for a successful HTTP response
	 * 
	 * @param backendTask The BackendTask which this HttpResponse was created for
	 * @param dataSource The {@link BackendTask.DataSource} describing the source of the HttpResponse
	 * @param content The content read from the source
	 * @param headers The headers of the HTTP response, if available
	 * @param responseCode The status code of the HTTP response
	 */
	public HttpResponse(SingleBackendTask backendTask,
			BackendTask.DataSource dataSource, String content,
			Map<String,List<String>> headers, int responseCode) {
		mBackendTask = backendTask;
		mDataSource = dataSource;
		mContent = content;
		mHeaders = headers;
		mStatusCode = responseCode;
		// Leaving the error message null is what marks this response as a success for isSuccess().
		mErrorMessage = null;
	}
	
	/**
	 * Constructor for a failed HTTP response
	 * @param backendTask The BackendTask which this HttpResponse was created for
	 * @param dataSource The {@link BackendTask.DataSource} describing the source of the HttpResponse
	 * @param errorMessage The encountered error message
	 * @param responseCode The status code of the HTTP response
	 */
	public HttpResponse(SingleBackendTask backendTask,
			BackendTask.DataSource dataSource, String errorMessage, int responseCode) {
		mBackendTask = backendTask;
		mDataSource = dataSource;
		// Content and headers stay null on failure, so callers must check isSuccess() before
		// reading them.
		mContent = null;
		mHeaders = null;
		mStatusCode = responseCode;
		mErrorMessage = errorMessage;
	}

	/**
	 * 
	 * @return The BackendTask which this HttpResponse was created for
	 */
	public SingleBackendTask getBackendTask() {
		return mBackendTask;
	}
	
	/**
	 * 
	 * @return The {@link BackendTask.DataSource} describing the source of the HttpResponse
	 */
	public BackendTask.DataSource getDataSource() {
		return mDataSource;
	}
	
	/**
	 * 
	 * @return The content read from the source
	 */
	public String getContent() {
		return mContent;
	}
	
	/**
	 * 
	 * @return The headers of the HTTP response, if available
	 */
	public Map<String,List<String>> getHeaders() {
		return mHeaders;
	}
	
	/**
	 * 
	 * @return The HTTP status code
	 */
	public int getStatusCode() {
		return mStatusCode;
	}
	
	/**
	 * 
	 * @return The error message in case of a failed HTTP call
	 */
	public String getErrorMessage() {
		return mErrorMessage;
	}
	
	/**
	 * Success is decided only by the absence of an error message, not by the status code; a failed
	 * response built with a null message would still count as a success.
	 */
	public boolean isSuccess() {
		return mErrorMessage == null;
	}
	
}
