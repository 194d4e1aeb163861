/*
 * Creates an aspect ratio view around one child and copies the given size, weight, alignment and
 * ratio onto it.
 */
package ic.gui.scope.ext.views.aspectratio

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.aspectratio.AspectRatioView

fun ViewScope.AspectRatio (
	width: Float = Float.POSITIVE_INFINITY,
	height: Float = Float.NEGATIVE_INFINITY,
	weight: Float = 1F,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	aspectRatio: Float,
	child: View
) : AspectRatioView {
	// All properties are set inside one apply block, so the caller gets back a view that is
	// already set up.
	return createAspectRatioView().apply {
		this.widthDp = width
		this.heightDp = height
		this.weight = weight
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		this.child = child
		this.aspectRatio = aspectRatio
	}
}
