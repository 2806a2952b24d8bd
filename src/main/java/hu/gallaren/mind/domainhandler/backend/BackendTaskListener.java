/*
 * Callback for a backend request's outcome: success carries the result object and the response
 * header fields keyed by header name, while error carries only the request code.
 */
package hu.gallaren.mind.domainhandler.backend;

import java.util.List;
import java.util.Map;

public interface BackendTaskListener {

  void onBackendSuccess(int requestCode, Object data, final Map<String, List<String>> headerFields);

  void onBackendError(int requestCode);

}
