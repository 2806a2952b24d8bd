/*
 * Delegates e-waybill history queries, saves and removals directly to the local data source, with
 * no conversion in between.
 */
package hu.gallaren.parking.core.repository

import hu.gallaren.parking.core.datasource.local.LocalEwaybillDataSource
import hu.gallaren.parking.core.domain.db.EwaybillHistory
import javax.inject.Inject

class EwaybillRepository @Inject constructor(
    private val localEwaybillDataSource: LocalEwaybillDataSource
) {

    fun query(query: String, type: String): List<EwaybillHistory> {
        return localEwaybillDataSource.loadHistory(query, type)
    }

    fun saveItem(ewaybillHistory: EwaybillHistory) {
        localEwaybillDataSource.addToTheHistory(ewaybillHistory)
    }

    /**
     * Removes only the history of the given type. The no-argument overload below calls
     * removeAllHistory with no type filter.
     */
    fun removeAllItem(type: String) {
        localEwaybillDataSource.removeHistory(type)
    }

    fun removeAllItem() {
        localEwaybillDataSource.removeAllHistory()
    }
}
