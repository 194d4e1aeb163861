/*
 * The three interaction states of a text input: editable, selectable or disabled.
 */
package ic.gui.view.textinput

sealed class Status {

	object Editable: Status()
	object Selectable: Status()
	object Disabled: Status()

}
