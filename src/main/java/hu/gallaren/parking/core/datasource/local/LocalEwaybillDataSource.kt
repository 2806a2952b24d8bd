/*
 * Thin wrapper over EwaybillDao from EwaybillDatabase. Each method makes one DAO call, with no
 * caching or threading of its own. History is queried and deleted per type string, except
 * removeAllHistory, which clears every type.
 */
package hu.gallaren.parking.core.datasource.local

import hu.gallaren.parking.core.domain.db.EwaybillHistory
import javax.inject.Inject

class LocalEwaybillDataSource @Inject constructor(
    private val ewaybillDatabase: EwaybillDatabase
) {

    fun loadHistory(query: String, type: String): List<EwaybillHistory> {
        return ewaybillDatabase.ewaybillDao().findCommentsByQuery(query, type)
    }

    fun removeAllHistory() {
        ewaybillDatabase.ewaybillDao().deleteAllHistory()
    }

    fun removeHistory(type: String) {
        ewaybillDatabase.ewaybillDao().deleteOneType(type)
    }

    fun addToTheHistory(item: EwaybillHistory) {
        ewaybillDatabase.ewaybillDao().insert(item)
    }
}
