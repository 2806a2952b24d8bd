/*
 * Holds the error object that Gson maps from a response's "error" key; getErrorMessage stays null
 * when that key is absent. The field is protected so subclasses can read it directly.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

public class SessionBasedDomain {

    @SerializedName("error")
    protected ErrorMessage mErrorMessage;

    public void setErrorMessage(ErrorMessage errorMessage) {
        mErrorMessage = errorMessage;
    }

    public ErrorMessage getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public String toString() {
        return "SessionBasedDomain{" +
                "mErrorMessage=" + mErrorMessage +
                '}';
    }
}
