/*
 * Wraps a child in a switch view that, on each update, shows the child while isVisible() returns
 * true and otherwise a zero-sized transparent placeholder, with no transition between the two.
 */
package ic.gui.scope.ext.views.hideable

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.switch_.trans.NoTransitionCalculator
import ic.ifaces.action.Action

fun ViewScope.Hideable(
	child: View,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	isVisible: () -> Boolean
): View {

	// Empty placeholder shown while hidden, created lazily once
	var noView: View? = null

	// Size is copied once from the child here, so later changes to the child's size do not resize
	// the switch view.
	val width = child.widthDp
	val height = child.heightDp

	return createSwitchView().apply {
		this.widthDp = width
		this.heightDp = height
		this.weight = 1f
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		this.transitionCalculator = NoTransitionCalculator
		this.setUpdateAction(object : Action {
			override fun run() {
				this@apply.child = if (isVisible()) {
					child
				} else {
					// Built on the first hidden update and reused for every later one.
					noView ?: this@Hideable.createSolidView().also { solid ->
						solid.widthDp = 0f
						solid.heightDp = 0f
						solid.weight = 1f
						solid.horizontalAlign = center
						solid.verticalAlign = center
						solid.opacity = 1f
						solid.color = Color.Transparent
						noView = solid
					}
				}
			}
		})
	}
}
