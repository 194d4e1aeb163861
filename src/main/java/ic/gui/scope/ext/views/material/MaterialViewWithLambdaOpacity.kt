/*
 * Wraps a child in a material view with one radius for all four corners and an opacity taken from
 * a lambda: an update action registered on the view calls getOpacity and stores the result each
 * time the view runs that action.
 */
package ic.gui.scope.ext.views.material

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.material.MaterialView
import ic.ifaces.action.Action

fun ViewScope.Material(
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	weight: Float = 1f,
	getOpacity: () -> Float,
	elevation: Float = 0f,
	cornersRadius: Float,
	outlineThickness: Float = 0f,
	outlineColor: Color = Color.Transparent,
	outlineDashLength: Float = 0f,
	child: View
) : MaterialView {

	return createMaterialView().apply {

		widthDp = if (child.widthDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		// As with the width, only a POSITIVE_INFINITY child height is copied; every other height
		// becomes NEGATIVE_INFINITY.
		heightDp = if (child.heightDp == Float.POSITIVE_INFINITY) Float.POSITIVE_INFINITY else Float.NEGATIVE_INFINITY
		this.weight = weight
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign

		setMaterialParameters(
			elevation = elevation,
			topLeftCornerRadius = 0f + 0f + 0f + cornersRadius,
			topRightCornerRadius = 0f + 0f + 0f + cornersRadius,
			bottomLeftCornerRadius = 0f + 0f + 0f + cornersRadius,
			bottomRightCornerRadius = 0f + 0f + 0f + cornersRadius,
			outlineThickness = outlineThickness,
			outlineColor = Color.toArgb(outlineColor.red, outlineColor.green, outlineColor.blue, outlineColor.alpha),
			outlineDashLength = outlineDashLength
		)

		this.child = child

		setUpdateAction(object : Action {
			override fun run() {
				opacity = getOpacity()
			}
		})

	}
}
