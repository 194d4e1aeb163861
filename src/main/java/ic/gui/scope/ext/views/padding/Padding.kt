/*
 * Wraps one child in a padding view that copies the child's infinite size and sums three inputs
 * into each of the four insets.
 */
package ic.gui.scope.ext.views.padding

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.padding.PaddingView

fun ViewScope.Padding (
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	left: Float = 0f,
	right: Float = 0f,
	top: Float = 0f,
	bottom: Float = 0f,
	horizontal: Float = 0f,
	vertical: Float = 0f,
	padding: Float = 0f,
	child: View
): PaddingView {
	return createPadding() .apply {
		// An infinite child width passes through unchanged, and any other width becomes negative
		// infinity; height works the same way.
		widthDp = if (child.widthDp == Float.POSITIVE_INFINITY) {
			Float.POSITIVE_INFINITY
		} else {
			Float.NEGATIVE_INFINITY
		}
		heightDp = if (child.heightDp == Float.POSITIVE_INFINITY) {
			Float.POSITIVE_INFINITY
		} else {
			Float.NEGATIVE_INFINITY
		}
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		// For example, left=2, horizontal=3 and padding=1 give a left inset of 6 dp.
		leftPaddingDp = left + horizontal + padding
		rightPaddingDp = right + horizontal + padding
		topPaddingDp = top + vertical + padding
		bottomPaddingDp = bottom + vertical + padding
		this.child = child
	}
}
