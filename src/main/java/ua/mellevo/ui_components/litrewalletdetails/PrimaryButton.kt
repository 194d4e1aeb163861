/*
 * A clickable button that wraps an inflated layout and takes its label from the btn_primary_text
 * attribute or from code. Callers attach click listeners to the button itself. Its enabled state
 * is forwarded to the inner views so they redraw to match.
 */
package ua.mellevo.ui_components.litrewalletdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ua.mellevo.ui_components.R
import ua.mellevo.ui_components.databinding.ButtonPrimaryBinding

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {

    private val binding: ButtonPrimaryBinding = ButtonPrimaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Makes the container itself receive taps, rather than relying on the inflated children.
        isClickable = true
        isHapticFeedbackEnabled = true
        initAttributes(attributeSet)
    }

    /**
     * Declared after init, so this initializer runs after the attribute text is applied and stores
     * an empty string without calling the setter.
     */
    var primaryText: String? = ""
        set(value) {
            field = value
            // A null label is ignored, so the text view keeps what it showed before.
            value?.let { binding.tvButtonMain.text = it }
        }

    private fun initAttributes(attributeSet: AttributeSet?) {
        with(context) {
            attributeSet?.let { a ->
                with(obtainStyledAttributes(a, R.styleable.PrimaryButton)) {
                    primaryText = getString(R.styleable.PrimaryButton_btn_primary_text)
                    recycle()
                }
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Forwards the state to the inflated views so they also switch their enabled appearance;
        // the binding's root is this button itself.
        binding.llButtonPrimary.isEnabled = enabled
        binding.tvButtonMain.isEnabled = enabled
    }
}
