/*
 * Renders one parking history row. The delegate accepts ParkingHistoryListItem data and inflates
 * the row's data-binding layout into a ViewHolder. On bind, it hands the item to that binding as
 * its viewModel.
 */
package hu.gallaren.parking.features.parkingHistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.gallaren.mtv.databinding.ItemParkingHistoryBinding
import hu.gallaren.parking.core.recyclerview.AdapterDelegateItem

class ParkingHistoryDelegateItem : AdapterDelegateItem<ParkingHistoryListItem>() {
    override fun canHandleData(data: Any?): Boolean {
        return data is ParkingHistoryListItem
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: ParkingHistoryListItem?) {
        // A null item leaves the row unbound. The cast assumes the holder was created by
        // onCreateViewHolder below.
        data?.let { (viewHolder as ViewHolder).bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding = ItemParkingHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemParkingHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ParkingHistoryListItem) {
            binding.viewModel = data
            // Applies the binding immediately so the row shows the new item before it is laid out
            // or recycled.
            binding.executePendingBindings()
        }
    }
}
