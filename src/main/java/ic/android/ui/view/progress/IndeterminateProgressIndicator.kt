/*
 * An indeterminate ProgressBar whose tint comes from colorArgb, set either from code or from the
 * IndeterminateProgressIndicator_color XML attribute.
 */
package ic.android.ui.view.progress

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

import ic.base.R

open class IndeterminateProgressIndicator @JvmOverloads constructor (
	context: Context,
	attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

	/**
	 * Holds only the last color assigned. It stays 0 until set, and it does not reflect any tint
	 * coming from the theme.
	 */
	var colorArgb: Int = 0
	set(value) {
		field = value
		indeterminateTintList = ColorStateList.valueOf(value)
	}

	init {
		attrs?.let {
			context.obtainStyledAttributes(attrs, R.styleable.IndeterminateProgressIndicator)
				.run {
					// If the attribute is absent, colorArgb stays 0 and the theme's tint is kept.
					if (hasValue(R.styleable.IndeterminateProgressIndicator_color)) {
						colorArgb = getColor(R.styleable.IndeterminateProgressIndicator_color, colorArgb)
					}
					// Releases the TypedArray, so it must not be read after this call.
					recycle()
				}
		}
	}

}
