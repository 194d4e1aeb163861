package ic.android.ui.activity.decor

import android.content.Context
import android.util.AttributeSet

/**
 * Fits the top inset (status bar) only.
 */
open class FittingToTopDecorView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : FittingToDecorView(context, attrs) {

	override val toFitBottom: Boolean get() = false

}
