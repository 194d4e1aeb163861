/*
 * Describes a decorator view that has an elevation, four independent corner radii and a dashed
 * outline, all measured in dp, with the outline colour given as ARGB.
 */
package ic.gui.view.material

import ic.gui.view.decor.DecoratorView

interface MaterialView : DecoratorView {

	/**
	 * By default sets each property in turn through its own setter: elevation, the four corners,
	 * then outline thickness, colour and dash length. An implementation can override this to apply
	 * all eight values at once.
	 */
	fun setMaterialParameters(
		elevation: Float,
		topLeftCornerRadius: Float,
		topRightCornerRadius: Float,
		bottomLeftCornerRadius: Float,
		bottomRightCornerRadius: Float,
		outlineThickness: Float,
		outlineColor: Int,
		outlineDashLength: Float
	) {
		elevationDp = elevation
		topLeftCornerRadiusDp = topLeftCornerRadius
		topRightCornerRadiusDp = topRightCornerRadius
		bottomLeftCornerRadiusDp = bottomLeftCornerRadius
		bottomRightCornerRadiusDp = bottomRightCornerRadius
		outlineThicknessDp = outlineThickness
		outlineColorArgb = outlineColor
		outlineDashLengthDp = outlineDashLength
	}

	var elevationDp: Float

	var topLeftCornerRadiusDp: Float
	var topRightCornerRadiusDp: Float
	var bottomLeftCornerRadiusDp: Float
	var bottomRightCornerRadiusDp: Float

	var outlineThicknessDp: Float
	var outlineColorArgb: Int
	var outlineDashLengthDp: Float

}
