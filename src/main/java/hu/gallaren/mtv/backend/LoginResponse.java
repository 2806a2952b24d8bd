/*
 * Parsed login.cgi reply: a version attribute and the User, whose SSID AuthenticatedBackendTask
 * stores as the new session id. Unlike the other replies, it has no inherited error message.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("@version")
    private String mVersion;
    @SerializedName("user")
    private User mUser;

    public String getVersion() {
        return mVersion;
    }

    public User getUser() {
        return mUser;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "mVersion='" + mVersion + '\'' +
                ", mUser=" + mUser +
                '}';
    }
}
