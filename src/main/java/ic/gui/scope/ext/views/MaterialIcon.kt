/*
 * Creates a fully opaque image view that shows an icon tinted with one color. The icon is fitted
 * into a fixed 80 dp square and placed by the given alignment.
 */
package ic.gui.scope.ext.views

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.align.center
import ic.gui.scope.GuiScope
import ic.gui.view.image.ImageView
import ic.gui.view.image.ScaleMode

fun GuiScope.MaterialIcon (
	icon: Image,
	tint: Color,
	horizontalAlign: Float = center,
	verticalAlign: Float = center
): ImageView {
	val size = 80F
	return createImageView().apply {
		this.widthDp = size
		this.heightDp = size
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		this.opacity = 1F
		this.scaleMode = ScaleMode.Fit
		this.image = icon
		this.tintColor = tint
	}
}
