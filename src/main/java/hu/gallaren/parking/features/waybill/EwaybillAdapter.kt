/*
 * Shows plain strings in item_comment rows and hands out the supplied EwaybillFilter in place of
 * ArrayAdapter's built-in filter.
 */
package hu.gallaren.parking.features.waybill

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import hu.gallaren.mtv.R

class EwaybillAdapter(context: Context, private val filter: EwaybillFilter) : ArrayAdapter<String>(context, R.layout.item_comment, R.id.txt_comment) {

    override fun getFilter(): Filter {
        return filter
    }

    fun setItems(items: List<String>) {
        // Clears first, so old suggestions never mix with new ones.
        clear()
        addAll(items)
        notifyDataSetChanged()
    }
}
