/*
 * Value holder for the credentials and login options that AuthenticatedBackendTask reads from
 * Preferences before a login. LoginBackendTask sends only the user name and password from it.
 */
package hu.gallaren.mtv.backend;

public class LoginData {

    private String mUserName;
    private String mPassword;
    private String mDriverId;
    private boolean mIsRfidModeEnabled;
    /**
     * userId, sessionId and userType stay mutable through setters, while the RFID fields and the
     * directions flag are fixed at construction.
     */
    private long mUserId;
    private String mSessionId;
    private int mUserType;
    private String mRfId;
    private boolean mShowGoogleDirectionsModule;

    /**
     * Arguments are positional. The adjacent strings and the two booleans would still compile if
     * swapped, so callers must keep this order.
     */
    public LoginData(final String userName, final String password, final String driverId, final boolean isRfidModeEnabled,
                     final String rfId, final long userId, final String sessionId, final int userType,
                     final boolean showGoogleDirections) {
        this.mUserName = userName;
        this.mPassword = password;
        // AuthenticatedBackendTask passes null here when RFID mode is off, and 0 for userId.
        this.mRfId = rfId;
        this.mIsRfidModeEnabled = isRfidModeEnabled;
        this.mDriverId = driverId;
        this.mUserId = userId;
        this.mSessionId = sessionId;
        this.mUserType = userType;
        this.mShowGoogleDirectionsModule = showGoogleDirections;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setUserType(int userType) {
        this.mUserType = userType;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public boolean isRfidModeEnabled() {
        return mIsRfidModeEnabled;
    }

    public boolean showGoogleDirectionsModule() {
        return mShowGoogleDirectionsModule;
    }

    public String getRfId() {
        return mRfId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(final String userName) {
        mUserName = userName;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(final String password) {
        mPassword = password;
    }

    public String getDriverId() {
        return mDriverId;
    }

    public void setDriverId(final String driverId) {
        mDriverId = driverId;
    }

    @Override
    public String toString() {
        return "LoginData{" +
                "mUserName='" + mUserName + '\'' +
                ", mPassword='" + mPassword + '\'' +
                ", mDriverId=" + mDriverId +
                '}';
    }
}
