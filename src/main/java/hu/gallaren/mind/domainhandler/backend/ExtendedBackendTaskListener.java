/*
 * Variant of BackendTaskListener whose success callback gets the full BackendTaskResponse,
 * including data source and status code, and whose error callback gets a message and a status
 * code.
 */
package hu.gallaren.mind.domainhandler.backend;

import java.util.List;
import java.util.Map;

public interface ExtendedBackendTaskListener {

	void onBackendSuccess(int requestCode, BackendTaskResponse response, final Map<String, List<String>> headerFields);

	void onBackendError(int requestCode, String errorMessage, int statusCode);

}
