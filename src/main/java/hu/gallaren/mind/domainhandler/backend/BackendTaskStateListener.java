/*
 * Callback told when the backend work for a request code starts and when it ends.
 */
package hu.gallaren.mind.domainhandler.backend;

public interface BackendTaskStateListener {
	
	public void onBackendTaskStarting(int requestCode);
	
	public void onBackendTaskEnded(int requestCode);
	
}
