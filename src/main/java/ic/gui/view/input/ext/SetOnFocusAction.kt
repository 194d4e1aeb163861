/*
 * Wraps a plain lambda in an Action so it can be passed to the input view's focus callback.
 */
package ic.gui.view.input.ext

import ic.gui.view.input.AbstractInputView
import ic.ifaces.action.Action

fun AbstractInputView.setOnFocusAction(action: () -> Unit) = setOnFocusAction(
	Action(action)
)
