/*
 * Enum singleton around one private SharedPreferences file holding session, login and driver data
 * plus cached values such as the latest car, cost centers and the zone timestamp. init must run
 * first, since every getter reads mPrefs and every setter writes through the single editor created
 * there. Some setters persist with commit, which writes synchronously, and others with apply,
 * which writes in the background; reads see both at once. The driver id lives under a newer string
 * key, while an older integer key is still read as a fallback and removed.
 */
package hu.gallaren.mtv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import hu.gallaren.mtv.backend.LoginData;

import javax.annotation.Nullable;

/**
 * Responsible for storing login data
 */
public enum Preferences
{
    INSTANCE;
    private static final String PREFS_NAME = "mtvapp-prefs";
    private static final String PREFS_KEY_LATEST_CAR_ID = "latestCarId";
    private static final String PREFS_KEY_COST_CENTERS = "costCenters";
    private static final String PREFS_KEY_QUERIED_COST_CENTER = "queried_costCenter";
    @Deprecated
    private static final String PREFS_USER_DRIVER_ID = "user-id"; // mtv auth id, used for qr/barcode auth
    /**
     * getDriverId prefers this key over the integer key above.
     */
    private static final String PREFS_USER_DRIVER_ID_V2 = "user-id-2"; // string to support letters for mtv auth id, used for qr/barcode auth
    private static final String PREFS_USERNAME = "username";
    private static final String PREFS_PASSWORD = "password";
    private static final String PREFS_RFID = "rfid"; // id used for rfid auth
    private static final String PREFS_REAL_DRIVER_ID = "real_driverId";

    private static final String PREFS_LATEST_ZONES_TIME = "latest_zones_time";


    private static final String PREFS_USER_ID = "waybill_userid";
    private static final String PREFS_USER_TYPE = "waybill_user_type";
    private static final String PREFS_MODE = "rfid_mode";
    private static final String PREFS_KEY_SESSION_ID = "session_id";
    private static final String PREFS_GOOGLE_DIRECTIONS = "google_directions";
    private static final String PREFS_KEY_IS_PATTERN_SAVED = "pattern-saved";

    private static final String DEFAULT_USER_ID = "";
    private static final String DEFAULT_USERNAME = "";
    private static final String DEFAULT_PASSWORD = "";

    /**
     * Public, so callers can also read the file directly; it is null until init runs.
     */
    public SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;

    public void init(Context context)
    {
        // Mode 0 is MODE_PRIVATE.
        mPrefs = context.getSharedPreferences(PREFS_NAME, 0);
        // One editor is kept for the enum's lifetime, and every setter writes through it.
        mEditor = mPrefs.edit();
    }


    public String getSessionId()
    {
        // Null when no session id has been stored.
        return mPrefs.getString(PREFS_KEY_SESSION_ID, null);
    }


    public void setSessionId(String id)
    {
        mEditor.putString(PREFS_KEY_SESSION_ID, id).commit();
    }

    @Nullable
    public int getLatestCarId()
    {
        // Returns -1 when no car id has been stored.
        return mPrefs.getInt(PREFS_KEY_LATEST_CAR_ID, -1);
    }

    public void setLatestCarId(int id)
    {
        mEditor.putInt(PREFS_KEY_LATEST_CAR_ID, id);
        mEditor.apply();
    }

    @Nullable
    public String getCostCenters()
    {
        return mPrefs.getString(PREFS_KEY_COST_CENTERS, null);
    }

    public void setCostCenters(String costCenters)
    {
        mEditor.putString(PREFS_KEY_COST_CENTERS, costCenters);
        mEditor.apply();
    }

    @Nullable
    public String getQueriedCostCenter()
    {
        return mPrefs.getString(PREFS_KEY_QUERIED_COST_CENTER, null);
    }

    public void setQueriedCostCenter(String costCenter)
    {
        mEditor.putString(PREFS_KEY_QUERIED_COST_CENTER, costCenter);
        mEditor.apply();
    }

    public void setUserId(long userId)
    {
        // Uses the same key that setUserInfos writes and getWaybillUserId reads.
        mEditor.putLong(PREFS_USER_ID, userId).commit();
    }

    public void setUserType(int type)
    {
        mEditor.putInt(PREFS_USER_TYPE, type).commit();
    }

    public void setLatestZoneTimestamp(long time)
    {
        mEditor.putLong(PREFS_LATEST_ZONES_TIME, time).commit();
    }

    public void setRealDriverId(int realDriverId)
    {
        mEditor.putInt(PREFS_REAL_DRIVER_ID, realDriverId).commit();
    }


    public int getRealDriverId()
    {
        return mPrefs.getInt(PREFS_REAL_DRIVER_ID, 0);
    }

