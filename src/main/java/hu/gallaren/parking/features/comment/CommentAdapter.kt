/*
 * Backs a comment suggestion drop-down with plain strings, and gives the widget the injected
 * CommentFilter instead of the adapter's built-in filter.
 */
package hu.gallaren.parking.features.comment

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

import hu.gallaren.mtv.R

class CommentAdapter(context: Context, private val filter: CommentFilter) : ArrayAdapter<String>(context, R.layout.item_comment, R.id.txt_comment) {
    override fun getFilter(): Filter = filter

    /**
     * Replaces the whole list, so no suggestions from an earlier query remain.
     */
    fun setItems(items: List<String>) {
        clear()
        addAll(items)
        notifyDataSetChanged()
    }
}
