/*
 * Custom card view for a litre wallet that shows its timer, litre amount and a row of fuel-type
 * icons. Callers set the text properties and assign the four click callbacks. They rebuild the
 * icon row with clearFuelTypes followed by repeated addFuelType calls. The row holds at most four
 * icons, and further calls only raise a "+N" counter. Each icon shows a local drawable at once,
 * and Coil then loads a logo URL into the same view.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.target
import ua.mellevo.ui_components.R
import ua.mellevo.ui_components.databinding.CardLitreWalletBinding

class LitreWalletCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Inflating with this as the parent attaches the card layout's views directly to this
     * ConstraintLayout.
     */
    private val binding: CardLitreWalletBinding =
        CardLitreWalletBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null assignment only stores null and leaves the shown text as it was. Property
     * initializers skip the custom setter, so these defaults never reach the views until a value
     * is assigned.
     */
    var availableTransferTime: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvLitreWalletTimer.text = value }
        }
    var availableFuel: String? = context.getString(R.string.zero_litres)
        set(value) {
            field = value
            value?.let { binding.tvLitreWalletLitresAmount.text = value }
        }

    var additionalFuelTypes: String? = null
        set(value) {
            field = value
            value?.let { binding.tvAdditionalFuelTypesAmount.text = value }
        }

    /**
     * The listeners in init call these properties at click time, so a callback assigned after
     * construction still takes effect; the defaults do nothing.
     */
    var onTopUpButtonClick: () -> Unit = {}
    var onTransferButtonClick: () -> Unit = {}
    var onInfoClicked: () -> Unit = {}
    var onHistoryClicked: () -> Unit = {}

    fun setIsTransferEnable(enable: Boolean) {
        binding.lwcdTransfer.isVisible = enable
    }

    init {
        val fontMuseoSans =
            Typeface.createFromAsset(context.assets, "fonts/museo_sans_cyrl_700.otf")
        binding.apply {
            tvLitreWalletLabel.typeface = fontMuseoSans

            lwcdTopUp.setOnClickListener { onTopUpButtonClick() }
            lwcdTransfer.setOnClickListener { onTransferButtonClick() }
            infoButton.setOnClickListener { onInfoClicked() }
            llLitreWalletTransactions.setOnClickListener { onHistoryClicked() }
        }
    }

    /**
     * Setting additionalFuelTypes to null does not clear the text view, so the text is emptied
     * here to reset the counter shown.
     */
    fun clearFuelTypes() {
        binding.llFuelTypes.removeAllViews()
        additionalFuelTypes = null
        binding.tvAdditionalFuelTypesAmount.text = ""
    }

    fun addFuelType(@DrawableRes fuelTypeImageRes: Int, logoUrl: String?) {
        binding.llFuelTypes.apply {
            val fuelImagesCount = childCount

            // Once four icons exist, further calls add no view and ignore both arguments. For
            // example, six calls after a clear leave four icons and the counter at "+2". The parse
            // in the branch below relies on the plus_one text being a single sign followed by
            // digits.
            if (fuelImagesCount >= 4) {
                additionalFuelTypes = when (additionalFuelTypes) {
                    null -> context.getString(R.string.plus_one)
                    else -> {
                        // Reads the number after the sign: "+1" becomes "+2".
                        val currentAdditionalFuelTypes =
                            additionalFuelTypes!!.substring(1).toInt() + 1
                        "+$currentAdditionalFuelTypes"
                    }
                }

                return
            } else {
                addView(
                    createImageView(
                        fuelTypeImageRes,
                        logoUrl,
                        isStartMarginNeeded = binding.llFuelTypes.childCount != 0
                    )
                )
            }
        }
    }

    private fun createImageView(
        @DrawableRes drawableResId: Int,
        logoUrl: String?,
        isStartMarginNeeded: Boolean
    ): ImageView {
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.dimen_40dp),
                resources.getDimensionPixelSize(R.dimen.dimen_40dp)
            ).also {
                if (isStartMarginNeeded) it.marginStart =
                    resources.getDimensionPixelSize(R.dimen.dimen_8dp)
            }
            // The local drawable is shown right away, and because the same resource is the error
            // image, a failed logo load leaves this icon in place.
            setImageDrawable(ContextCompat.getDrawable(context, drawableResId))

            val imageLoader: ImageLoader = SingletonImageLoader.get(context)
            val request = ImageRequest.Builder(context)
                .data(logoUrl)
                .target(this)
                .error(drawableResId)
                .build()
            imageLoader.enqueue(request)
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = ContextCompat.getDrawable(context, R.drawable.bg_img_litre_wallet_card)
        }
    }
}
