package ic.android.ui.view.text.ext

import android.util.TypedValue
import android.widget.TextView

var TextView.textSizePx: Int
	get() = textSize.toInt()
	set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())

/**
 * The getter converts back with the scaled density, matching the SP scaling the setter applies.
 */
var TextView.textSizeSp: Float
	get() = textSize / resources.displayMetrics.scaledDensity
	set(value) = setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
