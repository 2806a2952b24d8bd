/*
 * Property delegates that map a Kotlin property onto one SharedPreferences key: reads go to the
 * preferences, and writes are queued with apply(). Each subclass fixes the value type and the
 * default returned when the key is absent. Usage looks like var count by
 * PreferenceFieldDelegate.Integer(prefs, "count"), which reads 0 until count is first set.
 */
package hu.gallaren.parking.core.dagger.contextModules

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The nested classes String, Integer, Boolean and Long shadow Kotlin's own types inside this
 * class, hence the kotlin. prefixes.
 */
sealed class PreferenceFieldDelegate<T>(
    protected val preferences: SharedPreferences,
    protected val key: kotlin.String,
    protected val defaultValue: T
): ReadWriteProperty<Any, T> {
    class String(preferences: SharedPreferences, key: kotlin.String, defaultValue: kotlin.String =  ""):
        PreferenceFieldDelegate<kotlin.String>(preferences, key, defaultValue) {

        /**
         * getString falls back to defaultValue when the key is absent, which keeps the result
         * non-null.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): kotlin.String = preferences.getString(key, defaultValue)!!
        /**
         * apply() updates the in-memory values at once and writes to disk asynchronously, with no
         * result to check.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: kotlin.String) = preferences.edit().putString(key, value).apply()
    }

    class Integer(preferences: SharedPreferences, key: kotlin.String, defaultValue: Int = 0):
        PreferenceFieldDelegate<Int>(preferences, key, defaultValue) {

        override fun getValue(thisRef: Any, property: KProperty<*>): Int = preferences.getInt(key, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) = preferences.edit().putInt(key, value).apply()
    }

    class Boolean(preferences: SharedPreferences, key: kotlin.String, defaultValue: kotlin.Boolean = false):
        PreferenceFieldDelegate<kotlin.Boolean>(preferences, key, defaultValue) {

        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getBoolean(key, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: kotlin.Boolean) = preferences.edit().putBoolean(key, value).apply()
    }

    class Long(preferences: SharedPreferences, key: kotlin.String, defaultValue: kotlin.Long = 0):
        PreferenceFieldDelegate<kotlin.Long>(preferences, key, defaultValue) {

        override fun getValue(thisRef: Any, property: KProperty<*>) = preferences.getLong(key, defaultValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: kotlin.Long) = preferences.edit().putLong(key, value).apply()
    }
}
