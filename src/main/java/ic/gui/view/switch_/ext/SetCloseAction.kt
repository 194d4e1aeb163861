/*
 * Wraps a Kotlin lambda in an Action and sets it as the close action.
 */
package ic.gui.view.switch_.ext

import ic.gui.view.switch_.SwitchView
import ic.ifaces.action.Action

fun SwitchView.setCloseAction (action: () -> Unit) { setCloseAction(
    Action(action))
}
