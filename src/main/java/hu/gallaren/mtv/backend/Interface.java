/*
 * Plain holder pairing an integer version with a User, mapped from the version and user elements,
 * with setters for both so it can also be filled by hand.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

public class Interface {

    @SerializedName("version")
    private int mVersion;
    @SerializedName("user")
    private User mUser;

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(final int version) {
        mVersion = version;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(final User user) {
        mUser = user;
    }

    @Override
    public String toString() {
        return "Interface{" +
                "mVersion=" + mVersion +
                ", mUser=" + mUser +
                '}';
    }
}
