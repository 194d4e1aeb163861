/*
 * Wraps a child view in a material view whose size follows the child, whose corner radii are
 * summed from overlapping corner arguments, and whose outline colour is packed from a Color into
 * an Int before it is handed to setMaterialParameters.
 */
package ic.gui.scope.ext.views.material

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.material.MaterialView

fun ViewScope.Material(
	child: View,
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
	outlineColor: Color = Color.Transparent,
	outlineDashLength: Float = 0f
) : MaterialView {

	return createMaterialView().apply {

		// Only an infinite child width carries over; any finite child width, such as 120, gives
		// the wrapper NEGATIVE_INFINITY instead.
		widthDp = if (child.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		heightDp = if (child.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		this.weight = weight
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign

		// Each corner adds its own radius, its side radius, its top or bottom radius and
		// cornersRadius, so cornersRadius 8 with topCornersRadius 4 gives top corners of 12 and
		// bottom corners of 8.
		setMaterialParameters(
			elevation = elevation,
			topLeftCornerRadius = topLeftCornerRadius + leftCornersRadius + topCornersRadius + cornersRadius,
			topRightCornerRadius = topRightCornerRadius + rightCornersRadius + topCornersRadius + cornersRadius,
			bottomLeftCornerRadius = bottomLeftCornerRadius + leftCornersRadius + bottomCornersRadius + cornersRadius,
			bottomRightCornerRadius = bottomRightCornerRadius + rightCornersRadius + bottomCornersRadius + cornersRadius,
			outlineThickness = outlineThickness,
			outlineColor = Color.toArgb(outlineColor.red, outlineColor.green, outlineColor.blue, outlineColor.alpha),
			outlineDashLength = outlineDashLength
		)

		this.child = child

	}
}
