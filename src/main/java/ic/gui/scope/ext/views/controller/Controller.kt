/*
 * Hosts a view controller inside a switch view. The controller is opened against this scope at
 * once, and the screen it returns becomes the switch's child. The switch's close action closes the
 * controller. By default the view fills the available space and is centered.
 */
package ic.gui.scope.ext.views.controller

import ic.gui.align.center
import ic.gui.control.ViewController
import ic.gui.scope.GuiScope
import ic.gui.view.switch_.SwitchView
import ic.ifaces.action.Action

fun GuiScope.Controller (
	controller: ViewController,
	width: Float = Float.POSITIVE_INFINITY,
	height: Float = Float.POSITIVE_INFINITY,
	weight: Float = 1f,
	horizontalAlign: Float = center,
	verticalAlign: Float = center
) : SwitchView {
	val view = this.createSwitchView()
	view.widthDp = width
	view.heightDp = height
	view.weight = weight
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	val screen = controller.open(this)
	view.child = screen
	view.setCloseAction(object : Action {
		override fun run() {
			controller.close()
		}
	})
	return view
}
