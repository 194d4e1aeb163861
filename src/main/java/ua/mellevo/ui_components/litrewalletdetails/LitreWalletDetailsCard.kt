/*
 * A card that shows a litres amount and an icon, and passes taps on the icon's container to a
 * callback that can be replaced. The layout is inflated into the card itself. Init then sets the
 * click listener and reads XML attributes through the same property setters that code uses, so
 * both paths update the views the same way.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ua.mellevo.ui_components.R
import ua.mellevo.ui_components.databinding.CardLitreWalletDetailsBinding

class LitreWalletDetailsCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    private val binding: CardLitreWalletDetailsBinding = CardLitreWalletDetailsBinding.inflate(LayoutInflater.from(context), this)

    var cardIcon: Drawable? = null
        set(value) {
            field = value
            // A null icon is stored, but the image view keeps showing its previous drawable.
            field?.let { binding.ivLitreWalletHistory.setImageDrawable(it) }
        }

    var onLitreWalletCardIconClicked: () -> Unit = {}

    /**
     * Initializers skip the custom setter, so the text view keeps the layout's own text until the
     * first assignment.
     */
    var litresAmount: String = context.getString(R.string.zero_litres)
        set(value) {
            field = value
            binding.tvLitreWalletDetailsLitresAmount.text = value
        }

    init {
        binding.llLitreWalletHistory.setOnClickListener { onLitreWalletCardIconClicked() }
        initAttributes(attributeSet)
    }

    private fun initAttributes(attributeSet: AttributeSet?) {
        with(context) {
            attributeSet?.let { a ->
                with(obtainStyledAttributes(a, R.styleable.LitreWalletDetailsCard)) {
                    // The history drawable is used as a fallback only when an attribute set
                    // exists, so a card built in code with a null set gets no icon from here.
                    cardIcon = AppCompatResources.getDrawable(
                        this@LitreWalletDetailsCard.context,
                        getResourceId(R.styleable.LitreWalletDetailsCard_lwdc_icon, R.drawable.ic_wallet_icon_history),
                    )
                    // Returns the TypedArray to its pool, so it must not be read after this line.
                    recycle()
                }
            }
        }
    }
}
