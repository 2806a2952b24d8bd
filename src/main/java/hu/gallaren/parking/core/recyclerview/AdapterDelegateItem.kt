/*
 * Base for one kind of list row: canHandleData decides whether it accepts an item, and the view
 * holder is created with an inflater from the parent's context.
 */
package hu.gallaren.parking.core.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterDelegateItem<T> {

    abstract fun canHandleData(data: Any?): Boolean

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return onCreateViewHolder(parent, LayoutInflater.from(parent.context))
    }

    abstract fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: T?)
}
