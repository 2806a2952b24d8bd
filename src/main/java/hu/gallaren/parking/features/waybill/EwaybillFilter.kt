/*
 * Android Filter that looks up EwaybillHistory records for the typed text and a fixed type, then
 * passes them to a listener rather than keeping them. performFiltering runs the repository query
 * on Filter's worker thread. publishResults then sends the list, or an empty one, to the listener
 * on the UI thread.
 */
package hu.gallaren.parking.features.waybill

import android.widget.Filter
import hu.gallaren.parking.core.domain.db.EwaybillHistory
import hu.gallaren.parking.core.repository.EwaybillRepository

class EwaybillFilter(private val ewaybillRepository: EwaybillRepository, private val type: String): Filter() {
    var listener: OnEwaybillPublishedListener? = null

    interface OnEwaybillPublishedListener {
        fun onFilterPublished(items: List<EwaybillHistory>)
    }

    override fun performFiltering(query: CharSequence?): FilterResults {
        if(query != null) {
            val result = ewaybillRepository.query(query.toString(), type)

            val filterResults = FilterResults()
            filterResults.values = result
            filterResults.count = result.size

            return filterResults
        }

        // A null query gives zero results, which publishResults turns into an empty list.
        return FilterResults()
    }

    override fun publishResults(query: CharSequence?, result: FilterResults?) {
        if(result == null || result.count == 0) {
            listener?.onFilterPublished(listOf())
        } else {
            listener?.onFilterPublished(result.values as List<EwaybillHistory>)
        }
    }
}
