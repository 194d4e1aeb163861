package ic.android.ui.view.text.ext

import android.util.TypedValue
import android.widget.TextView

import ic.android.system.screenDensityFactor

var TextView.textSizePx: Int
	get() = textSize.toInt()
	set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())

/**
 * The getter converts back with screenDensityFactor, not the SP scaling the setter applies.
 */
var TextView.textSizeSp: Float
	get() = textSize / screenDensityFactor
	set(value) = setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
