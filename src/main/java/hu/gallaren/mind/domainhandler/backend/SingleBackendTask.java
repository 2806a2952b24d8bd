package hu.gallaren.mind.domainhandler.backend;

import android.content.Context;

import hu.gallaren.mind.domainhandler.domain.RequestedDomain;
import hu.gallaren.mind.utils.DomainHandlerSetup;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Drives one backend request: it serves a cached body when allowed, otherwise checks the
 * connection rules, downloads, transforms the result and notifies the listeners.
 */
public abstract class SingleBackendTask extends BackendTask implements DataDownloader.OnStringDownloadListener {

	private final CacheHandler mCacheHandler;
	protected Context mContext;
	private NetworkHandler mNetworkHandler;
	private StatisticsHandler mStatisticsHandler;

	private boolean mCanUseCache;
	private boolean mIgnoreNetworkRestriction;

	private ListenerHandler mListenerHandler;
	private SingleBackendPreparement mPreparement;

	protected SingleBackendTask(int requestCode, ListenerHandler listenerHandler, Context context) {
		super(requestCode);

		mContext = context;
		mCanUseCache = true;

		// Abstraction layers
		mCacheHandler = new CacheHandler(this, context);
		mNetworkHandler = new NetworkHandler(this);
		mStatisticsHandler = new StatisticsHandler();

		mListenerHandler = listenerHandler == null ? new ListenerHandler() : listenerHandler;

		mPreparement = new SingleBackendPreparement();
	}

	public void setPreparement(SingleBackendPreparement preparement) {
		// A null argument is ignored, so there is always a preparement to call and no null checks
		// are needed.
		if(preparement !=null) {
			mPreparement = preparement;
		}
	}

	public int getRequestCode() {
		return mRequestCode;
	}

	public NetworkHandler getNetworkHandler() {
		return mNetworkHandler;
	}

	public CacheHandler getCacheHandler() {
		return mCacheHandler;
	}

	public ListenerHandler getListenerHandler() {
		return mListenerHandler;
	}

	/** Returns the URL that can be used to send a Request to the backend to get the data it needs
	 * 
	 * @return The URL to be called by the backend task
	 */
	public abstract String getUrl();

	/** The output type of the task. Should be the type of the return class that it generates
	 * (usually a POJO or similar class).
	 * 
	 * @return The output type of the task
	 */
	public abstract Class<?> getResultClass();
	
	/**
	 * 
	 * @return An abstracted summary of the object state, most likely description of the task type
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

	/**
	 * Processes the response from the backend and returns an object of result type.
	 *
	 * This method can be overridden if the response needs adapting to the outgoing object.
	 *
	 * NEVER deploy it with empty body. If you do not need any transformation,
	 * just do not override this method the default
	 * {@link ResultTransformator#defaultProcessResponse(String, SingleBackendTask)} will be used
	 *
	 * @param response the incoming string
	 * @return the result type object created from response
	 */
	public Object processResponse(String response) {
		return ResultTransformator.defaultProcessResponse(response, this);
	}

	protected NetworkType getConnectionRestriction() {
		return NetworkType.EVERY_NETWORK;
	}

	@Override
	public final void execute(boolean canUseCache, boolean ignoreNetworkRestriction) {
		mCanUseCache = canUseCache;
		mIgnoreNetworkRestriction = ignoreNetworkRestriction;

		if(canUseCache) {
			String cachedResponse = mCacheHandler.execute();

			if (cachedResponse == null) {
				handleRequestFromNetwork();
			} else {
				// A cache hit skips initNetworkRequest, so no starting broadcast or download start
				// is recorded before the success path.
				mPreparement.onCachedResponseAvailable(this, cachedResponse);
				HttpResponse supplementaryHttpResponse = new HttpResponse(this, DataSource.CACHE,
						cachedResponse, null, STATUS_CODE_RESPONSE_FROM_CACHE);
				onDownloadSuccess(supplementaryHttpResponse);
			}
		} else {
			handleRequestFromNetwork();
		}
	}

