/*
 * Adds session handling to backend tasks. Each request carries the stored session id as a cookie.
 * When the parsed reply reports an expired session, the task logs in again synchronously with the
 * stored credentials, saves the new session id and replays the request through a fresh copy from
 * getSyncTask. The retry count is passed to that copy, which bounds the chain of re-logins.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;

import hu.gallaren.mind.domainhandler.backend.BackendTaskResponse;
import hu.gallaren.mind.domainhandler.backend.HttpSyncResponse;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;
import hu.gallaren.mtv.utils.Preferences;

import okhttp3.Request;

abstract public class AuthenticatedBackendTask extends BaseBackendTask {

    private static final String HEADER_SESSION_VALUE = "CGISESSID";
    private static final String HEADER_SESSION_NAME = "Cookie";
    /**
     * Trace: counter 0, expiry, becomes 1 and replays; a second expiry makes it 2 and replays; a
     * third expiry fails 2 < 2 and yields null.
     */
    private static final int MAX_SESSION_LOGIN_NUMBER = 2;

    private int mSessionLoginCounter;

    public AuthenticatedBackendTask(final int requestCode, final ListenerHandler listener, final Context context) {
        super(requestCode, listener, context);
    }

    /**
     * Must return a new task with the same request data; it performs the replay after re-login.
     */
    abstract protected AuthenticatedBackendTask getSyncTask();

    @Override
    public Object processResponse(final String response) {
        // The cast requires subclasses' getResultClass to be a SessionBasedDomain type.
        SessionBasedDomain result = (SessionBasedDomain) super.processResponse(response);
            if (result != null) {
                // The parsed object is returned only when it has no error message; any other
                // error, or an expiry past the limit, gives null.
                if (result.getErrorMessage() != null) {
                    if (result.getErrorMessage().isSessionExpired()) {
                        if (mSessionLoginCounter < MAX_SESSION_LOGIN_NUMBER) {
                            ++mSessionLoginCounter;
                        return handleSessionExpiry();
                    }
                }
            } else {
                return result;
            }
        }
        return null;

    }

    private Object handleSessionExpiry() {
        LoginResponse response = getLoginResponseSync();
        if (response != null && response.getUser() != null) {
            // The new id is stored before the replay, so the copy's setRequestProperties sends it.
            Preferences.INSTANCE.setSessionId(response.getUser().getSSID());
            BackendTaskResponse result = getOriginalBackendTaskResponseSync();
            if (result != null) {
                return result.getResult();
            }
        }
        return null;
    }

    private BackendTaskResponse getOriginalBackendTaskResponseSync() {
        AuthenticatedBackendTask task = getSyncTask();
        task.mSessionLoginCounter = mSessionLoginCounter;
        HttpSyncResponse response = task.executeSync(false, false);
        if (response == null) {
            return null;
        } else {
            return (BackendTaskResponse) response.getResult();
        }
    }

    protected LoginResponse getLoginResponseSync() {
        LoginData loginData = new LoginData(Preferences.INSTANCE.getUsername(), Preferences.INSTANCE.getPassword(),
                Preferences.INSTANCE.getDriverId(),
                Preferences.INSTANCE.isRfidModeEnabled(),
                Preferences.INSTANCE.isRfidModeEnabled() ? Preferences.INSTANCE.getRfid() : null,
                0, Preferences.INSTANCE.getSessionId(), Preferences.INSTANCE.getUserType(), Preferences.INSTANCE.showGoogleDirections());
        // Request code 0 and a null listener: the result is read from executeSync's return value
        // here.
        LoginBackendTask task = new LoginBackendTask(0, null, mContext, loginData);
        HttpSyncResponse syncResponse = task.executeSync(false, false);
        if (syncResponse != null) {
            BackendTaskResponse response = (BackendTaskResponse) syncResponse.getResult();
            if (response != null) {
                return (LoginResponse) response.getResult();
            }
        }
        return null;

    }

    @Override
    protected void setRequestProperties(Request.Builder requestBuilder) {
        if (Preferences.INSTANCE.getSessionId() != null) {
            // Produces Cookie: CGISESSID=<id>; with no stored id, no cookie is added.
            requestBuilder.addHeader(HEADER_SESSION_NAME, HEADER_SESSION_VALUE + '=' + Preferences.INSTANCE.getSessionId());
        }
        super.setRequestProperties(requestBuilder);
    }


}
