/*
 * Login call to login.cgi by POST. The user name goes in the query string, the password in a
 * request header, and the reply parses into LoginResponse. It extends BaseBackendTask rather than
 * AuthenticatedBackendTask, so it adds no session cookie and has no re-login retry of its own.
 */
package hu.gallaren.mtv.backend;

import android.content.Context;

import hu.gallaren.mind.domainhandler.backend.BasicNameValuePair;
import hu.gallaren.mind.domainhandler.backend.ListenerHandler;

import java.util.ArrayList;
import java.util.List;

public class LoginBackendTask extends BaseBackendTask {

    private static final String URL = "login.cgi";

    private static final String PARAMETER_PASSWORD = "Password";
    private static final String PARAMETER_USERNAME = "Username";

    private final LoginData mLoginData;

    public LoginBackendTask(final int requestCode, final ListenerHandler listener, final Context context, final LoginData loginData) {
        super(requestCode, listener, context);
        mLoginData = loginData;
    }

    @Override
    public boolean saveResponseToCache() {
        // Login replies are never cached.
        return false;
    }

    @Override
    protected String getUrlEnding() {
        return URL;
    }

    @Override
    public Class<?> getResultClass() {
        return LoginResponse.class;
    }

    @Override
    protected List<BasicNameValuePair> getParameters() {
        List<BasicNameValuePair> result = new ArrayList<>();
        // This method and getHeaders read only the user name and password from LoginData; none of
        // its other fields are sent.
        result.add(new BasicNameValuePair(PARAMETER_USERNAME, mLoginData.getUserName()));
        return result;
    }

    @Override
    public String getHttpMethodName() {
        return METHOD_POST;
    }

    @Override
    public ArrayList<BasicNameValuePair> getHeaders() {
        ArrayList<BasicNameValuePair> result = new ArrayList<>();
        result.add(new BasicNameValuePair(PARAMETER_PASSWORD, mLoginData.getPassword()));
        return result;
    }

}
