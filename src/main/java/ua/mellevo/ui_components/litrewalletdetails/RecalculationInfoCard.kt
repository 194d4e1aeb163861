/*
 * A card that shows one informational text, set from the ric_text attribute at inflation or from
 * code later. Because the property is declared before init, the attribute value is the last one
 * written during construction.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ua.mellevo.ui_components.R
import ua.mellevo.ui_components.databinding.CardRecalculationInfoBinding

class RecalculationInfoCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    private val binding: CardRecalculationInfoBinding = CardRecalculationInfoBinding.inflate(LayoutInflater.from(context), this)

    var transferInfoText: String? = null
        set(value) {
            field = value
            // A null value, including a missing ric_text attribute, leaves the layout's own text
            // in place.
            value?.let { binding.tvCardRecalculationInfo.text = it }
        }

    init {
        initAttributes(attributeSet)
    }

    private fun initAttributes(attributeSet: AttributeSet?) {
        with(context) {
            attributeSet?.let { a ->
                with(obtainStyledAttributes(a, R.styleable.RecalculationInfoCard)) {
                    transferInfoText = getString(R.styleable.RecalculationInfoCard_ric_text)
                    recycle()
                }
            }
        }
    }
}