	/**
	 * Returns null on a denied connection, a failed download or an unparsable result. When a
	 * result is produced, the processing statistics are never saved on this path.
	 */
	public HttpSyncResponse executeSync(boolean canUseCache, boolean ignoreNetworkRestriction) {
		HttpResponse httpResponse = downloadSync(canUseCache, ignoreNetworkRestriction);
		if(httpResponse == null) {
			// A null response means the connection was denied.
			registerNetworkRequestEnded(false);
			return null;
		}

		// The outcome is recorded before transformation, so the download counts as completed even
		// if parsing later fails.
		boolean success = httpResponse.isSuccess();

		registerNetworkRequestEnded(success);
		if(success) {
			ResultTransformator resultTransformator =
					new ResultTransformator(this, httpResponse);
			Object result = resultTransformator.executeSync();
			if(result == null) {
				mPreparement.onDownloadFailed(this);
				return null;
			} else {
				mPreparement.onResultAvailable(this, result, httpResponse.getHeaders());
				return new HttpSyncResponse(result, httpResponse.getHeaders());
			}
		} else {
			return null;
		}
	}

	/**
	 * Stores the flags just as the asynchronous path does, although the synchronous flow never
	 * passes them on to executionComplete.
	 */
	private HttpResponse downloadSync(boolean canUseCache, boolean ignoreNetworkRestriction) {
		mCanUseCache = canUseCache;
		mIgnoreNetworkRestriction = ignoreNetworkRestriction;

		if(canUseCache) {
			String cachedResponse = mCacheHandler.execute();

			if (cachedResponse == null) {
				return handleSyncRequestFromNetwork();
			} else {
				mPreparement.onCachedResponseAvailable(this, cachedResponse);
				return new HttpResponse(this, DataSource.CACHE,
						cachedResponse, null, STATUS_CODE_RESPONSE_FROM_CACHE);
			}
		} else {
			return handleSyncRequestFromNetwork();
		}
	}

	private void handleRequestFromNetwork() {

		final InternetConnectionRuler ruler = DomainHandlerSetup.getInternetConnectionRuler();
		// The ruler is consulted first and short-circuits, so the device network check runs only
		// once the domain is accepted, and not at all when the network restriction is ignored. A
		// null ruler from the setup would throw here.
		if (ruler.internetConnectionAccepted(
				new RequestedDomain(getResultClass(), this, getUserSetValidity(mContext)))
				&& (mIgnoreNetworkRestriction || mNetworkHandler.validateConnection(mContext))) {
			// Init
			initNetworkRequest();

			// Execute network request
			mNetworkHandler.execute();
		} else {
			// Error handling
			mPreparement.onConnectionDenied(this, getConnectionRestriction());
			// This goes through the normal error callback, so listeners see the task ending even
			// though it never announced a start.
			onDownloadError(mRequestCode, null, STATUS_CODE_CONNECTION_DENIED);
		}
	}

	private HttpResponse handleSyncRequestFromNetwork() {

		final InternetConnectionRuler ruler = DomainHandlerSetup.getInternetConnectionRuler();
		if (ruler.internetConnectionAccepted(
				new RequestedDomain(getResultClass(), this, getUserSetValidity(mContext)))
				&& (mIgnoreNetworkRestriction || mNetworkHandler.validateConnection(mContext))) {
			// Init
			initNetworkRequest();

			// Execute network request
			return mNetworkHandler.executeSync();
		} else {
			// Error handling
			mPreparement.onConnectionDenied(this, getConnectionRestriction());
			return null;
		}
	}

	/**
	 * Order matters here: listeners learn of the start before the download clock begins.
	 */
	private void initNetworkRequest() {
		mListenerHandler.broadcastBackendTaskStarting(mRequestCode);
		mPreparement.onDownloadStarted(this);
		mStatisticsHandler.registerDownloadStart();
	}

