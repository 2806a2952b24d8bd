/*
 * Typed wrapper around a private SharedPreferences file named by PREFS_NAME.
 */
package hu.gallaren.parking.core.dagger.contextModules

import android.content.Context
import android.content.SharedPreferences

open class AppPrefs(context: Context) {
    companion object {
        const val PREFS_NAME = "gallaren_demo"
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, 0)

    /**
     * Reads 0 until a value has been stored.
     */
    open var latestAppVersion by PreferenceFieldDelegate.Integer(preferences, "latest_app_version", 0)

}
