/*
 * Adds a child view to a LinearLayout with LayoutParams carrying a size, a weight and an optional
 * left margin; the two overloads differ only in taking the weight as Float or Int.
 */
package ic.android.ui.view.linear.ext

import android.view.View
import android.widget.LinearLayout

fun LinearLayout.addChild (
	child: View,
	layoutWidthPx: Int = 0,
	layoutHeightPx: Int = 0,
	layoutWeight: Float,
	layoutMarginLeftPx: Int = 0
) = addView(
	child,
	LinearLayout.LayoutParams(layoutWidthPx, layoutHeightPx, layoutWeight).also {
		it.leftMargin = layoutMarginLeftPx
	}
)

fun LinearLayout.addChild (
	child: View,
	layoutWidthPx: Int = 0,
	layoutHeightPx: Int = 0,
	layoutWeight: Int,
	layoutMarginLeftPx: Int = 0
) = addView(
	child,
	LinearLayout.LayoutParams(layoutWidthPx, layoutHeightPx, layoutWeight.toFloat()).also {
		it.leftMargin = layoutMarginLeftPx
	}
)
