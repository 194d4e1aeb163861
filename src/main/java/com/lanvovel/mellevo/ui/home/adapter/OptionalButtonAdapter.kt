/*
 * Shows the home screen's secondary items in a RecyclerView, using each item's layout resource id
 * as its view type so that onCreateViewHolder can build the matching holder. Banner items use an
 * inflated view-binding layout, and Purse items use a Compose-backed custom view. Clicks go to the
 * constructor callbacks: banners pass their redirect, and purse taps pass nothing.
 * BannerDiffCallback lets ListAdapter animate list updates by treating any two purses as one item
 * and matching banners by redirect.
 */
package com.lanvovel.mellevo.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.databinding.VhHomeOptionalBannerBinding
import com.lanvovel.mellevo.databinding.VhHomeOptionalBannerPurseBinding
import com.lanvovel.mellevo.model.redirect.Redirect
import com.lanvovel.mellevo.ui.home.HomeSecondarySectionItem
import com.bumptech.glide.Glide
import ic.android.ui.view.image.ext.setImageFromUrl
import ua.mellevo.feature.home.composable.PurseHomeBannerComposeView

/**
 * Each callback is wired once per holder when it is created, not on every bind, so rebinding a
 * recycled holder adds no extra listeners.
 */
class OptionalButtonAdapter(
    private val onPurseClick: () -> Unit,
    private val onPurseActionClick: () -> Unit,
    private val onBannerClick: (redirect: Redirect) -> Unit,
) : ListAdapter<HomeSecondarySectionItem, OptionalButtonAdapter.VH>(BannerDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            R.layout.vh_home_optional_banner ->
                BannerViewHolder(
                    VhHomeOptionalBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ).also { holder ->
                    holder.itemView.setOnClickListener {
                        // The position is read when the click happens, not captured at bind time,
                        // because items may have moved since binding; NO_POSITION means the holder
                        // no longer maps to an item, so the click is dropped.
                        val position = holder.bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            // The cast cannot fail here, because this holder is only created for
                            // the Banner view type returned by getItemViewType.
                            getItem(position).let { item ->
                                onBannerClick((item as HomeSecondarySectionItem.Banner).redirect)
                            }
                        }
                    }
                }
            R.layout.vh_home_optional_banner_purse ->
                PurseComposeViewHolder(
                    PurseHomeBannerComposeView(parent.context).apply {
                        // The Compose view is built in code, so it gets layout params explicitly
                        // to fill its parent.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    }
                ).apply {
                    // These lambdas ignore which purse is shown, so the callbacks receive no item
                    // data.
                    composeView.onPopUpClickListener = {
                        onPurseActionClick()
                    }

                    composeView.onClickListener = {
                        onPurseClick()
                    }
                }
            else -> error("Unsupported viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * This `when` has no else branch, so the compiler requires Banner and Purse to cover every
     * HomeSecondarySectionItem; a new subtype must also get a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is HomeSecondarySectionItem.Banner -> R.layout.vh_home_optional_banner
            is HomeSecondarySectionItem.Purse -> R.layout.vh_home_optional_banner_purse
        }
    }

    class BannerDiffCallback : DiffUtil.ItemCallback<HomeSecondarySectionItem>() {

        override fun areItemsTheSame(
            oldItem: HomeSecondarySectionItem,
            newItem: HomeSecondarySectionItem
        ): Boolean {
            // There is at most one purse identity: any old purse matches any new purse, so its
            // changes show as content updates rather than as a remove and an insert.
            if (oldItem is HomeSecondarySectionItem.Purse && newItem is HomeSecondarySectionItem.Purse) {
                return true
            }

            // Banners match when their redirects are equal; a banner compared with a purse gives a
            // non-null redirect against null and returns false.
            if ((oldItem as? HomeSecondarySectionItem.Banner)?.redirect != (newItem as? HomeSecondarySectionItem.Banner)?.redirect) {
                return false
            }
            return true
        }

        override fun areContentsTheSame(
            oldItem: HomeSecondarySectionItem,
            newItem: HomeSecondarySectionItem
        ): Boolean {
            // Content equality relies on the item's equals, so any differing field triggers a
            // rebind.
            return oldItem == newItem
        }
    }


    /**
     * A common base lets onBindViewHolder call bind without knowing which concrete holder it has.
     */
    abstract class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: HomeSecondarySectionItem)
    }

    inner class BannerViewHolder(val binding: VhHomeOptionalBannerBinding) : VH(binding.root) {
        override fun bind(item: HomeSecondarySectionItem) {
            // require throws IllegalArgumentException if a non-banner reaches this holder.
            require(item is HomeSecondarySectionItem.Banner)
            // A blank title, subtitle or image URL falls back to a bundled string or drawable, so
            // a partly filled banner still shows complete content.
            if (item.title.isNotBlank()) {
                binding.buttonTitleTextView.setText(item.title)
            } else {
                binding.buttonTitleTextView.setText(R.string.homeButtonTitle)
            }

            if (item.subtitle.isNotBlank()) {
                binding.buttonDescriptionTextView.setText(item.subtitle)
            } else {
                binding.buttonDescriptionTextView.setText(R.string.homeButtonDescription)
            }

            if (item.imageUrl.isNotBlank()) {
                binding.buttonImageView.setImageFromUrl(item.imageUrl)
            } else {
                binding.buttonImageView.setImageResource(R.drawable.image_home_button)
            }

        }
    }

    inner class PurseComposeViewHolder(val composeView: PurseHomeBannerComposeView) :
        VH(composeView) {
        init {
            // The composition is kept while the view is detached or recycled and is disposed only
            // when the view tree's lifecycle is destroyed.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        override fun bind(item: HomeSecondarySectionItem) {
            // Non-purse items are skipped silently here, unlike the require checks in the other
            // holders.
            if (item is HomeSecondarySectionItem.Purse) {
                composeView.setData(
                    title = item.title,
                    description = item.subtitle,
                    actionLabel = item.buttonLabel,
                    quantity = item.capacity
                )
            }
        }
    }

    /**
     * Renders a purse from an XML layout, with text fallbacks like the banner's and a capacity
     * gauge whose colours switch at 50.
     */
    inner class PurseViewHolder(val binding: VhHomeOptionalBannerPurseBinding) : VH(binding.root) {
        override fun bind(item: HomeSecondarySectionItem) {
            require(item is HomeSecondarySectionItem.Purse)

            if (item.title.isNotBlank()) {
                binding.tvTitle.setText(item.title)
            } else {
                binding.tvTitle.setText(R.string.homeButtonTitle)
            }

            if (item.subtitle.isNotBlank()) {
                binding.tvDescription.setText(item.subtitle)
            } else {
                binding.tvDescription.setText(R.string.homeButtonDescription)
            }

            // Uses the default locale, so 12.5 shows as "12.50", or "12,50" where the locale uses
            // a decimal comma.
            binding.tvLitersNumber.text = String.format("%.2f", item.capacity)

            val density = binding.animatedCircle.resources.displayMetrics.density
            // This value becomes the transformation's margin, which shrinks the cropped square by
            // twice its pixel value.
            val radius = 0 * density

            val transformation = RoundedCropTransformation(radius)
            // 49.99 gives black text and the partial circle; 50.0 gives white text and the full
            // circle.
            if (item.capacity < 50) {
                binding.tvLitersNumber.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.tvLiter.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                Glide.with(binding.animatedCircle)
                    .load(R.drawable.animated_circle_liters)
                    .transform(transformation)
                    .into(binding.animatedCircle)
            } else {
                binding.tvLitersNumber.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                binding.tvLiter.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                Glide.with(binding.animatedCircle)
                    .load(R.drawable.animated_circle_liters_full)
                    .transform(transformation)
                    .into(binding.animatedCircle)
            }
        }
    }
}
