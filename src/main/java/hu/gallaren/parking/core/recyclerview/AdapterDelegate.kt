/*
 * Routes RecyclerView adapter calls to registered AdapterDelegateItems, using each item's position
 * in the registration list as its view type.
 */
package hu.gallaren.parking.core.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AdapterDelegate<T : Any> {

    private val adapterItems = mutableListOf<AdapterDelegateItem<T>>()

    fun register(vararg delegateItems: AdapterDelegateItem<in T>) {
        delegateItems.forEach {
            adapterItems.add(it as AdapterDelegateItem<T>)
        }
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getAdapterItemForViewType(viewType).onCreateViewHolder(parent)
    }

    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: T) {
        getAdapterItemForViewType(viewHolder.itemViewType).onBindViewHolder(viewHolder, data)
    }

    /**
     * The first item whose canHandleData accepts the data wins, so registration order sets
     * priority; for example, a match on the third registered item gives type 2. If no item
     * matches, this throws.
     */
    fun getItemViewType(data: T): Int {
        return adapterItems.firstOrNull { it.canHandleData(data) }
            ?.let(adapterItems::indexOf)
            ?: throw IllegalArgumentException("Unhandled item: $data")
    }

    /**
     * A type that did not come from getItemViewType can fall outside the list and throw
     * IndexOutOfBoundsException.
     */
    private fun getAdapterItemForViewType(type: Int): AdapterDelegateItem<T> {
        return adapterItems[type]
    }
}
