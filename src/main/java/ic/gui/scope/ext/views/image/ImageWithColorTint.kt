/*
 * Does the same one-time setup as the ARGB overload, but takes the tint as a Color.
 */
package ic.gui.scope.ext.views.image

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.image.ScaleMode

/**
 * Because tint is a required Color parameter, calls passing a Color resolve here, and this
 * overload leaves antialiasing at whatever createImageView sets.
 */
fun ViewScope.Image(
	width: Float,
	height: Float,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	opacity: Float = 1f,
	scaleMode: ScaleMode = ScaleMode.Fit,
	image: Image?,
	tint: Color?
) = createImageView().also {
	it.widthDp = width
	it.heightDp = height
	it.horizontalAlign = horizontalAlign
	it.verticalAlign = verticalAlign
	it.opacity = opacity
	it.scaleMode = scaleMode
	it.image = image
	// The Color goes to tintColor, not tintColorArgb, with no conversion here.
	it.tintColor = tint
}
