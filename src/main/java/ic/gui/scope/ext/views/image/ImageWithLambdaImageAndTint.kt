/*
 * Creates an image view with fixed size, alignment, opacity and scale mode, while the image and
 * the tint are pulled from lambdas on every update run.
 */
package ic.gui.scope.ext.views.image

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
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
	getImage: () -> Image?,
	getTint: () -> Color?
) = createImageView().also {
	it.widthDp = width
	it.heightDp = height
	it.horizontalAlign = horizontalAlign
	it.verticalAlign = verticalAlign
	it.opacity = opacity
	it.scaleMode = scaleMode
	it.setUpdateAction(object : Action {
		override fun run() {
			it.image = getImage()
			// The tint is converted here rather than assigned to tintColor. A null Color stays
			// null through the safe call, and otherwise its channels go to Color.toArgb in red,
			// green, blue, alpha order.
			it.tintColorArgb =
				getTint()?.let { color -> Color.toArgb(color.red, color.green, color.blue, color.alpha) }
		}
	})
}