	/**
	 * On failure the statistics are saved at once because no processing phase follows. On success
	 * only the processing clock starts, and saving waits for onTransformationFinished.
	 */
	private void registerNetworkRequestEnded(boolean success) {
		if (success) {
			mPreparement.onDownloadCompleted(this);
			mStatisticsHandler.registerDownloadEnded();
			mStatisticsHandler.registerProcessingStart();
		} else {
			mPreparement.onDownloadFailed(this);
			mStatisticsHandler.registerDownloadEnded();
			mStatisticsHandler.saveStatistics(toString(), false);
		}
	}

	/**
	 * Sets the parent task and the progress listener for this task in a
	 * composite scenario
	 */
	@Override
	public void setParentTask(CompositeBackendTask task) {
		super.setParentTask(task);
		// The parent composite task replaces any progress listener that was set earlier.
		mListenerHandler.setProgressListener(task);
	}

	/**
	 * Callback for DataDownloader to be notified about errors during the
	 * HTTP download. Notifies the listeners and completes the execution.
	 */
	@Override
	public void onDownloadError(int requestCode, String errorMessage, int responseCode) {
		// Statistics and the ended broadcast come before the error broadcast, and
		// executionComplete comes last.
		registerNetworkRequestEnded(false);
		mListenerHandler.broadcastBackendTaskEnded(mRequestCode);
		mListenerHandler.broadcastBackendError(mRequestCode, errorMessage, responseCode);
		executionComplete(mCanUseCache, mIgnoreNetworkRestriction, false);
	}

	/**
	 * Callback for DataDownloader to be notified about a successful
	 * download. Starts transforming the downloaded content.
	 *
	 * @param httpResponse The downloaded response
	 */
	@Override
	public void onDownloadSuccess(HttpResponse httpResponse) {
		// Cache hits also arrive here, so a download end is measured against a start that was
		// never recorded.
		registerNetworkRequestEnded(true);

		ResultTransformator resultTransformator =
				new ResultTransformator(this, httpResponse);
		resultTransformator.execute();
	}

	public void onTransformationFinished(boolean result) {
		mStatisticsHandler.registerProcessingEnded();
		mStatisticsHandler.saveStatistics(toString(), result);
	}

	public void onTransformationComplete(BackendTaskResponse asyncResponse, Map<String,List<String>> headers) {
		mListenerHandler.broadcastBackendTaskEnded(mRequestCode);

		// A null result means parsing failed. Listeners get error code -11 while the ended
		// broadcast still goes out first.
		if(asyncResponse.getResult() == null) {
			mPreparement.onDownloadFailed(this);
			mListenerHandler.broadcastBackendError(mRequestCode, null, STATUS_CODE_TRANSFORMATION_ERROR);
		} else {
			mPreparement.onResultAvailable(this, asyncResponse.getResult(), headers);
			mListenerHandler.broadcastBackendSuccess(mRequestCode, asyncResponse, headers);
		}


		// The flags come from the latest execute call, so a task re-run concurrently would report
		// the newer flags.
		executionComplete(mCanUseCache, mIgnoreNetworkRestriction, asyncResponse.getResult() != null);
	}

	/**
	 * Overriding this method you can manipulate the OkHttp request object in any way necessary,
	 * for example adding an auth token to the header.
	 *
	 * Default implementation: no manipulation
	 *
	 * @param requestBuilder The request builder to be initialized before a request is made
	 */
	protected void manipulateOkHttpRequest(Request.Builder requestBuilder) {
	}

	/**
	 * Hook receiving the processed data object of this BackendTask.
	 *
	 * Default implementation: does nothing
	 *
	 * @param data The processed data object
	 */
	protected void onProcessResponseFinished(Object data) {
	}

	protected boolean isDataRefresherBackendTask() {
		return false;
	}

	protected long getUserSetValidity(Context context) {
		return 0;
	}

	public boolean saveResponseToCache() {
		return true;
	}

	public enum NetworkType {
		EVERY_NETWORK, ONLY_WIFI, NEVER
	}

}
