/*
 * Lets a layout pass a route list to a RecyclerView's RoutesAdapter through the "routes"
 * attribute.
 */
package hu.gallaren.parking.features.routes

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.gallaren.route.core.api.domain.Route

@BindingAdapter("routes")
fun RecyclerView.bindRoutes(
    routes: List<Route>?
) {
    // A null list keeps the rows already shown.
    if (routes == null) {
        return
    }
    ((adapter as? RoutesAdapter))?.apply {
        items = routes
    }
}
