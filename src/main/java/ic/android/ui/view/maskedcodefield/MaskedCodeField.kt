package ic.android.ui.view.maskedcodefield

import android.content.Context
import android.util.AttributeSet

/**
 * The name the layouts and the app use for the masked code field of ic.android.view.maskedcodefield.
 */
class MaskedCodeField @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ic.android.view.maskedcodefield.MaskedCodeField(context, attrs, defStyleAttr)
