/*
 * Bundles the three optional listeners that a CompositeBackendTask reads when it is constructed:
 * subtask results, start and end state, and progress. The constructor is private, so instances
 * come only from the nested Builder, whose setters fill one handler and return the builder for
 * chaining. Any listener left unset stays null.
 */
package hu.gallaren.mind.domainhandler.backend;

public class CompositeBackendListenerHandler {
	
	private CompositeBackendTask.CompositeSubtaskListener mSubtaskListener;
	private BackendTaskStateListener mStateListener;
	private BackendProgressListener mProgressListener;
	
	private CompositeBackendListenerHandler() {
		//No public constructor;
	}

	public CompositeBackendTask.CompositeSubtaskListener getSubTaskListener() {
		return mSubtaskListener;
	}
	
	public void setSubtaskListener(CompositeBackendTask.CompositeSubtaskListener subtaskListener) {
		mSubtaskListener = subtaskListener;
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
	 * create returns the same handler object every time, so setter calls made after create still
	 * change a handler that has already been handed out.
	 */
	public static class Builder {

		/**
		 * The one handler that this builder fills and returns.
		 */
		private final CompositeBackendListenerHandler mHandler = new CompositeBackendListenerHandler();
		
		public Builder() {
			
		}
		
		public Builder setSubtaskListener(CompositeBackendTask.CompositeSubtaskListener subTaskListener) {
			mHandler.setSubtaskListener(subTaskListener);
			return this;
		}
		
		public Builder setBackendTaskStateListener(BackendTaskStateListener stateListener) {
			mHandler.setStateListener(stateListener);
			return this;
		}
		
		public Builder setBackendProgressListener(BackendProgressListener progressListener) {
			mHandler.setProgressListener(progressListener);
			return this;
		}
		
		public CompositeBackendListenerHandler create() {
			return mHandler;
		}
		
	}
}
