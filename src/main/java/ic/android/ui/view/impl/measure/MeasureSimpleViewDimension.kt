/*
 * Sizes a view from one measure spec: EXACTLY keeps its size, for example 200 gives 200, while
 * AT_MOST and UNSPECIFIED give 0.
 */
package ic.android.ui.view.impl.measure

import android.view.View.MeasureSpec

fun measureSimpleViewDimension(measureSpec: Int): Int {
	val mode = MeasureSpec.getMode(measureSpec)
	return when (mode) {
		MeasureSpec.AT_MOST -> 0
		MeasureSpec.EXACTLY -> MeasureSpec.getSize(measureSpec)
		else -> 0
	}
}
