/*
 * Groups backend tasks under one request code and runs them either together or as a chain. execute
 * starts each child in turn. executeSync links each child to the next and marks the last one; each
 * child's executionComplete then reports back through reportTaskResult and starts its successor,
 * and the last child triggers onLastTaskFinished, which notifies the state and subtask listeners.
 * Child progress is averaged into a value out of 100. The task list is guarded by a lock on the
 * class object, which every instance shares.
 */
package hu.gallaren.mind.domainhandler.backend;

import android.util.SparseArray;

import hu.gallaren.mind.log.ILog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * A top level scheduler condensing all tasks needed to be executed.
 */
public class CompositeBackendTask extends BackendTask implements BackendProgressListener {

	private static final String TAG = CompositeBackendTask.class.getSimpleName();

	private final ArrayList<BackendTask> mTasks;
	/**
	 * Progress of each child as a fraction from 0 to 1, keyed by the child's request code. It is
	 * seeded with 0 in addBackendTask, so children that have not reported yet pull the average
	 * down.
	 */
	private final SparseArray<Float> mSubProgresses;
	private final BackendProgressListener mProgressListener;
	private final BackendTaskStateListener mStateListener;
	private final CompositeSubtaskListener mSubtaskListener;
	/**
	 * This field, not the inherited one, is passed to the listeners. The inherited field keeps the
	 * value that BackendTask's no-argument constructor sets through the implicit super() call.
	 */
	private final int mRequestCode;
	private final ArrayList<BackendTask> mCompletedTasks;
	private final ArrayList<BackendTask> mFailedTasks;

	private static final int HUNDRED_PERCENT = 100;

	public CompositeBackendTask(int requestCode, CompositeBackendListenerHandler listenerHandler, BackendTask... tasks) {
		// A null handler leaves all three listeners null, so every notification is skipped.
		mSubtaskListener = listenerHandler == null ? null : listenerHandler.getSubTaskListener();
		mStateListener = listenerHandler == null ? null : listenerHandler.getStateListener();
		mProgressListener = listenerHandler == null ? null : listenerHandler.getProgressListener();
		mRequestCode = requestCode;
		mTasks = new ArrayList<BackendTask>();
		mCompletedTasks = new ArrayList<BackendTask>();
		mFailedTasks = new ArrayList<BackendTask>();
		mSubProgresses = new SparseArray<Float>();
		for (BackendTask task : tasks) {
			addBackendTask(task);
		}
	}

	public void addBackendTask(BackendTask backendTask) {
		if (backendTask == null) {
			return;
		}
		// Children are compared with equals; a duplicate is logged and not added, so it gets no
		// progress slot and no parent.
		synchronized (CompositeBackendTask.class) {
			boolean contains = false;
			for (BackendTask task : mTasks) {
				if (task.equals(backendTask)) {
					ILog.i(TAG, "Backendtask already exists: " + backendTask);
					contains = true;
				}
			}
			if (!contains) {
				ILog.i(TAG, "Added new task: " + backendTask + " to " + CompositeBackendTask.this);
				// The slot is keyed by request code, so distinct children that share a code share
				// one progress slot.
				mSubProgresses.put(backendTask.mRequestCode, (float) 0);
				// Lets the child report its result and its last-in-line completion back to this
				// composite.
				backendTask.setParentTask(this);
				mTasks.add(backendTask);
			}
		}
	}

	public int getCount() {
		synchronized (CompositeBackendTask.class) {
			return mTasks.size();
		}
	}

	@Override
	public PostMode getPostMode() {
		return PostMode.NAME_VALUE_PAIR;
	}

