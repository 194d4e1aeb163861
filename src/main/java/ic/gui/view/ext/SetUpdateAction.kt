/*
 * Lets a lambda be passed where setUpdateAction expects an Action.
 */
package ic.gui.view.ext

import ic.gui.view.View
import ic.ifaces.action.Action

fun View.setUpdateAction (action: () -> Unit) {
	setUpdateAction(Action(action))
}
