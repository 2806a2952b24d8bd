/*
 * Gson model of a user record whose JSON keys all begin with "@". The fields have no setters, so
 * they are filled either by Gson through the empty constructor or by the full constructor.
 */
package hu.gallaren.mtv.backend;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("@ID")
    private long mId;

    @SerializedName("@Type")
    private int mType;

    @SerializedName("@Name")
    private String mName;

    @SerializedName("@Owner")
    private int mOwner;

    @SerializedName("@SSID")
    private String mSSID;

    @SerializedName("@Google_direction")
    private String mShowGoogleDirectionModule;

    public User() {
    }

    public User(long id, int type, String name, int owner, String SSID, String showGoogleDirectionModule) {
        mId = id;
        mType = type;
        mName = name;
        mOwner = owner;
        mSSID = SSID;
        mShowGoogleDirectionModule = showGoogleDirectionModule;
    }

    public long getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public int getOwner() {
        return mOwner;
    }

    public String getSSID() {
        return mSSID;
    }

    /**
     * The flag arrives as text and is true only when it is exactly "1". Null, "0", "true" and " 1"
     * all give false.
     */
    public boolean showGoogleDirectionModule() {
        return "1".equals(mShowGoogleDirectionModule);
    }

    @Override
    public String toString() {
        return "User{" +
                "mId=" + mId +
                ", mType=" + mType +
                ", mName='" + mName + '\'' +
                ", mOwner=" + mOwner +
                ", mSSID='" + mSSID + '\'' +
                ", mShowGoogleDirectionModule='" + mShowGoogleDirectionModule + '\'' +
                '}';
    }
}