	/**
	 * Initializes all tasks in this scheduler parallel way.
	 */
	@Override
	public void execute(boolean cachingAllowed, boolean ignoreNetworkRestrictions) {
		ILog.i(TAG, "Executing " + this);
		synchronized (CompositeBackendTask.class) {
			// Clearing here is what limits the result lists to the current run.
			mCompletedTasks.clear();
			mFailedTasks.clear();
			// Each child's execute is called in order while the lock is held. Unlike executeSync,
			// this does not notify the state listener of the start or set next and last links, so
			// completion callbacks depend on links the children already carry.
			for (int i = 0; i < mTasks.size(); ++i) {
				mTasks.get(i).execute(cachingAllowed, ignoreNetworkRestrictions);
			}
		}
	}

	public void executeSync(boolean cachingAllowed, boolean ignoreNetworkRestrictions) {
		ILog.i(TAG, "Executing " + this + " synchronously (can use cache? " + cachingAllowed + ", ignore network restrictions? " + ignoreNetworkRestrictions);
		synchronized (CompositeBackendTask.class) {
			mCompletedTasks.clear();
			mFailedTasks.clear();
			// With no children nothing runs and no listener is called.
			if (!mTasks.isEmpty()) {
				// For children A, B and C this links A to B and B to C, and the check below marks
				// C as last.
				for (int i = 0; i < mTasks.size() - 1; ++i) {
					BackendTask task = mTasks.get(i);
					task.setNextTask(mTasks.get(i + 1));
				}
				mTasks.get(mTasks.size() - 1).setTaskLastInLine(true);
				if (mStateListener != null) {
					mStateListener.onBackendTaskStarting(mRequestCode);
				}
				// Only the first child is started here; each later child is started from its
				// predecessor's executionComplete, which may run after this lock is released.
				mTasks.get(0).execute(cachingAllowed, ignoreNetworkRestrictions);
			}
		}
	}

	public void executeSync(boolean cachingAllowed) {
		executeSync(cachingAllowed, false);
	}

	public void executeSync() {
		executeSync(true, false);
	}

	/**
	 * The result lists are cleared when the composite is executed, so each run reports only its
	 * own results.
	 */
	public void reportTaskResult(BackendTask task, boolean success) {
		// Called from a child's executionComplete; the success flag decides which list receives
		// the task.
		if (success) {
			mCompletedTasks.add(task);
		} else {
			mFailedTasks.add(task);
		}
	}

	public void onLastTaskFinished() {
		if (mStateListener != null) {
			mStateListener.onBackendTaskEnded(mRequestCode);
		}
		if (mSubtaskListener != null) {
			// The same list objects are passed on, and the next execute or executeSync clears
			// them, so a listener that keeps them sees them emptied.
			mSubtaskListener.onTasksCompleted(mCompletedTasks, mFailedTasks);
		}
	}

	@Override
	public void onProgressUpdate(int requestCode, int progress, int max) {
		// Example: progress 50 of max 200 stores 0.25; with slots {0.25, 1.0} the average is
		// 0.625, reported as 62 of 100 because the int cast truncates. A max of 0 stores a
		// non-finite value.
		mSubProgresses.put(requestCode, ((float) progress) / max);

		float avgProgress = 0;
		for (int i = 0; i < mSubProgresses.size(); ++i) {
			avgProgress += mSubProgresses.get(mSubProgresses.keyAt(i));
		}
		avgProgress /= mSubProgresses.size();
		if (mProgressListener != null) {
			mProgressListener.onProgressUpdate(mRequestCode, (int) (avgProgress * HUNDRED_PERCENT), HUNDRED_PERCENT);
		}
	}

	@Override
	public ArrayList<BasicNameValuePair> getHeaders() {
		return null;
	}

	@Override
	public String getHttpMethodName() {
		// The composite sends no HTTP request of its own, so it has no method name.
		return null;
	}

	@Override
	protected void setRequestProperties(HttpURLConnection urlConnection) {
		//Do nothing here.
	}

	/**
	 * Receives the children that reported success and those that reported failure during the run.
	 */
	public interface CompositeSubtaskListener {
		void onTasksCompleted(List<BackendTask> finishedTasks, List<BackendTask> failedTasks);
	}
}
