package hu.gallaren.mtv.utils

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import hu.gallaren.parking.core.api.response.Vehicle
import hu.gallaren.parking.core.domain.ZoneData
import hu.gallaren.parking.features.driverSelector.DriverSelectorFragment

/**
 * Binding adapters of the feature layouts. The generated bindings call them statically.
 */
@BindingAdapter("visibility")
fun setVisiblity(view: View, visible: Boolean) {
    // GONE also frees the view's space. Use the vehicleItem adapter where a cell must keep its
    // place.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The zone is null while no parking runs; the text is then cleared.
 */
@BindingAdapter("parkingCost")
fun setParkingCost(textView: TextView, zoneData: ZoneData?) {
    textView.text = zoneData?.let {
        // Example: price 300 and comfort cost 50 give "300 HUF + 50 HUF". A comfort cost of 0 or
        // less gives "300 HUF".
        if (it.userComfortCost > 0) "${it.price} HUF + ${it.userComfortCost} HUF" else "${it.price} HUF"
    }
}

@BindingAdapter("vehicle")
fun setVehicle(textView: TextView, vehicle: Vehicle?) {
    textView.text = vehicle?.plateNumber
}

/**
 * An item without a vehicle is the empty cell of an odd row: it stays INVISIBLE so the row keeps
 * its two columns.
 */
@BindingAdapter("vehicleItem")
fun setVehicleItem(textView: TextView, item: DriverSelectorFragment.VehicleItemViewModel?) {
    textView.text = item?.plateNumber
    // A null item counts as not visible.
    textView.visibility = if (item?.visible == true) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("selected")
fun selectView(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("layoutHeight")
fun setLayoutHeight(view: View, height: Float) {
    // Truncates the height, so 48.7 becomes 48. Reassigning layoutParams asks for a new layout, so
    // the change takes effect.
    view.layoutParams = view.layoutParams.apply { this.height = height.toInt() }
}
