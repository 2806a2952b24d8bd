/*
 * Defines the routes screen's contract. The view reacts to a selected route, and the presenter
 * loads and selects routes. The view model holds the loading flag and the route list as LiveData
 * and derives from them whether the list is empty.
 */
package hu.gallaren.parking.features.routes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import hu.gallaren.parking.core.mvp.Mvp
import hu.gallaren.route.core.api.domain.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

interface RoutesMvp : Mvp {
  interface View : Mvp.View {
    fun onRouteSelected(route: Route)
  }

  interface Presenter : Mvp.Presenter<View, ViewModel> {
    fun loadRoutes()

    fun selectRoute(route: Route)
  }

  class ViewModel : androidx.lifecycle.ViewModel() {
    val isRoutesLoading = MutableLiveData(true)
    val routes = MutableLiveData<List<Route>>(emptyList())
    val routesEmpty: LiveData<Boolean>

    /**
     * Example: an empty list while loading gives false, and the same list once loading is false
     * gives true. With both initial values set, the first result is false, and each later change
     * to either source recomputes it.
     */
    init {
      // Empty only once loading has finished without any routes
      routesEmpty = routes.asFlow()
          .combine(isRoutesLoading.asFlow()) { list, loading -> list to loading }
          .map { it.first.isEmpty() && !it.second }
          .catch { it.printStackTrace() }
          .asLiveData(Dispatchers.Default)
    }
  }
}
