/*
 * Contract for the stored-route screen: the presenter loads a named route and passes its points to
 * the view, and the view model holds observable flags.
 */
package hu.gallaren.parking.features.storedRoute

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng

import hu.gallaren.parking.core.mvp.Mvp

interface StoredRouteMvp : Mvp {
    interface View : Mvp.View {
        fun onRouteLoaded(route: List<LatLng>, stopPoints: List<LatLng>)
    }

    interface Presenter : Mvp.Presenter<View, ViewModel> {
        fun loadRoute(routeName: String)
    }

    class ViewModel : androidx.lifecycle.ViewModel() {
        /**
         * Starts true, so the screen shows loading before any load begins.
         */
        val isRouteLoading = MutableLiveData(true)
        val followUser = MutableLiveData(true)
    }

}
