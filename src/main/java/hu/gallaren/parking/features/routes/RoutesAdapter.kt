/*
 * Shows a nullable list of routes in a RecyclerView as data-bound rows and forwards a tap on a row
 * to the presenter's selectRoute. A null list shows no rows.
 */
package hu.gallaren.parking.features.routes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.gallaren.mtv.databinding.ItemRouteBinding
import hu.gallaren.route.core.api.domain.Route

class RoutesAdapter(
    private val presenter: RoutesMvp.Presenter
) : RecyclerView.Adapter<RoutesAdapter.ViewHolder>() {

    var items: List<Route>? = null
        set(value) {
            field = value
            // Every row is redrawn on each assignment, since no diff against the previous list is
            // computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRouteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.get(position)
            ?.let { route ->
                holder.binding.viewModel = route
                // The listener is set again on each bind, so a recycled row always reports its
                // current route.
                holder.binding.root.setOnClickListener { presenter.selectRoute(route) }
            }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class ViewHolder(val binding: ItemRouteBinding) : RecyclerView.ViewHolder(binding.root)
}
