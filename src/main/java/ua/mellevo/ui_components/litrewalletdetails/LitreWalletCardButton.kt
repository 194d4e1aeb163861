/*
 * Reusable clickable button view whose label can come from the lwcb_text XML attribute or from the
 * buttonText property.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ua.mellevo.ui_components.R
import ua.mellevo.ui_components.databinding.ButtonLitreWalletCardBinding

class LitreWalletCardButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {
    private val binding: ButtonLitreWalletCardBinding =
        ButtonLitreWalletCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Declaration order means this block runs before the buttonText initializer below. That
     * initializer writes the backing field directly without the setter, so it does not change the
     * label set here.
     */
    init {
        isClickable = true
        isHapticFeedbackEnabled = true
        initAttributes(attributeSet)
    }

    var buttonText: String? = ""
        set(value) {
            field = value
            value?.let { binding.tvLitreWalletButton.text = value }
        }

    /**
     * With no XML attributes there is nothing to read. An absent lwcb_text yields null, which the
     * setter ignores. The TypedArray is recycled only after the read, since reading from it after
     * recycle is not allowed.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LitreWalletCardButton)

        typedArray.apply {
            buttonText = getString(R.styleable.LitreWalletCardButton_lwcb_text)

            recycle()
        }
    }
}
