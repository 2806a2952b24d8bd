/*
 * Immutable holder that pairs a transformed result object with its data source (internet or cache)
 * and a status code. AsyncResultTransformator produces it on a background thread.
 */
package hu.gallaren.mind.domainhandler.backend;

public class BackendTaskResponse {

	private final Object mResult;
	private final BackendTask.DataSource mDataSource;
	private final int mStatusCode;

	public BackendTaskResponse(Object result, BackendTask.DataSource dataSource, int statusCode) {
		mResult = result;
		mDataSource = dataSource;
		mStatusCode = statusCode;
	}
	
	public Object getResult() {
		return mResult;
	}

	public BackendTask.DataSource getDataSource() {
		return mDataSource;
	}
	
	public int getStatusCode() {
		return mStatusCode;
	}
}
