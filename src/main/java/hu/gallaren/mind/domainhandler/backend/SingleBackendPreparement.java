/*
 * Supplies empty hooks that a task calls at each stage of a run, so subclasses override only the
 * stages they need; a task keeps this default when it is given null.
 */
package hu.gallaren.mind.domainhandler.backend;

import java.util.List;
import java.util.Map;

public class SingleBackendPreparement {

	public void onCachedResponseAvailable(SingleBackendTask singleBackendTask, String cachedResponse) {

	}

	public void onDownloadStarted(SingleBackendTask singleBackendTask) {

	}

	public void onResultAvailable(SingleBackendTask singleBackendTask, Object gsonObject, Map<String, List<String>> headers) {

	}

	public void onDownloadFailed(SingleBackendTask singleBackendTask) {

	}

	public void onDownloadCompleted(SingleBackendTask singleBackendTask) {

	}

	public void onConnectionDenied(SingleBackendTask singleBackendTask, SingleBackendTask.NetworkType connectionRestriction) {

	}
}
