package hu.gallaren.parking.core.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are built by the items registered on adapterDelegate; each item's view
 * type is the delegate that accepts it.
 */
open class RecyclerAdapter<T : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val adapterDelegate = AdapterDelegate<T>()

    /**
     * Setting a new list redraws the whole list.
     */
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment rebinds all rows, even if only one changed. Changing the old list
            // in place redraws nothing, so a new list must be assigned.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = adapterDelegate.getItemViewType(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        adapterDelegate.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds by the item rather than the position, so the delegate gets the same object that
        // chose the view type.
        adapterDelegate.onBindViewHolder(holder, items[position])
    }
}
