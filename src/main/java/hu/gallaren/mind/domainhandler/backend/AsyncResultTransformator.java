/*
 * Runs a SyncResultTransformator on an AsyncTask background thread. When it finishes, the
 * resulting BackendTaskResponse and the response headers go back to the backend task that owns the
 * HttpResponse.
 */
package hu.gallaren.mind.domainhandler.backend;

import android.os.AsyncTask;

public class AsyncResultTransformator extends AsyncTask<Void, Void, BackendTaskResponse> {

	private final SyncResultTransformator mTransformator;
	private final HttpResponse mResponse;

	public AsyncResultTransformator(HttpResponse response, SingleBackendTask scheduler) {
		mTransformator = new SyncResultTransformator(response, scheduler);
		mResponse = response;
	}

	@Override
	protected BackendTaskResponse doInBackground(Void... params) {
		return mTransformator.transformResult();
	}

	@Override
	protected void onPostExecute(BackendTaskResponse result) {

		// onPostExecute runs on the main thread, so the task's completion callback runs there too.
		mResponse.getBackendTask().onTransformationComplete(result, mResponse.getHeaders());

	}

}
