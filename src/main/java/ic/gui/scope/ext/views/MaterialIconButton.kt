/*
 * Builds a 64 dp square stack that holds a tinted icon with a transparent clickable layer above
 * it. A tap anywhere on that layer runs onClick, and the stack itself is placed by the given
 * alignment.
 */
package ic.gui.scope.ext.views

import ic.graphics.color.Color
import ic.graphics.image.Image
import ic.gui.align.center
import ic.gui.scope.GuiScope
import ic.gui.view.group.stack.StackView
import ic.gui.view.simple.SimpleView
import ic.ifaces.action.Action
import ic.struct.list.fromarray.ListFromArray

fun GuiScope.MaterialIconButton (
	icon: Image,
	tint: Color,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	onClick: () -> Unit
): StackView {
	// The icon inside keeps its own 80 dp size, which is larger than this 64 dp square.
	val size = 64F
	val views = arrayOf<SimpleView>(
		MaterialIcon(icon, tint),
		// Transparent overlay covering the icon that receives clicks
		createClickableView().apply {
			// Infinite width and height ask for all the space the stack offers, so the layer
			// covers the icon.
			this.widthDp = Float.POSITIVE_INFINITY
			this.heightDp = Float.POSITIVE_INFINITY
			this.weight = 1F
			this.horizontalAlign = center
			this.verticalAlign = center
			this.toEnableClick = true
			this.setOnClickAction(Action(onClick))
		}
	)
	// The overlay comes after the icon in this list.
	val children = ListFromArray<SimpleView>(views, true)
	return createStackView().apply {
		this.widthDp = size
		this.heightDp = size
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		this.weight = 1F
		this.opacity = 1F
		this.children = children
	}
}
