package hu.gallaren.demo.core.custombindings

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.gallaren.parking.core.recyclerview.RecyclerAdapter

/**
 * A null value (a LiveData that has not emitted yet) hides the view like false does.
 */
@BindingAdapter("visibility")
fun bindVisibility(view: View, visible: Boolean?) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

/**
 * Hands the list to the RecyclerAdapter set on the view; a null list leaves the items as they are.
 */
@BindingAdapter("items")
fun <T : Any> setItems(recyclerView: RecyclerView, items: List<T>?) {
    // An adapter of another type, or no adapter yet, makes this call do nothing.
    @Suppress("UNCHECKED_CAST")
    (recyclerView.adapter as? RecyclerAdapter<T>)?.let { adapter ->
        items?.let { adapter.items = it }
    }
}
