/*
 * Creates an image view whose size, alignment, opacity, scale mode, tint and antialiasing are
 * fixed at creation, while the image is fetched from a lambda each time the view's update action
 * runs.
 */
package ic.gui.scope.ext.views.image

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.image.ScaleMode
import ic.ifaces.action.Action

fun ViewScope.Image(
	width: Float,
	height: Float,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	opacity: Float = 1f,
	scaleMode: ScaleMode = ScaleMode.Fit,
	toUseAntialiasing: Boolean = true,
	getImage: () -> Image?,
	tint: Color? = null
) = createImageView().also {
	it.widthDp = width
	it.heightDp = height
	it.horizontalAlign = horizontalAlign
	it.verticalAlign = verticalAlign
	it.opacity = opacity
	it.scaleMode = scaleMode
	it.tintColor = tint
	it.toUseAntialiasing = toUseAntialiasing
	// No image is assigned during construction, so until the first update the view shows whatever
	// image it was created with.
	it.setUpdateAction(object : Action {
		override fun run() {
			// getImage is called on every update, and a null result is assigned unchanged.
			it.image = getImage()
		}
	})
}
