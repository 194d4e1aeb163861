/*
 * Stores a String lambda as onInputAction, wrapped in Action1.
 */
package ic.gui.view.textinput.ext

import ic.gui.view.textinput.TextInputView
import ic.ifaces.action.action1.Action1

fun TextInputView.setOnInputAction(onInput: (String) -> Unit) {
	this.onInputAction = Action1(onInput)
}
