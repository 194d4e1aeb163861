/*
 * Creates an image view from the scope and copies each fixed argument onto it once, with the tint
 * given as a raw packed ARGB integer rather than a Color object.
 */
package ic.gui.scope.ext.views.image

import ic.graphics.image.Image
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.image.ScaleMode

fun ViewScope.Image(
	width: Float,
	height: Float,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	opacity: Float = 1f,
	scaleMode: ScaleMode = ScaleMode.Fit,
	image: Image?,
	tint: Int? = null,
	toUseAntialiasing: Boolean = true
) = createImageView().also {
	it.widthDp = width
	it.heightDp = height
	it.horizontalAlign = horizontalAlign
	it.verticalAlign = verticalAlign
	it.opacity = opacity
	it.toUseAntialiasing = toUseAntialiasing
	it.scaleMode = scaleMode
	it.image = image
	// The tint integer, or null, is assigned as is, so the caller must already have it in ARGB
	// form.
	it.tintColorArgb = tint
}
