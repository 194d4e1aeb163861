package ic.android.ui.activity.decor

import android.content.Context
import android.util.AttributeSet

/**
 * Fits the bottom inset (navigation bar) only.
 */
open class FittingToBottomDecorView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : FittingToDecorView(context, attrs) {

	override val toFitTop: Boolean get() = false

}
