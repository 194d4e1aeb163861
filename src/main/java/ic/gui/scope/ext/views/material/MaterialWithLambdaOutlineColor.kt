/*
 * Builds a MaterialView around child whose outline color is read from a lambda. Each corner radius
 * is the sum of its own, side, edge and overall arguments: bottomCornersRadius 3 with
 * cornersRadius 5 gives 8 on both bottom corners. Elevation, radii, thickness and dash length are
 * set once, while the color is written into outlineColorArgb by the view's update action.
 */
package ic.gui.scope.ext.views.material

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.material.MaterialView
import ic.ifaces.action.Action

/**
 * getOutlineColor has no default, so every caller must pass it; that lambda is what sets this
 * overload apart from the others.
 */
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
	getOutlineColor: () -> Color,
	outlineDashLength: Float = 0f,
	child: View
) : MaterialView {

	return createMaterialView().apply {

		// An infinite child width keeps the wrapper infinite; a finite one, such as 48, gives
		// NEGATIVE_INFINITY rather than 48.
		widthDp = if (child.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		heightDp = if (child.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		this.weight = weight
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign

		// outlineColorArgb starts at 0 here. Only the update action below sets the real color.
		setMaterialParameters(
			elevation = elevation,
			topLeftCornerRadius = topLeftCornerRadius + leftCornersRadius + topCornersRadius + cornersRadius,
			topRightCornerRadius = topRightCornerRadius + rightCornersRadius + topCornersRadius + cornersRadius,
			bottomLeftCornerRadius = bottomLeftCornerRadius + leftCornersRadius + bottomCornersRadius + cornersRadius,
			bottomRightCornerRadius = bottomRightCornerRadius + rightCornersRadius + bottomCornersRadius + cornersRadius,
			outlineThickness = outlineThickness,
			outlineColor = 0,
			outlineDashLength = outlineDashLength
		)

		this.child = child

		// getOutlineColor is called again on every run, so a color that changes is picked up at
		// the next update. The Color is converted to ARGB each time.
		setUpdateAction(object : Action {
			override fun run() {
				val color = getOutlineColor()
				outlineColorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
			}
		})

	}
}
