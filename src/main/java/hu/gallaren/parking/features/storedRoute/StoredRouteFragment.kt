/*
 * Shows a stored route on a Google map and can keep the camera on the user. newInstance puts the
 * route name into the arguments. onViewCreated registers with the presenter, binds the view model,
 * wires the follow checkbox and asks the presenter to load the route, which answers through
 * onRouteLoaded. That method draws the line, fits the camera, places stop markers and then gets
 * location permission before turning on the my-location layer. The view model's followUser value
 * is the shared switch: the checkbox and the location button set it, a user drag clears it, and
 * location updates move the camera only while it is true.
 */
package hu.gallaren.parking.features.storedRoute

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.PermissionChecker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import hu.gallaren.mtv.R
import hu.gallaren.mtv.databinding.FragmentStoredRouteBinding
import hu.gallaren.parking.BaseFragment
import hu.gallaren.parking.core.dagger.ViewComponent
import hu.gallaren.route.core.api.domain.Route
import javax.inject.Inject

class StoredRouteFragment : BaseFragment<FragmentStoredRouteBinding, StoredRouteMvp.ViewModel>(R.layout.fragment_stored_route),
    StoredRouteMvp.View,
    GoogleMap.OnMyLocationChangeListener {

    @Inject
    lateinit var presenter: StoredRouteMvp.Presenter

    override val viewModelClass: Class<StoredRouteMvp.ViewModel> = StoredRouteMvp.ViewModel::class.java

    override fun inject(viewComponent: ViewComponent) {
        viewComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.registerView(this, viewModel)

        binding?.viewModel = viewModel

        binding?.followUserCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                startFollowingUser()
            } else {
                stopFollowingUser()
            }
        }

        // With no route name in the arguments, nothing is loaded and the map stays empty.
        arguments?.getString(BUNDLE_KEY_ROUTE_NAME)?.let { presenter.loadRoute(it) }
    }

    override fun onRouteLoaded(route: List<LatLng>, stopPoints: List<LatLng>) {
        withGoogleMap { googleMap ->
            googleMap.addPolyline(PolylineOptions().clickable(false).addAll(route))

            // LatLngBounds.Builder.build throws IllegalStateException when no point was included,
            // so the camera is fitted only to a route that has points.
            if (route.isNotEmpty()) {
                val bounds = LatLngBounds.Builder().apply {
                    route.forEach {
                        include(it)
                    }
                }.build()

                // The 50 is padding in pixels between the route's outermost points and the map
                // edges.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
            }

            // The first-index test runs before the last-index test, so a single stop gets only the
            // start icon; with two stops, the second one gets the end icon.
            stopPoints.forEachIndexed { index, latLng ->
                googleMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(
                            when {
                                index == 0 -> R.drawable.marker_start
                                index == stopPoints.size - 1 -> R.drawable.marker_end
                                else -> R.drawable.marker_middle
                            }
                        ))
                        .anchor(.5f,  when {
                            index == 0 -> 1f
                            index == stopPoints.size - 1 -> 1f
                            else -> .5f
                        })
                )
            }

            // If permission must be requested, the answer arrives in onRequestPermissionsResult,
            // which leads to the same next step.
            if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {
                onLocationPermissionGranted()
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An interrupted request delivers an empty result array
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted()
        }
    }

    @SuppressLint("MissingPermission")
    internal fun onLocationPermissionGranted() {
        withGoogleMap { googleMap ->
            googleMap.isMyLocationEnabled = true
            // Returning false lets the map also run its default my-location button action after
            // following is switched on.
            googleMap.setOnMyLocationButtonClickListener {
                startFollowingUser()

                false
            }
            googleMap.setOnMyLocationChangeListener(this@StoredRouteFragment)
            // Only user gestures end following; the programmatic moves made by moveCamera are not
            // gestures, so they leave it on.
            googleMap.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    stopFollowingUser()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMyLocationChange(location: Location) {
        // followUser is set with postValue, which applies the value on the main thread later, so
        // an update right after a switch may still see the old state.
        if (viewModel?.followUser?.value == true) {
            withGoogleMap { googleMap -> moveCamera(googleMap, location) }
        }
    }

    override fun onDestroyView() {
        presenter.unregisterView()
        super.onDestroyView()
    }

    private fun startFollowingUser() {
        viewModel?.followUser?.postValue(true)

        // Jumps to the last known fix at once instead of waiting for the next update; nothing
        // moves unless the layer is on and a fix exists.
        withGoogleMap { googleMap ->
            if (googleMap.isMyLocationEnabled) {
                val myLocation = googleMap.myLocation
                if (myLocation != null) {
                    moveCamera(googleMap, myLocation)
                }
            }
        }
    }

    private fun stopFollowingUser() {
        viewModel?.followUser?.postValue(false)
    }

    /**
     * Does nothing if no SupportMapFragment with id map exists; otherwise the action runs later,
     * once the map is ready.
     */
    private fun withGoogleMap(action: (GoogleMap) -> Unit) {
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
            ?.getMapAsync {
                action(it)
            }
    }

    private fun moveCamera(googleMap: GoogleMap, location: Location) {
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16f))
    }

    companion object {
        private const val REQUEST_CODE_LOCATION_PERMISSION = 101
        /**
         * The route name passes under this key from newInstance to onViewCreated.
         */
        private const val BUNDLE_KEY_ROUTE_NAME = "route-name"

        @JvmStatic
        fun newInstance(route: Route) =
            StoredRouteFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY_ROUTE_NAME, route.name)
                }
            }
    }
}
