package hu.gallaren.mind.domainhandler.backend;

import android.content.Context;

import hu.gallaren.mind.utils.ConnectivityInfo;

/**
 * Runs the download for one task and checks the task's network restriction against the current
 * connection.
 */
public class NetworkHandler {

	private final SingleBackendTask mTask;

	public NetworkHandler(SingleBackendTask task) {
		mTask = task;
	}

	public HttpResponse executeSync() {
		DataDownloader dataDownloader = createDownloader();
		return dataDownloader.executeSync();
	}

	public void execute() {
		DataDownloader dataDownloader = createDownloader();
		dataDownloader.execute();
	}

	public DataDownloader createDownloader() {
		// The task acts both as the first and the third parameter; the downloader can be set only
		// once it exists, so it is filled in after construction.
		DownloadParameters downloadParameters = new DownloadParameters(
               mTask,
               null,
               mTask);
		DataDownloader downloadTask = new DataDownloader(downloadParameters, mTask);
		downloadParameters.setDownloader(downloadTask.getAsyncDownloader());
		return downloadTask;
	}

	/** Validates whether the device is connected to the internet according to the
	 * NetworkType restrictions given by the BackendTask
	 * 
	 * @return True if the restrictions are observed, false otherwise
	 * @see SingleBackendTask.NetworkType
	 */
	public boolean validateConnection(Context context) {
		SingleBackendTask.NetworkType networkRestriction = mTask.getConnectionRestriction();
		// Since && binds tighter than ||, this denies the call when the type is NEVER, or when it
		// is ONLY_WIFI and no Wi-Fi is connected; EVERY_NETWORK is always allowed.
		return !(networkRestriction == SingleBackendTask.NetworkType.NEVER
				|| networkRestriction == SingleBackendTask.NetworkType.ONLY_WIFI
				&& !ConnectivityInfo.isConnectedViaWifi(context));
	}
}
