/*
 * Builds an invisible placeholder: a centered, fully transparent solid view sized zero by zero
 * with weight 1.
 */
package ic.gui.scope.ext.views.noview

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.solid.SolidView

fun ViewScope.NoView (): SolidView {
	return createSolidView() .apply {
		widthDp = 0f
		heightDp = 0f
		weight = 1f
		horizontalAlign = center
		verticalAlign = center
		opacity = 1f
		color = Color.Transparent
	}
}
