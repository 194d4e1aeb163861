/*
 * Shows purse items in a RecyclerView and reports taps through onSelected. ListAdapter diffs each
 * submitted list with DiffCallback, and onBindViewHolder passes the current item to VH.bind. The
 * click listener is set once per holder and looks up the item at tap time.
 */
package ua.mellevo.feature.purse.info.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.target
import ua.mellevo.common.core.android.extensions.layoutInflater
import ua.mellevo.common.format.format
import ua.mellevo.feature.purse.info.PurseItemUiState
import ua.mellevo.feature.purse.info.databinding.VhPurseInfoItemBinding
import ua.mellevo.resources.fuel.icons.getFuelIconRes

class PursesInfoAdapter(
    private val onSelected: (PurseItemUiState) -> Unit,
) : ListAdapter<PurseItemUiState, PursesInfoAdapter.VH>(DiffCallback) {

    class VH(internal val binding: VhPurseInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PurseItemUiState) {
            binding.apply {
                // Load the fuel logo, falling back to the bundled fuel icon on error
                val loader: ImageLoader = SingletonImageLoader.get(fuelIcon.context)
                // Each bind enqueues a new request into fuelIcon, so a recycled holder reloads the
                // logo for its new item.
                val request = ImageRequest.Builder(fuelIcon.context)
                    .data(item.fuelLogoUrl)
                    .target(fuelIcon)
                    .error(getFuelIconRes(item.id))
                    .build()
                loader.enqueue(request)
                // Both texts are set on every bind, so a recycled view never keeps the previous
                // item's values.
                fuelName.setText(item.name)
                capacity.setText(format(item.capacity))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = VhPurseInfoItemBinding.inflate(parent.layoutInflater, parent, false)
        return VH(binding).apply {
            // One listener per holder, created here rather than in bind, so rebinding adds none.
            binding.root.setOnClickListener {
                // Read at tap time, so it follows moves. NO_POSITION means the holder was removed
                // or not yet bound, and the tap is dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position).also(onSelected)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    object DiffCallback : DiffUtil.ItemCallback<PurseItemUiState>() {
        /**
         * A matching id marks the same item, so a changed name or capacity rebinds it in place
         * instead of removing and inserting it.
         */
        override fun areItemsTheSame(
            oldItem: PurseItemUiState,
            newItem: PurseItemUiState
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PurseItemUiState,
            newItem: PurseItemUiState
        ): Boolean = oldItem == newItem
    }
}
