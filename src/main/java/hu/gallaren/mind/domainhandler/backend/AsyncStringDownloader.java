/*
 * Downloads a response on an AsyncTask background thread by delegating to StringDownloader.
 * Progress pairs are relayed to the scheduler's listener handler, and the finished HttpResponse is
 * routed to the OnStringDownloadListener in the DownloadParameters as either a success or an
 * error.
 */
package hu.gallaren.mind.domainhandler.backend;

import android.os.AsyncTask;

public class AsyncStringDownloader extends AsyncTask<Void, Integer, HttpResponse> {

	private final DownloadParameters mParameters;
	private final ListenerHandler mListenerHandler;
	private final StringDownloader mDownloader;

	protected AsyncStringDownloader(DownloadParameters downloadParameters, SingleBackendTask scheduler) {
		mParameters = downloadParameters;
		mListenerHandler = scheduler.getListenerHandler();
		mDownloader = new StringDownloader(mParameters, scheduler);
	}

	@Override
	protected HttpResponse doInBackground(Void... params) {
		return mDownloader.downloadData();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// values[0] is the progress and values[1] the maximum, so fewer than two values throws
		// ArrayIndexOutOfBoundsException.
		mListenerHandler.broadcastProgressUpdate(mParameters.getRequestCode(), values[0], values[1]);
	}

	/**
	 * publishProgress is protected in AsyncTask; this public hook lets code outside the task
	 * report progress.
	 */
	public void publishProgressHook(Integer... values) {
		publishProgress(values);
	}

	@Override
	protected void onPostExecute(HttpResponse response) {
		// A null response is reported as STATUS_CODE_UNKNOWN_ERROR (-12) with a null message; an
		// unsuccessful response passes on its own message and status code.
		if (response == null) {
			mParameters.getStringDownloadListener().onDownloadError(mParameters.getRequestCode(), null, BackendTask.STATUS_CODE_UNKNOWN_ERROR);
		} else if (!response.isSuccess()) {
			mParameters.getStringDownloadListener().onDownloadError(mParameters.getRequestCode(), response.getErrorMessage(), response.getStatusCode());
		} else {
			mParameters.getStringDownloadListener().onDownloadSuccess(response);
		}
	}
}
