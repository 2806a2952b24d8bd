/*
 * Runs runtime permission requests for one registered fragment. requestPermission runs success at
 * once if the permission is already granted, or shows the rationale instead of asking when the
 * system advises it. Otherwise it stores the callbacks under a fresh request code and asks. The
 * fragment must forward its results to onRequestPermissionsResult.
 */
package hu.gallaren.parking.features.utils

import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

class DynamicPermissionHelper {

    private var fragment: Fragment? = null
    private val permissionGrantedActionMap: HashMap<Int, (() -> Unit)> = HashMap()
    private val permissionDeniedActionMap: HashMap<Int, (() -> Unit)> = HashMap()
    /**
     * Incremented after each request, so each pending request has its own key in both maps.
     */
    private var requestCode: Int = 1000

    fun registerFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun unregisterFragment(fragment: Fragment) {
        // Only the fragment that is currently registered clears state, and any pending callbacks
        // are dropped without running.
        if (this.fragment == fragment) {
            this.fragment = null
            permissionDeniedActionMap.clear()
            permissionGrantedActionMap.clear()
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, because each request asks for one permission. An empty
        // array, as on a cancelled request, runs neither callback.
        if (grantResults.isNotEmpty() &&  grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGrantedActionMap.remove(requestCode)?.invoke()
        }
        if (grantResults.isNotEmpty() &&  grantResults[0] == PackageManager.PERMISSION_DENIED) {
            permissionDeniedActionMap.remove(requestCode)?.invoke()
        }
    }

    fun requestPermission(
        permission: String,
        showRationale: (() -> Unit)? = null,
        onPermissionSuccess: (() -> Unit)? = null,
        onPermissionDenied: (() -> Unit)? = null
    ): Unit = synchronized(DynamicPermissionHelper::class) {
        // With no fragment registered, nothing runs, not even the callbacks.
        fragment?.let {
            // Already granted: nothing to request
            if (ActivityCompat.checkSelfPermission(it.requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                onPermissionSuccess?.invoke()
                return@synchronized
            }
            // When the rationale is shown, no request is made and no callbacks are stored, so the
            // caller must call again to ask.
            showRationale
                ?.takeIf { _ ->
                    it.activity?.let { activity ->
                        ActivityCompat
                            .shouldShowRequestPermissionRationale(
                                activity, permission
                            )
                    } ?: false
                }
                ?.apply {
                    invoke()
                    return@synchronized
                }
            onPermissionSuccess?.apply { permissionGrantedActionMap[requestCode] = this }
            onPermissionDenied?.apply {  permissionDeniedActionMap[requestCode] = this }
            it.requestPermissions(arrayOf(permission),requestCode)
            requestCode++
        }
    }
}
