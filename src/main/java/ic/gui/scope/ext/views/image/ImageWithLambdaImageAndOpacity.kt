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
	it.setWidthDp(width)
	it.setHeightDp(height)
	it.setHorizontalAlign(horizontalAlign)
	it.setVerticalAlign(verticalAlign)
	it.setScaleMode(scaleMode)
	it.setTintColorArgb(tint)
	// Opacity and image are re-read from the lambdas each time this action runs. Size, alignment,
	// scale mode and tint stay fixed.
	it.setUpdateAction(object : Action {
		override fun run() {
			it.setOpacity(getOpacity())
			it.setImage(getImage())
		}
	})
}
