/*
 * Callback that reports a request's progress as a value against a maximum, keyed by the request
 * code.
 */
package hu.gallaren.mind.domainhandler.backend;

public interface BackendProgressListener {

	public void onProgressUpdate(int requestCode, int progress, int max);
	
}
