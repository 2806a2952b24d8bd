/*
 * Holds up to four optional listeners and passes task events on to whichever of them are set,
 * skipping any that are null. Error and success events go to both the plain and the extended
 * listener, the plain one first and with less detail, while progress goes to the progress listener
 * and start or end events go to the state listener. The nested Builder fills one instance through
 * the same setters.
 */
package hu.gallaren.mind.domainhandler.backend;

import java.util.List;
import java.util.Map;

public class ListenerHandler {

	private ExtendedBackendTaskListener mExtendedBackendTaskListener;
	private BackendTaskListener mListener;
	private BackendTaskStateListener mStateListener;
	private BackendProgressListener mProgressListener;

	public ExtendedBackendTaskListener getExtendedBackendTaskListener() {
		return mExtendedBackendTaskListener;
	}

	public void setExtendedBackendTaskListener(
			ExtendedBackendTaskListener extendedBackendTaskListener) {
		mExtendedBackendTaskListener = extendedBackendTaskListener;
	}

	public BackendTaskListener getBackendTaskListener() {
		return mListener;
	}

	public void setBackendTaskListener(BackendTaskListener listener) {
		mListener = listener;
	}

	public BackendTaskStateListener getStateListener() {
		return mStateListener;
	}

	public void setStateListener(BackendTaskStateListener stateListener) {
		mStateListener = stateListener;
	}

	public BackendProgressListener getProgressListener() {
		return mProgressListener;
	}

	public void setProgressListener(BackendProgressListener progressListener) {
		mProgressListener = progressListener;
	}
	/**
	 * The plain listener gets only the request code, while the extended one also gets the message
	 * and response code; the message may be null, as when a connection is denied.
	 */
	public void broadcastBackendError(int requestCode,
			String errorMessage, int responseCode) {
		if(mListener != null) {
			mListener.onBackendError(requestCode);
		}
		if(mExtendedBackendTaskListener != null) {
			mExtendedBackendTaskListener.onBackendError(requestCode, errorMessage, responseCode);
		}
	}
	
	/**
	 * The plain listener receives only the unwrapped result and the extended one the whole
	 * response; backendTaskResponse is dereferenced only when the plain listener is set.
	 */
	public void broadcastBackendSuccess(int requestCode, BackendTaskResponse backendTaskResponse,
			Map<String,List<String>> headers) {
		if(mListener != null) {
			mListener.onBackendSuccess(requestCode, backendTaskResponse.getResult(), headers);
		}
		if(mExtendedBackendTaskListener != null) {
			mExtendedBackendTaskListener.onBackendSuccess(requestCode, backendTaskResponse, headers);
		}
	}
	
	public void broadcastProgressUpdate(int requestCode, int progress,
			int max) {
		if (mProgressListener != null) {
			mProgressListener.onProgressUpdate(requestCode, progress,
					max);
		}
	}
	
	public void broadcastBackendTaskStarting(int requestCode) {
		if(mStateListener != null) {
			mStateListener.onBackendTaskStarting(requestCode);
		}
	}
	public void broadcastBackendTaskEnded(int requestCode) {
		if(mStateListener != null) {
			mStateListener.onBackendTaskEnded(requestCode);
		}
	}


	/**
	 * Each setter returns the builder so calls can be chained before create.
	 */
	public static class Builder {

		private final ListenerHandler mHandler;

		public Builder() {
			mHandler = new ListenerHandler();
		}

		public Builder setBackendTaskListener(BackendTaskListener listener) {
			mHandler.setBackendTaskListener(listener);
			return this;
		}

		public Builder setBackendTaskStateListener(BackendTaskStateListener listener) {
			mHandler.setStateListener(listener);
			return this;
		}

		public Builder setBackendProgressListener(BackendProgressListener listener) {
			mHandler.setProgressListener(listener);
			return this;
		}

		public Builder setExtendedBackendTaskListener(ExtendedBackendTaskListener listener) {
			mHandler.setExtendedBackendTaskListener(listener);
			return this;
		}
		/**
		 * Returns the builder's single instance rather than a copy, so calling create twice yields
		 * the same handler, and later setter calls on the builder still change it.
		 */
		public ListenerHandler create() {
			return mHandler;
		}

	}
}
