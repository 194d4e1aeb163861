/*
 * Builds the same material wrapper as the Color-based version, except that the outline colour
 * arrives already packed as an Int and is passed through unchanged; it has no default, so callers
 * must supply it, and the child parameter comes last so it can follow the styling arguments.
 */
package ic.gui.scope.ext.views.material

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.material.MaterialView

fun ViewScope.Material(
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	weight: Float = 1f,
	elevation: Float = 0f,
	topLeftCornerRadius: Float = 0f,
	topRightCornerRadius: Float = 0f,
	bottomLeftCornerRadius: Float = 0f,
	bottomRightCornerRadius: Float = 0f,
	leftCornersRadius: Float = 0f,
	rightCornersRadius: Float = 0f,
	topCornersRadius: Float = 0f,
	bottomCornersRadius: Float = 0f,
	cornersRadius: Float = 0f,
	outlineThickness: Float = 0f,
	outlineColor: Int,
	outlineDashLength: Float = 0f,
	child: View
) : MaterialView {

	return createMaterialView().apply {

		widthDp = if (child.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		heightDp = if (child.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		this.weight = weight
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign

		// Corner radii combine by addition: topLeftCornerRadius 2 plus leftCornersRadius 3 plus
		// cornersRadius 5 gives a top-left radius of 10, while bottom-right stays at 5.
		setMaterialParameters(
			elevation = elevation,
			topLeftCornerRadius = topLeftCornerRadius + leftCornersRadius + topCornersRadius + cornersRadius,
			topRightCornerRadius = topRightCornerRadius + rightCornersRadius + topCornersRadius + cornersRadius,
			bottomLeftCornerRadius = bottomLeftCornerRadius + leftCornersRadius + bottomCornersRadius + cornersRadius,
			bottomRightCornerRadius = bottomRightCornerRadius + rightCornersRadius + bottomCornersRadius + cornersRadius,
			outlineThickness = outlineThickness,
			outlineColor = outlineColor,
			outlineDashLength = outlineDashLength
		)

		// The child is attached after the parameters are set; its sizes were already read above to
		// choose the wrapper's width and height.
		this.child = child

	}
}
