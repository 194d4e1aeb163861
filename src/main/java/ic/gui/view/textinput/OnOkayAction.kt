/*
 * Choices for the keyboard's okay key. HideKeyboard does nothing in onOkay; the Done and Send
 * subclasses supply their own behavior.
 */
package ic.gui.view.textinput

sealed class OnOkayAction {

	abstract fun onOkay()

	abstract class Done: OnOkayAction()
	abstract class Send: OnOkayAction()
	object HideKeyboard: OnOkayAction() {

		override fun onOkay() {}

	}

	companion object

}
