/*
 * Contract for focusable input views: focus state, input mode, an okay action, and callbacks for
 * focus gained, lost or changed, the last receiving a Boolean.
 */
package ic.gui.view.input

import ic.gui.view.View
import ic.gui.view.textinput.OnOkayAction
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1

interface AbstractInputView : View {

	val hasFocus : Boolean

	var inputMode : InputMode

	var onOkayAction : OnOkayAction

	var toFocusByDefault: Boolean

	fun focus()
	fun unfocus()


	fun setOnFocusAction (action: Action)

	fun setOnFocusChangedAction (action: Action1<Boolean>)

	fun setOnUnfocusAction (action: Action)


}
