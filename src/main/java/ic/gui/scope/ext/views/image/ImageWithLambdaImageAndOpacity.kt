/*
 * Creates an image view with fixed size, alignment, scale mode and ARGB tint, while both opacity
 * and image are recomputed from lambdas each time the view's update action runs.
 */
package ic.gui.scope.ext.views.image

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
	getOpacity: () -> Float,
	scaleMode: ScaleMode = ScaleMode.Fit,
	getImage: () -> Image?,
	tint: Int? = null
) = createImageView().also {
	it.widthDp = width
	it.heightDp = height
	it.horizontalAlign = horizontalAlign
	it.verticalAlign = verticalAlign
	it.scaleMode = scaleMode
	it.tintColorArgb = tint
	it.setUpdateAction(object : Action {
		override fun run() {
			// Each run calls getOpacity and then getImage, so both lambdas run on every update
			// even when only one value changes.
			it.opacity = getOpacity()
			it.image = getImage()
		}
	})
}
