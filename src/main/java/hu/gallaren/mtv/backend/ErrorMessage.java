/*
 * Error element of a backend reply. Its message text decides whether a reply counts as an expired
 * session or a delay, and its time value gives the delay.
 */
package hu.gallaren.mtv.backend;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage {

    private static final String SESSION_EXPIRY_ELEMENT = "ssid is expired";
    private static final String DELAY_ELEMENT = "delayed";
    /**
     * The @-prefixed names map to XML attributes under GsonXml.
     */
    @SerializedName("@Time")
    private String mTime;

    @SerializedName("@Message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(final String message) {
        mMessage = message;
    }

    public boolean isSessionExpired() {
        // Case-insensitive substring test; a null or empty message never counts as an expiry.
        return !TextUtils.isEmpty(mMessage) && mMessage.toLowerCase().contains(SESSION_EXPIRY_ELEMENT);
    }

    public boolean isDelayError() {
        return !TextUtils.isEmpty(mMessage) && mMessage.toLowerCase().contains(DELAY_ELEMENT);
    }

    public int getRemainingDelayTime() {
        int result = 0;
        try {
            // A missing or non-numeric time, for example null or "5s", yields 0.
            result = Integer.parseInt(mTime);
        } catch (Exception ex) {
            result = 0;
        }
        return result;
    }

    @Override
    public String toString() {
        return "ErrorMessage{" +
                "mMessage='" + mMessage + '\'' +
                '}';
    }
}
