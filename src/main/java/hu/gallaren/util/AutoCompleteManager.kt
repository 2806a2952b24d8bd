/*
 * Remembers up to ten picked item ids under a preference key each subclass supplies. It filters
 * candidate lists either by that history or by a typed query, and saveNewItem writes the history
 * that getLastUsedItems reads.
 */
package hu.gallaren.util

import hu.gallaren.mtv.utils.Preferences
import java.util.Locale

abstract class AutoCompleteManager<D: AutomCompleteData> {

    lateinit var allItems: List<D>

    abstract fun getPrefsKey(): String

    /**
     * With no saved history, every item passes.
     */
    fun getLastUsedItems(currentList: List<D>): List<D> {
        val key = getPrefsKey()
        val items =  Preferences.INSTANCE.mPrefs.getString(key, null)?.split("_GALLAREN_")
        return currentList.filter {
            items?.contains(it.id) ?: true
        }
    }

    // Saved ids are kept in a single preference string, joined by "_GALLAREN_"
    fun saveNewItem(data: D){
        val items = Preferences.INSTANCE.mPrefs.getString(getPrefsKey(), null)?.split("_GALLAREN_")?.toMutableList() ?: mutableListOf()
        if(!items.contains(data.id)) {
            items.add(data.id)
        }
        // An eleventh id drops the oldest one, and a repeated id is neither added again nor moved.
        if (items.size > 10) items.removeAt(0)
        Preferences.INSTANCE.mPrefs.edit()
            .putString(getPrefsKey(), items.joinToString("_GALLAREN_")).apply()
    }


    /**
     * Case-insensitive substring match on description or id, so an empty query keeps every item.
     */
    fun queryCostCenters(currentList: List<D>, query: String): List<D> {
        return currentList.filter {
            it.description.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) || it.id.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
        }
    }

}