    public long getLatestZoneTimestamp()
    {
        return mPrefs.getLong(PREFS_LATEST_ZONES_TIME, 0);
    }


    public String getRfid()
    {
        return mPrefs.getString(PREFS_RFID, null);
    }


    public int getUserType()
    {
        return mPrefs.getInt(PREFS_USER_TYPE, 0);
    }


    public long getWaybillUserId()
    {
        return mPrefs.getLong(PREFS_USER_ID, 0);
    }

    public boolean isPatternSaved()
    {
        return mPrefs.getBoolean(PREFS_KEY_IS_PATTERN_SAVED, false);
    }

    public void setIsPatternSaved(boolean isSaved)
    {
        mEditor.putBoolean(PREFS_KEY_IS_PATTERN_SAVED, isSaved).apply();
    }

    public void setUserInfos(LoginData data)
    {
        // Writes the whole login state in one batch, including the session id; only the string
        // driver id key is written, not the old integer one.
        mEditor
                .putString(PREFS_USER_DRIVER_ID_V2, data.getDriverId())
                .putString(PREFS_USERNAME, data.getUserName())
                .putString(PREFS_PASSWORD, data.getPassword())
                .putString(PREFS_RFID, data.getRfId())
                .putBoolean(PREFS_MODE, data.isRfidModeEnabled())
                .putLong(PREFS_USER_ID, data.getUserId())
                .putInt(PREFS_USER_TYPE, data.getUserType())
                .putString(PREFS_KEY_SESSION_ID, data.getSessionId())
                .putBoolean(PREFS_GOOGLE_DIRECTIONS, data.showGoogleDirectionsModule())
                .apply();
    }


    public void removeUserInfos(boolean onlyUserId)
    {
        // Both driver id keys and the RFID are always removed, so hasUserInfos becomes false
        // either way.
        mEditor.remove(PREFS_USER_DRIVER_ID_V2);
        mEditor.remove(PREFS_USER_DRIVER_ID);
        mEditor.remove(PREFS_RFID);

        // With onlyUserId true, the username and password stay, so hasLoginInfo stays true.
        if (!onlyUserId)
        {
            mEditor.remove(PREFS_USERNAME).remove(PREFS_PASSWORD);
        }

        // A single commit flushes all the removals together and synchronously.
        mEditor.commit();
    }

    public boolean hasLoginInfo()
    {
        // Only the credentials are checked; hasUserInfos also requires a driver id or an RFID.
        return mPrefs.contains(PREFS_USERNAME) && mPrefs.contains(PREFS_PASSWORD);
    }

    public boolean isRfidModeEnabled()
    {
        return mPrefs.getBoolean(PREFS_MODE, false);
    }

    public boolean hasUserInfos()
    {
        // For example, credentials plus only an RFID count as complete, while credentials alone do
        // not.
        return mPrefs.contains(PREFS_USERNAME) && mPrefs.contains(PREFS_PASSWORD) &&
                (mPrefs.contains(PREFS_USER_DRIVER_ID_V2) || mPrefs.contains(PREFS_USER_DRIVER_ID) || mPrefs.contains(PREFS_RFID));
    }

    public void setUsername(String username)
    {
        mEditor.putString(PREFS_USERNAME, username).apply();
    }

    public String getUsername()
    {
        return mPrefs.getString(PREFS_USERNAME, DEFAULT_USERNAME);
    }

    public void setPassword(String password)
    {
        mEditor.putString(PREFS_PASSWORD, password).apply();
    }

    public String getPassword()
    {
        return mPrefs.getString(PREFS_PASSWORD, DEFAULT_PASSWORD);
    }

    public boolean showGoogleDirections()
    {
        return mPrefs.getBoolean(PREFS_GOOGLE_DIRECTIONS, false);
    }

    public String getDriverId()
    {
        // The check uses contains, so a stored new-key value, even an empty one, wins over the old
        // integer id.
        if (mPrefs.contains(PREFS_USER_DRIVER_ID_V2))
        {
            return mPrefs.getString(PREFS_USER_DRIVER_ID_V2, DEFAULT_USER_ID);
        }
        // -1 marks a missing old id, which is returned as the empty default; otherwise, for
        // example, 1234 becomes "1234".
        int mtvAuthId = mPrefs.getInt(PREFS_USER_DRIVER_ID, -1);

        if (mtvAuthId == -1)
        {
            return DEFAULT_USER_ID;
        }

        return Integer.toString(mtvAuthId);
    }

    public void setDriverId(String newCode)
    {
        // Dropping the old key in the same commit leaves only the new code stored.
        mEditor.remove(PREFS_USER_DRIVER_ID); // remove old auth id number
        mEditor.putString(PREFS_USER_DRIVER_ID_V2, newCode).commit();
    }
}
