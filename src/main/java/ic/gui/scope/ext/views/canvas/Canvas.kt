/*
 * Creates a canvas view that draws through the caller's onDraw callback and fills the available
 * space by default. A flag chooses whether it redraws continuously.
 */
package ic.gui.scope.ext.views.canvas

import ic.graphics.canvas.Canvas
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.canvas.CanvasView

fun ViewScope.Canvas(
	width: Float = Float.POSITIVE_INFINITY,
	height: Float = Float.POSITIVE_INFINITY,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	toRedrawContinuously: Boolean,
	onDraw: (Canvas) -> Unit
) : CanvasView {
	return createCanvasView().apply {
		this.widthDp = width
		this.heightDp = height
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		this.toRedrawContinuously = toRedrawContinuously
		// onDraw receives the Canvas to paint on whenever the view draws.
		this.onDraw = onDraw
	}
}
